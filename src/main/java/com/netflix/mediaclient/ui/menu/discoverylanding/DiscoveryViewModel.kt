/*
 * Drives the games discovery landing screen: it loads a server-driven games page through
 * DiscoveryRepo, publishes it with a loading state through StateFlows, and grows it when more
 * sections or more carousel items are requested. onNetworkChange is the entry point: when
 * connected it asks checkAndFetchGamePage to fetch the first page, which happens only for MEMBER,
 * non-kids profiles, and then publishes online or offline state. A successful load also saves the
 * first section's game title and the first global asset's logo URL in preferences, and those saved
 * values seed currentGameState and gamesLogoState the next time the view model is constructed.
 * Click and impression handlers send each entity kind to analytics and, for clicks, to a deeplink
 * chosen by the action's typename.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.exception.DefaultApolloException
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.depp.impl.pinot.model.PaginatedSectionData
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.model.withMoreEntities
import com.netflix.games.AppHolder
import com.netflix.games.cl.TrackingInfoUtils
import com.netflix.games.discovery.cl.DiscoveryCl
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.mediaclient.ui.kids.KidsConfigImpl
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import com.netflix.mediaclient.util.DeeplinkLaunchUtils
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.mediaclient.util.PreferenceUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * dataProcessingDispatcher is used only for the analytics coroutines launched from onEntityClicked
 * and onEntityImpression; page and carousel fetches run on viewModelScope's own dispatcher.
 */
