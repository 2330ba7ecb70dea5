package com.netflix.mediaclient.ui.auth.welcome.guestmode.model

import androidx.annotation.DrawableRes

/**
 * The guest welcome screen's texts, its logo url (null: none) and its background image.
 */
data class WelcomeGuestAssets(
    val welcomeDescription: String,
    val playAsGuestCta: String,
    val signInCta: String,
    val netflixGamesLogoUrl: String?,
    @DrawableRes val welcomeBackgroundImgResId: Int,
)
