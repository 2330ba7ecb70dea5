/*
 * Writes the StatDbRecord input object as a sequence of optional JSON fields. Each field is sent
 * only when its Optional is Present, and each is delegated to its own nested adapter. Keys are
 * emitted in a fixed order, from pinotCarousel to ab74220_pinotHawkinsFlexLayout. toJson never
 * opens or closes the object itself, so it must run inside an enclosing object, and fromJson
 * always throws because the type is write-only.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.StatDbRecord
import com.netflix.nfgsdk.internal.graphql.data.type.c.LoggerState
import com.netflix.nfgsdk.internal.graphql.data.type.c.RemovedContext
import com.netflix.nfgsdk.internal.graphql.data.type.c.JsonSerializer

public object StatDbRecordAdapter : Adapter<StatDbRecord> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            StatDbRecord = error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            `value`: StatDbRecord) {
        // Every block follows one pattern: test for Optional.Present, write the key, then write
        // the value. As a result, a record with every field Absent produces no keys at all.
        if (value.pinotCarousel is Optional.Present) {
            writer.name("pinotCarousel")
            // LoggerState serves as the nested adapter for pinotCarousel. obj() adds the braces,
            // nullable() permits an explicit null, and present() unwraps the Optional.
            LoggerState.obj().nullable().present().toJson(writer,
                    customScalarAdapters, value.pinotCarousel)
        }
        if (value.pinotGallery is Optional.Present) {
            writer.name("pinotGallery")
            PinotCapabilitiesGallerySectionInputAdapter.obj().nullable().present().toJson(writer,
                    customScalarAdapters, value.pinotGallery)
        }
        if (value.pinotList is Optional.Present) {
            writer.name("pinotList")
            PinotCapabilitiesListSectionInputAdapter.obj().nullable().present().toJson(writer,
                    customScalarAdapters, value.pinotList)
        }
        if (value.pinotSingleItem is Optional.Present) {
            writer.name("pinotSingleItem")
            PinotCapabilitiesSingleItemSectionInputAdapter.obj().nullable().present().toJson(writer,
                    customScalarAdapters, value.pinotSingleItem)
        }
        if (value.pinotZeroItems is Optional.Present) {
            writer.name("pinotZeroItems")
            // The value of pinotZeroItems is written through RemovedContext, using the same
            // obj/nullable/present chain as its neighbours.
            RemovedContext.obj().nullable().present().toJson(writer,
                    customScalarAdapters, value.pinotZeroItems)
        }
        if (value.pinotNestedCarousel is Optional.Present) {
            writer.name("pinotNestedCarousel")
            JsonSerializer.obj().nullable().present().toJson(writer,
                    customScalarAdapters, value.pinotNestedCarousel)
        }
        // The key string is sent verbatim, so renaming the Kotlin property does not change what is
        // written; only this literal does.
        if (value.ab71816_pinotContainer is Optional.Present) {
            writer.name("ab71816_pinotContainer")
            PinotContainerInputAdapter.obj().nullable().present().toJson(writer,
                    customScalarAdapters, value.ab71816_pinotContainer)
        }
        if (value.ab74220_pinotHawkinsFlexLayout is Optional.Present) {
            writer.name("ab74220_pinotHawkinsFlexLayout")
            // This is the last field written. Because the blocks run top to bottom, a block added
            // below it will appear after it in the output.
            PinotCapabilitiesHawkinsFlexLayoutSectionInputAdapter.obj().nullable().present().toJson(writer,
                    customScalarAdapters, value.ab74220_pinotHawkinsFlexLayout)
        }
    }
}
