package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.LocalNotificationScheduled

object LocalNotificationScheduledAdapter: Adapter<LocalNotificationScheduled> {
	/**
	 * A JSON null makes nextString()!! throw NullPointerException before LocalNotificationScheduled.fromRawValue is
	 * reached.
	 */
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = LocalNotificationScheduled.fromRawValue(reader.nextString()!!)

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalNotificationScheduled) {
		// Writes the raw value string, matching what fromJson reads.
		writer.value(value.rawValue)
	}
}
