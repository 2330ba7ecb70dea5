package com.netflix.mediaclient.service.user.workflow

/** The name the SSO sign-in workflow uses for the SSO login request. */
typealias SsoTokenLoginAction = com.netflix.mediaclient.service.user.d.SsoLoginRequest
