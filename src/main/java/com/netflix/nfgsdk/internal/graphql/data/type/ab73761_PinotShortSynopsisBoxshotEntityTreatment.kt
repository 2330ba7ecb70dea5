package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

//
// THIN SYNOPSIS ----------------------------------------------------------------------------------------------------------------------------------------------
//
public class ab73761_PinotShortSynopsisBoxshotEntityTreatment {
  public companion object {
    /**
     * Fragments on either of its interfaces, including the container, match this type.
     */
    public val type: ObjectType = ObjectType.Builder("ab73761_PinotShortSynopsisBoxshotEntityTreatment").interfaces(listOf(
        CloudSaveRequestStatus.type,
        PinotUnifiedEntityContainer.type)).build()
  }
}
