package com.netflix.mediaclient.ui.sharing

/** How a share sheet ended. */
sealed class ShareResult {
    /** The user picked a target app. */
    data class Shared(val targetPackageName: String) : ShareResult()

    /** The user copied the text instead of sharing it. */
    object Copied : ShareResult()

    object Cancelled : ShareResult()
}
