/*
 * Shows a bottom sheet that asks the user to confirm blocking a player, or offers to unblock one
 * who is already blocked, and reports what the user chose. BlockConfirmationBottomSheet reads the
 * sheet's load state and sets the file-wide isBlockedPlayer flag from the loaded model's
 * relationship. It then builds the header, body and footer for SocialsBottomSheet. The body
 * composables, the subtitle and every click handler read that same flag, so they follow whatever
 * the latest composition of the sheet wrote. Clicks leave as UI events through the UI handler and
 * hideSheet, and as logging events through the CL handler.
 */
package com.netflix.games.social.ui.components.sheets.block

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.Logger
import com.netflix.games.social.config.BlockSheetMetrics
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.components.bottomsheet.actions.BottomSheetActions
import com.netflix.games.social.ui.components.bottomsheet.layout.SocialsBottomSheet
import com.netflix.games.social.ui.events.player.PlayerClEvent
import com.netflix.games.social.ui.events.player.PlayerUiEvent
import com.netflix.games.social.ui.hasAvailableActions
import com.netflix.games.social.ui.hasLoadedActions
import com.netflix.games.social.ui.models.BlockSheetModel
import com.netflix.hawkins.consumer.component.action.HawkinsPrimaryAction
import com.netflix.hawkins.consumer.component.action.HawkinsSecondaryAction
import com.netflix.hawkins.consumer.component.icon.HawkinsIcon.BlockIcon
import com.netflix.hawkins.consumer.component.icon.HawkinsIcon.BlockedIcon
import com.netflix.hawkins.consumer.component.icon.HawkinsIcon.UnblockIcon
import com.netflix.hawkins.consumer.component.sheet.HawkinsSheetHeader
import com.netflix.hawkins.consumer.component.sheet.HawkinsSheetHeader.TextAlignment
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overBottomSheetWidthThreshold
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.ImmutableMap

// Set while composing the sheet; read by the info and subtitle composables.
private var isBlockedPlayer by mutableStateOf(false)

/**
 * Body slot handed to SocialsBottomSheet; it needs the constraints scope so the layout can be
 * chosen by the available width.
 */
@Composable
fun BoxWithConstraintsScope.BlockConfirmationContent() {
    BlockConfirmationResponsive()
}

/**
 * Draws nothing while the state is Idle. While loading or failed, the model stays null, so there
 * is no header, no footer and no shown event; only a successful load fills them in.
 */
