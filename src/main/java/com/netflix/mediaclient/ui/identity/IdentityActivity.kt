package com.netflix.mediaclient.ui.identity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity

/**
 * Shows [IdentityFragment], which creates or edits the current profile's game handle and finishes
 * this activity with RESULT_OK once the handle is saved.
 */
class IdentityActivity : SdkBaseActivity() {
    // The state manager has no entry of its own for this screen; it is part of the profile flow.
    override val netflixActivityName
        get() = NetflixActivityStateManager.NetflixActivityName.ProfilesGateActivity
    override val uiScreen
        get() = if (intent.getBooleanExtra(EXTRA_IS_CREATION, true)) AppView.createPublicHandle else AppView.editPublicHandle
    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; after recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(android.R.id.content, IdentityFragment.newInstance(), IdentityFragment.TAG)
                .commitNow()
        }
    }

    companion object {
        private const val EXTRA_IS_CREATION = "IdentityActivity_is_creation"
        private const val EXTRA_APP_VIEW = "IdentityActivity_app_view"

        /** [appView] is the screen the handle page was opened from. */
        fun startIdentityCreationActivity(context: Context, isCreation: Boolean, appView: AppView, sessionKey: String) {
            Intent(context, IdentityActivity::class.java).apply {
                putExtra(EXTRA_IS_CREATION, isCreation)
                putExtra(EXTRA_APP_VIEW, appView)
                NetflixActivity.addNetflixActivitySessionKey(this, sessionKey)
            }.let { context.startActivity(it) }
        }
    }
}
