package com.netflix.games.social.ui.events.logging

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.games.social.logging.toClPlayer
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import org.json.JSONObject

/**
 * Client logging of the social sheets' events: a shown card or row as Presented of its view, an
 * action, close, cancel or navigation as Selected of its view from the sheet's view; the player
 * and what was done go in the tracking info.
 */
fun SocialEvent.log() {
    val event = when (this) {
        is SocialEvent.SocialSelected -> Selected(appView, parentView, null, null)
        is SocialEvent.SocialPlayerCardPresented -> Presented(appView, false, trackingInfo(socialPlayer, parentView))
        is SocialEvent.SocialActionSelected ->
            Selected(appView, parentView, CommandValue.SelectCommand, trackingInfo(socialPlayer, parentView).put("action", socialAction.name))
        is SocialEvent.SocialActionSelectedClosed ->
            Selected(appView, parentView, null, trackingInfo(socialPlayer, parentView).put("result", "closed"))
        is SocialEvent.SocialActionSelectedCancelled ->
            Selected(appView, parentView, null, trackingInfo(socialPlayer, parentView).put("result", "cancelled"))
        is SocialEvent.SocialPlayerRowPresented ->
            Presented(appView, false, trackingInfo(socialPlayer, null).put("section", sectionType.toString()).put("row", row))
    }
    Logger.logEvent(event)
}

/**
 * Logs the social sheets' events and hands every other event to [next].
 */
fun socialEventLogging(next: ClEventHandler): ClEventHandler = ClEventHandler { event ->
    if (event is SocialEvent) event.log() else next.onClEvent(event)
}

private fun trackingInfo(player: SocialPlayer, parentView: AppView?) = TrackingInfoJson(
    JSONObject().put("player", toClPlayer(player).toJSONObject()).put("parentView", parentView?.name),
)

/** The tracking info of one event; put adds a field and returns the same info. */
private class TrackingInfoJson(private val json: JSONObject) : TrackingInfo {
    fun put(name: String, value: Any?): TrackingInfoJson = apply { json.put(name, value) }

    override fun toJSONObject(): JSONObject = json
}
