/*
 * Writes a PinotCapabilitiesRankedAppIconEntityTreatmentInput input value as one optional "base"
 * key. The nested object comes from EntityKindsInputAdapter, the same delegate used for
 * SessionListener and onEndSession.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesRankedAppIconEntityTreatmentInput

object RankedAppIconAdapter: Adapter<PinotCapabilitiesRankedAppIconEntityTreatmentInput> {
	/**
	 * Reading always throws IllegalStateException; PinotCapabilitiesRankedAppIconEntityTreatmentInput is only ever written as input.
	 */
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesRankedAppIconEntityTreatmentInput = throw IllegalStateException("Input type used in output position")

	/**
	 * Only the key and value are written here; the enclosing braces come from whatever wraps this
	 * adapter.
	 */
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCapabilitiesRankedAppIconEntityTreatmentInput) {
		// An Absent base leaves the key out; Present(null) writes an explicit null.
		if(value.base is Optional.Present) {
			writer.name("base")
			EntityKindsInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
		}
	}
}
