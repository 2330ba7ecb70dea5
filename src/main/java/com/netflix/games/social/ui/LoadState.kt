package com.netflix.games.social.ui

import com.netflix.games.Error
import com.netflix.games.social.db.SocialAction
import kotlinx.collections.immutable.ImmutableMap

/**
 * The state of something the social screens load or run: a player shown in a sheet, or one
 * social action on that player.
 */
sealed interface LoadState<out T> {
    data object Idle : LoadState<Nothing>

    data object Loading : LoadState<Nothing>

    data class Success<out T>(val value: T) : LoadState<T>

    data class Failed(val error: Error) : LoadState<Nothing>
}

/**
 * A sheet may be closed, and its form edited, unless one of its actions is still running.
 */
fun isDismissAllowed(actions: ImmutableMap<SocialAction, LoadState<Unit>>?): Boolean =
    actions?.values?.none { it == LoadState.Loading } ?: true

/**
 * Once an action on the player has succeeded, the sheet offers no further action.
 */
fun areActionsAllowed(actions: ImmutableMap<SocialAction, LoadState<Unit>>?): Boolean =
    actions?.values?.none { it is LoadState.Success } ?: true
