/*
 * Runs a PIN-protected profile selection in the background and turns the repository's response
 * into one-shot navigation events for the screen. selectProfile calls the repository on
 * ioDispatcher and then switches to mainDispatcher before it writes navigateTo. cancelPinSelection
 * writes its event straight away, on the caller's thread.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgentHelper
import com.netflix.mediaclient.ui.SingleLiveEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Both dispatchers are constructor parameters with IO and Main defaults, so a caller can supply
 * other dispatchers.
 */
class ProfilePinViewModel(
    private val repository: IProfilePinRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
): ViewModel() {
    /**
     * Each outcome of selectProfile or cancelPinSelection is delivered here as an Event.
     */
    val navigateTo = SingleLiveEvent<Event>()

    fun selectProfile(profileId: String, pin: String) {
        // The coroutine runs in viewModelScope, so it is cancelled when the ViewModel is cleared,
        // and no event is posted after that.
        viewModelScope.launch(ioDispatcher ) {
            val response = repository.selectProfile(profileId, pin)

            withContext(mainDispatcher) {
                val status = response.status
                val selectedProfile = response.profile
                if (status.isSucceeded) {
                    // A null result, or one that UserAgentHelper.isProfileIncomplete rejects, goes straight to
                    // ProfileSelected. Only otherwise does the handle-creation flow open.
                    if (selectedProfile == null || !UserAgentHelper.isProfileIncomplete(selectedProfile)) {
                        navigateTo.value = Event.ProfileSelected
                    } else {
                        navigateTo.value = Event.NavigateToHandleCreationFlow
                    }
                } else {
                    // A failed Status is passed on unchanged, so the UI can read its details.
                    navigateTo.value = Event.ShowError(status)
                }
            }
        }
    }

    fun cancelPinSelection() {
        navigateTo.value = Event.Cancelled
    }

    /**
     * ShowError carries the failing Status; every other event carries no data.
     */
    sealed class Event {
        data object Loading : Event()

        data class ShowError(val status: Status): Event()

        data object ProfileSelected: Event()

        data object NavigateToHandleCreationFlow: Event()

        data object Cancelled: Event()
    }
}
