package com.netflix.nfgsdk.internal.graphql.data.type.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.LogEntries

object LoggerInitialized: Adapter<LogEntries> {
	/**
	 * A JSON null makes nextString()!! throw NullPointerException before LogEntries.handle is
	 * reached.
	 */
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = LogEntries.handle(reader.nextString()!!)

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LogEntries) {
		// Writes the raw value string, matching what fromJson reads.
		writer.value(value.value)
	}
}
