/*
 * Publishes the schema descriptor for IrmaSuggestionEntityTreatment, recording that it implements
 * the AppStartType, Navigate and CloudSaveRequestStatus interface types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class IrmaSuggestionEntityTreatmentType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("IrmaSuggestionEntityTreatment")
        .interfaces(listOf(AppStartType.type, Navigate.type, CloudSaveRequestStatus.type))
        .build()
  }
}
