/*
 * Writes one row, holding eventName and eventData, to a content provider whose authority is the
 * app's package name plus ".provider". The table is chosen from the event name: the three
 * game-play names go to "gamePlayEvents", and every other name goes to "eventlog", including
 * onPlayerTransfer and unknown names. Any exception is logged at debug level and not rethrown.
 */
package com.netflix.nfgsdk.internal.events

import android.content.ContentValues
import android.content.Context
import android.net.Uri

import com.netflix.mediaclient.Log

/**
 * Sends events to a content provider for logging
 */
object EventSink {

    /**
     * metricName is the string that callers pass as eventName, and it is what logEvent matches
     * against.
     */
    enum class EventType(val metricName: String) {
        ON_PLAYER_TRANSFER("onPlayerTransfer"),
        ON_USER_STATE_CHANGE("onUserStateChange"),
        ON_NETFLIX_UI_VISIBLE("onNetflixUiVisible"),
        ON_NETFLIX_UI_HIDDEN("onNetflixUiHidden"),
        GAME_PLAY_EVENT_START("gamePlayEventStart"),
        GAME_PLAY_EVENT_HEARTBEAT("gamePlayEventHeartbeat"),
        GAME_PLAY_EVENT_STOP("gamePlayEventStop"),
    }

    @JvmStatic
    fun logEvent(context: Context, eventName: String, eventData: String?) {
        try {
            val authority = "content://" + context.packageName + ".provider/"
            val tableName = when (eventName) {
                EventType.ON_USER_STATE_CHANGE.metricName -> "eventlog"
                EventType.ON_NETFLIX_UI_VISIBLE.metricName -> "eventlog"
                EventType.ON_NETFLIX_UI_HIDDEN.metricName -> "eventlog"
                EventType.GAME_PLAY_EVENT_START.metricName -> "gamePlayEvents"
                EventType.GAME_PLAY_EVENT_HEARTBEAT.metricName -> "gamePlayEvents"
                EventType.GAME_PLAY_EVENT_STOP.metricName -> "gamePlayEvents"
                else -> "eventlog"
            }
            val uri: Uri = Uri.parse(authority + tableName)
            Log.d(TAG, "EventSink logEvent($eventName, $eventData) to $uri")
            val values = ContentValues()
            values.put("eventName", eventName)
            values.put("eventData", eventData)
            // eventData may be null; it is put into the row as is, under the same column name
            // every time.
            context.contentResolver.insert(uri, values)
            Log.d(TAG, "EventSink logEvent($eventName, $eventData) to $uri")
        } catch (e: Exception) {
            Log.d(TAG, "EventSink logEvent($eventName, $eventData) failed with $e")
        }
    }

    private const val TAG = "nf_EventSink"
}
