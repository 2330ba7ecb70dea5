package com.netflix.games.social.ui.core

import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.SocialUiMode

/**
 * The social UI state that SocialUtil reads from the social agent: whether social is enabled
 * (null before the agent has been set up), the feature flags and the UI experience (null until
 * one has been set).
 */
interface SocialUiCollector {
    val featureEnabled: Boolean?

    fun featureFlags(): SocialFeatureFlags

    fun experience(): SocialUiMode?
}
