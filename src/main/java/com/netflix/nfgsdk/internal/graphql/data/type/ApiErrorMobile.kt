package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object ApiErrorMobile {
    /**
     * Immutable name-only descriptor, built once and returned by both accessors.
     */
    val type: ObjectType = ObjectType.Builder("NGPPlayer_GuestPlayerNotFound").build()

    fun type(): ObjectType = type

    object Accessor {
        fun type(): ObjectType = ApiErrorMobile.type()
    }
}
