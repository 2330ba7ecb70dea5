package com.netflix.games.messaging.deeplinks.requests

import com.netflix.games.messaging.deeplinks.usecase.DeepLinkContextProvider
import com.netflix.games.messaging.deeplinks.usecase.DeepLinkUrlProvider

/** Creates a link for the current profile. */
typealias DeepLinkCreator = DeepLinkUrlProvider

/** Fetches a link's context for the current profile. */
typealias DeepLinkContextFetcher = DeepLinkContextProvider
