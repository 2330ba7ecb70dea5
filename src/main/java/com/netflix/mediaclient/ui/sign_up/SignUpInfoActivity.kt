/*
 * Shows a modal-style screen that tells the user they cannot sign up here, and reports back to
 * whoever started it. The companion builds the launch intent: an optional new-task flag, a derived
 * session key, and a full-screen extra. onCreate reads that extra back to decide whether to hide
 * the system bars. It then hosts SignUpInfoScreen inside the theme and activity host. Pressing OK
 * or Back both set RESULT_OK and finish. Only OK also logs a Navigate event, and Help opens an
 * external link activity without finishing this one.
 */
package com.netflix.mediaclient.ui.sign_up

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.material3.Surface
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.theme.HawkinsTheme
import com.netflix.host.ActivityHost
import com.netflix.host.ProvideActivityHost
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.util.WindowUtils.hideSystemBars

class SignUpInfoActivity : SdkBaseActivity() {
    /**
     * Lazy, so ActivityHost.from runs on first use inside setContent, not while the activity is
     * being constructed.
     */
    private val activityHost = lazy { ActivityHost.from(this) }
    /**
     * Bound method references are held in fields so the composable receives the same lambda
     * instances on every recomposition.
     */
    private val onOkClick: () -> Unit = ::finishWithOk
    private val onHelpClick: () -> Unit = ::openHelp

    override val uiScreen = AppView.signUpOrCheckAccount
    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.SignUpInfoActivity

    override val netflixActivityResult: NetflixActivityResult = NetflixActivityResult.EndUiFlow

    private fun finishWithOk() {
        val command = Navigate(
            AppView.okButton,
            AppView.signUpOrCheckAccount,
            null,
            null
        )
        // The session is started and ended at once, so the navigation is logged as a single event
        // and nothing stays open after finish().
        val cmdSessionId = Logger.startSession(command)
        Logger.endSession(cmdSessionId)
        setResult(RESULT_OK)
        finish()
    }

    private fun openHelp() {
        ExternalLinkActivity.startActivity(
            this,
            "https://help.streaming.example/help?source=android",
            null,
            AppView.help,
            NetflixActivitySessionKeyGenerator.generate("openHelp")
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extra defaults to false, so intents built without startActivityIntent keep the
        // system bars visible.
        if (intent.isFullScreen()) {
            hideSystemBars()
        }

        // Back yields the same RESULT_OK as the OK button, so callers cannot tell them apart by
        // result, but no Navigate event is logged. The callback is tied to this activity's
        // lifecycle.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResult(RESULT_OK)
                finish()
            }
        })

        setContent {
            ProvideActivityHost(activityHost.value) {
                HawkinsTheme {
                    Surface(
                        color = Color.Transparent,
                    ) {
                        SignUpInfoScreen(onOkClick, onHelpClick)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * netflixActivitySessionKey has no default and follows defaulted parameters, so callers
         * usually pass it by name.
         */
        fun startActivity(
            context: Context,
            fullScreen: Boolean = false,
            newTask: Boolean = false,
            netflixActivitySessionKey: String
        ) {
            context.startActivity(startActivityIntent(context, fullScreen, newTask, netflixActivitySessionKey))
        }

        fun startActivityIntent(
            context: Context,
            fullScreen: Boolean = false,
            newTask: Boolean = false,
            netflixActivitySessionKey: String
        ): Intent =
            Intent(context, SignUpInfoActivity::class.java).apply {
                // Assigning flags replaces any existing flags rather than adding to them. Android
                // needs FLAG_ACTIVITY_NEW_TASK when context is not an Activity.
                if (newTask) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                // The caller's key is not stored as-is; it is passed through generate() first.
                NetflixActivity.addNetflixActivitySessionKey(
                    this,
                    NetflixActivitySessionKeyGenerator.generate(netflixActivitySessionKey)
                )
                // This key must match the one isFullScreen reads, or full-screen requests are
                // silently ignored.
                putExtra("extra_full_screen", fullScreen)
            }

        private fun Intent.isFullScreen(): Boolean =
            getBooleanExtra("extra_full_screen", false)
    }
}
