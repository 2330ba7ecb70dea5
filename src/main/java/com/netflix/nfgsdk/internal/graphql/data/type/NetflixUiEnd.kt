package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NetflixUiEnd {
    companion object getMetric {
        /**
         * This type has no interfaces; putMetric() returns the same instance on every call.
         */
        private val slotType = ObjectType.Builder("NGPProgress_Slot").build()

        fun putMetric(): ObjectType = slotType
    }
}
