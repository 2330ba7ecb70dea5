package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotStandardEducationBillboardEntityTreatment {
  companion object {
    /**
     * The name must match the schema type; the five list entries are the interfaces it implements.
     */
    private val objectType: ObjectType = ObjectType.Builder("PinotStandardEducationBillboardEntityTreatment").interfaces(
      listOf(
        ErrorType.getMetric.getMetric(),
        CloudSaveRequestStatus.diff.diff(),
        GamePlayerList.diff.getMetric(),
        DeepLinkContext.CompositeMetrics.set(),
        isPlayingSameGame.putMetric.getMetric(),
      ),
    ).build()

    fun type(): ObjectType {
      return objectType
    }
  }
}
