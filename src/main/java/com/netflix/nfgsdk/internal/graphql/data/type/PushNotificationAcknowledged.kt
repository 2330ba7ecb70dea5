/*
 * Exposes one shared Apollo object type descriptor, named NGPLeaderboard_NotFoundError and built
 * without interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PushNotificationAcknowledged {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPLeaderboard_NotFoundError").build()
  }
}
