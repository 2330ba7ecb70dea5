/*
 * Writes an onEndSession input value with two optional nested objects: "base" from
 * EntityKindsInputAdapter and "capabilitiesByButton" from EngagementTypeAdapter. Each is nullable
 * and is omitted when Absent, and reading the type throws.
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
import com.netflix.nfgsdk.internal.graphql.data.type.onEndSession
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.EngagementTypeAdapter

object PlayGameBillboardAdapter: Adapter<onEndSession> {
	/**
	 * Reading always throws IllegalStateException; onEndSession is only ever written as
	 * input.
	 */
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): onEndSession = throw IllegalStateException("Input type used in output position")

	/**
	 * Keys come out in a fixed order, base first; the wrapping adapter supplies the enclosing
	 * braces.
	 */
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: onEndSession) {
		if(value.base is Optional.Present) {
			writer.name("base")
			EntityKindsInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
		}
		// This field is checked independently of base, so capabilitiesByButton can be sent alone,
		// e.g. {"capabilitiesByButton": null} when set to Present(null).
		if(value.capabilitiesByButton is Optional.Present) {
			writer.name("capabilitiesByButton")
			EngagementTypeAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.capabilitiesByButton)
		}
	}
}
