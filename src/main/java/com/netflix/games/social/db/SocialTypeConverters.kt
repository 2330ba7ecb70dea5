/*
 * Maps SocialPlayerEntry's enum fields to Int values and its evidence list to a JSON string, and
 * back again.
 */
package com.netflix.games.social.db

import com.google.gson.reflect.TypeToken
import com.netflix.mediaclient.util.JsonUtils

class SocialTypeConverters {

    /**
     * Returns null for an Int missing from valueTypeMap, unlike toSocialNotificationState, which
     * falls back to NONE.
     */
    fun toSocialPlayerState(value: Int): SocialRelationship? = SocialRelationship.Companion.valueTypeMap[value]

    fun fromSocialPlayerState(state: SocialRelationship): Int = state.value

    fun fromSocialEvidenceList(value: String): List<SocialEvidence> {
        // The TypeToken keeps the generic element type, so Gson builds SocialEvidence objects
        // rather than untyped maps.
        val listType = object : TypeToken<List<SocialEvidence>>() {}.type
        return JsonUtils.getGson().fromJson(value, listType)
    }

    fun toSocialEvidenceList(list: List<SocialEvidence>): String = JsonUtils.getGson().toJson(list)

    fun fromSocialNotificationState(value: SocialNotificationState): Int = value.value

    fun toSocialNotificationState(value: Int) = SocialNotificationState.entries.find { it.value == value } ?: SocialNotificationState.NONE
}
