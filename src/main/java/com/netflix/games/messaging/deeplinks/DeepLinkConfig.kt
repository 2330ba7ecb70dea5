package com.netflix.games.messaging.deeplinks

/** What a new deep link carries: the game's own payload, if any. */
class DeepLinkConfig(val payload: ByteArray?)
