package com.netflix.mediaclient.ui.menu

import kotlinx.coroutines.flow.first

/**
 * Fetcher for help menu url
 */
suspend fun MenuSettingsViewModel.fetchHelpUrl(): String =
    getHelpUrl().first()
