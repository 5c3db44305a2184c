package com.sytebex.ycsf.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Stack of the app's open activities: the last one added is the current one.
 */
public class AppManager {

    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    /** Adds an activity once; adding it again moves it to the top. */
    public synchronized void addActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activityStack.remove(activity);
        activityStack.add(activity);
    }

    /** The most recently added activity still tracked, or null. */
    public synchronized Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /** Stops tracking every activity of this class, without finishing them. */
    public synchronized void removeActivity(Class<?> cls) {
        List<Activity> found = new ArrayList<>();
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                found.add(activity);
            }
        }
        activityStack.removeAll(found);
    }

    /** Stops tracking the activity and finishes it if it is still running. */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        synchronized (this) {
            activityStack.remove(activity);
        }
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /** Finishes every tracked activity. */
    public void finishAllActivity() {
        List<Activity> all;
        synchronized (this) {
            all = new ArrayList<>(activityStack);
            activityStack.clear();
        }
        for (Activity activity : all) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Leaves the app: closes all its screens. */
    public void AppExit(Context context) {
        try {
            finishAllActivity();
        } catch (Exception e) {
            Logger.i("AppManager", "AppExit: " + e);
        }
    }
}
