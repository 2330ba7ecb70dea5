/*
 * Builds NetflixResult values for social operations and keeps a table of web-view error names
 * keyed by numeric code. success wraps an id in SocialOperationResult, while error passes a code
 * and a possibly null message through unchanged.
 */
package com.netflix.games.social.network

import com.netflix.games.NetflixResult

class SocialResults {
    companion object {
        @JvmStatic
        fun success(id: String): NetflixResult<SocialOperationResult> = NetflixResult.withData(SocialOperationResult(id))

        @JvmStatic
        fun error(errorcode: Int, message: String?): NetflixResult<SocialOperationResult> = NetflixResult.withError(errorcode, message)
    }

    object Errors {
        object WebView {
            /**
             * Each code is category * 1000 plus an offset, so this table spans 8000 to 8010; for
             * example 8003 maps to LOAD_VIEW_TIMEOUT.
             */
            const val category = 8
            val errorNames = mapOf(
                (category * 1000) + 0 to "BRIDGE_INITIALIZATION_ERROR",
                (category * 1000) + 1 to "BRIDGE_UNRECOVERABLE_ERROR",
                (category * 1000) + 2 to "LOAD_VIEW_EXCEPTION",
                (category * 1000) + 3 to "LOAD_VIEW_TIMEOUT",
                (category * 1000) + 4 to "SETUP_ERROR_AUTO_LOGIN",
                (category * 1000) + 5 to "SETUP_ERROR_GENERIC",
                (category * 1000) + 6 to "SETUP_ERROR_NETWORK",
                (category * 1000) + 7 to "SETUP_ERROR_TIMEOUT",
                (category * 1000) + 8 to "WEBVIEW_CLIENT_HTTP_ERROR",
                (category * 1000) + 9 to "WEBVIEW_CLIENT_SSL_ERROR",
                (category * 1000) + 10 to "WEBVIEW_CLIENT_ERROR_RECEIVED",
            )
        }
    }
}
