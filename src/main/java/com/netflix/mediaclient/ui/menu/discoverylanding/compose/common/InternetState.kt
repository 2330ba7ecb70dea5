package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

/** Whether the device is connected, as the discovery menu last saw it. */
enum class InternetState {
    ONLINE,
    OFFLINE;

    fun isOnline(): Boolean = this == ONLINE
}
