package com.netflix.nfgsdk.internal.graphql.impl.request

import com.apollographql.apollo.api.ExecutionContext

/** [ExecutionContext] element carrying a metrics flag for apollo operations */
internal class MetricsContext(flag: Boolean) : ExecutionContext.Element {
    /**
     * The companion object is the key, so context[MetricsContext] returns this element.
     */
    override val key: ExecutionContext.Key<*>
        get() = Key

    @JvmField
    var enabled: Boolean = flag

    companion object Key : ExecutionContext.Key<MetricsContext>
}
