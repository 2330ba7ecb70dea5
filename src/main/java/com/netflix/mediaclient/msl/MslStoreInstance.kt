package com.netflix.mediaclient.msl

import com.netflix.games.AppHolder
import com.netflix.mediaclient.util.EncryptedPrefs

/** The SDK's secure store: strings kept in the app's encrypted preferences. */
object MslStoreInstance {
    private val store by lazy { EncryptedPrefs(AppHolder.app) }

    fun getSecureStore(): EncryptedPrefs = store
}
