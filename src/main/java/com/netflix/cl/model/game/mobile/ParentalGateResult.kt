/*
 * Gives the outcome of a parental gate: success or failed.
 */
package com.netflix.cl.model.game.mobile

enum class ParentalGateResult {
    success,
    failed
}
