/*
 * Writes a BridgeMessageDirection input object with up to two keys: "base" as a nested object
 * through TraceEventFormatTypeX, and "canHandleInfiniteScroll" as a nullable boolean. Reading the
 * type always throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.BridgeMessageDirection

object LoggerState: Adapter<BridgeMessageDirection> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BridgeMessageDirection = throw IllegalStateException("Input type used in output position")

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BridgeMessageDirection) {
		// Each field is tested separately, so either, both or neither key may appear; an Absent
		// field writes no key.
		if(value.base is Optional.Present) {
			writer.name("base")
			TraceEventFormatTypeX.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
		}
		if(value.canHandleInfiniteScroll is Optional.Present) {
			writer.name("canHandleInfiniteScroll")
			// Present(null) writes JSON null, and Present(true) writes true.
			NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.canHandleInfiniteScroll)
		}
	}
}
