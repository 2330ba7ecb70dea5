/*
 * Converts the response of the privacy setting update between JSON and
 * UpdatePrivacySettingOperation objects. UpdatePrivacySettingAdapter reads the top-level result
 * field and passes its object, buffered by obj(true), to UpdatePrivacySettingResultAdapter. That
 * adapter reads __typename, then rewinds once for each matching type condition so SuccessAdapter
 * or ErrorAdapter can read the same object's fields. The success branch requires setting, while
 * the error branch accepts a missing or null description. On writing, __typename comes first, and
 * only a non-null branch adds its fields.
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
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingOperation

object UpdatePrivacySettingResponseAdapter {
  object UpdatePrivacySettingAdapter : Adapter<UpdatePrivacySettingOperation.Data> {
    @JvmField
    val names = listOf("ngpPlayerPrivacy_updatePrivacySetting")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdatePrivacySettingOperation.Data {
      var result: UpdatePrivacySettingOperation.UpdatePrivacySetting? = null
      while (true) {
        when (reader.selectName(names)) {
          // obj(true) buffers the result object, and the rewind() calls inside
          // UpdatePrivacySettingResultAdapter depend on that buffering.
          0 -> result = UpdatePrivacySettingResultAdapter.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If the field never appeared, result is still null here and missingField throws.
      return UpdatePrivacySettingOperation.Data(
        ngpPlayerPrivacy_updatePrivacySetting = result ?: missingField(reader, "ngpPlayerPrivacy_updatePrivacySetting")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdatePrivacySettingOperation.Data,
    ) {
      writer.name("ngpPlayerPrivacy_updatePrivacySetting")
      UpdatePrivacySettingResultAdapter.obj(true).toJson(writer, customScalarAdapters,
          value.ngpPlayerPrivacy_updatePrivacySetting)
    }
  }

  /**
   * Holds one nullable slot for each type condition; which slot is filled depends only on the
   * value of __typename.
   */
  object UpdatePrivacySettingResultAdapter : Adapter<UpdatePrivacySettingOperation.UpdatePrivacySetting> {
    @JvmField
    val names = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdatePrivacySettingOperation.UpdatePrivacySetting {
      var onNGPPlayerPrivacy_UpdatePrivacySettingSuccess: UpdatePrivacySettingOperation.OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess? = null
      var onNGPPlayerPrivacy_UpdatePrivacySettingError: UpdatePrivacySettingOperation.OnNGPPlayerPrivacy_UpdatePrivacySettingError? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename fails here with an IllegalStateException rather than through
      // missingField, and its value must be known before the type conditions below can be checked.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // Each matching type condition reads its fields from the start of the object.
      if (possibleTypes("NGPPlayerPrivacy_UpdatePrivacySettingSuccess").evaluate(
              customScalarAdapters.falseVariables, __typename,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNGPPlayerPrivacy_UpdatePrivacySettingSuccess = SuccessAdapter.fromJson(reader,
            customScalarAdapters)
      }
      // The two checks run independently: with __typename
      // NGPPlayerPrivacy_UpdatePrivacySettingError the success read is skipped and only this
      // branch is filled, and a typename that matches neither condition leaves both branches null.
      if (possibleTypes("NGPPlayerPrivacy_UpdatePrivacySettingError").evaluate(
              customScalarAdapters.falseVariables, __typename,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNGPPlayerPrivacy_UpdatePrivacySettingError = ErrorAdapter.fromJson(reader,
            customScalarAdapters)
      }

      // __typename is smart-cast to non-null here by the checkNotNull above.
      return UpdatePrivacySettingOperation.UpdatePrivacySetting(
        __typename = __typename,
        onNGPPlayerPrivacy_UpdatePrivacySettingSuccess = onNGPPlayerPrivacy_UpdatePrivacySettingSuccess,
        onNGPPlayerPrivacy_UpdatePrivacySettingError = onNGPPlayerPrivacy_UpdatePrivacySettingError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdatePrivacySettingOperation.UpdatePrivacySetting,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null branch writes nothing, so the written object holds only __typename plus the fields
      // of whichever branch is present.
      value.onNGPPlayerPrivacy_UpdatePrivacySettingSuccess?.let { SuccessAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPPlayerPrivacy_UpdatePrivacySettingError?.let { ErrorAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object ErrorAdapter : Adapter<UpdatePrivacySettingOperation.OnNGPPlayerPrivacy_UpdatePrivacySettingError> {
    @JvmField
    val names = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdatePrivacySettingOperation.OnNGPPlayerPrivacy_UpdatePrivacySettingError {
      var description: String? = null
      while (true) {
        when (reader.selectName(names)) {
          // NullableStringAdapter accepts a JSON null, and an absent description simply stays null
          // without raising any error.
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdatePrivacySettingOperation.OnNGPPlayerPrivacy_UpdatePrivacySettingError(
        description = description
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdatePrivacySettingOperation.OnNGPPlayerPrivacy_UpdatePrivacySettingError,
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  object SuccessAdapter : Adapter<UpdatePrivacySettingOperation.OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess> {
    @JvmField
    val names = listOf("setting")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdatePrivacySettingOperation.OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess {
      var setting: String? = null
      while (true) {
        when (reader.selectName(names)) {
          // StringAdapter requires a non-null string for setting, and an absent setting is
          // reported through missingField below.
          0 -> setting = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdatePrivacySettingOperation.OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess(
        setting = setting ?: missingField(reader, "setting")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdatePrivacySettingOperation.OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess,
    ) {
      writer.name("setting")
      StringAdapter.toJson(writer, customScalarAdapters, value.setting)
    }
  }
}
