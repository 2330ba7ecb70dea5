package com.netflix.mediaclient.ui.auth

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.accounttransfer.AccountTransferActivity
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.ui.auth.oauth2.OAuth2LoginFlow
import com.netflix.mediaclient.ui.auth.register.AccountFoundDialogFragment
import com.netflix.mediaclient.ui.auth.register.ConfirmTrialDialogFragment
import com.netflix.mediaclient.ui.auth.register.TrialOverDialogFragment
import com.netflix.mediaclient.ui.auth.welcome.WelcomeDialogFragment
import com.netflix.mediaclient.ui.auth.welcome.guestmode.WelcomeGuestActivity
import com.netflix.mediaclient.ui.identity.IdentityFragment
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateFragment
import com.netflix.mediaclient.ui.profiles_gate.observeProfileGate
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinDialogFragment
import com.netflix.mediaclient.ui.sign_up.SignUpCopyUrlActivity
import com.netflix.mediaclient.ui.sign_up.SignUpInfoActivity
import com.netflix.mediaclient.ui.web_view.OAuth2LoginWebViewActivity
import kotlinx.coroutines.launch

/**
 * The sign-in host: welcome, login, trial and sign-up screens and the profiles gate. The start
 * extras pick the first screen; [SdkAuthViewModel]'s events move between screens and finish it.
 */
class SdkAuthActivity : SdkBaseActivity() {
    override val netflixActivityName
        get() = NetflixActivityStateManager.NetflixActivityName.SdkAuthActivity
    override val uiScreen
        get() = AppView.login
    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow

    private lateinit var viewModel: SdkAuthViewModel

