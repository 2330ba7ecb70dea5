package com.netflix.nfgsdk.internal.progression.achievements.notification.view

/** The popup view of one or several newly unlocked achievements, under the name the SDK notification source uses. */
typealias AchievementNotificationView = com.netflix.nfgsdk.internal.b.c.c.e.AchievementNotificationView
