/*
 * Two static helpers for the logging pipeline. One checks whether a timestamped event is too old
 * to keep, and the other turns a caught OutOfMemoryError into an ExceptionOccurred log event. Both
 * read shared singletons (TimeSource and Logger), and the private constructor keeps the class from
 * being instantiated.
 */
package com.netflix.mediaclient.util;

import com.netflix.cl.Logger;
import com.netflix.cl.model.Data;
import com.netflix.cl.model.event.discrete.ExceptionOccurred;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.games.internal.TimeSource;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.logging.event.TimestampedEvent;

public final class CpuFrequencyMetrics {
    private static final String HANDLED_EXCEPTION = "handledException";
    private static final String NF_LOG = "nf_log";
    private static final long HOUR_IN_MS = 3600000L;

    // Walks the current stack up to this class; the position found is not used.
    static {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        int length = stackTrace.length;
        for (int i = 0; i < length && !stackTrace[i].getClassName().equals(CpuFrequencyMetrics.class.getName()); i++) {
        }
    }

    private CpuFrequencyMetrics() {
    }

    public static boolean isOlderThan(TimestampedEvent event, long maxAgeMs) {
        if (event == null) {
            return true;
        }
        long createdTime = event.getCreatedTimeMs();
        // An event exactly maxAgeMs old already counts as older. For example, one created at 0
        // with a 24-hour limit (86400000 ms) is dropped from time 86400000 on.
        if (TimeSource.INSTANCE.currentTimeMillis() >= createdTime + maxAgeMs) {
            if (Log.isLoggable()) {
                Log.d(NF_LOG, "Drop event created " + ((TimeSource.INSTANCE.currentTimeMillis() - event.getCreatedTimeMs()) / HOUR_IN_MS) + " hours ago. Older than " + (maxAgeMs / HOUR_IN_MS) + " hours.");
            }
            return true;
        }
        return false;
    }

    public static void reportHandledOutOfMemory(OutOfMemoryError outOfMemoryError) {
        // A collection is requested before the error report is built, since building it allocates.
        System.gc();
        try {
            Data errorData = ExtCLUtils.toError(HANDLED_EXCEPTION, null, outOfMemoryError);
            if (errorData != null) {
                Logger.INSTANCE.logEvent(new ExceptionOccurred(false, errorData.toJSONObject().toString()));
            }
        } catch (Throwable throwable) {
            Log.e(NF_LOG, throwable, "Failed to add handled exception, just drop it!");
        }
    }
}
