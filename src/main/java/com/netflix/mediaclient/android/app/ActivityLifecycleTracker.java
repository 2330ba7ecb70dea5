/*
 * Tracks app visibility from Android activity lifecycle callbacks. Each start adds the activity's
 * hash code to a set and each stop removes it, so an empty set means background. The first start
 * sends onForeground to ForegroundListeners, and the stop that empties the set sends onBackground.
 * A separate count of started SdkBaseActivity instances drives onSdkUiShown and onSdkUiHidden.
 * Each resume records the activity weakly as current and hands it to every ActivityListener. The
 * code expects each activity's start to arrive before its stop.
 */
package com.netflix.mediaclient.android.app;

import android.app.Activity;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.ui.NetflixActivityStateManager;
import com.netflix.mediaclient.ui.SdkBaseActivity;
import com.netflix.nfgsdk.visibility.SdkUiVisibility;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class ActivityLifecycleTracker extends BaseActivityLifecycleCallbacks implements AppVisibility, SdkUiVisibility {
    /**
     * Held weakly so that keeping the last resumed activity does not keep it alive after it is
     * gone; reads can return null.
     */
    private WeakReference<Activity> currentActivityRef;
    /**
     * The listener collections are synchronized wrappers, and the notifying loops also lock each
     * one, because iterating such a wrapper needs the caller to hold its lock.
     */
    private final List<ForegroundListener> foregroundListeners = Collections.synchronizedList(new ArrayList());
    private final Set<ActivityListener> activityListeners = Collections.synchronizedSet(new HashSet());
    private final List<SdkUiVisibility.SdkUiListener> sdkUiListeners = Collections.synchronizedList(new ArrayList());
    /**
     * The number of started SdkBaseActivity instances not yet stopped; above zero means the SDK UI
     * is visible.
     */
    private final AtomicInteger mSdkActivitiesVisibleCount = new AtomicInteger();

    private final AtomicInteger resumedActivityCount = new AtomicInteger(1);
    /**
     * Keys are activity hash codes, so a start for an activity already in the set is ignored and a
     * stop removes its entry; an empty set is the background state.
     */
    private final Set<Integer> startedActivityHashes = new HashSet();

    public ActivityLifecycleTracker() {
        Log.debug("nf_appVisible", "AppStateChanged:: Changing app state from none to foreground");
    }

    @Override // com.netflix.mediaclient.android.app.AppVisibility
    public final Activity getCurrentActivity() {
        WeakReference<Activity> weakReference = this.currentActivityRef;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    @Override // BaseActivityLifecycleCallbacks, android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        this.resumedActivityCount.incrementAndGet();
        // Set before notifying. The loop re-reads the reference for each listener and skips the
        // call if the activity has already been collected.
        this.currentActivityRef = new WeakReference<>(activity);
        Log.debug("nf_appVisible", "send onActivity:: activityAvailabilityListeners ");
        synchronized (this.activityListeners) {
            for (ActivityListener listener : this.activityListeners) {
                WeakReference<Activity> weakReference = this.currentActivityRef;
                Activity activity2 = weakReference != null ? weakReference.get() : null;
                if (activity2 != null) {
                    listener.onActivity(activity2);
                }
            }
        }
        Log.verbose("nf_appVisible", "onActivityResumed " + activity.getClass().getCanonicalName());
    }

    @Override // BaseActivityLifecycleCallbacks, android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        Log.verbose("nf_appVisible", "onActivityPaused " + activity.getClass().getCanonicalName());
        this.resumedActivityCount.decrementAndGet();
    }

    @Override // BaseActivityLifecycleCallbacks, android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        Log.verbose("nf_appVisible", "onActivityStarted %s", activity.getClass().getCanonicalName());
        // A repeated start for an activity whose hash is already in the set only logs, so neither
        // the counter nor the listeners see it twice.
        if (!this.startedActivityHashes.contains(Integer.valueOf(activity.hashCode()))) {
            if (activity instanceof SdkBaseActivity) {
                Log.debug("nf_appVisible", "visible mSdkActivitiesVisibleCount = " + this.mSdkActivitiesVisibleCount.get());
                // Read before incrementing so that only the step from zero to one sends
                // onSdkUiShown; e.g. with one SDK activity started, a second gets wasVisible true
                // and sends nothing.
                boolean wasVisible = this.mSdkActivitiesVisibleCount.get() > 0;
                this.mSdkActivitiesVisibleCount.incrementAndGet();
                if (!wasVisible) {
                    Log.debug("nf_appVisible", "sendNetflixUiChange: mSdkActivitiesVisibleCount SDK UI (activity) from hidden to visible");
                    synchronized (this.sdkUiListeners) {
                        for (SdkUiVisibility.SdkUiListener sdkUiListener : this.sdkUiListeners) {
                            sdkUiListener.onSdkUiShown();
                        }
                    }
                } else {
                    Log.debug("nf_appVisible", "sendNetflixUiChange: SDK UI from visible to visible");
                }
            }
            // Emptiness is sampled before adding, so only the first activity started after a
            // background period triggers onForeground.
            boolean isEmpty = this.startedActivityHashes.isEmpty();
            this.startedActivityHashes.add(Integer.valueOf(activity.hashCode()));
            if (isEmpty) {
                Log.debug("nf_appVisible", "Application was in background, send AppInForegroundEvent");
                if (!this.startedActivityHashes.isEmpty()) {
                    synchronized (this.foregroundListeners) {
                        for (ForegroundListener listener : this.foregroundListeners) {
                            listener.onForeground(this);
                        }
                    }
                }
            } else {
                Log.debug("nf_appVisible", "Application was already in foreground, do NOT send event");
            }
            // Called for every newly counted start, whether or not the activity is an SDK one.
            NetflixActivityStateManager.INSTANCE.onAnyActivityStart(activity);
        } else {
            Log.verbose("nf_appVisible", "onActivityStarted %s alreadyDone", activity.getClass().getCanonicalName());
        }
    }

    @Override // BaseActivityLifecycleCallbacks, android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        Log.verbose("nf_appVisible", "onActivityStopped %s", activity.getClass().getCanonicalName());
        if (activity instanceof SdkBaseActivity && this.startedActivityHashes.contains(Integer.valueOf(activity.hashCode()))) {
            Log.debug("nf_appVisible", "hidden mSdkActivitiesVisibleCount = " + this.mSdkActivitiesVisibleCount.get());
            // This runs only for a stop of an SdkBaseActivity whose start was counted in the
            // started set. onSdkUiHidden fires whenever the count ends at zero or below.
            this.mSdkActivitiesVisibleCount.decrementAndGet();
            if (this.mSdkActivitiesVisibleCount.get() > 0) {
                Log.warn("nf_appVisible", "sendNetflixUiChange: SDK UI from hidden to hidden?");
            } else {
                Log.debug("nf_appVisible", "sendNetflixUiChange: mSdkActivitiesVisibleCount SDK UI (activity) from visible to hidden, report");
                synchronized (this.sdkUiListeners) {
                    for (SdkUiVisibility.SdkUiListener sdkUiListener : this.sdkUiListeners) {
                        sdkUiListener.onSdkUiHidden();
                    }
                }
            }
        }
        // isEmpty is true when the set was not empty before this stop; e.g. with two activities
        // started, stopping one gives isEmpty true, but the set still holds one entry afterward,
        // so no onBackground is sent.
        boolean isEmpty = this.startedActivityHashes.isEmpty() ^ true;
        // Runs for every stop; for an activity whose start was never counted it leaves the set
        // unchanged.
        this.startedActivityHashes.remove(Integer.valueOf(activity.hashCode()));
        if (isEmpty) {
            Log.debug("nf_appVisible", "Application was in foreground, send AppInBackgroundEvent");
            if (this.startedActivityHashes.isEmpty()) {
                synchronized (this.foregroundListeners) {
                    for (ForegroundListener listener : this.foregroundListeners) {
                        listener.onBackground(this);
                    }
                }
            }
        } else {
            Log.debug("nf_appVisible", "Application was already in background, do NOT send event");
        }
    }

    @Override // com.netflix.mediaclient.android.app.AppVisibility
    public final boolean isInForeground() {
        // Foreground means at least one started activity has not yet stopped; resume and pause
        // play no part in it.
        return !this.startedActivityHashes.isEmpty();
    }

    @Override // com.netflix.mediaclient.android.app.AppVisibility
    public final void addForegroundListener(ForegroundListener listener) {
        // The contains check keeps a listener from being listed twice; activity listeners need no
        // check because they are held in a set.
        if (!this.foregroundListeners.contains(listener)) {
            this.foregroundListeners.add(listener);
        }
    }

    @Override // com.netflix.mediaclient.android.app.AppVisibility
    public final void addActivityListener(ActivityListener listener) {
        this.activityListeners.add(listener);
    }

    @Override // com.netflix.mediaclient.android.app.AppVisibility
    public final void removeForegroundListener(ForegroundListener listener) {
        this.foregroundListeners.remove(listener);
    }

    @Override // com.netflix.mediaclient.android.app.AppVisibility
    public final void removeActivityListener(ActivityListener listener) {
        this.activityListeners.remove(listener);
    }

    @Override // com.netflix.nfgsdk.visibility.SdkUiVisibility
    public final void addSdkUiListener(SdkUiVisibility.SdkUiListener listener) {
        if (!this.sdkUiListeners.contains(listener)) {
            this.sdkUiListeners.add(listener);
        }
    }

    @Override // com.netflix.nfgsdk.visibility.SdkUiVisibility
    public final boolean isSdkUiVisible() {
        return this.mSdkActivitiesVisibleCount.get() > 0;
    }

    @Override // com.netflix.mediaclient.android.app.AppVisibility
    public final boolean isInBackground() {
        return this.startedActivityHashes.isEmpty();
    }
}
