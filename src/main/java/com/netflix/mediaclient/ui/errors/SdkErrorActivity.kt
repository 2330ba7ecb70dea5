package com.netflix.mediaclient.ui.errors

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.StatusBundler
import kotlinx.coroutines.launch

/**
 * Shows [SdkErrorFragment] for the status in its extras, and carries out the fragment's actions.
 */
class SdkErrorActivity : SdkBaseActivity(), SdkErrorFragment.Listener {
    override val netflixActivityName
        get() = NetflixActivityStateManager.NetflixActivityName.SdkErrorActivity
    override val uiScreen
        get() = AppView.errorDialog
    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; after recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            val status = StatusBundler.getStatus(intent, getLastErrorCodeValue(this))
            PreferenceUtils.putIntPref(this, PREF_LAST_ERROR_CODE, status.statusCode.value)
            supportFragmentManager
                .beginTransaction()
                .replace(android.R.id.content, SdkErrorFragment.newInstance(status), SdkErrorFragment.TAG)
                .commitNow()
        }
    }

    override fun onFinish() {
        finish()
    }

    override fun onGoPlayStoreAndRetry() {
        goPlayStoreAndCheckAuth("Game update required")
    }

    override fun onFindMoreNetflixGames(reason: String) {
        openFindMoreNetflixGames(reason)
    }

    override fun onRetry() {
        doCheckAuth()
    }

    override fun onLogout() {
        // The logout listener of SdkBaseActivity finishes this screen once the user is logged out.
        lifecycleScope.launch {
            NetflixPlatformProvider.netflixPlatformProperty?.getAgentRegistry()
                ?.getAgent(UserAgent::class.java)?.logoutUser()
        }
    }

    override fun onKillApp(reason: String) {
        killApp(reason)
    }

    companion object {
        private const val PREF_LAST_ERROR_CODE = "sdk_error_last_error_code"

        /**
         * [bundle] holds the status, as StatusBundler writes it.
         */
        fun startSdkErrorActivity(context: Context, bundle: Bundle, key: String) {
            Intent(context, SdkErrorActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtras(bundle)
                NetflixActivity.addNetflixActivitySessionKey(this, key)
            }.let { context.startActivity(it) }
        }

        /**
         * The code of the last error shown; an error without a code of its own is shown under it.
         */
        fun getLastErrorCodeValue(context: Context): Int =
            PreferenceUtils.getInt(context, PREF_LAST_ERROR_CODE, StatusCode.UNKNOWN.value)
    }
}
