package com.netflix.games.messaging.deeplinks

import com.netflix.games.player.profiles.Profile

/** What a received deep link carries: its payload and the player who sent it. */
class DeepLinkContext(val payload: ByteArray?, val sendingPlayer: Profile?)
