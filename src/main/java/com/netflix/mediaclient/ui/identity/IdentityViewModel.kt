/*
 * Drives the public handle screens: it loads the profile and its handle rules, fetches suggested
 * handles, checks handle availability and submits a handle through IdentityRepository, and
 * publishes results through LiveData. Each network action runs in its own viewModelScope job kept
 * in a field. Starting that action again cancels the previous job, and the job checks isActive
 * before publishing, so a cancelled request posts no result. Availability checks and handle
 * submission are each wrapped in a logging session whose id and event are held in fields: the
 * session is opened just before the repository call and closed as success, rejection or
 * cancellation. The suggest button moves between ENABLED, DISABLED and NOT_AVAILABLE, and a
 * tooltip may follow a few seconds after the button is enabled.
 */
package com.netflix.mediaclient.ui.identity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.InputKind
import com.netflix.cl.model.ProfileSettings
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.session.ValidateInputRejected
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.model.event.session.action.EditProfile
import com.netflix.cl.model.event.session.action.ValidateInput
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.playeridentity.HandleRequestStatus
import com.netflix.nfgsdk.internal.playeridentity.SuggestHandleStatus
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class IdentityViewModel(private val repository: IdentityRepository) : ViewModel() {
    /**
     * Carries results and state for the screen: Loading, Error, Finish and the outcome of an
     * availability check or submission, tagged with the handle it was for.
     */
    private val _uiEvents = MutableLiveData<Event>()

    private val _profile = MutableLiveData<UserProfile>()

    /**
     * Starts as NOT_AVAILABLE and becomes ENABLED only after a successful suggestion, a delayed
     * retry or a call to enableSuggestHandle.
     */
    private val _suggestHandleState = MutableLiveData<SuggestHandleState>(SuggestHandleState.NOT_AVAILABLE)

    private val _showSuggestHandleTooltip = MutableLiveData<Boolean>(false)

    private val _suggestedHandle = MutableLiveData<String>("")

    /**
     * One job per action so each can be cancelled independently; suggestResultJob only finishes
     * the delayed re-enable after a suggestion.
     */
    private var suggestHandleJob: Job? = null

    private var suggestResultJob: Job? = null

    private var handleAvailabilityJob: Job? = null

    private var setHandleJob: Job? = null

    private var tooltipJob: Job? = null

    /**
     * Each session id is paired with the event that opened it; both are cleared together when the
     * session ends.
     */
    private var editProfileSessionId: Long? = null

    private var editProfile: EditProfile? = null

    private var validateInputSessionId: Long? = null

    private var validateInput: ValidateInput? = null

    val uiEvents: LiveData<Event> get() = _uiEvents

    val profile: LiveData<UserProfile> get() = _profile

    val suggestHandleState: LiveData<SuggestHandleState> get() = _suggestHandleState

    val showSuggestHandleTooltip: LiveData<Boolean> get() = _showSuggestHandleTooltip

    val suggestedHandle: LiveData<String> get() = _suggestedHandle

    /**
     * Validation rules default to the fallback values and are replaced by handleResponse once the
     * profile arrives.
     */
    var regex: Regex = Regex(FALLBACK_REGEX)

    var minLength: Int = MIN_LENGTH

    var maxLength: Int = MAX_LENGTH

    private val tooltipDelay = 3.toDuration(DurationUnit.SECONDS)

    sealed class Event {
        data class SetHandleResult(val handle: String, val status: SetHandleRequest.Result?) : Event()
        data class HandleAvailabilityResult(val handle: String, val status: CheckHandleAvailabilityRequest.Result?) : Event()
        object Error : Event()
        object Loading : Event()
        object Finish : Event()
    }

    fun fetchProfilesList() {
        repository.getProfilesList { status, profiles, profile -> handleResponse(status, profiles, profile) }
    }

    /**
     * A FAILURE status only emits Error and leaves the profile and rules unchanged; a null profile
     * is ignored without any event.
     */
    private fun handleResponse(status: Status?, profiles: List<*>?, profile: UserProfile?) {
        if (CommonStatus.FAILURE == status) {
            _uiEvents.value = Event.Error
            return
        }
        if (profile != null) {
            val handleConfiguration = profile.handleConfiguration
            // Missing configuration falls back per field, e.g. a null handleConfiguration gives 3,
            // 16 and the fallback pattern.
            minLength = handleConfiguration?.minLength ?: MIN_LENGTH
            maxLength = handleConfiguration?.maxLength ?: MAX_LENGTH
            // If the server pattern fails to compile, the previous regex is kept while the new
            // lengths already apply.
            try {
                regex = Regex(handleConfiguration?.pattern ?: FALLBACK_REGEX)
            } catch (e: Exception) {
                Log.e(TAG, "Exception compiling the regex pattern ${handleConfiguration?.pattern}")
            }
            _profile.value = profile
        }
    }

    /**
     * A call that is not user initiated uses the prefetched suggestion and stays silent. A
     * user-initiated call logs the tap, fetches a new suggestion and marks the tooltip as seen,
     * because the user has already found the button.
     */
    fun suggestHandle(userInitiated: Boolean, isCreate: Boolean) {
        cancelSuggestHandleJob()

        if (userInitiated) {
            tooltipJob?.cancel()
            repository.suggestHandleTooltipShown()
        }

        suggestHandleJob = viewModelScope.launch {
            // The button is disabled while a request is in flight, so repeated taps cannot pile up
            // requests.
            _suggestHandleState.value = SuggestHandleState.DISABLED
            val suggestResult = if (!userInitiated) {
                Log.d(TAG, "use prefetched suggested handle")
                repository.usePrefetchedSuggestedHandle()
            } else {
                Log.d(TAG, "user initiated suggest handle")
                val view = if (isCreate) AppView.createPublicHandle else AppView.editPublicHandle
                Logger.logEvent(
                    Selected(
                        AppView.requestAutoGenHandleButton, view, CommandValue.RefreshCommand,
                        null
                    )
                )
                repository.fetchSuggestedHandle()
            }
            // Skips publishing if this job was cancelled by a newer suggestHandle call while the
            // repository call was running.
            if (isActive) {
                when (suggestResult.status()) {
                    SuggestHandleStatus.Ok -> {
                        Log.d(TAG, "suggest handle success with handle: ${suggestResult.handle()}")
                        // The handle is published at once, but a user-initiated suggestion keeps
                        // the button disabled for the server-provided delayMillis before
                        // re-enabling it.
                        suggestResultJob = viewModelScope.launch {
                            if (userInitiated) {
                                delay(suggestResult.delayMillis())
                            }
                            _suggestHandleState.value = SuggestHandleState.ENABLED
                            showSuggestHandleTooltipIfNeeded()
                        }
                        _suggestedHandle.value = suggestResult.handle().orEmpty()
                    }
                    SuggestHandleStatus.Unknown,
                    SuggestHandleStatus.NetworkError,
                    SuggestHandleStatus.ServerInternalError,
                    SuggestHandleStatus.NoMoreSuggestHandlesError,
                    SuggestHandleStatus.ThrottledError -> {
                        Log.d(TAG, "suggest handle failed, with status: ${suggestResult.status()}")
                        // After a user-initiated failure the button comes back after 3000 ms. If
                        // the prefetched suggestion failed, the feature is hidden as
                        // NOT_AVAILABLE.
                        if (userInitiated) {
                            Log.d(TAG, "user initiated suggest handle failed, with status: ${suggestResult.status()}")
                            suggestResultJob = viewModelScope.launch {
                                delay(3000)
                                _suggestHandleState.value = SuggestHandleState.ENABLED
                            }
                        } else {
                            Log.d(TAG, "initial suggest handle failed, with status: ${suggestResult.status()}")
                            _suggestHandleState.value = SuggestHandleState.NOT_AVAILABLE
                        }
                    }
                }
            }
        }
    }

    /**
     * Debounces typing: each call cancels the pending check and its logging session, so only a
     * handle left unchanged for 300 ms reaches the repository.
     */
    fun checkHandleAvailability(handle: String) {
        cancelHandleAvailabilityCheck()
        handleAvailabilityJob = viewModelScope.launch {
            delay(300)
            // The session opens after the delay, so checks cancelled during the debounce never
            // open one.
            startValidateInputCLSession()
            val availabilityResult = repository.checkHandleAvailability(handle)
            // The session is closed even when the job was cancelled mid-call; only the UI event
            // depends on isActive.
            endValidateInputCLSession(availabilityResult)
            if (isActive) {
                _uiEvents.value = Event.HandleAvailabilityResult(handle, availabilityResult)
            }
        }
    }

    /**
     * Any earlier submission session is cancelled before a new one replaces it, and the new job
     * waits 300 ms so repeated taps collapse into one request.
     */
    fun setHandle(handle: String, isCreate: Boolean) {
        endEditProfileCLSession(null, cancelled = true)
        setHandleJob?.cancel()
        setHandleJob = viewModelScope.launch {
            delay(300)
            // Ends as cancelled any session opened after the outer cancel, so only the session for
            // this submission stays open.
            editProfileSessionId?.let {
                endEditProfileCLSession(null, cancelled = true)
            }
            // A submission session is logged only when the profile has loaded, because the event
            // needs its profileGuid.
            _profile.value?.let {
                val settings = ProfileSettings(null, null, handle, null, null, null, null, null)
                val profile = EditProfile(
                    targetCommandElement = AppView.submitButton,
                    profileGuid = it.profileGuid,
                    appView = if (isCreate) AppView.createPublicHandle else AppView.editPublicHandle,
                    profileSettings = settings,
                    checkoutFields = null,
                    nudgeDetails = null
                )
                editProfile = profile
                editProfileSessionId = Logger.startSession(profile)
                Log.d(TAG, "startEditProfileCLSession: $editProfileSessionId")
            }
            val setHandleResult = repository.setHandle(handle)
            // A null result or a non-Ok status closes the session as failed rather than
            // successful.
            endEditProfileCLSession(setHandleResult, cancelled = false)
            if (isActive) {
                _uiEvents.value = Event.SetHandleResult(handle, setHandleResult)
            }
        }
    }

    fun cancelSuggestHandleJob() {
        suggestHandleJob?.cancel()
    }

    fun cancelHandleAvailabilityCheck() {
        // Cancelling the session before the job keeps the cancelled check from being logged as
        // rejected.
        endValidateInputCLSession(availabilityResult = null, cancelled = true)
        handleAvailabilityJob?.cancel()
    }

    @Suppress("MagicNumber")
    fun startValidateInputCLSession() {
        // Only one validation session may be open, so an existing one is closed as cancelled
        // first.
        if (validateInputSessionId != null) {
            endValidateInputCLSession(null, true)
        }
        val inputKind = InputKind.publicHandle
        val input = ValidateInput(
            targetCommandElement = null, inputKind = inputKind, fields = null,
            checkoutFields = null, nudgeDetails = null
        )
        validateInput = input
        validateInputSessionId = Logger.startSession(input)
        Log.d(TAG, "startValidateInputCLSession $validateInputSessionId")
    }

    fun endValidateInputCLSession(
        availabilityResult: CheckHandleAvailabilityRequest.Result? = null,
        cancelled: Boolean = false
    ) {
        if (validateInputSessionId != null) {
            // Cancellation takes precedence over the result. With cancelled false, a null result
            // falls into the rejected branch and logs the PUBLIC_HANDLE_UNAVAILABLE_ERROR code.
            when {
                cancelled -> {
                    Logger.cancelSession(validateInputSessionId)
                    Log.d(TAG, "endValidateInputCLSession: cancelled")
                }
                availabilityResult?.status() == HandleRequestStatus.Ok -> {
                    Logger.endSession(validateInputSessionId)
                    Log.d(TAG, "endValidateInputCLSession: OK")
                }
                else -> {
                    validateInput?.let {
                        val errorCode = availabilityResult?.alert?.errorCode
                            ?: StatusCode.PUBLIC_HANDLE_UNAVAILABLE_ERROR.getValue().toString()
                        Logger.endSession(ValidateInputRejected(it, errorCode))
                        Log.d(TAG, "endValidateInputCLSession: rejected $errorCode")
                    }
                }
            }
        }
        // Cleared unconditionally, even when no session was open, so the next start sees a clean
        // state.
        validateInputSessionId = null
        validateInput = null
    }

    @Suppress("MagicNumber")
    private fun endEditProfileCLSession(
        setHandleResult: SetHandleRequest.Result?,
        cancelled: Boolean
    ) {
        // Does nothing when no submission session is open, so repeated calls are harmless.
        editProfileSessionId?.let {
            when {
                cancelled -> {
                    Logger.cancelSession(it)
                    Log.d(TAG, "endEditProfileCLSession: cancelled")
                }
                // Unlike validation, a failed submission is logged as a plain SessionEnded without
                // the server error code.
                setHandleResult?.status() == HandleRequestStatus.Ok -> {
                    Logger.endSession(it)
                    Log.d(TAG, "endEditProfileCLSession: OK")
                }
                else -> {
                    editProfile?.let {
                        Logger.endSession(SessionEnded(it))
                        Log.d(TAG, "endEditProfileCLSession: action failed ${setHandleResult?.alert?.errorCode}")
                    }
                }
            }
            editProfileSessionId = null
            editProfile = null
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Closes any sessions still open when the ViewModel is destroyed, logged as cancelled.
        endValidateInputCLSession(availabilityResult = null, cancelled = true)
        endEditProfileCLSession(null, cancelled = true)
    }

    /**
     * Builds an alert that carries only an error code; all display fields are null.
     */
    fun createAlertFieldsWithErrorCodeForCL(errorCode: String): AlertFields =
        AlertFields(
            title = null, message = null, errorCode = errorCode, dismissAction = null, secondaryAction = null
        )

    fun suggestHandleTooltipShown() {
        _showSuggestHandleTooltip.value = false
    }

    /**
     * Restores edit text after recreation by reusing the suggestedHandle stream the UI already
     * observes.
     */
    fun updateEditTextFieldForStateRestore(handleText: String) {
        _suggestedHandle.value = handleText
    }

    fun enableSuggestHandle() {
        _suggestHandleState.value = SuggestHandleState.ENABLED
        showSuggestHandleTooltipIfNeeded()
    }

    /**
     * Any pending tooltip is cancelled first, so at most one delayed show is queued. The
     * repository is told the tooltip was shown only once it is actually posted.
     */
    fun showSuggestHandleTooltipIfNeeded() {
        tooltipJob?.cancel()
        if (repository.shouldShowSuggestHandleTooltip()) {
            tooltipJob = viewModelScope.launch {
                delay(tooltipDelay.inWholeMilliseconds)
                _showSuggestHandleTooltip.value = true
                repository.suggestHandleTooltipShown()
            }
        }
    }

    /**
     * Categories of handle validation errors, including HIDE_ERROR for when no error should be
     * displayed.
     */
    enum class HandleCheckError {
        NOT_AVAILABLE,
        INVALID_CHAR,
        MAX_COUNT_EXCEEDED,
        TOO_SHORT_COUNT,
        HIDE_ERROR,
    }

    enum class SuggestHandleState {
        ENABLED,
        DISABLED,
        NOT_AVAILABLE,
    }

    companion object {
        const val TAG = "nf_IdentityViewModel_TAG"

        /**
         * Used as length defaults when the profile gives no handle configuration, and built into
         * the fallback regex.
         */
        const val MIN_LENGTH = 3

        const val MAX_LENGTH = 16

        // Latin letters and digits, MIN_LENGTH to MAX_LENGTH characters long.
        const val FALLBACK_REGEX = """^[\p{script=latin}0-9]{$MIN_LENGTH,$MAX_LENGTH}$"""
    }
}
