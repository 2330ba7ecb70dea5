package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Schema definition of the GraphQL object type `IrmaRankedBoxshotEntityTreatment`.
 */
public class AppView {
  public companion object {
    /**
     * The interface list is fixed when the companion first initialises; type holds this same
     * instance on every call.
     */
    public val type: ObjectType = ObjectType.Builder("IrmaRankedBoxshotEntityTreatment").
        interfaces(listOf(AppStartType.type, UnifiedEntityWrapper.type,
        Navigate.type, CloudSaveRequestStatus.type)).build()
  }
}
