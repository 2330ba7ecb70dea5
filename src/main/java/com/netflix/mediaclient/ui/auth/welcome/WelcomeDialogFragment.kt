/*
 * Shows a welcome dialog as one of three composed screens, chosen by the registration flag first
 * and kids mode second. Kids mode comes from KidsConfigImpl and sets the dialog style in onCreate
 * and a full-window layout in onCreateDialog. The registration flag is copied from the
 * activity-scoped SdkAuthViewModel in onCreateView, and onViewCreated then uses it to size the
 * dialog. onCreateView also reports the landing view, builds click handlers that log and forward
 * to the auth view model, and returns a ComposeView. Login and get-started handlers dismiss the
 * dialog; privacy handlers leave it open.
 */
package com.netflix.mediaclient.ui.auth.welcome

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.netflix.host.ActivityHost
import com.netflix.host.ProvideActivityHost
import com.netflix.ui.theme.AppTheme
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsWelcomeLoggerImpl
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsWelcomeUi
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsWelcomeViewModel
import com.netflix.mediaclient.ui.auth.welcome.kids.KidsWelcomeViewModelFactory
import com.netflix.mediaclient.ui.gdp.viewmodel.Async
import com.netflix.mediaclient.ui.kids.KidsConfigImpl
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.nfgsdk.internal.qoe.api.QoeManager

class WelcomeDialogFragment : NetflixDialogFragment() {
    /**
     * Lazy, so the context is needed only on first use, which is in onCreate once the fragment is
     * attached.
     */
    private val kidsConfig: KidsConfigImpl by lazy { KidsConfigImpl(requireContext()) }
    private val kidsMode: Boolean by lazy { kidsConfig.isKidsModeEnabled }
    /**
     * Stays false until onCreateView copies it from the auth view model; onViewCreated runs after
     * that and sees the real value, while onCreate and onCreateDialog run earlier and do not read
     * it.
     */
    private var enableRegistration: Boolean = false

    private lateinit var authViewModel: SdkAuthViewModel
    /**
     * Only assigned in kids mode, and only the kids branch of the composition reads it, so it is
     * never touched uninitialized in the other modes.
     */
    private lateinit var kidsViewModel: KidsWelcomeViewModel

    private val activityHelper: ActivityHost by lazy {
        ActivityHost.from(requireActivity())
    }

    private val kidsLogger by lazy { KidsWelcomeLoggerImpl(Logger) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration wins over kids mode here as in the composition; in kids mode without
        // registration no width is set, keeping the full-window layout from onCreateDialog.
        if (enableRegistration) {
            setWidthPercent(95, 840)
        } else {
            if (!kidsMode) {
                setWidthPercent(95, 360)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before onCreateDialog builds the dialog, which is why the frameless
        // full-screen theme is applied here.
        if (kidsMode) {
            setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The window background is made transparent in every mode; kids mode also stretches
            // the window to the full screen and lets content draw behind the system bars.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            if (kidsMode) {
                window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
                window?.setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to the activity, so the same SdkAuthViewModel instance is shared with the hosting
        // activity and outlives this dialog.
        authViewModel = ViewModelProvider(
            requireActivity(), factory = SdkAuthViewModelFactory(requireActivity())
        ).get(SdkAuthViewModel::class.java)
        enableRegistration = authViewModel.enableRegistration
        if (kidsMode) {
            kidsViewModel = ViewModelProvider(
                requireActivity(),
                factory = KidsWelcomeViewModelFactory(requireActivity())
            ).get(KidsWelcomeViewModel::class.java)
        }

        // Report the landing view as the current navigation target
        if (kidsMode) {
            // Kids mode hands reporting to the kids logger; both branches cast the host to
            // NetflixActivity, which throws ClassCastException for any other activity.
            kidsLogger.onDialogShown(activity as NetflixActivity)
        } else {
            // With no QoeManager instance or no navigation target nothing is reported, and the
            // dialog still opens.
            QoeManager.instance?.let { session ->
                session.navigation()?.let { navigationTarget ->
                    navigationTarget.startNavigation(activity as NetflixActivity, AppView.nmLanding, null)
                }
            }
        }

        // Opens a Navigate session for the get-started button on the landing view and closes it at
        // once, then starts the trial flow and dismisses the dialog.
        val onGetStartedClick: () -> Unit = {
            Logger.endSession(
                Logger.startSession(
                    Navigate(AppView.getStartedButton, AppView.nmLanding, null, null)
                )
            )
            authViewModel.handleTrial()
            dismiss()
        }
        // Same pattern as onGetStartedClick, but for the sign-in button and routed to handleLogin.
        val onLoginClick: () -> Unit = {
            Logger.endSession(
                Logger.startSession(
                    Navigate(AppView.signInButton, AppView.nmLanding, null, null)
                )
            )
            authViewModel.handleLogin()
            dismiss()
        }
        // Logs a single Selected event rather than a session, and keeps the dialog open after
        // handing off to handlePrivacy.
        val onPrivacyClick: () -> Unit = {
            Logger.logEvent(
                Selected(
                    AppView.privacyPolicy,
                    AppView.nmLanding,
                    CommandValue.SelectCommand,
                    null
                )
            )
            authViewModel.handlePrivacy(null)
        }

        // The Compose tree is the whole dialog view; the when below is evaluated on each
        // recomposition, checking enableRegistration before kidsMode.
        val compose = ComposeView(requireContext())
        compose.setContent {
            ProvideActivityHost(activityHelper) {
                AppTheme { _ ->
                    when {
                        enableRegistration -> KrakenWelcomeLoginScreen(onGetStartedClick, onLoginClick, onPrivacyClick)
                        kidsMode -> {
                            // collectAsState recomposes this branch whenever the kids view model
                            // emits a new image state.
                            val kidsImageData by kidsViewModel.kidsImageData.collectAsState()
                            // Only a Success yields data; Loading, Fail and Uninitialized all map
                            // to null, so imageUrl stays null until a Success arrives, while the
                            // default URL is always passed alongside.
                            val data = when (val state = kidsImageData) {
                                is Async.Success -> state.invoke()
                                is Async.Loading -> null
                                is Async.Fail -> null
                                Async.Uninitialized -> null
                            }
                            val imageUrl = data?.imageUrl
                            val defaultBillboardImageUrl = kidsViewModel.getDefaultBillboardUrl()
                            // The kids get-started button logs through the kids logger and calls
                            // handleLogin, not handleTrial, before dismissing; image load results
                            // are reported with the tracking info of the same data value, which is
                            // null unless the state was Success.
                            KidsWelcomeUi(
                                onGetStartedClick = {
                                    kidsLogger.onNextButtonClick(activity as NetflixActivity)
                                    authViewModel.handleLogin()
                                    dismiss()
                                },
                                onPrivacyClick = {
                                    kidsLogger.onPrivacyClick()
                                    authViewModel.handlePrivacy(null)
                                },
                                billBoardImageUrl = imageUrl,
                                defaultBillboardImageUrl = defaultBillboardImageUrl,
                                onServerImageLoad = { newState ->
                                    kidsLogger.onServerImageLoad(newState, data?.trackingInfo)
                                }
                            )
                        }
                        else -> WelcomeUi(
                            onLoginClick, onPrivacyClick
                        )
                    }
                }
            }
        }
        return compose
    }

    companion object {
        const val TAG = "WelcomeDialogFragment_TAG"
    }
}
