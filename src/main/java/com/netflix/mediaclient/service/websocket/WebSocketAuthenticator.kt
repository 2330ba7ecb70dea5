package com.netflix.mediaclient.service.websocket

import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.websocket.gwat.GwatFetcher
import com.netflix.mediaclient.service.websocket.gwat.GwatResult
import org.json.JSONException
import org.json.JSONObject
import java.util.UUID

/**
 * Authenticates the websocket: fetches a gaming websocket access token (GWAT) for the current
 * profile, builds the auth message sent first on the socket, and recognises the server's answer.
 */
internal class WebSocketAuthenticator(
    private val userAgent: UserAgent,
    private val msl: MslAgent,
) {
    /** The token, or null when none could be had. */
    suspend fun fetchCredentials(): GwatResult.Success? =
        GwatFetcher(userAgent.getGraphQLClient(), UUID.randomUUID().toString()).fetch() as? GwatResult.Success

    fun buildAuthPayload(login: GwatResult.Success): String =
        JSONObject()
            .put("gwat", login.gwat)
            .put("nonce", login.nonce)
            .put("esn", msl.getDeviceIdentity())
            .toString()

    /** True for the server's answer to a successful auth message. */
    fun isAuthSuccess(text: String): Boolean =
        try {
            val answer = JSONObject(text)
            answer.optString("type") == "authResponse" && answer.optBoolean("success")
        } catch (e: JSONException) {
            false
        }
}
