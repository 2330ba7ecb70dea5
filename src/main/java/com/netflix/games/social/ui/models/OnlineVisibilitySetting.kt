/*
 * Lists the two online visibility settings and converts the GraphQL SocialRemoveFriendStart value
 * into one of them.
 */
package com.netflix.games.social.ui.models

import com.netflix.nfgsdk.internal.graphql.data.type.SocialRemoveFriendStart

enum class OnlineVisibilitySetting {
    ONLY_YOU,
    ONLY_FRIENDS;

    companion object {
        /**
         * Both UNKNOWN__ and a null status give null, so a caller cannot tell an unrecognised
         * server value from a missing one.
         */
        fun fromSocialRemoveFriendStart(status: SocialRemoveFriendStart?): OnlineVisibilitySetting? =
            when (status) {
                SocialRemoveFriendStart.YOU -> ONLY_YOU
                SocialRemoveFriendStart.FRIENDS -> ONLY_FRIENDS
                SocialRemoveFriendStart.UNKNOWN__ -> null
                null -> null
            }
    }
}
