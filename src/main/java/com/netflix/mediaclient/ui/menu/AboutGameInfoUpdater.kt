/*
 * Packs the about-game strings into one MenuAboutGame and hands it to the menu's live data.
 */
package com.netflix.mediaclient.ui.menu

/**
 * Updater for about game info
 */
fun MenuSettingsViewModel.postAboutGameInfo(
    version: String,
    buildId: String,
    platformInfo: String,
    checksum: String,
    assetsInfo: String
) {
    // postValue can be called from a background thread.
    aboutGameLiveData.postValue(
        MenuAboutGame(
            version, buildId, platformInfo, checksum, assetsInfo
        )
    )
}
