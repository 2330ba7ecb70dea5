/*
 * Supplies the logging SDK with its platform hooks: a logger that writes to the app log, an error
 * reporter, a clock, and fixed source, schema and schema-version values. LoggingInitializer
 * creates one instance and passes it to Logger.INSTANCE.start. reInit registers the device context
 * again through LoggingInitializer.addDeviceContext, using the context held by
 * PlatformClientContextProvider.
 */
package com.netflix.mediaclient.service.logging;

import com.netflix.cl.NetflixAppPlatform;
import com.netflix.cl.Platform;
import com.netflix.cl.model.LoggingSchema;
import com.netflix.cl.model.LoggingSource;
import com.netflix.mediaclient.Log;
import com.netflix.games.internal.TimeSource;
import com.netflix.mediaclient.service.PlatformClientContextProvider;

public final class AndroidPlatform implements NetflixAppPlatform {
    /**
     * SDK messages go to the app log under one fixed tag. The debug flag is the log's.
     */
    private final Platform.LocalLogger localLogger = new Platform.LocalLogger() {
        @Override
        public final boolean isDebug() {
            return Log.isDebugEnabled();
        }

        @Override
        public final void debug(String str) {
            Log.d("nf_log_clv2_SDKPlatform", str);
        }

        @Override
        public final void debug(String str, Object... objArr) {
            Log.d("nf_log_clv2_SDKPlatform", str, objArr);
        }

        @Override
        public final void error(String str) {
            Log.e("nf_log_clv2_SDKPlatform", str);
        }

        @Override
        public final void error(String str, Object... objArr) {
            Log.e("nf_log_clv2_SDKPlatform", str, objArr);
        }
    };
    private final Platform.ErrorReporter errorReporter = new Platform.ErrorReporter() {
        @Override
        public final void logHandledException(String str) {
        }

        @Override
        public final void logHandledException(String str, Throwable th) {
        }
    };

    @Override
    public final Platform.LocalLogger getLocalLogger() {
        return this.localLogger;
    }

    @Override
    public final Platform.ErrorReporter getErrorReporter() {
        return this.errorReporter;
    }

    @Override
    public final long getCurrentTimeInMs() {
        // The time comes from TimeSource.INSTANCE, so logged timestamps follow whatever clock that
        // source provides.
        return TimeSource.INSTANCE.currentTimeMillis();
    }

    /**
     * Source and schema are constants, so every event from this platform carries the same pair.
     */
    @Override
    public final LoggingSource getLoggingSource() {
        return LoggingSource.androidGame;
    }

    @Override
    public final LoggingSchema getLoggingSchema() {
        return LoggingSchema.netflixApp;
    }

    @Override
    public final String getSchemaVersion() {
        // A fixed string, returned unchanged on every call.
        return "4.0.7-1.844.0";
    }

    @Override
    public final void reInit() {
        // This needs the provider to hold a usable context; a fresh set of device, display, app,
        // WebView and ESN context objects is then added with current values.
        LoggingInitializer.addDeviceContext(PlatformClientContextProvider.getPlatformClientContext().getContext());
    }
}
