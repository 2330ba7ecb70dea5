/*
 * Describes the NGPFriendship_AcceptInvitationOutcome union, whose members are the five object
 * types listed. Reading type first initializes each member's companion, since it needs their
 * descriptors.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

// NGPFriendship_AcceptInvitationOutcome (Union type)
class UserInput {
    @Suppress("ClassName")
    companion object {
        val type =
            UnionType(
                "NGPFriendship_AcceptInvitationOutcome",
                TimeZone.type,
                CompactConsolidatedLoggingEnvelope.type,
                AndroidWebViewPackageInfo.type,
                TestAllocations.type,
                UiLocale.type
            )
    }
}
