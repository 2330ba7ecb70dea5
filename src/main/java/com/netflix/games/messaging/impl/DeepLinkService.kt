package com.netflix.games.messaging.impl

import com.netflix.games.messaging.service.DeepLinksService

/** The service that [DeepLinksClientImpl] hands each call to. */
internal typealias DeepLinkService = DeepLinksService
