/*
 * Hosts the moderation flow as a Compose screen. It reads a ModerationMessage from the launching
 * intent, gets a ModerationViewModel through the factory and renders ModerationScreen inside the
 * theme and environment wrappers. The activity also serves as the view model's
 * ModerationActionHandler, carrying out toasts, opening the community guidelines, auth checks and
 * dismissal. Back presses go to the view model through a callback that onNewIntent re-enables when
 * a reused instance receives a new message.
 */
package com.netflix.mediaclient.ui.moderation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.material3.Surface
import androidx.lifecycle.ViewModelProvider
import com.netflix.environment.ActivityEnvironment
import com.netflix.environment.ProvideActivityEnvironment
import com.netflix.hawkins.theme.HawkinsTheme as GamesTheme
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTagHolder
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.NetflixContainerWithSDKBackground
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.util.DeviceInfo
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.UrlBuilder

class SdkModerationActivity :
    SdkBaseActivity(),
    ModerationActionHandler {

    /**
     * Set only in onCreate, after the message check, so members that read it assume onCreate got
     * that far.
     */
    private lateinit var viewModel: ModerationViewModel

    /**
     * Held so onNewIntent can switch back handling on again for a new message.
     */
    private var backPressedCallback: OnBackPressedCallback? = null

    /**
     * Created on first use, which happens inside setContent once the activity is attached.
     */
    private val activityEnvironment by lazy { ActivityEnvironment.from(this) }

    override fun onNewIntent(intent: Intent) {
        Log.d(logTag, "onNewIntent called")
        super.onNewIntent(intent)

        // Replaces the stored intent so later reads of intent see the newest message rather than
        // the launching one.
        setIntent(intent)

        // The typed getParcelableExtra exists from API 33 (TIRAMISU). Older releases need the
        // deprecated untyped form.
        val moderationMessage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("moderation_message", ModerationMessage::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("moderation_message")
        }

        // A new message is swapped into the existing view model, so the screen updates without
        // recreating the activity. An intent without a message ends the activity.
        if (moderationMessage != null) {
            viewModel.message = moderationMessage
            // Re-enable the back press callback.
            backPressedCallback?.isEnabled = true
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(logTag, "onCreate called")

        super.onCreate(savedInstanceState)

        val moderationMessage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("moderation_message", ModerationMessage::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("moderation_message")
        }

        // There is nothing to show without a message, so the activity closes before the view model
        // or UI is set up.
        if (moderationMessage == null) {
            finish()
            return
        }

        // ViewModelProvider returns the instance retained for this owner across configuration
        // changes. The factory, with these arguments, is used only when no instance exists yet, so
        // a retained view model keeps its current message.
        viewModel = ViewModelProvider(
            owner = this,
            factory = ModerationViewModelFactory(
                message = moderationMessage,
                userAgent = userAgentOrNull(),
                moderationCL = ModerationCLImpl(),
                handler = this,
                cachedGamesLogoUrl = PreferenceUtils.getStringPref(application, "netflixGameLogoUrlForDiscoveryMenu", null),
            ),
        )[ModerationViewModel::class.java]

        // Enabled from the start, so every back press goes to the view model instead of the
        // default finish.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.handleBackPressed()
            }
        }
        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is started and is removed when it is destroyed.
        this.onBackPressedDispatcher.addCallback(this, backPressedCallback!!)

        setContent {
            ProvideActivityEnvironment(activityEnvironment) {
                GamesTheme {
                    Surface {
                        NetflixContainerWithSDKBackground {
                            ModerationScreen(viewModel)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the view model, so it must not be queried before onCreate has assigned it.
     */
    override val uiScreen: AppView get() = viewModel.parentView

    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName get() =
        NetflixActivityStateManager.NetflixActivityName.SdkModerationActivity

    override val netflixActivityResult: NetflixActivityResult get() = NetflixActivityResult.EndUiFlow

    override fun showToast(messageResId: Int) {
        Toast.makeText(this, resources.getText(messageResId), Toast.LENGTH_LONG).show()
    }

    override fun showCommunityGuidelines(playerId: String?) {
        // The language is added only when a user agent is reachable. The device category comes
        // from this context.
        val uri = UrlBuilder.buildUrl(
            "https://help.example/legal/gamescommunityguidelines",
            language = userAgentOrNull()?.currentAppLanguage,
            deviceCategory = DeviceInfo.getDeviceCategory(this),
        )
        // Opens the link in ExternalLinkActivity, tagged with the player id and a freshly
        // generated session key.
        ExternalLinkActivity.startActivity(this, uri, playerId, AppView.communityGuideline, NetflixActivitySessionKeyGenerator.generate("openCommunityGuidelines"))
    }

    override fun checkPlayerAccess() {
        // Check player access.
        doCheckAuth()

    }

    /**
     * With true, the whole task moves to the background and the activity stays alive. With false,
     * the activity is finished.
     */
    override fun dismiss(moveTaskToBack: Boolean) {
        if (moveTaskToBack) {
            moveTaskToBack(true)
        } else {
            finish()
        }
    }

    /**
     * Returns null when the platform or its agent registry is unavailable. Once a registry exists,
     * a missing UserAgent throws IllegalArgumentException from requireNotNull instead of yielding
     * null.
     */
    private fun userAgentOrNull(): UserAgent? {
        val platform = NetflixPlatformProvider.netflixPlatformProperty ?: return null
        val agentProvider = platform.getAgentRegistry() ?: return null
        val agent: Agent = requireNotNull(agentProvider.getAgent(UserAgent::class.java))
        return agent as UserAgent
    }

    companion object : LogTagHolder("SdkModerationActivity") {
        fun startSdkModerationActivity(
            context: Context,
            netflixActivitySessionKey: String,
            message: ModerationMessage,
        ) {
            Log.d(logTag, "Start SdkModerationActivity")
            Intent(context, SdkModerationActivity::class.java).apply {
                // NEW_TASK allows starting from a non-activity context. CLEAR_TOP removes
                // activities above an existing instance in its task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                NetflixActivity.addNetflixActivitySessionKey(this, netflixActivitySessionKey)
                // This is the same extra key that onCreate and onNewIntent read back.
                putExtra("moderation_message", message)
            }.let {
                context.startActivity(it)
            }
        }
    }
}
