package com.netflix.games.social.config

import com.netflix.games.social.InGameSocialActivity

/**
 * Which ways of leaving the report sheet end the in-game social flow.
 */
typealias SheetBehavior = InGameSocialActivity.EndOfFlowOverrideParams
