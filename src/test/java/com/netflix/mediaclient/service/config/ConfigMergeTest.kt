/*
 * Parses two SDK config payloads with the generated Apollo query's own response parser and checks,
 * field by field, what merge keeps when the fetched config is laid over the stored one.
 */
package com.netflix.mediaclient.service.config

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.jsonReader
import com.apollographql.apollo.api.parseResponse
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.type.ShowShareModalStart
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The SDK config as the server sends it is merged over the stored one: a value the server sends,
 * false included, wins; a null or missing one keeps the stored value.
 */
@RunWith(RobolectricTestRunner::class)
class ConfigMergeTest {
    /**
     * Wraps a bare config object in the GraphQL response envelope so the query's adapter can parse
     * it; dataOrThrow throws if the payload yields no data.
     */
    private fun parse(config: String) = NgpSdkConfigQuery(ShowShareModalStart(Optional.Absent))
        .parseResponse(Buffer().writeUtf8("""{"data":{"ngpSdkConfig":$config}}""").jsonReader())
        .dataOrThrow().ngpSdkConfig

    @Test
    fun fetchedValuesWinAndNullsKeepTheStoredOnes() {
        val stored = parse(
            """{"androidSdkConfig":{"isSsoDisabled":true,"isSharedLogoutDisabled":true},
               "appQoeConfig":{"navigationLevelTrackingSamplePercentage":100,"cpuTrackingSamplePercentage":0,
               "batteryTrackingSamplePercentage":0,"memoryTrackingSamplePercentage":0,
               "fpsPerfTrackingSamplePercentage":0,"networkPerfTrackingSamplePercentage":0},
               "isRemoteDebugLoggerEnabled":true}"""
        )
        val fetched = parse(
            """{"androidSdkConfig":{"isSsoDisabled":false,"isSharedLogoutDisabled":null},
               "appQoeConfig":null,"isRemoteDebugLoggerEnabled":false}"""
        )

        // The fetched config is the first argument, and it wins wherever it carries a value.
        val merged = merge(fetched, stored)

        // Worked case: stored isSsoDisabled true and fetched false give false, so an explicit
        // false is not read as missing. isSharedLogoutDisabled is null in fetched, so it stays
        // true.
        assertEquals(false, merged.androidSdkConfig?.isSsoDisabled)
        assertTrue(merged.androidSdkConfig?.isSharedLogoutDisabled == true)
        // appQoeConfig is null as a whole in fetched, so the stored sample percentage of 100
        // survives.
        assertEquals(100, merged.appQoeConfig?.navigationLevelTrackingSamplePercentage)
        assertFalse(merged.isRemoteDebugLoggerEnabled!!)
    }
}
