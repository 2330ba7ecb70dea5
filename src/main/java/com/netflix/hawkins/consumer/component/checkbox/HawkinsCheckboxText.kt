package com.netflix.hawkins.consumer.component.checkbox

/**
 * Only code inside this class can call the private constructor; description and errorMessage
 * default to null.
 */
data class HawkinsCheckboxText private constructor(
    val label: String,
    val description: CheckboxDescription? = null,
    val errorMessage: String? = null
)
