/*
 * Runs a multi-screen sign-in and sign-up flow. It picks a starting screen, calls AuthRepository
 * on an IO dispatcher and turns each result into an Event emitted on a SharedFlow for the UI to
 * collect. The current destination (an AuthFlow) and the last SignupFlowState, as JSON, are stored
 * in the SavedStateHandle, and the getters near the end read that stored state back. Login and
 * registration configuration are fetched when the instance is created. The registration
 * configuration is fetched again whenever the repository's logged-in status changes. AuthFlow
 * subtypes implement Parcelable by hand so they can be kept in the SavedStateHandle.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.user.AppLocaleManager
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.auth.SdkAuthActivity.Companion.UpsellSourceType
import com.netflix.mediaclient.ui.auth.login.phone.PhoneCode
import com.netflix.mediaclient.ui.sign_up.CopyLinkData
import com.netflix.mediaclient.ui.sign_up.toData
import com.netflix.mediaclient.util.CoroutineContextProvider
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.mediaclient.util.l10n.UserLocale
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

/**
 * Repository calls run on ioDispatcher. LiveData writes and most result handlers are switched to
 * mainDispatcher with withContext. Both dispatchers can be replaced through the constructor.
 */
class SdkAuthViewModel(
    internal val authRepository: AuthRepository,
    internal val savedStateHandle: SavedStateHandle,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : ViewModel() {

    /**
     * One Gson instance is used both to write SignupFlowState into the saved state and to parse it
     * back in signupFlowState.
     */
    private val gson = JsonUtils.getGson()

    /**
     * Resolved once, on first access, and cached by lazy. It is null when the platform property is
     * null. If the registry exists but has no UserAgent, requireNotNull throws
     * IllegalArgumentException on that first access.
     */
    private val userAgent: UserAgent? by lazy {
        NetflixPlatformProvider.netflixPlatformProperty
            ?.getAgentRegistry()
            ?.let { requireNotNull(it.getAgent(UserAgent::class.java)) }
    }
    /**
     * Same lookup pattern as userAgent: null without a platform, and a throw if the registry lacks
     * the agent.
     */
    private val sdkConfigAgent: SdkConfigAgent? by lazy {
        NetflixPlatformProvider.netflixPlatformProperty
            ?.getAgentRegistry()
            ?.let { requireNotNull(it.getAgent(SdkConfigAgent::class.java)) }
    }
    /**
     * Same lookup pattern as userAgent, for the device auth agent.
     */
    private val deviceAuthAgent: DeviceAuthAgent? by lazy {
        NetflixPlatformProvider.netflixPlatformProperty
            ?.getAgentRegistry()
            ?.let { requireNotNull(it.getAgent(DeviceAuthAgent::class.java)) }
    }

    /**
     * True only when the trial status equals ACTIVE. A missing config agent gives null, which is
     * not ACTIVE, so the result is false. Because it is lazy, later changes to the trial status
     * are not seen after the first read.
     */
    val enableRegistration: Boolean by lazy {
        sdkConfigAgent?.trialStatus == NGP_GameTrialStatus.ACTIVE
    }
    /**
     * Null when the agent, its ESN provider or the ESN itself is null.
     */
    val esn: String? by lazy { deviceAuthAgent?.esnProvider?.esn }
    val enableRegistrationInLoginFlow: Boolean = true
    /**
     * Falls back to false when the config agent is unavailable.
     */
    val isOAuth2LoginEnabled: Boolean by lazy { sdkConfigAgent?.isOAuth2LoginEnabled ?: false }
    /**
     * Falls back to false when the config agent is unavailable. Cached after the first read.
     */
    val isGuestModeEnabled: Boolean by lazy { sdkConfigAgent?.isGuestModeEnabled ?: false }

    // Set while a login, registration or confirmation request is running
    private val inProgress = AtomicBoolean(false)

    // Set once the flow has been asked to finish
    internal val finishRequested = AtomicBoolean(false)

    /**
     * Parsed again on every read, so it always reflects the latest JSON written by one of the
     * response handlers. It is null before any handler has run. It is also null when a handler
     * stored a null flowState: Gson writes that as the JSON text null and reads it back as null.
     */
    private val signupFlowState: SignupFlowState?
        get() {
            return savedStateHandle.get<String>(KEY_STATE_FLOW_STATE)?.let {
                gson.fromJson(it, SignupFlowState::class.java)
            }
        }

    /**
     * Backs profiles. handleResponse fills it with postValue, after removing kids profiles.
     */
    private val mutableProfiles = MutableLiveData<List<UserProfile>>()
    val profiles: LiveData<List<UserProfile>>
        get() = mutableProfiles

    /**
     * Set on the main dispatcher by fetchLoginConfig with the country list from the login
     * configuration.
     */
    private val mutableCountries = MutableLiveData<List<NgpLoginConfigurationQuery.Country>>()
    val countries: LiveData<List<NgpLoginConfigurationQuery.Country>>
        get() = mutableCountries

    /**
     * Updated with postValue, so handleCountryCodeSelected may be called from any thread.
     */
    private val currentCountryCodeData = MutableLiveData<PhoneCode>()
    val currentCountryCode: LiveData<PhoneCode>
        get() = currentCountryCodeData

    /**
     * Created with no replay and no buffer. An event emitted while nothing is collecting is
     * dropped rather than delivered later.
     */
    private val navigateToFlow = MutableSharedFlow<Event>()
    val navigateTo: SharedFlow<Event>
        get() = navigateToFlow

    /**
     * Replaced on the main dispatcher each time fetchRegistrationConfig completes, even when the
     * result data is null.
     */
    internal val mutableRegistrationConfig = MutableLiveData<NgpRegistrationConfigurationMutation.Data>()

    internal val loginConfig = MutableLiveData<NgpLoginConfigurationQuery.NgpLoginConfiguration>()
    val registrationConfig: LiveData<NgpRegistrationConfigurationMutation.Data>
        get() = mutableRegistrationConfig

    /**
     * Where back goes from the login screen. It starts as NONE, becomes BACK_TO_FINISH for upsell
     * entries and BACK_TO_WELCOME_GUEST from the guest welcome screen. Its value at the time a
     * LOGIN destination is built is copied into that destination, and handleLoginBack later
     * receives it back.
     */
    private var loginBackPressFlow: LoginBackPressFlow = LoginBackPressFlow.NONE
    /**
     * Where back goes from the registration screen. It starts as BACK_TO_LOGIN and is switched to
     * BACK_TO_FINISH only for the upsell-register entry. Each REGISTER destination copies the
     * value current at the time it is built.
     */
    private var registerBackPressFlow = RegisterBackPressFlow.BACK_TO_LOGIN

    /**
     * Both config requests are only launched here; their results arrive later on the main
     * dispatcher. The observer keeps running until viewModelScope is cancelled.
     */
    init {
        fetchLoginConfig()
        fetchRegistrationConfig()

        // flowOn(Dispatchers.Main) makes the repository's status flow run upstream on the main
        // thread, while collection happens on the IO dispatcher. distinctUntilChanged passes a
        // status on only when it differs from the previous one. Each value that gets through
        // triggers a fresh registration config fetch.
        viewModelScope.launch(ioDispatcher + CoroutineContextProvider.coroutineContext) {
            authRepository.loggedInsStatusFlow()
                    .flowOn(Dispatchers.Main)
                    .distinctUntilChanged()
                    .collect { fetchRegistrationConfig() }
        }
    }

    /**
     * Chooses the first destination from the caller's flags. The first flag that is set wins, and
     * the method returns right after handling it. With no flag set, it runs the default branch at
     * the end.
     */
    fun populateAuthFlowStatus(
        context: Context,
        goToProfileGate: Boolean,
        upsellSignInSourceType: UpsellSourceType?,
        upsellSignUpSourceType: UpsellSourceType?,
        goToUpsellRegister: Boolean,
        goToConfirmTrial: Boolean,
    ) {
        Log.d(
            TAG,
            "populateAuthFlowStatus goToProfileGate: $goToProfileGate, upsellSignInSourceType: $upsellSignInSourceType, upsellSignUpSourceType: $upsellSignUpSourceType, goToUpsellRegister: $goToUpsellRegister, goToConfirmTrial: $goToConfirmTrial, savedStateHandle: $savedStateHandle",
        )
        // Only one of the boolean flags should be true, otherwise the priority will be: goToProfileGate, upsellSignInSourceType, upsellSignUpSourceType, goToUpsellRegister, goToConfirmTrial
        val listBoolean = listOf(goToProfileGate, (upsellSignInSourceType != null), (upsellSignUpSourceType != null), goToUpsellRegister, goToConfirmTrial)
        // Counts how many entry options are set. For example, upsellSignInSourceType non-null plus
        // goToConfirmTrial true gives a count of 2. A debug build then throws; any other build
        // only logs and follows the sign-in branch, because that branch is checked first.
        val listTrueCount = listBoolean.count { it }
        if (listTrueCount > 1) {
            if (DebugUtils.isDebugBuild()) {
                throw IllegalArgumentException(
                    "Only one of the boolean flags should be true.",
                )
            } else {
                Log.e(TAG, "Only one of the boolean flags should be true.")
            }
        }
        // The destination is emitted and then recorded, so after recreation the saved state shows
        // the profile gate was reached.
        if (goToProfileGate) {
            emitEvent(Event.NavigateTo(AuthFlow.PROFILES_GATE))
            savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.PROFILES_GATE
            return
        }
        // loginBackPressFlow is set before handleLogin because handleLogin copies it into the
        // LOGIN destination. Back on that login screen then finishes the flow.
        if (upsellSignInSourceType != null) {
            loginBackPressFlow = LoginBackPressFlow.BACK_TO_FINISH
            handleLogin(upsellSignInSourceType)
            return
        }
        // The SIGN_UP destination does not carry the back flow. Setting it here affects any LOGIN
        // destination built later in this session.
        if (upsellSignUpSourceType != null) {
            loginBackPressFlow = LoginBackPressFlow.BACK_TO_FINISH
            handleSignUp(upsellSignUpSourceType)
            return
        }
        // registerBackPressFlow is changed before handleTrial builds the REGISTER destination, so
        // back from registration finishes the flow instead of returning to login.
        if (goToUpsellRegister) {
            registerBackPressFlow = RegisterBackPressFlow.BACK_TO_FINISH
            handleTrial()
            return
        }
        // Resumes from the signup flow state the repository last stored, treated as a success so
        // handleRegisterResponse routes by its mode. When no state is stored, nothing is emitted
        // and no destination is saved.
        if (goToConfirmTrial) {
            authRepository.fetchLastSignupFlowState().also {
                Log.d(TAG, "goToConfirmTrial is true, flowState: $it")
                it?.let {
                    handleRegisterResponse(CommonStatus.OK, it)
                }
            }
            return
        }
        // Runs only when no destination has been saved yet. When one exists, for example after the
        // handle was restored, this method emits nothing. The back handlers clear the key, so
        // after a finish this branch runs again.
        if (savedStateHandle.get<AuthFlow>(KEY_STATE_AUTH_FLOW) == null) {
            val localFlowState = authRepository.fetchLastSignupFlowState()
            if (localFlowState != null) {
                handleRegisterResponse(CommonStatus.OK, localFlowState)
            } else {
                // The end-of-trial check decides between END_TRIAL and WELCOME. It is reached only
                // when the repository has no stored signup flow state to resume.
                val endOfTrial = authRepository.isEndOfTrial(context)
                val startDestination = if (endOfTrial) AuthFlow.END_TRIAL else AuthFlow.WELCOME
                emitEvent(Event.NavigateTo(startDestination))
                savedStateHandle[KEY_STATE_AUTH_FLOW] = startDestination
            }
        }
    }

    /**
     * Builds the LOGIN destination from the current loginBackPressFlow. upsellSourceType is null
     * for ordinary logins.
     */
    fun handleLogin(upsellSourceType: UpsellSourceType? = null) {
        emitEvent(Event.NavigateTo(AuthFlow.LOGIN(loginBackPressFlow, upsellSourceType)))
        savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.LOGIN(loginBackPressFlow, upsellSourceType)
    }

    /**
     * Switches the back target first, so back from this login screen returns to WELCOME through
     * handleLoginBack.
     */
    fun handleLoginFromWelcomeGuest() {
        loginBackPressFlow = LoginBackPressFlow.BACK_TO_WELCOME_GUEST
        emitEvent(Event.NavigateTo(AuthFlow.LOGIN(loginBackPressFlow)))
        savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.LOGIN(loginBackPressFlow)
    }

    /**
     * The argument is the back flow the login screen received in its LOGIN destination, not this
     * instance's current field. NONE and BACK_TO_DISMISS emit nothing and leave the saved
     * destination unchanged.
     */
    fun handleLoginBack(loginBackPressFlow: LoginBackPressFlow) {
        when (loginBackPressFlow) {
            LoginBackPressFlow.BACK_TO_WELCOME_GUEST -> {
                emitEvent(Event.NavigateTo(AuthFlow.WELCOME))
                savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.WELCOME
            }

            LoginBackPressFlow.BACK_TO_FINISH -> {
                emitEvent(Event.FinishWithSuccess)
                // Clearing the saved destination lets a later populateAuthFlowStatus pick a start
                // screen again instead of skipping its default branch.
                savedStateHandle[KEY_STATE_AUTH_FLOW] = null
            }

            LoginBackPressFlow.NONE -> { /* no-op */
            }

            LoginBackPressFlow.BACK_TO_DISMISS -> { /* no-op */ }
        }
    }

    /**
     * For BACK_TO_LOGIN, the new LOGIN destination uses the current loginBackPressFlow, which may
     * differ from its value when the registration screen opened.
     */
    fun handleRegisterBack(registerBackPressFlow: RegisterBackPressFlow) {
        when (registerBackPressFlow) {
            RegisterBackPressFlow.BACK_TO_LOGIN -> {
                emitEvent(Event.NavigateTo(AuthFlow.LOGIN(loginBackPressFlow)))
                savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.LOGIN(loginBackPressFlow)
            }
            RegisterBackPressFlow.BACK_TO_FINISH -> {
                emitEvent(Event.FinishWithSuccess)
                savedStateHandle[KEY_STATE_AUTH_FLOW] = null
            }
        }
    }

    /**
     * prepopulateEmail is carried in the REGISTER destination so the registration screen can start
     * with that address.
     */
    fun handleTrial(prepopulateEmail: String? = null) {
        val flow = AuthFlow.REGISTER(registerBackPressFlow, prepopulateEmail)
        emitEvent(Event.NavigateTo(flow))
        savedStateHandle[KEY_STATE_AUTH_FLOW] = flow
    }

    fun handleSignUp(upsellSignUpSourceType: UpsellSourceType) {
        emitEvent(Event.NavigateTo(AuthFlow.SIGN_UP(upsellSignUpSourceType)))
        savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.SIGN_UP(upsellSignUpSourceType)
    }

    /**
     * Marks a request as running. handleRegisterResponse clears the mark when the result arrives.
     * Unlike login and register, the handler is called directly in the IO coroutine rather than
     * after switching to mainDispatcher.
     */
    fun handleConfirmTrial(token: String, inputFields: NGPSignupAccountConfirmInputFields) {
        inProgress.set(true)
        viewModelScope.launch(ioDispatcher + CoroutineContextProvider.coroutineContext) {
            val result = authRepository.signupAccountConfirm(token, inputFields)
            handleRegisterResponse(result.status, result.flowState)
        }
    }

    /**
     * Continues sign-up for an email that matched an existing account. The result follows the same
     * routing and in-progress handling as handleConfirmTrial.
     */
    fun handleConfirmAccountFound(email: String) {
        inProgress.set(true)
        viewModelScope.launch(ioDispatcher + CoroutineContextProvider.coroutineContext) {
            val result = authRepository.signupReturningAccountContinue(email)
            handleRegisterResponse(result.status, result.flowState)
        }
    }

    /**
     * Privacy and terms both open WEB_BROWSER with the given url, which may be null.
     */
    fun handlePrivacy(url: String?) {
        emitEvent(Event.NavigateTo(AuthFlow.WEB_BROWSER(url = url)))
        savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.WEB_BROWSER(url = url)
    }

    fun handleTerms(url: String?) {
        emitEvent(Event.NavigateTo(AuthFlow.WEB_BROWSER(url = url)))
        savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.WEB_BROWSER(url = url)
    }

    /**
     * The acceptance is recorded with the application context, so the repository holds no
     * reference to the calling screen's context. The user then goes on to login.
     */
    fun handleTrialOverContinue(context: Context) {
        authRepository.endOfTrialAccepted(context.applicationContext)
        emitEvent(Event.NavigateTo(AuthFlow.LOGIN(loginBackPressFlow)))
        savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.LOGIN(loginBackPressFlow)
    }

    /**
     * The saved destination is cleared at once, while logout runs later on the IO dispatcher. No
     * navigation event is emitted here.
     */
    fun handleSignOut() {
        savedStateHandle[KEY_STATE_AUTH_FLOW] = null
        viewModelScope.launch(ioDispatcher + CoroutineContextProvider.coroutineContext) {
            authRepository.logout()
        }
    }

    /**
     * Picks where to go when the copy-link screen is dismissed, by the user's current state. It
     * returns true when it emitted a navigation event and false when the user is fully signed in
     * and nothing was emitted. A missing UserAgent gives a null state and goes to WELCOME. This
     * method does not write the saved destination.
     */
    fun handleCopyUrlDismiss(): Boolean {
        when (userAgent?.userState) {
            UserAgent.UserState.NotSignedIn -> {
                emitEvent(Event.NavigateTo(AuthFlow.WELCOME))
                return true
            }

            UserAgent.UserState.SignedIn -> {
                return false
            }

            UserAgent.UserState.SignedInAwaitFinishSignup -> {
                emitEvent(
                    Event.NavigateTo(AuthFlow.PROFILES_GATE),
                )
                return true
            }

            UserAgent.UserState.SignedInForceSelectProfile -> {
                emitEvent(Event.NavigateTo(AuthFlow.PROFILES_GATE))
                return true
            }

            UserAgent.UserState.SignedInAwaitTos -> {
                emitEvent(Event.NavigateTo(AuthFlow.CONFIRM_TRIAL))
                return true
            }

            null -> {
                emitEvent(Event.NavigateTo(AuthFlow.WELCOME))
                return true
            }
        }
    }

    /**
     * The repository returns a pair of status and flow state, which is unpacked here.
     * handleLoginResponse runs on mainDispatcher and resets inProgress when it completes normally.
     */
    fun login(params: LoginParams) {
        inProgress.set(true)
        viewModelScope.launch(ioDispatcher + CoroutineContextProvider.coroutineContext) {
            val (status, loginFlowState) = authRepository.login(params)
            withContext(mainDispatcher) {
                handleLoginResponse(status, loginFlowState)
            }
        }
    }

    /** Signs in with an email or phone number and a password, and the reCAPTCHA token if one was had. */
    fun onLoginWithId(id: String, password: String, countryCode: String?, recaptchaToken: String?) {
        login(LoginParams.NativeLoginParams(id, password, countryCode, recaptchaResponseToken = recaptchaToken))
    }

    /**
     * The repository call is chosen by the user's type. No agent or no type means a plain
     * registration submit. GUEST converts the guest to a registered guest. REGISTERED_GUEST and
     * MEMBER call error() in debug builds, which throws IllegalStateException inside the
     * coroutine; other builds fall back to a plain submit.
     */
    fun register(email: String, inputFields: NGPSignupRegistrationInputFields) {
        inProgress.set(true)

        viewModelScope.launch(ioDispatcher + CoroutineContextProvider.coroutineContext) {
            val result = when (userAgent?.userType) {
                null -> authRepository.signupRegistrationSubmit(email, inputFields)
                UserType.GUEST -> authRepository.signupGuest2RegisteredGuest(email, inputFields)
                UserType.REGISTERED_GUEST -> {
                    if (DebugUtils.isDebugBuild()) error("Should not be in registration flow as RegisteredGuest")
                    authRepository.signupRegistrationSubmit(email, inputFields)
                }

                UserType.MEMBER -> {
                    if (DebugUtils.isDebugBuild()) error("Should not be in registration flow as RegisteredGuest")
                    authRepository.signupRegistrationSubmit(email, inputFields)
                }
            }

            // The response is checked for a server error before routing, so it goes through
            // handleRegisterSubmitResponse rather than straight to handleRegisterResponse.
            withContext(mainDispatcher) {
                handleRegisterSubmitResponse(result.status, result.inputFields, result.flowState)
            }
        }
    }

    /**
     * The flow state is saved first, so the getters such as getReturningAccount already see it
     * when the UI reacts to the event.
     */
    fun handleLoginResponse(status: Status, flowState: SignupFlowState?) {
        savedStateHandle[KEY_STATE_FLOW_STATE] = gson.toJson(flowState)

        // For example, a failed status whose mode carries returning-account fields gives true, and
        // the user is sent to ACCOUNT_FOUND instead of seeing an error.
        val shouldVerifyFields = (!status.isSucceeded && flowState?.mode?.modeFields?.onNGPSignupReturningAccountMode != null)
        if (shouldVerifyFields) {
            emitEvent(Event.NavigateTo(AuthFlow.ACCOUNT_FOUND))
            savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.ACCOUNT_FOUND
            return
        } else {
            if (status.isSucceeded) {
                // run executes only when flowState or its error is null, because let returns
                // emitEvent's Unit, which is not null. A success that carries a server error shows
                // it with REGISTER as the destination.
                flowState?.error?.let { error ->
                    emitEvent(
                        Event.ShowServerError(
                            error.alert?.title?.locValue?.value,
                            error.alert?.message?.locValue?.value,
                            error.alert?.errorCode,
                            AuthFlow.REGISTER(registerBackPressFlow),
                        ),
                    )
                } ?: run {
                    // A successful login whose mode is returning-account still goes to
                    // ACCOUNT_FOUND; any other successful login goes to the profile gate.
                    val modeFields = flowState?.mode?.modeFields
                    if (modeFields?.onNGPSignupReturningAccountMode != null) {
                        emitEvent(Event.NavigateTo(AuthFlow.ACCOUNT_FOUND))
                        savedStateHandle[KEY_STATE_AUTH_FLOW] =
                            AuthFlow.ACCOUNT_FOUND
                    } else {
                        emitEvent(Event.NavigateTo(AuthFlow.PROFILES_GATE))
                        savedStateHandle[KEY_STATE_AUTH_FLOW] =
                            AuthFlow.PROFILES_GATE
                    }
                }
            } else {
                // Any other failure shows the status as an error tied to the login screen, built
                // with the current back flow.
                Log.d(TAG, "nf_login handleLoginResponse flowState: $flowState")
                emitEvent(Event.ShowError(status, AuthFlow.LOGIN(loginBackPressFlow)))
            }
        }
        inProgress.set(false)
    }

    /**
     * Routes a signup response by the first mode field that is non-null, checked in a fixed order:
     * registration, order confirm, membership active, returning account, account confirm, copy
     * link. For example, a mode with both registration and copy-link fields goes to REGISTER. A
     * failed status shows an error for REGISTER, whatever the mode is.
     */
    internal fun handleRegisterResponse(status: Status, flowState: SignupFlowState?) {
        savedStateHandle[KEY_STATE_FLOW_STATE] = gson.toJson(flowState)

        if (status.isSucceeded) {
            if (flowState?.mode?.modeFields?.onNGPSignupRegistrationMode != null) {
                emitEvent(Event.NavigateTo(AuthFlow.REGISTER(registerBackPressFlow)))
                savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.REGISTER(registerBackPressFlow)
            } else if (flowState?.mode?.modeFields?.onNGPSignupOrderConfirmMode != null) {
                // Only logged. No event is emitted and the saved destination stays as it was.
                Log.e(TAG, "handleRegisterResponse: onNGPSignupOrderConfirmMode not null, should never happen")
            } else if (flowState?.mode?.modeFields?.onNGPSignupMembershipActiveMode != null) {
                // An active membership sends a registered guest to the copy-link screen; every
                // other user type, or a missing agent, goes to the profile gate.
                if (userAgent?.userType == UserType.REGISTERED_GUEST) {
                    emitEvent(Event.NavigateTo(AuthFlow.COPY_URL))
                    savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.COPY_URL
                } else {
                    emitEvent(Event.NavigateTo(AuthFlow.PROFILES_GATE))
                    savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.PROFILES_GATE
                }
            } else if (flowState?.mode?.modeFields?.onNGPSignupReturningAccountMode != null) {
                emitEvent(Event.NavigateTo(AuthFlow.ACCOUNT_FOUND))
                savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.ACCOUNT_FOUND
            } else if (flowState?.mode?.modeFields?.onNGPSignupAccountConfirmMode != null) {
                emitEvent(Event.NavigateTo(AuthFlow.CONFIRM_TRIAL))
                savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.CONFIRM_TRIAL
            } else if (flowState?.mode?.modeFields?.onNGPSignupCopyLinkMode != null) {
                emitEvent(Event.NavigateTo(AuthFlow.COPY_URL))
                savedStateHandle[KEY_STATE_AUTH_FLOW] = AuthFlow.COPY_URL
            } else {
                // No known mode matched. The GraphQL type name is logged for diagnosis, and no
                // navigation happens.
                val action = flowState?.mode?.__typename
                Log.e(TAG, "handleRegisterResponse: $action, should never happen")
            }
        } else {
            emitEvent(Event.ShowError(status, AuthFlow.REGISTER(registerBackPressFlow)))
        }
        // Reached on every path of this method, success or failure.
        inProgress.set(false)
    }

    // A server error on submit is shown as a dialog; an existing account offers a choice with the entered credentials
    internal fun handleRegisterSubmitResponse(
        status: Status,
        inputFields: NGPSignupRegistrationInputFields,
        flowState: SignupFlowState?,
    ) {
        // The state is saved before checking for errors, so it is stored even when only a dialog
        // is shown.
        savedStateHandle[KEY_STATE_FLOW_STATE] = gson.toJson(flowState)

        val error = flowState?.error
        if (error != null) {
            // The reason's raw value is compared ignoring case. Only ACCOUNT_ALREADY_EXISTS offers
            // a choice, and that event carries the entered email and password so the next screen
            // can reuse them.
            val code = error.reason.rawValue
            if (code != null && code.equals("ACCOUNT_ALREADY_EXISTS", ignoreCase = true)) {
                emitEvent(
                    Event.ShowServerErrorWithChoice(
                        error.alert?.title?.locValue?.value,
                        error.alert?.message?.locValue?.value,
                        CommonStatus.ACCOUNT_ALREADY_EXISTS.statusCode.name,
                        error.alert?.dismissAction?.label?.locValue?.value,
                        error.alert?.secondaryAction?.label?.locValue?.value,
                        inputFields.email.getOrNull(),
                        inputFields.password.getOrNull(),
                        AuthFlow.REGISTER(registerBackPressFlow),
                    ),
                )
                // Returning here skips handleRegisterResponse, so a server error never triggers
                // navigation by mode.
                return
            }
            emitEvent(
                Event.ShowServerError(
                    error.alert?.title?.locValue?.value,
                    error.alert?.message?.locValue?.value,
                    error.alert?.errorCode,
                    AuthFlow.REGISTER(registerBackPressFlow),
                ),
            )
            return
        }
        // No server error in the flow state, so routing is decided by status and mode.
        handleRegisterResponse(status, flowState)
    }

    /**
     * Only PROFILES_FETCH_FAILURE is treated as an error; any other status, including other
     * failures, still posts the list. Kids profiles are removed first. For example, three profiles
     * with one kids profile post two.
     */
    internal fun handleResponse(status: Status, list: List<UserProfile>) {
        if (CommonStatus.PROFILES_FETCH_FAILURE == status) {
            emitEvent(Event.ShowError(status, AuthFlow.PROFILES_GATE))
            return
        }
        mutableProfiles.postValue(list.filter { !it.isKidsProfile })
    }

    /**
     * A successful refresh ends the whole flow. emitEvent also sets finishRequested in that case.
     */
    internal fun handleRefreshProfilesResponse(status: Status) {
        if (status.isSucceeded) {
            emitEvent(Event.FinishWithSuccess)
            return
        }
        emitEvent(Event.ShowError(status, AuthFlow.PROFILES_GATE))
    }

    /**
     * The fetch runs on IO, and the result is handed to handleResponse on the main dispatcher.
     */
    fun fetchProfilesList() {
        viewModelScope.launch(ioDispatcher + CoroutineContextProvider.coroutineContext) {
            val result = authRepository.getProfilesList()
            withContext(mainDispatcher) {
                handleResponse(result.status, result.profiles)
            }
        }
    }

    /**
     * The refresh runs on IO, and its status is handed to handleRefreshProfilesResponse on the
     * main dispatcher.
     */
    fun refreshProfilesList() {
        viewModelScope.launch(ioDispatcher + CoroutineContextProvider.coroutineContext) {
            val status = authRepository.refreshProfiles()
            withContext(mainDispatcher) {
                handleRefreshProfilesResponse(status)
            }
        }
    }

    /**
     * The callback runs in the IO coroutine, not on the main thread. Callers that touch views must
     * switch threads themselves.
     */
    fun isProfileReadyToUse(callback: (Boolean) -> Unit) {
        viewModelScope.launch(ioDispatcher + CoroutineContextProvider.coroutineContext) {
            callback(authRepository.isProfileReadyToUse())
        }
    }

    /**
     * Countries are assigned with value, which LiveData allows only on the main thread, hence the
     * switch to mainDispatcher.
     */
    fun fetchLoginConfig() {
        viewModelScope.launch(ioDispatcher + CoroutineContextProvider.coroutineContext) {
            val result = authRepository.fetchLoginConfig()
            withContext(mainDispatcher) {
                mutableCountries.value = result.countries
            }
        }
    }

    /**
     * The default callback does nothing. A supplied callback runs on the main dispatcher after the
     * LiveData has been updated.
     */
    internal fun fetchRegistrationConfig(callback: (AuthRepository.FetchRegistrationConfigResult) -> Unit = {}) {
        viewModelScope.launch(ioDispatcher + CoroutineContextProvider.coroutineContext) {
            val result = authRepository.fetchRegistrationConfig()
            withContext(mainDispatcher) {
                mutableRegistrationConfig.value = result.data
                callback(result)
            }
        }
    }

    fun handleCountryCodeSelected(code: PhoneCode) {
        currentCountryCodeData.postValue(code)
    }

    /**
     * Shows generic login-failure strings from resources. The status code's text is used as the
     * error code, or null when no code is given. NONE is passed as the destination.
     */
    fun handleSignUpFailure(context: Context, status: StatusCode?) {
        emitEvent(
            Event.ShowServerError(
                context.getString(R.string.error_login_failure_unknown_title),
                context.getString(R.string.error_login_failure_unknown_message),
                status?.toString(),
                AuthFlow.NONE,
            ),
        )
    }

    fun getCurrentAppLocale(context: Context): UserLocale = AppLocaleManager.from(context).currentLocale()

    /**
     * All of these getters read the saved flow state. They return null until a response handler
     * has stored one, or when the stored state lacks that mode.
     */
    fun getReturningAccount(): ModeFields.OnNGPSignupReturningAccountMode? =
        signupFlowState?.mode?.modeFields?.onNGPSignupReturningAccountMode

    fun getFlowKey(): String? =
        signupFlowState?.flowKey

    /**
     * Returns the account-confirm mode fields of the saved state.
     */
    fun getOrderConfirm(): ModeFields.OnNGPSignupAccountConfirmMode? =
        signupFlowState?.mode?.modeFields?.onNGPSignupAccountConfirmMode

    fun shouldShowAccountTransfer(): Boolean =
        authRepository.shouldShowAccountTransfer()

    /**
     * finishRequested is set right away, before the event is delivered, so code checking it sees
     * the finish request at once. Each event is emitted from its own coroutine on mainDispatcher.
     * With no active collector, the event is lost.
     */
    internal fun emitEvent(event: Event) {
        if (event == Event.FinishWithSuccess) finishRequested.set(true)
        viewModelScope.launch(mainDispatcher + CoroutineContextProvider.coroutineContext) {
            navigateToFlow.emit(event)
        }
    }

    /**
     * toData is called on a value that is null whenever the saved state has no copy-link mode.
     */
    fun getCopyLinkData(): CopyLinkData? {
        return signupFlowState?.mode?.modeFields?.onNGPSignupCopyLinkMode.toData()
    }

    /**
     * One-shot UI commands sent through navigateTo.
     */
    sealed class Event {
        object FinishWithSuccess : Event()
        data class NavigateTo(val destination: AuthFlow) : Event()
        data class ShowPinDialog(val profile: UserProfile) : Event()
        object ShowLoading : Event()
        data class ShowError(val status: Status, val destination: AuthFlow) : Event()
        /**
         * Parcelable so the dialog's contents, including the credentials to pass on, can be saved
         * and restored.
         */
        data class ShowServerErrorWithChoice(
            val title: String?,
            val message: String?,
            val errorCode: String?,
            val dismissAction: String?,
            val secondaryAction: String?,
            val emailToPass: String?,
            val pwdToPass: String?,
            val destination: AuthFlow,
        ) : Event(), Parcelable {
            override fun describeContents(): Int = 0

            /**
             * The field order written here must match the read order in createFromParcel exactly;
             * a swapped pair would silently swap values.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(title)
                dest.writeString(message)
                dest.writeString(errorCode)
                dest.writeString(dismissAction)
                dest.writeString(secondaryAction)
                dest.writeString(emailToPass)
                dest.writeString(pwdToPass)
                dest.writeParcelable(destination, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ShowServerErrorWithChoice> =
                    object : Parcelable.Creator<ShowServerErrorWithChoice> {
                        // Reads the seven strings in write order, then the destination. The !!
                        // throws NullPointerException if no destination can be read.
                        override fun createFromParcel(parcel: Parcel): ShowServerErrorWithChoice {
                            return ShowServerErrorWithChoice(
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readParcelable<AuthFlow>(ShowServerErrorWithChoice::class.java.classLoader)!!,
                            )
                        }

                        override fun newArray(size: Int): Array<ShowServerErrorWithChoice?> {
                            return arrayOfNulls(size)
                        }
                    }
            }
        }
        data class ShowServerError(
            val title: String?,
            val message: String?,
            val errorCode: String?,
            val destination: AuthFlow,
        ) : Event()
    }

    /**
     * Destinations are Parcelable so they can be stored in the SavedStateHandle under
     * KEY_STATE_AUTH_FLOW. Singleton destinations write a single int 1; their creator reads and
     * discards it and returns the same object. Destinations with arguments write those arguments
     * instead.
     */
    sealed class AuthFlow : Parcelable {
        object WELCOME : AuthFlow() {

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // The value is a placeholder; createFromParcel only reads past it.
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<WELCOME> =
                object : Parcelable.Creator<WELCOME> {
                    override fun createFromParcel(parcel: Parcel): WELCOME {
                        parcel.readInt()
                        return WELCOME
                    }

                    override fun newArray(size: Int): Array<WELCOME?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        /**
         * A plain class, so equality is by identity: two LOGIN values with the same fields are not
         * equal. It is written as the enum name, then a flag 1 or 0, then the upsell name only
         * when the flag is 1. For example, LOGIN(BACK_TO_FINISH) writes BACK_TO_FINISH and 0.
         */
        class LOGIN(
            val loginBackPressFlow: LoginBackPressFlow,
            val upsellSourceType: UpsellSourceType? = null,
        ) : AuthFlow() {

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(loginBackPressFlow.name)
                upsellSourceType?.also {
                    dest.writeInt(1)
                    dest.writeString(upsellSourceType.name)
                } ?: run {
                    dest.writeInt(0)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<LOGIN> =
                    object : Parcelable.Creator<LOGIN> {
                        override fun createFromParcel(parcel: Parcel): LOGIN {
                            // valueOf throws IllegalArgumentException if the stored name matches
                            // no constant, for example after an enum constant is renamed.
                            val loginBackPressFlow = LoginBackPressFlow.valueOf(parcel.readString()!!)
                            val upsellSourceType =
                                if (parcel.readInt() == 0) null else UpsellSourceType.valueOf(
                                    parcel.readString()!!,
                                )
                            return LOGIN(loginBackPressFlow, upsellSourceType)
                        }

                        override fun newArray(size: Int): Array<LOGIN?> {
                            return arrayOfNulls(size)
                        }
                    }
            }
        }

        /**
         * Singleton destination for the returning-account screen, written as one placeholder int.
         */
        object ACCOUNT_FOUND : AuthFlow() {

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<ACCOUNT_FOUND> =
                object : Parcelable.Creator<ACCOUNT_FOUND> {
                    override fun createFromParcel(parcel: Parcel): ACCOUNT_FOUND {
                        parcel.readInt()
                        return ACCOUNT_FOUND
                    }

                    override fun newArray(size: Int): Array<ACCOUNT_FOUND?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        /**
         * Singleton destination for trial confirmation, written as one placeholder int.
         */
        object CONFIRM_TRIAL : AuthFlow() {

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<CONFIRM_TRIAL> =
                object : Parcelable.Creator<CONFIRM_TRIAL> {
                    override fun createFromParcel(parcel: Parcel): CONFIRM_TRIAL {
                        parcel.readInt()
                        return CONFIRM_TRIAL
                    }

                    override fun newArray(size: Int): Array<CONFIRM_TRIAL?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        /**
         * Singleton destination chosen at start when the repository reports the trial has ended.
         */
        object END_TRIAL : AuthFlow() {

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<END_TRIAL> =
                object : Parcelable.Creator<END_TRIAL> {
                    override fun createFromParcel(parcel: Parcel): END_TRIAL {
                        parcel.readInt()
                        return END_TRIAL
                    }

                    override fun newArray(size: Int): Array<END_TRIAL?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        /**
         * Singleton destination for profile selection, written as one placeholder int.
         */
        object PROFILES_GATE : AuthFlow() {

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<PROFILES_GATE> =
                object : Parcelable.Creator<PROFILES_GATE> {
                    override fun createFromParcel(parcel: Parcel): PROFILES_GATE {
                        parcel.readInt()
                        return PROFILES_GATE
                    }

                    override fun newArray(size: Int): Array<PROFILES_GATE?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        /**
         * Singleton destination written as one placeholder int.
         */
        object HANDLE_CREATION : AuthFlow() {

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<HANDLE_CREATION> =
                object : Parcelable.Creator<HANDLE_CREATION> {
                    override fun createFromParcel(parcel: Parcel): HANDLE_CREATION {
                        parcel.readInt()
                        return HANDLE_CREATION
                    }

                    override fun newArray(size: Int): Array<HANDLE_CREATION?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        /**
         * Also a plain class with identity equality. It writes the back flow's enum name, then the
         * email, which may be null.
         */
        class REGISTER(
            val registerBackPressFlow: RegisterBackPressFlow,
            val prepopulateEmail: String? = null,
        ) : AuthFlow() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(registerBackPressFlow.name)
                dest.writeString(prepopulateEmail)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<REGISTER> =
                    object : Parcelable.Creator<REGISTER> {
                        override fun createFromParcel(parcel: Parcel): REGISTER {
                            val registerBackPressFlow =
                                RegisterBackPressFlow.valueOf(parcel.readString()!!)
                            val prepopulateEmail = parcel.readString()
                            return REGISTER(registerBackPressFlow, prepopulateEmail)
                        }

                        override fun newArray(size: Int): Array<REGISTER?> {
                            return arrayOfNulls(size)
                        }
                    }
            }
        }

        /**
         * Used as the destination of the generic sign-up failure error, written as one placeholder
         * int.
         */
        object NONE : AuthFlow() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<NONE> =
                object : Parcelable.Creator<NONE> {
                    override fun createFromParcel(parcel: Parcel): NONE {
                        parcel.readInt()
                        return NONE
                    }

                    override fun newArray(size: Int): Array<NONE?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        /**
         * The upsell source is required here, so its name is always written and read back with
         * valueOf.
         */
        class SIGN_UP(val upsellSourceType: UpsellSourceType) : AuthFlow() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(upsellSourceType.name)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SIGN_UP> =
                    object : Parcelable.Creator<SIGN_UP> {
                        override fun createFromParcel(parcel: Parcel): SIGN_UP {
                            val upsellSourceType = UpsellSourceType.valueOf(parcel.readString()!!)
                            return SIGN_UP(upsellSourceType)
                        }

                        override fun newArray(size: Int): Array<SIGN_UP?> {
                            return arrayOfNulls(size)
                        }
                    }
            }
        }

        /**
         * A data class, so two values with the same url are equal, unlike LOGIN and REGISTER. The
         * url may be null both when written and when read.
         */
        data class WEB_BROWSER(val url: String? = null) : AuthFlow() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(url)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<WEB_BROWSER> =
                    object : Parcelable.Creator<WEB_BROWSER> {
                        override fun createFromParcel(parcel: Parcel): WEB_BROWSER {
                            val url = parcel.readString()
                            return WEB_BROWSER(url)
                        }

                        override fun newArray(size: Int): Array<WEB_BROWSER?> {
                            return arrayOfNulls(size)
                        }
                    }
            }
        }

        /**
         * Singleton destination for the copy-link screen, written as one placeholder int.
         */
        object COPY_URL : AuthFlow() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<COPY_URL> =
                object : Parcelable.Creator<COPY_URL> {
                    override fun createFromParcel(parcel: Parcel): COPY_URL {
                        parcel.readInt()
                        return COPY_URL
                    }

                    override fun newArray(size: Int): Array<COPY_URL?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * The two keys name the SavedStateHandle entries for the JSON flow state and the current
     * destination.
     */
    companion object {
        private const val TAG = "SdkAuthViewModel"
        private const val KEY_STATE_FLOW_STATE = "KEY_STATE_FLOW_STATE"
        private const val KEY_STATE_AUTH_FLOW = "KEY_STATE_AUTH_FLOW"
    }
}
