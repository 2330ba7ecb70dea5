package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SelectProfileCommand {
    companion object {
        /**
         * Implements five interfaces; each entry is read once, when this companion is first
         * initialised.
         */
        private val pinotAppIconEntityTreatment: ObjectType = ObjectType.Builder("PinotAppIconEntityTreatment")
            .interfaces(listOf(CloudSaveRequestStatus.diff.diff(), PlayerIdentityResult.set.set(), DeepLinkConfig.diff.set(),
                DeepLinkContext.CompositeMetrics.set(), isPlayingSameGame.putMetric.getMetric()))
            .build()

        fun type(): ObjectType = pinotAppIconEntityTreatment
    }
}
