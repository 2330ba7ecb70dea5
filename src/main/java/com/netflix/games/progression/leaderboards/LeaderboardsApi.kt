/*
 * Reads leaderboards by name. Every method also takes which occurrence to read and answers through
 * a callback rather than a return value. A first page comes either from the top or from around the
 * player, and later pages come from a cursor.
 */
package com.netflix.games.progression.leaderboards

import com.netflix.games.Callback

interface LeaderboardsApi {
    fun getLeaderboardInfo(name: String, option: LeaderboardOption, callback: Callback<LeaderboardInfo>)

    fun getTopLeaderboardEntries(
        name: String,
        count: Int,
        option: LeaderboardOption,
        callback: Callback<LeaderboardPage>
    )

    /**
     * Pages on from an entry's cursor, in the given direction.
     */
    fun getMoreLeaderboardEntries(
        name: String,
        cursor: String,
        count: Int,
        direction: FetchDirection,
        option: LeaderboardOption,
        callback: Callback<LeaderboardPage>
    )

    fun getPlayerCentricLeaderboardEntries(
        name: String,
        count: Int,
        option: LeaderboardOption,
        callback: Callback<LeaderboardPage>
    )

    fun getPlayerLeaderboardEntry(name: String, option: LeaderboardOption, callback: Callback<LeaderboardEntry>)
}
