/*
 * Drives the parental gate from start to finish under Robolectric. The game's access API asks for
 * the gate, and the test builds the dialog activity from the intent that call started. It then
 * finds the gate fragment and feeds birth years into its view model, as the number pad would.
 * Setup restarts the host app, pauses the Choreographer and writes an age-gate block into the
 * served SDK config. Teardown unpauses it and writes back a block with a null age gate, so later
 * tests in the process get no gate.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonParser
import com.netflix.games.NetflixResult
import com.netflix.games.internal.GameHost
import com.netflix.games.player.access.ParentalGateResult
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation
import com.netflix.mediaclient.ui.auth.Screens
import com.netflix.nfgsdk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GameHost.DeviceMediaDrm::class])
class ParentalGateJobsTest {
    private val app = GameHost.app
    /**
     * A getter, not a stored value, so each use reads the server's current config again; the add
     * calls in setup and teardown change that object in place.
     */
    private val sdkConfig get() = GameHost.server.sdkConfig().config().getAsJsonObject("ngpSdkConfig")

    @Before
    fun freshAppStart() {
        GameHost.freshAppStart()
        // While paused, frames run only when Screens.framesUntil advances them, so the dialog
        // appearing and the activity finishing are each waited for explicitly.
        ShadowChoreographer.setPaused(true)
        // the game's config asks adults (18 to 125) for their year of birth
        sdkConfig.add("ngpPlayerGateConfig", JsonParser.parseString(
            """{"gateLocations": [], "maximumGateFailures": 3, "playerAgeGate": {"minimumAllowedAgeYears": 18, "maximumAllowedAgeYears": 125}}"""))
    }

    @After
    fun noGate() {
        ShadowChoreographer.setPaused(false)
        // Put back so that tests run after this one in the same process do not meet an age gate.
        sdkConfig.add("ngpPlayerGateConfig", JsonParser.parseString("""{"gateLocations": [], "maximumGateFailures": 3, "playerAgeGate": null}"""))
    }

    @Test
    fun theGameAsksForTheParentalGateAndAWrongYearIsRefusedOnTheNumberPad() {
        val games = GameHost.startSdk()
        // Stays null until the gate's callback runs; asserting null after the wrong year shows the
        // gate did not answer yet.
        var result: NetflixResult<ParentalGateResult>? = null
        val started = Screens.nextStartedActivity { games.getAccessApi().showParentalGateModal { result = it } }
        val controller = Robolectric.buildActivity(PlayerGateDialogActivity::class.java, started).setup()
        val host = controller.get()
        // The dialog fragment is added and shows its dialog only after some frames, so the lookup
        // is retried until both exist.
        assertTrue(Screens.framesUntil { (host.supportFragmentManager.findFragmentByTag(PlayerGateDialog.TAG) as? PlayerGateDialog)?.dialog != null })
        val gate = host.supportFragmentManager.findFragmentByTag(PlayerGateDialog.TAG) as PlayerGateDialog
        // the number pad's digits, as its text field hands them on
        val viewModel = ViewModelProvider(gate, ViewModelProvider.NewInstanceFactory())[PlayerGateViewModel::class.java]
        val wrongYear = app.getString(R.string.player_gate_wrong_birth_year)

        // A birth year this recent gives an age well under the configured minimum of 18, so it is
        // refused; the second argument is the message the pad shows for it.
        viewModel.updateBirthYear("2020", wrongYear)
        // the pad shows the wrong year's error and counts a failed attempt; the gate stays open
        assertTrue(viewModel.viewState.value.validation is HawkinsInputPinCodeValidation.Error)
        assertEquals(1, viewModel.viewState.value.failedAttempts)
        assertTrue(gate.isVisible)
        assertNull(result)

        // A year inside the 18 to 125 range passes the gate, which finishes the host activity.
        viewModel.updateBirthYear("1980", wrongYear)
        assertTrue(Screens.framesUntil { host.isFinishing })
        // The host is taken through pause, stop and destroy before the callback is awaited, so the
        // result is checked once the gate's activity is gone.
        controller.pause().stop().destroy()
        assertTrue(Screens.framesUntil { result != null })
        assertEquals(ParentalGateResult.Passed, result!!.data)
    }
}
