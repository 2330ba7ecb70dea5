/*
 * Holds three nullable string arrays (unlocked, locked and group ids) and adds them to the JSON
 * that the Data base class starts.
 */
package com.netflix.cl.model.game

import com.netflix.cl.model.Data
import org.json.JSONException
import org.json.JSONObject

class AchievementMetadata(
    val unlockedAchievements: Array<out String?>?,
    val groupIds: Array<out String?>?,
    val lockedAchievements: Array<out String?>?,
) : Data() {
    /**
     * The base object is filled first, and the arrays are added under keys matching their property
     * names, so renaming a property changes the JSON unless the string changes too.
     */
    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "unlockedAchievements", unlockedAchievements)
        addToJson(it, "groupIds", groupIds)
        addToJson(it, "lockedAchievements", lockedAchievements)
    }
}
