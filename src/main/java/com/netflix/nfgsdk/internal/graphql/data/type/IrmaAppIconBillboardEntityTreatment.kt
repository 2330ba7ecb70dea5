/*
 * Builds the Apollo object type descriptor for IrmaAppIconBillboardEntityTreatment, which
 * implements the four schema interfaces passed to the builder.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaAppIconBillboardEntityTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("IrmaAppIconBillboardEntityTreatment").interfaces(listOf(AppStartType.type, UnifiedEntityWrapper.type,
        Navigate.type, CloudSaveRequestStatus.type)).build()
  }
}
