/*
 * Reads and writes three fragment shapes as Apollo JSON, each through a nested Adapter whose
 * RESPONSE_NAMES positions match the branches of its read loop. Each reader pulls names until
 * selectName gives an index it does not handle, then builds the result, and each writer emits
 * fields in a fixed order. None of them opens or closes the JSON object, so the caller must place
 * the reader or writer inside it first.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ValueAdapters {
  /**
   * fromJson and toJson only forward to read and write, which take the same arguments and can also
   * be called on their own.
   */
  object StringValueAdapter : Adapter<LocValue> {
    val RESPONSE_NAMES = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LocValue {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: LocValue) {
      write(writer, customScalarAdapters, value)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LocValue {
      var value: String? = null

      // The loop stops on any index other than 0; if "value" never appears, LocValue holds
      // null.
      while (true) {
        // Index 0 maps to "value" because it is the first entry of RESPONSE_NAMES; if the key
        // repeats, the last one read wins, so {"value":"a","value":"b"} yields "b".
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LocValue(value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
              value: LocValue) {
      // The key is always written, with null emitted when the field is null, so the output never
      // leaves it out.
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * The locFormattedValue fragment: its only field, value, may be null.
   */
  object LocFormattedValueAdapter : Adapter<LocFormattedValue> {
    val RESPONSE_NAMES = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocFormattedValue {
      var value: String? = null
      // This is the same loop as StringValueAdapter.read, written as a while condition: it runs
      // while selectName returns 0 and stops on any other index.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      }
      return LocFormattedValue(value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocFormattedValue) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * The localizedStringFields fragment: a required __typename and a nullable value.
   */
  object LocalizedStringFieldsAdapter : Adapter<LocalizedStringFields> {
    val RESPONSE_NAMES = listOf("__typename", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedStringFields {
      var __typename: String? = null
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If __typename never appears, missingField throws instead of building the object, while a
      // missing value simply stays null.
      return LocalizedStringFields(__typename ?: missingField(reader, "__typename"), value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedStringFields) {
      // __typename is written before value, in the same order as RESPONSE_NAMES.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
