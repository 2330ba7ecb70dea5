/*
 * Serializes a UiEvent input value to JSON for a GraphQL request, writing at most one key, "base",
 * as a nested object through TraceEventFormatTypeX; reading the type back from a response throws.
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
import com.netflix.nfgsdk.internal.graphql.data.type.UiEvent

object JsonSerializer: Adapter<UiEvent> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiEvent = throw IllegalStateException("Input type used in output position")

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UiEvent) {
		// An Absent base writes nothing, so the key is left out of the request rather than sent as
		// null; Present(null) writes an explicit null because of nullable().
		if(value.base is Optional.Present) {
			writer.name("base")
			TraceEventFormatTypeX.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
		}
	}
}
