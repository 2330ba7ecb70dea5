package com.netflix.nfgsdk.internal.gameplay

import android.content.Context

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.TimeUtils

import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Handles getting the sessionId and keeping
 * track of when the session was last touched.
 */
internal class GameSessionIdManager(private val context: Context) {
  // keep a reference for comparison
  private var sessionStart: Long = 0

  // 5 minutes
  private val timeoutMillis = TimeUnit.MINUTES.toMillis(5)

  private var sessionId: String? = null

  private val tag = "nf_game_sessionId"

  /**
   * Gets the sessionId, generating a new one if there is none.
   * If the session has timed out since the marked start, it is
   * dropped and null is returned.
   */
  fun currentSessionId(): String? {
    // Elapsed time counts only while a start is marked. With the mark cleared (0) the duration is
    // zero, so the session cannot time out.
    val duration = if (sessionStart > 0) {
      TimeUtils.nowMillis() - sessionStart
    } else 0

    // Five minutes or more since the mark drops the id and returns null. While the mark stays set,
    // later calls keep returning null until clearStart or reset.
    if (duration >= timeoutMillis) {
      sessionId = null
    } else {
      if (sessionId == null) {
        sessionId = UUID.randomUUID().toString()

        // A stored forced id replaces the random one for this new session.
        PreferenceUtils.getStringPref(context, "pft_game_session_id", null)?.let { forcedGameSessionId ->
          Log.d(tag, "game sessionId forcedValue:$forcedGameSessionId")
          sessionId = forcedGameSessionId
        }
        Log.d(tag, "new game sessionId: $sessionId")
      }
    }
    return sessionId
  }

  /**
   * marks the time from which the session timeout is measured.
   */
  fun markStart() {
    sessionStart = TimeUtils.nowMillis()
  }

  /**
   * clears marked start
   */
  fun clearStart() {
    sessionStart = 0
  }

  fun reset() {
    sessionId = null
    sessionStart = 0
  }
}
