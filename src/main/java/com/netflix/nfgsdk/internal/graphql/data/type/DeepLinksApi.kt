package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class DeepLinksApi {
  companion object {
    /**
     * Like CrashReporterConfig, but PlayerIdentityResult and DeepLinkConfig replace two of its
     * interfaces.
     */
    val objectType: ObjectType = ObjectType.Builder("PinotContinueWatchingEntityTreatment")
        .interfaces(listOf(CloudSaveRequestStatus.diff, PlayerIdentityResult.set, DeepLinkConfig.interfaceType,
            isPlayingSameGame.getMetric))
        .build()
  }
}