@Composable
fun BlockConfirmationBottomSheet(
    sheet: Pair<AppView?, LoadState<BlockSheetModel>>,
    uiHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    socialActions: ImmutableMap<SocialAction, LoadState<Unit>>?,
    hideSheet: (wasAction: Boolean, event: PlayerUiEvent?) -> Unit,
    modifier: Modifier = Modifier,
    blockSheetMetrics: BlockSheetMetrics? = null,
) {
    val (view, state) = sheet
    if (state == LoadState.Idle) return
    val context = LocalContext.current
    var model: BlockSheetModel? = null
    if (state is LoadState.Success) {
        model = state.value
    }
    // Written on every composition, before any reader below runs; a null model, meaning not yet
    // loaded, counts as not blocked.
    isBlockedPlayer = model?.relationship == SocialRelationship.BLOCKED
    if (isBlockedPlayer) {
        // Logged once each time the loaded player is shown as blocked.
        LaunchedEffect(Unit) {
        // The error details mark the already-blocked case and carry the status code's numeric
        // value as text; the effect runs again only if the flag turns false and then true.
        Logger.logEvent(
            ErrorOccurred(
                null,
                ErrorType.socialApi,
                null,
                ErrorDetails(
                    "SOCIAL_INTERNAL_PLAYER_ALREADY_BLOCKED",
                    StatusCode.SOCIAL_INTERNAL_PLAYER_ALREADY_BLOCKED.value.toString(),
                    true,
                    null,
                    null,
                ),
                null,
                NetflixPlatformProvider.gameSdkType,
                null,
            ),
        )
        }
    }
    // Keyed on the whole pair, so a change from Loading to Success restarts the effect and the
    // shown event fires once the model exists; a run with a null model logs nothing.
    LaunchedEffect(sheet) {
        model?.let { clEventHandler.onClEvent(PlayerClEvent.SheetShown(it, view, AppView.blockPlayer)) }
    }
    val sheetModifier = modifier.withTestTag("test_tag_block_confirmation_bottom_sheet")
    // A header exists only after a successful load, and its title switches with the blocked flag.
    val sheetTitle = model?.let {
        HawkinsSheetHeader(
            text = if (isBlockedPlayer) {
                context.getString(R.string.social_player_card_blocked_player_title)
            } else {
                context.getString(R.string.social_block_player_sheet_title)
            },
            textAlignment = TextAlignment.Center,
        )
    }
    // The footer exists only for a loaded model; in any other state SocialsBottomSheet gets a null
    // footer.
    val dismiss = if (state !is LoadState.Success) {
        null
    } else {
        val playerModel = state.value
        // The action whose progress the footer tracks matches the one the primary button will
        // send.
        val action = if (isBlockedPlayer) {
            SocialAction.UNBLOCK
        } else {
            SocialAction.BLOCK
        }
        // A null map or a missing entry reads as Idle, which keeps cancel visible and the success
        // state off.
        val actionState = socialActions?.get(action) ?: LoadState.Idle
        // The finished confirmation only: its follow-up closes the sheet, so one still in flight
        // leaves the sheet up to show a refusal.
        val showConfirmation =
            actionState is LoadState.Success
        // An action in flight or finished hides cancel; an idle or failed one shows it.
        val isActionLoaded = actionState != LoadState.Idle && actionState !is LoadState.Failed
        // Both buttons are enabled only when the helpers report loaded and available actions;
        // hasLoadedActions alone also gates the close control below.
        val showButtons = hasLoadedActions(socialActions) && hasAvailableActions(socialActions)
        BottomSheetActions(
            primaryAction = HawkinsPrimaryAction(
                text = if (isBlockedPlayer) {
                    context.getString(R.string.social_player_card_unblock_action)
                } else {
                    context.getString(R.string.social_block)
                },
                onClick = { uiHandler.BlockConfirmed(playerModel, clEventHandler, view) },
            ),
            primaryActionEnabled = showButtons,
            primaryActionSuccess = showConfirmation,
            primaryActionActionAfterSuccess = { BlockDismissed(hideSheet, blockSheetMetrics, playerModel) },
            secondaryAction = HawkinsSecondaryAction(
                text = context.getString(R.string.social_action_cancel),
                onClick = { BlockCancelled(blockSheetMetrics, hideSheet, playerModel, clEventHandler, view) },
            ),
            secondaryActionEnabled = showButtons,
            secondaryActionVisible = !isActionLoaded,
        )
    }
    SocialsBottomSheet(
        metric = state,
        content = { _ -> BlockConfirmationContent() },
        modifier = sheetModifier,
        header = sheetTitle,
        footer = dismiss,
        onClose = { SheetDismissed(model, hideSheet, blockSheetMetrics, clEventHandler, view) },
        closeEnabled = hasLoadedActions(socialActions),
    )
}

/**
 * Close handler: it logs the sheet-closed event only when a model had loaded, then hides the sheet
 * with no UI event. wasAction takes the metrics' closeClick value, or true when no metrics were
 * given.
 */
private fun SheetDismissed(
    playerModel: BlockSheetModel?,
    hideSheet: (wasAction: Boolean, event: PlayerUiEvent?) -> Unit,
    blockSheetMetrics: BlockSheetMetrics?,
    clEventHandler: ClEventHandler,
    view: AppView?,
) {
    if (playerModel != null) {
        clEventHandler.onClEvent(PlayerClEvent.SheetClosed(playerModel, view, AppView.blockPlayer))
    }
    hideSheet(blockSheetMetrics?.closeClick ?: true, null)
}

/**
 * Sends the block or unblock request for the player's id, plus a matching click log. The flag is
 * read at click time, so the handler picks the action shown by the latest composition. Unblock
 * logs unblockButton as its target, while block logs blockPlayer.
 */
private fun UiEventHandler.BlockConfirmed(
    playerModel: BlockSheetModel,
    clEventHandler: ClEventHandler,
    view: AppView?,
) {
    if (isBlockedPlayer) {
        onUiEvent(PlayerUiEvent.UnblockPlayer(playerId = playerModel.id))
        clEventHandler.onClEvent(
            PlayerClEvent.ActionClicked(
                playerModel,
                SocialAction.UNBLOCK,
                view,
                AppView.unblockButton,
            ),
        )
    } else {
        onUiEvent(PlayerUiEvent.BlockPlayer(playerModel.id))
        clEventHandler.onClEvent(
            PlayerClEvent.ActionClicked(
                playerModel,
                SocialAction.BLOCK,
                view,
                AppView.blockPlayer,
            ),
        )
    }
}

/**
 * Runs after the primary action succeeded. wasAction comes from primaryActionSuccess and defaults
 * to true. The ActionSheetClosed event carries the action chosen from the flag at call time, which
 * matches the one just confirmed unless the flag changed in between.
 */
