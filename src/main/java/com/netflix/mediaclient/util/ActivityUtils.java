/*
 * Decides whether a Context belongs to an Activity that is finishing or destroyed. It walks the
 * chain of ContextWrapper base contexts to find that Activity. A null context counts as gone. A
 * context with no Activity behind it also counts as gone in release builds, while debug builds
 * throw instead.
 */
package com.netflix.mediaclient.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.text.TextUtils;

public final class ActivityUtils {
    public static boolean isActivityFinishingOrDestroyed(Context context) {
        if (context == null) {
            return true;
        }
        Activity activity = unwrapActivity(context);
        if (activity == null) {
            String message = "No activity found in this context : " + context;
            // When no Activity is reached, release builds return true and debug builds throw
            // IllegalArgumentException naming the context.
            if (!DebugUtils.isDebugBuild()) {
                return true;
            }
            throw new IllegalArgumentException(message);
        }
        return activity.isFinishing() || activity.isDestroyed();
    }

    @Deprecated
    public static boolean isRobolectric() {
        return TextUtils.equals("robolectric", Build.FINGERPRINT);
    }

    // Follows the chain of base contexts until an Activity is found.
    private static Activity unwrapActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        Context current = context;
        while (true) {
            if (Activity.class.isInstance(current)) {
                return Activity.class.cast(current);
            }
            if (!(current instanceof ContextWrapper)) {
                return null;
            }
            Context baseContext = ((ContextWrapper) current).getBaseContext();
            // A wrapper whose base context is itself would loop forever, so the walk stops here
            // and returns null.
            if (baseContext == current) {
                return null;
            }
            current = baseContext;
        }
    }
}
