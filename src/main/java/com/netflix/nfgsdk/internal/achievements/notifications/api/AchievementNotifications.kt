package com.netflix.nfgsdk.internal.achievements.notifications.api

/** The unlock popups over the game's activities, which the SDK UI starts once. */
interface AchievementNotifications
