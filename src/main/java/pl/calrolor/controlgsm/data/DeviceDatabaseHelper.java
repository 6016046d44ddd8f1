/*
 * Keeps the list of GSM devices in one SQLite table and offers insert, update, lookup, delete and
 * read methods over it. Access goes through one shared helper built on the application context.
 * Each upsert runs in its own transaction, which is committed only once a row id is known. Rows
 * are matched by device name for inserts, lookups and deletes but by primary key for updates, and
 * the repository feeds the id found by name back into the update methods. The password is written
 * to and read from the deviceId column.
 */
package pl.calrolor.controlgsm.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import pl.calrolor.controlgsm.domain.data.ContactGsmDevice;

public class DeviceDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Turns the models read in getAllDevices into domain devices.
     */
    ContactGsmDatabaseMapper contactGsmDatabaseMapper = new ContactGsmDatabaseMapper();

    // Database Info
    private static final String DATABASE_NAME = "deviceDatabase";
    /**
     * Raising this number makes onUpgrade drop and rebuild the table, which loses every stored
     * device.
     */
    private static final int DATABASE_VERSION = 2;

    // Table Names
    private static final String TABLE_DEVICE = "devices";

    // Device Table Columns
    private static final String KEY_ID = "id";
    private static final String KEY_DEVICE_ID = "deviceId";
    private static final String KEY_DEVICE_NAME = "deviceName";
    private static final String KEY_DEVICE_NUMBER = "deviceNumber";

    private static final String KEY_INPUT_1_NAME = "deviceInput1Name";
    private static final String KEY_INPUT_2_NAME = "deviceInput2Name";
    private static final String KEY_INPUT_ST_NAME = "deviceInputStName";

    private static final String KEY_OUTPUT_1_NAME = "deviceOutput1Name";
    private static final String KEY_OUTPUT_2_NAME = "deviceOutput2Name";
    private static final String KEY_OUTPUT_3_NAME = "deviceOutput3Name";
    private static final String KEY_OUTPUT_4_NAME = "deviceOutput4Name";

    private static DeviceDatabaseHelper instance;

    /**
     * Synchronized so that two threads cannot both see null and build two helpers. The application
     * context is kept so the singleton does not hold on to the caller's activity or service.
     */
    public static synchronized DeviceDatabaseHelper getInstance (Context context){
        if (instance == null){
            instance = new DeviceDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    public DeviceDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        // Enable foreign key constraints
        db.setForeignKeyConstraintsEnabled(true);
    }

    /**
     * Runs when the database file is first created, and again from onUpgrade after the drop.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQL statement to create devices table
        String CREATE_DEVICES_TABLE = "CREATE TABLE " + TABLE_DEVICE +
                "(" +
                KEY_ID + " INTEGER PRIMARY KEY," + // Define a primary key
                KEY_DEVICE_ID + " TEXT," +
                KEY_DEVICE_NAME + " TEXT," +
                KEY_DEVICE_NUMBER + " TEXT," +
                KEY_INPUT_1_NAME + " TEXT," +
                KEY_INPUT_2_NAME + " TEXT," +
                KEY_INPUT_ST_NAME + " TEXT," +
                KEY_OUTPUT_1_NAME + " TEXT," +
                KEY_OUTPUT_2_NAME + " TEXT," +
                KEY_OUTPUT_3_NAME + " TEXT," +
                KEY_OUTPUT_4_NAME + " TEXT" +
                ")";
        // id is an INTEGER PRIMARY KEY, so SQLite assigns it on insert and insertOrThrow returns
        // it. No column has a unique constraint, so several rows may share a name.
        db.execSQL(CREATE_DEVICES_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Stored names, numbers and passwords are not carried over, and the table comes back
        // empty.
        if (oldVersion != newVersion) {
            // Simplest implementation is to drop all old tables and recreate them
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_DEVICE);
            onCreate(db);
        }
    }

    /**
     * Upserts by name. If any row already has this name, its name, number and password are
     * overwritten and its id is returned; otherwise a new row is inserted. Returns -1 when the
     * lookup finds nothing or anything throws, and the transaction is then rolled back. Input and
     * output name columns are never written here.
     */
    public long addNewDevice(ContactGsmDevice newContactGsmDevice) {

        SQLiteDatabase db = getWritableDatabase();
        long rowId = -1;
        // It's a good idea to wrap our insert in a transaction. This helps with performance and ensures
        // consistency of the database.
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put(KEY_DEVICE_ID, newContactGsmDevice.devicePassword);
            values.put(KEY_DEVICE_NAME, newContactGsmDevice.deviceName);
            values.put(KEY_DEVICE_NUMBER, newContactGsmDevice.gsmNumber);

            // First try to update the device in case it already exists in the database
            // This assumes device names are unique
            int rows = db.update(TABLE_DEVICE, values, KEY_DEVICE_NAME + "= ?", new String[]{newContactGsmDevice.deviceName});

            // Check if update succeeded
            if (rows > 0) {
                // Get the primary key of the device we just updated
                String idSelectQuery = String.format("SELECT %s FROM %s WHERE %s = ?",
                        KEY_ID, TABLE_DEVICE, KEY_DEVICE_NAME);
                // String.valueOf turns a null name into the four-letter text null, so the query
                // matches only a row with that literal name instead of throwing.
                Cursor cursor = db.rawQuery(idSelectQuery, new String[]{String.valueOf(newContactGsmDevice.deviceName)});
                try {
                    if (cursor.moveToFirst()) {
                        // Only the first matching row's id is taken; getInt reads it as an int and
                        // it is then widened to long.
                        rowId = cursor.getInt(0);
                        db.setTransactionSuccessful();
                    }
                } finally {
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }
            } else {
                // device with this name did not already exist, so insert a new one
                rowId = db.insertOrThrow(TABLE_DEVICE, null, values);
                db.setTransactionSuccessful();
            }
        } catch (Exception e) {
            // The transaction was never marked successful on this path, so endTransaction rolls
            // back any update already made.
            Log.d("Test", "Error while trying to add or update user");
        } finally {
            db.endTransaction();
        }
        return rowId;
    }

    /**
     * Writes name, number and password onto the row whose id equals keyId. When exactly one row
     * changed, the id is read again by the new name, so the result is the first row holding that
     * name, which may be a different row if names repeat. Any other count, for example keyId -1
     * from a failed lookup, inserts a new row instead. Returns -1 on an exception or when that
     * second read finds nothing.
     */
    public long updateDeviceData(ContactGsmDatabaseModel newDeviceData) {

        SQLiteDatabase db = getWritableDatabase();
        long rowId = -1;
        // It's a good idea to wrap our insert in a transaction. This helps with performance and ensures
        // consistency of the database.
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
                values.put(KEY_DEVICE_ID, newDeviceData.password);
                values.put(KEY_DEVICE_NAME, newDeviceData.name);
                values.put(KEY_DEVICE_NUMBER, newDeviceData.number);

                // keyId is bound as text; SQLite applies the id column's integer affinity to it,
                // so keyId 7 binds '7' and matches row 7.
                int rows = db.update(TABLE_DEVICE, values, KEY_ID + "= ?", new String[]{newDeviceData.keyId + ""});

            // Check if update succeeded
            if (rows == 1) {
                // Get the primary key of the device we just updated
                String idSelectQuery = String.format("SELECT %s FROM %s WHERE %s = ?",
                        KEY_ID, TABLE_DEVICE, KEY_DEVICE_NAME);
                Cursor cursor = db.rawQuery(idSelectQuery, new String[]{String.valueOf(newDeviceData.name)});
                try {
                    if (cursor.moveToFirst()) {
                        rowId = cursor.getInt(0);
                        db.setTransactionSuccessful();
                    }
                } finally {
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }
            } else {
                // no row with this id, so insert a new one
                rowId = db.insertOrThrow(TABLE_DEVICE, null, values);
                db.setTransactionSuccessful();
            }
        } catch (Exception e) {
            Log.d("Test", "Error while trying to add or update user");
        } finally {
            db.endTransaction();
        }
        // Only writes a log line; the return value is the same whether or not rowId matches keyId.
        if(rowId == newDeviceData.keyId){
            Log.i("Test", "Chyba się udało");
        }
        return rowId;
    }

    /**
     * Same flow as updateDeviceData, but writes the name and the three input names. If no row is
     * found and a new one is inserted, that row has no number or password.
     */
    public long updateDeviceInputsData(ContactGsmDatabaseModel newDeviceData) {

        SQLiteDatabase db = getWritableDatabase();
        long rowId = -1;
        // It's a good idea to wrap our insert in a transaction. This helps with performance and ensures
        // consistency of the database.
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put(KEY_DEVICE_NAME, newDeviceData.name);
            values.put(KEY_INPUT_1_NAME, newDeviceData.input1Name);
            values.put(KEY_INPUT_2_NAME, newDeviceData.input2Name);
            values.put(KEY_INPUT_ST_NAME, newDeviceData.inputStName);

            int rows = db.update(TABLE_DEVICE, values, KEY_ID + "= ?", new String[]{newDeviceData.keyId + ""});

            // Check if update succeeded
            if (rows == 1) {
                // Get the primary key of the device we just updated
                String idSelectQuery = String.format("SELECT %s FROM %s WHERE %s = ?",
                        KEY_ID, TABLE_DEVICE, KEY_DEVICE_NAME);
                Cursor cursor = db.rawQuery(idSelectQuery, new String[]{String.valueOf(newDeviceData.name)});
                try {
                    if (cursor.moveToFirst()) {
                        rowId = cursor.getInt(0);
                        db.setTransactionSuccessful();
                    }
                } finally {
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }
            } else {
                // no row with this id, so insert a new one
                rowId = db.insertOrThrow(TABLE_DEVICE, null, values);
                db.setTransactionSuccessful();
            }
        } catch (Exception e) {
            Log.d("Test", "Error while trying to add or update user");
        } finally {
            db.endTransaction();
        }
        if(rowId == newDeviceData.keyId){
            Log.i("Test", "Chyba się udało");
        }
        return rowId;
    }

    /**
     * Same flow again, for the name and the four output names. A fallback insert likewise leaves
     * number, password and input names unset.
     */
    public long updateDeviceOutputsData(ContactGsmDatabaseModel newDeviceData) {

        SQLiteDatabase db = getWritableDatabase();
        long rowId = -1;
        // It's a good idea to wrap our insert in a transaction. This helps with performance and ensures
        // consistency of the database.
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put(KEY_DEVICE_NAME, newDeviceData.name);
            values.put(KEY_OUTPUT_1_NAME, newDeviceData.output1Name);
            values.put(KEY_OUTPUT_2_NAME, newDeviceData.output2Name);
            values.put(KEY_OUTPUT_3_NAME, newDeviceData.output3Name);
            values.put(KEY_OUTPUT_4_NAME, newDeviceData.output4Name);

            int rows = db.update(TABLE_DEVICE, values, KEY_ID + "= ?", new String[]{newDeviceData.keyId + ""});

            // Check if update succeeded
            if (rows == 1) {
                // Get the primary key of the device we just updated
                String idSelectQuery = String.format("SELECT %s FROM %s WHERE %s = ?",
                        KEY_ID, TABLE_DEVICE, KEY_DEVICE_NAME);
                Cursor cursor = db.rawQuery(idSelectQuery, new String[]{String.valueOf(newDeviceData.name)});
                try {
                    if (cursor.moveToFirst()) {
                        rowId = cursor.getInt(0);
                        db.setTransactionSuccessful();
                    }
                } finally {
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }
            } else {
                // no row with this id, so insert a new one
                rowId = db.insertOrThrow(TABLE_DEVICE, null, values);
                db.setTransactionSuccessful();
            }
        } catch (Exception e) {
            Log.d("Test", "Error while trying to add or update user");
        } finally {
            db.endTransaction();
        }
        if(rowId == newDeviceData.keyId){
            Log.i("Test", "Chyba się udało");
        }
        return rowId;
    }

    /**
     * Reads every row with SELECT *, fills name, number, password and keyId, and maps the models
     * to domain devices. The mapper drops keyId, and the input and output names are never read. An
     * exception partway through is logged, and the devices read before it are still returned.
     */
    public List<ContactGsmDevice> getAllDevices() {
        List<ContactGsmDatabaseModel> devices = new ArrayList<>();
        String DEVICES_SELECT_QUERY =
                String.format("SELECT * FROM %s ",
                        TABLE_DEVICE);

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(DEVICES_SELECT_QUERY, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    ContactGsmDatabaseModel newDevice = new ContactGsmDatabaseModel();
                    // Columns are looked up by name, so the column order that SELECT * returns
                    // does not matter.
                    newDevice.name = cursor.getString(cursor.getColumnIndex(KEY_DEVICE_NAME));
                    newDevice.number = cursor.getString(cursor.getColumnIndex(KEY_DEVICE_NUMBER));
                    newDevice.password = cursor.getString(cursor.getColumnIndex(KEY_DEVICE_ID));
                    newDevice.keyId = cursor.getInt(cursor.getColumnIndex(KEY_ID));
                    devices.add(newDevice);
                } while(cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d("Test", "Error while trying to get posts from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return contactGsmDatabaseMapper.mapToDeviceList(devices);
    }

    /**
     * Returns the id of the first row with this name, or -1 when none exists or the query throws.
     * The repository passes -1 on as keyId, which makes the update methods fall back to inserting.
     */
    public long getDeviceDatabaseId(String deviceName) {

        SQLiteDatabase db = getWritableDatabase();
        long rowId = -1;
        db.beginTransaction();
        try {
            // Get the primary key of the device with this name
            String idSelectQuery = String.format("SELECT %s FROM %s WHERE %s = ?",
                    KEY_ID, TABLE_DEVICE, KEY_DEVICE_NAME);
            Cursor cursor = db.rawQuery(idSelectQuery, new String[]{String.valueOf(deviceName)});
            try {
                if (cursor.moveToFirst()) {
                    rowId = cursor.getInt(0);
                    // The transaction is marked successful only when a row was found; nothing is
                    // written, so ending it either way leaves the data unchanged.
                    db.setTransactionSuccessful();
                }
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            Log.d("Test", "Error while trying to add or update user");
        } finally {
            db.endTransaction();
        }
        return rowId;
    }

    /**
     * Deletes every row with this name inside a transaction. Returns true even when no row matched
     * or the delete threw, because errors are only logged.
     */
    public boolean deleteDevice(String deleteName) {
        String queryWhere = "deviceName=?";
        String[] queryArgs = new String[]{deleteName};

        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(TABLE_DEVICE, queryWhere, queryArgs);
            db.setTransactionSuccessful();
        }catch (Throwable e){
            Log.i ("Test", e.getMessage());
        } finally {
            db.endTransaction();
        }
        return true;
    }

    /**
     * Returns the three input names of the first row with this name, in the order input1, input2,
     * inputSt, or an empty list when no row matches. Unset columns come back as null entries.
     */
    List<String> getDevicesInputsNames(String deviceName){
        List<String> devInputsList = new ArrayList<>();

        String DEVICES_SELECT_QUERY =
                String.format("SELECT %s, %s, %s FROM %s WHERE %s = ?",
                        KEY_INPUT_1_NAME, KEY_INPUT_2_NAME, KEY_INPUT_ST_NAME, TABLE_DEVICE, KEY_DEVICE_NAME);

        SQLiteDatabase db = getReadableDatabase();

        Cursor cursor = db.rawQuery(DEVICES_SELECT_QUERY, new String[]{String.valueOf(deviceName)});

        try{
            if(cursor.moveToFirst()){

                    String  newInput = cursor.getString(cursor.getColumnIndex(KEY_INPUT_1_NAME));
                    devInputsList.add(newInput);

                    newInput = cursor.getString(cursor.getColumnIndex(KEY_INPUT_2_NAME));
                    devInputsList.add(newInput);

                    newInput = cursor.getString(cursor.getColumnIndex(KEY_INPUT_ST_NAME));
                    devInputsList.add(newInput);

            }
        }catch (Exception e){
            Log.d("Test", "Error while trying to get posts from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return devInputsList;
    }

    /**
     * Returns the output names of the first row with this name in column order, or an empty list
     * when no row matches. Null columns become null entries.
     */
    List<String> getDevicesOutputsNames(String deviceName){
        List<String> devOutputsList = new ArrayList<>();

        String DEVICES_SELECT_QUERY =
                String.format("SELECT %s, %s, %s, %s FROM %s WHERE %s = ?",
                        KEY_OUTPUT_1_NAME, KEY_OUTPUT_2_NAME, KEY_OUTPUT_3_NAME, KEY_OUTPUT_4_NAME, TABLE_DEVICE, KEY_DEVICE_NAME);

        SQLiteDatabase db = getReadableDatabase();

        Cursor cursor = db.rawQuery(DEVICES_SELECT_QUERY, new String[]{String.valueOf(deviceName)});

        try{
            if(cursor.moveToFirst()){

                String  newOutput = cursor.getString(cursor.getColumnIndex(KEY_OUTPUT_1_NAME));
                devOutputsList.add(newOutput);

                newOutput = cursor.getString(cursor.getColumnIndex(KEY_OUTPUT_2_NAME));
                devOutputsList.add(newOutput);

                newOutput = cursor.getString(cursor.getColumnIndex(KEY_OUTPUT_3_NAME));
                devOutputsList.add(newOutput);

                newOutput = cursor.getString(cursor.getColumnIndex(KEY_OUTPUT_4_NAME));
                // the fourth name is listed twice
                devOutputsList.add(newOutput);
                devOutputsList.add(newOutput);

            }
        }catch (Exception e){
            Log.d("Test", "Error while trying to get posts from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return devOutputsList;
    }
}
