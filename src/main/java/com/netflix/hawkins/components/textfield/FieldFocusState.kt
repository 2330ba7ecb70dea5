package com.netflix.hawkins.components.textfield

// Represents the possible states in which a text field can be.
private enum class FieldFocusState {
    // The text field is currently in focus
    Focused,

    // The text field is unfocused and the input text is empty
    UnfocusedEmpty,

    // The text field is unfocused and the input text is NOT empty
    UnfocusedNotEmpty
}
