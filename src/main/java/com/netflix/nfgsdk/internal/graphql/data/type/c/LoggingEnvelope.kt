/*
 * Writes the ErrorCodesSocial input type as its single optional "base" field, delegating the
 * nested object to CapabilitiesSectionTreatmentBaseInputAdapter; parsing it from a response always
 * throws IllegalStateException.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorCodesSocial
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.CapabilitiesSectionTreatmentBaseInputAdapter

object LoggingEnvelope: Adapter<ErrorCodesSocial> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ErrorCodesSocial = throw IllegalStateException("Input type used in output position")

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ErrorCodesSocial) {
		// When base is Absent nothing is written here, which leaves the enclosing object empty,
		// e.g. {}.
		if(value.base is Optional.Present) {
			writer.name("base")
			// obj() opens and closes the nested braces around the delegate's fields, and
			// nullable() lets Present(null) become JSON null.
			CapabilitiesSectionTreatmentBaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
		}
	}
}
