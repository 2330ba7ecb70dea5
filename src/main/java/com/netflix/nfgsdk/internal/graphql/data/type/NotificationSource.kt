/*
 * Builds once the object type PinotBoxshotWithReminderEntityTreatment, declaring seven interfaces
 * taken from other companions' type fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NotificationSource {
  companion object {
    /**
     * The first read of this type loads each listed companion, in list order.
     */
    val type: ObjectType = ObjectType.Builder("PinotBoxshotWithReminderEntityTreatment")
            .interfaces(
                listOf(
                    WebViewPresentation.type,
                    CloudSaveRequestStatus.type,
                    GamePlayerList.type,
                    PlayerIdentityResult.type,
                    DeepLinkConfig.type,
                    DeepLinkContext.type,
                    PinotUnifiedEntityContainer.type,
                )
            )
            .build()
  }
}
