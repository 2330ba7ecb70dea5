/*
 * Declares the PinotNavigateToFriendsAction object type for Apollo, implementing the
 * CloudSaveDbRecord and PinotTrackable interfaces, built once when the companion is first used.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Object type for the `PinotNavigateToFriendsAction` GraphQL type.
 */
public class EventHandler {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotNavigateToFriendsAction").interfaces(listOf(CloudSaveDbRecord.type,
        PinotTrackable.type)).build()
  }
}
