/*
 * Parses and writes the result of MarkAchievementsAsReadMutation, a list whose elements can each
 * be one of three result types. DataAdapter reads the required ngpAchievement_unlockedMarkAsRead
 * array and buffers each element. NgpAchievement_unlockedMarkAsReadAdapter reads an element's
 * __typename, then, for each type test that passes, rewinds and lets the matching success or error
 * adapter read the same object again. At most one on* field is set for a given typename, and
 * toJson writes only the set ones back after __typename.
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
import com.netflix.nfgsdk.internal.graphql.data.MarkAchievementsAsReadMutation

/**
 * Response adapters of MarkAchievementsAsReadMutation. Each result is read by __typename; the on*
 * field of the matching type is read from the same, buffered object again.
 */
object MarkAchievementsAsReadAdapter {
  object DataAdapter : Adapter<MarkAchievementsAsReadMutation.Data> {
    /**
     * selectName reports index 0 for this name, and any other key is skipped.
     */
    val RESPONSE_NAMES: List<String> = listOf("ngpAchievement_unlockedMarkAsRead")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MarkAchievementsAsReadMutation.Data {
      var ngpAchievement_unlockedMarkAsRead: List<MarkAchievementsAsReadMutation.NgpAchievement_unlockedMarkAsRead>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true).list() reads a JSON array and buffers each element separately, which the
          // element adapter needs for its rewinds.
          0 -> ngpAchievement_unlockedMarkAsRead =
              NgpAchievement_unlockedMarkAsReadAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing key leaves the variable null, so missingField throws; an empty array passes and
      // gives an empty list.
      return MarkAchievementsAsReadMutation.Data(
        ngpAchievement_unlockedMarkAsRead = ngpAchievement_unlockedMarkAsRead
            ?: missingField(reader, "ngpAchievement_unlockedMarkAsRead")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: MarkAchievementsAsReadMutation.Data) {
      writer.name("ngpAchievement_unlockedMarkAsRead")
      // Each element is written as its own JSON object inside the array.
      NgpAchievement_unlockedMarkAsReadAdapter.obj(true).list().toJson(writer, customScalarAdapters,
          value.ngpAchievement_unlockedMarkAsRead)
    }
  }

  object NgpAchievement_unlockedMarkAsReadAdapter : Adapter<MarkAchievementsAsReadMutation.NgpAchievement_unlockedMarkAsRead> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MarkAchievementsAsReadMutation.NgpAchievement_unlockedMarkAsRead {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // None of the type tests below can run without __typename, so check throws
      // IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // Each test is independent and checks a different type name, so at most one of the three on*
      // fields is filled for one element. A typename outside the three leaves all of them null,
      // and the element is still returned.
      var onNGPAchievement_MarkAsReadSuccess: MarkAchievementsAsReadMutation.OnNGPAchievement_MarkAsReadSuccess? = null
      if (possibleTypes("NGPAchievement_MarkAsReadSuccess").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The loop above read to the end of the object, so the reader must go back to the first
        // key before the success adapter reads its fields.
        reader.rewind()
        onNGPAchievement_MarkAsReadSuccess = OnNGPAchievement_MarkAsReadSuccessAdapter.fromJson(reader,
            customScalarAdapters)
      }

      var onNGPAchievement_UnknownAchievementError:
          MarkAchievementsAsReadMutation.OnNGPAchievement_UnknownAchievementError? = null
      if (possibleTypes("NGPAchievement_UnknownAchievementError").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Whether or not an earlier branch ran, the reader is at the end of the object here, so
        // this branch must rewind as well.
        reader.rewind()
        onNGPAchievement_UnknownAchievementError =
            OnNGPAchievement_UnknownAchievementErrorAdapter.fromJson(reader, customScalarAdapters)
      }

      var onNGPAchievement_AchievementLockedError:
          MarkAchievementsAsReadMutation.OnNGPAchievement_AchievementLockedError? = null
      if (possibleTypes("NGPAchievement_AchievementLockedError").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNGPAchievement_AchievementLockedError =
            OnNGPAchievement_AchievementLockedErrorAdapter.fromJson(reader, customScalarAdapters)
      }

