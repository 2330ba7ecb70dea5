package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object ApiEndMobile {
    /**
     * Created on first access to this object, then reused for every call.
     */
    val type: ObjectType = ObjectType.Builder("NGPPlayer_ProfileIcon").build()

    fun type(): ObjectType = type

    object Accessor {
        fun type(): ObjectType = ApiEndMobile.type()
    }
}
