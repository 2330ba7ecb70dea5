/*
 * Holds only Apollo type metadata, naming the IrmaTitleCardWithCharacterEntityTreatment object
 * type and listing the four interfaces it is declared to implement.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class IrmaTitleCardWithCharacterEntityTreatment {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("IrmaTitleCardWithCharacterEntityTreatment").interfaces(listOf(AppStartType.type,
        UnifiedEntityWrapper.type, Navigate.type, CloudSaveRequestStatus.type)).build()
  }
}
