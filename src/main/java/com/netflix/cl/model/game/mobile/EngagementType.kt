/*
 * Marks a player's engagement as active or inactive.
 */
package com.netflix.cl.model.game.mobile

enum class EngagementType {
    active,
    inactive
}
