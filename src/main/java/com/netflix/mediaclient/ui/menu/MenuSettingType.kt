package com.netflix.mediaclient.ui.menu

/**
 * Which page the discovery menu opens on; passed to DiscoveryMenuFragment as a Serializable argument.
 */
enum class MenuSettingType {
    DISCOVERY_HOME_PRE_PLAY,
    DISCOVERY_HOME_POST_PLAY,
    DISCOVERY_PROFILE_GATE_PRE_PLAY
}
