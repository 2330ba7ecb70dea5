/*
 * Gives a single player's lookup outcome: ok, notFound or unavailable.
 */
package com.netflix.cl.model.game

enum class PlayerStatus {
    ok,
    notFound,
    unavailable
}
