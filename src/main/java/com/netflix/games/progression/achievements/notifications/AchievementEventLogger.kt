/*
 * Turns each achievement event-sink callback into a single client-logging event and hands it to
 * the injected ClLogger, which defaults to DefaultClLogger. Every method builds one event, stamps
 * it with the play session id and SDK type read from NetflixPlatformProvider at the moment of the
 * call, and logs it at once. No state is kept between calls, so nothing here pairs a start with
 * its end or checks their order; that is up to the caller. Passed Int durations are widened to
 * Long, and statuses are recorded by their enum name rather than their code, except in error.
 */
package com.netflix.games.progression.achievements.notifications

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.event.discrete.game.mobile.AchievementDelayedDelivery
import com.netflix.cl.model.event.discrete.game.mobile.AchievementError
import com.netflix.cl.model.event.discrete.game.mobile.AchievementEventEnd
import com.netflix.cl.model.event.discrete.game.mobile.AchievementEventStart
import com.netflix.cl.model.event.discrete.game.mobile.AchievementReadReceipt
import com.netflix.cl.model.event.discrete.game.mobile.AchievementShowNotification
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.NotificationSource
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * This class is intentionally a "dumb logger".
 * It does not interpret orchestration state; it simply turns event sink calls into standard logging event models ([DiscreteEvent]).
 *
 * @param logger The underlying ClLogger implementation.
 */
