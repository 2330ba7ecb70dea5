package com.netflix.nfgsdk.internal.cloudsave.errors

import com.netflix.games.Error
import com.netflix.games.errors.ErrorCodes

/** How an SDK error is written into an event: its name (ErrorCodes) and its code, as text; null without an error. */
object ErrorMapper {
    fun errorType(error: Error?): String? = error?.let { ErrorCodes.getErrorString(it.code) }

    fun errorCode(error: Error?): String? = error?.code?.toString()
}
