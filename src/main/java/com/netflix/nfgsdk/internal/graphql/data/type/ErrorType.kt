/*
 * Declares the PinotBaseBillboardEntityTreatment interface type for Apollo, built once in the
 * companion, with four parent interfaces read from other types' companions.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

/**
 * Interface type for the `PinotBaseBillboardEntityTreatment` GraphQL type.
 */
public class ErrorType {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder("PinotBaseBillboardEntityTreatment").interfaces(listOf(CloudSaveRequestStatus.type,
        GamePlayerList.type,
        DeepLinkContext.type, PinotUIEntity.type)).build()
  }
}
