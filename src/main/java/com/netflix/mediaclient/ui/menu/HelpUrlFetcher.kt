package com.netflix.mediaclient.ui.menu

/**
 * Fetcher for help menu url
 */
suspend fun MenuSettingsViewModel.fetchHelpUrl(): String =
    repository.getHelpUrl(context)
