package com.netflix.games.social.ui.sociallist.events

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.models.SuggestedPlayer
import com.netflix.mediaclient.ui.common.compose.UiEvent

/**
 * What the social list screens and their sheets ask of the list view model.
 * isUpdateNeeded: the action's state goes back to idle on success.
 */
sealed interface SocialListUiEvent : UiEvent {
    data class AcceptInvite(val id: String, val isUpdateNeeded: Boolean = false) : SocialListUiEvent

    data class DeclineInvite(val id: String, val isUpdateNeeded: Boolean = false) : SocialListUiEvent

    object NavigationRequested : SocialListUiEvent

    data class SendInvite(val id: String, val isUpdateNeeded: Boolean = false) : SocialListUiEvent

    data class RemoveFriend(val id: String) : SocialListUiEvent

    data class FetchData(val id: String) : SocialListUiEvent

    data class RefreshData(val id: String) : SocialListUiEvent

    data class ResetState(val onClose: Boolean, val uiEventOnClose: UiEvent? = null) : SocialListUiEvent

    data class ClearActionState(val id: String, val action: SocialAction) : SocialListUiEvent

    data class SetContent(val data: SocialPlayer, val view: AppView) : SocialListUiEvent

    data class BlockPlayer(val id: String) : SocialListUiEvent

    data class ResetContent(val onClose: Boolean, val uiEventOnClose: UiEvent? = null) : SocialListUiEvent

    data class UnblockPlayer(val id: String, val isUpdateNeeded: Boolean = false) : SocialListUiEvent

    data class SetValidated(val data: SocialPlayer, val view: AppView) : SocialListUiEvent

    /** The report sheet's report, sent for the player of its id. */
    data class ReportPlayer(val suggestedPlayer: SuggestedPlayer) : SocialListUiEvent

    data class ResetValidation(
        val onClose: Boolean,
        val uiEventOnClose: SocialListUiEvent? = null,
    ) : SocialListUiEvent

    /**
     * The player card, block and report sheets name these events in their own words (as
     * PlayerCardUiEvent, PlayerUiEvent and UiSheetEvent); each word builds the list event that does
     * the same. A sheet closed by its cancel button goes back to the player card (FetchData), one
     * closed after its action clears that action's state.
     */
    companion object {
        fun SendInvite(id: String): SocialListUiEvent = SocialListUiEvent.SendInvite(id, false)

        fun AcceptInvite(id: String): SocialListUiEvent = SocialListUiEvent.AcceptInvite(id, false)

        fun DeclineInvite(id: String): SocialListUiEvent = SocialListUiEvent.DeclineInvite(id, false)

        fun RemoveFriend(id: String): SocialListUiEvent = SocialListUiEvent.RemoveFriend(id = id)

        fun Unblock(id: String): SocialListUiEvent = SocialListUiEvent.UnblockPlayer(id, false)

        fun UnblockPlayer(playerId: String): SocialListUiEvent = SocialListUiEvent.UnblockPlayer(playerId, false)

        fun BlockPlayer(id: String): SocialListUiEvent = SocialListUiEvent.BlockPlayer(id = id)

        /** Opens the block sheet for the player. */
        fun Block(player: SocialPlayer, view: AppView): SocialListUiEvent = SetContent(player, view)

        /** Opens the report sheet for the player. */
        fun Report(player: SocialPlayer, view: AppView): SocialListUiEvent = SetValidated(player, view)

        fun SubmitReport(report: SuggestedPlayer): SocialListUiEvent = ReportPlayer(report)

        fun PerformAction(id: String, action: SocialAction): SocialListUiEvent = ClearActionState(id, action)

        fun ActionSheetClosed(id: String, action: SocialAction): SocialListUiEvent = ClearActionState(id, action)

        fun ActionSubmitted(id: String, action: SocialAction): SocialListUiEvent = ClearActionState(id, action)

        fun ActionCancelled(id: String): SocialListUiEvent = FetchData(id)

        fun Cancelled(id: String): SocialListUiEvent = FetchData(id)
    }
}
