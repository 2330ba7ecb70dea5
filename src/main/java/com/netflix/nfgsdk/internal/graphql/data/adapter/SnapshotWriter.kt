/*
 * Writes the four save-slot mutation variables as name/value pairs into an object the caller has
 * begun; slotName and base64Data go through StringAdapter and must be non-null, while snapShotId
 * and crc may be null and are then written as JSON null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation

object SnapshotWriter {
    @JvmStatic
    fun write(writer: JsonWriter, snapshot: NgpProgressSaveSlotMutation, adapters: CustomScalarAdapters) {
        writer.name("slotName")
        StringAdapter.toJson(writer, adapters, snapshot.slotName)
        writer.name("snapShotId")
        NullableStringAdapter.toJson(writer, adapters, snapshot.snapShotId)
        writer.name("base64Data")
        StringAdapter.toJson(writer, adapters, snapshot.base64Data)
        writer.name("crc")
        NullableStringAdapter.toJson(writer, adapters, snapshot.crc)
    }
}
