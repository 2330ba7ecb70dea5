/*
 * Drives the SDK's sign-in activity end to end under Robolectric. The game asks for player access,
 * the activity opens from the captured Intent, and a login through its view model moves the flow
 * on to the profiles gate. Tapping a PIN-locked profile there opens the PIN dialog. Each step
 * waits through GameHost.idleUntil, because the view model and fragments finish their work on the
 * main looper and not at once. A wrong PIN must show the error and leave the activity running, and
 * the second PIN, 2468, must finish it.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.widget.TextView
import androidx.core.view.allViews
import com.netflix.games.internal.GameHost
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinDialogFragment
import com.netflix.mediaclient.ui.auth.Screens
import com.netflix.nfgsdk.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GameHost.DeviceMediaDrm::class])
class ProfilesGateJobsTest {
    /**
     * Read only to resolve the expected PIN error string, so the assertion follows the app's
     * resources.
     */
    private val app = GameHost.app

    @Before
    fun freshAppStart() {
        // Called before every test, so each test starts from what GameHost.freshAppStart sets up
        // and not from the state the previous test left.
        GameHost.freshAppStart()
    }

    @Test
    fun aSignedInPlayerPicksAPinLockedProfileAndAWrongPinIsRefused() {
        val games = GameHost.startSdk()
        // Screens.nextStartedActivity captures the Intent that the access request starts, so the
        // activity below is built from the same Intent the SDK would have launched.
        val started = Screens.nextStartedActivity { games.getAccessApi().requestPlayerAccess { } }
        val controller = Robolectric.buildActivity(SdkAuthActivity::class.java, started).setup()
        val auth = controller.get()
        // the player signs in on the sign-in screen (SignInJobsTest); the flow goes on to the gate
        ViewModelProvider(auth, SdkAuthViewModelFactory(auth))[SdkAuthViewModel::class.java]
            .onLoginWithId("member@example.com", "correct-horse", null, null)
        // The wait is for a tile's name view and not just the fragment tag, so the tiles gathered
        // below are already present.
        assertTrue(GameHost.idleUntil { auth.supportFragmentManager.findFragmentByTag(ProfilesGateFragment.TAG)?.view?.findViewById<TextView>(R.id.profile_name) != null })
        val gate = auth.supportFragmentManager.findFragmentByTag(ProfilesGateFragment.TAG)!!.requireView()
        val tiles = gate.allViews.filterIsInstance<ProfileView>().toList()
        // each profile shows its avatar, the icon the server gives it
        assertTrue(GameHost.idleUntil { tiles.all { it.avatar.drawable != null } })
        // Sam's tile is picked because this test expects its profile to ask for a PIN.
        tiles.first { it.profileName.text == "Sam" }.performClick()

        assertTrue(GameHost.idleUntil { (auth.supportFragmentManager.findFragmentByTag(ProfilePinDialogFragment.TAG) as? ProfilePinDialogFragment)?.pinEditText != null })
        val pin = auth.supportFragmentManager.findFragmentByTag(ProfilePinDialogFragment.TAG) as ProfilePinDialogFragment
        // The text is only set and nothing is pressed, so the dialog must check the PIN as its
        // text changes.
        pin.pinEditText!!.setText("1357")
        assertTrue(GameHost.idleUntil { pin.requireView().requireViewById<TextView>(R.id.pin_message).text == app.getString(R.string.label_pin_error) })
        // A refused PIN keeps the sign-in activity open, so the player can try again in the same
        // dialog.
        assertFalse(auth.isFinishing)

        pin.pinEditText!!.setText("2468")
        assertTrue(GameHost.idleUntil { auth.isFinishing })
        // Runs the activity through the rest of its lifecycle so it does not outlive the test.
        controller.pause().stop().destroy()
    }
}
