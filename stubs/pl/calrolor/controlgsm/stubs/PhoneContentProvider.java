// Stand-in for the phone's contacts and document picker storage (not part of the app): one content provider for the launcher.
package pl.calrolor.controlgsm.stubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.provider.OpenableColumns;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for two of the phone's content providers, not part of the app, registered by AppLauncher.
 * Under the contacts authority it serves the contacts of the system property controlgsm.contacts
 * ("Name=number;Name=number"), sorted by name: contact rows (_id, display_name, has_phone_number) and
 * phone rows (contact_id, display_name, data1 = the number; a selection argument picks one contact's).
 * Under DOCUMENTS it serves a file of this machine, content://DOCUMENTS/ABSOLUTE-PATH, as the document
 * picker's storage does: its display name and its bytes, to read and to write.
 */
public class PhoneContentProvider extends ContentProvider {

    public static final String DOCUMENTS = "pl.calrolor.controlgsm.stubs.documents";

    /** The content Uri of the file at {@code path}. */
    public static Uri document(String path) {
        return new Uri.Builder().scheme("content").authority(DOCUMENTS).path(new File(path).getAbsolutePath()).build();
    }

    @Override
    public boolean onCreate() { return true; }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (DOCUMENTS.equals(uri.getAuthority())) {
            MatrixCursor document = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            document.addRow(new Object[] {new File(uri.getPath()).getName(), new File(uri.getPath()).length()});
            return document;
        }
        boolean phones = uri.getPath().startsWith("/data/phones");
        MatrixCursor rows = new MatrixCursor(phones ? new String[] {Phone._ID, Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER}
                : new String[] {Contacts._ID, Contacts.DISPLAY_NAME, Contacts.HAS_PHONE_NUMBER});
        List<String[]> contacts = new ArrayList<>();
        for (String contact : System.getProperty("controlgsm.contacts", "").split(";"))
            if (contact.contains("=")) contacts.add(contact.trim().split("\\s*=\\s*", 2));
        contacts.sort(Comparator.comparing(c -> c[0]));
        for (int i = 0; i < contacts.size(); i++) {
            String id = String.valueOf(i + 1);
            if (selectionArgs != null && selectionArgs.length > 0 && !selectionArgs[0].equals(id)) continue;
            rows.addRow(phones ? new Object[] {id, id, contacts.get(i)[0], contacts.get(i)[1]} : new Object[] {id, contacts.get(i)[0], 1});
        }
        return rows;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) { return null; }

    @Override
    public Uri insert(Uri uri, ContentValues values) { return null; }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
}
