package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object AlertClosed {
    /**
     * Field-less descriptor carrying only the schema type name; created once.
     */
    private val type: ObjectType = ObjectType.Builder("NGPSignupReturningAccountMode").build()

    fun type(): ObjectType = type

    object Accessor {
        fun type(): ObjectType = AlertClosed.type()
    }
}
