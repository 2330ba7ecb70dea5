/*
 * Defines one shared Apollo union type whose members are the descriptors read from Presented and
 * PerformanceTraceReported.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class PushNotificationDismissed {
  public companion object {
    public val type: UnionType =
        UnionType("NGPLeaderboard_EntryOutcome", Presented.type,
        PerformanceTraceReported.type)
  }
}
