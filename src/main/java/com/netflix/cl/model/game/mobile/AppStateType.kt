/*
 * Gives the app's state: foregrounded, backgrounded, or none.
 */
package com.netflix.cl.model.game.mobile

enum class AppStateType {
    foregrounded,
    backgrounded,
    none
}
