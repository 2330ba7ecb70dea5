package com.netflix.mediaclient.ui.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsButtonWithIcon
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.util.withTestTag

/**
 * How an [ActionButton] shows its icon.
 */
data class ActionButtonProperties(
    val showIcon: Boolean = true,
    val addSpaceBetweenIconAndText: Boolean = true,
)

/**
 * A sheet's action button. A [checked] action shows a checkmark in place of its icon; an action
 * that is not [isValid] cannot be pressed, like a disabled one.
 */
@Composable
fun ActionButton(
    text: String,
    icon: HawkinsIcon?,
    modifier: Modifier = Modifier,
    buttonType: HawkinsButtonType = HawkinsButtonType.Primary,
    isEnabled: Boolean = true,
    isValid: Boolean = true,
    checked: Boolean = false,
    properties: ActionButtonProperties = ActionButtonProperties(),
    testTag: String = "",
    onClick: () -> Unit,
) {
    val shownIcon = if (checked) HawkinsIcon.Checkmark else icon
    val tagged = modifier.withTestTag(testTag)
    if (properties.showIcon && shownIcon != null) {
        HawkinsButtonWithIcon(
            type = buttonType,
            text = if (properties.addSpaceBetweenIconAndText) " $text" else text,
            onClick = onClick,
            icon = shownIcon,
            modifier = tagged,
            enabled = isEnabled && isValid,
        )
    } else {
        HawkinsButton(type = buttonType, text = text, onClick = onClick, modifier = tagged, enabled = isEnabled && isValid)
    }
}
