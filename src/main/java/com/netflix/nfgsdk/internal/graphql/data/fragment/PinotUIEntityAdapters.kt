/*
 * Reads and writes PinotUIEntity as a polymorphic object. A read first scans the object for
 * __typename. Then, for each of four treatment types, it checks that name with
 * possibleTypes/evaluate and, on a match, rewinds the reader and parses the whole object again
 * with that type's adapter. A single JSON object can therefore be read several times, and the
 * reader must support rewind. A write emits __typename and then the fields of each non-null
 * treatment into the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object PinotUIEntityAdapters {

  object PinotUIEntityAdapter : Adapter<PinotUIEntity> {

    /**
     * Only __typename is selected here, and every other field is left for the treatment adapters
     * to read after a rewind.
     */
    val names: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters) = read(reader, adapters)

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: PinotUIEntity) = write(writer, adapters, value)

    fun read(reader: JsonReader, adapters: CustomScalarAdapters): PinotUIEntity {
      var __type: String? = null

      while (true) {
        when (reader.selectName(names)) {
          0 -> __type = StringAdapter.fromJson(reader, adapters)

          else -> break
        }
      }

      // Every type check below depends on __typename, so an object without it fails here instead
      // of yielding an entity with all treatments null.
      if (__type == null) {
        throw IllegalStateException("__typename was not found")
      }

      var pinotAppIconEntityTreatment: PinotAppIconEntityTreatment? = null
      // These variables and the deferred-fragment identifiers are passed to each evaluate call,
      // and the same falseVariables value is reloaded before every check.
      var variables = adapters.falseVariables

      if (possibleTypes("PinotAppIconEntityTreatment").evaluate(variables, __type, adapters.deferredFragmentIdentifiers, null)) {
        // rewind returns the reader to the start of the object so that the treatment adapter sees
        // all fields, including __typename and any fields the scan above passed over.
        reader.rewind()
        pinotAppIconEntityTreatment = SectionDataResponseAdapter.SectionDataAdapter.fromJson(reader, adapters)
      }

      var pinotBoxShotEntityTreatment: PinotBoxShotEntityTreatment? = null
      variables = adapters.falseVariables

      if (possibleTypes("PinotBoxShotEntityTreatment").evaluate(variables, __type, adapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        pinotBoxShotEntityTreatment = UnifiedResponseAdapter.UnifiedAdapter.fromJson(reader, adapters)
      }

      var pinotStandardBoxshotEntityTreatment: PinotStandardBoxshotEntityTreatment? = null
      variables = adapters.falseVariables

      if (possibleTypes("PinotStandardBoxshotEntityTreatment").evaluate(variables, __type, adapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        pinotStandardBoxshotEntityTreatment = PinotStandardBoxshotEntityTreatmentAdapters.PinotStandardBoxshotEntityTreatmentAdapter.fromJson(reader, adapters)
      }

      var pinotPlayGameBillboardEntityTreatment: PinotPlayGameBillboardEntityTreatment? = null
      variables = adapters.falseVariables

      if (possibleTypes("PinotPlayGameBillboardEntityTreatment").evaluate(variables, __type, adapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        pinotPlayGameBillboardEntityTreatment = ButtonGroupFieldsResponseAdapter.ButtonGroupFieldsAdapter.fromJson(reader, adapters)
      }

      // For example, a __typename that matches only "PinotBoxShotEntityTreatment" produces an
      // entity in which only pinotBoxShotEntityTreatment is set and the other three are null.
      return PinotUIEntity(
          __typename = __type,
          pinotAppIconEntityTreatment = pinotAppIconEntityTreatment,
          pinotBoxShotEntityTreatment = pinotBoxShotEntityTreatment,
          pinotStandardBoxshotEntityTreatment = pinotStandardBoxshotEntityTreatment,
          pinotPlayGameBillboardEntityTreatment = pinotPlayGameBillboardEntityTreatment
      )
    }

    /**
     * This writes names and values without beginObject or endObject, so the caller must open and
     * close the enclosing object.
     */
    fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: PinotUIEntity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)

      // Each treatment's fields are written into the same object after __typename, so a later read
      // can find __typename and then rewind for each matching type.
      if (value.pinotAppIconEntityTreatment != null) {
        SectionDataResponseAdapter.SectionDataAdapter.toJson(writer, adapters, value.pinotAppIconEntityTreatment)
      }
      if (value.pinotBoxShotEntityTreatment != null) {
        UnifiedResponseAdapter.UnifiedAdapter.toJson(writer, adapters, value.pinotBoxShotEntityTreatment)
      }
      if (value.pinotStandardBoxshotEntityTreatment != null) {
        PinotStandardBoxshotEntityTreatmentAdapters.PinotStandardBoxshotEntityTreatmentAdapter.toJson(writer, adapters, value.pinotStandardBoxshotEntityTreatment)
      }
      if (value.pinotPlayGameBillboardEntityTreatment != null) {
        ButtonGroupFieldsResponseAdapter.ButtonGroupFieldsAdapter.toJson(writer, adapters, value.pinotPlayGameBillboardEntityTreatment)
      }
    }
  }
}
