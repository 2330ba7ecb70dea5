/*
 * Writes a SyntheticAllocationPayload input object field by field. The fields appVersion,
 * appVersionState, osVersion and sdkVersion are each emitted only when set, and always in that
 * fixed order. The three version strings go through the nullable string adapter, and
 * appVersionState goes through readCoreStats.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.SyntheticAllocationPayload

object LocalNotificationScheduled: Adapter<SyntheticAllocationPayload> {
	/**
	 * Reading always throws IllegalStateException; SyntheticAllocationPayload is only ever written as
	 * input.
	 */
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SyntheticAllocationPayload = throw IllegalStateException("Input type used in output position")

	/**
	 * Only name/value pairs are written here; the surrounding braces come from whatever wraps this
	 * adapter, such as obj().
	 */
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SyntheticAllocationPayload) {
		// Absent leaves the key out entirely; Present(null) writes "appVersion": null.
		if(value.appVersion is Optional.Present) {
			writer.name("appVersion")
			NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.appVersion)
		}
		if(value.appVersionState is Optional.Present) {
			writer.name("appVersionState")
			// readCoreStats is made nullable at this call, while the string fields use an adapter
			// that already accepts null.
			readCoreStats.nullable().present().toJson(writer, customScalarAdapters, value.appVersionState)
		}
		if(value.osVersion is Optional.Present) {
			writer.name("osVersion")
			NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.osVersion)
		}
		if(value.sdkVersion is Optional.Present) {
			writer.name("sdkVersion")
			NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.sdkVersion)
		}
	}
}
