/*
 * Converts the JSON result of ResetPreferredLanguageMutation into its Kotlin model and back. The
 * mutation field carries a __typename. NgpPlayer_resetPreferredLanguage reads that first and then,
 * depending on its value, reads the same object again through the success adapter or the error
 * adapter, storing whichever matches. Data wraps that adapter with obj(true) so the object is
 * buffered and can be rewound. On output, write puts __typename and the non-null fragment's fields
 * into one flat object.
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
import com.netflix.nfgsdk.internal.graphql.data.ResetPreferredLanguageMutation

public object ResetPreferredLanguageMutation_ResponseAdapter {
  public object Data : Adapter<ResetPreferredLanguageMutation.Data> {
    /**
     * The order fixes the index selectName returns; index 0 is the mutation field.
     */
    public val fieldNames: List<String> = listOf(
      "ngpPlayer_resetPreferredLanguage",
    )

    public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        ResetPreferredLanguageMutation.Data {
      var ngpPlayer_resetPreferredLanguage:
          ResetPreferredLanguageMutation.NgpPlayer_resetPreferredLanguage? = null

      while(true) {
        when(reader.selectName(fieldNames)) {
          // obj(true) buffers the nested object, which lets
          // NgpPlayer_resetPreferredLanguage.fromJson call reader.rewind() and scan it again for
          // each fragment. nullable() maps a JSON null to a null field in Data.
          0 -> ngpPlayer_resetPreferredLanguage =
              NgpPlayer_resetPreferredLanguage.obj(true).nullable().fromJson(reader, adapters)

          else -> break
        }
      }

      return ResetPreferredLanguageMutation.Data(
        ngpPlayer_resetPreferredLanguage = ngpPlayer_resetPreferredLanguage,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: ResetPreferredLanguageMutation.Data,
    ) {
      write(writer, adapters, value)
    }

    public fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: ResetPreferredLanguageMutation.Data,
    ) {
      writer.name("ngpPlayer_resetPreferredLanguage")
      // This uses the same wrapper as fromJson, so input and output agree on the object shape; a
      // null value is written as JSON null.
      NgpPlayer_resetPreferredLanguage.obj(true).nullable().toJson(writer, adapters,
          value.ngpPlayer_resetPreferredLanguage)
    }
  }

  public object NgpPlayer_resetPreferredLanguage :
      Adapter<ResetPreferredLanguageMutation.NgpPlayer_resetPreferredLanguage> {
    /**
     * Only __typename is read in the first pass; the fragment fields are listed in the fragment
     * adapters' own fieldNames.
     */
    public val fieldNames: List<String> = listOf(
      "__typename",
    )

    public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        ResetPreferredLanguageMutation.NgpPlayer_resetPreferredLanguage {
      var __typename: String? = null

      // Both fragment holders start null and are set only when their type condition matches. The
      // two conditions name different types, so for any __typename at most one of them is filled.
      var onNGPPlayer_ResetPreferredLanguageSuccess:
          ResetPreferredLanguageMutation.OnNGPPlayer_ResetPreferredLanguageSuccess? = null

      var onNGPPlayer_ResetPreferredLanguageError:
          ResetPreferredLanguageMutation.OnNGPPlayer_ResetPreferredLanguageError? = null

      while(true) {
        when(reader.selectName(fieldNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      // __typename decides which fragment to read, so without it the object cannot be decoded and
      // parsing stops with IllegalStateException.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each matching inline fragment is read again from the start of the same object.
      val condition =
          possibleTypes("NGPPlayer_ResetPreferredLanguageSuccess").evaluate(
          adapters.falseVariables, __typename, adapters.deferredFragmentIdentifiers, null)
      // For __typename "NGPPlayer_ResetPreferredLanguageSuccess" this is true and condition_1 is
      // false, so only the success fragment is parsed. A type name that matches neither leaves
      // both fragments null, and the object is still returned.
      if (condition) {
        reader.rewind()
        onNGPPlayer_ResetPreferredLanguageSuccess =
            OnNGPPlayer_ResetPreferredLanguageSuccess.fromJson(reader, adapters)
      }
      val condition_1 =
          possibleTypes("NGPPlayer_ResetPreferredLanguageError").evaluate(
          adapters.falseVariables, __typename, adapters.deferredFragmentIdentifiers, null)
      if (condition_1) {
        reader.rewind()
        onNGPPlayer_ResetPreferredLanguageError =
            OnNGPPlayer_ResetPreferredLanguageError.fromJson(reader, adapters)
      }

      return ResetPreferredLanguageMutation.NgpPlayer_resetPreferredLanguage(
        __typename = __typename,
        onNGPPlayer_ResetPreferredLanguageSuccess = onNGPPlayer_ResetPreferredLanguageSuccess,
        onNGPPlayer_ResetPreferredLanguageError = onNGPPlayer_ResetPreferredLanguageError,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: ResetPreferredLanguageMutation.NgpPlayer_resetPreferredLanguage,
    ) {
      write(writer, adapters, value)
    }

    public fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: ResetPreferredLanguageMutation.NgpPlayer_resetPreferredLanguage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      // Calling write rather than toJson puts the fragment's fields directly into the current
      // object after __typename, matching the flat shape that fromJson reads.
      if (value.onNGPPlayer_ResetPreferredLanguageSuccess != null) {
        OnNGPPlayer_ResetPreferredLanguageSuccess.write(writer, adapters,
            value.onNGPPlayer_ResetPreferredLanguageSuccess)
      }
      if (value.onNGPPlayer_ResetPreferredLanguageError != null) {
        OnNGPPlayer_ResetPreferredLanguageError.write(writer, adapters,
            value.onNGPPlayer_ResetPreferredLanguageError)
      }
    }
  }

  /**
   * Decodes the error fragment from the rewound object; only description is taken from it.
   */
  public object OnNGPPlayer_ResetPreferredLanguageError :
      Adapter<ResetPreferredLanguageMutation.OnNGPPlayer_ResetPreferredLanguageError> {
    public val fieldNames: List<String> = listOf(
      "description",
    )

    public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        ResetPreferredLanguageMutation.OnNGPPlayer_ResetPreferredLanguageError {
      var description: String? = null

      while(true) {
        when(reader.selectName(fieldNames)) {
          // description is nullable, so an absent or null value leaves it null without calling
          // missingField.
          0 -> description = NullableStringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      return ResetPreferredLanguageMutation.OnNGPPlayer_ResetPreferredLanguageError(
        description = description,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: ResetPreferredLanguageMutation.OnNGPPlayer_ResetPreferredLanguageError,
    ) {
      write(writer, adapters, value)
    }

    public fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: ResetPreferredLanguageMutation.OnNGPPlayer_ResetPreferredLanguageError,
    ) {
      // A null description is written as a JSON null rather than left out.
      writer.name("description")
      NullableStringAdapter.toJson(writer, adapters, value.description)
    }
  }

  public object OnNGPPlayer_ResetPreferredLanguageSuccess :
      Adapter<ResetPreferredLanguageMutation.OnNGPPlayer_ResetPreferredLanguageSuccess> {
    public val fieldNames: List<String> = listOf(
      "preferredLanguageForGame",
    )

    public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        ResetPreferredLanguageMutation.OnNGPPlayer_ResetPreferredLanguageSuccess {
      var preferredLanguageForGame: String? = null

      while(true) {
        when(reader.selectName(fieldNames)) {
          // Unlike description, this field is required; if it is absent, missingField throws when
          // the success fragment is built.
          0 -> preferredLanguageForGame = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      return ResetPreferredLanguageMutation.OnNGPPlayer_ResetPreferredLanguageSuccess(
        preferredLanguageForGame = preferredLanguageForGame
            ?: missingField(reader, "preferredLanguageForGame"),
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: ResetPreferredLanguageMutation.OnNGPPlayer_ResetPreferredLanguageSuccess,
    ) {
      write(writer, adapters, value)
    }

    public fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: ResetPreferredLanguageMutation.OnNGPPlayer_ResetPreferredLanguageSuccess,
    ) {
      // Always written, because preferredLanguageForGame is non-null in the model.
      writer.name("preferredLanguageForGame")
      StringAdapter.toJson(writer, adapters, value.preferredLanguageForGame)
    }
  }
}
