package com.netflix.games.social.ui.events.player

import com.netflix.games.social.ui.events.logging.SocialEvent
import com.netflix.games.social.ui.sociallist.events.SocialListUiEvent

/** The block sheet's name for the social list's UI events. */
typealias PlayerUiEvent = SocialListUiEvent

/** The block sheet's name for the social screens' logging events. */
typealias PlayerClEvent = SocialEvent
