/*
 * Renders social player sections as one lazy column: an optional add-friends row, then a spacer
 * and player rows for each non-empty section, then a closing gap. SocialPlayersList first chooses
 * between the empty state and the list, and keeps each relation's expanded flag in a snapshot map
 * that survives recomposition. It passes that map and the handlers to addItems, which builds the
 * items. Each row's selection callback logs a PlayerEvent whose position is counted across all
 * shown sections. Each toggle callback flips that relation's flag, which recomposes the list.
 */
package com.netflix.games.social.ui.components.players

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.toMutableStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.ActionState
import com.netflix.games.social.ui.components.players.section.SocialSection
import com.netflix.games.social.ui.logging.events.PlayerEvent
import com.netflix.games.social.ui.models.Selection
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap

@Composable
fun SocialPlayersList(
    list: List<PlayerSection>,
    friendsBeingSent: Map<String, ImmutableMap<SocialAction, ActionState<Unit>>>,
    eventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    view: AppView,
    hasSuggested: Boolean,
    modifier: Modifier = Modifier,
    emptySection: (@Composable (Modifier) -> Unit)? = null,
    state: LazyListState = rememberLazyListState(),
    topPadding: Dp = 0.dp,
    bottomPadding: Dp = 0.dp,
    addFriendsRow: (@Composable () -> Unit)? = null,
) {
    // The empty state replaces the list only when there are sections and all of them are empty.
    if (list.all { it.players().isEmpty() } && list.isNotEmpty() && emptySection != null) {
        // The empty state gets a fresh Modifier, not the caller's modifier.
        emptySection(Modifier)
        return
    }
    // Every section starts expanded.
    val expandCollapse = remember { list.map { it.relation to true }.toMutableStateMap() }
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = state,
        contentPadding = PaddingValues(top = topPadding, bottom = bottomPadding)
    ) {
        // The LazyColumn's receiver is passed as scope so the helper can add items outside the
        // builder lambda.
        addItems(
            addFriendsRow,
            list,
            hasSuggested,
            expandCollapse,
            friendsBeingSent,
            eventHandler,
            clEventHandler,
            view,
            state,
            this
        )
    }
}

private fun addItems(
    addFriendsRow: (@Composable () -> Unit)?,
    list: List<PlayerSection>,
    hasSuggested: Boolean,
    expandCollapse: SnapshotStateMap<PlayerRelation, Boolean>,
    friendsBeingSent: Map<String, ImmutableMap<SocialAction, ActionState<Unit>>>,
    eventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    view: AppView,
    state: LazyListState,
    scope: LazyListScope
) {
    if (addFriendsRow != null) {
        // A constant key keeps this row's identity stable when sections change.
        scope.item(
            key = "SocialPlayersList - Add friends",
            contentType = "Add friends type"
        ) {
            SocialSection(hasSuggested) { addFriendsRow() }
        }
    }
    // Empty sections are dropped here, so neither their spacer nor their rows are added, and later
    // indexes skip them.
    val filtered = list.filter { it.players().isNotEmpty() }
    // Position of each section's first player among the players of all shown sections.
    val indexOffsets = buildMap {
        var running = 0
        // Example: shown sections with 3 and 2 players give offsets {0: 0, 1: 3}.
        filtered.forEachIndexed { idx, section ->
            put(idx, running)
            running += section.players().size
        }
    }
    filtered.forEachIndexed { idx, section ->
        scope.item(
            key = "SocialPlayersList - Section spacer: ${section.relation}",
            contentType = "Spacer"
        ) {
            // idx counts only shown sections, so the first non-empty section gets no top gap even
            // when earlier sections were empty.
            SectionSpacer(idx)
        }
        // Reads the snapshot map, so toggling a section re-runs this builder with the new flag.
        val isExpanded = expandCollapse[section.relation] ?: true
        scope.addPlayerRow(
            section,
            friendsBeingSent,
            eventHandler,
            clEventHandler,
            view,
            state,
            { selection, index -> indexOffsets.onSelected(idx, clEventHandler, view, section, selection, index) },
            hasSuggested,
            { expandCollapse.toggleVisibility(section, it) },
            Modifier,
            isExpanded
        )
    }
    // This keyless item closes the list with a 20 dp gap after the last section.
    scope.item {
        Spacer(modifier = Modifier.height(20.dp))
    }
}

@Composable
private fun LazyItemScope.SectionSpacer(index: Int) {
    Spacer(
        modifier = Modifier.size(
            size = if (index == 0) 0.dp else 20.dp,
        ),
    )
}

private fun Map<Int, Int>.onSelected(
    sectionIdx: Int,
    clEventHandler: ClEventHandler,
    view: AppView,
    section: PlayerSection,
    selection: Selection,
    index: Int
) {
    // A missing section index falls back to an offset of 0.
    val indexOffset = this[sectionIdx] ?: 0
    clEventHandler.onClEvent(PlayerEvent.Selected(selection, view, section.relation, indexOffset + index))
}

private fun SnapshotStateMap<PlayerRelation, Boolean>.toggleVisibility(
    section: PlayerSection,
    relation: PlayerRelation,
) {
    // An absent entry counts as expanded, so the first toggle collapses the section.
    this[section.relation] = !(this[section.relation] ?: true)
}
