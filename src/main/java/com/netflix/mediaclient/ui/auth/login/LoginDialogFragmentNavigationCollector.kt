package com.netflix.mediaclient.ui.auth.login

/**
 * Suspends indefinitely, passing each view model navigation event to a NavigationEventCollector
 * for this fragment.
 */
suspend fun LoginDialogFragment.collectNavigation(): Nothing = viewModel.navigateTo.collect(NavigationEventCollector(this))
