/*
 * Records a guest transfer of player access as a game event that can be turned into JSON. It
 * carries the transfer type, transfer id and play session id, which toJSONObject adds to the base
 * object after init has tagged the context name.
 */
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GameEvent
import com.netflix.cl.model.game.GameSdkType
import com.netflix.cl.model.game.mobile.TransferType
import org.json.JSONException
import org.json.JSONObject

class PlayerAccessGuestTransfer(
    val transferType: TransferType?,
    val transferId: String?,
    val playSessionId: String?,
    gameType: GameSdkType?,
    errorDetails: ErrorDetails?,
) : GameEvent(gameType, errorDetails) {
    init {
        addContextType("PlayerAccessGuestTransfer")
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "transferType", transferType)
        addToJson(it, "transferId", transferId)
        addToJson(it, "playSessionId", playSessionId)
    }
}
