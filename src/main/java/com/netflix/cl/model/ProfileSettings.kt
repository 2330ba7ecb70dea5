/*
 * Profile settings model that serializes to a JSON object: the base class's toJSONObject builds
 * the object first, then each nullable setting is added under a key identical to its property
 * name.
 */
package com.netflix.cl.model

import org.json.JSONException
import org.json.JSONObject

class ProfileSettings(
    val profileName: String?,
    val avatarKey: String?,
    val handle: String?,
    val language: String?,
    val maturityLevel: String?,
    val isKids: Boolean?,
    val autoplayNextEpisode: Boolean?,
    val autoplayPreviews: Boolean?,
) : Data() {
    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject = super.toJSONObject().also {
        // Keys are string literals, so renaming a property does not change its JSON key.
        addToJson(it, "profileName", profileName)
        addToJson(it, "avatarKey", avatarKey)
        addToJson(it, "handle", handle)
        addToJson(it, "language", language)
        addToJson(it, "maturityLevel", maturityLevel)
        addToJson(it, "isKids", isKids)
        addToJson(it, "autoplayNextEpisode", autoplayNextEpisode)
        addToJson(it, "autoplayPreviews", autoplayPreviews)
    }
}
