/*
 * Runs the stats and leaderboards APIs end to end against GameHost.server. Each test starts the
 * app fresh with the server's stats cleared, and most sign the member in through MemberSignIn.
 * Each test then waits for the API's callback with await. Other players' scores are seeded
 * directly with stats().record, and batchSizes() shows how queued submissions reached the server.
 * Failures are checked by their numeric error codes.
 */
package com.netflix.games.progression

import com.netflix.games.internal.GameHost
import com.netflix.games.progression.MemberSignIn.await
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardEntry
import com.netflix.games.progression.leaderboards.LeaderboardInfo
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.games.progression.leaderboards.LeaderboardPage
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.games.progression.stats.StatRecord
import com.netflix.games.progression.stats.SubmitStatRecordResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Stats and the leaderboards the stand-in derives from them, from getStatsApi() and
 * getLeaderboardsApi(), the member signed in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GameHost.DeviceMediaDrm::class])
class StatsJobsTest {
    @Before
    fun freshAppStart() {
        GameHost.freshAppStart()
        // Clears server-side stats so batch sizes and aggregates from an earlier test cannot leak
        // into this one.
        GameHost.server.stats().reset()
    }

    @Test
    fun queuedRecordsAreSentTogetherInBatchesOfAtMost25() {
        val stats = MemberSignIn.start().getStatsApi()

        (1..30).forEach { stats.submitStatRecord(StatRecord("games_played", it)) }

        // submitStatRecord only queues, so this waits until the batches the server received add up
        // to all 30 records.
        assertTrue(GameHost.idleUntil { GameHost.server.stats().batchSizes().sum() == 30 })
        // No batch exceeds 25, so the 30 records must have arrived in at least two batches.
        assertTrue(GameHost.server.stats().batchSizes().all { it <= 25 })
        // The aggregate is the sum of the submitted values: 1 + 2 + … + 30 = 30·31/2 = 465.
        assertEquals(465, await<AggregatedStat> { done -> stats.getAggregatedStat("games_played") { done(it) } }.data?.value)
    }

    @Test
    fun unknownAndArchivedStatsAreRefusedEachWithItsError() {
        val stats = MemberSignIn.start().getStatsApi()

        // submitStatRecordNow sends at once and reports a refusal through the result's error
        // rather than by throwing.
        val unknown = await<SubmitStatRecordResult> { done -> stats.submitStatRecordNow(StatRecord("no_such_stat", 1)) { done(it) } }
        val archived = await<SubmitStatRecordResult> { done -> stats.submitStatRecordNow(StatRecord("retired_score", 1)) { done(it) } }
        val neverSubmitted = await<AggregatedStat> { done -> stats.getAggregatedStat("high_score") { done(it) } }

        // The unknown stat is expected to answer -3001 and the archived one -3003.
        assertEquals(-3001, unknown.error?.code)
        assertEquals(-3003, archived.error?.code)
        // A stat never submitted answers with an error, not with a zero aggregate.
        assertNotNull(neverSubmitted.error)
    }

    @Test
    fun withNoPlayerSignedInStatsAndLeaderboardsAreRefusedAndNothingIsSent() {
        // The SDK is started without MemberSignIn, so no player is signed in.
        val games = GameHost.startSdk()

        val submitted = await<SubmitStatRecordResult> { done -> games.getStatsApi().submitStatRecordNow(StatRecord("games_played", 1)) { done(it) } }
        val aggregated = await<AggregatedStat> { done -> games.getStatsApi().getAggregatedStat("games_played") { done(it) } }
        val entry = await<LeaderboardEntry> { done -> games.getLeaderboardsApi().getPlayerLeaderboardEntry("high_scores", LeaderboardOption.CURRENT) { done(it) } }

        // All three calls are expected to answer -3.
        assertEquals(listOf(-3, -3, -3), listOf(submitted, aggregated, entry).map { it.error?.code })
        // An empty list of batch sizes shows that no submission reached the server.
        assertEquals(emptyList<Int>(), GameHost.server.stats().batchSizes())
    }

    /** The member scores 50 among five other players of the game (one tied with the member). */
    private fun rankedAmongOthers() = MemberSignIn.start().also { games ->
        mapOf("p1" to 90L, "p2" to 70L, "p3" to 50L, "p4" to 30L, "p5" to 10L).forEach { (player, score) ->
            GameHost.server.stats().record(player, "high_score", score)
        }
        // The member's 50 is sent immediately, so the board already holds 90, 70, 50, 50, 30, 10
        // when the test reads it.
        await<SubmitStatRecordResult> { done -> games.getStatsApi().submitStatRecordNow(StatRecord("high_score", 50)) { done(it) } }
    }.getLeaderboardsApi()

    @Test
    fun submittedStatsAreBatchedAndAggregatedOnTheServer() {
        val stats = MemberSignIn.start().getStatsApi()

        stats.submitStatRecord(StatRecord("games_played", 1))
        stats.submitStatRecord(StatRecord("games_played", 2))
        val now = await<SubmitStatRecordResult> { done -> stats.submitStatRecordNow(StatRecord("games_played", 4)) { done(it) } }

        // The immediate submit answers the new aggregate, 1 + 2 + 4 = 7, so the two queued records
        // were counted by the time it returned.
        assertEquals(SubmitStatRecordResult(StatRecord("games_played", 4), AggregatedStat("games_played", 7)), now.data)
        assertEquals(AggregatedStat("games_played", 7), await<AggregatedStat> { done -> stats.getAggregatedStat("games_played") { done(it) } }.data)
    }

