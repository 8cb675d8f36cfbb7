/*
 * Singleton lifecycle callback that records the class name of the last resumed activity for
 * processor core.b.a; init must be called with the Application before any name is seen.
 */
package com.efs.sdk.base.core.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps the class name of the activity last resumed, the "page" of each log.
 */
public class ActivityLifeCycleManager implements Application.ActivityLifecycleCallbacks {
    private static final ActivityLifeCycleManager instance = new ActivityLifeCycleManager();
    /**
     * Null until the first resume; volatile so other threads read the latest name.
     */
    public volatile String a;

    public static ActivityLifeCycleManager getInstance() {
        return instance;
    }

    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Only resume updates the name, so after a pause it still names the activity last shown.
     */
    public void onActivityResumed(Activity activity) {
        a = activity.getClass().getName();
    }

    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    public void onActivityDestroyed(Activity activity) {
    }
}
