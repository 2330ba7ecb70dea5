/*
 * Holds the outcome of a token request as either Success, with a status, a trace id and optional
 * token and error details, or Failure, with only a status and a trace id that may be null.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage

sealed class NgpTokenResult {
    /**
     * Every field after traceId defaults to null, and nothing here rules out a token and an error
     * appearing together, so callers must check each field.
     */
    data class Success(
        val status: Status,
        val traceId: String?,
        val renewedAccessToken: String? = null,
        val ngpToken: String? = null,
        val limitError: LimitError? = null,
        val deniedError: AccessDeniedError? = null,
        val ngpTokenExpiryEpochSeconds: Double? = null
    ) : NgpTokenResult() {
        data class LimitError(
            val reason: String?,
            val localizedMessage: String?
        )
        data class AccessDeniedError(
            val action: String,
            val localizedMessage: String?,
            val moderationMessage: ModerationMessage?
        )
    }

    data class Failure(val status: Status, val traceId: String? = null) :
        NgpTokenResult()
}
