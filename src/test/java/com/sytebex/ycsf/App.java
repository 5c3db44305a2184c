package com.sytebex.ycsf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import server.BackendServer;

/** Test support: the backend stand-in, the host's launcher intent, and waiting for replies. */
public final class App {

    private App() {
    }

    /**
     * Starts the backend stand-in once per JVM (before FrameConfig reads its setting) and puts its
     * state back to the seed.
     */
    public static BackendServer server() throws Exception {
        BackendServer s = BackendServer.start(0);
        System.setProperty("ycsf.server", s.origin() + "/");
        System.setProperty("faceid.server", s.origin());
        s.reset();
        return s;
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
