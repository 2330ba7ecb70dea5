/*
 * Shows the share sheet for the message and link in ShareModalConfig.
 */
package com.netflix.games.sharing

interface SharingApi {
    fun showShareModal(config: ShareModalConfig)
}
