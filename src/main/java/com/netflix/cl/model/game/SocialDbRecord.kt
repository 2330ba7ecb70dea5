/*
 * Describes one social entry: a player id, FriendshipStatus, name, PresenceStatus and profile
 * image string. toJSONObject adds each nullable field to the base Data JSON under its property
 * name.
 */
package com.netflix.cl.model.game

import com.netflix.cl.model.Data
import org.json.JSONException
import org.json.JSONObject

class SocialDbRecord(
    val playerId: String?,
    val friendshipStatus: FriendshipStatus?,
    val name: String?,
    val presenceStatus: PresenceStatus?,
    val profileImage: String?,
) : Data() {
    /**
     * Every key repeats its property name, and the order of these calls is the order the keys are
     * put.
     */
    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "playerId", playerId)
        addToJson(it, "friendshipStatus", friendshipStatus)
        addToJson(it, "name", name)
        addToJson(it, "presenceStatus", presenceStatus)
        addToJson(it, "profileImage", profileImage)
    }
}
