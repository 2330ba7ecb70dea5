/*
 * Starts a Logger session tagged with a test run description built from stored preferences. When
 * log_game_play_events is "true", it also stores the run id as pft_game_session_id, which
 * GameSessionIdManager uses in place of a random id, and starts a session on every call. Otherwise
 * it starts one only when a scenario and run id are present and no session was started before.
 */
package com.netflix.nfgsdk.internal.gameplay

import android.content.Context

import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.action.pft.RunTest
import com.netflix.cl.model.pft.RunType
import com.netflix.cl.model.pft.SourceCodeReference
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.PreferenceUtils

import kotlin.jvm.JvmStatic

internal object PftHelper {
  /**
   * Holds the id Logger.startSession returned; the second path uses it to avoid starting twice.
   */
  private var sessionId: Long? = null

  @JvmStatic
  fun beginSession(context: Context) {
    Log.d("nf_PftHelper", "beginPftSession")

    val pftScenario = PreferenceUtils.getStringPref(context, "pft_scenario", "")
    val pftRunId = PreferenceUtils.getStringPref(context, "pft_id", null)
    val pftUnitTestRunId = PreferenceUtils.getStringPref(context, "pft_dta_run_id", "")

    Log.i("nf_PftHelper", "pftSession $sessionId pftRunId $pftRunId pftScenario: $pftScenario")

    val pftSourceRef = SourceCodeReference(
      "release-ngp/1.9",
      "151566390dcc5acdbfee2bc6ba3d0e762634673e",
      "https://git.example/team/game-sdk.git"
    )

    val forceLog = PreferenceUtils.getStringPref(context, "log_game_play_events", null)

    // This path does not check sessionId, so each call starts another session.
    if (forceLog != null && forceLog == "true") {
      Log.d(
        "nf_PftHelper",
        "nf_game_sessionId enabling pft fields for GamePlayEventsTest, forceGameSessionId: $pftRunId"
      )

      PreferenceUtils.putStringPref(context, "pft_game_session_id", pftRunId)

      val runTest = RunTest(
        null,
        RunType.development,
        pftSourceRef,
        null,
        null,
        pftRunId,
        pftUnitTestRunId,
        pftScenario,
        null
      )

      sessionId = Logger.startSession(runTest)
      return
    }

    // Don't spit out if there is no scenario
    if (sessionId == null && !pftScenario.isNullOrEmpty() && pftRunId != null) {
      val runTest = RunTest(
        null,
        RunType.development,
        pftSourceRef,
        null,
        null,
        pftRunId,
        pftUnitTestRunId,
        pftScenario,
        null
      )

      sessionId = Logger.startSession(runTest)

      Log.d("nf_PftHelper", "pft session id: $sessionId")
      Log.d("nf_PftHelper", "pft run id: $pftRunId")
    }
  }
}
