/*
 * Draws chip tabs tied to a pager: each chip is selected when the pager's current page equals its
 * index, and clicking it launches an animated scroll to that page.
 */
package com.netflix.games.social.ui.components.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.listitem.BorderStyle
import com.netflix.hawkins.consumer.component.chip.HawkinsChip

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Row of equally weighted tabs, one per label; the tab of the current page is selected
 * and clicking a tab scrolls the pager to its page.
 */
@Composable
fun PagerTabRow(
    state: PagerState,
    list: List<String>,
    modifier: Modifier = Modifier,
) {
    // Remembered so every click reuses one scope, which is cancelled along with any running scroll
    // when the row leaves composition.
    val scope = rememberCoroutineScope()
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // A label's index is used as its page number, so labels must be listed in page order.
        list.forEachIndexed { index, it ->
            HawkinsChip(
                modifier = Modifier.weight(1f),
                onClick = { scrollToPage(scope, state, index) },
                text = it,
                style = BorderStyle.Border,
                selected = state.currentPage == index,
            )
        }
    }
}

/**
 * Click handlers cannot suspend, so the animation runs in a coroutine launched on the given scope.
 */
private fun scrollToPage(
    scope: CoroutineScope,
    state: PagerState,
    index: Int,
) {
    scope.launch {
        state.animateScrollToPage(index)
    }
}
