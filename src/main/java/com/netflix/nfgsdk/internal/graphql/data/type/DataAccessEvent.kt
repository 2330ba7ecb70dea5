package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class DataAccessEvent {
  companion object {
    /**
     * Object descriptor implementing four interfaces. The name string must match the schema.
     */
    val objectType: ObjectType = ObjectType.Builder("IrmaTrailerWithAppIconEntityTreatment")
        .interfaces(listOf(AppStartType.set, addJsonSerializerToJson.set, Navigate.diff, CloudSaveRequestStatus.diff))
        .build()
  }
}
