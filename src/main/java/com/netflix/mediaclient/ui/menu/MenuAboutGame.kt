package com.netflix.mediaclient.ui.menu

/**
 * What the menu's "about" section shows: the device's ESN, the SDK version, the messaging
 * onboarding flags and the game's version and build.
 */
data class MenuAboutGame(
    val esn: String,
    val sdkVersion: String,
    val messagingOnboardingInfo: String,
    val gameVersion: String,
    val gameBuildVersion: String,
)
