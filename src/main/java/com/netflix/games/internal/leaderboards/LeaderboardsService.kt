/*
 * Declares the asynchronous leaderboard request contract: each request names a leaderboard and an
 * option and reports through a single-method callback typed to its result. Every result pairs a
 * status and an optional message with a nullable payload, which the client uses only when the
 * status is OK.
 */
package com.netflix.games.internal.leaderboards

import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardOption

/** Leaderboard requests whose outcome is delivered asynchronously through a callback. */
interface LeaderboardsService {
    /**
     * Declared as fun interfaces so Kotlin callers can pass lambdas, as LeaderboardsClientImpl
     * does.
     */
    fun interface InfoCallback { fun onResult(leaderboardInfoResult: InfoResult) }
    fun interface PageCallback { fun onResult(leaderboardEntriesResult: PageResult) }
    fun interface EntryCallback { fun onResult(leaderboardEntryResult: EntryResult) }

    /**
     * Status is a field exposed to Java through JvmField, while the message text is reachable only
     * through message().
     */
    abstract class BaseResult(
        @JvmField val status: ErrorCode,
        private val text: String?
    ) { fun message(): String? = text }

    class InfoResult(
        @JvmField val info: LeaderboardInfoData?,
        status: ErrorCode,
        text: String?
    ) : BaseResult(status, text)

    class PageResult(
        @JvmField val page: LeaderboardPageData?,
        status: ErrorCode,
        text: String?
    ) : BaseResult(status, text)

    class EntryResult(
        @JvmField val entry: LeaderboardEntryData?,
        status: ErrorCode,
        text: String?
    ) : BaseResult(status, text)

    fun getLeaderboardInfo(
        name: String,
        option: LeaderboardOption,
        callback: InfoCallback
    )

    fun getTopLeaderboardEntries(
        name: String,
        count: Int,
        option: LeaderboardOption,
        callback: PageCallback
    )

    fun getMoreLeaderboardEntries(
        name: String,
        cursor: String,
        count: Int,
        direction: FetchDirection,
        option: LeaderboardOption,
        callback: PageCallback
    )

    /**
     * Unlike the other requests, this one takes no count and answers with at most one entry.
     */
    fun getPlayerLeaderboardEntry(
        name: String,
        option: LeaderboardOption,
        callback: EntryCallback
    )

    fun getPlayerCentricLeaderboardEntries(
        name: String,
        count: Int,
        option: LeaderboardOption,
        callback: PageCallback
    )
}
