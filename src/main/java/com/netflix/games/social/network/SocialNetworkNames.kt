package com.netflix.games.social.network

/** The operations and use cases name the social network API by their role in them. */
typealias SocialNetworkClient = SocialNetworkApi

typealias SocialNetworkSource = SocialNetworkApi

typealias IncomingInvitesApi = SocialNetworkApi

typealias NetworkSocialPlayer = SocialPlayerResponse
