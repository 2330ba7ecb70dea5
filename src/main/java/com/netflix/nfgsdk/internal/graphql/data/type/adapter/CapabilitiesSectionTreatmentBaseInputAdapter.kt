/*
 * Writes a CapabilitiesSectionTreatmentBaseInput as the fields of a JSON object, emitting only the
 * fields whose Optional is Present. The nested capabilities object goes through
 * NetflixAppPlatformNetflixAppPlatformImpl wrapped by obj(), and the entity cap goes through
 * NullableIntAdapter. ClLoggerAdapter uses this adapter for its own base field, wrapping it in
 * obj(), so this code writes field names and values but never opens or closes the enclosing
 * object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.CapabilitiesSectionTreatmentBaseInput
import com.netflix.nfgsdk.internal.graphql.data.type.c.NetflixAppPlatformNetflixAppPlatformImpl

/**
 * Writes PinotCapabilitiesSectionTreatmentBaseInput, the base of every section treatment input.
 */
object CapabilitiesSectionTreatmentBaseInputAdapter : Adapter<CapabilitiesSectionTreatmentBaseInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CapabilitiesSectionTreatmentBaseInput {
    // This input is only ever written, so decoding throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CapabilitiesSectionTreatmentBaseInput) {
    // An Absent field leaves its key out and Present(null) sends null. For example,
    // maxTotalEntities = Present(null) writes "maxTotalEntities": null, while Present(5) writes
    // "maxTotalEntities": 5.
    if (value.capabilitiesByEntityTreatment is Optional.Present) {
      writer.name("capabilitiesByEntityTreatment")
      NetflixAppPlatformNetflixAppPlatformImpl.obj().nullable().present().toJson(writer, customScalarAdapters, value.capabilitiesByEntityTreatment)
    }
    if (value.maxTotalEntities is Optional.Present) {
      writer.name("maxTotalEntities")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.maxTotalEntities)
    }
  }
}
