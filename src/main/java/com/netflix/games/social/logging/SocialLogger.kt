package com.netflix.games.social.logging

import com.netflix.games.social.events.SocialEvents

/** The social web view's logger under the name its screen uses. */
typealias SocialLogger = SocialEvents
