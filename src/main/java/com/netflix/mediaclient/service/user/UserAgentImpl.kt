/*
 * Manages the signed-in user as a service agent: it builds the user store and configuration
 * fetcher in initialize, then doInit restores the last user and picks an initializer based on the
 * stored profile id and whether MSL knows it. That initializer reports back through onStatus,
 * which completes the agent's init. Sign-in and sign-up entry points record a timestamp, clear the
 * in-progress logout flag, then hand the work to task or request classes. Login results and
 * logouts reach registered UserStatusListener objects. Client logouts pass a synchronized guard
 * under a mutex, send a backend logout, then run doLogout, which clears local state before telling
 * listeners.
 */
package com.netflix.mediaclient.service.user

import android.os.Handler
import android.os.Looper
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.mobile.SignedOut
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.TimeSource
import com.netflix.games.player.access.PlayerAccessAction
import com.netflix.games.player.access.PlayerAccessResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentRegistry
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.DebugReporter
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthManager
import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.initialization.KnownUserInitializer
import com.netflix.mediaclient.service.user.initialization.NonMemberInitializer
import com.netflix.mediaclient.service.user.initialization.UnknownUserInitializer
import com.netflix.mediaclient.service.user.initialization.UserAgentInitCallback
import com.netflix.mediaclient.service.user.initialization.UserAgentInitializer
import com.netflix.mediaclient.service.user.requests.AcknowledgeModerationWarningRequest
import com.netflix.mediaclient.service.user.requests.ClaimGuestAccountRequest
import com.netflix.mediaclient.service.user.requests.LogoutRequest
import com.netflix.mediaclient.service.user.requests.SignupNavigateBackRequest
import com.netflix.mediaclient.service.user.requests.SignupRegisteredGuestToMemberRequest
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.game.menubutton.popupwindow.GameMenuButtonPopupWindow
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.mediaclient.util.ThreadUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.offline.OfflineTokenAgent
import com.netflix.nfgsdk.internal.playeridentity.AutoHandleAgent
import com.netflix.nfgsdk.internal.playeridentity.SetHandleStatus
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * UserAgentImpl implements UserAgent interface.
 *
 * @see UserAgent
 */
