/*
 * Turns leaderboard request lifecycle calls into analytics events sent through Logger: a start
 * event, a completion event or an error event. Each event carries the context id from the optional
 * collector (null when no collector was given) and the platform's game SDK type.
 */
package com.netflix.nfgsdk.internal.leaderboard.metrics

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.LeaderboardEventCompleted
import com.netflix.cl.model.event.discrete.game.LeaderboardEventStarted
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.internal.leaderboards.ErrorCode as LeaderboardStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.telemetry.TelemetryContext as EventContextProvider

class MetricsReporter(
        private val collector: EventContextProvider?
) : LeaderboardMetrics {

	override fun startRequest(id: String, service: LeaderboardService, name: String) {
		Logger.logEvent(
				LeaderboardEventStarted(
						id,
						name,
						service,
						collector?.contextId(),
						NetflixPlatformProvider.gameSdkType,
						null
				)
		)
	}

	/**
	 * Unlike startRequest, name may be null here, and the outcome travels as the value and status
	 * strings.
	 */
	override fun finishRequest(id: String, name: String?, service: LeaderboardService, value: String, status: String) {
		Logger.logEvent(
				LeaderboardEventCompleted(
						name,
						value,
						service,
						status,
						id,
						collector?.contextId(),
						NetflixPlatformProvider.gameSdkType,
						null
				)
		)
	}

	/**
	 * Records the failure as a leaderboardApi error with the code's enum name, its numeric code as
	 * text, and the full stack trace of e from Log.getStackTraceString.
	 */
	override fun logError(id: String, code: LeaderboardStatus, e: Throwable) {
		Logger.logEvent(
				ErrorOccurred(
						null,
						ErrorType.leaderboardApi,
						id,
						ErrorDetails(
								code.name,
								code.code.toString(),
								null,
								Log.getStackTraceString(e),
								null
						),
						collector?.contextId(),
						NetflixPlatformProvider.gameSdkType,
						null
				)
		)
	}
}
