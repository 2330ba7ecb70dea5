package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object AndroidWebViewPackageInfo {
    /**
     * Only the schema type name is recorded; the builder adds no interfaces here.
     */
    val type: ObjectType =
            ObjectType.Builder("NGPFriendship_CurrentPlayerFriendshipLimitError").build()

    fun type(): ObjectType = type

    object Accessor {
        fun type(): ObjectType = AndroidWebViewPackageInfo.type()
    }
}
