/*
 * Schema object type for this treatment, declaring four interfaces; a fragment on any of them,
 * such as Navigate, matches it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class IrmaContinueWatchingEntityTreatment {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("IrmaContinueWatchingEntityTreatment").interfaces(listOf(
        AppStartType.type, UnifiedEntityWrapper.type,
        Navigate.type, CloudSaveRequestStatus.type)).build()
  }
}
