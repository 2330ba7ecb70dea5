package com.netflix.mediaclient.ui.sign_up

/** What the copy-URL screen asks its activity to do. */
sealed class Event {
    data object SignOutClick : Event()

    data object DoItLaterClick : Event()

    data object MemberRegistered : Event()

    data class OpenLink(val url: String) : Event()
}
