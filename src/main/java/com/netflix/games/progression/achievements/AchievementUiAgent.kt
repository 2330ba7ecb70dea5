/*
 * Keeps the achievements UI working for one user agent. doInit stores the agent and account id,
 * then either refreshes at once, when a user is logged in with a profile selected, or waits for
 * user-state events. Each refresh sends pending achievement events, then records in the count
 * store whether the local database holds entries. The first refresh that finds entries starts UI
 * notifications and registers user-state and network listeners, which trigger later refreshes. The
 * query methods build a new repository on each call, over the shared dao, store and api client.
 * Launched coroutines run on this scope's IO dispatcher by default.
 */
package com.netflix.games.progression.achievements

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.netflix.games.NetflixGames
import com.netflix.games.client.ApiClient
import com.netflix.games.internal.TimeSource
import com.netflix.games.progression.achievements.db.AchievementDbManager as AchievementDao
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.events.DefaultAchievementEventLogger as AchievementNotifications
import com.netflix.games.progression.achievements.unlock.AchievementUnlocker as AchievementEventSender
import com.netflix.games.progression.achievements.repository.AchievementRepository
import com.netflix.games.progression.achievements.manager.AchievementsManager as ProfileAchievementRepository
import com.netflix.games.progression.achievements.store.AchievementStore
import com.netflix.games.progression.achievements.store.AchievementStoreImpl
import com.netflix.games.progression.achievements.uiInfra.api.AchievementFilter as AchievementRequest
import com.netflix.games.progression.achievements.uiInfra.api.AchievementUiApi
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCountStore
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppVisibility as ActivityTracker
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.SimpleUserStatusListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.nfgsdk.internal.sdknotification.NotificationFeature as SdkNotificationState
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * This UI Agent manages the service stack for ACHIEVEMENTS UI.
 */
