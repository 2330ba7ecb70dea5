/*
 * Forwards the fetched account upgrade config to live data, but only when the fetch succeeded.
 */
package com.netflix.mediaclient.ui.menu

/**
 * Handler for account upgrade configuration
 */
fun MenuSettingsViewModel.postAccountUpgradeConfig(config: MenuRepository.FetchAccountUpgradeConfigResult) {
    if (config.status.isSucceeded()) {
        // A null config returns early, so observers keep the last posted value.
        val data = config.config?.let { it }
            ?: return
        accountUpgradeLiveData.postValue(data)
    }
}
