/*
 * Renders a bottom sheet for managing the social relationship with one player, driven by a
 * LoadState for that player and a map holding the progress of each social action.
 * ManageRelationshipBottomSheet picks a title and up to two buttons from the relationship. It
 * hands the sheet body to CompositeMetricsBody, which shows a subtitle, the player card and an
 * overflow dropdown of further actions. Clicks go two ways: UI events reach uiEventHandler, or the
 * onCallbackEvent callback for the perform and dismiss paths, and logging events reach
 * clEventHandler. The private SocialAction extensions map each action to a button label and a UI
 * event.
 */
package com.netflix.games.social.ui.components.relationship.sheet

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.db.getDropdownActions
import com.netflix.games.social.db.getPrimarySocialAction
import com.netflix.games.social.db.getSecondarySocialAction
import com.netflix.games.social.logging.appViewFor
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.areActionsAllowed
import com.netflix.games.social.ui.components.playercard.PlayerCard
import com.netflix.games.social.ui.events.playercard.PlayerCardClEvent
import com.netflix.games.social.ui.events.playercard.PlayerCardUiEvent
import com.netflix.games.social.ui.isDismissAllowed
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.components.bottomsheet.actions.BottomSheetActions
import com.netflix.games.social.ui.components.bottomsheet.content.SocialBottomSheetDropdownAction
import com.netflix.games.social.ui.components.bottomsheet.layout.SocialsBottomSheet
import com.netflix.hawkins.consumer.component.action.HawkinsPrimaryAction
import com.netflix.hawkins.consumer.component.action.HawkinsSecondaryAction
import com.netflix.hawkins.consumer.component.sheet.HawkinsSheetHeader
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.withTestTag
import kotlinx.collections.immutable.ImmutableMap

/**
 * The composable returns early while the player is Idle. Once loading, it builds the title,
 * buttons and body for SocialsBottomSheet, and button state follows the matching entry in
 * socialActions.
 */
