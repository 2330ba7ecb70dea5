/*
 * Converts a text input configuration between JSON and TextInputConfig. TextFieldAdapter reads six
 * optional keys and hands the nested `label` object to LabelAdapter through obj().nullable(),
 * which handles the nested braces and a JSON null. Writing emits all six keys in a fixed order,
 * with JSON null for unset values. Both adapters are stateless singletons.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "UnusedImport", "RedundantVisibilityModifier",
    "ReplaceArrayOfWithLiteral", "ReplaceUntilWithUntil", "UnusedEquals",
    "unused"
)
object TextFieldAdapters {
  /**
   * Every field is optional and nothing is validated. Absent or null keys stay null, so reading a
   * JSON object always yields a TextInputConfig.
   */
  object TextFieldAdapter : Adapter<TextInputConfig> {
    /**
     * Indexes into this list drive the when in fromJson, where index 0 is `label` and 5 is
     * `value`, so reordering the list means renumbering the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "label",
      "validationPattern",
      "masked",
      "minLength",
      "maxLength",
      "value",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TextInputConfig {
      var label: TextInputConfig.Label? = null
      var validationPattern: String? = null
      var masked: Boolean? = null
      var minLength: Int? = null
      var maxLength: Int? = null
      var value: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps LabelAdapter so that it opens and closes the nested object, and nullable()
          // turns a JSON null into a null label without calling LabelAdapter.
          0 -> label = LabelAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> validationPattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> masked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> minLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> maxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Keys the loop never saw stay null. For example, an input of only {"masked": true} gives
      // masked = true and the other five fields null.
      return TextInputConfig(
        label = label,
        validationPattern = validationPattern,
        masked = masked,
        minLength = minLength,
        maxLength = maxLength,
        value = value
      )
    }

    /**
     * Writes every key even when its value is null, so the output always has all six keys in this
     * order. The enclosing braces are left to the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TextInputConfig) {
      writer.name("label")
      LabelAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.label)

      writer.name("validationPattern")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.validationPattern)

      writer.name("masked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.masked)

      writer.name("minLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLength)

      writer.name("maxLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxLength)

      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Reads the label's single optional `value`. LabelAdapter does not open the object itself, so
   * callers go through obj() as TextFieldAdapter does.
   */
  object LabelAdapter : Adapter<TextInputConfig.Label> {
    val RESPONSE_NAMES: List<String> = listOf(
      "value",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TextInputConfig.Label {
      var value: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TextInputConfig.Label(
        value = value
      )
    }

    /**
     * Writes `value` even when it is null, giving {"value": null} inside the object that obj()
     * opens.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TextInputConfig.Label) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
