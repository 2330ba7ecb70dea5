package com.netflix.mediaclient.service.websocket.gwat

import com.netflix.mediaclient.StatusCode

/**
 * Data class representing the GWAT parse results.
 */
sealed interface GwatResult {
    /**
     * The status code.
     */
    val statusCode: StatusCode

    /**
     * The GWAT token.
     */
    val gwat: String?

    /**
     * The NONCE associated with the GWAT token.
     */
    val nonce: String?

    /**
     * data class for gwat success.
     */
    data class Success(
        override val gwat: String,
        override val nonce: String,
    ) : GwatResult {
        // A Success always reports OK. Any other status is carried only by Failure.
        override val statusCode = StatusCode.OK
    }

    /**
     * data class for gwat failed.
     */
    data class Failure(
        override val statusCode: StatusCode,
        @JvmField val errorMessage: String?,
    ) : GwatResult {
        /**
         * A Failure never carries a token or nonce, so both are always null here.
         */
        override val gwat: String? = null
        override val nonce: String? = null
    }
}