@Composable
fun ManageRelationshipBottomSheet(
    playerState: LoadState<SocialPlayer>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    socialActions: ImmutableMap<SocialAction, LoadState<Unit>>?,
    modifier: Modifier = Modifier,
    onCallbackEvent: (Boolean, UiEvent?) -> Unit,
) {
    // Nothing is shown until the player has started loading.
    if (playerState == LoadState.Idle) return

    // Read here because getActionName runs outside composition and calls Context.getString, where
    // stringResource cannot be used.
    val context = LocalContext.current

    // Keyed on playerState, so the effect runs again whenever the state changes. The Presented
    // event is logged only when it reaches Success, not on each recomposition.
    LaunchedEffect(playerState) {
        if (playerState is LoadState.Success) {
            clEventHandler.onClEvent(
                PlayerCardClEvent.Presented(
                    playerState.value,
                    appView,
                    appViewFor(playerState.value.relationship),
                ),
            )
        }
    }

    val uiModifier = modifier.withTestTag("test_tag_manage_relationship_bottom_sheet")

    // Before Success the header is null. BLOCKED gets its own title, while NONE, SUGGESTED and
    // both incoming or mutual invite states share the send-request header.
    val title = if (playerState is LoadState.Success) {
        val titleRes = when (playerState.value.relationship) {
            SocialRelationship.BLOCKED ->
                com.netflix.nfgsdk.R.string.social_player_card_blocked_player_title

            SocialRelationship.NONE,
            SocialRelationship.SUGGESTED,
            SocialRelationship.INCOMING_INVITE,
            SocialRelationship.MUTUAL_INVITE,
            -> com.netflix.nfgsdk.R.string.social_player_card_send_request_header

            SocialRelationship.OUTGOING_INVITE,
            SocialRelationship.CONNECTED,
            -> com.netflix.nfgsdk.R.string.social_player_card_friend_title
        }
        HawkinsSheetHeader(stringResource(titleRes), HawkinsSheetHeader.TextAlignment.Center)
    } else {
        null
    }

    val actions = if (playerState is LoadState.Success) {
        val player = playerState.value

        // Each action field below is null when the relationship has no primary action, so no
        // button or callbacks are built for it.
        val primaryAction = getPrimarySocialAction(player.relationship)
        val primaryLabel = primaryAction?.getActionName(context)
        val primaryUiEvent = primaryAction?.getUiEvent(player.playerId)
        val primaryClEvent = if (primaryAction != null) {
            PlayerCardClEvent.ActionClicked(player, primaryAction, appView, appViewFor(player.relationship))
        } else {
            null
        }
        val primaryState = if (primaryAction != null) {
            // A null map or a missing entry counts as Idle. For example, with socialActions null,
            // primaryState is Idle, so the button is neither loading nor succeeded and shows its
            // label.
            socialActions?.get(primaryAction) ?: LoadState.Idle
        } else {
            null
        }
        // A running or failed action shows an empty label and ignores clicks.
        val primaryLoading = primaryState != null &&
            (primaryState == LoadState.Loading || primaryState is LoadState.Failed)
        // Only Success counts here; Idle and Loading both leave this false.
        val primarySucceeded = primaryState is LoadState.Success
        // This callback goes to BottomSheetActions and reports the action through onCallbackEvent
        // with true. The button's own onClick sends the UI event to uiEventHandler instead.
        val onPrimaryAction: (() -> Unit)? = if (primaryAction != null) {
            { onCallbackEvent(true, PlayerCardUiEvent.PerformAction(player.playerId, primaryAction)) }
        } else {
            null
        }

        // This mirrors the primary block. It resolves the action, label, events, progress state
        // and callback for the second button.
        val secondaryAction = getSecondarySocialAction(player.relationship)
        val secondaryLabel = secondaryAction?.getActionName(context)
        val secondaryUiEvent = secondaryAction?.getUiEvent(player.playerId)
        val secondaryClEvent = if (secondaryAction != null) {
            PlayerCardClEvent.ActionClicked(player, secondaryAction, appView, appViewFor(player.relationship))
        } else {
            null
        }
        val secondaryState = if (secondaryAction != null) {
            socialActions?.get(secondaryAction) ?: LoadState.Idle
        } else {
            null
        }
        // Failed counts as loading just as on the primary side, so a failed secondary action also
        // blanks its label and ignores clicks.
        val secondaryLoading = secondaryState != null &&
            (secondaryState == LoadState.Loading || secondaryState is LoadState.Failed)
        val secondarySucceeded = secondaryState is LoadState.Success
        val onSecondaryAction: (() -> Unit)? = if (secondaryAction != null) {
            { onCallbackEvent(true, PlayerCardUiEvent.PerformAction(player.playerId, secondaryAction)) }
        } else {
            null
        }

        // Both checks read the same socialActions map, and either one can disable both buttons at
        // once.
        val actionsAllowed = isDismissAllowed(socialActions) && areActionsAllowed(socialActions)

        // A button exists only when getActionName gives a label, so BLOCK, REMOVE_FRIEND and
        // REPORT never become sheet buttons even if chosen as primary.
        val primaryButton = if (primaryLabel != null) {
            HawkinsPrimaryAction(
                text = if (primaryLoading) "" else primaryLabel,
                onClick = {
                    if (!primaryLoading) {
                        // The UI event goes before the logging event. Each is sent only if it
                        // exists for this action.
                        if (primaryUiEvent != null) {
                            uiEventHandler.onUiEvent(primaryUiEvent)
                        }
                        if (primaryClEvent != null) {
                            clEventHandler.onClEvent(primaryClEvent)
                        }
                    }
                },
            )
        } else {
            null
        }

        // This follows the primary button, using positional arguments for the text and the click
        // handler.
        val secondaryButton = if (secondaryLabel != null) {
            HawkinsSecondaryAction(
                if (secondaryLoading) "" else secondaryLabel,
                {
                    if (!secondaryLoading) {
                        if (secondaryUiEvent != null) {
                            uiEventHandler.onUiEvent(secondaryUiEvent)
                        }
                        if (secondaryClEvent != null) {
                            clEventHandler.onClEvent(secondaryClEvent)
                        }
                    }
                },
            )
        } else {
            null
        }

        // The flag after each button is false when the action has no UI event. For example,
        // INVITE_SENT has a label but getUiEvent returns null, so its button is shown with that
        // flag false. The last argument depends only on whether the primary action succeeded.
        BottomSheetActions(
            primaryButton,
            primaryUiEvent != null && actionsAllowed,
            primaryLoading,
            primarySucceeded,
            onPrimaryAction?.let { action -> { action() } },
            secondaryButton,
            secondaryUiEvent != null && actionsAllowed,
            secondaryLoading,
            secondarySucceeded,
            onSecondaryAction?.let { action -> { action() } },
            !primarySucceeded,
        )
    } else {
        null
    }

    // This is the same check that gates the buttons, passed separately so the sheet itself can
    // refuse dismissal.
    val dismissAllowed = isDismissAllowed(socialActions)

    SocialsBottomSheet(
        playerState,
        { player ->
            CompositeMetricsBody(
                player,
                socialActions,
                uiEventHandler,
                clEventHandler,
                appView,
                onCallbackEvent,
            )
        },
        uiModifier,
        title,
        actions,
        {
            // The Dismissed logging event needs a loaded player, so it is skipped while the player
            // is still loading or failed. The callback still fires in every case.
            if (playerState is LoadState.Success) {
                val player = playerState.value
                clEventHandler.onClEvent(
                    PlayerCardClEvent.Dismissed(player, appView, appViewFor(player.relationship)),
                )
            }
            // A null UI event tells the caller the sheet closed without an action, unlike
            // PerformAction from the buttons.
            onCallbackEvent(true, null)
        },
        dismissAllowed,
    )
}

