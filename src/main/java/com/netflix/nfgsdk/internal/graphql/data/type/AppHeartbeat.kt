package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object AppHeartbeat {
    /**
     * Holds just the type name; callers get the same shared instance.
     */
    val type: ObjectType =
            ObjectType.Builder("NGPFriendship_RemoveFriendError").build()

    fun type(): ObjectType = type

    object Accessor {
        fun type(): ObjectType = AppHeartbeat.type()
    }
}
