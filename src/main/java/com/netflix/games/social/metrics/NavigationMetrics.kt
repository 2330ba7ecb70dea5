package com.netflix.games.social.metrics

import com.netflix.games.social.logging.DefaultSocialLogger
import com.netflix.games.social.logging.SocialListLogger

/** The social list's client logging, as the social search view model names it. */
typealias NavigationMetrics = SocialListLogger

typealias DefaultNavigationMetrics = DefaultSocialLogger
