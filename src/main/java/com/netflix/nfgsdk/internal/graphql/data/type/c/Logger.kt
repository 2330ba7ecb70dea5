/*
 * Converts FetchPlayerAutoGenHandlesError to and from its raw JSON string form.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.FetchPlayerAutoGenHandlesError

object Logger: Adapter<FetchPlayerAutoGenHandlesError> {
	/**
	 * The !! makes a JSON null throw NullPointerException; the string is then matched by
	 * fromRawValue.
	 */
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = FetchPlayerAutoGenHandlesError.fromRawValue(reader.nextString()!!)

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchPlayerAutoGenHandlesError) {
		// Writes the raw string, the same form that fromJson reads.
		writer.value(value.rawValue)
	}
}
