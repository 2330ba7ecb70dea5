/*
 * Holds a primary action's label, its click callback and a mutable branded flag that starts false.
 */
package com.netflix.hawkins.consumer.component.action

data class HawkinsPrimaryAction(
    val text: String,
    var branded: Boolean = false,
    val onClick: () -> Unit,
)
