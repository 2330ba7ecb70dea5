/*
 * Converts consent fields between JSON and ConsentFields. ConsentFieldAdapter reads the key, the
 * required and pre-checked flags and an optional label, and passes the label object to
 * LabelAdapter. LabelAdapter reads __typename, then rewinds and reads the same object a second
 * time as a StringValueAdapter fragment. That rewind only works because the label adapter is
 * wrapped with obj(true), which buffers the object. Reading and writing use the same wrapping, so
 * both directions stay symmetric.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ConsentFieldAdapters {
  object ConsentFieldAdapter : com.apollographql.apollo.api.Adapter<ConsentFields> {
    val names: List<String> = listOf("consentKey", "required", "label", "isPreChecked")

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): ConsentFields {
      var consentKey: kotlin.String? = null
      var required: kotlin.Boolean? = null
      var label: ConsentFields.Label? = null
      var isPreChecked: kotlin.Boolean? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> consentKey = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> required = com.apollographql.apollo.api.BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the label object so LabelAdapter can rewind it; nullable() turns a
          // JSON null label into null.
          2 -> label = LabelAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> isPreChecked = com.apollographql.apollo.api.BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // consentKey, required and isPreChecked must all be present, and they are checked in this
      // order, so the first absent one is the one reported. A missing label is allowed and stays
      // null.
      if (consentKey == null) {
        com.apollographql.apollo.api.missingField(reader, "consentKey")
      }
      if (required == null) {
        com.apollographql.apollo.api.missingField(reader, "required")
      }
      if (isPreChecked == null) {
        com.apollographql.apollo.api.missingField(reader, "isPreChecked")
      }
      return ConsentFields(
        consentKey = consentKey,
        required = required,
        `label` = label,
        isPreChecked = isPreChecked
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: ConsentFields) {
      writer.name("consentKey")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters,
          value.consentKey)
      writer.name("required")
      com.apollographql.apollo.api.BooleanAdapter.toJson(writer, customScalarAdapters,
          value.required)
      writer.name("label")
      // The label is written with the same buffered, nullable wrapper used when reading, so a null
      // label is written as JSON null under its key.
      LabelAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.label)
      writer.name("isPreChecked")
      com.apollographql.apollo.api.BooleanAdapter.toJson(writer, customScalarAdapters,
          value.isPreChecked)
    }
  }

  object LabelAdapter : com.apollographql.apollo.api.Adapter<ConsentFields.Label> {
    val names: List<String> = listOf("__typename")

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): ConsentFields.Label {
      var typename: kotlin.String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object again
      reader.rewind()
      // After the rewind, the fragment adapter starts from the first key of the label object
      // rather than after its last one.
      val labelFragment = ValueAdapters.StringValueAdapter.fromJson(reader, customScalarAdapters)
      // The __typename check runs after the fragment has been read, so a label without __typename
      // still fails, but only after the fragment adapter has consumed the object.
      if (typename == null) {
        com.apollographql.apollo.api.missingField(reader, "__typename")
      }
      return ConsentFields.Label(
        __typename = typename,
        locValue = labelFragment
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: ConsentFields.Label) {
      writer.name("__typename")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters,
          value.__typename)
      // No key is written before the fragment, so its output goes straight after __typename in the
      // same label object, mirroring how fromJson reads both from one object.
      ValueAdapters.StringValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
    }
  }
}
