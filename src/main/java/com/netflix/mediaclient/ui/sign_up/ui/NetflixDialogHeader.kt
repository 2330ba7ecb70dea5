/*
 * Lays out a single small tertiary Hawkins button, labelled actionString and wired to
 * onActionClick, at the end edge of a full-width row.
 */
package com.netflix.mediaclient.ui.sign_up.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType

/**
 * The top row of the sign-up dialogs: one text action (help, sign out) at its end.
 */
@Composable
fun NetflixDialogHeader(
    onActionClick: () -> Unit,
    actionString: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so it applies outside the full width and the 16 dp side
    // inset. End arrangement puts the button on the right in left-to-right layouts and on the left
    // in right-to-left ones.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        HawkinsButton(
            type = HawkinsButtonType.Tertiary,
            text = actionString,
            onClick = onActionClick,
            size = HawkinsButtonSize.Small,
        )
    }
}
