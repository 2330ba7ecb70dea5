/*
 * Describes the GraphQL object PinotStandardBoxshotEntityTreatment as implementing six interfaces.
 * These are the four used by PinotSmallBoxshotEntityTreatment plus WebViewPresentation and
 * DeepLinkContext.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class FetchDirectionCompanion {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "PinotStandardBoxshotEntityTreatment").interfaces(listOf(WebViewPresentation.type,
        CloudSaveRequestStatus.type, PlayerIdentityResult.type, DeepLinkConfig.type,
        DeepLinkContext.type, PinotUIEntity.type)).build()
  }
}
