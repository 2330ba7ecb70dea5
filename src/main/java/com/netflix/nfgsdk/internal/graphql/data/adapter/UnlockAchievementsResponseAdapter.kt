/*
 * Converts the JSON result of the achievement-unlock mutation to and from
 * UnlockAchievementsMutation models. DataAdapter reads the top-level list and wraps each item in a
 * buffered object adapter. NgpAchievement_unlockAdapter then reads the item's __typename, rewinds,
 * and passes the same item to whichever of the three On* adapters matches that type. Each On*
 * adapter reads only its own field names: an unset required field makes missingField fail the
 * read, while message may stay null. Writing runs the other way, with __typename first and then
 * the fields of each non-null On* value flattened into the same JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.UnlockAchievementsMutation

/**
 * Response adapters of UnlockAchievementsMutation. Each result is read by __typename; the on* field
 * of the matching type is read from the same, buffered object again.
 */
object UnlockAchievementsResponseAdapter {
  object DataAdapter : Adapter<UnlockAchievementsMutation.Data> {
    /**
     * selectName returns index 0 for this single name, and the when below maps that index to the
     * list read.
     */
    val RESPONSE_NAMES: List<String> = listOf("ngpAchievement_unlock")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UnlockAchievementsMutation.Data {
      var ngpAchievement_unlock: List<UnlockAchievementsMutation.NgpAchievement_unlock>? = null
      while (true) {
        // The loop takes fields in any order and stops once selectName gives an index outside the
        // list.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each list item so the item adapter can rewind inside it, and list()
          // reads the items from a JSON array.
          0 -> ngpAchievement_unlock =
              NgpAchievement_unlockAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // ngpAchievement_unlock is required: if its name never appeared, missingField throws with
      // the reader's position instead of returning a Data.
      return UnlockAchievementsMutation.Data(
        ngpAchievement_unlock = ngpAchievement_unlock
            ?: missingField(reader, "ngpAchievement_unlock")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: UnlockAchievementsMutation.Data) {
      // Only the name/value pair is written here, so the caller must already have opened the
      // enclosing object; the obj wrapper opens and closes one object per list item.
      writer.name("ngpAchievement_unlock")
      NgpAchievement_unlockAdapter.obj(true).list().toJson(writer, customScalarAdapters,
          value.ngpAchievement_unlock)
    }
  }

  object NgpAchievement_unlockAdapter : Adapter<UnlockAchievementsMutation.NgpAchievement_unlock> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UnlockAchievementsMutation.NgpAchievement_unlock {
      // First pass over the buffered item: only __typename is taken here, and the branches below
      // read the rest.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename decides which on* field gets filled, so an item without it makes check throw
      // IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      var onNGPAchievement_UnlockSuccess: UnlockAchievementsMutation.OnNGPAchievement_UnlockSuccess? = null
      // evaluate is true when __typename names this type, with the false variables and deferred
      // fragment ids taken into account. For a __typename of NGPAchievement_UnlockSuccess only
      // this branch runs, and both error fields stay null.
      if (possibleTypes("NGPAchievement_UnlockSuccess").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The __typename pass has already moved through part of the buffered object, so the rewind
        // is needed. Without it, the success adapter would start from wherever that pass stopped.
        reader.rewind()
        onNGPAchievement_UnlockSuccess = OnNGPAchievement_UnlockSuccessAdapter.fromJson(reader,
            customScalarAdapters)
      }

      var onNGPAchievement_UnknownAchievementError:
          UnlockAchievementsMutation.OnNGPAchievement_UnknownAchievementError? = null
      if (possibleTypes("NGPAchievement_UnknownAchievementError").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Each branch rewinds on its own, so the order of the three checks does not change what
        // each adapter reads.
        reader.rewind()
        onNGPAchievement_UnknownAchievementError =
            OnNGPAchievement_UnknownAchievementErrorAdapter.fromJson(reader, customScalarAdapters)
      }

      var onNGPAchievement_ArchivedAchievementError:
          UnlockAchievementsMutation.OnNGPAchievement_ArchivedAchievementError? = null
      if (possibleTypes("NGPAchievement_ArchivedAchievementError").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNGPAchievement_ArchivedAchievementError =
            OnNGPAchievement_ArchivedAchievementErrorAdapter.fromJson(reader, customScalarAdapters)
      }

      // Each of the three types has a distinct name, so at most one on* field is non-null. An
      // unrecognised __typename leaves all three null and still yields an item.
      return UnlockAchievementsMutation.NgpAchievement_unlock(
        __typename = __typename,
        onNGPAchievement_UnlockSuccess = onNGPAchievement_UnlockSuccess,
        onNGPAchievement_UnknownAchievementError = onNGPAchievement_UnknownAchievementError,
        onNGPAchievement_ArchivedAchievementError = onNGPAchievement_ArchivedAchievementError
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: UnlockAchievementsMutation.NgpAchievement_unlock) {
      // Writes __typename and then only the fields of the non-null on* value into the same object,
      // matching the flat layout that fromJson reads back.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onNGPAchievement_UnlockSuccess?.let {
        OnNGPAchievement_UnlockSuccessAdapter.toJson(writer, customScalarAdapters, it)
      }
      value.onNGPAchievement_UnknownAchievementError?.let {
        OnNGPAchievement_UnknownAchievementErrorAdapter.toJson(writer, customScalarAdapters, it)
      }
      value.onNGPAchievement_ArchivedAchievementError?.let {
        OnNGPAchievement_ArchivedAchievementErrorAdapter.toJson(writer, customScalarAdapters, it)
      }
    }
  }