    /** The copy-link screen's exits: sign out, or the screen the player's state needs next; a member is done. */
    private val copyUrl = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            SignUpCopyUrlActivity.RESULT_SIGN_OUT_REQUESTED -> viewModel.handleSignOut()
            SignUpCopyUrlActivity.RESULT_DISMISSED -> if (!viewModel.handleCopyUrlDismiss()) finish()
            else -> finish()
        }
    }

    /** Guest mode's welcome: sign in goes on to the login screen, playing as a guest ends the flow. */
    private val welcomeGuest = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.data?.let(WelcomeGuestActivity::getResultFromIntent)) {
            WelcomeGuestActivity.Companion.Result.SIGN_IN -> viewModel.handleLoginFromWelcomeGuest()
            else -> finish()
        }
    }

    /** The sign-up info screen closes alike on OK and back; the register flow it was opened for says what comes next. */
    private val signUpInfo = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val flow = viewModel.savedStateHandle.get<SdkAuthViewModel.AuthFlow>("KEY_STATE_AUTH_FLOW")
        (flow as? SdkAuthViewModel.AuthFlow.REGISTER)?.let { viewModel.handleRegisterBack(it.registerBackPressFlow) }
    }

    /** The sign-up upsell's info screen: the upsell ends when it closes. */
    private val signUpUpsellInfo = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { finish() }

    /** A guest who signed in to a member's profile chooses there whose progress is kept; the flow ends with it. */
    private val accountTransfer = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { finish() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, SdkAuthViewModelFactory(this))[SdkAuthViewModel::class.java]
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigateTo.collect { handleEvent(it) }
            }
        }
        observeProfileScreens()
        // After a recreation the fragment manager restores the screen that was shown.
        if (savedInstanceState == null) {
            viewModel.populateAuthFlowStatus(
                this,
                goToProfileGate = intent.hasExtra(EXTRA_PROFILE_GATE_REASON),
                upsellSignInSourceType = upsellSourceType(EXTRA_UPSELL_SIGN_IN),
                upsellSignUpSourceType = upsellSourceType(EXTRA_UPSELL_SIGN_UP),
                goToUpsellRegister = intent.getBooleanExtra(EXTRA_UPSELL_REGISTER, false),
                goToConfirmTrial = intent.getBooleanExtra(EXTRA_CONFIRM_TRIAL, false),
            )
        }
    }

    private fun upsellSourceType(extra: String): UpsellSourceType? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(extra, UpsellSourceType::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(extra) as? UpsellSourceType
        }

    private fun handleEvent(event: SdkAuthViewModel.Event) {
        when (event) {
            SdkAuthViewModel.Event.FinishWithSuccess -> finish()
            is SdkAuthViewModel.Event.NavigateTo -> navigateTo(event.destination)
            is SdkAuthViewModel.Event.ShowPinDialog ->
                showScreen(ProfilePinDialogFragment.newInstance(event.profile.profileGuid), ProfilePinDialogFragment.TAG)
            is SdkAuthViewModel.Event.ShowServerErrorWithChoice ->
                showScreen(AccountFoundDialogFragment.newInstance(event), AccountFoundDialogFragment.TAG)
            is SdkAuthViewModel.Event.ShowServerError ->
                displayServiceAgentDialog(event.title, event.message.orEmpty(), null, true)
            // The screen on show draws its own progress and inline errors; the OAuth2 sign-in shows none.
            is SdkAuthViewModel.Event.ShowError ->
                if (event.destination is SdkAuthViewModel.AuthFlow.LOGIN && viewModel.isOAuth2LoginEnabled) {
                    viewModel.handleSignUpFailure(this, event.status.statusCode)
                } else {
                    // the login form's progress ends with the failed attempt: the player tries again
                    (supportFragmentManager.findFragmentByTag(LoginDialogFragment.TAG) as? LoginDialogFragment)?.reset()
                }
            SdkAuthViewModel.Event.ShowLoading -> Unit
        }
    }

    /**
     * The profiles gate and its PIN dialog share their view models with this host (activity
     * scope); their events pick the next screen here.
     */
    private fun observeProfileScreens() = observeProfileGate(::showScreen, ::onProfileSelected)

    private fun onProfileSelected() = if (viewModel.shouldShowAccountTransfer()) {
        accountTransfer.launch(AccountTransferActivity.startActivityIntent(this, "accountTransfer"))
    } else {
        finish()
    }

    private fun navigateTo(destination: SdkAuthViewModel.AuthFlow) {
        when (destination) {
            SdkAuthViewModel.AuthFlow.WELCOME -> if (viewModel.isGuestModeEnabled) {
                welcomeGuest.launch(WelcomeGuestActivity.startActivityIntent(this, "welcomeGuest"))
            } else {
                showScreen(WelcomeDialogFragment(), WelcomeDialogFragment.TAG)
            }
            is SdkAuthViewModel.AuthFlow.LOGIN ->
                if (viewModel.isOAuth2LoginEnabled) launchOAuth2Login()
                else launchLoginScreen(backPressFlow = destination.loginBackPressFlow)
            SdkAuthViewModel.AuthFlow.CONFIRM_TRIAL ->
                showScreen(ConfirmTrialDialogFragment(), ConfirmTrialDialogFragment.TAG)
            SdkAuthViewModel.AuthFlow.END_TRIAL -> showScreen(TrialOverDialogFragment(), TrialOverDialogFragment.TAG)
            SdkAuthViewModel.AuthFlow.PROFILES_GATE ->
                showScreen(ProfilesGateFragment.newInstance(), ProfilesGateFragment.TAG)
            SdkAuthViewModel.AuthFlow.HANDLE_CREATION -> showScreen(IdentityFragment.newInstance(), IdentityFragment.TAG)
            // A registered player who is no member yet finishes signing up on the web, through the copy-link screen
            is SdkAuthViewModel.AuthFlow.SIGN_UP -> if (UserType.isRegisteredGuest(SdkAuthRepository().getUserType())) {
                navigateTo(SdkAuthViewModel.AuthFlow.COPY_URL)
            } else {
                signUpUpsellInfo.launch(SignUpInfoActivity.startActivityIntent(this, netflixActivitySessionKey = "signUpInfo"))
            }
            is SdkAuthViewModel.AuthFlow.REGISTER ->
                signUpInfo.launch(SignUpInfoActivity.startActivityIntent(this, netflixActivitySessionKey = "signUpInfo"))
            is SdkAuthViewModel.AuthFlow.WEB_BROWSER ->
                destination.url?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
            SdkAuthViewModel.AuthFlow.COPY_URL -> copyUrl.launch(
                SignUpCopyUrlActivity.startActivityIntent(
                    this,
                    netflixActivitySessionKey = "signUpCopyUrl",
                    data = viewModel.getCopyLinkData(),
                )
            )
            // The returning account's texts come from the flow state the view model keeps.
            SdkAuthViewModel.AuthFlow.ACCOUNT_FOUND -> showScreen(AccountFoundDialogFragment(), AccountFoundDialogFragment.TAG)
            SdkAuthViewModel.AuthFlow.NONE -> Unit
        }
    }

    fun launchLoginScreen(
        fillInEmail: String? = null,
        fillInPwd: String? = null,
        backPressFlow: LoginBackPressFlow = LoginBackPressFlow.NONE,
    ) {
        showScreen(LoginDialogFragment.newInstance(fillInEmail, fillInPwd, backPressFlow), LoginDialogFragment.TAG)
    }

    /** With OAuth2 login on, the player signs in on the server's page, opened at the PKCE flow's URL with the device's ESN. */
    private fun launchOAuth2Login() {
        lifecycleScope.launch {
            val result = OAuth2LoginFlow().execute()
            result.loginUrl?.let { OAuth2LoginWebViewActivity.startActivityForResult(this@SdkAuthActivity, it, viewModel.esn, "oAuth2Login") }
                ?: viewModel.handleSignUpFailure(this@SdkAuthActivity, result.statusCode)
        }
    }

    /** The OAuth2 page's result: its code and state sign the player in as the native login does; a failure is shown. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != OAuth2LoginWebViewActivity.REQUEST_CODE) return
        val code = data?.getStringExtra(OAuth2LoginWebViewActivity.PARAM_AUTHORIZATION_CODE)
        val state = data?.getStringExtra(OAuth2LoginWebViewActivity.PARAM_STATE)
        val status = OAuth2LoginWebViewActivity.resultToStatusCode(resultCode)
        if (status == StatusCode.OK && code != null && state != null) {
            viewModel.login(LoginParams.OAuth2LoginParams(code, state))
        } else {
            viewModel.handleSignUpFailure(this, if (status == StatusCode.OK) StatusCode.OAUTH2_WEBVIEW_HANDOFF_ERROR else status)
        }
    }

    /**
     * Replaces the screen on show: a dialog screen is added as a dialog, any other fills the
     * activity.
     */
    private fun showScreen(fragment: Fragment, tag: String) {
        val fragmentManager = supportFragmentManager
        fragmentManager.beginTransaction().apply {
            fragmentManager.fragments.forEach { remove(it) }
            if (fragment is DialogFragment) {
                add(fragment, tag)
            } else {
                replace(android.R.id.content, fragment, tag)
            }
        }.commit()
    }

    companion object {
        private const val EXTRA_PROFILE_GATE_REASON = "SdkAuthActivity_profile_gate_reason"
        private const val EXTRA_UPSELL_SIGN_IN = "SdkAuthActivity_upsell_sign_in"
        private const val EXTRA_UPSELL_SIGN_UP = "SdkAuthActivity_upsell_sign_up"
        private const val EXTRA_UPSELL_REGISTER = "SdkAuthActivity_upsell_register"
        private const val EXTRA_CONFIRM_TRIAL = "SdkAuthActivity_confirm_trial"

        /** Where an upsell to sign in or sign up was started. */
        enum class UpsellSourceType {
            IN_GAME,
            MENU,
        }

        fun startSdkAuthActivity(context: Context, key: String) {
            start(context, key) {}
        }

        fun startSdkAuthActivityForProfileGate(context: Context, reason: ProfileGateReason, key: String) {
            start(context, key) { putExtra(EXTRA_PROFILE_GATE_REASON, reason) }
        }

        fun startSdkAuthActivityForConfirmTrial(context: Context, key: String) {
            start(context, key) { putExtra(EXTRA_CONFIRM_TRIAL, true) }
        }

        fun startSdkAuthActivityForUpsellSignIn(context: Context, key: String, source: UpsellSourceType) {
            start(context, key) { putExtra(EXTRA_UPSELL_SIGN_IN, source) }
        }

        fun startSdkAuthActivityForUpsellSignUp(context: Context, key: String, source: UpsellSourceType) {
            start(context, key) { putExtra(EXTRA_UPSELL_SIGN_UP, source) }
        }

        fun startSdkAuthActivityForUpsellRegister(context: Context, key: String) {
            start(context, key) { putExtra(EXTRA_UPSELL_REGISTER, true) }
        }

        private fun start(context: Context, key: String, extras: Intent.() -> Unit) {
            Intent(context, SdkAuthActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                extras()
                NetflixActivity.addNetflixActivitySessionKey(this, key)
            }.let { context.startActivity(it) }
        }
    }
}
