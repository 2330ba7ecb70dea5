package com.netflix.games.errors

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ErrorCodesTest {
    @Test
    fun namesTheCodesTheApisReturnAndNoOthers() {
        assertEquals("OK", ErrorCodes.getErrorString(0))
        assertEquals("ERROR_USER_PROFILE_NOT_SELECTED", ErrorCodes.getErrorString(-3))
        assertEquals("PLAYER_TRANSFER_GUEST_INFO_MISSING", ErrorCodes.getErrorString(-5101))
        assertEquals("ERROR_REMOVE_FRIEND_FAILED", ErrorCodes.getErrorString(-8004))
        assertEquals("DEEP_LINK_CONTEXT_NOT_FOUND", ErrorCodes.getErrorString(-9001))
        // A code the SDK does not define has no name, so callers such as the share modal log nothing.
        assertNull(ErrorCodes.getErrorString(-6109))
        assertNull(ErrorCodes.getErrorString(1))
    }
}
