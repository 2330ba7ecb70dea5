package com.netflix.mediaclient.service.user.requests

/** The name the start-up recovery uses for the account data request. */
typealias AccountAndProfilesRequest = com.netflix.mediaclient.service.user.request.FetchAccountDataRequest