    @Test
    fun leaderboardInfoCountsItsPlayers() {
        val leaderboards = rankedAmongOthers()

        val info = await<LeaderboardInfo> { done -> leaderboards.getLeaderboardInfo("high_scores", LeaderboardOption.CURRENT) { done(it) } }

        // Five seeded players plus the member make 6.
        assertEquals(LeaderboardInfo("high_scores", 6), info.data)
    }

    @Test
    fun topEntriesThenMoreByCursorForwardAndBackBackward() {
        val leaderboards = rankedAmongOthers()

        // A page of 2 from the top holds 90 and 70.
        val top = await<LeaderboardPage> { done -> leaderboards.getTopLeaderboardEntries("high_scores", 2, LeaderboardOption.CURRENT) { done(it) } }.data!!
        // Continuing AFTER the top page's nextCursor gives the next two, the member and the tied
        // player.
        val next = await<LeaderboardPage> { done ->
            leaderboards.getMoreLeaderboardEntries("high_scores", top.nextCursor!!, 2, FetchDirection.AFTER, LeaderboardOption.CURRENT) { done(it) }
        }.data!!
        // Going BEFORE from that page's previousCursor must give back the top page.
        val back = await<LeaderboardPage> { done ->
            leaderboards.getMoreLeaderboardEntries("high_scores", next.previousCursor!!, 2, FetchDirection.BEFORE, LeaderboardOption.CURRENT) { done(it) }
        }.data!!

        assertEquals(listOf(90L, 70L), top.entries.map { it.score })
        // the member and the tied player share rank 3
        assertEquals(listOf(3 to 50L, 3 to 50L), next.entries.map { it.rank to it.score })
        assertEquals(top.entries, back.entries)
    }

    @Test
    fun thePlayersEntryAndTheEntriesAroundThePlayer() {
        val leaderboards = rankedAmongOthers()

        val entry = await<LeaderboardEntry> { done -> leaderboards.getPlayerLeaderboardEntry("high_scores", LeaderboardOption.CURRENT) { done(it) } }.data!!
        val around = await<LeaderboardPage> { done ->
            leaderboards.getPlayerCentricLeaderboardEntries("high_scores", 3, LeaderboardOption.CURRENT) { done(it) }
        }.data!!

        assertEquals(3 to 50L, entry.rank to entry.score)
        // A page of 3 around the player holds 70, 50, 50.
        assertEquals(listOf(70L, 50L, 50L), around.entries.map { it.score })
        // The member's own entry sits in the middle of that page.
        assertEquals(entry, around.entries[1])
    }

    @Test
    fun theCurrentAndThePreviousOccurrenceOfARecurringLeaderboard() {
        val games = MemberSignIn.start()
        val stats = games.getStatsApi()
        val leaderboards = games.getLeaderboardsApi()
        // p1's 5 and the member's 3 land in the occurrence that is then ended.
        GameHost.server.stats().record("p1", "games_played", 5)
        await<SubmitStatRecordResult> { done -> stats.submitStatRecordNow(StatRecord("games_played", 3)) { done(it) } }
        // Starts a new occurrence of weekly_games, so the member's next submission of 1 counts
        // only toward the current occurrence.
        GameHost.server.stats().newOccurrence("weekly_games")
        await<SubmitStatRecordResult> { done -> stats.submitStatRecordNow(StatRecord("games_played", 1)) { done(it) } }

        val current = await<LeaderboardEntry> { done -> leaderboards.getPlayerLeaderboardEntry("weekly_games", LeaderboardOption.CURRENT) { done(it) } }
        val previous = await<LeaderboardEntry> { done -> leaderboards.getPlayerLeaderboardEntry("weekly_games", LeaderboardOption.PREVIOUS) { done(it) } }
        val previousTop = await<LeaderboardPage> { done -> leaderboards.getTopLeaderboardEntries("weekly_games", 5, LeaderboardOption.PREVIOUS) { done(it) } }
        val unknown = await<LeaderboardInfo> { done -> leaderboards.getLeaderboardInfo("no_such_board", LeaderboardOption.CURRENT) { done(it) } }

        // In the current occurrence the member is alone with 1, so rank 1.
        assertEquals(1 to 1L, current.data!!.rank to current.data!!.score)
        // In the previous occurrence p1's 5 ranks above the member's 3, so the member is rank 2.
        assertEquals(2 to 3L, previous.data!!.rank to previous.data!!.score)
        assertEquals(listOf(5L, 3L), previousTop.data!!.entries.map { it.score })
        // A board that does not exist is expected to answer -4001.
        assertEquals(-4001, unknown.error?.code)
    }

    @Test
    fun thePreviousOccurrenceOfANonRecurringBoardOrOfARecurringOneBeforeAnyEndedAnswersItsError() {
        val leaderboards = MemberSignIn.start().getLeaderboardsApi()

        // high_scores is expected to answer -4004 and weekly_games -4005 for the previous
        // occurrence.
        for ((board, code) in listOf("high_scores" to -4004, "weekly_games" to -4005)) {
            val info = await<LeaderboardInfo> { done -> leaderboards.getLeaderboardInfo(board, LeaderboardOption.PREVIOUS) { done(it) } }
            val top = await<LeaderboardPage> { done -> leaderboards.getTopLeaderboardEntries(board, 5, LeaderboardOption.PREVIOUS) { done(it) } }
            val entry = await<LeaderboardEntry> { done -> leaderboards.getPlayerLeaderboardEntry(board, LeaderboardOption.PREVIOUS) { done(it) } }
            // The board name is the assertion message, so a failure says which board answered
            // wrongly.
            assertEquals(board, listOf(code, code, code), listOf(info, top, entry).map { it.error?.code })
        }
    }
}
