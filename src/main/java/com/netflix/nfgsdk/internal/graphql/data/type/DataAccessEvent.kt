/*
 * Describes one GraphQL object type with four interfaces, so evaluating it reads the type field of
 * each of the four referenced companions.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class DataAccessEvent {
  companion object {
    val type: ObjectType = ObjectType.Builder("IrmaTrailerWithAppIconEntityTreatment")
        .interfaces(listOf(AppStartType.type, UnifiedEntityWrapper.type, Navigate.type, CloudSaveRequestStatus.type))
        .build()
  }
}
