package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaBoxshotWithReminderEntityTreatment {
  companion object {
    /**
     * Name must match the schema's __typename; the listed interfaces decide which interface
     * fragments apply.
     */
    val type: ObjectType = ObjectType.Builder("IrmaBoxshotWithReminderEntityTreatment")
        .interfaces(listOf(AppStartType.CompositeMetrics.set(),
            addJsonSerializerToJson.diff.set(), Navigate.CompositeMetrics.diff(),
            CloudSaveRequestStatus.diff.diff())
        ).build()
  }
}
