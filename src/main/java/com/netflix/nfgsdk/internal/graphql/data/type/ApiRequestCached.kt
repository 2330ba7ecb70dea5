package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object ApiRequestCached {
    /**
     * Also reached from ApiBase's union through Accessor; both paths yield this instance.
     */
    val type: ObjectType = ObjectType.Builder("NGPLinks_GenerateLinkSuccess").build()

    fun type(): ObjectType = type

    object Accessor {
        fun type(): ObjectType = ApiRequestCached.type()
    }
}
