/*
 * Reports the end of a guest transfer of player access as a game event that can be turned into
 * JSON. It holds the source and target player ids, the transfer type, the reason, cache flag,
 * count, status and duration. It uses the same transferId and playSessionId keys as
 * PlayerAccessGuestTransfer. toJSONObject adds all eleven to the base object.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GameEvent
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.model.game.mobile.TransferType
import org.json.JSONException
import org.json.JSONObject

class PlayerAccessGuestTransferEnd(
    val fromPlayerId: String?,
    val toPlayerId: String?,
    val transferType: TransferType?,
    val reason: String?,
    val isCached: Boolean?,
    val count: Long?,
    val statusCode: String?,
    val statusMessage: String?,
    val durationMs: Long?,
    val transferId: String?,
    val playSessionId: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    init {
        addContextType("PlayerAccessGuestTransferEnd")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "fromPlayerId", fromPlayerId)
        addToJson(it, "toPlayerId", toPlayerId)
        addToJson(it, "transferType", transferType)
        addToJson(it, "reason", reason)
        addToJson(it, "isCached", isCached)
        addToJson(it, "count", count)
        addToJson(it, "statusCode", statusCode)
        addToJson(it, "statusMessage", statusMessage)
        addToJson(it, "durationMs", durationMs)
        addToJson(it, "transferId", transferId)
        addToJson(it, "playSessionId", playSessionId)
    }
}
