package com.netflix.mediaclient.ui.profiles_gate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity

/**
 * The profile selector opened from the menu: shows [ProfilesGateFragment], its PIN dialog and the
 * handle creation a selected profile may need, and finishes with RESULT_OK once a profile is in use.
 */
class ProfilesGateActivity : SdkBaseActivity() {
    override val netflixActivityName
        get() = NetflixActivityStateManager.NetflixActivityName.ProfilesGateActivity
    override val uiScreen
        get() = AppView.profilesGate
    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The gate and its PIN dialog share their view models with this host (activity scope).
        observeProfileGate(::showScreen, ::finishWithProfileSelected)
        // After a recreation the fragment manager restores the screen that was shown.
        if (savedInstanceState == null) {
            showScreen(ProfilesGateFragment.newInstance(), ProfilesGateFragment.TAG)
        }
    }

    private fun finishWithProfileSelected() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /** A dialog screen is added as a dialog over the gate, any other replaces the gate. */
    private fun showScreen(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction().apply {
            if (fragment is DialogFragment) {
                add(fragment, tag)
            } else {
                replace(android.R.id.content, fragment, tag)
            }
        }.commit()
    }

    companion object {
        const val REQUEST_CODE_PROFILES_GATE = 1001

        fun startProfilesGatesActivityForResult(activity: Activity, sessionKey: String) {
            val intent = Intent(activity, ProfilesGateActivity::class.java)
            NetflixActivity.addNetflixActivitySessionKey(intent, sessionKey)
            activity.startActivityForResult(intent, REQUEST_CODE_PROFILES_GATE)
        }
    }
}
