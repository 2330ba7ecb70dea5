/*
 * Lays out a server-driven page as a vertical lazy list. Each section of a
 * ServerElementPageData.PageData is handed to the ElementRenderer, and a footer item from
 * PageFooterProvider is added whenever rendering reports the page as incomplete. Content and
 * Render each host their own LazyColumn, and Render also applies padding supplied by the caller.
 * renderItems writes the same sections into a list scope owned by a caller. Both composables
 * remember a LazyListState and pass it to the renderer's ListStateEffect after the list.
 */
package com.netflix.depp.impl.pinot.page

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.netflix.depp.api.ElementData
import com.netflix.depp.api.ElementRenderer
import com.netflix.depp.api.PageRenderer
import com.netflix.depp.api.RenderContext
import com.netflix.depp.api.RenderResult
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.set.PageFooterProvider

class ColumnPageRenderer : PageRenderer {

  @Composable
  override fun Content(renderer: ElementRenderer, metric: RenderContext, data: ElementData, modifier: Modifier) {
    // The data must be a ServerElementPageData; any other ElementData makes this cast throw a
    // ClassCastException.
    DefaultContent(renderer, metric, data as ServerElementPageData, modifier)
  }

  @Composable
  fun Render(
    renderer: ElementRenderer,
    metric: RenderContext,
    data: ServerElementPageData,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier,
  ) {
    val lazyListState = rememberLazyListState()
    LazyColumn(
      modifier = modifier.fillMaxWidth(),
      contentPadding = contentPadding,
      state = lazyListState,
    ) {
      // The footer becomes the last item only when the result is Incomplete, for example while
      // more pages exist; a Complete page gets no footer.
      if (renderSections(renderer, metric, data, this, Modifier) == RenderResult.Incomplete) {
        item {
          PageFooterProvider.get().Footer(data, Modifier)
        }
      }
    }

    // Called after the LazyColumn with the same state object, so the renderer works with this
    // list's scroll position.
    renderer.ListStateEffect(metric, data, lazyListState)
  }

  @Composable
  private fun DefaultContent(renderer: ElementRenderer, metric: RenderContext, data: ServerElementPageData, modifier: Modifier) {
    val lazyListState = rememberLazyListState()
    LazyColumn(
      modifier = modifier.fillMaxWidth(),
      state = lazyListState,
    ) {
      if (renderSections(renderer, metric, data, this, Modifier) == RenderResult.Incomplete) {
        item {
          PageFooterProvider.get().Footer(data, Modifier)
        }
      }
    }

    renderer.ListStateEffect(metric, data, lazyListState)
  }

  override fun renderItems(
    renderer: ElementRenderer,
    metric: RenderContext,
    data: ElementData,
    scope: LazyListScope,
    modifier: Modifier,
  ): RenderResult = renderSections(renderer, metric, data as ServerElementPageData, scope, modifier)

  // Renders the sections into the list until one of them is incomplete, then tells whether a footer item should follow.
  private fun renderSections(
    renderer: ElementRenderer,
    metric: RenderContext,
    data: ServerElementPageData,
    scope: LazyListScope,
    modifier: Modifier,
  ): RenderResult {
    return when (data) {
      is ServerElementPageData.PageData -> {
        // any stops at the first Incomplete. With three sections where the second is incomplete,
        // the third is never rendered.
        val hasIncompleteSection: Boolean = data.sections.any {
          renderer.renderSection(metric, scope, it) == RenderResult.Incomplete
        }

        if (hasIncompleteSection) return RenderResult.Incomplete

        val entities = data.data.sections?.pageInfo
        if (entities?.hasNextPage == true) {
          // A null hasNextPage counts as no further page. With a next page and paging enabled the
          // result is Incomplete, but with paging disabled it falls through to Complete.
          if (!metric.isPagingDisabled) return RenderResult.Incomplete
        }
        RenderResult.Complete
      }
    }
  }
}
