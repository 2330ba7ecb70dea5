/*
 * Contract for asking whether the app has started activities and which activity is current, and
 * for registering listeners that are told about foreground and background transitions and about
 * each resumed activity.
 */
package com.netflix.mediaclient.android.app;

import android.app.Activity;

public interface AppVisibility {

    boolean isInBackground();
    boolean isInForeground();
    Activity getCurrentActivity();

    void addForegroundListener(ForegroundListener listener);
    void removeForegroundListener(ForegroundListener listener);

    void addActivityListener(ActivityListener listener);
    void removeActivityListener(ActivityListener listener);

    /**
     * Used to track foreground and background state of the app
     */
    interface ForegroundListener {
        void onForeground(AppVisibility appVisibility);
        void onBackground(AppVisibility appVisibility);
    }

    interface ActivityListener {
        void onActivity(Activity activity);
    }
}
