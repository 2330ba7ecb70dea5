/*
 * Shows the guest-mode welcome screen in Compose and reports back to its caller which way the user
 * chose to leave. onCreate sets up the window and blocks system back, builds the view model,
 * starts its asset fetch and observes its navigation events before composing the screen. Each
 * event is handled by setting an OK result whose intent carries a Result value under a private
 * extra key, then finishing. Callers build the launch intent with startActivityIntent and decode
 * the outcome with getResultFromIntent.
 */
package com.netflix.mediaclient.ui.auth.welcome.guestmode

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.host.ActivityHost
import com.netflix.host.ProvideActivityHost
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.util.WindowUtils.hideSystemBars
import com.netflix.ui.theme.AppTheme

class WelcomeGuestActivity : NetflixActivity() {
    /**
     * Assigned in onCreate before setContent; WelcomeScreen reads it during composition, so
     * composing earlier would throw an UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: WelcomeGuestViewModel

    override val uiScreen: AppView get() = AppView.nmLanding

    override val netflixActivityName get() =
        NetflixActivityStateManager.NetflixActivityName.WelcomeGuestActivity

    override val netflixActivityResult: NetflixActivityResult get() =
        NetflixActivityResult.EndUiFlow

    /**
     * Lazy, so the host is built from this activity on first use, which is the first composition
     * through ProvideMetrics, not at construction.
     */
    private val metricSet by lazy {
        ActivityHost.from(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        hideSystemBars()
        // The callback is enabled from the start and tied to this activity's lifecycle, so system
        // back does not finish the screen; leaving goes through the view model events handled
        // below.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back presses are consumed while this screen is shown.
                }
            },
        )

        viewModel = ViewModelProvider(
            this,
            WelcomeGuestViewModelFactory(),
        )[WelcomeGuestViewModel::class.java]

        viewModel.fetchWelcomeGuestAssets(this)

        // Each emitted event goes to handleEvent with this activity as the one to finish.
        viewModel.navigateTo.observe(this) { event ->
            handleEvent(this, event)
        }

        setContent {
            ProvideMetrics()
        }
    }

    /**
     * Both branches return RESULT_OK, so the caller must tell them apart by the extra; for example
     * ShowSignIn yields Result.SIGN_IN from getResultFromIntent and FinishWithSuccessAsGuest
     * yields SUCCESS_CREATING_GUEST.
     */
    private fun handleEvent(activity: WelcomeGuestActivity, event: WelcomeGuestViewModel.Event) {
        Log.d("WelcomeGuestActivity", "VM navigate event $event")
        when (event) {
            WelcomeGuestViewModel.Event.ShowSignIn -> {
                activity.setResult(Activity.RESULT_OK, getResultIntentForSignIn())
                activity.finish()
            }

            WelcomeGuestViewModel.Event.FinishWithSuccessAsGuest -> {
                Log.d("WelcomeGuestActivity", "FinishWithSuccessAsGuest")
                activity.setResult(
                    Activity.RESULT_OK,
                    getResultIntentForSuccessAsGuest(),
                )
                activity.finish()
            }
        }
    }

    /**
     * Composition nests the metrics host, then the app theme, then a Surface, then the screen, so
     * the screen sees both the host and the theme.
     */
    @Composable
    private fun ProvideMetrics() {
        ProvideActivityHost(metricSet) {
            ThemedContent()
        }
    }

    @Composable
    private fun ThemedContent() {
        AppTheme { theme ->
            ScreenSurface(theme)
        }
    }

    @Composable
    private fun ScreenSurface(theme: Theme) {
        Surface {
            WelcomeScreen()
        }
    }

    @Composable
    private fun WelcomeScreen() {
        WelcomeGuestScreen(
            viewModel = viewModel,
            modifier = Modifier.fillMaxSize(),
        )
    }

    companion object {
        const val TAG = "WelcomeGuestActivity"
        /**
         * Written by both result builders and read by getResultFromIntent; being private, only
         * these helpers agree on the key.
         */
        private const val EXTRA_RESULT = "WelcomeGuestActivity.EXTRA_RESULT"

        fun getResultIntentForSuccessAsGuest(): Intent {
            val intent = Intent()
            intent.putExtra(EXTRA_RESULT, Result.SUCCESS_CREATING_GUEST)
            return intent
        }

        fun getResultIntentForSignIn(): Intent {
            val intent = Intent()
            intent.putExtra(EXTRA_RESULT, Result.SIGN_IN)
            return intent
        }

        /**
         * Attaches the base activity's session key for the given id, so the launched screen is
         * tied to that session.
         */
        fun startActivityIntent(activity: Activity, netflixActivityId: String): Intent {
            val intent = Intent(activity, WelcomeGuestActivity::class.java)
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivityId)
            return intent
        }

        /**
         * On API 33 and above the typed overload is used; below it the untyped value is cast with
         * as?, so a missing extra or one of another type gives null rather than throwing.
         */
        fun getResultFromIntent(intent: Intent): Result? {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(EXTRA_RESULT, Result::class.java)
            } else {
                @Suppress("DEPRECATION", "UNCHECKED_CAST")
                intent.getSerializableExtra(EXTRA_RESULT) as? Result
            }
        }

        /**
         * Kotlin enums are java.io.Serializable, which lets the builders store a value with
         * putExtra and read it back as a Serializable extra.
         */
        enum class Result {
            SUCCESS_CREATING_GUEST,
            SIGN_IN,
        }
    }
}
