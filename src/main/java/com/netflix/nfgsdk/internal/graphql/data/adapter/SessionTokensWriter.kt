/*
 * Writes ngpToken, gamerAccessToken and gameplaySessionId from a SystemMetricsCollector into a
 * JSON object that the caller has already opened and must close, each as a string or as JSON null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsCollector
import java.io.IOException

object SessionTokensWriter {
    @JvmStatic
    @Throws(IOException::class)
    fun write(writer: JsonWriter, value: SystemMetricsCollector, customScalarAdapters: CustomScalarAdapters) {
        // Any IOException from the writer reaches the caller and may leave the object partly
        // written.
        writer.name("ngpToken")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.ngpToken)
        writer.name("gamerAccessToken")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.gamerAccessToken)
        writer.name("gameplaySessionId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.gameplaySessionId)
    }
}
