package com.netflix.mediaclient.service.webclient.volley

import com.android.volley.VolleyError
import com.netflix.mediaclient.StatusCode

/** A response whose parsing failed with a status that its message names. */
class ParsingException(message: String?) : VolleyError(message) {
    companion object {
        /** The status code named by the message, or RESPONSE_PARSE_ERROR if it names none. */
        @JvmStatic
        fun statusCodeOf(message: String?): StatusCode =
            StatusCode.values().firstOrNull { it.name == message } ?: StatusCode.RESPONSE_PARSE_ERROR
    }
}
