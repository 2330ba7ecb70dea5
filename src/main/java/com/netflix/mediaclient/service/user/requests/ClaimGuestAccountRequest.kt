package com.netflix.mediaclient.service.user.requests

/** The name the user agent uses for the guest account claim (player transfer) request. */
typealias ClaimGuestAccountRequest = com.netflix.mediaclient.service.user.ngp.PlayerTransferClaim
