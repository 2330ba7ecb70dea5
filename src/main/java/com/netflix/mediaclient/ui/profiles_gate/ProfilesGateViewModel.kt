/*
 * Holds the profiles gate's list of profiles and turns a tap on a profile into a single navigation
 * event. Both repository calls run on the IO dispatcher and post their outcome back on the main
 * dispatcher, so the host watching profiles and navigateTo gets its updates there. A fetch that
 * fails clears the list and emits ShowError. A selection emits Loading first and then one outcome
 * event.
 */
package com.netflix.mediaclient.ui.profiles_gate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgentHelper
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The profiles gate's state: the account's profiles, and what picking one leads to. A PIN-locked
 * profile asks the host for its PIN first; any other is selected at once.
 */
class ProfilesGateViewModel(
    private val repository: ProfilesGateRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : ViewModel() {
    /**
     * Null means the last fetch failed or none has finished yet, which is distinct from an account
     * with an empty list.
     */
    private val mutableProfiles = MutableLiveData<List<UserProfile>?>()
    val profiles: LiveData<List<UserProfile>?> get() = mutableProfiles

    val navigateTo = SingleLiveEvent<Event>()

    fun fetchProfilesList() {
        viewModelScope.launch(ioDispatcher) {
            val result = repository.getProfilesList()
            withContext(mainDispatcher) {
                if (result.status.isSucceeded) {
                    mutableProfiles.value = result.profileList
                } else {
                    mutableProfiles.value = null
                    navigateTo.value = Event.ShowError(result.status)
                }
            }
        }
    }

    /**
     * A PIN-locked profile only opens the dialog and returns without calling the repository.
     */
    fun selectProfile(profile: UserProfile) {
        if (profile.isProfilePinLocked) {
            navigateTo.value = Event.ShowPinDialog(profile)
            return
        }
        // Emitted before the call starts, so the host can show progress while it runs.
        navigateTo.value = Event.Loading
        viewModelScope.launch(ioDispatcher) {
            val result = repository.selectProfile(profile.profileGuid, null)
            withContext(mainDispatcher) {
                // Branches are checked in order. No result at all maps to the generic FAILURE, and
                // a failed status is passed through. Only a successful result is checked for
                // completeness, and when it carries no profile the tapped one is checked instead.
                navigateTo.value = when {
                    result == null -> Event.ShowError(CommonStatus.FAILURE)
                    !result.status.isSucceeded -> Event.ShowError(result.status)
                    UserAgentHelper.isProfileIncomplete(result.profile ?: profile) -> Event.NavigateToHandleCreationFlow
                    else -> Event.ProfileSelected
                }
            }
        }
    }

    sealed class Event {
        data object Loading : Event()

        data class ShowError(val status: Status) : Event()

        data class ShowPinDialog(val profile: UserProfile) : Event()

        data object ProfileSelected : Event()

        data object NavigateToHandleCreationFlow : Event()
    }
}
