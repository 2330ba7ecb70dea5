/*
 * Writes a LeaderboardMoreEntriesForwardQuery's three fields as name/value pairs into a JSON
 * object that the caller has already opened and must close.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery
import java.io.IOException

object LeaderboardPageWriter {
    @JvmStatic
    @Throws(IOException::class)
    fun write(writer: JsonWriter, value: LeaderboardMoreEntriesForwardQuery, customScalarAdapters: CustomScalarAdapters) {
        // leaderboardName goes through the non-null string adapter, while first and after may be
        // written as JSON null. Each name needs exactly one value after it.
        writer.name("leaderboardName")
        StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
        writer.name("first")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.first)
        writer.name("after")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.after)
    }
}