private fun BlockDismissed(
    hideSheet: (wasAction: Boolean, event: PlayerUiEvent?) -> Unit,
    blockSheetMetrics: BlockSheetMetrics?,
    playerModel: BlockSheetModel,
) {
    hideSheet(
        blockSheetMetrics?.primaryActionSuccess ?: true,
        PlayerUiEvent.ActionSheetClosed(
            playerModel.id,
            if (isBlockedPlayer) {
                SocialAction.UNBLOCK
            } else {
                SocialAction.BLOCK
            },
        ),
    )
}

private fun BlockCancelled(
    blockSheetMetrics: BlockSheetMetrics?,
    hideSheet: (wasAction: Boolean, event: PlayerUiEvent?) -> Unit,
    playerModel: BlockSheetModel,
    clEventHandler: ClEventHandler,
    view: AppView?,
) {
    // When secondaryActionClick is true, the sheet hides as an action with no UI event. When it is
    // false or no metrics were given, the sheet hides as a non-action and ActionCancelled is sent
    // for the player.
    if (blockSheetMetrics?.secondaryActionClick == true) {
        hideSheet(true, null)
    } else {
        hideSheet(false, PlayerUiEvent.ActionCancelled(playerModel.id))
    }
    // The cancel click is logged in both cases, after the sheet has been asked to hide.
    clEventHandler.onClEvent(PlayerClEvent.CancelClicked(playerModel, view, AppView.blockPlayer))
}

@Composable
private fun BoxWithConstraintsScope.BlockConfirmationResponsive() {
    // The wide layout places the items side by side, and the narrow one stacks them.
    if (overBottomSheetWidthThreshold()) {
        BlockingInfoWide()
    } else {
        BlockingInfoNarrow()
    }
}

@Composable
private fun BlockingInfoWide() {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        // Each item takes weight 1f, giving equal shares: three items at a third of the row each
        // when confirming a block, or two at half each when the player is already blocked.
        Row(
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
        ) {
            (if (isBlockedPlayer) blockedInfoItems else blockInfoItems).forEach { item ->
                InfoItemWide(item, modifier = Modifier.weight(1f))
            }
        }
        Spacer(modifier = Modifier.height(18.dp))
        SheetSubtitle()
    }
}

@Composable
private fun BlockingInfoNarrow() {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        // Items are stacked at full width with 8 dp gaps, on top of each item's own vertical
        // padding.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            (if (isBlockedPlayer) blockedInfoItems else blockInfoItems).forEach { item ->
                InfoItemNarrow(item, modifier = Modifier.fillMaxWidth())
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
        SheetSubtitle()
    }
}

@Composable
private fun InfoItemWide(item: InfoItem, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(horizontal = 8.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With a null content description, screen readers do not announce the icon; only the text
        // beside it is read.
        Image(
            painter = painterResource(item.icon.medium),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.size(10.dp))
        // Centred under the icon and capped at four lines, since the column narrows as more items
        // share the row.
        HawkinsText(
            text = stringResource(id = item.text),
            typography = Token.Typography.Caption,
            align = TextAlign.Center,
            maxLines = 4,
        )
    }
}

@Composable
private fun InfoItemNarrow(item: InfoItem, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.padding(vertical = 8.dp, horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(item.icon.medium),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.size(10.dp))
        // Start-aligned beside the icon and capped at three lines, because the item spans the full
        // width.
        HawkinsText(
            text = stringResource(id = item.text),
            typography = Token.Typography.BodyStandard,
            align = TextAlign.Start,
            maxLines = 3,
        )
    }
}

@Composable
private fun SheetSubtitle() {
    // The subtitle is shown only when confirming a new block, never for a player who is already
    // blocked.
    if (isBlockedPlayer) return
    HawkinsText(
        text = stringResource(id = R.string.social_block_sheet_subtitle),
        modifier = Modifier.fillMaxWidth(),
        foreground = Token.Color.ForegroundSubtle,
        typography = Token.Typography.Caption,
        align = TextAlign.Center,
        maxLines = 2,
    )
}

/**
 * Items for a player who is already blocked: two of them, so the wide row splits into halves.
 */
private val blockedInfoItems = listOf(
    InfoItem(BlockedIcon, R.string.social_block_education_info_already_blocked),
    InfoItem(UnblockIcon, R.string.social_block_education_info_2),
)

/**
 * Items for confirming a block: three of them, with the UnblockIcon entry shared with the list
 * above.
 */
private val blockInfoItems = listOf(
    InfoItem(BlockedIcon, R.string.social_block_education_info_1),
    InfoItem(UnblockIcon, R.string.social_block_education_info_2),
    InfoItem(BlockIcon, R.string.social_block_education_info_3),
)
