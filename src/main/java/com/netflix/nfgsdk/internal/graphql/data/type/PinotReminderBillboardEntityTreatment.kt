package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * A type descriptor only. Its interface list matches PinotMobileAppIconBillboardEntityTreatment
 * entry for entry.
 */
class PinotReminderBillboardEntityTreatment {

    companion object {
        /**
         * Created once per class load, so type returns this same instance every time.
         */
        private val objectType: ObjectType = ObjectType.Builder(
            name = "PinotReminderBillboardEntityTreatment"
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

        val type: ObjectType
            get() = objectType
    }
}
