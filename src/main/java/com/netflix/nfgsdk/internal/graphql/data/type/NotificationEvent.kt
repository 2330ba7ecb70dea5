package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NotificationEvent {
    companion object getMetric {
        /**
         * Plain object type with no interfaces; set() returns one shared instance.
         */
        private val countdownButtonType = ObjectType.Builder("PinotCountdownHawkinsButton").build()

        fun set(): ObjectType = countdownButtonType
    }
}
