/*
 * Hosts the sign-up copy-URL screen and turns its view model's events into activity results.
 * Dependencies come from the platform agent registry, a new auth repository and the launching
 * intent; they are resolved lazily and handed to the view model factory. onCreate starts an event
 * collector, sets the Compose content and starts a profile refresh loop that runs only while the
 * activity is resumed. Sign-out requests, dismissals and completed registrations each set a result
 * code and finish; link events open a viewer.
 */
package com.netflix.mediaclient.ui.sign_up

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material3.Scaffold
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.netflix.cl.model.AppView
import com.netflix.environment.ActivityEnvironment
import com.netflix.environment.ProvideActivityEnvironment
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager.NetflixActivityName
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.auth.SdkAuthRepository
import com.netflix.ui.theme.AppTheme
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

const val Tag: String = "nf_copy_url"

/**
 * Sixty seconds, (1 * 60), which is the wait between profile refreshes in the resumed loop.
 */
private val copyUrlDuration: Duration = (1 * 60).toDuration(DurationUnit.SECONDS)

class SignUpCopyUrlActivity : SdkBaseActivity() {
    override val netflixActivityName: NetflixActivityName =
        NetflixActivityName.SignUpCopyUrlActivity

    // Resolved on first read, which happens when the view model factory builds the view model;
    // null when no platform is available.
    private val userAgent: UserAgent? by lazy {
        findUserAgent()
    }

    private val sdkConfig: SdkConfigAgent? by lazy {
        findSdkConfig()
    }

    private val sdkAuthRepository: SdkAuthRepository by lazy {
        createAuthRepository()
    }

    private val metricSet: ActivityEnvironment by lazy {
        metricSetFor(this@SignUpCopyUrlActivity)
    }

    val copyLink: CopyLinkData? by lazy {
        findCopyLink(this@SignUpCopyUrlActivity)
    }

    // The factory reads each lazy dependency, so creating the view model triggers their lookups;
    // userAgent, sdkConfig and copyLink may be passed as null.
    private val viewModel: SignUpCopyUrlViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return SignUpCopyUrlViewModel(application, sdkAuthRepository, userAgent, sdkConfig, copyLink) as T
            }
        }
    }

    override val uiScreen: AppView = AppView.finishSignUp

    override val netflixActivityResult: NetflixActivityResult? = NetflixActivityResult.EndUiFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs in lifecycleScope, so the collector lives until the activity is destroyed rather
        // than stopping on pause.
        lifecycleScope.launch {
            viewModel.events.collect { event ->
                when (event) {
                    Event.SignOutClick -> {
                        setResult(RESULT_SIGN_OUT_REQUESTED)
                        finish()
                    }

                    Event.DoItLaterClick -> {
                        handleDismiss()
                    }

                    Event.MemberRegistered -> {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }

                    is Event.OpenLink -> {
                        // ACTION_VIEW with the event's URL lets the system choose which app opens
                        // it.
                        startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(event.url)))
                    }
                }
            }
        }

        setContent {
            ProvideActivityEnvironment(metricSet) {
                AppTheme { _ ->
                    Scaffold(
                        containerColor = Color.Transparent
                    ) { innerPadding ->
                        SignUpCopyUrlScreen(
                            innerPadding,
                            viewModel,
                        )
                    }
                }
            }
        }

        // Refresh the profile periodically while the screen is resumed
        lifecycleScope.launch {
            // The block restarts on every resume and is cancelled on pause, so each resume
            // refreshes at once and then every 60 seconds. Example: resume at 0 s refreshes at 0
            // and 60 s; a pause at 90 s cancels the delay, and the next resume refreshes
            // immediately.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                if (isActive) {
                    viewModel.refreshProfile()

                    do {
                        Log.log("nf_copy_url", "Refreshed profile")

                        val forReauth = copyUrlDuration
                        delay(forReauth)
                        if (isActive) {
                            viewModel.refreshProfile()
                        }
                    } while (isActive)
                }
            }
        }
    }

    // Returns null when the platform property is absent, but requireNotNull throws if a registry
    // exists without a UserAgent.
    private fun findUserAgent(): UserAgent? {
        val agentRegistry = NetflixPlatformProvider.netflixPlatformProperty
            ?.getAgentRegistry() ?: return null
        return requireNotNull(agentRegistry.getAgent(UserAgent::class.java)) as UserAgent
    }

    // Same lookup rule as findUserAgent: null without a platform, an exception if the registry
    // lacks the agent.
    private fun findSdkConfig(): SdkConfigAgent? {
        val agentRegistry = NetflixPlatformProvider.netflixPlatformProperty
            ?.getAgentRegistry() ?: return null
        return requireNotNull(agentRegistry.getAgent(SdkConfigAgent::class.java)) as SdkConfigAgent
    }

    private fun metricSetFor(context: SignUpCopyUrlActivity): ActivityEnvironment {
        return ActivityEnvironment.Companion.fromActivity(context)
    }

    private fun createAuthRepository(): SdkAuthRepository {
        return SdkAuthRepository()
    }

    private fun findCopyLink(context: SignUpCopyUrlActivity): CopyLinkData? {
        // Yields null when the launching intent carries no copy-link extra.
        return context.intent.getParcelableExtra<CopyLinkData>(EXTRA_COPY_LINK_DATA)
    }

    // Free-trial users and members count as done, so the caller gets RESULT_OK. Otherwise it gets
    // RESULT_DISMISSED. Example: isFreeTrial false and isMember false gives 11.
    private fun handleDismiss() {
        if (!viewModel.isFreeTrial && !viewModel.isMember) {
            setResult(RESULT_DISMISSED)
            finish()
        } else {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object {
        const val EXTRA_COPY_LINK_DATA = "extra:copy_link_data"

        /**
         * Custom codes let the caller tell sign-out (10) and dismissal (11) apart from RESULT_OK
         * and RESULT_CANCELED.
         */
        const val RESULT_SIGN_OUT_REQUESTED = 10
        const val RESULT_DISMISSED = 11

        /**
         * Builds the launch intent with a generated session key and the copy-link data, which may
         * be null.
         */
        fun startActivityIntent(
            context: Activity,
            newTask: Boolean = false,
            netflixActivitySessionKey: String,
            data: CopyLinkData?,
        ): Intent {
            return Intent(context, SignUpCopyUrlActivity::class.java)
                .apply {
                    if (newTask) {
                        // Assignment replaces any existing flags with FLAG_ACTIVITY_NEW_TASK
                        // rather than adding to them.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }

                    NetflixActivity.addNetflixActivitySessionKey(
                        this,
                        NetflixActivitySessionKeyGenerator.generate(netflixActivitySessionKey),
                    )

                    putExtra(EXTRA_COPY_LINK_DATA, data)
                }
        }
    }
}
