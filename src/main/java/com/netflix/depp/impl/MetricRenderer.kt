/*
 * Declares a composable renderer for server elements and exposes one MetricSection instance,
 * created on first access under synchronized lazy initialization.
 */
package com.netflix.depp.impl

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.apollographql.apollo.api.Fragment
import com.netflix.depp.api.ServerElement

interface MetricRenderer {

    @Composable
    fun <T : Fragment.Data> render(item: ServerElement<T>?, modifier: Modifier)

    companion object {
        private val lazyRenderer = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MetricSection() }

        val renderer: MetricRenderer get() = lazyRenderer.value
    }
}