class AchievementUiAgent(
  private val context: Context,
  private val apiClient: ApiClient,
  private val notifications: AchievementNotifications =
    AchievementNotifications(),
  override val coroutineContext: CoroutineContext =
    Dispatchers.IO + CoroutineName("AchievementUiAgentImpl")
) : AchievementUiApi, CoroutineScope {
  /**
   * Becomes true only once a refresh finds cached entries, so refreshes that find an empty
   * database leave it false, and a later refresh can still run the one-time setup.
   */
  private var isSetupDone = false
  private var userStatusListener: UserStatusListener? = null
  private var userAgent: UserAgent? = null
  private var activityListener: ActivityTracker.ActivityListener? = null
  private var networkCallback: ConnectivityManager.NetworkCallback? = null

  val dao = AchievementDao(context)
  /**
   * The lambda reads userAgent, so it throws IllegalArgumentException if the store invokes it
   * before doInit has set the agent.
   */
  val store: AchievementStore = AchievementStoreImpl { requireNotNull(userAgent).graphQLClient() }

  /**
   * Reset when the network listener is registered and whenever a network-triggered refresh is
   * launched; onAvailable compares against it.
   */
  private var lastSyncTime = TimeSource.currentTimeMillis()
  /**
   * Milliseconds, so 20 seconds: with lastSyncTime at 1000, onAvailable at 25000 gives 24000 and
   * refreshes, while onAvailable at 15000 gives 14000 and is skipped unless the count store needs
   * a refresh.
   */
  private val maxSyncAgeMs = 20000

  private val countStore: AchievementCountStore = AchievementCountStore()

  /**
   * Needs to run before the repository methods, since getRepo and the store lambda read userAgent.
   */
  fun doInit(agent: UserAgent) {
    userAgent = agent

    store.setAccountId(agent.accountGuid)

    // Both a login and a chosen profile are required; otherwise the user-status listener waits for
    // onLogin or a profile change to start the first refresh.
    if (agent.isUserLoggedIn && agent.currentProfileGuid != null) {
      launch { refreshAndCheckToEnable(agent) }
    } else {
      registerForUserStateChanges(agent)
    }
    Log.d(TAG, "doInit done, areAchievementsPresent: ${countStore.areAchievementsPresent()}")
  }

  override suspend fun markNotified(keys: List<String>) {
    getRepo().markNotified(keys)
  }

  override fun observeAchievements(): Flow<List<AchievementEntry>> =
    getRepo().observeEntries()

  override suspend fun getAchievements(): List<AchievementEntry> =
    getRepo().loadEntries()

  /**
   * The profile GUID is read once, when this is called, so a returned flow stays bound to the
   * profile that was current then.
   */
  override fun observeAchievements(request: AchievementRequest): Flow<List<AchievementEntry>> =
    ProfileAchievementRepository(dao, store, userAgent?.currentProfileGuid, apiClient).achievementsFlow(request)

  override fun observeCount(): Flow<AchievementCount> {
    return ProfileAchievementRepository(dao, store, userAgent?.currentProfileGuid, apiClient).achievementCounts
  }

  /*
   * enable Achievements
   * mostly kicks off a refresh and check if data present at any point to enable Achievements
   */
  private suspend fun refreshAndCheckToEnable(agent: UserAgent) {
    // Marks presence before the possibly slow event send, so an existing cache counts as present
    // during the send.
    if (!dao.isDatabaseEmpty()) {
      countStore.markAchievementsPresent()
    }

    Log.d(TAG, "refreshAndCheckToEnable: trySendEventsInBackground  profile: ${agent.currentProfileGuid} ")

    AchievementEventSender.trySendEventsInBackground(
      currentProfileGuid = agent.currentProfileGuid,
      dao = dao,
      store = store,
      notifications = notifications,
      apiClient = apiClient
    )

    // Check if we have entries cached
    val hasCachedData = !dao.isDatabaseEmpty()
    // The second check follows the send and can also clear the flag when the database is still
    // empty.
    countStore.setAchievementsPresent(hasCachedData)

    // With an empty database nothing below runs, so this call registers no notification,
    // user-state or network listener.
    if (!hasCachedData) return

    if (isSetupDone) return
    isSetupDone = true

    // Notifications start only if the notification feature is not already running, and only when
    // an activity provider is available.
    if (!SdkNotificationState.isStarted()) {
      val activity =
        NetflixPlatformProvider.netflixPlatformProperty?.getAgentRegistry()?.getActivityProvider()
      if (activity != null) {
        Log.d(TAG, "setupUiNotificationService: activity: ${activity.getCurrentActivity()}")
        // Without a current activity the start is deferred to the first activity reported to the
        // listener, which then removes itself.
        if (activity.getCurrentActivity() != null) {
          // Activity is already set, instantly set up the notification service
          userAgent?.context?.getUiApi()?.startAchievementNotifications()
        } else {
          Log.d(TAG, "setupNotificationWithActivityListener")
          // Go the listener path and setup notification service on the next activity
          activityListener = object : ActivityTracker.ActivityListener {
            override fun onActivity(activity: Activity) {
              setupNotificationByActivityListener(activity)
            }
          }
          activityListener?.let { listener -> activity.addActivityListener(listener) }
        }
      }
    }
    // Both registrations check for an existing listener first, so calling them again on later
    // refreshes adds nothing.
    registerForUserStateChanges(agent)
    setupUpdateAchievementsQueue()
    doSetupNetwork(agent)
    Log.d(TAG, "toEnable done, areAchievementsPresent: ${countStore.areAchievementsPresent()}")
  }

  private fun setupUpdateAchievementsQueue() {
    NetflixGames.getInstance().getAchievementApi()
  }

  /**
   * Listen for available networks and refresh when one comes up.
   */
  private fun doSetupNetwork(agent: UserAgent) {
    // Registers at most one callback for the life of this object.
    if (networkCallback == null) {
      Log.d(TAG, "setupNetworkListener loggedIn: ${agent.isUserLoggedIn}, " +
          "areAchievementsPresent: ${countStore.areAchievementsPresent()}")
      // Resetting here means an onAvailable within 20 seconds of registration refreshes only when
      // the count store asks for it.
      lastSyncTime = TimeSource.currentTimeMillis()
      val callback =
        object : ConnectivityManager.NetworkCallback() {
          override fun onAvailable(network: Network) {
            Log.d(TAG, "network onAvailable")
            val now = TimeSource.currentTimeMillis()
            val timeSinceLastSync = now - lastSyncTime
            // A refresh needs a selected profile and either a pending refresh request or a last
            // sync more than maxSyncAgeMs ago.
            if (agent.currentProfileGuid != null &&
              (countStore.needsRefresh() || timeSinceLastSync > maxSyncAgeMs)
            ) {
              launch {
                Log.d(TAG, "onAvailable: $timeSinceLastSync, sendEventsInBackground")
                refreshAndCheckToEnable(agent)
              }
              // Updated when the refresh is launched, not when it finishes, so a second
              // onAvailable soon after is throttled even if the first refresh is still running.
              lastSyncTime = now
            }
          }
        }
      networkCallback = callback
      // Asks for networks with internet access over either Wi-Fi or cellular; Android matches any
      // one of several transport types.
      val networkRequest =
        NetworkRequest.Builder()
          .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
          .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
          .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
          .build()
      // Throws NullPointerException if the connectivity service is unavailable.
      val cm = context.getSystemService(ConnectivityManager::class.java)!!
      cm.registerNetworkCallback(networkRequest, callback)
    }
  }

  /**
   * User Status listener for login/logout events
   */
  private fun registerForUserStateChanges(agent: UserAgent) {
    if (userStatusListener == null) {
      Log.d(TAG, "registerForUserStateChanges loggedIn?:${agent.isUserLoggedIn}")
      val listener =
        object : SimpleUserStatusListener() {
          override fun onLogin() {
            Log.d(TAG, "onLogin - initAfterProfileSelection userStatusListener")
            // Cleanup and refresh run in order in one coroutine, so the refresh works on a
            // database already pruned of other accounts' profiles.
            launch {
              cleanupAchievementsFromOldAccount(agent)
              refreshAndCheckToEnable(agent = agent)
            }
          }

          override fun onLogout(reason: UserAgent.LogoutReason?) {
            Log.d(TAG, "onLogout userStatusListener ")
          }

          // Refreshes only when the profile change restarted and the count store allows a refresh.
          override fun onProfileChange(didRestart: Boolean) {
            if (didRestart) {
              Log.d(TAG, "onProfileChange userStatusListener ")
              if (countStore.isRefreshEnabled()) {
                launch { refreshAndCheckToEnable(agent) }
              } else {
                Log.d(TAG, "skipping refresh onProfileChange, ${countStore.areAchievementsPresent()}")
              }
            }
          }
        }
      agent.addListener(listener)
      userStatusListener = listener
    } else {
      Log.d(TAG, "userAgent state listener already registered, ignore.")
    }
  }

  /**
   * Deletes local entries whose profile GUID is not among the agent's current profiles: with A, B
   * and C stored and an account holding A and B, C's entries are removed. With a null profile list
   * nothing is deleted.
   */
  private suspend fun cleanupAchievementsFromOldAccount(agent: UserAgent) {
    Log.d(TAG, "cleanupAchievementsFromOldAccount")

    // Get profile GUIDs
    val allProfileGuids = agent.allProfiles?.map { profile -> profile.profileGuid }?.toSet()
      ?: return // Return early if profiles are null

    // Get unique profile GUIDs from DB
    val uniqueGuids = dao.getProfileGuids()

    val statsToRemove = uniqueGuids
      .filter { guid -> guid !in allProfileGuids }
      .flatMap {
        val stats = dao.getAchievements(it)
        Log.d(TAG, "Deleting ${stats.size} stat entries for profile $it")
        stats
      }

    // Skips the delete call entirely when no entries belong to unknown profiles.
    if (statsToRemove.isEmpty()) {
      Log.d(TAG, "cleanupAchievementsFromOldAccount: nothing to delete")
    } else {
      dao.deleteEntries(statsToRemove)
      Log.d(TAG, "cleanupAchievementsFromOldAccount: deleted ${statsToRemove.size} stats")
    }
  }

  // do we have achievements
  fun areAchievementsPresent() = countStore.areAchievementsPresent()

  /** The achievements database, which the headless commands delete from and clear. */
  fun database() = dao

  /** The server side of the achievements, which the headless commands list. */
  fun repository() = store

  /**
   * A new repository per call, built with the userAgent current at that moment, which is null
   * before doInit.
   */
  private fun getRepo(): AchievementRepository {
    return AchievementRepository(
      userAgent,
      dao,
      store,
      notifications,
      apiClient
    )
  }

  private fun setupNotificationByActivityListener(activity: Activity) {
    val sdkUiApi: SdkUiApi? =
      userAgent?.context?.getUiApi()
    // Returning here keeps the activity listener registered, so the next reported activity tries
    // again.
    if (sdkUiApi == null) {
      return
    }
    Log.d(TAG, "setupNotificationByActivityListener: startAchievementNotifications")
    sdkUiApi.startAchievementNotifications()
    // Notifications are started, so the activity listener is no longer needed.
    launch {
      Log.d(TAG, "removing activity listener")
      NetflixPlatformProvider.netflixPlatformProperty?.getAgentRegistry()?.getActivityProvider()?.removeActivityListener(activityListener)
    }
  }

  companion object {
    private const val TAG = "nf_achievementUiAgent"
  }
}
