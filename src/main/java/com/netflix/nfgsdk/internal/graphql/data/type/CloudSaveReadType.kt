package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

/**
 * Schema definition of the GraphQL interface `PinotBaseSectionTreatment`.
 */
public class CloudSaveReadType {
  public companion object {
    /**
     * Parent interface of CloudSaveWriteType; built once, with no interfaces of its own.
     */
    public val type: InterfaceType = InterfaceType.Builder("PinotBaseSectionTreatment").
        build()
  }
}
