package com.netflix.mediaclient.service.logging

import android.content.SharedPreferences
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.GameTermination
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppVisibility
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.service.logging.error.UncaughtErrorSaver
import com.netflix.mediaclient.util.EndpointUtils
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Client logging: starts the cl Logger on this app's platform, delivers the batches it queues to
 * the client-logging endpoint, reports the termination the last run saved, and captures uncaught
 * errors and low memory for the next run. Queued events are delivered when the app goes to the
 * background, on a priority event and when logging is re-initialized at sign-out.
 */
class LoggingAgent(
    context: PlatformClientContext,
    private val loggingStore: SharedPreferences,
    agentNames: List<String>,
    logger: ClLogger
) : ServiceAgent(context, agentNames, logger) {
    override val agentName = "LoggingAgent"

    private var platform: AndroidPlatform? = null

    override fun doInit() {
        platform = LoggingInitializer.initialize(appContext)
        Logger.sender = { batch -> deliver(batch) }

        TerminationStore.take(loggingStore)?.let { json ->
            try {
                logger.logEvent(JsonUtils.getGson().fromJson(json, GameTermination::class.java))
            } catch (e: Exception) {
                Log.e(TAG, e, "Unreadable saved termination")
            }
        }

        val activityTracker = registry.getActivityProvider()
        val errorSaver = UncaughtErrorSaver(appContext, activityTracker)
        val systemHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            errorSaver.reportUncaughtException(thread, error, systemHandler)
        }
        activityTracker.addForegroundListener(object : AppVisibility.ForegroundListener {
            override fun onForeground(appVisibility: AppVisibility) {}

            override fun onBackground(appVisibility: AppVisibility) {
                Logger.flush()
            }
        })
        Logger.flush()
        initCompleted(CommonStatus.OK)
    }

    /**
     * Delivers what is queued, then reads the device contexts again (the user changed).
     */
    fun reinitLogging() {
        Logger.flush()
        platform?.reInit()
    }

    private fun deliver(batch: List<JSONObject>) {
        launch(Dispatchers.IO) {
            try {
                val url = EndpointUtils.getEndpoints(appContext).getUrl(CL_PATH)
                val connection = url.openConnection() as HttpURLConnection
                try {
                    connection.requestMethod = "POST"
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "application/json")
                    connection.outputStream.use { it.write(JSONArray(batch).toString().toByteArray()) }
                    Log.d(TAG, "Delivered %d events: %d", batch.size, connection.responseCode)
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                Log.e(TAG, e, "Failed to deliver %d events", batch.size)
            }
        }
    }

    companion object {
        private const val TAG = "nf_loggingAgent"
        private const val CL_PATH = "/log/androidgame/cl/2"
    }
}
