package com.netflix.mediaclient.service.user.requests

/** The name the user agent uses for the registered guest to member signup step request. */
typealias SignupRegisteredGuestToMemberRequest = com.netflix.mediaclient.service.user.signup.NgpSignupRegisteredGuest2MemberRequest
