package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.AgentRegistry
import com.netflix.mediaclient.service.deviceauth.DeviceAuthStorage
import com.netflix.mediaclient.service.user.sso.CreateSsoTokenRequest

/**
 * Keeps the signed-in user's SSO token in the shared NGP store, where other games read it to sign
 * in without credentials; the token is dropped from the store when the user signs out.
 */
class SsoTokenManager(
    private val context: Context,
    private val registry: AgentRegistry
) {
    /**
     * Creates a new SSO token for the signed-in user and writes it to the shared store. A failed
     * request leaves the store as it is.
     */
    suspend fun handleSsoToken() {
        val userAgent = registry.getAgent(UserAgent::class.java) ?: return
        val result = CreateSsoTokenRequest(userAgent.getGraphQLClient()).createSsoToken()
        if (result.token == null) {
            Log.w(TAG, "handleSsoToken: no token, status=${result.status}")
            return
        }
        DeviceAuthStorage.writeSsoToken(registry.getNgpStoreApi(), context, result.token)
    }

    fun deleteSsoToken(reason: String) {
        Log.d(TAG, "deleteSsoToken: $reason")
        DeviceAuthStorage.writeSsoToken(registry.getNgpStoreApi(), context, null)
    }

    companion object {
        private const val TAG = "nf_ssoTokenManager"
    }
}
