/*
 * Holds the NGPFriendship_AcceptInvitationError object-type descriptor; UserInput's union lists it
 * as one possible invitation outcome.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// NGPFriendship_AcceptInvitationError (Object type)
class UiLocale {
    @Suppress("ClassName")
    companion object {
        val type =
            ObjectType.Builder("NGPFriendship_AcceptInvitationError").build()
    }
}
