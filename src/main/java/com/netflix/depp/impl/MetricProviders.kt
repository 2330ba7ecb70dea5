/*
 * Builds handler registries that pick a shared handler by the concrete type of an element's item.
 * createMetrics wraps an anonymous resolver in ResolvingHandlerRegistry. The resolver checks
 * element.itemOrNull() and returns the matching handler, or null for any other item type. Each
 * handler is created on first use and shared by every registry built here.
 */
package com.netflix.depp.impl

import com.apollographql.apollo.api.Fragment
import com.netflix.depp.api.HandlerRegistry
import com.netflix.depp.api.ServerElement
import com.netflix.depp.api.ServerElementHandler
import com.netflix.depp.api.ServerElementHandlerResolver
import com.netflix.depp.impl.pinot.noconnection.NoConnectionHandler
import com.netflix.depp.impl.pinot.timeout.TimeoutHandler
import com.netflix.depp.impl.pinot.validator.ValidatorHandler
import com.netflix.nfgsdk.internal.graphql.data.fragment.NoConnectionError
import com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError
import com.netflix.nfgsdk.internal.graphql.data.fragment.Validator

object MetricProviders {
    /**
     * Default lazy is synchronized, so each handler is constructed once even under concurrent
     * first access.
     */
    private val noConnectionHandlerLazy = lazy { NoConnectionHandler() }
    private val validatorLazy = lazy { ValidatorHandler() }
    private val bindingLazy = lazy { TimeoutHandler() }

    val noConnectionHandler: NoConnectionHandler get() = noConnectionHandlerLazy.value
    val validator: ValidatorHandler get() = validatorLazy.value
    val binding: TimeoutHandler get() = bindingLazy.value

    @JvmStatic
    fun createMetrics(): HandlerRegistry {
        return ResolvingHandlerRegistry(object : ServerElementHandlerResolver {
            // The casts are unchecked because of type erasure, so nothing verifies that the
            // handler fits T and U at runtime.
            @Suppress("UNCHECKED_CAST")
            override fun <T : Fragment.Data, U : ServerElement<T>> resolve(element: ServerElement<T>): ServerElementHandler<T, U>? {
                // A null item matches no is-check and so falls to else.
                return when (element.itemOrNull()) {
                    is NoConnectionError -> noConnectionHandler as ServerElementHandler<T, U>
                    is Validator -> validator as ServerElementHandler<T, U>
                    is TimeoutError -> binding as ServerElementHandler<T, U>
                    else -> null
                }
            }
        })
    }
}
