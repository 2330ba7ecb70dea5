package com.netflix.mediaclient.service.user.requests

/** The name the user agent uses for the signup step that goes back request. */
typealias SignupNavigateBackRequest = com.netflix.mediaclient.service.user.signup.NavigateBackRequest
