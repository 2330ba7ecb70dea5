package com.netflix.games.social.ui.sociallist

import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.logging.SocialListLogger
import com.netflix.games.social.logging.toClPlayer
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.models.PlayerProfile
import com.netflix.games.social.ui.models.SuggestedPlayer
import com.netflix.games.social.ui.sociallist.events.SocialListClEvent
import com.netflix.games.social.ui.sociallist.events.SocialListUiEvent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * A base ViewModel for handling social list operations such as friend invites, blocking, and reporting.
 * It manages the state of bottom sheets and interaction with the [SocialRepo].
 */
abstract class SocialListViewModel(
    private val repo: SocialRepo,
    view: AppView,
    private val logger: SocialListLogger,
) : BaseSocialViewModel(view) {

    /**
     * One job per flow it feeds: loadJob for state, blockJob for content, reportJob for validated.
     * Each new request cancels the previous one of its kind.
     */
    private var loadJob: Job? = null
    private var blockJob: Job? = null
    private var reportJob: Job? = null

    /**
     * A [MutableStateFlow] that holds the current [LoadState] of the list data.
     */
    protected val mutableState: MutableStateFlow<LoadState<PlayerProfile>> =
        MutableStateFlow(LoadState.Idle)
    /**
     * Read-only view of mutableState; only this class and subclasses can write.
     */
    val state: StateFlow<LoadState<PlayerProfile>>
        get() = mutableState.asStateFlow()
    /**
     * A [StateFlow] that tracks the current content item being displayed in the block bottom sheet.
     * Emits a [Pair] consisting of the [AppView] (for telemetry) and the state of the item ([LoadState]).
     */
    private val mutableContent: MutableStateFlow<Pair<AppView, LoadState<PlayerProfile>>> =
        MutableStateFlow(AppView.UNKNOWN to LoadState.Idle)
    val content: StateFlow<Pair<AppView, LoadState<PlayerProfile>>>
        get() = mutableContent.asStateFlow()
    /**
     * A flow that tracks the player currently being reported, represented as a pair of [AppView] and [LoadState].
     */
    val validated: StateFlow<Pair<AppView, LoadState<PlayerProfile>>>
        get() = mutableValidated.asStateFlow()
    private val mutableValidated: MutableStateFlow<Pair<AppView, LoadState<PlayerProfile>>> =
        MutableStateFlow(AppView.UNKNOWN to LoadState.Idle)
    /**
     * A [StateFlow] that maps social actions to their individual execution states [LoadState].
     */
    private val mutableActionStates =
        MutableStateFlow<ImmutableMap<String, ImmutableMap<SocialAction, LoadState<Unit>>>>(
            persistentMapOf(),
        )

    private val uiEventHandler: UiEventHandler =
        UiEventHandler { uiEvent ->
            if (uiEvent is SocialListUiEvent) {
                // The when is exhaustive over SocialListUiEvent, so a new subtype fails
                // compilation until it is handled here.
                when(uiEvent) {
                    is SocialListUiEvent.AcceptInvite -> acceptIncomingInvite(uiEvent.id, uiEvent.isUpdateNeeded)
                    is SocialListUiEvent.DeclineInvite -> declineIncomingInvite(uiEvent.id, uiEvent.isUpdateNeeded)
                    SocialListUiEvent.NavigationRequested -> onNavigationRequested()
                    is SocialListUiEvent.SendInvite -> sendFriendInvite(uiEvent.id, uiEvent.isUpdateNeeded)
                    is SocialListUiEvent.RemoveFriend -> removeFriend(uiEvent.id)
                    is SocialListUiEvent.FetchData -> fetchData(uiEvent.id)
                    is SocialListUiEvent.RefreshData -> fetchData(uiEvent.id)
                    is SocialListUiEvent.ResetState -> resetState(uiEvent.onClose, uiEvent.uiEventOnClose)
                    is SocialListUiEvent.ClearActionState -> removeActionState(uiEvent.id, uiEvent.action)
                    is SocialListUiEvent.SetContent -> setContent(uiEvent.data, uiEvent.view)
                    is SocialListUiEvent.BlockPlayer -> blockPlayer(uiEvent.id)
                    is SocialListUiEvent.ResetContent -> resetContent(uiEvent.onClose, uiEvent.uiEventOnClose)
                    is SocialListUiEvent.UnblockPlayer -> unblockPlayer(uiEvent.id, uiEvent.isUpdateNeeded)
                    is SocialListUiEvent.SetValidated -> setValidated(uiEvent.data, uiEvent.view)
                    is SocialListUiEvent.ReportPlayer -> reportPlayer(uiEvent.suggestedPlayer)
                    is SocialListUiEvent.ResetValidation -> resetValidation(uiEvent.onClose, uiEvent.uiEventOnClose)
                }
            } else {
                // Events outside SocialListUiEvent fall through to the base ViewModel's handler.
                super@SocialListViewModel.uiEventHandler().onUiEvent(uiEvent)
            }
        }

    /**
     * Lazy, so repo.sourceName() is read once, on first use, and reused for every logged event.
     */
    private val eventHandler: ClEventHandler by lazy {
        val repoIdentifier = repo.sourceName()
        object : ClEventHandler {

            override fun onClEvent(event: ClEvent) {
                // ClEvents of other types are ignored here, not passed to the base.
                if (event !is SocialListClEvent) return
                logger.apply {
                    when (event) {
                        is SocialListClEvent.MemberAction -> logMemberAction(
                            repoIdentifier,
                            event.gameMember,
                            event.member,
                            event.action,
                            event.state,
                        )

                        is SocialListClEvent.EntryAction -> logEntryAction(
                            repoIdentifier,
                            event.memberSummary,
                            event.suggestedPlayer,
                            event.action,
                        )

                        is SocialListClEvent.SuggestedPlayerAction -> logSuggestedPlayerAction(
                            repoIdentifier,
                            view,
                            toClPlayer(event.player),
                            event.action,
                            event.state,
                        )

                        is SocialListClEvent.SnackbarShown -> logSnackbarShown(
                            repoIdentifier,
                            event.memberSummary,
                            event.error,
                            event.action,
                        )

                        is SocialListClEvent.ErrorShown -> logErrorShown(
                            repoIdentifier,
                            event.memberSummary,
                            event.error,
                            event.action,
                        )

                        is SocialListClEvent.Interaction -> logInteraction(
                            event.eventName,
                            event.memberSummary,
                        )
                    }
                }
            }
        }
    }

    val eventHandlerFlow: ClEventHandler
        get() = eventHandler

    override fun uiEventHandler(): UiEventHandler = uiEventHandler

    /**
     * A [StateFlow] that aggregates and represents all active [SocialAction] states.
     * Maps a member's string ID to a map of actions and their current execution state (`LoadState<Unit>`).
     */
    val actionStates: StateFlow<ImmutableMap<String, ImmutableMap<SocialAction, LoadState<Unit>>>>
        get() = mutableActionStates.asStateFlow()

    /**
     * Runs the base dialog handling first, then forwards a SocialListUiEvent carried by the
     * dialog. This is how ResetState, ResetContent, ResetValidation and ClearActionState run once
     * an error dialog is dismissed. Other event types are not re-dispatched here.
     */
    final override fun onCloseErrorDialog(initial: BaseUiEvent.CloseErrorDialog) {
        super<BaseSocialViewModel>.onCloseErrorDialog(initial)
        val initialUiEvent = initial.uiEventOnClose
        if (initialUiEvent is SocialListUiEvent) {
            uiEventHandler().onUiEvent(initialUiEvent)
        }
    }

    /**
     * Fetches the initial data required for the list view and updates the [mutableState].
     *
     * @param playerId The ID of the player.
     */
    fun fetchData(playerId: String) {
        // Cancels any earlier fetch so its late result cannot overwrite the Loading or Success
        // written for this call.
        loadJob?.cancel()
        mutableState.value = LoadState.Loading
        loadJob = viewModelScope.launch {
            val result = repo.fetchPlayerProfile(playerId)
            val data = result.data
            if (data != null) {
                mutableState.value = LoadState.Success(data)
            } else {
                // On failure the state stays Loading. It only returns to Idle when the dialog
                // closes and ResetState(true) is handled.
                showError(
                    ShowError(
                        showError = true,
                        errorCode = result.error?.code,
                        uiEventOnClose = SocialListUiEvent.ResetState(true)
                    )
                )
            }
        }
    }

    /**
     * Resets the list state to idle and optionally dispatches a follow-up [UiEvent].
     */
    protected open fun resetState(onClose: Boolean, uiEventOnClose: UiEvent?) {
        // Cancels the load first, so a fetch still in flight cannot replace the Idle state
        // afterwards.
        loadJob?.cancel()
        mutableState.value = LoadState.Idle
        // The follow-up event goes through the same handler, so it may be any event this ViewModel
        // or its base handles.
        uiEventOnClose?.let {
            uiEventHandler().onUiEvent(it)
        }
    }

    /**
     * Shows the bottom sheet for blocking a player.
     * Updates [mutableContent] with the current state of the bottom sheet.
     *
     * @param playerId The [String] id of the player to block.
     * @param view The [AppView] details of the current screen for analytics tracking.
     */
    fun showBlockConfirmationBottomSheet(playerId: String, view: AppView) {
        Log.d("SocialListViewModel", "showBlockConfirmationBottomSheet: $playerId")
        // Cancels an earlier fetch, so a slower response for another player cannot fill the sheet.
        blockJob?.cancel()
        // Loading is written from a coroutine rather than directly. This coroutine is not stored
        // in blockJob and runs even when the offline branch returns early.
        viewModelScope.launch {
            mutableContent.value = view to LoadState.Loading
        }
        // Offline: no fetch is started. Closing the error dialog dispatches ResetContent(true),
        // which returns the sheet to Idle.
        if (!isNetworkAvailable().value) {
            showError(ShowError(true, -7, SocialListUiEvent.ResetContent(true)))
            return
        }

        blockJob = viewModelScope.launch {
            val result = repo.fetchPlayerProfile(playerId)
            val data = result.data
            if (data != null) {
                setContent(data, view)
            } else {
                showError(
                    ShowError(
                        showError = true,
                        errorCode = result.error?.code,
                        uiEventOnClose = SocialListUiEvent.ResetContent(true)
                    )
                )
            }
        }
    }

    /**
     * Shows the bottom sheet for reporting a player.
     * Updates [mutableValidated] with the current state of the bottom sheet.
     *
     * @param playerId The String Id of the player to report.
     * @param view The [AppView] details of the current screen for analytics tracking.
     */
    fun showReportConfirmationBottomSheet(playerId: String, view: AppView) {
        Log.d("SocialListViewModel", "showReportConfirmationBottomSheet: $playerId")
        // Same cancellation as the block sheet, applied to the report sheet's job.
        reportJob?.cancel()
        viewModelScope.launch {
            mutableValidated.value = view to LoadState.Loading
        }
        // Offline: closing the dialog dispatches ResetValidation(true), which returns the report
        // sheet to Idle.
        if (!isNetworkAvailable().value) {
            showError(ShowError(true, -7, SocialListUiEvent.ResetValidation(true)))
            return
        }

        reportJob = viewModelScope.launch {
            val result = repo.fetchPlayerProfile(playerId)
            val data = result.data
            if (data != null) {
                setValidated(data, view)
            } else {
                showError(
                    ShowError(
                        showError = true,
                        errorCode = result.error?.code,
                        uiEventOnClose = SocialListUiEvent.ResetValidation(true)
                    )
                )
            }
        }
    }

    fun setContent(content: PlayerProfile, view: AppView) {
        // Cancels a pending profile fetch so it cannot replace the profile supplied here. When
        // called from inside blockJob itself, it cancels that running job, but the write below
        // still completes because no suspension follows.
        blockJob?.cancel()
        mutableContent.value = view to LoadState.Success(content)
    }

    /**
     * Reset the content model to the default object
     */
    protected open fun resetContent(onClose: Boolean, uiEventOnClose: UiEvent?) {
        // Cancels the fetch before resetting, so a late profile cannot reopen the block sheet.
        blockJob?.cancel()
        mutableContent.value = AppView.UNKNOWN to LoadState.Idle
        uiEventOnClose?.let {
            uiEventHandler().onUiEvent(it)
        }
    }

    fun setValidated(report: PlayerProfile, view: AppView) {
        // Cancels a pending report fetch so it cannot override the profile supplied here.
        reportJob?.cancel()
        mutableValidated.value = view to LoadState.Success(report)
    }

    /**
     * Reset the report model to the default object
     */
    protected open fun resetValidation(onClose: Boolean, uiEventOnClose: SocialListUiEvent?) {
        reportJob?.cancel()
        mutableValidated.value = AppView.UNKNOWN to LoadState.Idle
        uiEventOnClose?.let {
            uiEventHandler().onUiEvent(it)
        }
    }

    /**
     * update retries the lambda if another writer changed the map in between, so the lambda must
     * not have side effects. New maps are built each time, so earlier emitted snapshots are never
     * mutated. An unknown player gets a fresh inner map.
     */
    private fun setActionState(playerId: String, instanceId: SocialAction, score: LoadState<Unit>) {
        mutableActionStates.update {
            val updatedStates = it.toMutableMap()
            val currentStates = updatedStates.getOrDefault(playerId, persistentMapOf()).toMutableMap()
            currentStates[instanceId] = score
            updatedStates[playerId] = currentStates.toImmutableMap()
            updatedStates.toImmutableMap()
        }
    }

    /**
     * Removing the last action leaves an empty inner map under the player id rather than removing
     * the key. An unknown id is added with an empty map.
     */
    private fun removeActionState(playerId: String, instanceId: SocialAction) {
        mutableActionStates.update {
            val updatedStates = it.toMutableMap()
            val currentStates = updatedStates.getOrDefault(playerId, persistentMapOf()).toMutableMap()
            currentStates.remove(instanceId)
            updatedStates[playerId] = currentStates.toImmutableMap()
            updatedStates.toImmutableMap()
        }
    }

    /**
     * A reusable high-order function that executes a network request, updates the [SocialAction]
     * state, and optionally shows errors.
     *
     * @param playerId The String Id of the player on which the action is performed.
     * @param instanceId The [SocialAction] being performed.
     * @param apiCall The suspendable network function returning a [SocialOperationResult].
     * @param isUpdateNeeded If true, refreshes the player data after a successful request.
     * @param optimisticReset If true, resets the action state to idle on success instead of marking it successful.
     * @param showNetworkError If true, shows an error message on failure.
     */
    private fun performSocialAction(
        playerId: String,
        instanceId: SocialAction,
        apiCall: suspend (String) -> NetflixResult<SocialOperationResult>,
        isUpdateNeeded: Boolean = true,
        optimisticReset: Boolean = false,
        showNetworkError: Boolean = true,
    ) {
        // Loading is written synchronously, before the coroutine starts, so the entry exists as
        // soon as this returns. Action coroutines are not kept in any job field, so none of the
        // cancel calls stop them.
        setActionState(playerId, instanceId, LoadState.Loading)
        viewModelScope.launch {
            val networkResult = apiCall(playerId)
            val error = networkResult.error
            val newState = when {
                // An error wins even if data is also present. Such a result never counts as
                // success.
                error != null -> {
                    Log.e(
                        "SocialListViewModel",
                        "invokeSocialActionWithStateUpdate: ${error.code} ${error.message}"
                    )
                    // Closing this dialog dispatches ClearActionState, which removes the Failure
                    // entry written below. With showNetworkError false nothing clears it, and the
                    // Failure stays in actionStates.
                    if (showNetworkError) showError(
                        ShowError(
                            showError = true,
                            errorCode = error.code,
                            uiEventOnClose = SocialListUiEvent.ClearActionState(playerId, instanceId)
                        )
                    )
                    LoadState.Failed(error)
                }
                // On success with optimisticReset the entry goes back to Idle instead of Success.
                // The event handlers pass the event's isUpdateNeeded flag in as optimisticReset,
                // while this function's own isUpdateNeeded keeps its default of true.
                optimisticReset -> LoadState.Idle
                else -> LoadState.Success(Unit)
            }

            // The profile is fetched again only when the call returned data. The final action
            // state is written after that fetch returns, so the entry stays Loading across both
            // calls.
            if (isUpdateNeeded && networkResult.data != null) {
                repo.fetchPlayerProfile(playerId)
            }
            setActionState(playerId, instanceId, newState)
        }
    }

    /**
     * Handles accepting an incoming friend invite.
     */
    private fun acceptIncomingInvite(playerId: String, optimisticReset: Boolean) {
        Log.d("SocialListViewModel", "acceptIncomingInvite: $playerId")
        performSocialAction(
            playerId = playerId,
            instanceId = SocialAction.ACCEPT_INVITE,
            apiCall = { repo.acceptInvite(playerId) },
            optimisticReset = optimisticReset,
        )
    }

    /**
     * Handles declining an incoming friend invite.
     */
    private fun declineIncomingInvite(playerId: String, optimisticReset: Boolean) {
        Log.d("SocialListViewModel", "declineIncomingInvite: $playerId")
        performSocialAction(
            playerId = playerId,
            instanceId = SocialAction.DECLINE_INVITE,
            apiCall = { repo.declineInvite(playerId) },
            optimisticReset = optimisticReset,
        )
    }

    /**
     * Posts a navigation request.
     */
    private fun onNavigationRequested() {
        navigationEvents.postValue(SocialListNavigation.Requested)
    }

    /**
     * Sends a friend invite to a player.
     */
    private fun sendFriendInvite(playerId: String, optimisticReset: Boolean) {
        Log.d("SocialListViewModel", "sendFriendInvite: $playerId")
        performSocialAction(
            playerId = playerId,
            instanceId = SocialAction.INVITE,
            apiCall = { repo.sendInvite(playerId) },
            optimisticReset = optimisticReset,
        )
    }

    /**
     * Removes an existing friend.
     */
    private fun removeFriend(playerId: String) {
        Log.d("SocialListViewModel", "removeFriend: $playerId")
        performSocialAction(
            playerId = playerId,
            instanceId = SocialAction.REMOVE_FRIEND,
            apiCall = { repo.removeFriend(playerId) },
        )
    }

    /**
     * Blocks a player.
     */
    private fun blockPlayer(playerId: String) {
        Log.d("SocialListViewModel", "blockPlayer: $playerId")
        performSocialAction(
            playerId = playerId,
            instanceId = SocialAction.BLOCK,
            apiCall = { repo.blockPlayer(playerId) },
        )
    }

    /**
     * Unblocks a previously blocked player.
     */
    private fun unblockPlayer(playerId: String, optimisticReset: Boolean) {
        Log.d("SocialListViewModel", "unblockPlayer: $playerId")
        performSocialAction(
            playerId = playerId,
            instanceId = SocialAction.UNBLOCK,
            apiCall = { repo.unblockPlayer(playerId) },
            optimisticReset = optimisticReset,
        )
    }

    /**
     * Reports a player.
     */
    private fun reportPlayer(suggestedPlayer: SuggestedPlayer) {
        // The action state is keyed by the player id, while the repo receives the whole
        // SuggestedPlayer.
        val playerId = suggestedPlayer.id
        Log.d("SocialListViewModel", "reportPlayer: $playerId")
        performSocialAction(
            playerId = playerId,
            instanceId = SocialAction.REPORT,
            apiCall = { repo.reportPlayer(suggestedPlayer) },
        )
    }

    companion object
}
