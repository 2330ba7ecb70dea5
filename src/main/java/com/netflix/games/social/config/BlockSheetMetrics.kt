package com.netflix.games.social.config

import com.netflix.games.social.InGameSocialActivity

/**
 * Which ways of leaving the block confirmation end the in-game social flow.
 */
typealias BlockSheetMetrics = InGameSocialActivity.EndOfFlowOverrideParams
