package com.netflix.mediaclient.android.app

/** Outcomes of the user agent's start-up steps. */
object StatusConstants {
    /** The start ends with nobody signed in: the agent starts, the user signs in later. */
    @JvmField
    val statusLoggedOut: Status = CommonStatus.OK
}
