package com.netflix.games.social.ui.events.playercard

import com.netflix.games.social.ui.events.logging.SocialEvent
import com.netflix.games.social.ui.sociallist.events.SocialListUiEvent

/** The player card's name for the social list's UI events. */
typealias PlayerCardUiEvent = SocialListUiEvent

/** The player card's name for the social screens' logging events. */
typealias PlayerCardClEvent = SocialEvent
