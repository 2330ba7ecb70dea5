/*
 * Two no-connection notices: a centred full-screen message built from string resources, and a
 * bottom banner that slides in and out with a message the caller supplies. Neither reads
 * connectivity itself; the caller decides when the banner is shown and what it says.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.nfgsdk.R

/**
 * The no-connection notice that fills a screen.
 */
@Composable
fun OfflineHintFullScreen(modifier: Modifier = Modifier) {
    // Children sit 12 dp apart, and the group is centred vertically inside the 24 dp padding.
    Column(
        modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon is decorative, with a null description; screen readers get the title and body
        // text.
        HawkinsIconImage(HawkinsIcon.SignalWifiOff, contentDescription = null, size = HawkinsIconSize.Large)
        HawkinsText(text = stringResource(R.string.offline_hint_title))
        HawkinsText(text = stringResource(R.string.offline_hint_body))
    }
}

/**
 * A no-connection banner at the bottom of the screen that slides in while [shown]. On a phone
 * ([isMobile]) it spans the width; otherwise it is as wide as narrowed content.
 */
@Composable
fun AnimatedOfflineHint(
    shown: Boolean,
    message: String,
    isMobile: Boolean,
    navigationBarsPadding: PaddingValues,
    modifier: Modifier = Modifier,
) {
    // Padding by the navigation bars' insets keeps the bottom-aligned banner above the system bar.
    Box(modifier.fillMaxSize().padding(navigationBarsPadding), contentAlignment = Alignment.BottomCenter) {
        // Both slide offsets equal the banner's full height, so it enters from just below its
        // resting place and leaves the same way.
        AnimatedVisibility(
            visible = shown,
            enter = slideInVertically { it },
            exit = slideOutVertically { it },
        ) {
            // Off a phone the row wraps its content and is capped at 480 dp; background comes
            // before padding so the 12 dp inset is filled too.
            Row(
                (if (isMobile) Modifier.fillMaxWidth() else Modifier.widthIn(max = width_narrowed_content))
                    .background(BannerColor)
                    .padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                HawkinsIconImage(HawkinsIcon.SignalWifiOff, contentDescription = null, size = HawkinsIconSize.Small)
                HawkinsText(text = message)
            }
        }
    }
}

/**
 * Fill behind the banner's icon and message.
 */
private val BannerColor = Color(0xFF2F2F2F)
