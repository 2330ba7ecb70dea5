package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object AddedMultipleContexs {
    /**
     * Declares the two interfaces this object type implements; referencing them initializes their
     * holders.
     */
    val type: ObjectType =
            ObjectType.Builder("NGPFriendship_ReceivedInvitation").interfaces(listOf(Log.type, WebViewGameplayEvent.notificationAwareNodeType)).build()

    fun type(): ObjectType = type

    object Accessor {
        fun type(): ObjectType = AddedMultipleContexs.type()
    }
}
