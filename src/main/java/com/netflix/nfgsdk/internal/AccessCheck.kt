package com.netflix.nfgsdk.internal

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheck
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheckEnd
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheckError
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.TimeSource
import com.netflix.games.player.access.PlayerAccessCode
import com.netflix.games.player.access.PlayerAccessResult
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserProfile
import com.netflix.nfgsdk.internal.session.SessionValidator

abstract class AccessCheck(
    private val context: GameAppContext,
    private val platform: NetflixPlatform,
    protected val userAgent: UserAgent,
    private val logger: ClLogger,
    protected val userProfile: UserProfile,
    protected val validator: SessionValidator,
    protected val gameId: String
) {
    /**
     * Taken at construction, so logged durations run from object creation, not from when
     * checkAccess starts.
     */
    private val startTime = TimeSource.currentTimeMillis()

    /**
     * Every instance logs the start event exactly once, before any result can be reported.
     */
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

    /**
     * Logs an error event first, and only when the result carries an error. The end event is
     * logged on every call.
     */
    protected fun reportResult(result: PlayerAccessResult) {
        if (result.error.hasError) {
            logger.logEvent(
                PlayerAccessCheckError(
                    1L,
                    TimeSource.currentTimeMillis() - startTime,
                    null,
                    ErrorType.auth,
                    gameId,
                    ErrorDetails(
                        result.error.reason.name,
                        result.error.reason.code.toString(),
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

        logger.logEvent(
            PlayerAccessCheckEnd(
                result.resultCode == PlayerAccessCode.PLAYER_ACCESS_OK,
                result.reason,
                result.isCached,
                1L,
                result.error.reason.code.toString(),
                result.error.reason.name,
                TimeSource.currentTimeMillis() - startTime,
                gameId,
                validator.sessionId,
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    abstract suspend fun checkAccess(): PlayerAccessResult
}
