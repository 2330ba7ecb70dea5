package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AB_PinotMultiTitleBillboardEntityTreatment {
  companion object {
    /**
     * Eight interfaces, including both of PinotMessagingHeroEntityTreatment's; building it
     * initializes every listed companion.
     */
    val type: ObjectType = ObjectType.Builder("AB_PinotMultiTitleBillboardEntityTreatment").interfaces(listOf(WebViewPresentation.type, ErrorType.type, CloudSaveRequestStatus.type, GamePlayerList.type, PlayerIdentityResult.type, DeepLinkConfig.type, DeepLinkContext.type, PinotUIEntity.type)).build()
  }
}
