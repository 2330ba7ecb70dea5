/*
 * For every StatusCode, checks that fromValue(getValue()) round-trips, that OK is the only success
 * and every other code is an error, that no code has value 1, and the network-error flag of two
 * codes.
 */
package com.netflix.mediaclient

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class StatusCodeTest {
    @Test
    fun valuesDecodeBackToTheirCodeAndOnlyOkSucceeds() {
        for (code in StatusCode.values()) {
            assertEquals(code, StatusCode.fromValue(code.getValue()))
            assertEquals(code == StatusCode.OK, code.isSucceeded())
            assertEquals(code != StatusCode.OK, code.isError())
        }
        assertNull(StatusCode.fromValue(1))
        assertTrue(StatusCode.NO_CONNECTIVITY.isNetworkError())
        assertFalse(StatusCode.SERVER_ERROR.isNetworkError())
    }
}
