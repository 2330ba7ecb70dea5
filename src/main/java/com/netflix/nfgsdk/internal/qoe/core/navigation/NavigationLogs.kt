package com.netflix.nfgsdk.internal.qoe.core.navigation

import com.netflix.mediaclient.LogTagProvider

/** The log tag of the navigation sessions ([NavigationSessionLogger]). */
object NavigationLogs {
    @JvmField
    val logger = LogTagProvider("NavigationSessionLogger")
}
