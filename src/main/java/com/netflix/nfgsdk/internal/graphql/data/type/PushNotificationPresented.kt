/*
 * Defines one shared Apollo union type with four members; the first read loads the companions of
 * ExceptionOccurred and the three object types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class PushNotificationPresented {
  public companion object {
    public val type: UnionType =
        UnionType("NGPLeaderboard_Outcome", ExceptionOccurred.type,
        PushNotificationAcknowledged.type, PushNotificationResolved.type,
        PushServiceInitialized.type)
  }
}
