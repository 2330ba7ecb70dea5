package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class onNetflixUiHidden {
  public companion object {
    /**
     * Declared to implement two interfaces. It is built once, so type always holds one
     * instance.
     */
    public val type: ObjectType = ObjectType.Builder("PinotNavigateToMyListTabAction").interfaces(listOf(CloudSaveDbRecord.type, PinotTrackable.type)).build()
  }
}
