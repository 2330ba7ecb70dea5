/*
 * Builds the Apollo object type descriptor for PinotPrelaunchBillboardEntityTreatment, which
 * implements the eight schema interfaces listed in the builder call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotPrelaunchBillboardEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotPrelaunchBillboardEntityTreatment").interfaces(listOf(WebViewPresentation.type, ErrorType.type,
        CloudSaveRequestStatus.type, GamePlayerList.type, PlayerIdentityResult.type, DeepLinkConfig.type, DeepLinkContext.type, PinotUnifiedEntityContainer.type)).build()
  }
}
