/*
 * Base for a single player-access check that logs its lifecycle as telemetry events. Creating an
 * instance records a start time and logs a start event, and run just delegates to the subclass's
 * checkPlayerAccess. A subclass hands its result to publishResult, which logs an error event for
 * error statuses and then an end event, each with the milliseconds elapsed since construction. The
 * other accessors expose the collaborators and the start-screen setting read from the config
 * agent.
 */
package com.netflix.nfgsdk.internal

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheck
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheckEnd
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheckError
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.TimeSource
import com.netflix.games.player.access.AccessState
import com.netflix.games.player.access.PlayerAccessResult
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.StartScreenCheck
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserManager
import com.netflix.nfgsdk.internal.validation.Validator

abstract class AccessCheck(
    private val context: GameAppContext,
    private val platform: NetflixPlatform,
    protected val userAgent: UserAgent,
    private val logger: ClLogger,
    protected val userRepository: UserManager,
    protected val validator: Validator,
    protected val gameId: String
) : CheckAccessTask {
    /**
     * Taken when the object is built rather than when run is called, so reported durations include
     * any wait between creation and running.
     */
    private val startTime = TimeSource.currentTimeMillis()

    init {
        logger.logEvent(
            PlayerAccessCheck(
                gameId,
                validator.sessionId,
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    protected fun publishResult(result: PlayerAccessResult) {
        // For an error status, the error event is logged before the end event, so one failed check
        // produces two events.
        if (result.status.isError()) {
            logger.logEvent(
                PlayerAccessCheckError(
                    1L,
                    TimeSource.currentTimeMillis() - startTime,
                    null,
                    ErrorType.auth,
                    gameId,
                    ErrorDetails(
                        result.status.getStatusCode()?.name,
                        result.status.getStatusCode()?.getValue().toString(),
                        false,
                        null,
                        null
                    ),
                    validator.sessionId,
                    NetflixPlatformProvider.getGameSdkType(),
                    null
                )
            )
        }

        // Logged for every published result. Access counts as granted only for PLAYER_ACCESS_OK,
        // and when the status has no code, the safe call gives null and toString turns it into the
        // text "null" rather than an empty field.
        logger.logEvent(
            PlayerAccessCheckEnd(
                result.state == AccessState.PLAYER_ACCESS_OK,
                result.logReason,
                result.isCached,
                1L,
                result.status.getStatusCode()?.getValue().toString(),
                result.status.getStatusCode()?.name,
                TimeSource.currentTimeMillis() - startTime,
                gameId,
                validator.sessionId,
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    fun userAgent(): UserAgent = userAgent

    fun validator(): Validator = validator

    /**
     * The id this check runs under: the key of its server request.
     */
    fun metricKey(): String = gameId

    /**
     * Whether the discovery home or its profile gate follows a granted access (the config agent's start-screen check).
     */
    fun settings(): StartScreenCheck =
        requireNotNull(platform.serviceManager.getAgent(SdkConfigAgent::class.java)).getStartScreenCheck()

    abstract suspend fun checkPlayerAccess(): PlayerAccessResult

    /**
     * Each call runs the subclass check again, and publishing the result is left to that check.
     */
    override suspend fun run(): PlayerAccessResult = checkPlayerAccess()
}
