package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object AppStateChanged {
    /**
     * Built with this object on first access, then reused unchanged.
     */
    val type: ObjectType =
            ObjectType.Builder("NGPPlayer_ProfileIconUnavailableError").build()

    fun type(): ObjectType = type

    object Accessor {
        fun type(): ObjectType = AppStateChanged.type()
    }
}
