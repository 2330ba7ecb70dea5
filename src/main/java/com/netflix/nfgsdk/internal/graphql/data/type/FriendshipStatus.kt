package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType
import kotlin.enums.EnumEntries

enum class FriendshipStatus(val rawValue: String) {
    NONE("NONE"),
    FRIENDS("FRIENDS"),
    SENT_FRIEND_INVITE("SENT_FRIEND_INVITE"),
    RECEIVED_FRIEND_INVITE("RECEIVED_FRIEND_INVITE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The schema lists the four known statuses. UNKNOWN__ exists only on the client, to absorb
         * any value not listed here.
         */
        val type = EnumType("NGPFriendship_FriendshipStatus", listOf<String>("NONE", "FRIENDS", "SENT_FRIEND_INVITE", "RECEIVED_FRIEND_INVITE"))

        fun type(): EnumType {
            return type
        }

        fun allValues(): EnumEntries<FriendshipStatus> {
            return entries
        }

        fun schemaType(): EnumType {
            return type()
        }

        // Values not known to this client map to UNKNOWN__.
        fun fromRawValue(rawValue: String): FriendshipStatus {
            // The match is exact and case-sensitive. The raw string "UNKNOWN__" also maps to
            // UNKNOWN__.
            return allValues().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
