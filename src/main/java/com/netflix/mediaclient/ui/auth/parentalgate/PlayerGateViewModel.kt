/*
 * Runs a birth-year gate dialog. The UI passes typed text to updateBirthYear, which updates a
 * StateFlow of view state, checks full-length years with BirthYearValidator and logs each attempt
 * through cl. The gate ends in one of two ways: a passing year calls onBirthYearValidated, and
 * running out of attempts calls onDismiss. Both notify the optional listener and post a one-shot
 * OnDismiss event on LiveData. They also record completionReason, which endNavigationLevel reports
 * to cl after startNavigationLevel has opened the level. Factory builds the model and reads the
 * gate location and app view from a Bundle.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation
import com.netflix.mediaclient.service.config.PlayerGateConfig
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PlayerGateViewModel(
    private val config: PlayerGateConfig,
    private val cl: PlayerGateCl,
    private val appView: AppView? = null,
    private val gateLocation: PlayerGateLocation? = null,
    private val listener: Listener? = null,
) : ViewModel() {

    /**
     * Starts false and is set only in onDismiss; endNavigationLevel passes it to cl as reported.
     */
    private var isValid = false
    private val uiEvents = MutableLiveData<Event>()

    val birthYearValidator: BirthYearValidator =
        BirthYearValidator(config.playerAgeGate)
    private val _viewState = MutableStateFlow(
        PlayerGateViewState(
            maximumGateFailures = config.maximumGateFailures,
            birthYear = "",
        ),
    )

    /**
     * Defaults to Canceled, so ending the navigation level before either outcome reports a cancel;
     * onBirthYearValidated and onDismiss overwrite it.
     */
    private var completionReason: RenderCompletionReason = RenderCompletionReason.Canceled
    sealed interface Event {
        data class OnDismiss(val isSuccess: Boolean) : Event
    }

    interface Listener {
        fun onBirthYearValidated(birthYear: Int)
        fun onDialogCanceled()
    }

    fun startNavigationLevel(activity: FragmentActivity) {
        cl.startNavigationLevel(activity, appView, gateLocation)
    }

    fun endNavigationLevel(activity: FragmentActivity) {
        cl.endNavigationLevel(activity, appView, completionReason, isValid)
    }
    val uiEvent: LiveData<Event> get() = uiEvents
    val viewState: StateFlow<PlayerGateViewState> get() = _viewState.asStateFlow()
    fun onBirthYearValidated(birthYear: Int) {
        completionReason = RenderCompletionReason.Success
        listener?.onBirthYearValidated(birthYear)
        // The event is posted with setValue, so this must run on the main thread; OnDismiss(true)
        // marks the success path.
        uiEvents.value = Event.OnDismiss(true)
    }

    fun onDismiss(reason: RenderCompletionReason = RenderCompletionReason.Canceled) {
        completionReason = reason
        isValid = true
        listener?.onDialogCanceled()
        // OnDismiss(false) separates a cancel or exhausted attempts from a successful validation.
        uiEvents.value = Event.OnDismiss(false)
    }

    // The year is only validated once all four digits have been entered;
    // each rejected year counts as a failed attempt.
    fun updateBirthYear(birthYear: String, errorText: String) {
        // An empty field only clears the text; validation and failedAttempts keep their values, so
        // an earlier error stays on the state.
        if (birthYear.isEmpty()) {
            _viewState.value = _viewState.value.copy(birthYear = birthYear)
            return
        }
        // Partial input such as "19" resets validation to Valid, so an earlier error clears while
        // typing, and no attempt is counted.
        if (birthYear.length < 4) {
            _viewState.value = _viewState.value.copy(
                birthYear = birthYear,
                validation = HawkinsInputPinCodeValidation.Valid,
            )
            return
        }
        _viewState.value = _viewState.value.copy(birthYear = birthYear)

        // Text of four or more characters that is not a number becomes 0 and still goes through
        // the validator.
        val year = birthYear.toIntOrNull() ?: 0
        when (birthYearValidator.validate(year)) {
            BirthYearValidator.Result.Invalid.FutureYear, BirthYearValidator.Result.Invalid.TooOld,
            BirthYearValidator.Result.Invalid.TooYoung -> {
                _viewState.value = _viewState.value.copy(
                    validation = HawkinsInputPinCodeValidation.Error(errorText),
                    failedAttempts = _viewState.value.failedAttempts + 1,
                )
                cl.logSubmitBirthdate(
                    isSuccess = false,
                    gateLocation,
                    failureCount = viewState.value.failedAttempts,
                )
                // With maximumGateFailures 3, the third rejection leaves remainingAttempts at 0
                // and dismisses with the default Canceled reason.
                if (viewState.value.remainingAttempts <= 0) {
                    onDismiss()
                }
            }

            BirthYearValidator.Result.Valid -> {
                _viewState.value = _viewState.value.copy(validation = HawkinsInputPinCodeValidation.Success(""))
                cl.logSubmitBirthdate(
                    isSuccess = true,
                    gateLocation,
                    failureCount = viewState.value.failedAttempts,
                )
                // The Success state and the success log come before the listener is called and the
                // dismiss event is posted.
                onBirthYearValidated(year)
            }
        }
    }

    class Factory(
        private val cl: PlayerGateCl,
        private val bundle: Bundle?,
        private val config: PlayerGateConfig,
        private val listener: Listener? = null,
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked: a PlayerGateViewModel is returned whatever modelClass is
         * requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            PlayerGateViewModel(
                config = config,
                cl = cl,
                gateLocation =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // API 33 and later use the typed getSerializable overload, and older versions
                    // use the untyped one with a safe cast; in both cases a missing bundle or key
                    // yields null.
                    bundle?.run {
                        getSerializable(
                            "PlayerGateDialog_player_gate_location",
                            PlayerGateLocation::class.java,
                        )
                    }
                } else {
                    bundle?.getSerializable("PlayerGateDialog_player_gate_location") as? PlayerGateLocation
                },
                appView =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle?.getSerializable("PlayerGateDialog_app_view", AppView::class.java)
                } else {
                    bundle?.getSerializable("PlayerGateDialog_app_view") as? AppView
                },
                listener = listener
            ) as T
    }
}
