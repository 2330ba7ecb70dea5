package com.netflix.nfgsdk.internal.gameplay.events

import android.content.Context
import com.netflix.cl.model.event.discrete.game.GameHeartbeat
import com.netflix.cl.model.event.discrete.game.GameplayStart
import com.netflix.cl.model.event.discrete.game.GameplayStop
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.events.EventSink

/** Logs gameplay events when gameplay event logging is enabled */
class GameplayEventSender(@JvmField var context: Context) {

    companion object {
        private const val LOG_GAME_PLAY_EVENTS = "log_game_play_events"
        private const val TAG = "nf_game_play_state_automation"
    }

    /**
     * Starts false, so every log call is dropped until refreshLoggingFlag sees the preference set.
     */
    private var gameplayLoggingEnabled = false

    /** fetch the flag status for gameplay event logging */
    fun prepare() {
        // Outside a debug build, the preference is not read and the flag keeps
        // its current value.
        if (DebugUtils.isDebugBuild()) {
            val loggingEnabled = PreferenceUtils.getString(
                context, LOG_GAME_PLAY_EVENTS, null
            )

            // Only the exact string "true" enables logging; a missing or other value leaves the
            // flag unchanged.
            if (loggingEnabled != null && loggingEnabled == "true") {
                // Nothing here sets the flag back to false, so once enabled it stays on for this
                // instance.
                gameplayLoggingEnabled = true
            }
        }
    }

    /** Logs the gameplay start event */
    fun sendStart(event: GameplayStart) {
        if (gameplayLoggingEnabled) {
            val jsonObject = event.toJSONObject()
            Log.log(TAG, "putting  start %s", jsonObject)
            EventSink.logEvent(
                context,
                EventSink.EventType.GAME_PLAY_EVENT_START.metricName,
                jsonObject.toString()
            )
        }
    }

    /** Logs the gameplay stop event */
    fun sendStop(event: GameplayStop) {
        if (gameplayLoggingEnabled) {
            val jsonObject = event.toJSONObject()
            Log.log(TAG, "putting  %s", jsonObject)
            EventSink.logEvent(
                context,
                EventSink.EventType.GAME_PLAY_EVENT_STOP.metricName,
                jsonObject.toString()
            )
        }
    }

    /** Logs the gameplay heartbeat event */
    fun sendHeartbeat(event: GameHeartbeat) {
        if (gameplayLoggingEnabled) {
            val jsonObject = event.toJSONObject()
            Log.log(TAG, "putting %s", jsonObject)
            EventSink.logEvent(
                context,
                EventSink.EventType.GAME_PLAY_EVENT_HEARTBEAT.metricName,
                jsonObject.toString()
            )
        }
    }
}