class UserAgentImpl(
  platformClientContext: PlatformClientContext,
  floatList: List<String>,
  logger: ClLogger
) : ServiceAgent(platformClientContext, floatList, logger), UserAgent,
  UserAgentInitCallback {
  /**
   * Created in initialize; the three configuration getters dereference it with !!, so they throw
   * if called before initialize.
   */
  private var configurationFetcher: NgpConfigurationFetcher? = null
  /**
   * Set once in initialize and read by nearly every member, so initialize must run before any
   * other call; outside code can read it but not replace it.
   */
  lateinit var userDataStore: UserManager
    private set
  private lateinit var profileGateConfig: ProfileGateConfig
  /**
   * Set through setHasUserData and consumed once by oneTimeDeleteUserData.
   */
  private var bHasUserData = false
  /**
   * Created in doInit, not in initialize, and both logout paths call deleteSsoToken on it, so they
   * depend on doInit having run.
   */
  lateinit var ssoTokenManager: SsoTokenManager
    private set
  /**
   * Bound to the main looper, so anything posted to it runs on the main thread; it is given to
   * UserManager and to UserStatusNotifier for login and logout notices.
   */
  private val handler = Handler(Looper.getMainLooper())
  /**
   * A concurrent key set, so listeners can be added or removed while another thread iterates it
   * for a notice; adding the same listener twice keeps one entry.
   */
  val listeners: MutableSet<UserStatusListener> = ConcurrentHashMap.newKeySet()

  fun getUserStatusListeners(): Set<UserStatusListener> = listeners
  override val agentName = "UserAgent"
  /**
   * Claimed by the getAndSet in shouldLogoutWithStatus when a logout starts; cleared after the
   * backend reply in performClientLogout and by each sign-in or sign-up entry point that resets
   * the logout timestamp.
   */
  private val logoutInProgress = AtomicBoolean(false)
  /**
   * Lets only one performClientLogout run its check, backend call and cleanup at a time; a second
   * caller suspends until the first finishes.
   */
  private val logoutMutex: Mutex = Mutex()
  /**
   * Looked up on first use rather than at construction; the !! throws if the registry holds no
   * such agent at that point.
   */
  private val loggingAgent: LoggingAgent by lazy {
    registry.getAgent(LoggingAgent::class.java)!!
  }
  val mslAgent: MslAgent by lazy {
    registry.getAgent(MslAgent::class.java)!!
  }
  val deviceAuthAgent: DeviceAuthManager by lazy {
    registry.getAgent(DeviceAuthManager::class.java)!!
  }

  /**
   * Calls the superclass first, then reads the profile gate config from SdkConfigAgent
   * (requireNotNull throws IllegalArgumentException if that agent is absent), and builds the user
   * store and the configuration fetcher that shares it.
   */
  override fun initialize(agentProvider: AgentRegistry) {
    super.initialize(agentProvider)
    val sdkConfigAgent = requireNotNull(
      agentProvider.getAgent(
        SdkConfigAgent::class.java
      )
    )
    profileGateConfig = sdkConfigAgent
      .getProfileGateConfig()
    userDataStore = UserManager(
      context, handler, agentProvider
    )

    // Passing mslAgent here triggers its lazy lookup, so MslAgent must already be in the registry
    // during initialize.
    configurationFetcher = NgpConfigurationFetcher(
      appContext, mslAgent,
      userDataStore
    )
  }

  /**
   * Called by the initializer chosen in doInit once it finishes; the status it reports, success or
   * not, becomes this agent's init result.
   */
  override fun onStatus(status: Status) {
    Log.d(
      "nf_userAgent", "Initialization was success: " + status.isSucceeded()
    )
    initCompleted(status)
  }

  /**
   * Chooses the initializer. An empty stored profile id gives NonMemberInitializer. An id that
   * MslAgent.isValidUser accepts gives KnownUserInitializer. Any other id gives
   * UnknownUserInitializer, which receives that id. For example, a stored id that MSL does not
   * recognise sets the debug state to "notKnownToMsl" and takes the unknown-user path.
   */
  @Throws(JSONException::class)
  override fun doInit() {
    // SsoTokenManager is set up before the store is loaded, ahead of any
    // initializer that may use them.
    ssoTokenManager = SsoTokenManager(appContext, registry)
    // Runs before currentProfileId is read on the next lines, since the initializer choice depends
    // on that id.
    userDataStore.restorePreviousUser()
    val agentProvider: AgentRegistry = registry
    val lastKnownProfileId = userDataStore.currentProfileId
    val isNoLastKnownUser = StringUtils.isEmpty(lastKnownProfileId)
    Log.v(
      "nf_userAgent_init_factory",
      "Last know user: %s, user was signed in: %b",
      lastKnownProfileId, !isNoLastKnownUser
    )
    val integrator: UserAgentInitializer
    if (isNoLastKnownUser) {
      // No profileId, user is not signed in.
      Log.d(
        "nf_userAgent_init_factory",
        "No profile ID, user is not logged in."
      )
      DebugReporter.setUserState("nonMember")
      integrator = NonMemberInitializer(
        agentProvider
      )
    } else {
      Log.d(
        "nf_userAgent_init_factory",
        "User is most likely logged in."
      )
      Log.v(
        "nf_userAgent_init_factory",
        "Current profile ID: %s, user is logged in if it is not null.",
        lastKnownProfileId
      )
      if (agentProvider.getAgent(
          MslAgent::class.java
        )!!.isValidUser(lastKnownProfileId)
      ) {
        DebugReporter.setUserState("knownToMsl")
        integrator = KnownUserInitializer(agentProvider)
      } else {
        DebugReporter.setUserState("notKnownToMsl")
        integrator = UnknownUserInitializer(
          agentProvider, lastKnownProfileId
        )
      }
    }
    // Hands this agent to the chosen initializer as the next step; this class receives the result
    // through its UserAgentInitCallback method onStatus.
    integrator.setNext(this)
  }

  /**
   * Ignores an empty token and does nothing when no profile is current; otherwise sets the token
   * on the current profile and writes the profile back through addOrUpdateProfile.
   */
  override fun onGamerAccessTokenRenewed(gamerAccessToken: String?) {
    if (StringUtils.isNotEmpty(gamerAccessToken)) {
      currentProfile?.let {
        Log.i("nf_userAgent", "onGamerAccessTokenRenewed updating gamerAccessToken")
        it.gamerAccessToken = gamerAccessToken
        userDataStore.addOrUpdateProfile(it)
      }
    }
  }

  /**
   * Like the other sign-up entry points, it stamps pref_ngp_logout_serviced_time with the current
   * time, flushes preferences and clears logoutInProgress before handing off to the task, whose
   * outcome arrives through callback.
   */
  override fun signupRegistrationSubmit(
    email: String,
    params: NGPSignupRegistrationInputFields,
    callback: UserAgent.NgpSignupStepCallback
  ) {
    val context = appContext
    PreferenceUtils.putLongPref(context, "pref_ngp_logout_serviced_time", TimeSource.currentTimeMillis())
    PreferenceUtils.flush(context)
    // A true flag makes shouldLogoutWithStatus skip later logouts, so each new sign-in resets it.
    logoutInProgress.set(false)
    SignupRegistrationSubmitTask(
      this,
      mslAgent,
      logger
    )
      .submitRegistration(email, params, callback)
  }

  /**
   * Same timestamp and flag reset as signupRegistrationSubmit, then upgrades the guest through
   * SignupGuestToRegisteredGuestTask.
   */
  override fun signupGuest2RegisteredGuest(
    email: String,
    params: NGPSignupRegistrationInputFields,
    callback: UserAgent.NgpSignupStepCallback
  ) {
    val context = appContext
    PreferenceUtils.putLongPref(context, "pref_ngp_logout_serviced_time", TimeSource.currentTimeMillis())
    PreferenceUtils.flush(context)
    logoutInProgress.set(false)
    SignupGuestToRegisteredGuestTask(
      this,
      mslAgent,
      logger
    )
      .upgradeGuest(email, params, callback)
  }

  /**
   * Same reset steps; this task also receives the logging agent.
   */
  override fun signupCreateGuestAccount(callback: UserAgent.NgpSignupStepCallback) {
    val context = appContext
    PreferenceUtils.putLongPref(context, "pref_ngp_logout_serviced_time", TimeSource.currentTimeMillis())
    PreferenceUtils.flush(context)
    logoutInProgress.set(false)
    SignupCreateGuestAccountTask(
      this,
      mslAgent,
      logger,
      loggingAgent
    ).createGuestAccount(callback)
  }

  /**
   * Same reset steps; the request is sent directly with the current app language rather than
   * through a task class.
   */
  override fun signupRegisteredGuest2Member(callback: UserAgent.NgpSignupStepCallback) {
    val context = appContext
    PreferenceUtils.putLongPref(context, "pref_ngp_logout_serviced_time", TimeSource.currentTimeMillis())
    PreferenceUtils.flush(context)
    logoutInProgress.set(false)
    SignupRegisteredGuestToMemberRequest(appContext, getGraphQLClient(), currentAppLanguage, callback).send()
  }

  /**
   * Unlike the submit steps, it leaves the logout timestamp and flag untouched.
   */
  override fun signupNavigateBack(
    state: String, action: String,
    callback: UserAgent.NgpSignupStepCallback
  ) {
    SignupNavigateBackRequest(
      appContext, getGraphQLClient(), state, action, callback
    ).navigate()
  }

  /**
   * Leaves the logout timestamp and flag untouched and delegates to
   * SignupReturningAccountContinueTask.
   */
  override fun signupReturningAccountContinue(
    email: String,
    callback: UserAgent.NgpSignupStepCallback
  ) {
    SignupReturningAccountContinueTask(this, mslAgent, logger)
      .continueReturningAccount(email, callback)
  }

  /**
   * The workflow runs in a coroutine launched on this agent's scope, so the method returns at once
   * and the outcome arrives only through callback.
   */
  override fun signupAccountConfirm(
    email: String,
    params: NGPSignupAccountConfirmInputFields,
    callback: UserAgent.NgpSignupStepCallback
  ) {
    val workflow = SignupAccountConfirmWorkflow(
      this,
      mslAgent,
      logger
    )
    launch {
      workflow.confirmAccount(email, params, callback)
    }
  }

  /**
   * Logs the transfer start, snapshots readiness, and sends the claim. If the result carries data,
   * it updates the store, logs completion (blank strings stand in for a missing player id or
   * ucid), notifies onPlayerTransfer, and sends onCurrentProfileReadyToUse on the main dispatcher
   * only if readiness went from false to true. The claim result is returned whether or not it
   * succeeded.
   */
  override suspend fun claimGuestAccount(
    confirmationToken: String,
    forceMerge: Boolean
  ): NetflixResult<String> {
    val mergeStrategy = PlayerTransferLogger.transferTypeFor(forceMerge)
    PlayerTransferLogger.logTransferStarted(mergeStrategy)

    // Read before the claim so that the comparison after it can detect the not-ready to ready
    // change.
    val wasReadyToUse = isProfileReadyToUse
    val claimResult = ClaimGuestAccountRequest(
      appContext,
      getGraphQLClient(),
      confirmationToken,
      mergeStrategy
    ).claim()
    // A result with null data counts as failure: the store is left unchanged, no completion event
    // is logged and no listener is called.
    if (claimResult.data != null) {
      userDataStore.onGuestAccountClaimed(forceMerge)
      PlayerTransferLogger.logTransferCompleted(
        guestAccountData?.playerId ?: "",
        userDataStore.currentProfile?.ucid ?: "",
        mergeStrategy,
        CommonStatus.OK
      )
      // Runs on the caller's dispatcher, whereas the readiness notice below is switched to the
      // main dispatcher.
      listeners.forEach { it.onPlayerTransfer() }
      if (!wasReadyToUse && isProfileReadyToUse) {
        withContext(Dispatchers.Main) {
          listeners.forEach { it.onCurrentProfileReadyToUse() }
        }
      }
    }
    return claimResult
  }

  override fun storeGuestAuthCode(authCode: String) {
    userDataStore.storeGuestAuthCode(authCode)
  }

  /**
   * Maps the SSO outcome to a player access action. Disabled SSO returns SHOW_LOGIN_SCREEN with
   * "SSO disabled". A successful token login notifies listeners and returns SHOW_PROFILE_GATE with
   * ssoTokenSignIn. A missing, failed or invalid token returns SHOW_LOGIN_SCREEN. Any other
   * failure returns SHOW_ERROR carrying the response status.
   */
  override suspend fun startSsoFlow(): PlayerAccessResult {
    val context = appContext
    PreferenceUtils.putLongPref(context, "pref_ngp_logout_serviced_time", TimeSource.currentTimeMillis())
    PreferenceUtils.flush(context)
    logoutInProgress.set(false)
    val sdkConfigAgent = registry.getAgent(
      SdkConfigAgent::class.java
    )!!
    if (sdkConfigAgent.isSsoDisabled()) {
      Log.i("nf_userAgent", "startSsoFlow sso flow disabled.")
      return PlayerAccessResult(
        PlayerAccessAction.SHOW_LOGIN_SCREEN,
        CommonStatus.OK,
        "SSO disabled"
      )
    }

    val response = SsoLoginTask(
      this,
      mslAgent,
      registry.getNgpStoreApi(),
      logger
    ).loginWithSsoToken()
    Log.d("nf_userAgent", "onSsoLoginComplete $response")

    if (response.isSucceeded()) {
      UserStatusNotifier.notifyUserLoggedIn(handler, listeners)
      return PlayerAccessResult(
        PlayerAccessAction.SHOW_PROFILE_GATE,
        CommonStatus.OK,
        profileGateReason = ProfileGateReason.ssoTokenSignIn
      )
    } else if (response.getStatusCode() == StatusCode.SIGNIN_NO_SSO_TOKEN
      || response.getStatusCode() == StatusCode.CONSUME_SSO_TOKEN_FAILURE
      || response.getStatusCode() == StatusCode.CONSUME_SSO_TOKEN_INVALID) {
      // For example, CONSUME_SSO_TOKEN_INVALID yields SHOW_LOGIN_SCREEN with status OK and message
      // "CONSUME_SSO_TOKEN_INVALID", so a bad token falls back to manual login rather than an
      // error screen.
      return PlayerAccessResult(
        PlayerAccessAction.SHOW_LOGIN_SCREEN,
        CommonStatus.OK, response.getStatusCode().name
      )
    }
    return PlayerAccessResult(
      PlayerAccessAction.SHOW_ERROR,
      response, "SSO error"
    )
  }

  /**
   * Returns false without reading the store when shared logout is disabled or the user is a guest.
   * Otherwise it suspends until the logout store read calls back, and the answer comes from
   * UserAgentHelper.shouldPerformSharedLogout for this account guid.
   */
  override suspend fun performSharedLogoutCheck(accountGuid: String): Boolean {
    if (isSharedLogoutUnavailable()) {
      Log.i(
        "nf_userAgent", "performSharedLogoutCheck:: disabled"
      )
      return false
    }

    // Resumes once, inside onNgpStoreReadDone; if the store never calls back, the caller stays
    // suspended.
    return suspendCoroutine { continuation ->
      registry.getNgpStoreApi().readLogoutStore(object : NgpStoreApi.StoreReadCallback<NgpStoreApi.LogoutStoreBlob> {
        override fun onNgpStoreReadDone(logoutStore: NgpStoreApi.LogoutStoreBlob?) {
          var shouldPerformLogout = false
          if (UserAgentHelper.shouldPerformSharedLogout(appContext, logoutStore, accountGuid)) {
            shouldPerformLogout = true
          } else {
            Log.i(
              "nf_userAgent",
              appContext.packageName + " onNgpStoreReadDone logoutStore is null"
            )
          }
          continuation.resume(shouldPerformLogout)
        }
        // Accepts only a non-null blob written by another package, so a logout record that this
        // app wrote itself does not count.
        override fun isResponseValid(response: NgpStoreApi.LogoutStoreBlob?): Boolean {
          return response != null && appContext.packageName != response.writer
        }
      })
    }
  }

  /**
   * Shared by performSharedLogoutCheck and requestSharedLogout: true if config disables shared
   * logout or the current user type is GUEST.
   */
  private fun isSharedLogoutUnavailable(): Boolean {
    val isSharedLogoutDisabled = registry.getAgent(SdkConfigAgent::class.java)!!
      .isSharedLogoutDisabled()
    val isGuest = userType == UserType.GUEST
    return isSharedLogoutDisabled || isGuest
  }

  override suspend fun loginUser(
    params: LoginParams
  ): UserAgent.LoginResult {
    Log.d("nf_userAgent", "loginUser activateAccByEmailPassword")
    val context = appContext
    PreferenceUtils.putLongPref(context, "pref_ngp_logout_serviced_time", TimeSource.currentTimeMillis())
    PreferenceUtils.flush(context)
    logoutInProgress.set(false)
    // the login stores the account's user, so whether a member was signed in is read before it:
    // none (signed out) or a guest (upgrading from the game's prompt) leaves the guest's data to transfer
    val noMemberBefore = userDataStore.isNonMemberUser

    val loginTask = PasswordLoginTask(
      this,
      mslAgent,
      logger
    )
    // The login task runs on the IO dispatcher; the caller resumes on its own dispatcher
    // afterwards.
    val response = withContext(Dispatchers.IO) {
      loginTask.login(
        params
      )
    }
    Log.d(
      "nf_userAgent",
      "onPasswordLoginComplete longResponse=$response"
    )

    // Auto-selection happens only for a successful auth-code login that left a user in the store
    // and asked for it.
    if (params is LoginParams.AuthCodeLogin
      && response.getStatus().isSucceeded()
      && userDataStore.user != null
      && params.shouldAutoSelectProfile()) {
      Log.d("nf_userAgent", "auto selecting profile")
      // Picks the first profile that is not a kids profile; for example, profiles [kids, A, B]
      // select A. With no match, a null guid is passed to selectProfile.
      val defaultProfile = allProfiles?.firstOrNull { !it.isKidsProfile }
      val selectProfile = selectProfile(defaultProfile?.profileGuid, null)
      if (selectProfile.status.isSucceeded()) {
        val newUser = selectProfile.profile
        // The handle comes from the handle prefetched through GameFeaturesAgent and
        // AutoHandleAgent. Any null along that chain, or a profile the helper finds complete,
        // skips setHandle.
        if (params.shouldAutoSetHandle() && UserAgentHelper.isProfileIncomplete(newUser)) {
          // update handle to the selected value from auth code
          val gameFeaturesAgent = NetflixPlatformProvider.getNetflixPlatform()?.getAgentRegistry()
            ?.getAgentByName("GameFeaturesAgent") as GameFeaturesAgent?
          val autoHandleAgent = gameFeaturesAgent?.getAutoHandleAgent() as AutoHandleAgent?
          val handleSuggestion = autoHandleAgent?.getPrefetchedHandle()
          Log.v("nf_userAgent", "autoSetting handle to %s", handleSuggestion?.handle)
          handleSuggestion?.handle?.let { setHandle(it) }
        }
      }
    }

    // A successful login with no member signed in before it (nobody, or a guest) but existing guest data marks a transfer in progress
    // before listeners are told of the login.
    if (response.getStatus().isSucceeded()) {
      if (noMemberBefore) {
        guestAccountData?.let {
          Log.d(
            "nf_userAgent",
            "loginUser: Guest account data found, mark transferInProgress: " + it.playerId
          )
          userDataStore.setTransferInProgress(true)
        }
      }
      UserStatusNotifier.notifyUserLoggedIn(handler, listeners)

      // The guid and name are read from the store after the login, so they describe the account
      // that just signed in.
      return UserAgent.LoginResult(
        response.getStatus(),
        userDataStore.user?.userGuid,
        userDataStore.user?.profileName,
        response.getFlowState()
      )
    }
    // A failed login returns its status and flow state with no user guid or name.
    return UserAgent.LoginResult(response.getStatus(), null, null, response.getFlowState())
  }

  /**
   * Written by code outside this class; only oneTimeDeleteUserData reads it.
   */
  fun setHasUserData(isUserSignedInNow: Boolean) {
    bHasUserData = isUserSignedInNow
  }

  override fun addListener(listener: UserStatusListener) {
    listeners.add(
      listener
    )
  }

  override fun removeListener(listener: UserStatusListener) {
    listeners.remove(
      listener
    )
  }

  /**
   * Returns the flag and clears it, so after setHasUserData(true) the first call returns true and
   * later calls return false until it is set again.
   */
  override fun oneTimeDeleteUserData(): Boolean {
    val userHasData = bHasUserData
    if (userHasData) {
      bHasUserData = false
    }
    return userHasData
  }

  override fun getNgpLoginConfiguration(
    callback: UserAgent.NgpLoginConfigCallback
  ) {
    // Fails with NullPointerException if initialize has not run; the result arrives through
    // callback.
    configurationFetcher!!.fetchLoginConfiguration(callback)
  }

  override fun getNgpRegistrationConfiguration(
    callback: UserAgent.NgpRegistrationConfigCallback
  ) {
    configurationFetcher!!.fetchRegistrationConfiguration(callback)
  }

  override fun getNgpAccountUpgradeConfiguration(
    callback: UserAgent.NgpAccountUpgradeConfigCallback
  ) {
    configurationFetcher!!.fetchAccountUpgradeConfiguration(callback)
  }

  /**
   * Uses the current profile's primary language when it is non-empty; a profile with "" or no
   * profile at all falls back to the language of AppLocaleManager's current locale.
   */
  override val currentAppLanguage: String
    get() {
      val profile = userDataStore.currentProfile
      return if (profile != null && StringUtils.isNotEmpty(profile.primaryLanguage)) {
        profile.primaryLanguage!!
      } else {
        AppLocaleManager.from(appContext)
          .currentLocale().language()!!
      }
    }

  /**
   * Sets the field on the current profile object and makes no store call; without a current
   * profile, nothing happens.
   */
  override fun setPreferredLanguage(
    language: String
  ) {
    userDataStore.currentProfile?.run {
      gamePreferredLanguage = language
    }
  }


  override val currentProfile: UserProfile?
    get() = userDataStore.currentProfile

  override val currentProfileGuid: String?
    get() = userDataStore.currentProfile?.profileGuid

  override val currentPlayerId: String?
    get() = userDataStore.currentProfile?.ucid

  /**
   * Falls back to the literal "unknown" when the store has no user.
   */
  override val accountGuid: String
    get() = userDataStore.user?.userGuid ?: "unknown"

  override fun getMSLUserCredentialRegistry(): MSLUserCredentialRegistry = userDataStore.credentialRegistry()

  /** The user store, as the refresh and start-up steps name it. */
  fun getUserRepository(): UserManager = userDataStore

  /** The user store under the names the sign-in workflows use; it holds the MSL user id. */
  fun getUserAgentState(): UserManager = userDataStore
  /**
   * Another name for the same UserManager instance, so all these accessors share its state.
   */
  fun getMslStore(): UserManager = userDataStore
  /**
   * Renamed for the JVM because the mslAgent property already compiles to a getMslAgent() getter
   * with no parameters; Java callers use getMslUserStore while Kotlin callers keep getMslAgent().
   */
  @JvmName("getMslUserStore")
  fun getMslAgent(): UserManager = userDataStore
  fun userStore(): UserManager = userDataStore
  fun profileStore(): UserManager = userDataStore

  /** Forgets the user: in memory and in the stored data, as a start that leaves nobody signed in. */
  fun resetUser() {
    // Clears the user in memory first, then its stored data.
    userDataStore.reset()
    userDataStore.clearStoredData()
  }

  /** Loads the profile list of the recovered user. */
  fun getProfileLoader(): ProfileListRefresher = ProfileListRefresher(this)

  /** The GraphQL client the sign-up requests are sent with (it carries them over MSL). */
  val msl: GraphQlClient
    get() = getGraphQLClient()

  /**
   * Returns the same client as getGraphQLClient, as do msl and getWebClient.
   */
  fun mslRequestClient(): GraphQlClient = getGraphQLClient()

  fun getWebClient(): GraphQlClient = getGraphQLClient()

  /** The user store, as the returning-account step names it. */
  fun getMslRegistry(): UserManager = userDataStore

  /** The agent the sign-up requests run with (its scope and its GraphQL client). */
  fun getAppCallScope(): ServiceAgent = this

  /** The SDK config agent. */
  fun getConfigurationAgent(): SdkConfigAgent = registry.getAgent(SdkConfigAgent::class.java)!!

  /** Whether the last sign-in was to another account than the one before it. */
  private var primaryAccountSwitched = false

  fun setPrimaryAccountSwitched(switched: Boolean) {
    primaryAccountSwitched = switched
  }

  /** The current profile's MSL credentials; the start-up handlers read the user id from it. */
  val userData: MSLUserCredentialRegistry
    get() = userDataStore.credentialRegistry()

  override val isNonMember: Boolean
    get() = userDataStore.isNonMemberUser

  override val userType: UserType?
    get() = userDataStore.userType

  /**
   * True while the profile is not ready to use, or whenever config asks to always show the gate or
   * the profile menu; for example, a ready profile with both flags off gives false.
   */
  override fun shouldShowProfileGateOrMenu(): Boolean =
    (!isProfileReadyToUse
      || profileGateConfig.alwaysShowProfileGate() || profileGateConfig.showProfileMenu())

  override fun isCurrentProfileActivated(): Boolean =
    userDataStore.profileActivated

  override val userState: UserAgent.UserState
    get() = userDataStore.userState()

  /**
   * Needs the SignedIn state and a profile the helper finds complete. claimGuestAccount and
   * setHandle read it before and after their work to decide whether to send
   * onCurrentProfileReadyToUse.
   */
  override val isProfileReadyToUse: Boolean
    get() {
      val ready = userDataStore.userState() === UserAgent.UserState.SignedIn
        && !UserAgentHelper.isProfileIncomplete(currentProfile)
      Log.d("nf_userAgent", "isProfileReadyToUse: $ready")
      return ready
    }

  override val guestAccountData: GuestAccountData?
    get() = userDataStore.guestAccountData()

  /**
   * Copies the store's profile list into a new array; null when the store has no list.
   */
  override val allProfiles: Array<UserProfile>?
    get() = if (userDataStore.profiles != null) userDataStore.profiles!!.toTypedArray() else null

  /**
   * Switching is delegated to ProfileSelector; loginUser also calls this for auto-selection.
   */
  override suspend fun selectProfile(
    userProfileObjectId: String?,
    pin: String?
  ): UserAgent.SelectProfileResult {
    Log.d("nf_userAgent", "selectProfile $userProfileObjectId")
    return ProfileSelector.create(
      this,
      mslAgent,
      loggingAgent
    )
      .switchProfile(userProfileObjectId, pin)
  }

  /**
   * Runs wholly on the IO dispatcher. It snapshots readiness, sends the request and refreshes
   * profiles whatever the result. On Ok it stores the new full handle (only for user types that
   * support handles) and notifies onHandleChanged on the main dispatcher. The request's result is
   * returned even when it failed.
   */
  override suspend fun setHandle(
    newHandle: String
  ): SetHandleRequest.Result {
    return withContext(Dispatchers.IO) {
      val wasProfileReadyBeforeHandleSet = isProfileReadyToUse
      val setHandleResult = SetHandleRequest(this@UserAgentImpl, newHandle).execute()
      // Called with no argument, so the interface's default for checkAccountCredentials applies.
      refreshProfiles()
      if (setHandleResult.status === SetHandleStatus.Ok) {
        if (UserType.supportsHandle(userType)) {
          userDataStore
            .updateHandle(setHandleResult.handle?.fullHandle)
        }

        withContext(Dispatchers.Main) { listeners.forEach { it.onHandleChanged(setHandleResult.handle?.fullHandle) } }
      }

      if (!wasProfileReadyBeforeHandleSet && isProfileReadyToUse) {
        withContext(Dispatchers.Main) { listeners.forEach { it.onCurrentProfileReadyToUse() } }
      }
      return@withContext setHandleResult
    }
  }

  /**
   * ProfilesRefresher does the work on the IO dispatcher; loginUser's handle step and setHandle
   * both end up here.
   */
  override suspend fun refreshProfiles(
    checkAccountCredentials: Boolean
  ): UserAgent.RefreshAccountResult {
    Log.d("nf_userAgent", "refreshProfiles")
    val refresher = ProfilesRefresher(this@UserAgentImpl)
    return withContext(Dispatchers.IO) {
      refresher.refresh(checkAccountCredentials)
    }
  }

  /**
   * Synchronized on this instance so the checks and the claim of logoutInProgress happen as one
   * step. A true shouldLogout means skip the logout: when init has not run (status
   * NOT_INITIALIZED, plus an ErrorOccurred event), when nobody is signed in, or when a logout is
   * already running (both OK). Only a false result leaves the flag claimed.
   */
  @get:Synchronized
  private val shouldLogoutWithStatus: ShouldLogoutWithStatus
    get() {
      if (!isInitCalled) {
        Log.w(
          "nf_userAgent",
          "Can't log user out because agent has not been initialized!"
        )
        val status: Status = CommonStatus.NOT_INITIALIZED
        logger.logEvent(
          ErrorOccurred(
            null,
            ErrorType.identity,
            null,
            ErrorDetails(
              status.getStatusCode().name,
              status.getStatusCode().getValue().toString(),
              null,
              null,
              null
            ),
            NetflixPlatformProvider.getGamePlaySessionId(),
            NetflixPlatformProvider.getGameSdkType(),
            null
          )
        )
        return ShouldLogoutWithStatus(true, status)
      }
      if (!isUserLoggedIn) {
        Log.w(
          "nf_userAgent", "User %s is already signed out", userDataStore.userState()
        )
        return ShouldLogoutWithStatus(
          true,
          CommonStatus.OK
        )
      }
      // Tests and sets in one call: the first caller sees false and proceeds with the flag now
      // true, and later callers see true until something clears it.
      if (logoutInProgress.getAndSet(true)) {
        Log.w(
          "nf_userAgent",
          "Logout is in progress... No need to try new one before we complete current request"
        )
        return ShouldLogoutWithStatus(
          true,
          CommonStatus.OK
        )
      }
      return ShouldLogoutWithStatus(false, null)
    }

  /**
   * Deletes the SSO token before the guard, so the token is removed even when the logout is
   * skipped. The backend request is launched without waiting, and local cleanup runs right away
   * with reason MSL.
   */
  override fun requestMslLogout() {
    ssoTokenManager.deleteSsoToken("requestMslLogout")

    Log.d("nf_userAgent", "performMslLogout")
    if (shouldLogoutWithStatus.shouldLogout) {
      return
    }
    DebugReporter.reportLogout(UserAgent.LogoutReason.MSL.toLogValue())

    UserCredentialRegistry(
      getMSLUserCredentialRegistry().getUserId(),
      null,
      userDataStore.credentialRegistry()
    )

    launch { LogoutRequest(getGraphQLClient()).logout() }
    Log.d(
      "nf_userAgent",
      "Logout is required by backend, not waiting for logout response"
    )
    doLogout(UserAgent.LogoutReason.MSL)
  }

  /**
   * An end-of-trial logout needs an ENDED trial, a non-member user and the SignedIn state. In that
   * case it sets the nf_user_end_of_trial preference and opens SdkAuthActivity, returning OK
   * without logging out. Any other case goes through performClientLogout with the given reason.
   */
  override suspend fun requestNgpAccessLogout(logoutReason: UserAgent.LogoutReason): Status {
    val nonMember = isNonMember
    val isTrialEnded = registry.getAgent(SdkConfigAgent::class.java)!!
      .getGameTrialStatus() == NGP_GameTrialStatus.ENDED
    val isSignedIn = userState === UserAgent.UserState.SignedIn
    val isEndOfTrailLogout = isTrialEnded && nonMember && isSignedIn
    Log.d("nf_userAgent", "isEndOfTrailLogout : $isEndOfTrailLogout, isTrailUser:")

    return if (isEndOfTrailLogout) {
      PreferenceUtils.putBooleanPref(appContext, "nf_user_end_of_trial", true)
      SdkAuthActivity.startSdkAuthActivity(appContext, NetflixActivitySessionKeyGenerator.generate("endOfTrialUi"))
      CommonStatus.OK
    } else {
      performClientLogout(logoutReason)
    }
  }

  /**
   * Returns OK without logging out when shared logout is disabled or the user is a guest.
   */
  override suspend fun requestSharedLogout(): Status {
    if (isSharedLogoutUnavailable()) {
      Log.i("nf_userAgent", "requestSharedLogout disabled")
      return CommonStatus.OK
    }
    return performClientLogout(UserAgent.LogoutReason.SharedLogout)
  }

  override suspend fun logoutUser(): Status {
    return performClientLogout(UserAgent.LogoutReason.UserInitiated)
  }

  /**
   * The current profile guid, which may be null, is passed to the request unchanged.
   */
  override suspend fun acknowledgeModerationWarningForCurrentProfile(
    moderationPlanType: String
  ): NetflixResult<String> {
    val currentProfileGuid = currentProfileGuid
    return AcknowledgeModerationWarningRequest(
      currentProfileGuid, moderationPlanType, getGraphQLClient()
    )
      .acknowledge()
  }

  /**
   * Runs under logoutMutex. If the guard allows it, it waits for the backend logout, clears the
   * flag, runs doLogout and returns OK. Otherwise it returns the guard's status, which is non-null
   * in every skip case, so the IllegalStateException branch is not reached from the shown guard.
   */
  private suspend fun performClientLogout(logoutReason: UserAgent.LogoutReason): Status {
    logoutMutex.withLock {
      Log.d("nf_userAgent", "logoutUser: logoutReason=$logoutReason")
      if (logoutReason !== UserAgent.LogoutReason.SharedLogout) { // All other reasons require clearing of ssoToken
        Log.d(
          "nf_userAgent",
          agentName + " performClientLogout: deleteSsoToken"
        )
        ssoTokenManager.deleteSsoToken("performClientLogout")
      }
      val shouldLogoutWithStatus: ShouldLogoutWithStatus = shouldLogoutWithStatus
      if (!shouldLogoutWithStatus.shouldLogout) {
        DebugReporter.reportLogout(logoutReason.toLogValue())
        UserCredentialRegistry(
          getMSLUserCredentialRegistry().getUserId(),
          null,
          userDataStore.credentialRegistry()
        )

        val logoutRequest = LogoutRequest(getGraphQLClient())
        val status = logoutRequest.logout()
        logoutInProgress.set(false)
        // The backend result only changes the log line; local data is cleared in both cases.
        if (status.isSucceeded()) {
          Log.d(
            "nf_userAgent",
            "Logout was user initiated; successfully registered with backend, clear user data..."
          )
        } else {
          Log.w(
            "nf_userAgent",
            "Logout was user initiated; fail to register with backend, clear user data..."
          )
        }
        doLogout(logoutReason)
        return CommonStatus.OK
      }
      return shouldLogoutWithStatus.status ?: throw IllegalStateException()
    }
  }

  /**
   * On the main thread logging is re-initialised directly; from another thread it is posted to the
   * main dispatcher, where any Throwable is caught and logged.
   */
  private fun flushLogsOnLogout() {
    if (ThreadUtils.isOnMainThread()) {
      loggingAgent.reinitLogging()
      return
    }
    launch(Dispatchers.Main) {
      try {
        loggingAgent.reinitLogging()
      } catch (e: Throwable) {
        Log.e("nf_userAgent", e, "Failed log re-init!")
      }
    }
  }

  /**
   * Cleanup order: log SignedOut with the reason string, reset the fetcher, re-init logging, clear
   * the locale, clear the store and MSL state, drop the offline token, wipe caches, reset the menu
   * popup, and notify listeners last so they see the cleared state. The when has no else, so a new
   * LogoutReason needs its own branch here.
   */
  private fun doLogout(logoutReason: UserAgent.LogoutReason) {
    val logger = logger
    val signedOutReason = when (logoutReason) {
      UserAgent.LogoutReason.UserInitiated -> "UserInitiated"
      UserAgent.LogoutReason.NgpAccessDeniedLogout -> "ngpAccessDeniedLogout"
      UserAgent.LogoutReason.NgpAccessDeniedLogoutSuggested -> "ngpAccessDeniedLogoutSuggested"
      UserAgent.LogoutReason.MSL -> "msl"
      UserAgent.LogoutReason.SharedLogout -> "sharedLogout"
    }
    logger.logEvent(SignedOut(signedOutReason))

    configurationFetcher?.reset()
    flushLogsOnLogout()
    AppLocaleManager.from(appContext).clearLocale()

    userDataStore.onLogout(logoutReason)
    mslAgent.clearState()

    // OfflineTokenAgent is optional; if it is not registered, this step is skipped.
    registry.getAgent(OfflineTokenAgent::class.java)?.let {
      Log.d("nf_userAgent", "doLogout clearing offline token")
      it.clearOfflineToken()
    }
    clearCaches()

    GameMenuButtonPopupWindow.reset()

    UserStatusNotifier.notifyUserLoggedOut(
      handler, listeners, logoutReason
    )
  }

  /**
   * Public and also called by doLogout; it clears the store's stored data, the user cache and the
   * SDK data cache for this app context.
   */
  fun clearCaches() {
    userDataStore.clearStoredData()
    UserCacheManager.getInstance()
      .clearCache(appContext)
    SdkDataCache.obtain()
      .wipe(appContext)
  }

  /**
   * Returns null for an empty token or one MslAgent does not accept; otherwise it wraps the token
   * in a UserIdCredentialRegistry. For example, a token that isValidUser rejects logs a warning
   * and yields null.
   */
  override fun getMSLUserCredentialRegistry(
    token: String?
  ): MSLUserCredentialRegistry? {
    val mslAgent = mslAgent
    if (StringUtils.isEmpty(token)) {
      return null
    }
    return if (!mslAgent.isValidUser(
        token
      )
    ) {
      Log.w(
        "CredentialsHelper",
        "MSL store does not know for profile %s", token
      )
      null
    } else {
      Log.v(
        "CredentialsHelper",
        "MSL store know for profile %s",
        token
      )
      UserIdCredentialRegistry(
        token
      )
    }
  }

  /**
   * Any state other than NotSignedIn counts as logged in.
   */
  override val isUserLoggedIn: Boolean
    get() = userDataStore.userState() !== UserAgent.UserState.NotSignedIn

  /**
   * Result of the logout guard: shouldLogout true means skip and return status; false means
   * proceed, with status null.
   */
  private data class ShouldLogoutWithStatus(val shouldLogout: Boolean, val status: Status?)

  companion object
}
