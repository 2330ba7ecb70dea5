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
                    WebViewPresentation.availabilityEvidenceContainerType,
                    CloudSaveRequestStatus.type(),
                    GamePlayerList.type,
                    PlayerIdentityResult.type(),
                    DeepLinkConfig.interfaceType,
                    DeepLinkContext.interfaceType,
                    PinotUnifiedEntityContainer.type,
                )
            )
            .build()

        fun set(): ObjectType = notificationSourceType
    }
}
