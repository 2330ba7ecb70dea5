package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NetflixTraceEventTypeTiming {
    companion object putMetric {
        /**
         * The name must match the schema's NGPAchievement exactly; putMetric() returns this one
         * shared instance.
         */
        private val achievementType = ObjectType.Builder("NGPAchievement").build()

        fun putMetric(): ObjectType = achievementType
    }
}
