package com.sytebex.ycsf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sytebex.ycsf.ui.activity.home.MainActivity;
import com.sytebex.ycsf.ui.activity.publicact.LoginAndRegsActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/** Test support: the backend stand-in, the host's launcher intent, waiting for replies, and reading screens. */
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
        // as a user does, the screen's requests have come back before the tap
        quiet();
        if (!v.performClick()) {
            throw new AssertionError("no click listener on " + v);
        }
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until no request is in flight and every reply has been handled, 10 s at most. */
    public static void quiet() {
        okhttp3.Dispatcher calls = com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            // a call is counted until its callback has posted the reply to the main looper
            if (calls.runningCallsCount() + calls.queuedCallsCount() == 0) {
                idle();
                if (calls.runningCallsCount() + calls.queuedCallsCount() == 0) {
                    return;
                }
            }
            if (System.currentTimeMillis() > deadline) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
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

    /** The fragments of class type that a holds, in their order. */
    public static <F extends Fragment> List<F> frags(FragmentActivity a, Class<F> type) {
        List<F> found = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                found.add(type.cast(f));
            }
        }
        return found;
    }

    /** The first fragment of class type that a holds (Glide adds a fragment of its own). */
    public static <F extends Fragment> F frag(FragmentActivity a, Class<F> type) {
        List<F> found = frags(a, type);
        if (found.isEmpty()) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return found.get(0);
    }

    /** The list (R.id.rv) of a's fragment (a tab) of class type. */
    public static RecyclerView list(FragmentActivity a, Class<? extends Fragment> type) {
        return frag(a, type).getView().findViewById(R.id.rv);
    }

    /** Lays root out at 480 x height, as a window that size does, so lists create their rows; gives root. */
    public static View layout(View root, int height) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, height);
        idle();
        return root;
    }

    /** Lays a's window out at 480 x height. */
    public static View layout(Activity a, int height) {
        return layout(a.getWindow().getDecorView(), height);
    }

    /** Row pos of list (a RecyclerView), its window laid out tall enough to hold it. */
    public static View row(View list, int pos) {
        layout(list.getRootView(), 800 + 200 * pos);
        return ((RecyclerView) list).findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The item count of list (a RecyclerView), 0 while it has no adapter. */
    public static int count(View list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The number of list's rows (a RecyclerView); fails when two show the same texts of ids. */
    public static int distinct(View list, int... ids) {
        java.util.Set<String> rows = new java.util.HashSet<>();
        for (int i = 0; i < count(list); i++) {
            if (!rows.add(text(row(list, i), ids))) {
                throw new AssertionError("shown twice: " + text(row(list, i), ids));
            }
        }
        return rows.size();
    }

    /** The texts of the TextViews ids under root, joined by spaces. */
    public static String text(View root, int... ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            sb.append(sb.length() == 0 ? "" : " ").append(((TextView) root.findViewById(id)).getText());
        }
        return sb.toString();
    }

    /** The texts of the TextViews ids in a's window, joined by spaces. */
    public static String text(Activity a, int... ids) {
        return text(a.getWindow().getDecorView(), ids);
    }

    /** Types text into the field id of a. */
    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The message of the latest popup under a field. */
    public static String pop() {
        return text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.pop_toast_text);
    }
}
