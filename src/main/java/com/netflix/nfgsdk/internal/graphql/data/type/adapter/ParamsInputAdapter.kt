/*
 * Input-object adapter for one key/value pair. toJson sends the key field and then the value field
 * through NullableStringAdapter wrapped by present(), and fromJson rejects every read.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.NGPInGameConfigCustomContextKeyValuePair

/** Writes one custom-context pair of NgpInGameConfig's params: key and value, each only when present. */
object ParamsInputAdapter : Adapter<NGPInGameConfigCustomContextKeyValuePair> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPInGameConfigCustomContextKeyValuePair {
        // error() throws IllegalStateException, since input types never appear in response data.
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NGPInGameConfigCustomContextKeyValuePair) {
        // An Absent key omits the field. Present(null) writes "key": null, because
        // NullableStringAdapter accepts null.
        if (value.key is Optional.Present) {
            writer.name("key")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.key)
        }
        // Example: key = Present("lang") with value = Absent writes only "key":"lang" and no value
        // field.
        if (value.value is Optional.Present) {
            writer.name("value")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.value)
        }
    }
}
