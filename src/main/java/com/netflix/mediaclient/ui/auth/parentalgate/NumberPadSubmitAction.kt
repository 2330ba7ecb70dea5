package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.compose.runtime.MutableState

internal class NumberPadSubmitAction(
    private val onInputChange: (String) -> Unit,
    private val input: MutableState<String>
) {
    // Clears the entered digits, then reports the current input.
    suspend fun invokeSuspend() {
        // Reset happens before the callback, so the listener always receives an empty string.
        input.value = ""
        onInputChange(input.value)
    }
}
