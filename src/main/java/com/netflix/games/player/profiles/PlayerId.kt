/*
 * Wraps a player id string in a value class and validates it, giving Invalid with BlankPlayerId
 * for empty or whitespace-only input and a Valid wrapped id otherwise.
 */
package com.netflix.games.player.profiles

import com.netflix.games.ValidationResult

@JvmInline
value class PlayerId(val value: String) {
    sealed interface PlayerIdError {
        data object BlankPlayerId : PlayerIdError
    }

    companion object {
        @JvmStatic
        fun validate(value: String): ValidationResult<PlayerId, PlayerIdError> {
            return if (value.isBlank()) {
                ValidationResult.Invalid(PlayerIdError.BlankPlayerId)
            } else {
                ValidationResult.Valid(PlayerId(value))
            }
        }
    }
}
