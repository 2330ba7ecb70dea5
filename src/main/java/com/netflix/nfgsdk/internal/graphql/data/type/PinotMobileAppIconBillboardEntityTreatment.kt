package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Schema descriptor for this GraphQL object type. It holds no data and is only read through the
 * companion's type.
 */
class PinotMobileAppIconBillboardEntityTreatment {

    companion object {
        /**
         * Built once when the companion loads. The listed entries are the interfaces this object
         * type implements.
         */
        private val objectType: ObjectType = ObjectType.Builder(
            name = "PinotMobileAppIconBillboardEntityTreatment"
        )
                .interfaces(
                        listOf(
                                ErrorType.getMetric.getMetric(),
                                CloudSaveRequestStatus.diff.diff(),
                                GamePlayerList.diff.getMetric(),
                                PlayerIdentityResult.set.set(),
                                DeepLinkConfig.diff.set(),
                                DeepLinkContext.CompositeMetrics.set(),
                                isPlayingSameGame.putMetric.getMetric()
                        )
                )
                .build()

        /**
         * Returns the same instance on every read.
         */
        val type: ObjectType
            get() = objectType
    }
}
