/*
 * Drives the in-game menu and settings screen. It loads profiles, user type, social data,
 * achievement counts, the game logo and about-game info through repositories, and exposes the
 * results as LiveData and StateFlow. User actions arrive through direct calls or through
 * uiEventHandler and become one-shot Events on navigateTo. The main chain is fetchProfilesList →
 * handleProfilesListResponse → currentProfile setter, which feeds currentProfileFlow for the lazy
 * count flows and starts the per-profile fetches. onNetworkChange repeats those fetches when the
 * network comes back and adds a profile refresh.
 */
package com.netflix.mediaclient.ui.menu

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.netflix.games.progression.achievements.AchievementsFeature as Achievements
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.social.SocialUtil
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.mediaclient.Logger
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.menu.menu2.MenuUiEvent
import com.netflix.mediaclient.util.ConnectivityUtils as NetworkMonitor
import com.netflix.mediaclient.util.PreferenceHelper
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

/**
 * Most repository calls run in coroutines on ioDispatcher and hand their results back via
 * mainDispatcher or postValue; the version getters in fetchAboutGameInfo and the allow* checks run
 * on the caller's thread.
 */
class MenuSettingsViewModel(
    private val menuRepository: MenuRepository,
    private val authRepo: AuthRepository,
    private val achievementsRepo: AchievementsRepo,
    internal val socialRepo: SocialRepo,
    application: Application,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : AndroidViewModel(application) {

    private val appContext: Application = application
    /**
     * There is no equality check, so every non-null assignment starts the fetches again, even when
     * the profile is the same one. Assigning null only clears currentProfileFlow.
     */
    var currentProfile: UserProfile? = null
        set(value) {
            field = value
            // The flow is updated before the fetches start, so invitesCount and
            // availableFriendsCount switch to the new profile as soon as it is set.
            currentProfileFlow.value = field
            field?.let {
                if (SocialUtil.isFeatureEnabled()) {
                    fetchOnlineVisibilitySetting()
                    fetchSocials()
                }

                if (Achievements.isEnabled()) {
                    fetchAchievementCount()
                }

                // fetch user type
                fetchUserType()
            }
        }

    /**
     * The preference key must match the one written in fetchGameLogo. This value is read once at
     * construction and seeds gameLogoUrlFlow, so the menu starts with the last URL that was saved.
     */
    private val cachedGameLogoUrl: String = PreferenceHelper.getStringPreference(application,
        "netflixGameLogoUrlForDiscoveryMenu", "")

    /**
     * One-shot navigation and error signals. handleUiEvent only maps some of them; the upsell,
     * Loading and error events are posted by direct calls or by the response handlers.
     */
    sealed class Event {
        object SignOut : Event()
        object Close : Event()
        object OpenAchievements : Event()
        object OpenFriends : Event()
        object OpenAccountSetting : Event()
        object OpenGameHandle : Event()
        object OpenProfileSelector : Event()
        object OpenOnlineVisibility : Event()
        object OpenBlockedPlayers : Event()
        object OpenUpsellSignIn : Event()
        object OpenUpsellSignUp : Event()
        object OpenUpsellRegister : Event()
        object OpenCommunityGuidelines : Event()
        data class ShowLogoutError(val status: Status, val message: String?) : Event()
        object OpenHelp : Event()
        object ShowRefreshProfilesError : Event()
        object OpenLicense : Event()
        object Loading : Event()
    }

    /**
     * All posts go through postValue, so the open* methods and the response handlers can post from
     * any thread.
     */
    val navigateTo: SingleLiveEvent<Event> = SingleLiveEvent()

    /**
     * Starts as null until currentProfile is first assigned; the count flows emit nothing from it
     * while it is null.
     */
    private val currentProfileFlow = MutableStateFlow<UserProfile?>(null)
    val currentProfileState = currentProfileFlow.asStateFlow()

    private var socialFeatureFlags = SocialUtil.getFeatureFlags()
    /**
     * Read from SocialUtil at construction and re-read after each fetchSocials that passes its
     * feature check.
     */
    private val socialFeatureFlagsFlow = MutableStateFlow(SocialUtil.getFeatureFlags())
    val socialFeatureFlagsState = socialFeatureFlagsFlow.asStateFlow()

    private val profilesLiveData = MutableLiveData<List<UserProfile>>()
    internal val aboutGameLiveData: MutableLiveData<MenuAboutGame> = MutableLiveData()
    private val achievementCountLiveData = MutableLiveData<AchievementCount>()
    /**
     * Starts as true and is cleared by handleProfilesListResponse or setLoadingForCompose. A
     * CLOSE_MENU response leaves it unchanged.
     */
    private val loadingFlow = MutableStateFlow(true)
    /**
     * Only onNetworkChange updates this, so it reads true until that method is first called.
     */
    private val hasNetworkFlow = MutableStateFlow(true)
    /**
     * Stays null before the first load and for any setting other than ONLY_FRIENDS or ONLY_YOU.
     */
    private val onlineVisibilityFlow = MutableStateFlow<OnlineVisibilitySettingWrapper?>(null)

    // Load flows only when required
    val invitesCount by lazy { createInvitesCount() }
    /**
     * Each flow is built inside viewModelScope only on first access and starts at 0.
     */
    val availableFriendsCount by lazy { createAvailableFriendsCount() }

    private val gameLogoUrlFlow = MutableStateFlow(cachedGameLogoUrl)
    val gamesLogo = gameLogoUrlFlow.asStateFlow()

    internal val accountUpgradeLiveData = MutableLiveData<NgpAccountUpgradeMutation.Data>()
    private val userTypeFlow = MutableStateFlow<UserType?>(null)

    val uiEventHandler = UiEventHandler { event -> handleUiEvent(event) }

    // errors while fetching the ESN are dropped
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    val profiles: LiveData<List<UserProfile>>
        get() = profilesLiveData

    val aboutGame: LiveData<MenuAboutGame>
        get() = aboutGameLiveData

    val achievementCount: LiveData<AchievementCount>
        get() = achievementCountLiveData

    val isLoading: StateFlow<Boolean>
        get() = loadingFlow

    val hasNetwork: StateFlow<Boolean>
        get() = hasNetworkFlow

    val onlineVisibilitySettingState: StateFlow<OnlineVisibilitySettingWrapper?>
        get() = onlineVisibilityFlow.asStateFlow()

    val accountUpgradeConfig: LiveData<NgpAccountUpgradeMutation.Data>
        get() = accountUpgradeLiveData

    val userType: StateFlow<UserType?>
        get() = userTypeFlow.asStateFlow()

    /**
     * Each call launches a separate coroutine and earlier ones are not cancelled, so overlapping
     * calls let the last one to finish decide the value.
     */
    fun fetchUserType() {
        viewModelScope.launch(ioDispatcher) {
            userTypeFlow.value = authRepo.getUserType()
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun createInvitesCount(): StateFlow<Int> {
        // transformLatest cancels the inner collection whenever the profile changes. For example,
        // after switching from profile A to profile B, A's inviteCountFlow collection stops and a
        // fresh one starts for B. A null profile emits nothing, so the last count stays.
        // WhileSubscribed(5000) stops the upstream 5 seconds after the last collector leaves and
        // keeps the cached value.
        return currentProfileState
            .transformLatest { currentProfile ->
                currentProfile ?: return@transformLatest
                socialRepo.inviteCountFlow().collect { value ->
                    emit(value)
                }
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), initialValue = 0)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun createAvailableFriendsCount(): StateFlow<Int> {
        // Follows the same per-profile pattern as createInvitesCount, but reads the
        // availableFriendsCount property instead of calling a function.
        return currentProfileState
            .transformLatest { currentProfile ->
                currentProfile ?: return@transformLatest
                socialRepo.availableFriendsCount.collect { value ->
                    emit(value)
                }
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), initialValue = 0)
    }

    /**
     * NavigationBack and BackToGame both close the menu. Any event not listed here is ignored.
     */
    private fun handleUiEvent(event: UiEvent) {
        when (event) {
            BaseUiEvent.NavigationBack, BaseUiEvent.BackToGame -> navigateTo.postValue(Event.Close)
            MenuUiEvent.MenuItemAchievementsClicked -> onAchievements()
            MenuUiEvent.MenuItemFriendsClicked -> openFriends()
            MenuUiEvent.OpenAccountSettings -> openAccountSetting()
            MenuUiEvent.OpenBlockedPlayers ->
                openBlockedPlayers()

            MenuUiEvent.OpenCommunityGuidelines -> openCommunityGuidelines()
            MenuUiEvent.OpenGameHandle -> openGameHandle()
            MenuUiEvent.OpenHelp -> openHelp()
            MenuUiEvent.OpenOnlineVisibility -> openOnlineVisibility()
            MenuUiEvent.OpenProfileSelector -> openProfileSelector()
            MenuUiEvent.SignOut -> openSignOut()
            MenuUiEvent.OpenLicense -> openLicenseScreen()
            // base ui events
            else -> Unit
        }
    }

    /**
     * A null or blank URL leaves both the cached preference and the current flow value unchanged.
     * A usable URL is saved first and then published, so the next instance starts with it.
     */
    fun fetchGameLogo() {
        viewModelScope.launch(ioDispatcher) {
            val url = menuRepository.getLocalizedNetflixGamesLogo()
            if (url.isNullOrBlank()) return@launch
            PreferenceHelper.setStringPreference(
                appContext,
                "netflixGameLogoUrlForDiscoveryMenu",
                url,
            )
            gameLogoUrlFlow.value = url
        }
    }

    fun fetchAccountUpgradeConfig() {
        // The LiveData is assigned with .value, which must happen on the main thread; that is why
        // the response is handed over through mainDispatcher.
        viewModelScope.launch(ioDispatcher) {
            val response = menuRepository.fetchAccountUpgradeConfig()

            // run in Main dispatcher
            withContext(mainDispatcher) {
                accountUpgradeLiveData.value = response.data
            }
        }
    }

    private var achievementCountJob: Job? = null

    fun fetchAchievementCount() {
        // Cancelling the old job first keeps a single collector. Without it, each profile
        // assignment or network regain would add another collector posting into
        // achievementCountLiveData.
        achievementCountJob?.cancel()
        achievementCountJob = viewModelScope.launch(ioDispatcher) {
            // This collects until viewModelScope is cancelled or the next call replaces it.
            // postValue is used because collection runs on ioDispatcher.
            achievementsRepo.achievementCounts()
                .collect { count -> achievementCountLiveData.postValue(count) }
        }
    }

    fun fetchProfilesList() {
        // The result's status, profile list and current profile are all passed to
        // handleProfilesListResponse on the main dispatcher. That call may then assign
        // currentProfile and start the per-profile fetches.
        viewModelScope.launch(ioDispatcher) {
            val profilesResult = menuRepository.getProfilesList()
            // run in Main dispatcher
            withContext(mainDispatcher) {
                handleProfilesListResponse(profilesResult.status, profilesResult.profiles,
                    profilesResult.currentProfile)
            }
        }
    }

    /**
     * On success this chains into fetchProfilesList; on failure it posts ShowRefreshProfilesError
     * instead.
     */
    fun refreshProfilesListAsync() {
        viewModelScope.launch(ioDispatcher) {
            val status = menuRepository.refreshProfiles()
            // run in Main dispatcher
            withContext(mainDispatcher) {
                status.handleRefreshProfilesResponse()
            }
        }
    }

    fun refreshProfilesList() {
        refreshProfilesListAsync()
        // Loading is posted right away, while the refresh result and any follow-up event arrive
        // later from the coroutine.
        navigateTo.postValue(Event.Loading)
    }

    fun allowUpsellToRegisteredGuest(): Boolean = menuRepository.isRegisteredGuestModeEnabled()

    fun allowSignUp(): Boolean = menuRepository.isSignUpEnabled()

    /**
     * A first entry with a blank ESN is posted straight away, so the version fields show without
     * waiting for getEsn. If getEsn throws, exceptionHandler absorbs it and that first entry
     * stays. The four version getters run synchronously on the caller's thread.
     */
    fun fetchAboutGameInfo(context: Context) {
        val ngpVersion = menuRepository.getNgpUserVersion()
        val nflxServicesVersion = menuRepository.getGameAppVersion(context)
        val nflxServicesBuildVersion = menuRepository.getGameAppBuildVersion(context)
        val onboardingVersion = menuRepository.getMessagingOnboardingInfo(context)
        aboutGameLiveData.postValue(MenuAboutGame("", ngpVersion, onboardingVersion,
            nflxServicesVersion, nflxServicesBuildVersion))

        viewModelScope.launch(ioDispatcher + exceptionHandler) {
            val esn = menuRepository.getEsn()
            // run in Main dispatcher
            withContext(mainDispatcher) {
                aboutGameLiveData.postValue(MenuAboutGame(esn, ngpVersion, onboardingVersion,
                    nflxServicesVersion, nflxServicesBuildVersion))
            }
        }
    }

    /**
     * This publishes in two steps: first the setting visibilitySetting() returns, then the freshly
     * loaded one. If loadVisibility returns no data, the flow is set back to null and the earlier
     * value is replaced.
     */
    fun fetchOnlineVisibilitySetting() {
        viewModelScope.launch(ioDispatcher) {
            onlineVisibilityFlow.value = socialRepo.visibilitySetting()
                ?.onlineVisibilitySettingToWrapper()
            val response = socialRepo.loadVisibility()
            onlineVisibilityFlow.value = response.data?.onlineVisibilitySettingToWrapper()
        }
    }

    /**
     * This is suspend because ONLY_FRIENDS carries the current game title, which is fetched from
     * menuRepository. ONLY_YOU carries no data, and any other value maps to null.
     */
    private suspend fun OnlineVisibilitySetting.onlineVisibilitySettingToWrapper(): OnlineVisibilitySettingWrapper? {
        return when (this) {
            OnlineVisibilitySetting.ONLY_FRIENDS -> {
                OnlineVisibilitySettingWrapper.OnlyFriends(
                    menuRepository.getCurrentGameTitle()
                )
            }
            OnlineVisibilitySetting.ONLY_YOU -> OnlineVisibilitySettingWrapper.OnlyYou
            else -> null
        }
    }

    fun fetchSocials() {
        viewModelScope.launch(ioDispatcher) {
            // check if socials are enabled
            if (!SocialUtil.isFeatureEnabled()) {
                return@launch
            }

            // fetchData runs before fetchActivityFriendsForCurrentSegment, and the flags are only
            // re-read after both calls return.
            socialRepo.fetchData()
            socialRepo.fetchActivityFriendsForCurrentSegment()
            val flags = SocialUtil.getFeatureFlags()
            socialFeatureFlags = flags
            socialFeatureFlagsFlow.value = flags
        }
    }

    override fun onCleared() {
        super.onCleared()
        // viewModelScope is cancelled as part of clearing, so running fetches stop;
        // menuRepository.clear() is then called after super.onCleared().
        menuRepository.clear()
    }

    /**
     * A successful logout posts nothing. Only a failed status produces ShowLogoutError, which
     * carries that status and its message.
     */
    fun logout() {
        viewModelScope.launch(ioDispatcher) {
            val status = menuRepository.logout()

            // run in Main dispatcher
            withContext(mainDispatcher) {
                status.handleLogoutResponse(status.message)
            }
        }
    }

    /**
     * openAutoLoginUrl receives the token response and is run on the main dispatcher, so onToken
     * and onError are invoked from there.
     */
    fun fetchAutoLoginTokenAndOpenUrlInApp(
        onToken: (url: String) -> Unit,
        onError: () -> Unit,
    ) {
        viewModelScope.launch(ioDispatcher) {
            val tokenResponse = menuRepository.createAutoLoginToken()
            // run in Main dispatcher
            withContext(mainDispatcher) {
                openAutoLoginUrl(tokenResponse, onToken, onError)
            }
        }
    }

    /**
     * This is a cold flow, so each collection fetches the URL again on ioDispatcher. A null URL
     * completes the flow without emitting.
     */
    fun getHelpUrl(): Flow<String> = flow {
        val url = withContext(ioDispatcher) {
            menuRepository.getHelpUrl(appContext)
        }
        url?.let { emit(it) }
    }

    fun onContinueToPlay() {
        navigateTo.postValue(Event.Close)
    }

    fun onAchievements() {
        navigateTo.postValue(Event.OpenAchievements)
    }

    fun openFriends() {
        navigateTo.postValue(Event.OpenFriends)
    }

    fun openGameHandle() {
        navigateTo.postValue(Event.OpenGameHandle)
    }

    fun openSignOut() {
        navigateTo.postValue(Event.SignOut)
    }

    fun openProfileSelector() {
        navigateTo.postValue(Event.OpenProfileSelector)
    }

    fun openAccountSetting() {
        navigateTo.postValue(Event.OpenAccountSetting)
    }

    fun openBlockedPlayers() {
        navigateTo.postValue(Event.OpenBlockedPlayers)
    }

    fun openCommunityGuidelines() {
        navigateTo.postValue(Event.OpenCommunityGuidelines)
    }

    fun openOnlineVisibility() {
        navigateTo.postValue(Event.OpenOnlineVisibility)
    }

    fun openUpsellSignIn() {
        navigateTo.postValue(Event.OpenUpsellSignIn)
    }

    fun openUpsellSignUp() {
        navigateTo.postValue(Event.OpenUpsellSignUp)
    }

    fun openUpsellRegister() {
        navigateTo.postValue(Event.OpenUpsellRegister)
    }

    fun openHelp() {
        navigateTo.postValue(Event.OpenHelp)
    }

    fun openLicenseScreen() {
        navigateTo.postValue(Event.OpenLicense)
    }

    fun setLoadingForCompose(isLoading: Boolean) {
        // tryEmit on a MutableStateFlow always succeeds, so this behaves like setting the value
        // directly.
        loadingFlow.tryEmit(isLoading)
    }

    /**
     * Losing the network only updates hasNetworkFlow. Regaining it runs the same fetches as the
     * currentProfile setter, plus a profile refresh. A successful refresh reloads the profiles and
     * assigns currentProfile again, so those fetches can run once here and once more from the
     * setter.
     */
    fun onNetworkChange(context: Context) {
        val isNetworkAvailable = NetworkMonitor.isNetworkUsable(context)
        hasNetworkFlow.tryEmit(isNetworkAvailable)
        if (isNetworkAvailable) {
            refreshProfilesListAsync()
            if (SocialUtil.isFeatureEnabled()) {
                fetchOnlineVisibilitySetting()
                fetchSocials()
            }

            if (Achievements.isEnabled()) {
                fetchAchievementCount()
            }

            // fetch user type
            fetchUserType()
        }
    }

    /**
     * CLOSE_MENU returns early, without touching profiles, currentProfile or loading. Otherwise
     * the active profile is kept as given, even if it is a kids profile. For example, profiles [A,
     * kidsK] publish [A].
     */
    internal fun handleProfilesListResponse(status: Status, profiles: List<UserProfile>, activeProfile: UserProfile?) {
        if (CommonStatus.CLOSE_MENU == status) {
            navigateTo.postValue(Event.Close)
            return
        }
        currentProfile = activeProfile
        // kids profiles are not offered in the menu
        profilesLiveData.postValue(profiles.filter { !it.isKidsProfile })
        loadingFlow.tryEmit(false)
    }

    /**
     * Called through the refresh path on the main dispatcher. A successful status reloads the list
     * rather than publishing anything directly.
     */
    internal fun Status.handleRefreshProfilesResponse() {
        if (isSuccess()) {
            fetchProfilesList()
            return
        }
        navigateTo.postValue(Event.ShowRefreshProfilesError)
    }

    internal fun Status.handleLogoutResponse(message: String?) {
        if (!isSuccess()) {
            navigateTo.postValue(Event.ShowLogoutError(this, message))
        }
    }

    /**
     * The companion object doubles as this class's Logger, tagged "MenuSettingsViewModel".
     */
    companion object : Logger("MenuSettingsViewModel")
}
