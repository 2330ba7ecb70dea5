/*
 * Converts the button-group fragment between Apollo JSON and
 * PinotPlayGameBillboardEntityTreatment, in both directions. ButtonGroupFieldsAdapter reads and
 * writes the top-level fields. It hands the nested loggingData object to LoggingDataAdapter and
 * each element of the buttons list to ButtonAdapter. ButtonAdapter reads __typename, then rewinds
 * the buffered object and passes it to PinotHawkinsButtonAdapters.DataAdapter, so the button's own
 * fields come from that same JSON object. Of the fields read in this file, only a button's
 * __typename must be present; the others may be absent or null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ButtonGroupFieldsResponseAdapter {
  object ButtonGroupFieldsAdapter : Adapter<PinotPlayGameBillboardEntityTreatment> {
    /**
     * The order matters: selectName reports the position of a matched name, and the when branches
     * below map 0, 1 and 2 to displayString, loggingData and buttons.
     */
    val RESPONSE_NAMES: List<String> = listOf("displayString", "loggingData","buttons")

    const val depth: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotPlayGameBillboardEntityTreatment {
      var displayString: String? = null
      var loggingData: PinotPlayGameBillboardEntityTreatment.LoggingData? = null
      var buttons: List<PinotPlayGameBillboardEntityTreatment.Button>? = null
      // Fields may arrive in any order. Any selectName result other than the listed indexes ends
      // the loop, so fields absent from the JSON stay null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> displayString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> loggingData =
              LoggingDataAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // obj(true) buffers each button object so ButtonAdapter can rewind and read it a second
          // time. list() maps the JSON array element by element, and nullable() lets the whole
          // list be null.
          2 -> buttons =
              ButtonAdapter.obj(true).list().nullable().fromJson(
                  reader,
              customScalarAdapters)
          else -> break
        }
      }
      return PinotPlayGameBillboardEntityTreatment(
        displayString = displayString,
        loggingData = loggingData,
        buttons = buttons
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotPlayGameBillboardEntityTreatment
    ) {
      // Every name is written even when its value is null, so the output always carries all three
      // keys.
      writer.name("displayString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayString)
      writer.name("loggingData")
      LoggingDataAdapter.obj().nullable().toJson(writer,
          customScalarAdapters, value.loggingData)
      writer.name("buttons")
      ButtonAdapter.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, value.buttons)
    }
  }

  object LoggingDataAdapter : Adapter<PinotPlayGameBillboardEntityTreatment.LoggingData> {
    val RESPONSE_NAMES: List<String> = listOf("impressionToken")

    const val depth: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotPlayGameBillboardEntityTreatment.LoggingData {
      var impressionToken: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> impressionToken = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return PinotPlayGameBillboardEntityTreatment.LoggingData(
        impressionToken = impressionToken
      )
    }

    /**
     * Writes only the name and value; the obj() wrapper in ButtonGroupFieldsAdapter opens and
     * closes the enclosing object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotPlayGameBillboardEntityTreatment.LoggingData
    ) {
      writer.name("impressionToken")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.impressionToken)
    }
  }

  object ButtonAdapter : Adapter<PinotPlayGameBillboardEntityTreatment.Button> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    const val depth: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotPlayGameBillboardEntityTreatment.Button {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      // After the rewind, DataAdapter sees the whole button object, including __typename.
      // Rewinding depends on the list having been read through obj(true).
      val buttonFields = PinotHawkinsButtonAdapters.DataAdapter.fromJson(reader, customScalarAdapters)
      return PinotPlayGameBillboardEntityTreatment.Button(
        __typename = __typename ?: missingField(reader, "__typename"),
          pinotButton = buttonFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotPlayGameBillboardEntityTreatment.Button
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the button's own fields into the same object right after __typename, matching how
      // fromJson reads both from one object.
      PinotHawkinsButtonAdapters.DataAdapter.toJson(writer, customScalarAdapters, value.pinotButton)
    }
  }
}
