package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CommandValue {
  companion object {
    /**
     * The builder string, not the class name, is the schema type name Apollo uses; five
     * implemented interfaces follow.
     */
    val type: ObjectType = ObjectType.Builder("IrmaEpisodicBillboardEntityTreatment").interfaces(listOf(
        AppStartType.CompositeMetrics.set(),
        addJsonSerializerToJson.diff.set(),
        Navigate.CompositeMetrics.diff(),
        CloudSaveRequestStatus.diff.diff(),
        GamePlayerList.diff.getMetric()
    )).build()
  }
}
