/*
 * Checks that the user agent is ready and that a profile is selected before asking the UI layer to
 * show the share modal. A start metric is logged first, and an end metric is logged on the early
 * exits. A random shareId and the start time are passed along with the request.
 */
package com.netflix.games.sharing

import com.netflix.games.errors.ErrorCodes
import com.netflix.games.internal.TimeSource
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger
import com.netflix.games.sharing.client.ShareModalHandler
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.awaitReady
import com.netflix.mediaclient.service.user.UserAgent
import java.util.UUID

internal class SharingServiceImpl(
  private val userAgent: UserAgent,
  override val logger: Logger,
  private val metrics: SharingMetrics = ClSharingMetrics(),
  override val tag: String = "SharingServiceImpl",
) : Loggable, ShareModalHandler {

  override suspend fun presentShareModal(
      config: ShareModalConfig,
  ) {
      val result = userAgent.awaitReady()
      val shareId = UUID.randomUUID().toString()
      val startTime = TimeSource.currentTimeMillis()
      // The start event is logged before the checks, so an attempt that fails a check still
      // records a start.
      metrics.logShareModalStart(config, shareId)

      // A failed readiness result ends the share with the status code's enum name as its result
      // code.
      if (!result.isSucceeded()) {
          var returnedStatus: StatusCode = result.getStatusCode()
          returnedStatus.also { status ->
              metrics.logShareModalEnd(null, status.name, TimeSource.currentTimeMillis() - startTime, shareId)
            }
      } else if (userAgent.currentProfileGuid == null) {
          // no profile is selected
          val getErrorString = ErrorCodes.getErrorString(-3)
          // If the error lookup returns null, no end event is logged for this attempt.
          if (getErrorString != null) {
                  metrics.logShareModalEnd(null, getErrorString, TimeSource.currentTimeMillis() - startTime, shareId)
          }
    } else {
          // No end event is logged here; startTime and shareId travel with the request instead.
          userAgent.context.getUiApi().showShareModal(config, startTime, shareId)
      }
  }

  companion object

}
