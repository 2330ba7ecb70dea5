package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object AlertClosed {
    /**
     * Field-less descriptor carrying only the schema type name; created once.
     */
    val type: ObjectType = ObjectType.Builder("NGPSignupReturningAccountMode").build()

    fun type(): ObjectType = type

    object Accessor {
        fun type(): ObjectType = AlertClosed.type()
    }
}
