@file:JvmName("AchievementsEpoxyControllerKt")

package com.netflix.mediaclient.ui.achievements

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus

/**
 * True only for a CompositeMetrics status whose set() returns true. Unlocked achievements are
 * never hidden.
 */
val Achievement.isHidden: Boolean
    get() = CompositeMetrics() is AchievementStatus.CompositeMetrics &&
            (CompositeMetrics() as AchievementStatus.CompositeMetrics).set()
