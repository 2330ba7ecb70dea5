package com.netflix.games.messaging.api

/** Keeps the push token between runs. */
interface NotificationsStore {
    /** The saved token, or null if none was saved. */
    fun loadToken(): String?

    fun saveToken(token: String)
}
