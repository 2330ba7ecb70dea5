/*
 * Extension helpers that turn gate types into CL logging types.
 */
@file:JvmName("PlayerGateClKt")

package com.netflix.mediaclient.ui.auth.parentalgate

import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.game.mobile.ParentalGateResult
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.util.toTrackingInfo
import org.json.JSONObject

/**
 * Wraps the name of the location's parentalGateLocation under the key "origin", so CL events
 * record where the gate was shown.
 */
fun PlayerGateLocation.toTrackingInfo(): TrackingInfo {
    return toTrackingInfo(JSONObject()
        .put("origin", parentalGateLocation.name))
}

/**
 * This when is exhaustive, so any new result value needs a mapping here before the code compiles.
 */
fun com.netflix.games.player.access.ParentalGateResult.toClResult(): ParentalGateResult {
    return when (this) {
        com.netflix.games.player.access.ParentalGateResult.Passed -> ParentalGateResult.success
        com.netflix.games.player.access.ParentalGateResult.Failed -> ParentalGateResult.failed
    }
}
