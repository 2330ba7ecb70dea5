@file:JvmName("AchievementsEpoxyControllerKt")

package com.netflix.mediaclient.ui.achievements

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus

/**
 * True only for a Locked status whose hidden flag is set. Unlocked achievements are
 * never hidden.
 */
val Achievement.isHidden: Boolean
    get() = status is AchievementStatus.Locked &&
            (status as AchievementStatus.Locked).hidden

/**
 * The sublist of the "all" list a card of this status sits in, under its title.
 */
val AchievementStatus.sublistType: SublistTitlesController.SublistType
    get() = when (this) {
        is AchievementStatus.Unlocked -> SublistTitlesController.SublistType.UNLOCKED
        is AchievementStatus.Locked -> SublistTitlesController.SublistType.LOCKED
    }
