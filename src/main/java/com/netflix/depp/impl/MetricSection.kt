/*
 * Renders a server element in Compose by branching on its page, section or entity subtype and
 * recursing into children. A page renders only its last child. The plain, list, group and
 * single-item sections show a placeholder. A composite section repeats its last child across a
 * padded, scrolling row. A null item or an unmatched type draws nothing.
 */
package com.netflix.depp.impl

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.apollographql.apollo.api.Fragment
import com.netflix.depp.api.ServerElement
import com.netflix.depp.impl.entity.EntityItem
import com.netflix.depp.impl.entity.EntityListItem
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

internal class MetricSection : MetricRenderer {
    @Composable
    override fun <T : Fragment.Data> render(item: ServerElement<T>?, modifier: Modifier) {
        when (item) {
            is ServerElementPageData -> {
                // An empty page passes null to render, which then draws nothing.
                when (item) {
                    is ServerElementPageData.PageData -> render(item.items().lastOrNull(), modifier)
                }
            }
            is ServerElementSectionData -> {
                // An empty composite section draws nothing, because lastOrNull yields null and let
                // is skipped.
                when (item) {
                    is ServerElementSectionData.SectionData,
                    is ServerElementSectionData.ListSectionData,
                    is ServerElementSectionData.GroupSectionData,
                    is ServerElementSectionData.SingleItemSectionData -> SectionPlaceholder()
                    is ServerElementSectionData.CompositeSectionData -> item.items().lastOrNull()?.let {
                        // MetricRow extends ColumnScope, so it has to be called inside this
                        // column's content. The caller's modifier goes to each repeated entity,
                        // not to the column.
                        MetricColumn(Modifier.padding(start = 12.dp)) {
                            MetricRow(it, modifier)
                        }
                    }
                }
            }
            is ServerElementEntityData -> {
                // Entity views receive only the modifier, never the element, and composite
                // entities reuse the list view.
                when (item) {
                    is ServerElementEntityData.EntityData -> EntityItem(modifier)
                    is ServerElementEntityData.ListEntityData -> EntityListItem(modifier)
                    is ServerElementEntityData.CompositeEntityData -> EntityListItem(modifier)
                }
            }
        }
    }

    // Repeats the same entity across a horizontally scrolling row.
    @Composable
    private fun ColumnScope.MetricRow(item: ServerElementEntityData, modifier: Modifier) {
        // rememberScrollState keeps the scroll offset across recompositions.
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The row starts with a 12dp gap, then holds six copies separated by 8dp gaps. It has
            // no trailing spacer.
            Spacer(modifier = Modifier.size(12.dp))
            // Each call re-enters render and resolves through the ServerElementEntityData branch.
            render(item, modifier)
            Spacer(modifier = Modifier.size(8.dp))
            render(item, modifier)
            Spacer(modifier = Modifier.size(8.dp))
            render(item, modifier)
            Spacer(modifier = Modifier.size(8.dp))
            render(item, modifier)
            Spacer(modifier = Modifier.size(8.dp))
            render(item, modifier)
            Spacer(modifier = Modifier.size(8.dp))
            render(item, modifier)
        }
    }
}
