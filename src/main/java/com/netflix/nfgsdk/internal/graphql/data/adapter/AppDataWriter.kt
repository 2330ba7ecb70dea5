/*
 * Writes the "appData" variable of a SyntheticAllocationMutation into an Apollo JsonWriter,
 * serializing its value through the object adapter of LocalNotificationScheduled.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SyntheticAllocationMutation
import com.netflix.nfgsdk.internal.graphql.data.type.c.LocalNotificationScheduled

object AppDataWriter {
    fun write(writer: JsonWriter, insertInput: SyntheticAllocationMutation, customScalarAdapters: CustomScalarAdapters) {
        // The name is written first, because JsonWriter pairs it with the value written next.
        writer.name("appData")
        LocalNotificationScheduled.obj().toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = insertInput.appData)
    }
}
