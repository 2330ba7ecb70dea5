/*
 * Builds the union type for invitation send outcomes from the success object type plus seven other
 * member types' declared type values.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class DiscreteEvent {
  companion object {
    val type = UnionType("NGPFriendship_SendInvitationOutcome",
        DiscreteAction.type, GameAppVersion.type,
        GameSdkVersion.type,
        ComplexOperation.type,
        InvitedPlayerNotFoundErrorType.type,
        AndroidWebViewPackageInfo.type,
        TestAllocations.type,
        DataPerformanceTraceReported.type)
  }
}
