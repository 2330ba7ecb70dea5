package com.netflix.mediaclient.ui.menu.discoverylanding

import com.netflix.mediaclient.ui.menu.MenuSettingType

/**
 * The path of the games home page that the discovery menu asks for with this type, e.g.
 * "discovery-home-post-play".
 */
fun MenuSettingType.getPath(): String = name.lowercase().replace('_', '-')
