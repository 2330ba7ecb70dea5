package com.netflix.games.social.ui.sociallist

import com.netflix.games.social.ui.e.NavigationEvent

/**
 * The navigation a social list screen asks for.
 */
sealed interface SocialListNavigation : NavigationEvent {
    object Requested : SocialListNavigation
}
