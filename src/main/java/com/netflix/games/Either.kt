package com.netflix.games

/** One of two values: [Left], by convention the failure, or [Right]. */
sealed interface Either<out L, out R> {
    data class Left<out L>(val value: L) : Either<L, Nothing>

    data class Right<out R>(val value: R) : Either<Nothing, R>
}
