/*
 * Holds Apollo metadata for the schema object PinotMobileAppIconBillboardEntityTreatment and the
 * seven interfaces it implements, from ErrorType through PinotUnifiedEntityContainer.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotMobileAppIconBillboardEntityTreatment {
  companion object {
    /**
     * Evaluated once, on first access to the companion, which in turn touches each listed
     * interface's companion to read its type.
     */
    val type: ObjectType = ObjectType.Builder(
            name = "PinotMobileAppIconBillboardEntityTreatment"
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
