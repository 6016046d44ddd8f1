// Stand-in for the phone (not part of the app): a Robolectric launcher that starts the app and shows its screen.
package pl.calrolor.controlgsm.stubs;

import android.app.Activity;
import android.app.Service;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import pl.calrolor.controlgsm.ui.helpers.CheckBoxTriStates;

/**
 * Stand-in for the phone: a small Robolectric launcher, not part of the app. It starts the
 * activity that the manifest marks MAIN/LAUNCHER, lets it settle and prints the texts of the
 * visible views, one a line. Lines on standard input then act as the user:
 * "tap TEXT-OR-ID", "type ID TEXT", "back", "screen", "quit"; "longtap TEXT-OR-ID" presses long,
 * "grant PERMISSION..." grants permissions as the phone's settings do,
 * "allow" / "deny" answer the app's last permission request, "pick PATH" its last document request
 * with that file of this machine, "restart" opens the app anew (its permissions and stored data kept).
 * In "type", "\n" stands for a line break. Activities live as on a phone: a new one pauses and stops
 * the one below, a finished one is destroyed and its result goes back to the one below, which is
 * restarted and resumed; the permission screen pauses the asking activity until "allow" / "deny".
 * Dialogs are modal: "tap", "longtap" and "type" reach only the newest shown dialog, "back" goes to it;
 * while a permission request waits, only "allow", "deny", "restart" (drops it), "screen" and "quit" are taken.
 * A denied permission gets shouldShowRequestPermissionRationale true, as on a phone.
 * System property controlgsm.activity names another activity to start
 * (e.g. pl.calrolor.controlgsm.MainActivity, the older version's list); controlgsm.contacts gives the
 * phone contacts ("Name=number;Name=number", see PhoneContentProvider).
 * The GSM controller stand-in listens at the number in the system property controlgsm.controller
 * (default +48500600700) and answers the app's SMS after each step; controlgsm.controller.setup may
 * hold commands (separated by ';') that it takes before the start, e.g. to give it an admin;
 * controlgsm.controller.firmware sets the firmware it reports (e.g. 11; default 12r1).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    public static void main(String[] args) {
        org.junit.runner.Result result = JUnitCore.runClasses(AppLauncher.class);
        result.getFailures().forEach(f -> System.out.println("! the launcher stopped: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    private final Map<String, ServiceController<?>> services = new HashMap<>();
    private GsmControllerStandIn controller;

    @Test
    public void run() throws Exception {
        controller = new GsmControllerStandIn(System.getProperty("controlgsm.controller", "+48500600700"));
        controller.setFirmware(System.getProperty("controlgsm.controller.firmware", "12r1"));
        Robolectric.setupContentProvider(PhoneContentProvider.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(PhoneContentProvider.class, PhoneContentProvider.DOCUMENTS);
        for (String command : System.getProperty("controlgsm.controller.setup", "").split(";"))
            if (!command.isBlank()) controller.reply(command.trim());
        System.out.println("~ controller stand-in listening at " + controller.number());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        String chosen = System.getProperty("controlgsm.activity", "");
        if (!chosen.isEmpty()) launch = new Intent().setClassName(RuntimeEnvironment.getApplication(), chosen);
        start(launch);
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) continue;
            if (line.equals("quit")) break;
            String[] parts = line.split(" ", 3);
            if (permissionRequest != null && !Arrays.asList("allow", "deny", "restart", "screen").contains(parts[0])) {
                System.out.println("! the permission request waits for an answer: allow | deny");
                continue;
            }
            try {
                switch (parts[0]) {
                    case "tap": tap(line.substring(4).trim(), false); break;
                    case "longtap": tap(line.substring(8).trim(), true); break;
                    case "allow": case "deny": answerPermissions(parts[0].equals("allow")); break;
                    case "pick": pick(line.substring(5).trim()); break;
                    case "restart": activities.clear(); permissionRequest = null; start(launch); break;
                    case "type": type((EditText) find(parts[1]), parts.length > 2 ? parts[2] : ""); break;
                    case "back": if (dialogs().isEmpty()) top().onBackPressed(); else dialogs().get(0).onBackPressed(); break;
                    case "grant": grant(line.substring(6).trim().split("\\s+")); break;
                    case "screen": break;
                    default: System.out.println("? tap TEXT-OR-ID | longtap TEXT-OR-ID | type ID TEXT | allow | deny | pick PATH | restart | grant PERMISSION... | back | screen | quit");
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            print();
        }
    }

    private void start(Intent intent) {
        try {
            Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (!activities.isEmpty()) last().pause().stop();
            activities.add(Robolectric.buildActivity(c, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user grants permissions in the phone's settings, e.g. "grant SEND_SMS RECEIVE_SMS". */
    private void grant(String[] names) {
        for (int i = 0; i < names.length; i++) if (!names[i].contains(".")) names[i] = "android.permission." + names[i];
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
    }

    /** Runs a service the app starts, as the phone does: created once, each start handed to onStartCommand. */
    private void startService(Intent intent) {
        try {
            Class<? extends Service> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            services.computeIfAbsent(c.getName(), k -> Robolectric.buildService(c, intent).create()).withIntent(intent).startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private Activity top() {
        while (activities.size() > 1 && last().get().isFinishing()) {
            Activity done = activities.remove(activities.size() - 1).pause().stop().destroy().get();
            ActivityController<? extends Activity> below = last().restart();
            try {
                Shadows.shadowOf(below.get()).receiveResult(done.getIntent(),
                        Shadows.shadowOf(done).getResultCode(), Shadows.shadowOf(done).getResultIntent());
            } catch (RuntimeException notForResult) {
                // started without asking for a result
            }
            below.resume();
        }
        return last().get();
    }

    private ActivityController<? extends Activity> last() {
        return activities.get(activities.size() - 1);
    }

    private int toastsShown;
    private Intent permissionRequest;
    private Intent documentRequest;

    /** Answers the last permission request as the phone's permission screen would. */
    private void answerPermissions(boolean allow) {
        if (permissionRequest == null) throw new IllegalStateException("no permission request");
        String[] names = permissionRequest.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        // after a denial the phone answers shouldShowRequestPermissionRationale with true
        for (String name : names) Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(name, !allow);
        Intent request = permissionRequest;
        permissionRequest = null;
        top();   // finished activities leave first
        ActivityController<? extends Activity> asker = last();
        for (ActivityController<? extends Activity> a : activities) {
            ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(a.get()).getLastRequestedPermission();
            if (asked != null && Arrays.equals(asked.requestedPermissions, names)) asker = a;
        }
        Shadows.shadowOf(asker.get()).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        asker.resume();
    }

    /** Answers the last document request (ACTION_CREATE_DOCUMENT / OPEN_DOCUMENT) with the file at path, as the picker would. */
    private void pick(String path) {
        if (documentRequest == null) throw new IllegalStateException("no document request");
        Intent request = documentRequest;
        documentRequest = null;
        Shadows.shadowOf(top()).receiveResult(request, Activity.RESULT_OK, new Intent().setData(PhoneContentProvider.document(path)));
    }

    /** A finger on the view reaches it or its nearest ancestor that takes the (long) click; menu items first. */
    private void tap(String key, boolean longClick) {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        if (!longClick && menu != null && Shadows.shadowOf(menu).isShowing()) {
            for (int i = 0; i < menu.getMenu().size(); i++) {
                MenuItem item = menu.getMenu().getItem(i);
                if (key.equals(String.valueOf(item.getTitle()))) {
                    menu.dismiss();
                    Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(item);
                    return;
                }
            }
        }
        View v = find(key);
        View t = v;
        while (!(longClick ? t.isLongClickable() : t.isClickable()) && t.getParent() instanceof View) t = (View) t.getParent();
        if (!(longClick ? t.isLongClickable() : t.isClickable())) t = v;
        t.setPressed(true);   // pressed while the click runs, as under a finger (the app tells a user's change by isPressed)
        if (longClick) t.performLongClick(); else t.performClick();
        t.setPressed(false);
    }

    /** Typing replaces the field's text in place, as a keyboard does (code holding on to that text sees it). */
    private static void type(EditText e, String text) {
        e.getText().replace(0, e.getText().length(), text.replace("\\n", "\n"));
    }

    /** Lets the app's threads and the main looper run (its clock 25 ms a turn, for the app's delays, and
     *  the drawers' animations, moved on as drawing does), prints each turn's new toast and follows the
     *  activities and services the app starts. */
    private void settle() {
        for (int i = 0; i < 40; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            List<View> drawers = new ArrayList<>();
            every(top().getWindow().getDecorView(), drawers, v -> v instanceof DrawerLayout);
            drawers.forEach(View::computeScroll);
            if (ShadowToast.shownToastCount() > toastsShown) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            toastsShown = ShadowToast.shownToastCount();
            Intent service = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null && service.getComponent() != null) startService(service);
            Intent next = Shadows.shadowOf(top()).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                start(next);
            } else if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                permissionRequest = next;
                last().pause();
                System.out.println("-> permission request " + Arrays.toString(next.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)) + ": allow | deny");
            } else if (next != null) {
                if (Intent.ACTION_CREATE_DOCUMENT.equals(next.getAction()) || Intent.ACTION_OPEN_DOCUMENT.equals(next.getAction())) documentRequest = next;
                System.out.println("-> " + next + (next.hasExtra("sms_body") ? " sms_body=" + next.getStringExtra("sms_body") : "")
                        + (next == documentRequest ? ": pick PATH" : ""));
            }
            try { Thread.sleep(25); } catch (InterruptedException e) { return; }
        }
    }

    /** The shown dialogs' windows, newest first, then the screen's; a finger reaches only the first (a dialog is modal). */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (Dialog d : dialogs()) roots.add(d.getWindow().getDecorView());
        roots.add(top().getWindow().getDecorView());
        return roots;
    }

    /** The dialogs shown over the top activity, newest first, each once: ShadowDialog lists a dialog again at each
     *  show (a DialogFragment shows its dialog at each onStart), while its window keeps its place. */
    private List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (!shown.contains(d) && d.isShowing() && owner(d) == top()) shown.add(0, d);
        return shown;
    }

    /** The activity a dialog was made for (its context unwrapped). */
    private static Context owner(Dialog d) {
        Context c = d.getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        return c;
    }

    private void print() {
        settle();
        int before = controller.received().size();
        while (controller.answer() > 0) settle();
        List<String> received = controller.received();
        received.subList(before, received.size()).forEach(c -> System.out.println("~ controller " + controller.number() + " got: " + c));
        System.out.println("=== " + top().getClass().getSimpleName());
        for (View root : roots()) collect(root, new ArrayList<>()).forEach(v -> System.out.println(label(v)
                + (v instanceof CheckBoxTriStates ? (((CheckBoxTriStates) v).getState() == 1 ? "  [on]" : ((CheckBoxTriStates) v).getState() == 0 ? "  [off]" : "  [-]")
                : v instanceof CompoundButton ? (((CompoundButton) v).isChecked() ? "  [on]" : "  [off]") : "")));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        if (menu != null && Shadows.shadowOf(menu).isShowing())
            for (int i = 0; i < menu.getMenu().size(); i++) System.out.println("menu: " + menu.getMenu().getItem(i).getTitle());
    }

    private static String label(View v) {
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        if (text.isEmpty() && v instanceof TextView && ((TextView) v).getHint() != null) text = "[" + ((TextView) v).getHint() + "]";
        if (text.isEmpty() && v.getContentDescription() != null) text = "(" + v.getContentDescription() + ")";
        if (text.isEmpty() && v instanceof CompoundButton) text = ((CompoundButton) v).isChecked() ? "(checked)" : "(unchecked)";
        return text;
    }

    private static List<View> collect(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return out;
        if (!label(v).isEmpty()) out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
        return out;
    }

    private View find(String key) {
        int hash = key.lastIndexOf('#');
        if (hash > 0 && key.substring(hash + 1).matches("[0-9]+")) return nth(key.substring(0, hash), Integer.parseInt(key.substring(hash + 1)));
        for (View root : roots().subList(0, 1)) {
            for (View v : collect(root, new ArrayList<>())) {
                String l = label(v);
                if (l.equals(key) || l.equals("(" + key + ")") || l.equals("[" + key + "]")) return v;
            }
            int id = top().getResources().getIdentifier(key, "id", top().getPackageName());
            View v = id == 0 ? null : root.findViewById(id);
            if (v != null) return v;
        }
        throw new IllegalArgumentException("no view " + key);
    }

    /** "KEY#N": the N-th view (from 1) with that text or id, as several list rows have. */
    private View nth(String key, int n) {
        int id = top().getResources().getIdentifier(key, "id", top().getPackageName());
        List<View> hits = new ArrayList<>();
        for (View root : roots().subList(0, 1)) every(root, hits, v -> (id != 0 && v.getId() == id) || label(v).equals(key) || label(v).equals("(" + key + ")"));
        if (hits.size() < n) throw new IllegalArgumentException("no view " + key + "#" + n);
        return hits.get(n - 1);
    }

    private static void every(View v, List<View> out, java.util.function.Predicate<View> wanted) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (wanted.test(v)) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) every(((ViewGroup) v).getChildAt(i), out, wanted);
    }
}
