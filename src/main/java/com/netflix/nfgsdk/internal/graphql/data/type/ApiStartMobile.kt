package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object ApiStartMobile {
    /**
     * Descriptor is evaluated once at object initialization and never rebuilt.
     */
    val type: ObjectType =
            ObjectType.Builder("NGPPlayer_GuestPlayerIsRegisteredMember").build()

    fun type(): ObjectType = type

    object Accessor {
        fun type(): ObjectType = ApiStartMobile.type()
    }
}
