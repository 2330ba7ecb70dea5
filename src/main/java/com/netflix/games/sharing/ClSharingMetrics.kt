/*
 * Turns share-modal start and end calls into ShowShareModalStart and ShowShareModalEnd events and
 * passes them to a ClLogger, tagging each with the current game play session id and SDK type. The
 * same shareId given to both calls links a start event to its end event.
 */
package com.netflix.games.sharing

import com.netflix.cl.model.event.discrete.game.mobile.ShowShareModalEnd
import com.netflix.cl.model.event.discrete.game.mobile.ShowShareModalStart
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.sharing.ShareResult

internal class ClSharingMetrics(
  private val logger: ClLogger = com.netflix.games.cl.DefaultClLogger(),
) : SharingMetrics {

  override fun logShareModalStart(
    config: ShareModalConfig,
    shareId: String,
  ) {
    val start = ShowShareModalStart(
      config.message,
      config.url,
      shareId,
      NetflixPlatformProvider.getGamePlaySessionId(),
      NetflixPlatformProvider.getGameSdkType(),
      null
    )
    logger.logEvent(start)
  }

  override fun logShareModalEnd(
    userAction: ShareResult?,
    resultCode: String?,
    duration: Long,
    shareId: String,
  ) {
    // Shared reports the target app's package name and Copied a fixed marker, while a null,
    // Cancelled or any other result leaves the action empty.
    val actionCode = when (userAction) {
      is ShareResult.Shared -> userAction.targetPackageName
      is ShareResult.Copied -> "CopyToPasteboard"
      else -> ""
    }
    val modalPresented = userAction is ShareResult.Shared || userAction is ShareResult.Copied
    // Only a share or a copy counts as success and records StatusCode.OK's value; a Cancelled
    // result, for example, gives SHARE_MODAL_PRESENTATION_CANCELLED here and CANCELLED as the
    // detailed code.
    val resultName = if (modalPresented) {
      StatusCode.OK.getValue().toString()
    } else if (userAction is ShareResult.Cancelled) {
      "SHARE_MODAL_PRESENTATION_CANCELLED"
    } else {
      "SHARE_MODAL_PRESENTATION_FAILED"
    }
    val detailedErrorCode = if (modalPresented) {
      "OK"
    } else if (userAction is ShareResult.Cancelled) {
      "CANCELLED"
    } else {
      // On failure the caller's resultCode passes through unchanged and may be null.
      resultCode
    }

    val end = ShowShareModalEnd (
      actionCode,
      null,
      null,
      1L,
      resultName,
      shareId,
      detailedErrorCode,
      duration,
      NetflixPlatformProvider.getGamePlaySessionId(),
      NetflixPlatformProvider.getGameSdkType(),
      null
    )
    logger.logEvent(end)
  }
}