      // For example,
      // {"__typename":"NGPAchievement_AchievementLockedError","achievementName":"a1","message":null}
      // yields only onNGPAchievement_AchievementLockedError with achievementName a1 and message
      // null, and the other two on* fields stay null.
      return MarkAchievementsAsReadMutation.NgpAchievement_unlockedMarkAsRead(
        __typename = __typename,
        onNGPAchievement_MarkAsReadSuccess = onNGPAchievement_MarkAsReadSuccess,
        onNGPAchievement_UnknownAchievementError = onNGPAchievement_UnknownAchievementError,
        onNGPAchievement_AchievementLockedError = onNGPAchievement_AchievementLockedError
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: MarkAchievementsAsReadMutation.NgpAchievement_unlockedMarkAsRead) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Only non-null on* fields are written, and their keys go straight into the element's object
      // next to __typename.
      value.onNGPAchievement_MarkAsReadSuccess?.let {
        OnNGPAchievement_MarkAsReadSuccessAdapter.toJson(writer, customScalarAdapters, it)
      }
      value.onNGPAchievement_UnknownAchievementError?.let {
        OnNGPAchievement_UnknownAchievementErrorAdapter.toJson(writer, customScalarAdapters, it)
      }
      value.onNGPAchievement_AchievementLockedError?.let {
        OnNGPAchievement_AchievementLockedErrorAdapter.toJson(writer, customScalarAdapters, it)
      }
    }
  }

  object OnNGPAchievement_MarkAsReadSuccessAdapter :
      Adapter<MarkAchievementsAsReadMutation.OnNGPAchievement_MarkAsReadSuccess> {
    /**
     * All three fields are required: the constructor call below sends each missing one to
     * missingField.
     */
    val RESPONSE_NAMES: List<String> = listOf("achievementName", "idempotentKey", "readAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MarkAchievementsAsReadMutation.OnNGPAchievement_MarkAsReadSuccess {
      var achievementName: String? = null
      var idempotentKey: String? = null
      // readAt goes through AnyAdapter, so it is kept as the plain JSON value that arrives, for
      // instance a string or a number, with no custom scalar conversion.
      var readAt: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> idempotentKey = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> readAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The first absent field in this order throws through missingField, so an object without
      // achievementName fails before idempotentKey is looked at.
      return MarkAchievementsAsReadMutation.OnNGPAchievement_MarkAsReadSuccess(
        achievementName = achievementName ?: missingField(reader, "achievementName"),
        idempotentKey = idempotentKey ?: missingField(reader, "idempotentKey"),
        readAt = readAt ?: missingField(reader, "readAt")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: MarkAchievementsAsReadMutation.OnNGPAchievement_MarkAsReadSuccess) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
      writer.name("idempotentKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
      writer.name("readAt")
      // AnyAdapter writes readAt according to its runtime type, for instance a String as a JSON
      // string.
      AnyAdapter.toJson(writer, customScalarAdapters, value.readAt)
    }
  }

  object OnNGPAchievement_UnknownAchievementErrorAdapter :
      Adapter<MarkAchievementsAsReadMutation.OnNGPAchievement_UnknownAchievementError> {
    /**
     * Only achievementName is required here; message is nullable.
     */
    val RESPONSE_NAMES: List<String> = listOf("achievementName", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MarkAchievementsAsReadMutation.OnNGPAchievement_UnknownAchievementError {
      var achievementName: String? = null
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null, and a missing message key also leaves the
          // variable null, so both cases give message = null.
          1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MarkAchievementsAsReadMutation.OnNGPAchievement_UnknownAchievementError(
        achievementName = achievementName ?: missingField(reader, "achievementName"),
        message = message
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: MarkAchievementsAsReadMutation.OnNGPAchievement_UnknownAchievementError) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
      writer.name("message")
      // A null message is written as an explicit JSON null rather than left out.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  object OnNGPAchievement_AchievementLockedErrorAdapter :
      Adapter<MarkAchievementsAsReadMutation.OnNGPAchievement_AchievementLockedError> {
    /**
     * The same two fields and rules as the unknown-achievement error apply: achievementName is
     * required and message is optional.
     */
    val RESPONSE_NAMES: List<String> = listOf("achievementName", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MarkAchievementsAsReadMutation.OnNGPAchievement_AchievementLockedError {
      var achievementName: String? = null
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If achievementName is absent, missingField throws and the whole mutation result fails to
      // parse.
      return MarkAchievementsAsReadMutation.OnNGPAchievement_AchievementLockedError(
        achievementName = achievementName ?: missingField(reader, "achievementName"),
        message = message
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: MarkAchievementsAsReadMutation.OnNGPAchievement_AchievementLockedError) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
