/*
 * Adapts the callback-based LeaderboardsService to the public LeaderboardsApi. Each public request
 * goes to the service with its arguments unchanged. A private deliver method then turns the
 * service's reply into a NetflixResult for the caller's callback. A reply counts as success only
 * when its status is OK and its payload is non-null; anything else becomes an error carrying the
 * status's integer code. Entries are copied field by field into LeaderboardEntry, and the caller's
 * callback runs on whichever thread the service invokes its own callback.
 */
package com.netflix.games.internal.leaderboards

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardEntry
import com.netflix.games.progression.leaderboards.LeaderboardInfo
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.games.progression.leaderboards.LeaderboardPage
import com.netflix.games.progression.leaderboards.LeaderboardsApi

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Runs as a CoroutineScope on the given context, which is Dispatchers.IO unless another is
 * supplied.
 */
class LeaderboardsClientImpl(
    private val service: LeaderboardsService,
    override val logger: Logger,
    name: String = "LeaderboardsClientImpl",
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : Loggable,
    LeaderboardsApi,
    CoroutineScope {

    override fun getLeaderboardInfo(
        name: String,
        option: LeaderboardOption,
        callback: Callback<LeaderboardInfo>
    ) = service.getLeaderboardInfo(name, option) { result -> deliverInfo(callback, this, result) }

    private fun deliverInfo(callback: Callback<LeaderboardInfo>, client: LeaderboardsClientImpl, result: LeaderboardsService.InfoResult) {
        val info = result.info
        // If the service reports OK with a null info, the error branch runs and the caller gets
        // code 0; a null name() on a non-null info throws instead of producing an error.
        callback.onResult(
            if (result.status == ErrorCode.OK && info != null)
                NetflixResult.withData(LeaderboardInfo(info.name()!!, info.entryCount()))
            else NetflixResult.withError(result.status.code)
        )
    }

    override fun getTopLeaderboardEntries(
        name: String,
        count: Int,
        option: LeaderboardOption,
        callback: Callback<LeaderboardPage>
    ) = service.getTopLeaderboardEntries(name, count, option) { result -> deliverPage(callback, this, result) }

    private fun deliverPage(callback: Callback<LeaderboardPage>, client: LeaderboardsClientImpl, result: LeaderboardsService.PageResult) {
        callback.onResult(pageResult(result))
    }

    /**
     * Cursor and direction go to the service as given, and the reply goes through the same page
     * conversion as the other page requests.
     */
    override fun getMoreLeaderboardEntries(
        name: String,
        cursor: String,
        count: Int,
        direction: FetchDirection,
        option: LeaderboardOption,
        callback: Callback<LeaderboardPage>
    ) = service.getMoreLeaderboardEntries(name, cursor, count, direction, option) {
        result -> deliverMore(callback, this, result) }

    private fun deliverMore(callback: Callback<LeaderboardPage>, client: LeaderboardsClientImpl, result: LeaderboardsService.PageResult) {
        callback.onResult(pageResult(result))
    }

    override fun getPlayerCentricLeaderboardEntries(
        name: String, count: Int, option: LeaderboardOption, callback: Callback<LeaderboardPage>
    ) = service.getPlayerCentricLeaderboardEntries(name, count, option) { result -> deliverCentric(callback, this, result) }

    private fun deliverCentric(callback: Callback<LeaderboardPage>, client: LeaderboardsClientImpl, result: LeaderboardsService.PageResult) {
        callback.onResult(pageResult(result))
    }

    override fun getPlayerLeaderboardEntry(name: String, option: LeaderboardOption, callback: Callback<LeaderboardEntry>) {
        service.getPlayerLeaderboardEntry(name, option) { result -> deliverEntry(callback, this, result) }
    }

    private fun deliverEntry(callback: Callback<LeaderboardEntry>, client: LeaderboardsClientImpl, result: LeaderboardsService.EntryResult) {
        val entry = result.entry
        // A single entry is converted like each page entry, keeping name, rank, score and cursor;
        // failure maps to the status code just as in deliverInfo.
        callback.onResult(
            if (result.status == ErrorCode.OK && entry != null)
                NetflixResult.withData(
                    LeaderboardEntry(
                        entry.name(),
                        entry.rank(),
                        entry.score(),
                        entry.cursor()
                    )
                )
            else NetflixResult.withError(
                result.status.code
            ))
    }

    // Converts a service page into the public page type, or into an error result carrying the status code.
    private fun pageResult(result: LeaderboardsService.PageResult): NetflixResult<LeaderboardPage> {
        val page = result.page
        // entries() must be non-null on a successful page or the !! throws; an empty list yields
        // an empty LeaderboardPage, and both cursors pass through unchanged.
        return if (result.status == ErrorCode.OK && page != null) page.entries()!!.map {
            entry -> LeaderboardEntry(
                entry.name(),
                entry.rank(),
                entry.score(),
                entry.cursor()
            )
        }.let { entries -> LeaderboardPage(entries, page.previousCursor(), page.nextCursor()) }
        .let { NetflixResult.withData(it) } else NetflixResult.withError(result.status.code)
    }

    /**
     * Logging tag required by Loggable, taken from the constructor name, which defaults to the
     * class name.
     */
    override val tag: String = name

    companion object
}
