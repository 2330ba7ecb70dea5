/*
 * Draws a full-width, single-line section title that accessibility services treat as a heading. It
 * can also be clickable and can take a trailing slot. Content runs left to right: a chevron and
 * gap appear only when onClick is set, then the title, then a gap and the trailing content if it
 * is given.
 */
package com.netflix.games.social.ui.components.header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token

@Composable
fun SectionHeader(
    text: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    isValid: Boolean = false,
    trailing: (@Composable () -> Unit)? = null,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .let {
                // Only a non-null onClick makes the row clickable, so a header without a handler
                // gets no click semantics or ripple.
                if (onClick != null) it.clickable(onClick = onClick) else it
            }
            .semantics { heading() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The leading state icon is only shown for clickable headers.
        if (onClick != null) {
            if (isValid) {
                // isValid true shows ChevronUp and false shows ChevronDown; the icon has no
                // content description.
                HawkinsIconImage(HawkinsIcon.ChevronUp, null)
            } else {
                HawkinsIconImage(HawkinsIcon.ChevronDown, null)
            }
            Spacer(Modifier.width(8.dp))
        }
        HawkinsText(
            text = text,
            modifier = Modifier.weight(1f, fill = false),
            typography = Token.Typography.HeaderStandard,
            maxLines = 1,
        )
        if (trailing != null) {
            Spacer(Modifier.width(8.dp))
            trailing()
        }
    }
}
