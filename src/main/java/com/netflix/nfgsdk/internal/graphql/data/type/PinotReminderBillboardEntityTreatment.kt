/*
 * Holds Apollo metadata for the schema object PinotReminderBillboardEntityTreatment; its seven
 * interfaces, in the same order, match those of PinotMobileAppIconBillboardEntityTreatment.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotReminderBillboardEntityTreatment {
  companion object {
    /**
     * Each .type read here comes from another class's companion, so this value is built only after
     * those companions are initialised.
     */
    val type: ObjectType = ObjectType.Builder(
            name = "PinotReminderBillboardEntityTreatment"
        )
                .interfaces(
                        listOf(
                                ErrorType.type,
                                CloudSaveRequestStatus.type,
                                GamePlayerList.type,
                                PlayerIdentityResult.type,
                                DeepLinkConfig.type,
                                DeepLinkContext.type,
                                PinotUnifiedEntityContainer.type
                        )
                )
                .build()
  }
}
