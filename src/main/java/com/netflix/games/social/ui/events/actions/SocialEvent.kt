/*
 * Enumerates the UiEvent variants for social player actions: invites, friend removal, reporting,
 * blocking, unblocking and player bottom sheet requests or dismissals. Variants carry a player id,
 * a SocialPlayer with its parent AppView, or report data, and the dismiss events add an endOfFlow
 * flag and an optional follow-up event.
 */
package com.netflix.games.social.ui.events.actions

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.models.ReportPlayerData
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.UiEvent

sealed interface SocialEvent : UiEvent {
  /**
   * byPassSuccessState defaults to false, so callers must opt in explicitly; the accept, decline
   * and unblock events use the same default.
   */
  data class OnSendInviteClick(val playerId: String, val byPassSuccessState: Boolean = false) :
    SocialEvent

  data class OnRemoveFriendClick(val playerId: String) : SocialEvent

  data class OnDropDownReportPlayerClick(
      val socialPlayer: SocialPlayer,
      val parentView: AppView
  ) : SocialEvent

  data class OnDropDownBlockPlayerClick(
      val socialPlayer: SocialPlayer,
      val parentView: AppView
  ) : SocialEvent

  data class OnIncomingInviteAcceptClick(val playerId: String, val byPassSuccessState: Boolean = false) :
    SocialEvent

  data class OnIncomingInviteDeclineClick(val playerId: String, val byPassSuccessState: Boolean = false) :
    SocialEvent

  data class OnResetPlayerActionState(val playerId: String, val socialAction: SocialAction) :
    SocialEvent

  /**
   * Here the follow-up event is limited to SocialEvent, whereas the block and player-sheet dismiss
   * events accept any UiEvent.
   */
  data class OnReportConfirmationBottomSheetDismiss(
      val endOfFlow: Boolean,
      val uiEventAfterDismiss: SocialEvent? = null
  ) : SocialEvent

  data class OnBlockConfirmationBottomSheetDismiss(
      val endOfFlow: Boolean,
      val uiEventAfterDismiss: UiEvent? = null
  ) : SocialEvent

  data class OnReportPlayerConfirmedClick(val reportPlayerData: ReportPlayerData) : SocialEvent

  data class OnBlockPlayerConfirmedClick(val playerId: String) : SocialEvent

  data class OnSocialPlayerBottomSheetRequest(val playerId: String) : SocialEvent

  data class OnPlayerRowClick(val playerId: String) : SocialEvent

  data class OnSocialsPlayerBottomSheetDismiss(
      val endOfFlow: Boolean,
      val uiEventAfterDismiss: UiEvent? = null
  ) : SocialEvent

  data class OnUnblockPlayerClick(val playerId: String, val byPassSuccessState: Boolean = false) : SocialEvent

  /**
   * A singleton with no data; equals matches any EmptyEvent and hashCode is a fixed constant,
   * which keeps the two consistent.
   */
  object EmptyEvent : SocialEvent {
    override fun equals(other: Any?): Boolean = this === other || other is EmptyEvent

    override fun hashCode(): Int = -39853663

    override fun toString(): String = "getMetric"
  }
}
