/*
 * Dispatches Compose rendering of GraphQL fragment holders by looking up a route in the registry
 * for each holder and handing this router to that route. When no route exists, a single fragment
 * goes to the pinot renderer, and a list gets one lazy item. A null holder renders nothing and
 * adds no items. The overload of renderMetric that takes a LazyListState never consults the
 * registry.
 */
package com.netflix.depp.impl

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.apollographql.apollo.api.Fragment
import com.netflix.depp.api.FragmentContext
import com.netflix.depp.api.FragmentHolder
import com.netflix.depp.api.FragmentRouteRegistry
import com.netflix.depp.api.FragmentRouter
import com.netflix.depp.api.LazyItemsResult
import com.netflix.depp.impl.list.renderFragmentList
import com.netflix.depp.impl.pinot.renderPinotFragment

/**
 * Renders fragments through the route registered for them in a [FragmentRouteRegistry],
 * falling back to the generic pinot renderer when no route is registered.
 */
class CompositeFragmentRouter(private val registry: FragmentRouteRegistry) : FragmentRouter {

    @Composable
    override fun <T : Fragment.Data> renderFragment(
        context: FragmentContext,
        holder: FragmentHolder<T>?,
        modifier: Modifier
    ) {
        holder ?: return
        val router = registry.routeFor(holder)
        // The pinot fallback runs when routeFor yields null.
        return router?.render(this, context, holder, modifier)
            ?: renderPinotFragment(context, holder.fragment())
    }

    @Composable
    override fun <T : Fragment.Data> renderMetric(context: FragmentContext, holder: FragmentHolder<T>?) {
        // Passes the bare Modifier companion, so metric callers cannot supply layout modifiers.
        renderFragment(context, holder, Modifier)
    }

    override fun <T : Fragment.Data> addItems(
        context: FragmentContext,
        scope: LazyListScope,
        holder: FragmentHolder<T>?
    ): LazyItemsResult {
        holder ?: return LazyItemsResult.Default

        val route = registry.routeFor(holder)
        // A registered route adds its own items and supplies the result returned here.
        route?.let { return it.addItems(this, context, holder, scope, Modifier) }

        // No registered route: show the fragment as a single pinot item
        scope.item(contentType = "PinotFragmentRouter") { renderMetric(context, holder) }

        // The single pinot item still reports the default result.
        return LazyItemsResult.Default
    }

    @Composable
    override fun <T : Fragment.Data> renderMetric(
        context: FragmentContext,
        holder: FragmentHolder<T>,
        state: LazyListState
    ) {
        renderFragmentList(context, holder, state)
    }
}
