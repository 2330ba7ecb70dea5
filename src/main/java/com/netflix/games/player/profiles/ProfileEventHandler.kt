/*
 * Callback that receives a player's public profile when it is updated.
 */
package com.netflix.games.player.profiles

fun interface ProfileEventHandler {
    fun onProfileUpdated(profile: Profile)
}
