/*
 * Tells whether a save slot is local or remote, or in conflict between the two.
 */
package com.netflix.cl.model.game

enum class SlotStatus {
    local,
    remote,
    conflict
}
