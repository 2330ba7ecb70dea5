/*
 * Gives each ErrorType a fixed Long timeout: 500 for BRIDGE and INIT, 1500 for NETWORK.
 */
package com.netflix.games.social.ui.webview

import com.netflix.games.social.ui.error.ErrorType

internal fun timeoutFor(event: ErrorType): Long = when (event) {
    ErrorType.BRIDGE -> 500.toLong()
    ErrorType.INIT -> 500.toLong()
    ErrorType.NETWORK -> 1500.toLong()
}
