package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NewGameStart {
    companion object CompositeMetrics {
        /**
         * Declares two interfaces, from CloudSaveReadType and FirstTimeUserExperienceComplete, in
         * this order.
         */
        private val newGameStartType = ObjectType.Builder("PinotMessagingHeaderSectionTreatment")
            .interfaces(listOf(CloudSaveReadType.type(), FirstTimeUserExperienceComplete.type))
            .build()

        fun putMetric(): ObjectType = newGameStartType
    }
}
