/*
 * Measures play time for a game session and reports start, stop and heartbeat events to both
 * Logger and GameplayEventSender. Play time is accumulated (closed segments) plus the open segment
 * since segmentStart, where a segmentStart of 0 means nothing is open. stop marks the session
 * start, so a pause of five minutes or more makes the next id read return null, and start then
 * begins a new id and zeroes accumulated. renewSession drops everything.
 */
package com.netflix.nfgsdk.internal.gameplay

import android.content.Context

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.GameHeartbeat
import com.netflix.cl.model.event.discrete.game.GameplayStart
import com.netflix.cl.model.event.discrete.game.GameplayStop
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.StringUtils
import com.netflix.mediaclient.util.TimeUtils
import com.netflix.nfgsdk.internal.gameplay.events.GameplayEventSender

class GameplayTracker(
  private val context: Context
) {
  private val tag = "nf_game_play"

  private val lifecycleChannel = "games/lifecycleevents"

  /**
   * Shares timeout state with this class: start clears the mark and stop sets it.
   */
  private val sessionIds = GameSessionIdManager(context)
  private val eventSender = GameplayEventSender(context)

  // When we last resumed play
  private var segmentStart: Long = 0

  // How much time has already been accounted for
  private var accumulated: Long = 0

  fun start() {
    eventSender.prepare()

    // Read before the mark is cleared: null once the session has timed out. Clearing the mark keeps
    // the read after it from timing out, so start gets the existing id or a new one.
    val previousSessionId = sessionIds.currentSessionId()
    sessionIds.clearStart()

    // Opens a new segment; stop and onHeartbeat measure from here.
    segmentStart = TimeUtils.nowMillis()
    val sessionId = sessionIds.currentSessionId()

    val sameSession = StringUtils.equalsNullSafe(
      previousSessionId,
      sessionId
    )

    // A pause of 6 minutes makes the first read null and the second a new id, so accumulated
    // resets; a 2 minute pause keeps the id and the total.
    if (!sameSession) {
      accumulated = 0
    }

    val event = GameplayStart(
      sessionId,
      NetflixPlatformProvider.gameSdkType,
      null
    )
    Logger.logPriorityEvent(
      event,
      lifecycleChannel
    )
    eventSender.sendStart(event)

    // segmentStart was just set, so this logs roughly accumulated alone.
    val sessionDuration = if (segmentStart > 0) {
      TimeUtils.nowMillis() - segmentStart
    } else 0

    Log.d(
      tag,
      "start - sessionId: $sessionId, duration: ${accumulated + sessionDuration}"
    )
  }

  fun stop() {
    // Read before markStart so the timeout is still measured from any earlier mark.
    val gameSessionId = sessionIds.currentSessionId()

    val sessionDuration = if (segmentStart > 0) {
      TimeUtils.nowMillis() - segmentStart
    } else 0

    val sessionDurationAccumulated = accumulated + sessionDuration

    Log.d(
      tag,
      "stop -  sessionId: $gameSessionId, duration: $sessionDurationAccumulated"
    )

    /* update our reference point in case we continue this
     * game session.
     * */
    sessionIds.markStart()

    val sessionDurationAccumulated2 = accumulated + (
      if (segmentStart > 0) {
        TimeUtils.nowMillis() - segmentStart
      } else 0
      )

    val event = GameplayStop(
      sessionDurationAccumulated2,
      gameSessionId,
      NetflixPlatformProvider.gameSdkType,
      null
    )
    Logger.logPriorityEvent(
      event,
      lifecycleChannel
    )
    eventSender.sendStop(event)

    // Folds the open segment into the total before closing it.
    accumulated += if (segmentStart > 0) {
      TimeUtils.nowMillis() - segmentStart
    } else 0

    // Marks no segment open, so heartbeats while stopped add nothing beyond accumulated.
    segmentStart = 0
  }

  fun onHeartbeat() {
    val sinceDuration = if (segmentStart > 0) {
      TimeUtils.nowMillis() - segmentStart
    } else 0
    val totalDuration = accumulated + sinceDuration

    val id = sessionIds.currentSessionId()
    // Skips when nothing has been played or the session timed out; a heartbeat 6 minutes after
    // stop gets a null id.
    if (!(totalDuration > 0 && id != null)) {
      Log.d(
        tag,
        "heartbeat - skip - sessionId: $id, duration: $totalDuration"
      )
      return
    }

    val event =
      GameHeartbeat(
        totalDuration,
        id,
        NetflixPlatformProvider.gameSdkType,
        null
      )
    Logger.logPriorityEvent(
      event,
      lifecycleChannel
    )
    eventSender.sendHeartbeat(event)

    Log.d(
      tag,
      "heartbeat - sessionId: $id, duration: $totalDuration"
    )
  }

  /**
   * @return the gameSessionId
   */
  fun getSessionId(): String? {
    return sessionIds.currentSessionId()
  }

  fun renewSession(sessionId: String?) {
    Log.d(tag, "resetting session: $sessionId")
    // The sessionId argument is only logged.
    segmentStart = 0
    accumulated = 0
    sessionIds.reset()
  }
}
