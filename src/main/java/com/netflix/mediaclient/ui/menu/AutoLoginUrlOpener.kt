/*
 * Routes an auto-login token result to one of two callbacks: the token goes to onUrl when the
 * request succeeded, otherwise onFallback runs.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.nfgsdk.internal.autologin.Status as AuthStatus
import com.netflix.nfgsdk.internal.autologin.request.CreateAutoLoginTokenRequest as AutoLoginToken

/**
 * Opens URL after auto-login token result
 */
inline fun openAutoLoginUrl(
    result: AutoLoginToken.Result,
    onUrl: (String) -> Unit,
    onFallback: () -> Unit
) {
    // A null or blank token counts as failure even when the status is Ok.
    if (result.status == AuthStatus.Ok && !result.token.isNullOrBlank()) {
        onUrl(result.token)
    } else {
        onFallback()
    }
}
