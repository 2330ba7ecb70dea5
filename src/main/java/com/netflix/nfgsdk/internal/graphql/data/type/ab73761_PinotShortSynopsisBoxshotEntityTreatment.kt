package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

//
// THIN SYNOPSIS ----------------------------------------------------------------------------------------------------------------------------------------------
//
public class ab73761_PinotShortSynopsisBoxshotEntityTreatment {
  public companion object {
    /**
     * This type implements five interfaces, so fragments on any of them, including container and
     * episode rating, match it.
     */
    public val type: ObjectType = ObjectType.Builder("ab73761_PinotShortSynopsisBoxshotEntityTreatment").interfaces(listOf(
        CloudSaveRequestStatus.type,
        PinotUnifiedEntityContainer.type)).build()
  }
}
