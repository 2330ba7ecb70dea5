/*
 * Sets up push messaging for the app and keeps the backend informed of the push token. doInit
 * enables or disables the messaging service and dismiss-action receiver components based on a
 * flag, checks the push services synchronously, and then initializes them with fetched credentials
 * on a background coroutine. It always signals completion with OK, logging a
 * PushServiceInitialized event for the outcome. Once initialization has succeeded,
 * listenForTokenChanges combines token, permission and login state and passes each settled
 * combination to the token handler.
 */
package com.netflix.fcm

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.PushServiceInitialized
import com.netflix.cl.model.event.discrete.PushTokenRequested
import com.netflix.games.cl.ClLogger
import com.netflix.games.messaging.push.NotificationPermissionChecker
import com.netflix.games.messaging.push.PushTokenHandler
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.loginStatusFlow
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart

/**
 * Initializes Firebase messaging (if enabled) and reports push tokens whenever the token,
 * the notification permission or the login state changes.
 */
internal class MessagingOnboardingAgent(
  context: PlatformClientContext,
  priority: List<String>,
  logger: ClLogger,
  private val firebaseRepo: FirebaseService = FirebaseServiceImpl()
) : ServiceAgent(context, priority, logger, Dispatchers.IO + SupervisorJob() + CoroutineName("NgpMessagingInitializer")), CoroutineScope {
  /**
   * Assigned only inside the coroutine that doInit launches when the flag is on, so it stays unset
   * when messaging is disabled.
   */
  private lateinit var credentialsRepo: NotificationCredentialsRepo

  /**
   * Lazy, so the flag is read once on first use, and doInit and listenForTokenChanges see the same
   * value for this instance's lifetime.
   */
  private val firebaseEnabled: Boolean by lazy {
    MessagingFlags.isEasyModeEnabled()
  }

  override fun doInit() {
    Log.debug("nf_MessagingOnboardingAgent", "Firebase onboarding enabled? = $firebaseEnabled")

    // Enable/Disable components based on whether Firebase onboarding is enabled
    val messagingServiceComponent = ComponentName(appContext, NgpMessagingService::class.java)
    val actionReceiverComponent = ComponentName(appContext, NotificationDismissActionReceiver::class.java)
    val pm = appContext.packageManager
    // With the flag off, both components are disabled so the system will not start them.
    // DONT_KILL_APP keeps the running process alive while their state changes.
    pm.setComponentEnabledSetting(messagingServiceComponent, if (firebaseEnabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
    pm.setComponentEnabledSetting(actionReceiverComponent, if (firebaseEnabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)

    if (firebaseEnabled) {
      // Checked synchronously before any coroutine starts, so a failure returns early without
      // creating the credentials repo.
      val initResult = firebaseRepo.verifyServices(appContext)
      if (initResult.status.isError()) {
        val error = initResult.status.getStatusCode()
        reportInitFailure(error, null)
        // Debug builds throw so the failure is visible. Other builds still report OK, so the agent
        // completes while the failure is only logged.
        if (DebugUtils.isDebugBuild()) {
          throw IllegalStateException(initResult.status.getDetail())
        } else {
          initCompleted(CommonStatus.OK)
        }
        return
      }

      // Runs on the agent scope (IO dispatcher with a SupervisorJob). initCompleted runs after
      // initialize returns, whether or not it succeeded.
      launch {
        credentialsRepo = NotificationCredentialsRepo(appContext, getGraphQLClient(), logger)

        val firebaseCredentials = credentialsRepo.getCredentials()
        Log.debug("nf_MessagingOnboardingAgent", "Got FirebaseCredentials ${firebaseCredentials != null}")
        // Credentials may be null; they are passed through unchanged.
        val result = firebaseRepo.initialize(appContext, firebaseCredentials)
        if (result.status.isSucceeded()) {
          logger.logEvent(PushServiceInitialized(true, null))
        } else {
          val error = result.status.getStatusCode()
          reportInitFailure(error, null)
        }
        initCompleted(CommonStatus.OK)
      }
    } else {
      initCompleted(CommonStatus.OK)
    }
  }

  /**
   * Returns the token, or null on error. A PushTokenRequested event is logged either way, and on
   * failure it carries the status name, its numeric value and the cause's stack trace if there is
   * one.
   */
  suspend fun requestPushToken(): String? {
    val result = firebaseRepo.fetchToken()
    return if (result.status.isError()) {
      val error = result.status.getStatusCode()
      val exception = result.status.getCause()
      Log.error("nf_MessagingOnboardingAgent", "Push token request failed ${error}")
      logger.logEvent(PushTokenRequested(false, ErrorDetails(error.name, error.getValue().toString(), false, exception?.stackTraceToString(), null)))
      null
    } else {
      logger.logEvent(PushTokenRequested(true, null))
      result.data
    }
  }

  /**
   * Listen for registration/token changes and quick exit if push is disabled.
   */
  fun listenForTokenChanges(
    userAgent: UserAgent,
    tokenHandler: PushTokenHandler,
    permissionChecker: NotificationPermissionChecker,
    foregroundFlow: Flow<Boolean>,
    consentFlow: Flow<Boolean>
  ) {
    Log.debug("nf_MessagingOnboardingAgent", "Listen for messaging token changes?")
    if (!firebaseEnabled) {
      Log.debug("nf_MessagingOnboardingAgent", "... no. Firebase auto-onboarding disabled.")
      return
    } else if (!firebaseRepo.isInitialized()) {
      Log.debug("nf_MessagingOnboardingAgent", "... no. Firebase did not successfully initialize.")
      return
    } else if (listening.getAndSet(true)) {
      Log.debug("nf_MessagingOnboardingAgent", "... no. Token listening already started.")
      return
    }

    Log.debug("nf_MessagingOnboardingAgent", "... yes. Start listening to messaging token changes.")

    // Keep track of retrieved token
    val tokenStateFlow = MutableStateFlow<String?>(null)

    // Keep track of permission used to send token
    val permissionStateFlow = MutableStateFlow(permissionChecker.isPermissionGranted())

    // combineTransform emits only once all three sources have a value. The token source starts
    // with a fetched token and drops nulls, so the handler sees nothing until a non-null token
    // exists. distinctUntilChanged drops repeated triples. debounce(2000) then waits for 2 s of
    // quiet, so a foreground event that refreshes both token and permission produces one
    // onTokenState call with the latest triple.
    launch {
      // Combine token flow with user flow and send pushToken whenever token/user state changes.
      combineTransform(
        tokenStateFlow
          .onStart { emit(requestPushToken()) }
          .filterNotNull(),
        permissionStateFlow,
        loginStatusFlow(userAgent).onStart { emit(userAgent.isUserLoggedIn) }
      ) { token, permission, isLoggedIn ->
        emit(Triple(token, permission, isLoggedIn))
      }
        .distinctUntilChanged()
        .debounce(2000L)
        .collect { (token, permission, isLoggedIn) ->
          Log.debug("nf_MessagingOnboardingAgent", "Token=$token, permission=$permission, isLoggedIn=$isLoggedIn")
          tokenHandler.onTokenState(token, permission, isLoggedIn)
        }
    }

    launch {
      // Fetch new token when application comes into foreground
      foregroundFlow
        .filter { it }
        .collect { onForeground ->
          Log.debug("nf_MessagingOnboardingAgent", "applicationVisibility changed onForeground=$onForeground")
          // StateFlow ignores a value equal to its current one, so refetching the same token
          // triggers nothing. A failed fetch stores null, which filterNotNull keeps from reaching
          // the handler.
          tokenStateFlow.emit(requestPushToken())
          permissionStateFlow.emit(permissionChecker.isPermissionGranted())
        }
    }

    // Consent overwrites the permission state directly. The next foreground event replaces it
    // again with the checker's result.
    launch {
      consentFlow
        .collect { consent ->
          Log.debug("nf_MessagingOnboardingAgent", "Notification consent changed: consent=$consent")
          permissionStateFlow.emit(consent)
        }
    }
  }

  /**
   * Logs only the status name and numeric value; no stack trace is attached to the event.
   */
  private fun reportInitFailure(error: StatusCode, t: Throwable?) {
    Log.error("nf_MessagingOnboardingAgent", "Push service initialization failed ${error}")
    logger.logEvent(
      PushServiceInitialized(
        false,
        ErrorDetails(error.name, error.getValue().toString(), false, null, null)
      )
    )
  }

  override val agentName = "MessagingOnboardingAgent"

  companion object {
    /**
     * Lives in the companion object, so it is shared by every instance in the process rather than
     * kept per agent.
     */
    private val listening = AtomicBoolean(false)
  }
}
