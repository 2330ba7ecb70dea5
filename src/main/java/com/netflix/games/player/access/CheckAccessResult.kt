package com.netflix.games.player.access

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage

/**
 * Data class representing the result of [PlayerAccessService.checkAccess].
 *
 * @param state the [AccessState] to show in the UI
 * @param status the [Status] of the access check.
 * @param logReason the reason for the access state, used for logging to understand why
 * @param traceId the id used to trace the request.
 */
data class CheckAccessResult(
  val state: AccessState,
  val status: Status,
  var logReason: String? = null,
  val profileGateReason: ProfileGateReason? = null,
  val isCached: Boolean = false,
  val traceId: String? = null,
  val moderationMessage: ModerationMessage? = null,
  val errorDetail: String? = null,
  val offlineAccess: Boolean = false
) {
  /**
   * Replaces the data-class default; quoting logReason keeps an empty or blank reason visible in
   * logs.
   */
  override fun toString(): String =
    "CheckAccessResult state=$state, status=$status, logReason=\"$logReason\", " +
      "profileGateReason=$profileGateReason, isCached=$isCached, traceId=$traceId, " +
      "moderationMessage=$moderationMessage, errorDetail=$errorDetail, offlineAccess=$offlineAccess"

  /**
   * The getter builds a new instance on each access, so setting logReason on one never changes
   * another.
   */
  companion object {
    /** Returns a CheckAccessResult with [AccessState.NOT_READY] and the lateInit [Status]. */
    val notReady: CheckAccessResult
      get() = CheckAccessResult(
        state = AccessState.NOT_READY,
        status = CommonStatus.lateInit as Status
      )
  }
}

/** The names the user agent and the access flows use for [CheckAccessResult]. */
typealias PlayerAccessResult = CheckAccessResult
typealias SsoFlowResult = CheckAccessResult
typealias AccessResult = CheckAccessResult
typealias AccessStatus = CheckAccessResult
