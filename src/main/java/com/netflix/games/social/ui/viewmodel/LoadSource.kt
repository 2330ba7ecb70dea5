/*
 * Enumerates three load sources, BRIDGE, INIT and NETWORK, with no behavior attached.
 */
package com.netflix.games.social.ui.viewmodel

enum class LoadSource {
    BRIDGE, INIT, NETWORK
}
