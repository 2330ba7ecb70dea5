/*
 * Maps the GraphQL enum NGPFriendship_FriendshipStatus to Kotlin constants and converts wire
 * strings back into them.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class FriendshipStatus(val rawValue: String) {
    NONE("NONE"),
    FRIENDS("FRIENDS"),
    SENT_FRIEND_INVITE("SENT_FRIEND_INVITE"),
    RECEIVED_FRIEND_INVITE("RECEIVED_FRIEND_INVITE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The schema descriptor lists only four values; UNKNOWN__ is client-side and absent from
         * it.
         */
        val type: EnumType = EnumType("NGPFriendship_FriendshipStatus", listOf<String>("NONE", "FRIENDS", "SENT_FRIEND_INVITE", "RECEIVED_FRIEND_INVITE"))

        // Values not known to this client map to UNKNOWN__.
        fun fromRawValue(rawValue: String): FriendshipStatus {
            // A linear search over entries with an exact, case-sensitive match, so "friends"
            // yields UNKNOWN__.
            return entries.find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
