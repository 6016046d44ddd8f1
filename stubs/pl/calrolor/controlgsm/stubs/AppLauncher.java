package pl.calrolor.controlgsm.stubs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * Stand-in for the phone: a small Robolectric launcher, not part of the app. It starts the
 * activity that the manifest marks MAIN/LAUNCHER, lets it settle and prints the texts of the
 * visible views, one a line. Lines on standard input then act as the user:
 * "tap TEXT-OR-ID", "type ID TEXT", "back", "screen", "quit".
 * The GSM controller stand-in listens at the number in the system property controlgsm.controller
 * (default +48500600700) and answers the app's SMS after each step; controlgsm.controller.setup may
 * hold commands (separated by ';') that it takes before the start, e.g. to give it an admin.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(AppLauncher.class).wasSuccessful() ? 0 : 1);
    }

    private final List<Activity> activities = new ArrayList<>();
    private GsmControllerStandIn controller;

    @Test
    public void run() throws Exception {
        controller = new GsmControllerStandIn(System.getProperty("controlgsm.controller", "+48500600700"));
        for (String command : System.getProperty("controlgsm.controller.setup", "").split(";"))
            if (!command.isBlank()) controller.reply(command.trim());
        System.out.println("~ controller stand-in listening at " + controller.number());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        start(launch);
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) continue;
            if (line.equals("quit")) break;
            String[] parts = line.split(" ", 3);
            try {
                switch (parts[0]) {
                    case "tap": tap(find(line.substring(4).trim())); break;
                    case "type": type((EditText) find(parts[1]), parts.length > 2 ? parts[2] : ""); break;
                    case "back": top().onBackPressed(); break;
                    case "screen": break;
                    default: System.out.println("? tap TEXT-OR-ID | type ID TEXT | back | screen | quit");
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
            activities.add(Robolectric.buildActivity(c, intent).setup().get());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private Activity top() {
        while (activities.size() > 1 && activities.get(activities.size() - 1).isFinishing()) activities.remove(activities.size() - 1);
        return activities.get(activities.size() - 1);
    }

    /** Lets the app's threads and the main looper run, and follows activities the app starts. */
    private void settle() {
        for (int i = 0; i < 40; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));   // the clock runs, for delay() and postDelayed
            Intent next = Shadows.shadowOf(top()).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                start(next);
            } else if (next != null) {
                System.out.println("-> " + next + (next.hasExtra("sms_body") ? " sms_body=" + next.getStringExtra("sms_body") : ""));
            }
            try { Thread.sleep(25); } catch (InterruptedException e) { return; }
        }
    }

    /** A finger's tap: the view is pressed while its click runs, as the app's listeners expect of a user. */
    private static void tap(View v) {
        v.setPressed(true);
        v.performClick();
        v.setPressed(false);
    }

    /** Typing replaces the field's text in place, as a keyboard does (code holding on to the field's text sees it). */
    private static void type(EditText e, String text) {
        e.getText().replace(0, e.getText().length(), text);
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        roots.add(top().getWindow().getDecorView());
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) roots.add(d.getWindow().getDecorView());
        return roots;
    }

    private void print() {
        settle();
        int before = controller.received().size();
        while (controller.answer() > 0) settle();
        List<String> received = controller.received();
        received.subList(before, received.size()).forEach(c -> System.out.println("~ controller " + controller.number() + " got: " + c));
        System.out.println("=== " + top().getClass().getSimpleName());
        for (View root : roots()) collect(root, new ArrayList<>()).forEach(v -> System.out.println(label(v)));
    }

    private static String label(View v) {
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        if (text.isEmpty() && v instanceof TextView && ((TextView) v).getHint() != null) text = "[" + ((TextView) v).getHint() + "]";
        if (text.isEmpty() && v.getContentDescription() != null) text = "(" + v.getContentDescription() + ")";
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
        for (View root : roots()) {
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
}
