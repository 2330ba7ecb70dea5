/*
 * Lists the five achievement actions, from unlocking to read receipts.
 */
package com.netflix.cl.model.game

enum class AchievementActionType {
    achievementUnlock,
    listAchievements,
    showAchievementsPanel,
    showAchievementNotification,
    achievementReadReceipt
}
