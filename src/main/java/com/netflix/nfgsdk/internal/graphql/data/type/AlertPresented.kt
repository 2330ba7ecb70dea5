package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object AlertPresented {
    /**
     * Declares no interfaces; built once and shared through both accessors.
     */
    val type: ObjectType = ObjectType.Builder("NGPSignupRegistrationMode").build()

    fun type(): ObjectType = type

    object Accessor {
        fun type(): ObjectType = AlertPresented.type()
    }
}
