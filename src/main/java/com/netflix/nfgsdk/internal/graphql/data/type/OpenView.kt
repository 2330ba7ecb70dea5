package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class OpenView {
    companion object putMetric {
        /**
         * The name must match PinotAddToListButton; this type declares no interfaces.
         */
        private val addToListType = ObjectType.Builder("PinotAddToListButton").build()

        fun getMetric(): ObjectType = addToListType
    }
}
