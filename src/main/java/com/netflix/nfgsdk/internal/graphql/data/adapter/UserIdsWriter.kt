/*
 * Writes the "userIds" variable of a NgpPublicUsersQuery into an Apollo JsonWriter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery

object UserIdsWriter {
  fun write(writer: JsonWriter, insertInput: NgpPublicUsersQuery, customScalarAdapters: CustomScalarAdapters) {
    writer.name("userIds")
    // StringAdapter.list() writes a JSON array of non-null strings, and an empty list becomes an
    // empty array.
    StringAdapter.list().toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = insertInput.userIds)
  }
}
