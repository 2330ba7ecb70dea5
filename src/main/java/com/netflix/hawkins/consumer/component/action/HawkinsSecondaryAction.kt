/*
 * Pairs a secondary action's label with its click callback; unlike the primary action it has no
 * branded flag.
 */
package com.netflix.hawkins.consumer.component.action

data class HawkinsSecondaryAction(
    val text: String,
    val onClick: () -> Unit,
)
