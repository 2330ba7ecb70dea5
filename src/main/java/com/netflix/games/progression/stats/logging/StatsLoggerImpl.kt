/*
 * Turns stats submission, fetch, error and database-summary events into client-logging events and
 * sends each through Logger.logEvent. Each event carries the game info from the optional provider,
 * which is null when no provider is given, and the SDK type from NetflixPlatformProvider. Submit
 * events are built from a stored Stat, while fetch events only have a stat name and a user id.
 */
package com.netflix.games.progression.stats.logging

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.mobile.StatEventCompleted
import com.netflix.cl.model.event.discrete.game.mobile.StatEventStarted
import com.netflix.cl.model.event.discrete.game.mobile.SummarizeStatDB
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.StatItem
import com.netflix.cl.model.game.StatsService
import com.netflix.cl.model.game.mobile.StatDbRecord
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.progression.stats.Converter
import com.netflix.games.progression.stats.db.Stat
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.game.GameInfoProvider

internal class StatsLoggerImpl(private val gameInfoProvider: GameInfoProvider?) : StatsLogger {

    /**
     * The now flag picks submitStatNow over submitStat as the service, so started and completed
     * events match when both get the same flag.
     */
    override fun logSubmitStarted(stat: Stat, now: Boolean) {
        Logger.logEvent(
            StatEventStarted(
                Converter.toStatItem(stat),
                if (now) StatsService.submitStatNow else StatsService.submitStat,
                stat.profileId,
                gameInfoProvider?.gameInfo(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * The code is sent both as its decimal string and as the text ErrorCodes gives for it; the
     * stat's attempt count is widened to Long.
     */
    override fun logSubmitCompleted(stat: Stat, code: Int, now: Boolean, requestId: String?) {
        Logger.logEvent(
            StatEventCompleted(
                Converter.toStatItem(stat),
                if (now) StatsService.submitStatNow else StatsService.submitStat,
                requestId,
                null,
                stat.attemptCount.toLong(),
                code.toString(),
                stat.profileId,
                ErrorCodes.getErrorString(code),
                null,
                gameInfoProvider?.gameInfo(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * The throwable's full stack trace is sent in ErrorDetails under the statsApi error type,
     * along with the code's string form and its ErrorCodes text.
     */
    override fun logError(code: Int, error: Throwable, requestId: String?) {
        Logger.logEvent(
            ErrorOccurred(
                null,
                ErrorType.statsApi,
                requestId,
                ErrorDetails(
                    ErrorCodes.getErrorString(code),
                    code.toString(),
                    null,
                    Log.getStackTraceString(error),
                    null
                ),
                gameInfoProvider?.gameInfo(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * No stored Stat exists for a fetch, so the item holds only the name, with a null profile and
     * an empty value, and the user id fills the profile slot.
     */
    override fun logFetchStarted(name: String, userId: String) {
        Logger.logEvent(
            StatEventStarted(
                StatItem(name, null, ""),
                StatsService.fetchAggregatedStat,
                userId,
                gameInfoProvider?.gameInfo(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * The attempt count is fixed at 0 for fetch events, and the code is reported the same way as
     * for submissions.
     */
    override fun logFetchCompleted(name: String, code: Int, userId: String, requestId: String?) {
        Logger.logEvent(
            StatEventCompleted(
                StatItem(name, null, ""),
                StatsService.fetchAggregatedStat,
                requestId,
                null,
                0L,
                code.toString(),
                userId,
                ErrorCodes.getErrorString(code),
                null,
                gameInfoProvider?.gameInfo(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * Unlike Converter.toStatItem, the value is written with stat.value.toString() and is not
     * narrowed to Int, and the timestamp is sent as a string. With 120 stats, only the first 50
     * are summarized.
     */
    override fun logStatDb(stats: List<Stat>) {
        Logger.logEvent(
            SummarizeStatDB(
                // At most 50 records are included in the summary.
                stats.take(minOf(stats.size, 50))
                    .map { stat ->
                        StatDbRecord(
                            stat.timestamp.toString(),
                            StatItem(stat.name, stat.profileId, stat.value.toString()),
                            stat.id,
                            stat.attemptCount.toLong()
                        )
                    }
                    .toTypedArray(),
                gameInfoProvider?.gameInfo(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }
}
