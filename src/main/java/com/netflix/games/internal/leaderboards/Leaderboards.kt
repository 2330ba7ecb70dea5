/*
 * Implementers supply only the five fetch methods; the five service methods are default bodies
 * that call the matching fetch with the same name and option, wrapping the caller's callback in a
 * lambda. That lambda copies data, status and message from this interface's result into
 * LeaderboardsService's result type, so nothing reaches the caller until the fetch invokes its
 * callback.
 */
package com.netflix.games.internal.leaderboards

import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardOption

/**
 * The leaderboard requests as LeaderboardManager serves them. They are LeaderboardsService's
 * requests under the manager's names: each service call hands on to its fetch and passes the
 * result back unchanged.
 */
interface Leaderboards : LeaderboardsService {
    /**
     * These are fun interfaces, so a Kotlin lambda can stand for a callback, as the adapters below
     * use.
     */
    fun interface InfoCallback { fun onResult(result: InfoResult) }
    fun interface ListCallback { fun onResult(result: EntriesResult) }
    fun interface UserCallback { fun onResult(result: EntryResult) }

    /**
     * The three result types differ only in their data field; the adapters copy it, status and
     * message field for field.
     */
    class InfoResult(val info: LeaderboardInfo?, val status: ResultCode, val message: String?)
    class EntriesResult(val entries: LeaderboardEntries?, val status: ResultCode, val message: String?)
    class EntryResult(val entry: LeaderboardEntry?, val status: ResultCode, val message: String?)

    fun fetchInfo(leaderboardKey: String, option: LeaderboardOption, callback: InfoCallback)

    fun fetchTop(leaderboardKey: String, pageSize: Int, option: LeaderboardOption, callback: ListCallback)

    fun fetchMore(
        leaderboardKey: String,
        cursor: String,
        pageSize: Int,
        direction: FetchDirection,
        option: LeaderboardOption,
        callback: ListCallback
    )

    fun fetchUser(leaderboardKey: String, option: LeaderboardOption, callback: UserCallback)

    fun fetchAroundUser(leaderboardKey: String, pageSize: Int, option: LeaderboardOption, callback: ListCallback)

    override fun getLeaderboardInfo(name: String, option: LeaderboardOption, callback: LeaderboardsService.InfoCallback) =
        fetchInfo(name, option) { callback.onResult(LeaderboardsService.InfoResult(it.info, it.status, it.message)) }

    override fun getTopLeaderboardEntries(
        name: String,
        count: Int,
        option: LeaderboardOption,
        callback: LeaderboardsService.PageCallback
    ) = fetchTop(name, count, option) { callback.onResult(LeaderboardsService.PageResult(it.entries, it.status, it.message)) }

    /**
     * The service's count becomes the fetch's pageSize; cursor and direction pass through
     * unchanged.
     */
    override fun getMoreLeaderboardEntries(
        name: String,
        cursor: String,
        count: Int,
        direction: FetchDirection,
        option: LeaderboardOption,
        callback: LeaderboardsService.PageCallback
    ) = fetchMore(name, cursor, count, direction, option) {
        callback.onResult(LeaderboardsService.PageResult(it.entries, it.status, it.message))
    }

    override fun getPlayerLeaderboardEntry(name: String, option: LeaderboardOption, callback: LeaderboardsService.EntryCallback) =
        fetchUser(name, option) { callback.onResult(LeaderboardsService.EntryResult(it.entry, it.status, it.message)) }

    /**
     * Player-centric pages map onto fetchAroundUser and return in the same PageResult shape as the
     * top and more requests.
     */
    override fun getPlayerCentricLeaderboardEntries(
        name: String,
        count: Int,
        option: LeaderboardOption,
        callback: LeaderboardsService.PageCallback
    ) = fetchAroundUser(name, count, option) {
        callback.onResult(LeaderboardsService.PageResult(it.entries, it.status, it.message))
    }
}
