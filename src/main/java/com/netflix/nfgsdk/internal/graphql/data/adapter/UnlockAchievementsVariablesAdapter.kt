/*
 * Writes the variables of the achievement-unlock mutation as a single "input" entry. That entry
 * holds a JSON array with one object per NGPAchievement_UnlockInput, each carrying achievementName
 * and idempotentKey.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.UnlockAchievementsMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAchievement_UnlockInput

object UnlockAchievementsVariablesAdapter {
  @JvmStatic
  fun serializeVariables(
    writer: JsonWriter,
    value: UnlockAchievementsMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // Only the name/value pair is written, so the caller must have opened the variables object.
    // obj() without buffering wraps each input in its own object, and list() wraps them all in an
    // array.
    writer.name("input")
    UnlockInputAdapter.obj().list().toJson(writer, customScalarAdapters, value.input)
  }

  /**
   * Writes one NGPAchievement_UnlockInput; the input is never read from a response.
   */
  object UnlockInputAdapter : Adapter<NGPAchievement_UnlockInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NGPAchievement_UnlockInput {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: NGPAchievement_UnlockInput) {
      // Both fields go through the non-null StringAdapter and are written in this order.
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
      writer.name("idempotentKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
    }
  }
}
