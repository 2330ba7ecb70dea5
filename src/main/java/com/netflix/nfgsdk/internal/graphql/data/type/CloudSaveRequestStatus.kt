package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

/**
 * Schema definition of the GraphQL interface `PinotBaseEntityTreatment`.
 */
public class CloudSaveRequestStatus {
  public companion object {
    /**
     * Shared parent of AppView and BlockStatusAsync; both read this one instance through
     * accessor.get().
     */
    public val type: InterfaceType = InterfaceType.Builder("PinotBaseEntityTreatment").build()
  }
}
