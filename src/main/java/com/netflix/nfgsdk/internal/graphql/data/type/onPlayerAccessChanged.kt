/*
 * Builds one object type, once, declaring the three interfaces from CloudSaveDbRecord,
 * PinotTrackable and Stat.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class onPlayerAccessChanged {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotNavigateToEpisodesPageAction").interfaces(listOf(CloudSaveDbRecord.type, PinotTrackable.type, Stat.type)).build()
  }
}
