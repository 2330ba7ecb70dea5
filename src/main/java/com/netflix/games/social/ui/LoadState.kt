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

    data class Success<out T>(val value: T) : LoadState<T> {
        /** The report sheet's name for the loaded value. */
        val data: T get() = value
    }

    data class Failed(val error: Error) : LoadState<Nothing>

    companion object {
        /** Nothing loaded yet, as the report sheet names it. */
        val Uninitialized: LoadState<Nothing> get() = Idle
    }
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

/** The state of one social action, as the action sheets name it. */
typealias ActionState<T> = LoadState<T>

/** The loaded player of a sheet, as the sheet layout names its state. */
typealias ContentState<T> = LoadState<T>

/** The report sheet's names for the same checks. */
fun isInteractive(actions: ImmutableMap<SocialAction, LoadState<Unit>>?): Boolean = isDismissAllowed(actions)

fun canReport(actions: ImmutableMap<SocialAction, LoadState<Unit>>?): Boolean = areActionsAllowed(actions)

/** The block sheet's names for the same checks. */
fun hasLoadedActions(actions: ImmutableMap<SocialAction, LoadState<Unit>>?): Boolean = isDismissAllowed(actions)

fun hasAvailableActions(actions: ImmutableMap<SocialAction, LoadState<Unit>>?): Boolean = areActionsAllowed(actions)