/**
 * This is the sheet body for a loaded player. An optional subtitle sits above a Box where the
 * player card and the dropdown overlap, with the dropdown pinned to the top end.
 */
@Composable
private fun CompositeMetricsBody(
    player: SocialPlayer,
    socialActions: ImmutableMap<SocialAction, LoadState<Unit>>?,
    handler: UiEventHandler,
    forwardingHandler: ClEventHandler,
    currentView: AppView,
    onCallbackEvent: (Boolean, UiEvent?) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // The subtitle appears only where the body asks for a choice: NONE and SUGGESTED invite
        // adding a friend, and incoming or mutual invites get the invite text. BLOCKED,
        // OUTGOING_INVITE and CONNECTED have none.
        val subtitleRes = when (player.relationship) {
            SocialRelationship.BLOCKED,
            SocialRelationship.OUTGOING_INVITE,
            SocialRelationship.CONNECTED,
            -> null

            SocialRelationship.NONE,
            SocialRelationship.SUGGESTED,
            -> com.netflix.nfgsdk.R.string.social_player_card_add_friend_subtitle

            SocialRelationship.INCOMING_INVITE,
            SocialRelationship.MUTUAL_INVITE,
            -> com.netflix.nfgsdk.R.string.social_player_card_incoming_invite_body
        }
        if (subtitleRes != null) {
            HawkinsText(
                text = stringResource(subtitleRes),
                typography = Token.Typography.BodyStandard,
                align = TextAlign.Center,
                maxLines = 2,
            )
            // The spacer is added only with the subtitle, so the card sits 4dp lower when there is
            // no subtitle.
            Spacer(modifier = Modifier.height(8.dp))
        }
        Box(modifier = Modifier.fillMaxWidth().padding(top = 4.dp)) {
            PlayerCard(
                player,
                Modifier.align(Alignment.TopCenter).fillMaxWidth(),
            )

            // Every dropdown item below carries the logging view derived from the player's
            // relationship.
            val playerView = appViewFor(player.relationship)
            val dropdownItems = ArrayList<SocialBottomSheetDropdownAction>()
            // Items keep the order from getDropdownActions. Only REMOVE_FRIEND, BLOCK, UNBLOCK and
            // REPORT become entries, and other actions are dropped.
            for (action in getDropdownActions(player.relationship)) {
                when (action) {
                    SocialAction.REMOVE_FRIEND -> dropdownItems.add(
                        SocialBottomSheetDropdownAction(
                            SocialAction.REMOVE_FRIEND,
                            com.netflix.nfgsdk.R.string.social_player_card_remove_friend_action,
                            HawkinsIcon.RemoveUser,
                            PlayerCardUiEvent.RemoveFriend(player.playerId),
                            PlayerCardClEvent.ActionClicked(player, SocialAction.REMOVE_FRIEND, currentView, playerView),
                        ),
                    )

                    // BLOCK and REPORT log a navigation to their own view rather than an
                    // ActionClicked event, and they pass the player with the view in their UI
                    // event.
                    SocialAction.BLOCK -> dropdownItems.add(
                        SocialBottomSheetDropdownAction(
                            SocialAction.BLOCK,
                            com.netflix.nfgsdk.R.string.social_player_card_block_action,
                            HawkinsIcon.Block,
                            PlayerCardUiEvent.Block(player, playerView),
                            PlayerCardClEvent.NavigateTo(playerView, AppView.blockPlayer),
                            true,
                            false,
                        ),
                    )

                    // UNBLOCK uses the Block icon and sets only the named flag, leaving the two
                    // positional flags used by BLOCK and REPORT at their defaults.
                    SocialAction.UNBLOCK -> dropdownItems.add(
                        SocialBottomSheetDropdownAction(
                            SocialAction.UNBLOCK,
                            com.netflix.nfgsdk.R.string.social_player_card_unblock_action,
                            HawkinsIcon.Block,
                            PlayerCardUiEvent.Unblock(player.playerId),
                            PlayerCardClEvent.ActionClicked(player, SocialAction.UNBLOCK, currentView, playerView),
                            endOfFlowAfterDismiss = false,
                        ),
                    )

                    SocialAction.REPORT -> dropdownItems.add(
                        SocialBottomSheetDropdownAction(
                            SocialAction.REPORT,
                            com.netflix.nfgsdk.R.string.social_player_card_report_action,
                            HawkinsIcon.Report,
                            PlayerCardUiEvent.Report(player, playerView),
                            PlayerCardClEvent.NavigateTo(playerView, AppView.reportPlayer),
                            true,
                            false,
                        ),
                    )

                    else -> Unit
                }
            }

            // With no usable actions the overflow control is not drawn at all.
            if (dropdownItems.isNotEmpty()) {
                RelationshipActionsDropdown(
                    player.playerId,
                    socialActions,
                    dropdownItems,
                    handler,
                    forwardingHandler,
                    appViewFor(player.relationship),
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(horizontal = 12.dp, vertical = 10.dp)
                        .withTestTag("test_tag_manage_relationship_bottom_sheet_dropdown"),
                    onCallbackEvent,
                )
            }
        }
    }
}

