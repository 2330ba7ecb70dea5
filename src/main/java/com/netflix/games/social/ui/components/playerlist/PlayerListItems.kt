/*
 * Builds the lazy-list entries for one player section: an optional header item, then one item for
 * each player entry when the section is expanded. Each player item picks a row composable by its
 * PlayerListItem subtype and animates its placement. Each item also reports an impression through
 * onMetric with the player and its index in the section. Per-player action state is looked up in
 * screenMetrics by player id. Header and item keys must stay unique across the whole list.
 */
package com.netflix.games.social.ui.components.playerlist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.ActionState
import com.netflix.games.social.ui.components.playerlist.extended.ExtendedPlayerRow
import com.netflix.games.social.ui.components.playerlist.rows.BasicPlayerRow
import com.netflix.games.social.ui.components.playerlist.rows.ListRowContainer
import com.netflix.games.social.ui.components.playerlist.rows.PrimaryPlayerRow
import com.netflix.games.social.ui.components.playerlist.secondary.SecondaryPlayerRow
import com.netflix.games.social.ui.models.PlayerListItem
import com.netflix.games.social.ui.models.PlayerModel
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.impression
import kotlinx.collections.immutable.ImmutableMap

/**
 * hasHeader is forwarded to every ListRowContainer, both header and rows; showAllMetrics decides
 * whether the rows are emitted and is also handed to the header.
 */
fun LazyListScope.metricsRowItems(
    titleRow: MetricsRow,
    screenMetrics: Map<String, ImmutableMap<SocialAction, ActionState<Unit>>>,
    uiHandler: UiEventHandler,
    clHandler: ClEventHandler,
    parentAppView: AppView,
    listState: LazyListState,
    onMetric: (PlayerModel, Int) -> Unit,
    hasHeader: Boolean,
    onDiffsDisplayed: ((PlayerSection) -> Unit)?,
    modifier: Modifier,
    showAllMetrics: Boolean,
) {
    // No header item is added when headerRes() returns null, but the rows below may still appear.
    // The key is built from the section, so two rows sharing a section in one list would collide.
    titleRow.headerRes()?.let { headerRes ->
        item(
            contentType = "header row",
            key = "header: " + titleRow.section(),
        ) {
            // The header action is only offered when the row is not always expanded
            val onClick = if (titleRow.alwaysExpanded()) null else remember(onDiffsDisplayed, titleRow) {
                {
                    // Sends the section back so the caller can react, for example by toggling
                    // expansion; if onDiffsDisplayed is null the click does nothing.
                    onDiffsDisplayed?.invoke(titleRow.section())
                    // The safe call yields Unit?, so this explicit Unit types the lambda as () ->
                    // Unit for the onClick slot.
                    Unit
                }
            }
            ListRowContainer(hasHeader) {
                // animateItem comes from the lazy item scope, so the header animates when items
                // around it are inserted or removed.
                val calculatedModifier = modifier.animateItem()
                SectionHeader(
                    stringResource(headerRes),
                    calculatedModifier,
                    onClick,
                    showAllMetrics,
                )
            }
        }
    }
    // Rows appear when either flag is true. With alwaysExpanded false and showAllMetrics false,
    // only a clickable header is emitted. With alwaysExpanded true, rows always show and the
    // header gets a null onClick.
    if (showAllMetrics || titleRow.alwaysExpanded()) {
        val metricsList = titleRow.items()
        // Every row in a section shares one contentType whatever its subtype, while keys come from
        // item.key() and must not repeat.
        itemsIndexed(
            key = { _, item -> item.key() },
            items = metricsList,
            contentType = { index, item -> "player row " + titleRow.section() },
        ) { index, item ->
            when (item) {
                is PlayerListItem.Primary -> ListRowContainer(hasHeader) {
                    val itemModifier = modifier.animateItem()
                    // The key identifies this row to the impression modifier; the callback below
                    // ignores the string it is given.
                    val itemKey = item.key()
                    // Reports the player and its position once the row has been seen
                    val onImpression = remember(onMetric, item, index) {
                        { _: String -> onMetric(item.player(), index) }
                    }
                    // A player id missing from screenMetrics passes null as the row's action
                    // state.
                    PrimaryPlayerRow(
                        item.player(),
                        screenMetrics[item.player().id()],
                        uiHandler,
                        clHandler,
                        parentAppView,
                        itemModifier.impression(itemKey, listState, onImpression),
                    )
                }
                is PlayerListItem.Basic -> ListRowContainer(hasHeader) {
                    val itemModifier = modifier.animateItem()
                    val itemKey = item.key()
                    // Keying remember on index rebuilds the callback when the row moves, so an
                    // entry shifted from index 2 to 0 then reports 0.
                    val onImpression = remember(onMetric, item, index) {
                        { _: String -> onMetric(item.player(), index) }
                    }
                    // Basic rows get only the player and uiHandler, with no action state,
                    // click-log handler or parent view.
                    BasicPlayerRow(
                        item.player(),
                        uiHandler,
                        itemModifier.impression(itemKey, listState, onImpression),
                    )
                }
                is PlayerListItem.Secondary -> ListRowContainer(hasHeader) {
                    val itemModifier = modifier.animateItem()
                    val itemKey = item.key()
                    val onImpression = remember(onMetric, item, index) {
                        { _: String -> onMetric(item.player(), index) }
                    }
                    // Same inputs as the primary row: action state from screenMetrics by player
                    // id, plus both handlers and the parent view.
                    SecondaryPlayerRow(
                        item.player(),
                        screenMetrics[item.player().id()],
                        uiHandler,
                        clHandler,
                        parentAppView,
                        itemModifier.impression(itemKey, listState, onImpression),
                    )
                }
                is PlayerListItem.Extended -> ListRowContainer(hasHeader) {
                    val itemModifier = modifier.animateItem()
                    val itemKey = item.key()
                    val onImpression = remember(onMetric, item, index) {
                        { _: String -> onMetric(item.player(), index) }
                    }
                    // Extended rows take the same inputs as primary and secondary rows; only the
                    // composable differs.
                    ExtendedPlayerRow(
                        item.player(),
                        screenMetrics[item.player().id()],
                        uiHandler,
                        clHandler,
                        parentAppView,
                        itemModifier.impression(itemKey, listState, onImpression),
                    )
                }
            }
        }
    }
}
