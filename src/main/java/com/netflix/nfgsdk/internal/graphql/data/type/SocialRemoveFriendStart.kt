package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

/**
 * metric holds the exact wire string; fromMetric compares it case-sensitively, so "you" or
 * "Friends" maps to UNKNOWN__.
 */
enum class SocialRemoveFriendStart(val metric: String) {
    YOU("YOU"),
    FRIENDS("FRIENDS"),
    /**
     * Fallback for values that match no other constant
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * UNKNOWN__ exists only on the client and must stay out of this list.
         */
        private val enumType: EnumType = EnumType(
            "NGPPlayerPrivacy_SettingScope",
            listOf(
                "YOU",
                "FRIENDS"
            )
        )

        /**
         * The GraphQL enum type
         */
        fun type(): EnumType = enumType

        /**
         * Maps [metric] to the matching [SocialRemoveFriendStart].
         * If it does not match any of the constants then it will return [UNKNOWN__]
         */
        fun fromMetric(metric: String): SocialRemoveFriendStart = values().find{it.metric == metric}
            ?: UNKNOWN__
    }
}
