package com.sytebex.ycsf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.EditText;

import com.sytebex.ycsf.ui.activity.home.MainActivity;
import com.sytebex.ycsf.ui.activity.publicact.LoginAndRegsActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import server.BackendServer;

/** Test support: the backend stand-in, the host's launcher intent, and waiting for replies. */
public final class App {

    private static Object testApp;

    private App() {
    }

    /**
     * Starts the backend stand-in once per Robolectric sandbox (before FrameConfig reads its setting)
     * and puts its state back to the seed.
     */
    public static BackendServer server() throws Exception {
        BackendServer s = BackendServer.running();
        if (s == null) {
            int port;
            try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
                port = free.getLocalPort();
            }
            System.setProperty("ycsf.server", "http://127.0.0.1:" + port + "/");
            System.setProperty("faceid.server", "http://127.0.0.1:" + port);
            s = BackendServer.start(port);
        }
        s.reset();
        if (testApp != RuntimeEnvironment.getApplication()) {
            // A new test (Robolectric makes a new application for each) keeps the static state of
            // the ones before: drop the fragments they left registered on the default EventBus, or
            // they answer this test's events with their token.
            testApp = RuntimeEnvironment.getApplication();
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        }
        return s;
    }

    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "abc123456";

    /** From the program's start: launcher, the guide's skip, then log in as the seeded account. */
    public static MainActivity login() throws Exception {
        server();
        Activity guide = launch();
        click(guide, R.id.tv_guide_skip);
        return login(next(guide), PHONE, PASSWORD);
    }

    /** Fills the login form, ticks the agreement, logs in and starts the main screen. */
    public static MainActivity login(LoginAndRegsActivity login, String phone, String password) throws Exception {
        ((EditText) login.findViewById(R.id.et_username)).setText(phone);
        ((EditText) login.findViewById(R.id.et_psw)).setText(password);
        click(login, R.id.ll_cb);
        click(login, R.id.tv_login);
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login);
    }

    /** Starts the activity the manifest names as MAIN/LAUNCHER, as the host does. */
    @SuppressWarnings("unchecked")
    public static Activity launch() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Intent query = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
        ResolveInfo ri = ctx.getPackageManager().queryIntentActivities(query, 0).get(0);
        Intent launch = new Intent(query).setClassName(ri.activityInfo.packageName, ri.activityInfo.name);
        Activity a = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(ri.activityInfo.name), launch).setup().get();
        idle();
        return a;
    }

    /** Starts the activity that a started, with the intent it used. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity a) throws Exception {
        Intent i = shadowOf(a).getNextStartedActivity();
        if (i == null) {
            throw new AssertionError("no activity started by " + a.getClass().getSimpleName());
        }
        T t = (T) Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
        idle();
        return t;
    }

    /** Clicks the view with id, then runs the main looper (ButterKnife's listeners take one click per frame). */
    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    public static void click(android.view.View v) {
        if (!v.performClick()) {
            throw new AssertionError("no click listener on " + v);
        }
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until cond holds (the backend's replies come in meanwhile), 10 s at most. */
    public static void await(BooleanSupplier cond) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(10);
        }
    }

    /** Lets in-flight requests finish and their replies run: the main looper for a while. */
    public static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(10);
        }
    }
}
