package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object ActionWithStructuredTracked {
    /**
     * One immutable descriptor per process; both accessors return this same object.
     */
    val type: ObjectType = ObjectType.Builder("NGP_PlatformGame").build()

    fun type(): ObjectType = type

    object Accessor {
        fun type(): ObjectType = ActionWithStructuredTracked.type()
    }
}
