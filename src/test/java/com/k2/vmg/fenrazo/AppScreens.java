/*
 * Runs the whole app under Robolectric as a stack of ActivityControllers, with the top screen at
 * the head. Each step sleeps 20 ms of real time and moves the paused main looper on by the same 20
 * ms. It then opens every component intent the app started, and ends the top screen once it is
 * finishing, resuming the screen beneath. runUntil and runFor repeat step against wall-clock
 * deadlines, so threads talking to GameServer and ConfigService get real time to answer. close
 * must come last.
 */
package com.k2.vmg.fenrazo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.k2.vmg.fenrazo.connection.GameConnection;
import com.k2.vmg.fenrazo.connection.ServicePacket;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.ConfigService;
import standin.GameServer;

/**
 * The app under Robolectric with the stand-in game server and config service: launches the
 * manifest's launcher screen, lets the main looper run along with real time, opens each screen
 * the app starts and ends each one it finishes, as the system would, and can print each screen
 * with its visible texts.
 */
class AppScreens {
    final GameServer game;
    final ConfigService config;
    private final boolean print;
    /**
     * Pushed and peeked at the head, so peek always gives the screen that is shown.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /**
     * Starts from the count already shown, so only toasts raised after construction are printed.
     */
    private int toasts = ShadowToast.shownToastCount();

    /** configPort 0: a free port, and AppConfig's URLs are pointed at it. */
    AppScreens(int configPort, boolean print) throws Exception {
        this.print = print;
        // Port 0 lets GameServer pick a free port, and ConfigService is given that port for its
        // server list.
        game = new GameServer(0);
        config = new ConfigService(configPort, game.getPort());
        if (configPort == 0) {
            AppConfig.configPort = config.getPort();
            AppConfig.configUrl = "http://127.0.0.1:" + config.getPort() + "/config?os=";
            AppConfig.registerNotifyUrl = "http://127.0.0.1:" + config.getPort() + "/notify?pkg=%s&regid=%s";
        }
        // A fresh GameConnection for each run, so no connection left from an earlier test is
        // picked up.
        TableSession.instance.client = new GameConnection();
        AppConfig.serverChooserEnabled = false;
        AppConfig.serverChosenByHand = false;
    }

    void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    Activity current() {
        // Null when no screen is open, which runUntil's failure message reports as "no screen".
        return screens.isEmpty() ? null : screens.peek().get();
    }

    <T extends Activity> T runUntil(Class<T> screen, long timeoutMillis) throws Exception {
        // isInstance(null) is false, so an empty stack just keeps stepping until the deadline.
        runUntil(screen.getSimpleName(), () -> screen.isInstance(current()), timeoutMillis);
        return screen.cast(current());
    }

    void runUntil(String what, BooleanSupplier done, long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!done.getAsBoolean()) {
            // The deadline is checked only between steps, so a wait can overrun by one 20 ms sleep
            // plus whatever that step runs.
            if (System.currentTimeMillis() > end)
                throw new AssertionError("waited for " + what + " on "
                        + (current() == null ? "no screen" : current().getClass().getSimpleName()));
            step();
        }
    }

    void runFor(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end)
            step();
    }

    /** The next packet of that service the stand-in received, or null when none came in time. */
    ServicePacket received(int serviceId, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        // Each wait is the time left, floored at 1 ms so nextReceived never gets zero or less;
        // packets of other services are consumed and dropped, so a later call will not see them.
        for (ServicePacket p; (p = game.nextReceived(Math.max(1, end - System.currentTimeMillis()))) != null; )
            if (p.serviceId == serviceId)
                return p;
        return null;
    }

    private void step() throws Exception {
        // The real sleep lets socket and loader threads work, and idleFor advances the main
        // looper's clock by the same amount, so posted delays come due.
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            show("toast: " + ShadowToast.getTextOfLatestToast());
        }
        Application app = RuntimeEnvironment.getApplication();
        // Drains every intent started since the last step; an intent with no component opens
        // nothing and is only printed with its data string.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null)
                open(next);
            else
                show("opens " + next.getDataString());
        }
        // A screen that called finish is destroyed here, and the one below it is restarted and
        // resumed.
        if (!screens.isEmpty() && screens.peek().get().isFinishing()) {
            end(screens.pop(), true);
            if (!screens.isEmpty())
                screens.peek().restart().resume();
        }
    }

    private void open(Intent intent) throws Exception {
        // The current top is either ended, if it is already finishing, or paused and stopped, so
        // only the new screen ends up resumed.
        if (!screens.isEmpty()) {
            if (screens.peek().get().isFinishing())
                end(screens.pop(), true);
            else
                screens.peek().pause().stop();
        }
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create through resume, and windowFocusChanged(true) then hands the window
        // focus.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup().windowFocusChanged(true);
        screens.push(controller);
        // Runs what the new screen posted during setup, so the printed texts include it.
        shadowOf(Looper.getMainLooper()).idle();
        if (print)
            System.out.println(describe(controller.get()));
    }

    /**
     * resumed says whether pause and stop are still owed before destroy; screens below the top
     * were already stopped by open.
     */
    private static void end(ActivityController<? extends Activity> controller, boolean resumed) {
        if (resumed)
            controller.pause().stop();
        controller.destroy();
    }

    private void show(String line) {
        if (print)
            System.out.println("== " + line);
    }

    /** The screen's name and the texts of its shown TextViews and Buttons. */
    static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("== screen " + activity.getClass().getSimpleName());
        addTexts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void addTexts(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            // A field with a transformation method, such as a password field, is printed as
            // transformed rather than as typed.
            CharSequence shown = text.getTransformationMethod() == null ? text.getText()
                    : text.getTransformationMethod().getTransformation(text.getText(), text);
            // An empty field shows its hint in parentheses; a field with neither text nor hint is
            // left out.
            String label = text.getText().length() > 0 ? shown.toString() : "(" + text.getHint() + ")";
            if (text.getText().length() > 0 || text.getHint() != null)
                out.append("\n   ").append(view.getClass().getSimpleName()).append(": ").append(label);
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                addTexts(((ViewGroup) view).getChildAt(i), out);
    }

    /** Ends every screen, the connection, the app's threads (waiting for them) and the stand-ins. */
    void close() throws Exception {
        boolean top = true;
        // Only the top screen was resumed, so it alone is paused and stopped before destroy.
        while (!screens.isEmpty()) {
            end(screens.pop(), top);
            top = false;
        }
        TableSession.instance.client.disconnect();
        // Each thread whose class name starts with "com." is joined for up to 3 s before the
        // servers close under it.
        for (Thread thread : Thread.getAllStackTraces().keySet())
            if (thread.getClass().getName().startsWith("com."))
                thread.join(3000);
        game.close();
        config.close();
    }
}
