/*
 * Lays out a gallery section as a vertically scrolling three-column grid: a header, rows of
 * entities, then a paging footer while more pages remain. GallerySection hosts a LazyColumn filled
 * by galleryWithFooter, which emits the header and rows through galleryItems and adds the footer
 * item only when that returns Incomplete. The column's list state is also passed to
 * ScrollEndEffect.
 */
package com.netflix.depp.impl.pinot.gallery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.depp.api.Metric
import com.netflix.depp.api.RenderResult
import com.netflix.depp.api.MetricSource
import com.netflix.depp.impl.pinot.sections.container.SectionContainer
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData.GallerySectionData as Section
import com.netflix.depp.impl.c.ScrollEndEffect
import com.netflix.depp.impl.set.PageFooterProvider

/**
 * Each row holds this many cells; 7 items chunk into rows of 3, 3 and 1, and the last row gets two
 * empty cells.
 */
private const val GALLERY_COLUMNS = 3
private val GALLERY_HORIZONTAL_SPACING = 6.dp
private val GALLERY_VERTICAL_SPACING = 6.dp

@Composable
fun GallerySection(
    overlay: MetricSource,
    metric: Metric,
    section: Section
) {
    // Remembered across recompositions so the scroll position persists, and ScrollEndEffect
    // receives the same state the column scrolls with.
    val lazyListState = rememberLazyListState()
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = lazyListState
    ) {
        galleryWithFooter(
            overlay,
            metric,
            section,
        )
    }
    ScrollEndEffect(metric, section, lazyListState)
}

private fun LazyListScope.galleryWithFooter(
    overlay: MetricSource,
    metric: Metric,
    section: Section
) {
    val result = galleryItems(
        overlay = overlay,
        metric = metric,
        section = section
    )
    // The footer is appended only on Incomplete, and always after the header and every row emitted
    // above.
    if (result == RenderResult.Incomplete) {
        item {
            GalleryFooter(section = section)
        }
    }
}

@Composable
private fun GalleryFooter(
    section: Section
) {
    PageFooterProvider.get().Footer(
        section,
        Modifier,
    )
}

@Composable
private fun GalleryHeader(overlay: MetricSource, metric: Metric, section: Section) {
    // The header reuses the section container with an empty content lambda.
    SectionContainer(
        overlay,
        metric,
        section
    ) {}
}

/**
 * Every row gets the same content type, so Compose can reuse one row's composition for another
 * whatever its entity count.
 */
private fun galleryRowContentType(row: List<ServerElementEntityData>): Any = "GalleryRow"

/**
 * Items are only registered here and composed lazily later; the returned result decides whether
 * the caller appends a footer.
 */
fun LazyListScope.galleryItems(
    overlay: MetricSource,
    metric: Metric,
    section: Section
): RenderResult {

    item {
        GalleryHeader(
            overlay = overlay,
            metric = metric,
            section = section
        )
    }

    // An empty item list yields no rows, leaving just the header and possibly the footer; each row
    // holds one to three entities.
    val rows = section.allItems.chunked(GALLERY_COLUMNS)
    items(
        count = rows.size,
        contentType = { index -> galleryRowContentType(rows[index]) }) { index ->
        val row = rows[index]
        Row(
            horizontalArrangement = Arrangement.spacedBy(GALLERY_HORIZONTAL_SPACING),
            verticalAlignment = Alignment.Top
        ) {
            row.forEach { entity ->
                Box(
                    modifier = Modifier
                        .padding(bottom = GALLERY_VERTICAL_SPACING)
                        .weight(1f),
                    contentAlignment = Alignment.TopStart,
                    propagateMinConstraints = true
                ) {
                    // Each cell takes an equal weight of the row width, and
                    // propagateMinConstraints passes the Box's minimum size on to the rendered
                    // entity.
                    overlay.Render(metric, entity)
                }
            }
            // Empty cells keep the last row's items the same width as full rows
            repeat(GALLERY_COLUMNS - row.size) {
                Box(
                    modifier = Modifier
                        .padding(bottom = GALLERY_VERTICAL_SPACING)
                        .weight(1f)
                )
            }
        }
    }

    // Incomplete tells the caller to append the footer item after the rows
    return if (section.data.pinotGallerySection?.entities?.pinotEntityConnection?.pageInfo?.hasNextPage == true && !metric.isPagingDisabled) RenderResult.Incomplete else RenderResult.Complete
}