class AchievementEventLogger(
    private val logger: ClLogger = DefaultClLogger(),
) : AchievementEventSink {
    /**
     * Logs the start of a single unlock, so the id list always holds exactly one element and no
     * reason is recorded yet.
     */
    override fun startUnlock(
        profileGuid: String,
        achievementId: String,
    ) {
        val e = AchievementEventStart(
            profileGuid = profileGuid,
            achievementIds = arrayOf(achievementId),
            actionType = AchievementActionType.achievementUnlock,
            reason = null,
            playSessionId = NetflixPlatformProvider.getGamePlaySessionId(),
            gameType = NetflixPlatformProvider.getGameSdkType(),
            errorDetails = null,
        )
        logger.logEvent(e)
    }

    /**
     * Logs the unlock outcome; status goes in as its enum name, and mute and the optional metadata
     * are copied through unchanged.
     */
    override fun endUnlock(
        profileGuid: String,
        reason: String?,
        status: AchievementStatus,
        achievementId: String,
        totalDurationMs: Int,
        mute: Boolean,
        achievementMetadata: AchievementMetadata?,
    ) {
        val e = AchievementEventEnd(
            reason = reason,
            totalDurationMs = totalDurationMs.toLong(),
            actionType = AchievementActionType.achievementUnlock,
            status = status.name,
            profileGuid = profileGuid,
            mute = mute,
            achievementIds = arrayOf(achievementId),
            achievementMetadata = achievementMetadata,
            playSessionId = NetflixPlatformProvider.getGamePlaySessionId(),
            gameType = NetflixPlatformProvider.getGameSdkType(),
            errorDetails = null,
        )
        logger.logEvent(e)
    }

    /**
     * A list request targets no particular achievement, so the start event carries an empty id
     * array rather than null.
     */
    override fun startList(profileGuid: String) {
        val e = AchievementEventStart(
            profileGuid = profileGuid,
            achievementIds = emptyArray(),
            actionType = AchievementActionType.listAchievements,
            reason = null,
            playSessionId = NetflixPlatformProvider.getGamePlaySessionId(),
            gameType = NetflixPlatformProvider.getGameSdkType(),
            errorDetails = null,
        )
        logger.logEvent(e)
    }

    /**
     * The end event always reports a duration of 0, because this method takes no timing. Ids come
     * from each achievement's name in list order, so two achievements give a two-element array. A
     * null list gives a null array, which differs from the empty array sent by startList.
     */
    override fun endList(
        profileGuid: String,
        reason: String?,
        status: AchievementStatus,
        achievements: List<Achievement>?,
        mute: Boolean,
        achievementMetadata: AchievementMetadata?,
    ) {
        val e = AchievementEventEnd(
            reason = reason,
            totalDurationMs = 0,
            actionType = AchievementActionType.listAchievements,
            status = status.name,
            profileGuid = profileGuid,
            mute = mute,
            achievementIds = achievements?.map { it.name }?.toTypedArray(),
            achievementMetadata = achievementMetadata,
            playSessionId = NetflixPlatformProvider.getGamePlaySessionId(),
            gameType = NetflixPlatformProvider.getGameSdkType(),
            errorDetails = null,
        )
        logger.logEvent(e)
    }

    /**
     * Opening the panel is logged like startList: no ids and no reason.
     */
    override fun startPanel(profileGuid: String) {
        val e = AchievementEventStart(
            profileGuid = profileGuid,
            achievementIds = emptyArray(),
            actionType = AchievementActionType.showAchievementsPanel,
            reason = null,
            playSessionId = NetflixPlatformProvider.getGamePlaySessionId(),
            gameType = NetflixPlatformProvider.getGameSdkType(),
            errorDetails = null,
        )
        logger.logEvent(e)
    }

    /**
     * The panel end event has no reason, metadata or ids, and its duration is fixed at 0; only
     * status and mute vary between calls.
     */
    override fun endPanel(
        profileGuid: String,
        status: AchievementStatus,
        mute: Boolean,
    ) {
        val e = AchievementEventEnd(
            reason = null,
            totalDurationMs = 0,
            actionType = AchievementActionType.showAchievementsPanel,
            status = status.name,
            profileGuid = profileGuid,
            mute = mute,
            achievementIds = emptyArray(),
            achievementMetadata = null,
            playSessionId = NetflixPlatformProvider.getGamePlaySessionId(),
            gameType = NetflixPlatformProvider.getGameSdkType(),
            errorDetails = null,
        )
        logger.logEvent(e)
    }

    /**
     * One notification event can cover several achievements, since the whole id list is copied
     * into the event's array; the source records what triggered the notification.
     */
    override fun showNotification(
        profileGuid: String,
        source: NotificationSource,
        achievementIds: List<String>,
        achievementMetadata: AchievementMetadata?,
    ) {
        val e = AchievementShowNotification(
            actionType = AchievementActionType.showAchievementNotification,
            profileGuid = profileGuid,
            achievementIds = achievementIds.toTypedArray(),
            achievementMetadata = achievementMetadata,
            notificationSource = source,
            playSessionId = NetflixPlatformProvider.getGamePlaySessionId(),
            gameType = NetflixPlatformProvider.getGameSdkType(),
            errorDetails = null,
        )
        logger.logEvent(e)
    }

    /**
     * Unlike the start and end events, profileGuid may be null here and is passed through as is.
     */
    override fun readReceipt(
        status: AchievementStatus,
        achievementId: String,
        totalDurationMs: Int,
        achievementMetadata: AchievementMetadata?,
        reason: String?,
        profileGuid: String?,
    ) {
        val e = AchievementReadReceipt(
            profileGuid = profileGuid,
            totalDurationMs = totalDurationMs.toLong(),
            actionType = AchievementActionType.achievementReadReceipt,
            status = status.name,
            reason = reason,
            achievementIds = arrayOf(achievementId),
            achievementMetadata = achievementMetadata,
            playSessionId = NetflixPlatformProvider.getGamePlaySessionId(),
            gameType = NetflixPlatformProvider.getGameSdkType(),
            errorDetails = null,
        )
        logger.logEvent(e)
    }

    /**
     * A delayed delivery is tagged with the unlock action type, so it groups with unlock events.
     * The event's retrieveTimestamp is always left null.
     */
    override fun delayedDelivery(
        totalDurationMs: Int,
        delayedDeliveryReason: String,
        achievementIds: List<String>,
        achievementMetadata: AchievementMetadata?,
        profileGuid: String?,
    ) {
        val e = AchievementDelayedDelivery(
            profileGuid = profileGuid,
            totalDurationMs = totalDurationMs.toLong(),
            actionType = AchievementActionType.achievementUnlock,
            delayedDeliveryReason = delayedDeliveryReason,
            retrieveTimestamp = null,
            achievementIds = achievementIds.toTypedArray(),
            achievementMetadata = achievementMetadata,
            playSessionId = NetflixPlatformProvider.getGamePlaySessionId(),
            gameType = NetflixPlatformProvider.getGameSdkType(),
            errorDetails = null,
        )
        logger.logEvent(e)
    }

    /**
     * Every error is tagged as an achievements API error, whatever actionType the caller passes.
     * Status feeds both the error reason and the details.
     */
    override fun error(
        status: AchievementStatus,
        actionType: AchievementActionType,
        totalDurationMs: Int,
        achievementId: String?,
        error: Throwable,
        profileGuid: String?,
    ) {
        // Builds the id array without a null slot: a null achievementId gives an empty array, and
        // an id "a" gives ["a"].
        val achievementsIds = listOfNotNull(achievementId).toTypedArray()
        // Wrapping the error in a new Exception gives the stack trace a message even when the
        // error has none; the status name is used then, and the original error stays as the cause.
        val exception = Log.getStackTraceString(Exception(error.message ?: status.name, error))
        // Unlike the other events, the status is reported both by name and by its numeric code
        // turned into a string, next to the stack trace text.
        val errorDetails = ErrorDetails(status.name, status.code.toString(), null, exception, null)
        // This event comes from an API call, not a page load, so the page timestamps are zero and
        // the page name is null.
        val event = AchievementError(
            actionType = actionType,
            totalDurationMs = totalDurationMs.toLong(),
            errorReason = status.name,
            achievementIds = achievementsIds,
            pageLoadStartTs = 0,
            pageLoadEndTs = 0,
            pageName = null,
            errorType = ErrorType.achievementsApi,
            profileGuid = profileGuid,
            errorDetails = errorDetails,
            playSessionId = NetflixPlatformProvider.getGamePlaySessionId(),
            gameType = NetflixPlatformProvider.getGameSdkType(),
        )
        logger.logEvent(event)
    }
}