/**
 * A null result means the action never gets a bottom sheet button. BLOCK, REMOVE_FRIEND and REPORT
 * return null because they appear only as dropdown entries.
 */
private fun SocialAction.getActionName(context: Context): String? =
    when (this) {
        SocialAction.BLOCK -> null
        SocialAction.INVITE -> context.getString(
            com.netflix.nfgsdk.R.string.social_player_card_send_friend_request_cta_button,
        )

        SocialAction.INVITE_SENT -> context.getString(
            com.netflix.nfgsdk.R.string.social_player_card_player_sent_request,
        )

        SocialAction.ACCEPT_INVITE -> context.getString(
            com.netflix.nfgsdk.R.string.social_accept_request_cta,
        )

        SocialAction.DECLINE_INVITE -> context.getString(
            com.netflix.nfgsdk.R.string.social_dismiss_request_cta,
        )

        SocialAction.UNBLOCK -> context.getString(
            com.netflix.nfgsdk.R.string.social_unblock_player_cta,
        )

        SocialAction.REMOVE_FRIEND -> null
        SocialAction.REPORT -> null
    }

/**
 * A null result leaves the matching sheet button present but not enabled. INVITE_SENT, BLOCK,
 * REPORT and REMOVE_FRIEND return null; the dropdown builds its own events for the last three.
 */
private fun SocialAction.getUiEvent(playerId: String): PlayerCardUiEvent? =
    when (this) {
        SocialAction.INVITE -> PlayerCardUiEvent.SendInvite(playerId)
        SocialAction.INVITE_SENT -> null
        SocialAction.BLOCK -> null
        SocialAction.REPORT -> null
        SocialAction.REMOVE_FRIEND -> null
        SocialAction.ACCEPT_INVITE -> PlayerCardUiEvent.AcceptInvite(playerId)
        SocialAction.DECLINE_INVITE -> PlayerCardUiEvent.DeclineInvite(playerId)
        SocialAction.UNBLOCK -> PlayerCardUiEvent.Unblock(playerId)
    }

/** The player card's action icons, from the icon set. */
internal val HawkinsIcon.Companion.RemoveUser: HawkinsIcon get() = HawkinsIcon.User
/**
 * The Unblock dropdown entry also uses this icon, so blocking and unblocking look the same in the
 * menu.
 */
internal val HawkinsIcon.Companion.Block: HawkinsIcon get() = HawkinsIcon.CircleSlash
/**
 * Only the Report dropdown entry uses this icon.
 */
internal val HawkinsIcon.Companion.Report: HawkinsIcon get() = HawkinsIcon.CircleExclamationPoint
