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
}
