/*
 * Outcome of showing the parental gate: passed or failed.
 */
package com.netflix.games.player.access

enum class ParentalGateResult {
    Passed,
    Failed
}
