/*
 * Writes the single "url" variable of a NgpLinkSharingGetLinkContextQuery into an Apollo
 * JsonWriter, as a name followed by a non-null string value.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpLinkSharingGetLinkContextQuery

object UrlWriter {
    fun write(writer: JsonWriter, insertInput: NgpLinkSharingGetLinkContextQuery, customScalarAdapters: CustomScalarAdapters) {
        writer.name("url")
        StringAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = insertInput.url)
    }
}
