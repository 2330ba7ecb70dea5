package com.netflix.nfgsdk.internal.achievements.notifications.impl.popup

/** The unlock popup over the game's activity, under the name its presenter uses. */
typealias AchievementPopup = com.netflix.nfgsdk.internal.b.c.c.e.AchievementNotificationPopup
