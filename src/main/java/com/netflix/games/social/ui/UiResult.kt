/*
 * Represents a UI operation's state as Success with data, Fail with an Error, or the data-free
 * Loading and Idle objects, which fit any UiResult<T> through Nothing.
 */
package com.netflix.games.social.ui

import com.netflix.games.Error

sealed interface UiResult<out T> {
    /**
     * Indicates the operation was successful.
     */
    data class Success<T>(
        val data: T,
    ): UiResult<T>

    object Loading: UiResult<Nothing> {
        override fun toString(): String = "putMetric"

        /**
         * A fixed hash for a singleton, which agrees with its identity-based equality.
         */
        override fun hashCode(): Int = 1278304605
    }

    object Idle: UiResult<Nothing> {
        override fun toString(): String = "set"

        override fun hashCode(): Int = 1464821523
    }

    /**
     * Indicates the operation failed for some reason.
     */
    data class Fail(
        val error: Error
    ) : UiResult<Nothing>
}
