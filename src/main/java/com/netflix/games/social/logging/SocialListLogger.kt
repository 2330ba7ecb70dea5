/*
 * Defines the logging calls that the social list screens make and the conversion of a SocialPlayer
 * into the record that client logging stores. DefaultSocialLogger sends every call through one
 * JSON builder, trackingInfo, and then emits either a Selected or a Presented event through
 * Logger. The methods share no state, so they may be called in any order.
 */
package com.netflix.games.social.logging

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.game.FriendshipStatus
import com.netflix.cl.model.game.GamePlayerList
import com.netflix.cl.model.game.PresenceStatus
import com.netflix.cl.model.game.SocialDbRecord
import com.netflix.games.Error
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.models.Presence
import com.netflix.games.social.ui.models.SocialPlayer
import org.json.JSONObject

/**
 * Client logging of the social list screens: what was done to which player, from which source.
 */
interface SocialListLogger {
    /**
     * gameMember's name is logged as the list the player was acted on from.
     */
    fun logMemberAction(source: String, gameMember: GamePlayerList, member: SocialPlayer, action: SocialAction, state: LoadState<Unit>)

    fun logEntryAction(source: String, memberSummary: SocialPlayer, suggestedPlayer: Boolean, action: SocialAction?)

    fun logSuggestedPlayerAction(source: String, view: AppView, player: SocialDbRecord, action: SocialAction, state: LoadState<Unit>)

    fun logSnackbarShown(source: String, memberSummary: SocialPlayer?, error: Error?, action: SocialAction?)

    fun logErrorShown(source: String, memberSummary: SocialPlayer?, error: Error?, action: SocialAction?)

    fun logInteraction(eventName: String, memberSummary: SocialPlayer?)
}

/** The player as client logging records it. */
fun toClPlayer(player: SocialPlayer): SocialDbRecord = SocialDbRecord(
    player.id,
    when (player.socialRelationship) {
        // The when must cover every relationship, so a new SocialRelationship constant will not
        // compile until it is mapped here. SUGGESTED logs as not connected, and a mutual invite
        // logs as received. For presence, only Available logs as online and every other status
        // logs as not available.
        SocialRelationship.NONE, SocialRelationship.SUGGESTED -> FriendshipStatus.notConnected
        SocialRelationship.OUTGOING_INVITE -> FriendshipStatus.inviteSent
        SocialRelationship.INCOMING_INVITE, SocialRelationship.MUTUAL_INVITE -> FriendshipStatus.inviteReceived
        SocialRelationship.CONNECTED -> FriendshipStatus.connected
        SocialRelationship.BLOCKED -> FriendshipStatus.blocked
    },
    player.handle,
    if (player.status == Presence.Available) PresenceStatus.online else PresenceStatus.notAvailable,
    player.avatarUrl,
)

/**
 * Logs each action as a Selected event and each snackbar or error as a Presented one (an error
 * as the error dialog); the source, player, action and state go in the tracking info.
 */
class DefaultSocialLogger : SocialListLogger {
    override fun logMemberAction(source: String, gameMember: GamePlayerList, member: SocialPlayer, action: SocialAction, state: LoadState<Unit>) {
        // JSONObject.put returns the same object, so the extra list key is added to the tracking
        // info built by trackingInfo.
        selected(null, trackingInfo(source, toClPlayer(member), action, state).put("list", gameMember.name))
    }

    override fun logEntryAction(source: String, memberSummary: SocialPlayer, suggestedPlayer: Boolean, action: SocialAction?) {
        // With no state, the state key is left out of the JSON.
        selected(null, trackingInfo(source, toClPlayer(memberSummary), action, null).put("suggested", suggestedPlayer))
    }

    override fun logSuggestedPlayerAction(source: String, view: AppView, player: SocialDbRecord, action: SocialAction, state: LoadState<Unit>) {
        // The only action call that passes a view to the Selected event; the others pass null.
        selected(view, trackingInfo(source, player, action, state))
    }

    override fun logSnackbarShown(source: String, memberSummary: SocialPlayer?, error: Error?, action: SocialAction?) {
        presented(null, source, memberSummary, error, action)
    }

    override fun logErrorShown(source: String, memberSummary: SocialPlayer?, error: Error?, action: SocialAction?) {
        // Errors are logged under the error dialog view, while snackbars in logSnackbarShown are
        // logged with no view.
        presented(AppView.errorDialog, source, memberSummary, error, action)
    }

    override fun logInteraction(eventName: String, memberSummary: SocialPlayer?) {
        // eventName is stored under the source key, and the player key is left out when no player
        // is given.
        selected(null, trackingInfo(eventName, memberSummary?.let(::toClPlayer), null, null))
    }

    private fun presented(view: AppView?, source: String, memberSummary: SocialPlayer?, error: Error?, action: SocialAction?) {
        // With a null error, both error keys are dropped, because org.json removes a key whose put
        // value is null.
        val json = trackingInfo(source, memberSummary?.let(::toClPlayer), action, null)
            .put("errorCode", error?.code).put("errorMessage", error?.message)
        Logger.logEvent(Presented(view, false, TrackingInfo { json }))
    }

    private fun selected(view: AppView?, json: JSONObject) {
        Logger.logEvent(Selected(view, null, null, TrackingInfo { json }))
    }

    // Any null argument leaves its key out of the JSON. The state is logged only as its runtime
    // class's simple name, so its payload is never recorded.
    private fun trackingInfo(source: String, player: SocialDbRecord?, action: SocialAction?, state: LoadState<Unit>?) =
        JSONObject().put("source", source).put("player", player?.toJSONObject())
            .put("action", action?.name).put("state", state?.javaClass?.simpleName)
}
