/*
 * Forwards each player-access callback to EventSink as a named metric event. Access changes and
 * player transfers are turned into small JSON payloads before logging. The UI shown and hidden
 * callbacks log only their event type, with no payload. Every callback first writes a debug line
 * under the shared TAG, and no state is kept between calls.
 */
package com.netflix.games.player.access.automation

import android.content.Context
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.player.access.PlayerTransferInfo
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.events.EventSink
import org.json.JSONException
import org.json.JSONObject

/**
 * Event handler used to relay player-access events to automation tests.
 */
internal class AutomationEventHandler(
    private val context: Context
) : EventHandler {
    override fun onPlayerAccessChanged(event: PlayerAccessEvent) {
        Log.d(TAG, "automation test handler received onPlayerAccessChanged")
        // The payload holds both the event's current and previous values, so the logged event
        // records the transition rather than only the new state.
        EventSink.logEvent(
            context,
            EventSink.EventType.ON_USER_STATE_CHANGE.metricName,
            userStateJson(event).toString()
        )
    }

    override fun onPlayerTransfer(info: PlayerTransferInfo) {
        Log.d(TAG, "automation test handler received onPlayerTransfer")
        EventSink.logEvent(
            context,
            EventSink.EventType.ON_PLAYER_TRANSFER.metricName,
            transferJson(info).toString()
        )
    }

    override fun onNetflixUiShown() {
        Log.d(TAG, "automation test handler received onNetflixUiVisible")
        // Null is passed as the payload because this callback carries no data, so only the metric
        // name is recorded.
        EventSink.logEvent(context, EventSink.EventType.ON_NETFLIX_UI_VISIBLE.metricName, null)
    }

    override fun onNetflixUiHidden() {
        Log.d(TAG, "automation test handler received onNetflixUiHidden")
        EventSink.logEvent(context, EventSink.EventType.ON_NETFLIX_UI_HIDDEN.metricName, null)
    }

    /**
     * Returns null instead of throwing when JSONObject.put raises JSONException, so a bad value
     * never escapes from the callback.
     */
    private fun userStateJson(event: PlayerAccessEvent) =
        try {
            JSONObject().apply {
                put("current", event.current)
                put("previous", event.previous)
            }
        } catch (e: JSONException) {
            null
        }

    /**
     * Same pattern as userStateJson: the three transfer fields go into one object, and a
     * JSONException gives null.
     */
    private fun transferJson(info: PlayerTransferInfo) =
        try {
            JSONObject().apply {
                put("guestPlayerId", info.guestPlayerId)
                put("memberPlayerId", info.memberPlayerId)
                put("transferFromGuest", info.transferFromGuest)
            }
        } catch (e: JSONException) {
            null
        }

    companion object {
        private const val TAG = "nf_AutomationEventHandler"
    }
}
