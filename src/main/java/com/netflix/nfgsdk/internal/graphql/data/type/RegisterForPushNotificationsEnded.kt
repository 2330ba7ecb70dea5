/*
 * Defines one shared Apollo union type whose three members come from ProfileGuid,
 * createSessionCanceledEvent and Session.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class RegisterForPushNotificationsEnded {
  public companion object {
    public val type: UnionType =
        UnionType("NGPStat_StatValueOutcome", ProfileGuid.type,
        createSessionCanceledEvent.type, Session.type)
  }
}
