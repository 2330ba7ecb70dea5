package com.netflix.games.sharing

import com.netflix.mediaclient.ui.sharing.ShareResult

/** The share modal's metrics: its start, and its end with what the user did. */
internal interface SharingMetrics {
    fun logShareModalStart(config: ShareModalConfig, shareId: String)

    /** [userAction] is null when the modal could not be shown; [resultCode] then says why. */
    fun logShareModalEnd(userAction: ShareResult?, resultCode: String?, duration: Long, shareId: String)
}
