/*
 * Records which of twelve inputs and features a game controller reports, among them face buttons,
 * dpad, shoulder triggers, sticks, sensor, vibrator and microphone. Each is a nullable Boolean,
 * and toJSONObject adds all of them to the base Data JSON.
 */
package com.netflix.cl.model.game.mobile

import com.netflix.cl.model.Data
import org.json.JSONException
import org.json.JSONObject

class ControllerCharacteristics(
    val hasFaceButtons: Boolean?,
    val hasDpad: Boolean?,
    val hasL1: Boolean?,
    val hasSensor: Boolean?,
    val hasR2: Boolean?,
    val hasR1: Boolean?,
    val hasRightStick: Boolean?,
    val hasVibrator: Boolean?,
    val hasLeftStick: Boolean?,
    val hasL2: Boolean?,
    val hasHomeOk: Boolean?,
    val hasMicrophone: Boolean?,
) : Data() {
    /**
     * Keys match property names, including the two-letter trigger names such as hasL1 and hasR2,
     * so renaming a property needs its string renamed too.
     */
    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        addToJson(it, "hasFaceButtons", hasFaceButtons)
        addToJson(it, "hasDpad", hasDpad)
        addToJson(it, "hasL1", hasL1)
        addToJson(it, "hasSensor", hasSensor)
        addToJson(it, "hasR2", hasR2)
        addToJson(it, "hasR1", hasR1)
        addToJson(it, "hasRightStick", hasRightStick)
        addToJson(it, "hasVibrator", hasVibrator)
        addToJson(it, "hasLeftStick", hasLeftStick)
        addToJson(it, "hasL2", hasL2)
        addToJson(it, "hasHomeOk", hasHomeOk)
        addToJson(it, "hasMicrophone", hasMicrophone)
    }
}
