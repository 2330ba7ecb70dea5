/*
 * Writes a ServerElementEntityData input object with up to seven keys in a fixed order: a nested
 * capabilitiesBySection object, two integer sizes and four boolean capability flags. None of these
 * adapters is wrapped in nullable(), so every Present value must be non-null. Absent keys are left
 * out, and reading the type from a response always throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.ServerElementEntityData
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.StatDbRecordAdapter

object MaturityLevel: Adapter<ServerElementEntityData> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerElementEntityData = throw IllegalStateException("Input type used in output position")

	/**
	 * Name and value are written in pairs, and the writer must receive name() before each value;
	 * the braces around these pairs come from the wrapping adapter.
	 */
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServerElementEntityData) {
		// Unlike the other input adapters in this package, this nested object has no nullable()
		// step, so it cannot send null.
		if(value.capabilitiesBySection is Optional.Present) {
			writer.name("capabilitiesBySection")
			// capabilitiesBySection is written as a nested object through StatDbRecordAdapter.
			StatDbRecordAdapter.obj().present().toJson(writer, customScalarAdapters, value.capabilitiesBySection)
		}
		// IntAdapter writes a plain number, e.g. Present(6) gives "maxTotalSections": 6.
		if(value.maxTotalSections is Optional.Present) {
			writer.name("maxTotalSections")
			IntAdapter.present().toJson(writer, customScalarAdapters, value.maxTotalSections)
		}
		if(value.viewportWidthInBoxshots is Optional.Present) {
			writer.name("viewportWidthInBoxshots")
			IntAdapter.present().toJson(writer, customScalarAdapters, value.viewportWidthInBoxshots)
		}
		// Each boolean flag is independent; e.g. if only canSupportForcedRefresh is set, to false,
		// the output is just "canSupportForcedRefresh": false.
		if(value.canSupportForcedRefresh is Optional.Present) {
			writer.name("canSupportForcedRefresh")
			BooleanAdapter.present().toJson(writer, customScalarAdapters, value.canSupportForcedRefresh)
		}
		if(value.canHandlePlayingCloudGames is Optional.Present) {
			writer.name("canHandlePlayingCloudGames")
			BooleanAdapter.present().toJson(writer, customScalarAdapters, value.canHandlePlayingCloudGames)
		}
		if(value.canHandlePlayingLiveOnChannelEvents is Optional.Present) {
			writer.name("canHandlePlayingLiveOnChannelEvents")
			BooleanAdapter.present().toJson(writer, customScalarAdapters, value.canHandlePlayingLiveOnChannelEvents)
		}
		if(value.canHandleLiveOnChannelEventState is Optional.Present) {
			writer.name("canHandleLiveOnChannelEventState")
			BooleanAdapter.present().toJson(writer, customScalarAdapters, value.canHandleLiveOnChannelEventState)
		}
	}
}
