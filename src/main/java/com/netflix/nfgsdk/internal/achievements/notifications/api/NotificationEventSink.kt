package com.netflix.nfgsdk.internal.achievements.notifications.api

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement

/** Hears of the achievements an unlock popup showed, and of a tap on it. */
interface NotificationEventSink {
    fun onShown(achievements: List<Achievement>)

    fun onSelected(achievements: List<Achievement>)
}
