/*
 * Holds only Apollo type metadata: the IrmaBoxShotWithRankEntityTreatment object type and the four
 * interfaces it is declared to implement.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class IrmaBoxShotWithRankEntityTreatment {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("IrmaBoxShotWithRankEntityTreatment").interfaces(listOf(AppStartType.type,
        UnifiedEntityWrapper.type, Navigate.type, CloudSaveRequestStatus.type)).build()
  }
}
