/*
 * Tracks the app's activities for AppManager and records when the app goes to the background. Each
 * created activity is added to AppManager, and each destroyed one is passed back to it through
 * finishActivity. A counter of started-but-not-stopped activities marks the moment the last one
 * stops, and that time is kept until any activity resumes. Callers read it through
 * getBackgroundTime, which is 0 while an activity is in front.
 */
package com.sytebex.ycsf.ui.activity.publicact;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.sytebex.ycsf.utils.AppManager;
import com.sytebex.ycsf.utils.DateUtils;

import java.text.ParseException;

public class ActivityLifeCycle implements Application.ActivityLifecycleCallbacks {
    /**
     * Millisecond time at which the started count last reached zero; onActivityResumed resets it
     * to 0.
     */
    private long backgroundTime;
    /**
     * Started minus stopped activities. For example, A starts (1), B starts (2), A stops (1), B
     * stops (0), and only that last stop stores the time.
     */
    private int activityCount = 0;
    private Context context;

    public ActivityLifeCycle(Context context) {
        this.context = context;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AppManager.getAppManager().addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activityCount++;
        //应用程序在前台
        long yjqgTime = System.currentTimeMillis();
        try {
            DateUtils.longToString(yjqgTime, "yy-MM-dd HH:mm:ss");
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long yjtdTime = System.currentTimeMillis();
        try {
            DateUtils.longToString(yjtdTime, "yy-MM-dd HH:mm:ss");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Clearing it here means a nonzero value is seen only between the last stop and the next
        // resume.
        backgroundTime = 0;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityCount--;
        //应用程序在后台
        if (activityCount == 0) {
            backgroundTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Pairs with the addActivity call made when the activity was created.
        AppManager.getAppManager().finishActivity(activity);
        Log.i("tag", "onActivityDestroyedonActivityDestroyed");
    }

    public long getBackgroundTime() {
        return backgroundTime;
    }

    public void setBackgroundTime(long backgroundTime) {
        this.backgroundTime = backgroundTime;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
