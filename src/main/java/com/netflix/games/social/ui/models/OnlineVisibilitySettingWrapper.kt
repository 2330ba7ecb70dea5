/*
 * Pairs each online visibility choice with a colour token and a test tag. OnlyYou is a single
 * object, while OnlyFriends also carries the name of the game being played.
 */
package com.netflix.games.social.ui.models

import com.netflix.hawkins.consumer.tokens.ColorToken
import com.netflix.hawkins.consumer.tokens.Token

sealed interface OnlineVisibilitySettingWrapper {

    /** The colour of the setting's presence dot. */
    val token: ColorToken
    val tag: String

    object OnlyYou : OnlineVisibilitySettingWrapper {
        override val token = Token.Color.InputBorderError
        override val tag = "Test Tag OnlyYou"

        /**
         * Every OnlyYou instance counts as equal, and the constant hash code keeps hashing
         * consistent with that equality.
         */
        override fun equals(other: Any?): Boolean = this === other || other is OnlyYou

        override fun hashCode(): Int = 1835390082

        override fun toString(): String = "CompositeMetrics"
    }

    /**
     * Two OnlyFriends values are equal only when gamePlaying matches, including when both are
     * null.
     */
    data class OnlyFriends(
        val gamePlaying: String?,
    ) : OnlineVisibilitySettingWrapper {
        override val token = Token.Color.Green500
        override val tag = "Test Tag OnlyFriends"
    }
}
