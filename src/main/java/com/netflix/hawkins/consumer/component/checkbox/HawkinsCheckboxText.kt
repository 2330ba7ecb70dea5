package com.netflix.hawkins.consumer.component.checkbox

/**
 * The label of a checkbox; description and errorMessage default to null.
 */
data class HawkinsCheckboxText(
    val label: String,
    val description: CheckboxDescription? = null,
    val errorMessage: String? = null
)
