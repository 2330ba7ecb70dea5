/*
 * Tells which way a page is read on from a cursor.
 */
package com.netflix.games.progression.leaderboards

enum class FetchDirection {
    BEFORE,
    AFTER
}
