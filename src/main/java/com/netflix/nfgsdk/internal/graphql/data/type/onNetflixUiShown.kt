package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class onNetflixUiShown {
  public companion object {
    /**
     * It has the same two interfaces as onNetflixUiHidden. It is built once and shared by every
     * read of type.
     */
    public val type: ObjectType = ObjectType.Builder("PinotNavigateToGamesPageAction").interfaces(listOf(CloudSaveDbRecord.type, PinotTrackable.type)).build()
  }
}
