/*
 * Records uncaught exceptions and low-memory callbacks as GameTermination events, serialized to
 * JSON and written through TerminationStore. The constructor registers the instance for component
 * callbacks and for app visibility changes. The visibility callbacks keep a foreground flag, which
 * is copied into each saved event. Crashes are saved before the previously installed handler is
 * called.
 */
package com.netflix.mediaclient.service.logging.error

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.GameTermination
import com.netflix.cl.model.game.TerminationType
import com.netflix.games.internal.TimeSource
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppVisibility
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.logging.TerminationStore
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.mediaclient.util.error.ErrorType

class UncaughtErrorSaver(private val context: Context, activity: AppVisibility) : ComponentCallbacks, AppVisibility.ForegroundListener, UncaughtErrorReporter {
    /**
     * Starts false, so an error that happens before the first onForeground call is recorded as a
     * background one.
     */
    private var isForeground: Boolean = false

    init {
        context.registerComponentCallbacks(this)
        activity.addForegroundListener(this)
    }

    override fun reportUncaughtException(thread: Thread, e: Throwable, handler: Thread.UncaughtExceptionHandler?) {
        Log.d("threadException", "Saving uncaughtException...");
        // The save runs before the chained handler is called, so it finishes even if that handler
        // ends the process; with a null handler nothing is chained.
        saveError(e, ErrorType.unhandledException);
        handler?.uncaughtException(thread, e)
    }

    // Serializes the error as a GameTermination event and saves it to preferences.
    private fun saveError(e: Throwable, reason: ErrorType) {
        Log.d("threadException", "Saving uncaughtException...");
        // Only lowMemory maps to oom; every other reason, including unhandledException, is
        // recorded as crash.
        val termtype = if(reason == ErrorType.lowMemory) TerminationType.oom else TerminationType.crash;
        val gameTermination = GameTermination(
            TimeSource.currentTimeMillis(),
            termtype,
            isForeground,
            null,
            ErrorDetails(
                e.message,
                reason.name,
                isForeground,
                Log.getStackTraceString(e),
                null
            ),
            NetflixPlatformProvider.getGamePlaySessionId(),
            NetflixPlatformProvider.getGameSdkType(),
            null
        );

        // Failures are logged and swallowed, so saving never throws out of the uncaught-exception
        // path or onLowMemory.
        try {

            TerminationStore.save(context, JsonUtils.getGson().toJson(gameTermination));

        }catch (throwable: Throwable) {

            Log.e("threadException", "Failed to save to preferences!", throwable);

        }

    }

    override fun onForeground(appVisibility: AppVisibility) {
        isForeground = true
    }

    override fun onBackground(appVisibility: AppVisibility) {
        isForeground = false
    }

    override fun onLowMemory() {
        // There is no real throwable here, so a created one supplies the message and stack trace
        // for ErrorDetails.
        val e = LowMemoryException();
        Log.d("threadException", "Saving LowMemoryException...");
        saveError(e, ErrorType.lowMemory);
    }

    override fun onConfigurationChanged(newConfig: Configuration) {}

    companion object
}
