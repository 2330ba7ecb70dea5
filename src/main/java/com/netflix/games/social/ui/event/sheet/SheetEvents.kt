package com.netflix.games.social.ui.event.sheet

import com.netflix.games.social.ui.events.logging.SocialEvent
import com.netflix.games.social.ui.sociallist.events.SocialListUiEvent

/** The report sheet's name for the social list's UI events. */
typealias UiSheetEvent = SocialListUiEvent

/** The report sheet's name for the social screens' logging events. */
typealias UiRenderEvent = SocialEvent
