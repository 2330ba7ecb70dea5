package com.netflix.depp.api

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.apollographql.apollo.api.Fragment

interface EntityRenderer<U : Fragment.Data, T : UiElement<U>> {
    /**
     * @param context the [RenderContext]
     * @param element the [UiElement] to render
     * @param modifier the [Modifier]
     */
    @Composable
    fun renderContent(
        event: RenderSource,
        context: RenderContext,
        element: T,
        modifier: Modifier
    )

    fun renderItem(
        event: RenderSource,
        context: RenderContext,
        element: T,
        scope: LazyListScope,
        modifier: Modifier
    ): MetricResult {
        with(scope) {
            // The element itself is the key, so two equal elements in one list make Compose throw
            // a duplicate-key error.
            item(
                key = element,
                contentType = element::class.simpleName
            ) {
                // Runs when the item is composed, not during renderItem.
                renderContent(event, context, element, modifier)
            }
        }

        return MetricResult.Applied
    }
}
