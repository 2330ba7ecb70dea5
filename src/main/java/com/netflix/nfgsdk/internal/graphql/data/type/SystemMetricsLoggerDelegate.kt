/*
 * Describes a GraphQL object type that implements four interfaces, so a fragment on
 * PlayerIdentityResult, DeepLinkConfig, DeepLinkContext or PinotUnifiedEntityContainer can match
 * it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SystemMetricsLoggerDelegate {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "AB74215_PinotEpisodicThematicEntityTreatment"
    )
        .interfaces(listOf(PlayerIdentityResult.type, DeepLinkConfig.type,
            DeepLinkContext.type, PinotUnifiedEntityContainer.type))
        .build()
  }
}
