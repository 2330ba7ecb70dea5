/*
 * Main-thread checks that compare the calling thread's Looper with the main Looper, plus a shared
 * Handler that posts work to the main thread.
 */
package com.netflix.mediaclient.util;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {
    public static final Handler appHandler = new Handler(Looper.getMainLooper());

    public static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Never returns false; on the wrong thread it throws IllegalStateException instead, as
     * checkNotOnMainThread does in the opposite case.
     */
    public static boolean checkOnMainThread() {
        if (ThreadUtils.isOnMainThread()) {
            return true;
        }
        throw new IllegalStateException("Not on main thread when we should be there!");
    }

    public static boolean checkNotOnMainThread() {
        if (!ThreadUtils.isOnMainThread()) {
            return true;
        }
        throw new IllegalStateException("On main thread when we should NOT be theres!");
    }
}
