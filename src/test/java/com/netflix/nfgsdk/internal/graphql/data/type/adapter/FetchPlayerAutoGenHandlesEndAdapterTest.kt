package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.jsonReader
import com.netflix.nfgsdk.internal.graphql.data.type.FetchPlayerAutoGenHandlesEnd
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The profile-switch failure reason (NGPProfileSwitchFailureReason) is read through this adapter: a
 * reason this client does not know must read as UNKNOWN__, not fail the whole response.
 */
@RunWith(RobolectricTestRunner::class)
class FetchPlayerAutoGenHandlesEndAdapterTest {
    private fun read(json: String) =
        FetchPlayerAutoGenHandlesEndAdapter.fromJson(Buffer().writeUtf8(json).jsonReader(), CustomScalarAdapters.Empty)

    @Test
    fun unknownReasonReadsAsUnknown() {
        assertEquals(FetchPlayerAutoGenHandlesEnd.PROFILE_DELETED, read("\"PROFILE_DELETED\""))
        assertEquals(FetchPlayerAutoGenHandlesEnd.UNKNOWN__, read("\"A_REASON_ADDED_LATER\""))
    }
}
