/*
 * Converts the result of SavePreferredLanguageMutation between JSON and its Kotlin model.
 * SavePreferredLanguage reads the root field and passes its object, buffered through obj(true), to
 * SavePreferredLanguageResult. That adapter reads __typename and, for whichever of the three
 * result types it names, rewinds and lets SavePreferredLanguageSuccess,
 * PreferredLanguageInvalidError or SavePreferredLanguageError read the rest. The success type
 * carries a required preferredLanguageForGame, and both error types carry an optional description.
 * toJson follows the same path, writing __typename and then the fields of each non-null inline
 * type into the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.SavePreferredLanguageMutation

object SavePreferredLanguageAdapters {
  object SavePreferredLanguage : Adapter<SavePreferredLanguageMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("ngpPlayer_savePreferredLanguage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SavePreferredLanguageMutation.Data {
      var ngpPlayerSavePreferredLanguage: SavePreferredLanguageMutation.NgpPlayerSavePreferredLanguage? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The result object is buffered by obj(true) so SavePreferredLanguageResult can rewind
          // it after reading __typename; a JSON null or a missing key leaves the result null
          // without an error.
          0 -> ngpPlayerSavePreferredLanguage =
              SavePreferredLanguageResult.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SavePreferredLanguageMutation.Data(
          ngpPlayer_savePreferredLanguage = ngpPlayerSavePreferredLanguage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SavePreferredLanguageMutation.Data
    ) {
      // The key is written even when the result is null, because the nullable() wrapper then emits
      // an explicit JSON null.
      writer.name("ngpPlayer_savePreferredLanguage")
      SavePreferredLanguageResult.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.ngpPlayer_savePreferredLanguage)
    }
  }

  /**
   * Each type check below names a different type, so a given __typename fills at most one of the
   * three inline fields and leaves the others null.
   */
  object SavePreferredLanguageResult : Adapter<SavePreferredLanguageMutation.NgpPlayerSavePreferredLanguage> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SavePreferredLanguageMutation.NgpPlayerSavePreferredLanguage {
      var __typename: String? = null
      // These stay null unless the matching type check below succeeds.
      var nGPPlayer_SavePreferredLanguageSuccess: SavePreferredLanguageMutation.OnNGPPlayerSavePreferredLanguageSuccess? = null
      var nGPPlayer_PreferredLanguageInvalidError: SavePreferredLanguageMutation.OnNGPPlayerPreferredLanguageInvalidError? = null
      var nGPPlayer_SavePreferredLanguageError: SavePreferredLanguageMutation.OnNGPPlayerSavePreferredLanguageError? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename none of the type conditions can be checked, so the read fails with
      // IllegalStateException instead of returning an empty result.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each matching type condition reads the object again from its start.
      if (possibleTypes("NGPPlayer_SavePreferredLanguageSuccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        nGPPlayer_SavePreferredLanguageSuccess = SavePreferredLanguageSuccess.fromJson(reader, customScalarAdapters)
      }
      // For example, __typename NGPPlayer_PreferredLanguageInvalidError with description "x" fails
      // the success check and passes this one, giving onNGPPlayer_PreferredLanguageInvalidError
      // with description "x"; a type name matching none of the three gives an object with only
      // __typename set.
      if (possibleTypes("NGPPlayer_PreferredLanguageInvalidError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        nGPPlayer_PreferredLanguageInvalidError = PreferredLanguageInvalidError.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("NGPPlayer_SavePreferredLanguageError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        nGPPlayer_SavePreferredLanguageError = SavePreferredLanguageError.fromJson(reader, customScalarAdapters)
      }
      return SavePreferredLanguageMutation.NgpPlayerSavePreferredLanguage(
          __typename = __typename,
          onNGPPlayer_SavePreferredLanguageSuccess = nGPPlayer_SavePreferredLanguageSuccess,
          onNGPPlayer_PreferredLanguageInvalidError = nGPPlayer_PreferredLanguageInvalidError,
          onNGPPlayer_SavePreferredLanguageError = nGPPlayer_SavePreferredLanguageError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SavePreferredLanguageMutation.NgpPlayerSavePreferredLanguage
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Only non-null branches write anything, and their fields follow __typename in the same
      // object with no key of their own.
      if (value.onNGPPlayer_SavePreferredLanguageSuccess != null) {
        SavePreferredLanguageSuccess.toJson(writer, customScalarAdapters,
            value.onNGPPlayer_SavePreferredLanguageSuccess)
      }
      if (value.onNGPPlayer_PreferredLanguageInvalidError != null) {
        PreferredLanguageInvalidError.toJson(writer, customScalarAdapters,
            value.onNGPPlayer_PreferredLanguageInvalidError)
      }
      if (value.onNGPPlayer_SavePreferredLanguageError != null) {
        SavePreferredLanguageError.toJson(writer, customScalarAdapters,
            value.onNGPPlayer_SavePreferredLanguageError)
      }
    }
  }

  /**
   * Reads the invalid-language error branch; description goes through NullableStringAdapter, so an
   * absent or null value leaves it null instead of failing.
   */
  object PreferredLanguageInvalidError : Adapter<SavePreferredLanguageMutation.OnNGPPlayerPreferredLanguageInvalidError> {
    val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SavePreferredLanguageMutation.OnNGPPlayerPreferredLanguageInvalidError {
      var description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SavePreferredLanguageMutation.OnNGPPlayerPreferredLanguageInvalidError(
          description = description
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SavePreferredLanguageMutation.OnNGPPlayerPreferredLanguageInvalidError
    ) {
      // The key is written even when description is null, which produces an explicit JSON null.
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Has the same shape as PreferredLanguageInvalidError but builds the general save-error model
   * class, so the two adapters cannot be merged without merging their models.
   */
  object SavePreferredLanguageError : Adapter<SavePreferredLanguageMutation.OnNGPPlayerSavePreferredLanguageError> {
    val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SavePreferredLanguageMutation.OnNGPPlayerSavePreferredLanguageError {
      var description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SavePreferredLanguageMutation.OnNGPPlayerSavePreferredLanguageError(
          description = description
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SavePreferredLanguageMutation.OnNGPPlayerSavePreferredLanguageError
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Reads the success branch once SavePreferredLanguageResult has rewound to the start of the
   * object.
   */
  object SavePreferredLanguageSuccess : Adapter<SavePreferredLanguageMutation.OnNGPPlayerSavePreferredLanguageSuccess> {
    val RESPONSE_NAMES: List<String> = listOf("preferredLanguageForGame")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SavePreferredLanguageMutation.OnNGPPlayerSavePreferredLanguageSuccess {
      var preferredLanguageForGame: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> preferredLanguageForGame =
              StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // preferredLanguageForGame is required, so if its key was absent the loop ends with it still
      // null and missingField raises an error instead of returning a success with no language.
      return SavePreferredLanguageMutation.OnNGPPlayerSavePreferredLanguageSuccess(
          preferredLanguageForGame = preferredLanguageForGame ?: missingField(reader, "preferredLanguageForGame")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SavePreferredLanguageMutation.OnNGPPlayerSavePreferredLanguageSuccess
    ) {
      // Writes the language through the non-null StringAdapter, mirroring the required read above.
      writer.name("preferredLanguageForGame")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.preferredLanguageForGame)
    }
  }
}
