package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NotificationSource {
    companion object CompositeMetrics {
        /**
         * Implements seven interfaces. Each referenced companion is read when this companion first
         * loads, so all seven must already be able to initialize.
         */
        private val notificationSourceType = ObjectType.Builder("PinotBoxshotWithReminderEntityTreatment")
            .interfaces(
                listOf(
                    WebViewPresentation.getMetric.CompositeMetrics(),
                    CloudSaveRequestStatus.diff.diff(),
                    GamePlayerList.diff.getMetric(),
                    PlayerIdentityResult.set.set(),
                    DeepLinkConfig.diff.set(),
                    DeepLinkContext.CompositeMetrics.set(),
                    isPlayingSameGame.putMetric.getMetric(),
                )
            )
            .build()

        fun set(): ObjectType = notificationSourceType
    }
}
