/*
 * Logs client events for a parental gate opened through the API. Building an instance records the
 * start time and at once logs a ShowParentalGate event. reportError or reportResult then logs an
 * error or end event whose duration is the milliseconds since construction. Every event carries
 * the same apiInitiated location, app session start, page name and game SDK type.
 */
package com.netflix.games.player.access

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.ShowParentalGate
import com.netflix.cl.model.event.discrete.game.mobile.ShowParentalGateEnd
import com.netflix.cl.model.event.discrete.game.mobile.ShowParentalGateError
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.mobile.ParentalGateLocation
import com.netflix.games.cl.ClLogger
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.internal.Clock
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.auth.parentalgate.toClResult

/**
 * Client logging for a parental gate opened through the API.
 * @property clLogger [ClLogger]
 * @property clock [Clock]
 * @property appSessionStart [String]
 * @property pageName [String]
 */
class ParentalGateMetrics(
    private val clLogger: ClLogger,
    private val clock: Clock,
    private val appSessionStart: String,
    private val pageName: String?
) {
    /**
     * Declared before the init block, so it is read when the gate opens; a later call subtracts
     * it, so a start at 1000 and an error at 1750 log a duration of 750.
     */
    private val startTime: Long = clock.currentTimeMillis()

    /**
     * Runs on construction, so each instance logs exactly one ShowParentalGate event without a
     * separate show call.
     */
    init {
        clLogger.logEvent(
            ShowParentalGate(
                ParentalGateLocation.apiInitiated,
                appSessionStart,
                pageName,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )
    }

    /**
     * Logs a parental gate error.
     *
     * @param code The error code.
     *
     */
    fun reportError(code: Int) {
        // The code is logged both as its ErrorCodes string and as decimal text, so 42 becomes
        // "42". Each call logs a new event, since no state records whether the gate already ended.
        clLogger.logEvent(
            ShowParentalGateError(
                ParentalGateLocation.apiInitiated,
                null,
                1L,
                ErrorType.kids,
                appSessionStart,
                clock.currentTimeMillis() - startTime,
                ErrorDetails(
                    ErrorCodes.getErrorString(code),
                    code.toString(),
                    true,
                    null,
                    null
                ),
                pageName,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )
    }

    /**
     * Reports the result of the parental gate.
     *
     * @param result The result of the parental gate.
     */
    fun reportResult(
        result: ParentalGateResult
    ) {
        // The result is mapped with toClResult, but the status is always StatusCode.OK with the
        // message "OK", whatever the result.
        clLogger.logEvent(
            ShowParentalGateEnd(
                ParentalGateLocation.apiInitiated,
                result.toClResult(),
                null,
                null,
                1L,
                StatusCode.OK.getValue().toString(),
                appSessionStart,
                "OK",
                clock.currentTimeMillis() - startTime,
                pageName,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )
    }
}
