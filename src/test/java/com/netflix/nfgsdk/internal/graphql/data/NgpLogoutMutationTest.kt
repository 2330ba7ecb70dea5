package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.json.jsonReader
import com.apollographql.apollo.api.parseResponse
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The logout outcome is a union read by __typename: the known member fills its fragment, and an
 * outcome type this client does not know leaves both fragments null instead of failing the response,
 * so the logout request can still report it.
 */
@RunWith(RobolectricTestRunner::class)
class NgpLogoutMutationTest {
    private fun parse(outcome: String) =
        NgpLogoutMutation().parseResponse(Buffer().writeUtf8("""{"data":{"ngpLogout":$outcome}}""").jsonReader()).dataOrThrow()

    @Test
    fun outcomeIsPickedByTypename() {
        val success = parse("""{"__typename":"NGPLogoutSuccess","message":"bye"}""").ngpLogout!!
        assertEquals("bye", success.onNGPLogoutSuccess?.message)
        assertNull(success.onNGPLogoutFailure)

        val unknown = parse("""{"__typename":"NGPLogoutDeferred","message":"later"}""").ngpLogout
        assertNotNull(unknown)
        assertEquals("NGPLogoutDeferred", unknown!!.__typename)
        assertNull(unknown.onNGPLogoutSuccess)
        assertNull(unknown.onNGPLogoutFailure)
    }
}
