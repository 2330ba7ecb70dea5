package com.netflix.games.social.ui.sociallist.events

import com.netflix.cl.model.game.GamePlayerList
import com.netflix.games.Error
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.ClEvent

/**
 * What the social list screens report to client logging, through the list view model's handler.
 */
sealed interface SocialListClEvent : ClEvent {
    /** An action on a member of one of the player lists, with the action's state. */
    data class MemberAction(
        val gameMember: GamePlayerList,
        val member: SocialPlayer,
        val action: SocialAction,
        val state: LoadState<Unit>,
    ) : SocialListClEvent

    /** A list entry was selected; suggestedPlayer tells whether it came from the suggestions. */
    data class EntryAction(
        val memberSummary: SocialPlayer,
        val suggestedPlayer: Boolean,
        val action: SocialAction?,
    ) : SocialListClEvent

    data class SuggestedPlayerAction(
        val player: SocialPlayer,
        val action: SocialAction,
        val state: LoadState<Unit>,
    ) : SocialListClEvent

    data class SnackbarShown(
        val memberSummary: SocialPlayer?,
        val error: Error?,
        val action: SocialAction?,
    ) : SocialListClEvent

    data class ErrorShown(
        val memberSummary: SocialPlayer?,
        val error: Error?,
        val action: SocialAction?,
    ) : SocialListClEvent

    data class Interaction(
        val eventName: String,
        val memberSummary: SocialPlayer?,
    ) : SocialListClEvent
}
