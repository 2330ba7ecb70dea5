/*
 * Renders a small tertiary chevron button and, anchored to it in a Box, a Material3 DropdownMenu
 * with one item per entry in items, each showing its string resource and icon. Whether the menu is
 * open is local state, and whether it may open comes from socialActions through the two LoadState
 * checks. A click closes the menu, logs the item's optional CL event, and then routes the item's
 * UI event.
 */
package com.netflix.games.social.ui.components.relationship.sheet

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.areActionsAllowed
import com.netflix.games.social.ui.components.bottomsheet.content.SocialBottomSheetDropdownAction
import com.netflix.games.social.ui.isDismissAllowed
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsIconButton
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.ImmutableMap

/**
 * The player card's menu of further actions. An item that leaves the card closes it through
 * [onCallbackEvent], ending the flow only when the item says so; any other item is handed to
 * [uiEventHandler] while the card stays. The menu is locked while an action runs or after one
 * has succeeded.
 */
@Composable
fun RelationshipActionsDropdown(
    playerId: String,
    socialActions: ImmutableMap<SocialAction, LoadState<Unit>>?,
    items: List<SocialBottomSheetDropdownAction>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    modifier: Modifier = Modifier,
    onCallbackEvent: (Boolean, UiEvent?) -> Unit,
) {
    // Keyed on playerId and appView, so showing another player or view starts with the menu
    // closed.
    var expanded by remember(playerId, appView) { mutableStateOf(false) }
    // Both checks must pass: a map holding any Loading entry or any Success entry disables the
    // button, while a null map, or one with only Idle and Failed entries, enables it.
    val enabled = isDismissAllowed(socialActions) && areActionsAllowed(socialActions)
    Box(modifier = modifier) {
        HawkinsIconButton(
            buttonType = HawkinsButtonType.Tertiary,
            onClick = { expanded = true },
            icon = HawkinsIcon.ChevronDown,
            contentDescription = stringResource(R.string.social_player_card_more_actions),
            size = HawkinsButtonSize.Small,
            enabled = enabled,
        )
        // If the actions lock while the menu is open, the menu hides but expanded stays true, so
        // it shows again if the lock lifts without a dismiss.
        DropdownMenu(expanded = expanded && enabled, onDismissRequest = { expanded = false }) {
            items.forEach { item ->
                DropdownMenuItem(
                    text = { HawkinsText(stringResource(item.textStringRes)) },
                    leadingIcon = { HawkinsIconImage(item.icon, contentDescription = null) },
                    onClick = {
                        expanded = false
                        item.socialsListClEventOnClicked?.let { clEventHandler.onClEvent(it) }
                        if (item.dismissBottomSheetOnClicked) {
                            // The first argument is the item's endOfFlowAfterDismiss flag, and the
                            // item's UI event goes along with it.
                            onCallbackEvent(item.endOfFlowAfterDismiss, item.socialsListUiEventOnClicked)
                        } else {
                            uiEventHandler.onUiEvent(item.socialsListUiEventOnClicked)
                        }
                    },
                )
            }
        }
    }
}
