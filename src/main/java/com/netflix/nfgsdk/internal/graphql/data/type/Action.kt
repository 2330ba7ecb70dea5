package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object Action {
    /**
     * Built once at object initialization; every type() call shares this instance.
     */
    val type: ObjectType = ObjectType.Builder("NGPWebViewConfig").build()

    fun type(): ObjectType = type

    object Accessor {
        fun type(): ObjectType = Action.type()
    }
}
