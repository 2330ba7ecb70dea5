/*
 * Builds the deep-links API for a game and user agent by wrapping a new DeepLinkNetwork, bound to
 * both, in DeepLinksApiImpl with the same game.
 */
package com.netflix.games.messaging.deeplinks

import com.netflix.games.core.Game
import com.netflix.games.messaging.impl.DeepLinksApiImpl
import com.netflix.mediaclient.service.user.UserAgent

object DeepLinksFactory {

    @JvmStatic
    fun createDeepLinksApi(
        game: Game,
        userAgent: UserAgent
    ): DeepLinksApi = DeepLinksApiImpl(
        deepLinkNetwork = DeepLinkNetwork(game = game, userAgent = userAgent),
        game = game
    )
}
