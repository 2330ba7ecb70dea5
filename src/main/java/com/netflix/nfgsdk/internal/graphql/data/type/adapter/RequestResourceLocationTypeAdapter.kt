/*
 * Converts the ImageFormat enum to and from its JSON string. fromJson reads a string and looks it
 * up with ImageFormat.fromRawValue, and toJson writes rawValue, so values round-trip through
 * rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ImageFormat

public object RequestResourceLocationTypeAdapter : Adapter<ImageFormat> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ImageFormat {
        // A JSON null trips the !! with a NullPointerException.
        val rawValue = reader.nextString()!!
        return ImageFormat.fromRawValue(rawValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            `value`: ImageFormat) {
        writer.value(value.rawValue)
    }
}
