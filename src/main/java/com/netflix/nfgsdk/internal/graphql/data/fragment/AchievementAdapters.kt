/*
 * Converts achievement-status JSON to and from AchievementStatus, where the value of __typename
 * decides which of two inline fragments is filled. AchievementStatusAdapter reads __typename
 * first, then rewinds the reader and passes the same object to UnlockedMetricAdapter or
 * HiddenStateAdapter, so the outer adapter and the fragment adapters read from one set of fields.
 * On writing, the fragment fields are placed flat beside __typename in the object the caller
 * already opened, with no nested object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes

internal object AchievementAdapters {

  object AchievementStatusAdapter : Adapter<AchievementStatus> {
    val typeNames: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementStatus {
      var __typename: String? = null
      while (reader.selectName(typeNames) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // check throws IllegalStateException when no __typename was read, because every later step
      // depends on it.
      check(__typename != null) {
        "__typename was not found"
      }
      // Each matching inline fragment reads its fields from the start of the object
      var unlocked: AchievementStatus.OnNGPAchievement_Unlocked? = null
      // Each evaluate call compares __typename against a single name, so at most one fragment is
      // filled: with __typename "NGPAchievement_Locked" only onNGPAchievement_Locked is set, and
      // with a name that matches neither, both stay null.
      if (possibleTypes("NGPAchievement_Unlocked").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The reader must support rewind, as a buffered reader does, because __typename has
        // already been consumed from this object.
        reader.rewind()
        unlocked = UnlockedMetricAdapter.fromJson(reader, customScalarAdapters)
      }
      var hidden: AchievementStatus.OnNGPAchievement_Locked? = null
      if (possibleTypes("NGPAchievement_Locked").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        hidden = HiddenStateAdapter.fromJson(reader, customScalarAdapters)
      }

      return AchievementStatus(
        __typename = __typename,
        onNGPAchievement_Unlocked = unlocked,
        onNGPAchievement_Locked = hidden
      )
    }

    /**
     * Writes no beginObject or endObject, so it must run inside an object the caller has opened; a
     * null fragment adds no fields.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementStatus) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onNGPAchievement_Unlocked != null) {
        UnlockedMetricAdapter.toJson(writer, customScalarAdapters, value.onNGPAchievement_Unlocked)
      }
      if (value.onNGPAchievement_Locked != null) {
        HiddenStateAdapter.toJson(writer, customScalarAdapters, value.onNGPAchievement_Locked)
      }
    }
  }

  /**
   * Reads the locked-status fragment, whose only field isHidden is required: if the loop ends
   * without it, missingField ends parsing with an error naming that field.
   */
  object HiddenStateAdapter : Adapter<AchievementStatus.OnNGPAchievement_Locked> {
    val fieldNames: List<String> = listOf("isHidden")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementStatus.OnNGPAchievement_Locked {
      var isHidden: Boolean? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> isHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AchievementStatus.OnNGPAchievement_Locked(
        isHidden = isHidden ?: missingField(reader, "isHidden")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementStatus.OnNGPAchievement_Locked) {
      writer.name("isHidden")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isHidden)

    }
  }

  /**
   * Reads the unlocked-status fragment: unlockedAt is required and is taken as any JSON value
   * through AnyAdapter, while markedReadAt may be JSON null or absent and then stays null.
   */
  object UnlockedMetricAdapter : Adapter<AchievementStatus.OnNGPAchievement_Unlocked> {
    val fieldNames: List<String> = listOf("unlockedAt", "markedReadAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementStatus.OnNGPAchievement_Unlocked {
      var unlockedAt: Any? = null
      var markedReadAt: Any? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> unlockedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> markedReadAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AchievementStatus.OnNGPAchievement_Unlocked(
        unlockedAt = unlockedAt ?: missingField(reader, "unlockedAt"),
        markedReadAt = markedReadAt
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementStatus.OnNGPAchievement_Unlocked) {
      writer.name("unlockedAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.unlockedAt)

      // markedReadAt is always written, so a value that was read without that field comes back out
      // as "markedReadAt": null.
      writer.name("markedReadAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.markedReadAt)
    }
  }
}
