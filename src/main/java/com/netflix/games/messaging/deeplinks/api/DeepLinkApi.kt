package com.netflix.games.messaging.deeplinks.api

import com.netflix.games.messaging.deeplinks.network.DeepLinkRepository
import com.netflix.games.messaging.deeplinks.network.DeepLinkRepositoryImpl

/** The deep links backend that the service talks to. */
typealias DeepLinkBackend = DeepLinkRepository

/** The deep links backend over a GraphQL client. */
internal typealias DeepLinkApi = DeepLinkRepositoryImpl
