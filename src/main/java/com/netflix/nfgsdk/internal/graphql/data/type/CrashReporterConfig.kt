package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CrashReporterConfig {
  companion object {
    /**
     * Descriptor for schema type PinotEmphasizedDestinationEntityTreatment, which implements the
     * four listed interfaces.
     */
    val objectType: ObjectType = ObjectType.Builder("PinotEmphasizedDestinationEntityTreatment")
        .interfaces(listOf(CloudSaveRequestStatus.diff, GamePlayerList.getMetric, DeepLinkContext.interfaceType,
            isPlayingSameGame.getMetric))
        .build()
  }
}
