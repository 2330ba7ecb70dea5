package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NetflixUi {
    companion object getMetric {
        /**
         * The name must match NGPProgress_SaveSlotSuccess exactly; set() returns this one shared
         * instance.
         */
        private val saveSlotSuccessType = ObjectType.Builder("NGPProgress_SaveSlotSuccess").build()

        fun set(): ObjectType = saveSlotSuccessType
    }
}
