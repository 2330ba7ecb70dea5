/*
 * Wires this activity to the navigateTo LiveData of both view models. Each model is fetched from
 * the activity's ViewModelProvider with its own factory, so the activity gets the same instances
 * as its fragments. Events become fragments shown through the callback, calls to the selection
 * callback, or errors forwarded to an open PIN dialog.
 */
package com.netflix.mediaclient.ui.profiles_gate

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.ui.identity.IdentityFragment
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModel
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModelFactory

/**
 * Follows the profiles gate's and PIN dialog's view models, which share this activity's scope with
 * its host: shows the PIN dialog, the handle creation screen and PIN errors through [showScreen],
 * and calls [onProfileSelected] once a profile is chosen.
 */
internal fun FragmentActivity.observeProfileGate(
    showScreen: (Fragment, String) -> Unit,
    onProfileSelected: () -> Unit,
) {
    // observe(this) ties each observer to the activity's lifecycle. Calling this function twice on
    // one activity adds a second observer, and each event is then handled twice.
    ViewModelProvider(this, ProfilesGateViewModelFactory())[ProfilesGateViewModel::class.java].navigateTo
        .observe(this) { event ->
            when (event) {
                is ProfilesGateViewModel.Event.ShowPinDialog ->
                    showScreen(ProfilePinDialogFragment.newInstance(event.profile.profileGuid), ProfilePinDialogFragment.TAG)
                // Both view models route handle creation to the same identity screen and tag.
                ProfilesGateViewModel.Event.NavigateToHandleCreationFlow ->
                    showScreen(IdentityFragment.newInstance(), IdentityFragment.TAG)
                // Event types not listed here are ignored.
                ProfilesGateViewModel.Event.ProfileSelected -> onProfileSelected()
                else -> Unit
            }
        }
    // PIN errors open no new screen. They go to the PIN dialog found by its tag, and are dropped
    // when no such dialog is attached.
    ViewModelProvider(this, ProfilePinViewModelFactory())[ProfilePinViewModel::class.java].navigateTo
        .observe(this) { event ->
            when (event) {
                is ProfilePinViewModel.Event.ShowError ->
                    (supportFragmentManager.findFragmentByTag(ProfilePinDialogFragment.TAG) as? ProfilePinDialogFragment)
                        ?.handlePinError(event.status)
                ProfilePinViewModel.Event.NavigateToHandleCreationFlow ->
                    showScreen(IdentityFragment.newInstance(), IdentityFragment.TAG)
                ProfilePinViewModel.Event.ProfileSelected -> onProfileSelected()
                else -> Unit
            }
        }
}