class DiscoveryViewModel(
    private val discoveryRepo: DiscoveryRepo,
    private val authRepo: AuthRepository,
    private val discoveryCl: DiscoveryCl,
    private val menuSettingType: MenuSettingType,
    private val dataProcessingDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : ViewModel() {

    /**
     * Success and initial-failure paths replace the whole DiscoveryViewState, while the failure
     * paths of the two load-more calls copy it and only set pageLoadingState to IDLE, so the data
     * already shown is kept.
     */
    private val _discoveryViewState = MutableStateFlow(DiscoveryViewState())
    val discoveryViewState = _discoveryViewState.asStateFlow()

    private val _internetState = MutableStateFlow(InternetState.ONLINE)
    val internetState =
        _internetState.asStateFlow() // StateFlow containing the current internet connectivity state

    /**
     * Read once at construction; getPageData writes this key after a successful fetch, so a later
     * instance starts with the last known game name before any network call; orEmpty turns a null
     * result into an empty title.
     */
    private val gameNameForDiscoveryMenu: String =
        PreferenceUtils.getStringPref(AppHolder.app, "gameNameForDiscoveryMenu", "").orEmpty()
    /**
     * Written by fetchGamePage when the response carries a non-blank logo URL, so a new instance
     * shows the last cached logo immediately.
     */
    private val netflixGameLogoUrl: String =
        PreferenceUtils.getStringPref(AppHolder.app, "netflixGameLogoUrlForDiscoveryMenu", "").orEmpty()

    /**
     * Starts with only the cached title; getPageData later replaces it with the fetched title and
     * the first section's data.
     */
    private val _currentGame =
        MutableStateFlow(CurrentGame(gameNameForDiscoveryMenu))
    val currentGameState = _currentGame.asStateFlow()

    private val _gamesLogo = MutableStateFlow(netflixGameLogoUrl)
    val gamesLogoState = _gamesLogo.asStateFlow()

    /**
     * Setting LOADING first discards any data already shown. A thrown exception and a response
     * without a section list both end in ERROR with no data, which is exactly the state
     * checkAndFetchGamePage treats as retryable.
     */
    private fun fetchGamePage() {
        discoveryCl.logGamePageFetch()
        _discoveryViewState.update { DiscoveryViewState(pageLoadingState = LoadingState.LOADING) }
        viewModelScope.launch {
            runCatching { discoveryRepo.getGamePage(menuSettingType.getPath()) }
                .onFailure { error ->
                    discoveryCl.logError("Failed to fetch game page - status: - error msg: $error")
                    _discoveryViewState.update {
                        DiscoveryViewState(
                            pageLoadingState = LoadingState.ERROR
                        )
                    }
                }.onSuccess { response ->
                    val pageFragment =
                        response.pinotGamesSdkHomePage
                            ?.pinotSectionListPage
                    // Null when either pinotGamesSdkHomePage or pinotSectionListPage is missing
                    // from the response.
                    val pageData = pageFragment?.let { ServerElementPageData.PageData(it) }
                    if (pageData == null) {
                        discoveryCl.logError("Failed to fetch game page")
                        _discoveryViewState.update {
                            DiscoveryViewState(
                                pageLoadingState = LoadingState.ERROR
                            )
                        }
                    } else {
                        // getPageData runs inside the update lambda, so its preference write and
                        // _currentGame update are side effects of building the new state;
                        // MutableStateFlow.update may re-run its lambda if the value changes
                        // concurrently.
                        _discoveryViewState.update {
                            DiscoveryViewState(
                                pageData.getPageData(),
                                LoadingState.IDLE
                            )
                        }
                    }
                    // Runs after both branches above, so the logo is refreshed even when the page
                    // data was missing; blank URLs are skipped so the cached logo stays in place.
                    response.globalAssets
                        ?.firstOrNull()
                        ?.artwork
                        ?.url
                        ?.let { logoUrl ->
                            if (logoUrl.isNotBlank()) {
                                PreferenceUtils.putStringPref(
                                    AppHolder.app,
                                    "netflixGameLogoUrlForDiscoveryMenu",
                                    logoUrl
                                )
                                _gamesLogo.value = logoUrl
                            }
                        }
                }
        }
    }

    /**
     * Returns the receiver unchanged; its only job is the side effect on the first section. If
     * that section is a SingleItemSectionData, the game title is saved and CurrentGame is
     * published. If the title is null, the previous title is kept but the new section data is
     * still attached. Any other first section leaves _currentGame untouched.
     */
    private fun ServerElementPageData.PageData.getPageData(): ServerElementPageData.PageData {
        // Store first section game name string
        val firstSectionData = this.sections.firstOrNull()
        if (firstSectionData is ServerElementSectionData.SingleItemSectionData) {
            val gameName = firstSectionData
                .section.pinotSingleItemSection?.entity
                ?.pinotUIEntity
                ?.pinotAppIconEntityTreatment
                ?.unifiedEntity
                ?.onGame
                ?.title
            gameName?.let {
                // A failing preference write is only logged, so it cannot stop the page from
                // reaching the view state.
                runCatching {
                    PreferenceUtils.putStringPref(AppHolder.app, "gameNameForDiscoveryMenu", it)
                }.onFailure { error ->
                    Log.log(logTag, "Failed to store app name in shared pref $error")
                }
            }
            _currentGame.update {
                CurrentGame(
                    gameName ?: it.title,
                    firstSectionData
                )
            }
        }
        return this
    }

    /**
     * Pages forward using the endCursor of the pageData argument; a null cursor is passed through
     * to getGamePage as is. A response without a section list is turned into an exception so it
     * shares the failure path, which keeps the existing data and only clears the loading state.
     */
    fun fetchMoreSection(pageData: ServerElementPageData.PageData) {
        viewModelScope.launch {
            runCatching {
                val path = menuSettingType.getPath()
                val cursor = pageData
                    .data
                    .sections?.pageInfo?.endCursor
                discoveryRepo.getGamePage(path, cursor)
                    .pinotGamesSdkHomePage?.pinotSectionListPage
                    ?: throw DefaultApolloException("No data found in response")
            }.onFailure { error ->
                discoveryCl.logError("Failed to fetch game page - status: - error msg: $error")
                _discoveryViewState.update { it.copy(pageLoadingState = LoadingState.IDLE) }
            }.onSuccess { moreSection ->
                _discoveryViewState.update {
                    // Combines the fetched fragment with the data currently in the state flow, not
                    // with the pageData argument, so sections loaded in between are not lost.
                    DiscoveryViewState(
                        ServerElementPageData.PageData(
                            moreSection,
                            it.data
                        ),
                        LoadingState.IDLE
                    )
                }
            }
        }
    }

    /**
     * Only PaginatedSectionData can load more entities; the request is keyed by the section's id
     * and resumes from its cursor.
     */
    fun fetchMoreGamesForSection(section: ServerElementSectionData) {
        when (section) {
            is PaginatedSectionData -> {
                viewModelScope.launch {
                    runCatching {
                        discoveryRepo.getCarouselEntities(
                            section.id(),
                            section.cursor()
                        )
                    }.onFailure { error ->
                        discoveryCl.logError("Failed to load more carousel entities - status: - error msg: $error")
                        _discoveryViewState.update { it.copy(pageLoadingState = LoadingState.IDLE) }
                    }.onSuccess { carouselResponse ->
                        _discoveryViewState.update {
                            // When the state holds no data, for example after
                            // checkAndFetchGamePage reset it for a non-member or kids profile, the
                            // fetched entities are dropped and data stays null.
                            val pageData = it.data?.let { previousPageData ->
                                // Attaching the additional loaded items to the previous carousel result
                                previousPageData.withMoreEntities(
                                    section.index(),
                                    carouselResponse
                                )
                            }
                            DiscoveryViewState(
                                pageData,
                                LoadingState.IDLE
                            )
                        }
                    }
                }
            }
            else -> {
                DiscoveryViewState(pageLoadingState = LoadingState.IDLE)
            }
        }
    }

    /**
     * Handles DiscoveryEntityItem on click
     */
    fun onEntityClicked(data: ServerElementEntityData, context: Context) {
        when (data) {
            is ServerElementEntityData.AppIconEntityData -> {
                // Read once so the click logs and the deeplink launch below carry the same session
                // id.
                val sessionId = discoveryCl.currentSessionId()
                val action = data.data.pinotAppIconEntityTreatment?.onPress?.anyAction
                val navigation = action
                // Example: an app-store action logs targetRedirect "store", a Netflix-app action
                // logs "netflixApp", and both a display-page action and an unknown or missing
                // action log null.
                val targetRedirect = when (navigation?.typename) {
                    "PinotNavigateToAppStoreAction" -> "store"
                    "PinotNavigateToNetflixAppAction" -> "netflixApp"
                    else -> null // No targetRedirect in case of PinotNavigateToDisplayPageAction
                }
                // The logging is launched in the background and not awaited, so the deeplink below
                // can start before these events are recorded.
                viewModelScope.launch(dataProcessingDispatcher) {
                    data.trackingInfo?.let { trackingInfo ->
                        TrackingInfoUtils.withExtra(trackingInfo, "targetRedirect", targetRedirect)?.let { info ->
                            discoveryCl.logAppIconClicked(info)
                            discoveryCl.logEntityClicked(info, sessionId)
                        }
                    }
                }
                // Typename decides the launch: store opens the package name, Netflix app opens the
                // game, display page opens the game detail page, and anything else, including a
                // missing action, falls back to opening the game.
                when (navigation?.typename) {
                    "PinotNavigateToAppStoreAction" -> {
                        navigation?.onPinotNavigateToAppStoreAction?.packageName?.let { appId ->
                            DeeplinkLaunchUtils.launch(
                                context,
                                appId,
                                sessionId,
                                null
                            )
                        }
                    }
                    "PinotNavigateToNetflixAppAction" -> {
                        val defaultGameTracking = data.data.pinotAppIconEntityTreatment?.unifiedEntity?.onGame
                        defaultGameTracking?.let { gameTracking ->
                            DeeplinkLaunchUtils.openGame(
                                context,
                                gameTracking.gameId,
                                sessionId,
                                gameTracking.unifiedEntityId
                            )
                        }
                    }
                    "PinotNavigateToDisplayPageAction" -> {
                        viewModelScope.launch(dataProcessingDispatcher) {
                            data.trackingInfo?.let { discoveryCl.logDisplayPageClicked(it) }
                        }
                        val gameState = data.data.pinotAppIconEntityTreatment?.unifiedEntity?.onGame
                        gameState?.let {
                            DeeplinkLaunchUtils.openGdp(
                                context,
                                gameState.gameId,
                                sessionId,
                                data.trackingInfo ?: GameTrackingInfo(
                                    gameState.gameId,
                                    gameState.unifiedEntityId,
                                    "",
                                    0,
                                    0,
                                    0
                                )
                            )
                        }
                    }
                    else -> {
                        // A missing action gives a null typename, which appears as "null" in this
                        // message.
                        val error = "Unsupported action type: ${navigation?.typename}"
                        Log.log(logTag, error)
                        // Default is Netflix app play
                        val defaultGameTracking = data.data.pinotAppIconEntityTreatment?.unifiedEntity?.onGame
                        defaultGameTracking?.let {
                            DeeplinkLaunchUtils.openGame(
                                context,
                                defaultGameTracking.gameId,
                                sessionId,
                                defaultGameTracking.unifiedEntityId
                            )
                        }
                    }
                }
            }
            is ServerElementEntityData.BoxArtEntityData -> {
                // Box art has no action branching: the click is logged only when tracking info
                // exists, and the game is opened with videoSummaryData's videoId as the game id,
                // so a missing videoSummaryData means nothing is launched.
                val sessionId = discoveryCl.currentSessionId()
                val gameTracking = data.trackingInfo
                gameTracking?.let {
                    Log.log(logTag, "Null tracking info for game entity on click")
                    discoveryCl.logEntityClicked(gameTracking, sessionId)
                }
                val gameLaunch = data.data.pinotBoxShotEntityTreatment?.unifiedEntity
                val cloudGameLaunch =
                    gameLaunch?.movieOrShowEntity?.videoSummaryData
                cloudGameLaunch?.let {
                    DeeplinkLaunchUtils.openGame(context, it.videoId, sessionId, it.unifiedEntityId)
                }
            }
            is ServerElementEntityData.StandardBoxArtEntityData -> {
                // Same flow as box art, but the entity is read from
                // pinotStandardBoxshotEntityTreatment.
                val sessionId = discoveryCl.currentSessionId()
                val gameTracking = data.trackingInfo
                gameTracking?.let {
                    Log.log(logTag, "Null tracking info for game entity on click")
                    discoveryCl.logEntityClicked(gameTracking, sessionId)
                }
                val gameLaunch = data.data.pinotStandardBoxshotEntityTreatment?.unifiedEntity
                val cloudGameLaunch =
                    gameLaunch?.movieOrShowEntity?.videoSummaryData
                cloudGameLaunch?.let {
                    DeeplinkLaunchUtils.openGame(context, it.videoId, sessionId, it.unifiedEntityId)
                }
            }
        }
    }

    /**
     * Handles DiscoveryEntityItem impression
     */
    fun onEntityImpression(entityData: ServerElementEntityData) {
        // App icons are logged through discoveryCl on the background dispatcher, while both
        // box-art kinds post a Presented event for AppView.boxArt at once on the calling thread;
        // entities without tracking info log nothing.
        when (entityData) {
            is ServerElementEntityData.AppIconEntityData -> {
                viewModelScope.launch(dataProcessingDispatcher) {
                    entityData.trackingInfo?.let { discoveryCl.logImpression(it) }
                }
            }
            is ServerElementEntityData.BoxArtEntityData -> {
                entityData.trackingInfo?.let {
                    Logger.logEvent(Presented(AppView.boxArt, false, it))
                }
            }
            is ServerElementEntityData.StandardBoxArtEntityData -> {
                entityData.trackingInfo?.let {
                    Logger.logEvent(Presented(AppView.boxArt, false, it))
                }
            }
        }
    }

    /**
     * Repeated connected events do not refetch once a load is in flight or done, because
     * checkAndFetchGamePage only fetches from INITIAL or from ERROR with no data. When a fetch
     * starts, the page state moves to LOADING before internetState flips to ONLINE.
     */
    fun onNetworkChange(context: Context) {
        viewModelScope.launch {
            if (NetworkUtils.isConnected(context)) {
                checkAndFetchGamePage(context)
                _internetState.update { InternetState.ONLINE }
            } else {
                _internetState.update { InternetState.OFFLINE }
            }
        }
    }

    /**
     * Example: state INITIAL, or ERROR with null data, starts a fetch; LOADING, IDLE, or ERROR
     * that still holds data does nothing. For a non-member or kids profile, the state is reset to
     * the default, which drops any loaded page.
     */
    private fun checkAndFetchGamePage(context: Context) {
        val isKidsProfile = KidsConfigImpl(context).isKidsModeEnabled()
        // API call if
        // 1. current active profile is a MEMBER profile
        // 2. AND, the active profile is non kids profile
        if (authRepo.getUserType() == UserType.MEMBER && !isKidsProfile) {
            if (discoveryViewState.value.pageLoadingState == LoadingState.INITIAL) {
                fetchGamePage()
            } else if ((discoveryViewState.value.pageLoadingState == LoadingState.ERROR) && discoveryViewState.value.data == null) {
                fetchGamePage()
            }
        } else {
            _discoveryViewState.value = DiscoveryViewState()
        }
    }

    override fun onCleared() {
        // Not needed
    }

    /**
     * Supplies the logTag used by the Log.log calls above.
     */
    companion object : LogTag("DiscoveryViewModel")

}
