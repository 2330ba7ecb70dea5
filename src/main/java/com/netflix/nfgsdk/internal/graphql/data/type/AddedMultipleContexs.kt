package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object AddedMultipleContexs {
    /**
     * Declares the two interfaces this object type implements; referencing them initializes their
     * holders.
     */
    private val type: ObjectType =
            ObjectType.Builder("NGPFriendship_ReceivedInvitation").interfaces(listOf(Log.putMetric.CompositeMetrics(), WebViewGameplayEvent.set.set())).build()

    fun type(): ObjectType = type

    object Accessor {
        fun type(): ObjectType = AddedMultipleContexs.type()
    }
}
