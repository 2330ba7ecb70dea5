/*
 * A checked failure from the stats code that carries a numeric error code next to the message and
 * optional cause.
 */
package com.netflix.games.progression.stats

class StatsException(val code: Int, message: String, cause: Throwable?) : Exception(message, cause)
