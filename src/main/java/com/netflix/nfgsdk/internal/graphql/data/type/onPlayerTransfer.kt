package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class onPlayerTransfer {
  public companion object {
    /**
     * It has the same three interfaces as onPlayerAccessChanged. It is built once and shared by
     * every read of type.
     */
    public val type: ObjectType = ObjectType.Builder("PinotNavigateToGameUpdateAction").interfaces(listOf(CloudSaveDbRecord.type, PinotTrackable.type, Stat.type)).build()
  }
}
