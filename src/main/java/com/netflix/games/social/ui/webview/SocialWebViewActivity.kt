/*
 * Shows the social pages (friends list, privacy settings, blocked players and per-player actions)
 * inside one shared web view that outlives each activity instance. The companion builds launch
 * intents carrying the page, an optional player id and a background flag. onCreate moves the
 * shared web view into this activity's container, points its MutableContextWrapper at this
 * activity and starts collecting view-model events; handleIntent then asks the view model to load
 * the page. Those events drive the spinner, the web view's visibility, dialogs, the render session
 * and bridge resets. finish and onDestroy detach the web view and point its context back at the
 * application, so the shared view no longer refers to this activity.
 */
package com.netflix.games.social.ui.webview

import android.content.Context
import android.content.Intent
import android.content.MutableContextWrapper
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.core.util.TypedValueCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.Session
import com.netflix.games.social.logging.SocialLogger
import com.netflix.games.social.ui.webview.BridgeStatus as BridgeState
import com.netflix.games.social.ui.webview.SocialPage as SocialView
import com.netflix.games.social.ui.webview.SocialWebView as SocialWebViewImpl
import com.netflix.games.social.ui.webview.SocialWebViewHost as SocialWebView
import com.netflix.games.social.logging.SocialLoggerImpl
import com.netflix.games.social.ui.error.ErrorType
import com.netflix.games.social.ui.e.SocialWebViewModel
import com.netflix.games.social.ui.viewmodels.SocialWebViewModelFactory
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTagProvider
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.setSDKBackground
import com.netflix.mediaclient.ui.web_view.SocialWebChromeClient
import com.netflix.mediaclient.util.WebViewSetup
import com.netflix.mediaclient.util.text.MessageTemplate
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class SocialWebViewActivity : SdkBaseActivity() {
    /**
     * Supplies the log tag and the public launchers; each launcher builds its intent through
     * createIntent so the extras keys match what onCreate and handleIntent read back.
     */
    companion object : LogTagProvider("nf_SocialWebviewActivity") {
        /**
         * The list-style pages are launched with the SDK background and no player id, using the
         * caller's context without extra intent flags.
         */
        fun openFriendsList(context: Context) {
            val friendsActivityIntent =
                createIntent(
                    context = context,
                    view = SocialView.FRIENDS_LIST,
                    playerId = null,
                    requirePlayerId = false,
                    displayBackground = true,
                )
            context.startActivity(friendsActivityIntent)
        }

        fun openPrivacySettings(context: Context) {
            val privacySettingsIntent =
                createIntent(
                    context = context,
                    view = SocialView.PRIVACY_SETTINGS,
                    playerId = null,
                    requirePlayerId = false,
                    displayBackground = true,
                )
            context.startActivity(privacySettingsIntent)
        }

        fun openBlockedPlayers(context: Context) {
            val blockedPlayersIntent =
                createIntent(
                    context = context,
                    view = SocialView.BLOCKED_PLAYERS,
                    playerId = null,
                    requirePlayerId = false,
                    displayBackground = true,
                )
            context.startActivity(blockedPlayersIntent)
        }

        /**
         * The per-player pages need a player id and draw no background; the new-task flag lets
         * them start from a context that is not an activity.
         */
        fun openPlayerAction(
            context: Context,
            playerId: String,
        ) {
            val intent =
                createIntent(
                    context = context,
                    view = SocialView.PLAYER_ACTION,
                    playerId = playerId,
                    requirePlayerId = true,
                    displayBackground = false,
                )
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun openBlockPlayer(
            context: Context,
            playerId: String,
        ) {
            val intent =
                createIntent(
                    context = context,
                    view = SocialView.BLOCK_PLAYER,
                    playerId = playerId,
                    requirePlayerId = true,
                    displayBackground = false,
                )
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun openReportPlayer(
            context: Context,
            playerId: String,
        ) {
            val intent =
                createIntent(
                    context = context,
                    view = SocialView.REPORT_PLAYER,
                    playerId = playerId,
                    requirePlayerId = true,
                    displayBackground = false,
                )
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * Throws IllegalArgumentException when requirePlayerId is true and playerId is null; the
         * public callers pass a non-null String, so they cannot hit that branch. The player id
         * extra is left out entirely when null, so handleIntent later reads null for it.
         */
        private fun createIntent(
            context: Context,
            view: SocialView,
            playerId: String? = null,
            requirePlayerId: Boolean = false,
            displayBackground: Boolean = false,
        ): Intent {
            if (requirePlayerId && playerId == null) {
                throw IllegalArgumentException("Player ID is missing!")
            }
            val intent =
                Intent(context, SocialWebViewActivity::class.java)
                    .apply {
                        putExtra("extra_display_background", displayBackground)
                        // Stored as a Serializable extra and read back with getSerializableExtra
                        // in handleIntent.
                        putExtra("extra_social_view", view)
                        if (playerId != null) {
                            putExtra("extra_player_id", playerId)
                        }
                        // Tag the intent with the session key of this activity flow
                        NetflixActivity.addNetflixActivitySessionKey(
                            this,
                            NetflixActivitySessionKeyGenerator.generate("friendsActivity"),
                        )
                    }

            return intent
        }
    }

    /**
     * Identifies this screen to the activity state manager; the result below marks the end of a UI
     * flow when it closes.
     */
    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName
        get() = NetflixActivityStateManager.NetflixActivityName.SocialWebViewActivity

    override val netflixActivityResult: NetflixActivityResult get() = NetflixActivityResult.EndUiFlow

    /**
     * The lateinit views and the web view host are all assigned in onCreate; touching them before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var contentView: ViewGroup
    private lateinit var webViewContainer: FrameLayout
    private lateinit var loadingView: ProgressBar
    /**
     * Taken from the launch intent and used both for the opening transition and for the one chosen
     * in finish.
     */
    private var displayBackground = false
    private lateinit var socialWebView: SocialWebView
    private lateinit var viewModel: SocialWebViewModel

    /**
     * Non-null only between startSession in onCreate and either endSession in finish or
     * cancelSession in releaseSession; nulling it makes each of those run at most once.
     */
    private var session: Session? = null
    /**
     * Runs event collection and alert callbacks on the main thread; cancelled first thing in
     * onDestroy so no further events reach the views.
     */
    private val coroutineScope = MainScope()
    private val sessionHolder: SocialLogger = SocialLoggerImpl()
    /**
     * Ensures the render navigation session is closed at most once per instance, by whichever of
     * Ready or RenderFailed arrives first.
     */
    private var renderSessionActive = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Handle back press using OnBackPressedDispatcher.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // While the bridge is not READY the callback disables itself and re-dispatches, so
                // the default back handling closes the activity; this callback stays off for the
                // rest of this instance. When READY, back goes to socialWebView.goBack instead.
                override fun handleOnBackPressed() {
                    Log.d(logTag, "handleOnBackPressed")
                    if (socialWebView.bridgeState().value != BridgeState.READY) {
                        isEnabled = false
                        onBackPressedDispatcher.onBackPressed()
                    } else {
                        // Navigate back inside the web view
                        socialWebView.goBack()
                    }
                }
            },
        )
        // Runs before the shared web view is fetched and its settings applied below.
        WebViewSetup.prepare(this)
        setContentView(R.layout.social_webview_container_activity)
        contentView = ActivityCompat.requireViewById<ViewGroup>(this, android.R.id.content)
        webViewContainer = ActivityCompat.requireViewById<FrameLayout>(this, R.id.webview_container)
        loadingView = ActivityCompat.requireViewById<ProgressBar>(this, R.id.loading_view)

        displayBackground = intent.getBooleanExtra("extra_display_background", false)

        if (displayBackground) {
            // Set the SDK background only when a background is requested
            setSDKBackground()
            // Starting fade in
            overridePendingTransition(R.anim.fade_in, 0)
        } else {
            overridePendingTransition(0, 0)
        }

        // Starts the logging session that finish later ends, or that an 8001 error cancels.
        session = sessionHolder.startSession()

        // The web view is shared; point its context at this activity
        val sharedWebView = SocialWebViewImpl.get(this)
        (sharedWebView.context as MutableContextWrapper).baseContext = this
        // The same object serves as both the host type and the SocialWebViewImpl view; later casts
        // reach its View methods.
        socialWebView = sharedWebView as SocialWebView

        // The factory hands the host to the view model, which is kept by ViewModelProvider for
        // this activity's scope.
        viewModel =
            ViewModelProvider(
                this,
                SocialWebViewModelFactory(socialWebView),
            )[SocialWebViewModel::class.java]

        // A view may have only one parent and addView throws IllegalStateException otherwise, so
        // the shared view is first detached from any container a previous instance left it in.
        val webView = socialWebView as SocialWebViewImpl
        (webView.parent as? ViewGroup)?.let { previousParent ->
            previousParent.removeView(webView)
            Log.d(logTag, "Removed singleton webview from previous parent before adding it")
        }
        webView.id = R.id.social_webview
        // Kept invisible behind the spinner until a Loaded or Ready event shows it.
        webView.visibility = View.INVISIBLE
        webViewContainer.addView(webView)
        webView.setBackgroundColor(Color.TRANSPARENT)
        WebViewSetup.applySettings(webView.settings)

        ViewCompat.setOnApplyWindowInsetsListener(socialWebView as SocialWebViewImpl) { v, insets ->
            applyInsets(v, insets)
        }
        // Every event from the view model is handled on the main thread until the scope is
        // cancelled in onDestroy.
        coroutineScope.launch {
            viewModel.webViewEvents().collect {
                handleWebViewEvent(it)
            }
        }
        if (intent == null) {
            Log.e("SdkBaseActivity", "Started with no intent! It should no happen!")
            finish()
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            return
        }
        handleIntent(intent)
    }

    /**
     * Maps each web view event onto the spinner, the web view's visibility, dialogs, logging and
     * activity exit.
     */
    private fun handleWebViewEvent(event: WebViewEvent) {
        Log.d(logTag, "webViewEvents: $event")
        when (event) {
            WebViewEvent.Loading -> {
                loadingView.visibility = View.VISIBLE
                (socialWebView as SocialWebViewImpl).visibility = View.INVISIBLE
            }

            WebViewEvent.Loaded -> {
                loadingView.visibility = View.GONE
                (socialWebView as SocialWebViewImpl).visibility = View.VISIBLE
            }

            WebViewEvent.Ready -> {
                loadingView.visibility = View.GONE
                (socialWebView as SocialWebViewImpl).visibility = View.VISIBLE

                // If Ready arrives and RenderFailed follows, only Success is recorded because the
                // flag is already false.
                if (renderSessionActive) {
                    renderSessionActive = false
                    endRenderNavigationLevelSession(RenderCompletionReason.Success)
                }
            }

            WebViewEvent.Closed -> {
                finishWithFade()
            }

            WebViewEvent.RenderFailed -> {
                if (renderSessionActive) {
                    renderSessionActive = false
                    endRenderNavigationLevelSession(RenderCompletionReason.Failed)
                }
            }

            WebViewEvent.FinishActivities -> sendFinishNetflixActivitiesBroadcast()

            is WebViewEvent.ShowAlert -> {
                loadingView.visibility = View.GONE
                val alertModal = event.alert
                showDialog(
                    title = alertModal.contentTitle,
                    message = alertModal.contentDescription,
                    positiveText = alertModal.primaryButtonText,
                    positiveAction = {
                        coroutineScope.launch {
                            socialWebView.onAlertAction(alertModal, alertModal.primaryButtonType)
                        }
                    },
                    negativeText = alertModal.secondaryButtonText,
                    negativeAction = {
                        alertModal.secondaryButtonType?.let {
                            coroutineScope.launch {
                                socialWebView.onAlertAction(alertModal, it)
                            }
                        }
                    },
                )
                sessionHolder.logAlert(alertModal)
            }

            // When the activity is already finishing or destroyed nothing is reset; otherwise the
            // bridge is reset without keeping state and the activity finishes with a fade.
            WebViewEvent.ResetWebView -> {
                if (isFinishing || isDestroyed) {
                    // State is valid, so do nothing
                    Log.d(logTag, "webViewEvents: ResetWebView - state valid, do nothing")
                } else {
                    // Navigated home, so reset the web view
                    Log.d(logTag, "webViewEvents: ResetWebView - navigated home, resetting webview")
                    resetWebView(
                        keepState = false,
                        reason = SocialLoggerImpl.ResetReason.NAVIGATED_HOME,
                    )
                }
            }

            is WebViewEvent.Error -> {
                loadingView.visibility = View.GONE
                when (event.type) {
                    ErrorType.BRIDGE -> {
                        showDialog(
                            title = getString(R.string.error_login_failure_unknown_title),
                            message = formatError(R.string.error_try_again_later, event.code),
                            positiveText = getString(R.string.label_ok),
                            positiveAction = {
                                resetWebView(
                                    reason = SocialLoggerImpl.ResetReason.DIALOG_ERROR_BRIDGE,
                                    code = event.code,
                                )
                            },
                            negativeText = null,
                            negativeAction = null,
                        )
                    }

                    ErrorType.INIT -> {
                        showDialog(
                            title = getString(R.string.error_login_failure_unknown_title),
                            message = formatError(R.string.error_login_failure_unknown_message, event.code),
                            positiveText = getString(R.string.label_ok),
                            positiveAction = {
                                resetWebView(
                                    reason = SocialLoggerImpl.ResetReason.DIALOG_ERROR_INIT,
                                )
                            },
                            negativeText = null,
                            negativeAction = null,
                        )
                    }

                    ErrorType.NETWORK -> {
                        showDialog(
                            title = getString(R.string.error_no_network_title),
                            message = formatError(R.string.error_no_network_message, event.code),
                            positiveText = getString(R.string.label_ok),
                            positiveAction = { finishWithFade() },
                            negativeText = null,
                            negativeAction = null,
                        )
                    }
                }

                // Code 8001 cancels the logging session and nulls it, so the later finish does not
                // end it as a normal session.
                if (event.code == 8001) {
                    releaseSession()
                }

                // Every error type is logged, as a Long, after its dialog is requested.
                sessionHolder.logError(event.code.toLong())
            }
        }
    }

    /**
     * Converts the combined system bar, cutout and keyboard insets to dp and sets them as CSS
     * custom properties on the page root. For example a 84 px top inset at density 3.0 gives 28.0,
     * written as '28.0px', since CSS pixels in the web view match dp.
     */
    private fun applyInsets(
        v: View,
        windowInsets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        // Get the insets for system bars (status bar, navigation bar), display cutout and keyboard
        val insets =
            windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars() or
                    WindowInsetsCompat.Type.displayCutout() or
                    WindowInsetsCompat.Type.ime(),
            )

        // Convert pixels to dp because CSS uses dp/logical pixels
        val displayMetrics = (socialWebView as SocialWebViewImpl).context.resources.displayMetrics
        // pxToDp divides by the display density, so the Float keeps its fraction and prints with a
        // decimal point.
        val topDp = TypedValueCompat.pxToDp(insets.top.toFloat(), displayMetrics)
        val rightDp = TypedValueCompat.pxToDp(insets.right.toFloat(), displayMetrics)
        val bottomDp = TypedValueCompat.pxToDp(insets.bottom.toFloat(), displayMetrics)
        val leftDp = TypedValueCompat.pxToDp(insets.left.toFloat(), displayMetrics)

        // Inject CSS to set these as custom properties in dp
        val js =
            """
            document.documentElement.style.setProperty('--android-safe-area-inset-top', '${topDp}px');
            document.documentElement.style.setProperty('--android-safe-area-inset-right', '${rightDp}px');
            document.documentElement.style.setProperty('--android-safe-area-inset-bottom', '${bottomDp}px');
            document.documentElement.style.setProperty('--android-safe-area-inset-left', '${leftDp}px');
            """
        (socialWebView as SocialWebViewImpl).evaluateJavascript(js, null)
        // The insets are returned unconsumed, so views below still receive them.
        return windowInsets
    }

    override val uiScreen: AppView get() = AppView.webView

    /**
     * On each start a bridge left in ERROR is force-reset while keeping state and without
     * finishing, then the current gameplay session id is sent to the bridge.
     */
    override fun onStart() {
        super.onStart()
        // Check if the bridge is in error state and reset if needed
        if (socialWebView.bridgeState().value == BridgeState.ERROR) {
            Log.w(logTag, "Bridge is in error state, calling resetWebView")
            resetWebView(
                finishActivity = false,
                force = true,
                reason = SocialLoggerImpl.ResetReason.ON_START_BRIDGE_IN_ERROR_STATE,
            )
        }
        // Send the game play session id to the bridge
        socialWebView.sendGameplaySession(NetflixPlatformProvider.gamePlaySessionId)
    }

    /**
     * The scope is cancelled first so no event touches views during teardown. The listeners hold
     * this activity through their lambdas and are cleared, and the context wrapper is pointed back
     * at the application context, so the shared view does not keep the destroyed activity.
     */
    override fun onDestroy() {
        coroutineScope.cancel()
        val webView = socialWebView as SocialWebViewImpl
        // Dereference this activity from the web view
        ViewCompat.setOnApplyWindowInsetsListener(webView, null)
        webView.setOnTouchListener(null)
        (webView.context as MutableContextWrapper).baseContext = applicationContext
        // Remove the web view from its container
        webViewContainer.removeView(webView)
        super.onDestroy()
    }
    /**
     * Ends a still-open logging session exactly once, detaches the shared web view and picks the
     * exit transition from displayBackground: a fade when a background was shown, none otherwise.
     */
    override fun finish() {
        super.finish()

        // End the session if still open
        session?.let {
            sessionHolder.endSession(it)
            session = null
        }
        webViewContainer.removeView(socialWebView as SocialWebViewImpl)
        if (displayBackground) {
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        } else {
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Always requests the fade, whatever displayBackground chose in finish.
     */
    private fun finishWithFade() {
        finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * Cancels rather than ends the session and clears it, so finish finds nothing left to end.
     */
    private fun releaseSession() {
        session?.let {
            sessionHolder.cancelSession(it)
            session = null
        }
    }

    /**
     * The bridge is reset before any finish. The defaults keep state and close the activity;
     * onStart alone passes finishActivity false and force true.
     */
    private fun resetWebView(
        keepState: Boolean = true,
        finishActivity: Boolean = true,
        code: Int? = null,
        force: Boolean = false,
        reason: SocialLoggerImpl.ResetReason,
    ) {
        socialWebView.resetBridge(keepState, reason, force, code)
        if (finishActivity) {
            finish()
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    /**
     * The chrome client and the touch listener are installed on every load because onDestroy
     * clears the touch listener on the shared view and a new instance must attach its own.
     */
    private fun loadSocialView(
        socialView: SocialView,
        playerId: String?,
    ) {
        Log.d(logTag, "loadView $socialView with playerID $playerId")
        val webView = socialWebView as SocialWebViewImpl
        // Set the custom WebChromeClient
        webView.webChromeClient = SocialWebChromeClient()
        // Request focus on touch down and up
        webView.setOnTouchListener { view, event ->
            onWebViewTouch(view, event)
        }
        viewModel.loadView(socialView, playerId)
    }

    /**
     * Returns false so the web view still handles every touch; down and up only request focus when
     * the view lacks it.
     */
    private fun onWebViewTouch(
        view: View,
        event: MotionEvent,
    ): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_UP,
            -> {
                if (!view.hasFocus()) view.requestFocus()
            }
        }
        return false
    }

    /**
     * When the page extra is missing or not a SocialView nothing is loaded and the spinner state
     * is left as it is; the player id may be null.
     */
    private fun handleIntent(intent: Intent) =
        intent.run {
            val socialView = getSerializableExtra("extra_social_view") as? SocialView
            if (socialView != null) {
                val playerId = getStringExtra("extra_player_id")
                loadSocialView(socialView, playerId)
            }
        }

    /**
     * A new intent reuses this instance and loads the new page into the same web view.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.d("SdkBaseActivity", "Received new intent when UI is visible")
        handleIntent(intent)
    }

    /**
     * Wraps the actions for displayServiceAgentDialog; with no negative action null is passed for
     * it.
     */
    private fun showDialog(
        title: String,
        message: String,
        positiveText: String,
        positiveAction: () -> Unit,
        negativeText: String?,
        negativeAction: (() -> Unit)?,
    ) {
        displayServiceAgentDialog(
            title,
            message,
            positiveText,
            { positiveAction.invoke() },
            negativeText,
            negativeAction?.let { { it.invoke() } },
            false,
        )
    }

    /**
     * Appends the formatted error code line to the message, e.g. code 8001 is inserted into the
     * template as "NGP-2-8001" on a second line.
     */
    private fun formatError(
        messageRes: Int,
        errorCode: Int,
    ): String {
        return getString(messageRes)
            .plus("\n")
            .plus(
                MessageTemplate
                    .from(getString(R.string.label_error_code))
                    .put("errorCode", "NGP-2-$errorCode")
                    .format(),
            )
    }
}
