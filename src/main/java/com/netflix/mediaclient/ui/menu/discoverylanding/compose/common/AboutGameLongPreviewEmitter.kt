/*
 * Emits a single MenuAboutGame whose values are much longer than usual, so previews show how the
 * one-line compact rows and the wrapping expanded rows of AboutGame handle overflowing text.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.lifecycle.LiveDataScope
import com.netflix.mediaclient.ui.menu.MenuAboutGame

/**
 * Emits a preview game with long values.
 */
internal suspend fun LiveDataScope<MenuAboutGame>.emitLongPreview() {
    // Two arguments repeat one segment three times by concatenation, tripling their length.
    val aboutGame = MenuAboutGame(
        "123456789",
        "ngp-8.0.0.1.1234.main.debug" +
            "ngp-8.0.0.1.1234.main.debug" +
            "ngp-8.0.0.1.1234.main.debug",
        "messaging_easy_mode:true",
        "ngp-8.0.0.1.1234.main.debug" +
            "ngp-8.0.0.1.1234.main.debug" +
            "ngp-8.0.0.1.1234.main.debug",
        "32003200 3200 3200320032003200320032003200320032003200320032003200320032003200"
    )
    emit(aboutGame)
}
