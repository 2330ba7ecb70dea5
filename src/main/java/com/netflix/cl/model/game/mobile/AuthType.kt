/*
 * Names the sign-in method: password, sso or oAuth2.
 */
package com.netflix.cl.model.game.mobile

enum class AuthType {
    password,
    sso,
    oAuth2
}
