/*
 * Immutable snapshot of the gate's entered text, validation display and failure count; each update
 * replaces it via copy.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation

data class PlayerGateViewState(
    private val maximumGateFailures: Int,
    val birthYear: String,
    val validation: HawkinsInputPinCodeValidation = HawkinsInputPinCodeValidation.Valid,
    val failedAttempts: Int = 0,
) {
    /**
     * Derived on each read, for example 3 maximum and 1 failure give 2.
     */
    val remainingAttempts: Int
        get() = maximumGateFailures - failedAttempts
}
