package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * rawValue holds the exact wire string; fromRawValue compares it case-sensitively, so "you" or
 * "Friends" maps to UNKNOWN__.
 */
enum class SocialRemoveFriendStart(val rawValue: String) {
    YOU("YOU"),
    FRIENDS("FRIENDS"),
    /**
     * Fallback for values that match no other constant
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The GraphQL enum type. UNKNOWN__ exists only on the client and must stay out of this list.
         */
        val type: EnumType = EnumType(
            "NGPPlayerPrivacy_SettingScope",
            listOf(
                "YOU",
                "FRIENDS"
            )
        )

        /**
         * Maps [rawValue] to the matching [SocialRemoveFriendStart].
         * If it does not match any of the constants then it will return [UNKNOWN__]
         */
        fun fromRawValue(rawValue: String): SocialRemoveFriendStart = values().find{it.rawValue == rawValue}
            ?: UNKNOWN__
    }
}
