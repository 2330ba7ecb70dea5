/*
 * Builds the Apollo object type descriptor for IrmaCreatorHomeSectionTreatment, which implements
 * the three interfaces passed to the builder.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaCreatorHomeSectionTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("IrmaCreatorHomeSectionTreatment").interfaces(listOf(AppStartType.type, Navigate.type,
        CloudSaveRequestStatus.type)).build()
  }
}
