/*
 * Fetches a player auth code and logs start, error and end analytics events for the fetch. The
 * start time and request id are fixed at construction and shared by all three events. The instance
 * passes itself to AuthCodeRequest as the listener, so request errors arrive in onError. Reusing
 * an instance would repeat the id and measure elapsed time from the first construction.
 */
package com.netflix.games.player.access

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GetPlayerAuthCode
import com.netflix.cl.model.event.discrete.game.GetPlayerAuthCodeEnd
import com.netflix.cl.model.event.discrete.game.GetPlayerAuthCodeError
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.internal.Clock
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserType
import com.netflix.nfgsdk.internal.auth.AuthCodeRequest
import com.netflix.nfgsdk.internal.cloudsave.errors.ErrorMapper
import java.util.UUID

internal class AuthCodeFetcher(
  private val logger: ClLogger,
  private val source: String?,
  private val clock: Clock
) : AuthCodeListener {
  /**
   * Elapsed times count from construction, not from the fetch call. For example, an instance built
   * at 1000 ms that ends at 1250 ms logs 250.
   */
  private val startTime = clock.currentTimeMillis()
  private val requestId = UUID.randomUUID().toString()
  init {
    logger.logEvent(GetPlayerAuthCode(
      requestId,
      source,
      NetflixPlatformProvider.getGameSdkType(),
      null))
  }

  override fun onError(errorCode: Int, errorMessage: String?) {
    val elapsedMs = clock.currentTimeMillis() - startTime
    logger.logEvent(
      GetPlayerAuthCodeError(
        1L,
        elapsedMs,
        null,
        ErrorType.identity,
        requestId,
        ErrorDetails(
          ErrorCodes.getErrorString(errorCode),
          errorCode.toString(),
          false,
          errorMessage,
          null
        ),
        source,
        NetflixPlatformProvider.getGameSdkType(),
        null
      )
    )
  }

  suspend fun fetchAuthCode(
    userAgent: UserAgent,
  ): NetflixResult<String> {
    val result: NetflixResult<String> =
      if (userAgent.currentProfile == null)
        // With no current profile no request is made, but the end event below is still logged.
        NetflixResult.withError(-3)
      else {
        val req = AuthCodeRequest(
          userAgent.graphQLClient(), this)
        val result = req.execute()
        // Only guest users store the code, and only when it is non-empty.
        if (!result.data.isNullOrEmpty() && UserType.isGuest(userAgent.userType)) {
          result.data?.let {
            userAgent.storeGuestAuthCode(it)
          }
        }
        result
      }
    // Both branches reach this point, so the end event is logged whether the result came from the
    // request or from the missing-profile error.
    val elapsedMs = clock.currentTimeMillis() - startTime
    logger.logEvent(
      GetPlayerAuthCodeEnd(
        null,
        false,
        1L,
        ErrorMapper.errorCode(result.error),
        ErrorMapper.errorType(result.error),
        elapsedMs,
        requestId,
        source,
        NetflixPlatformProvider.getGameSdkType(),
        null
      )
    )
    return result
  }
}