  object OnNGPAchievement_UnlockSuccessAdapter :
      Adapter<UnlockAchievementsMutation.OnNGPAchievement_UnlockSuccess> {
    /**
     * Indexes 0, 1 and 2 map to the when branches below, so reordering this list changes which
     * variable each value lands in.
     */
    val RESPONSE_NAMES: List<String> = listOf("achievementName", "idempotentKey", "unlockedAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UnlockAchievementsMutation.OnNGPAchievement_UnlockSuccess {
      var achievementName: String? = null
      var idempotentKey: String? = null
      var unlockedAt: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> idempotentKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // unlockedAt is kept as whatever untyped value AnyAdapter builds from the JSON, with no
          // conversion in this adapter.
          2 -> unlockedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required. The first one found null makes missingField throw, so the
      // fields after it are never checked.
      return UnlockAchievementsMutation.OnNGPAchievement_UnlockSuccess(
        achievementName = achievementName ?: missingField(reader, "achievementName"),
        idempotentKey = idempotentKey ?: missingField(reader, "idempotentKey"),
        unlockedAt = unlockedAt ?: missingField(reader, "unlockedAt")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: UnlockAchievementsMutation.OnNGPAchievement_UnlockSuccess) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
      writer.name("idempotentKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
      writer.name("unlockedAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.unlockedAt)
    }
  }

  object OnNGPAchievement_UnknownAchievementErrorAdapter :
      Adapter<UnlockAchievementsMutation.OnNGPAchievement_UnknownAchievementError> {
    val RESPONSE_NAMES: List<String> = listOf("achievementName", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UnlockAchievementsMutation.OnNGPAchievement_UnknownAchievementError {
      var achievementName: String? = null
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
          // message is nullable: an absent name and a JSON null both leave it null, and no
          // missingField check follows.
          1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only achievementName is required for this error type.
      return UnlockAchievementsMutation.OnNGPAchievement_UnknownAchievementError(
        achievementName = achievementName ?: missingField(reader, "achievementName"),
        message = message
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: UnlockAchievementsMutation.OnNGPAchievement_UnknownAchievementError) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
      writer.name("message")
      // A null message is written as a JSON null rather than left out, so the name is always
      // present in the output.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  object OnNGPAchievement_ArchivedAchievementErrorAdapter :
      Adapter<UnlockAchievementsMutation.OnNGPAchievement_ArchivedAchievementError> {
    /**
     * Holds the same two names as the unknown-achievement error and is read the same way; only the
     * result type differs.
     */
    val RESPONSE_NAMES: List<String> = listOf("achievementName", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UnlockAchievementsMutation.OnNGPAchievement_ArchivedAchievementError {
      var achievementName: String? = null
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UnlockAchievementsMutation.OnNGPAchievement_ArchivedAchievementError(
        achievementName = achievementName ?: missingField(reader, "achievementName"),
        message = message
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: UnlockAchievementsMutation.OnNGPAchievement_ArchivedAchievementError) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
