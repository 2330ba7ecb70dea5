/*
 * Renders a tappable white card that asks the user to confirm the current profile, showing its
 * avatar, its name and, when present, its handle. The profile is collected from a StateFlow, so
 * each new value recomposes the card and rebuilds its accessibility label. The card talks to the
 * outside only through the event handler. It sends one impression event when it enters composition
 * and sends OpenContinueToPlay with true when tapped. The only state it keeps is the remembered
 * label string.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.a.RemoteImage as PhotoGraphicImage
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage
import com.netflix.hawkins.consumer.component.text.HawkinsText as MetricText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.withTestTag as withTag
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.StateFlow

@Composable
internal fun ConfirmProfile(
    userProfile: StateFlow<UserProfile?>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
) {
    // Collection follows the owner's lifecycle, so updates pause while it is below the started
    // state. A null profile still draws the card, just with no image URL, name or handle.
    val profile = userProfile.collectAsStateWithLifecycle()

    val context = LocalContext.current
    // Accessibility label includes the handle only when the profile has one
    val selectProfileAccessibilityByNameAndHandle = remember(profile.value) {
        val fullHandle = profile.value?.fullHandle
        if (fullHandle != null) {
            context.getString(R.string.accessibility_select_profile_with_handle_formatter, profile.value?.profileName, fullHandle)
        } else {
            context.getString(R.string.accessibility_select_profile_formatter, profile.value?.profileName)
        }
    }

    val cardShape = RoundedCornerShape(8.dp)
    // The caller's modifier comes before semantics and clickable, so any padding or size it sets
    // lies outside the tappable, labelled region. The card is clickable even while the profile is
    // null.
    val cardModifier = modifier
        .semantics {
            this.contentDescription = selectProfileAccessibilityByNameAndHandle
        }
        .clickable {
            eventHandler.handleEvent(
                DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay(true)
            )
        }
    Card(
        modifier = cardModifier,
        shape = cardShape,
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
        ),
    ) {
        // Keyed on Unit, the impression is sent once each time the card enters composition, not on
        // each profile update. Leaving and re-entering composition sends it again.
        LaunchedEffect(Unit) {
            eventHandler.handleEvent(
                DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlayImpression
            )
        }
        Row(
            modifier = Modifier.padding(8.dp).withTag("ConfirmProfile"),
        ) {
            // Content description is null because the whole card already carries the profile
            // label. With the 100dp size and 1:1 ratio the avatar stays square, and Crop fills
            // that square.
            PhotoGraphicImage(
                url = profile.value?.avatarUrl,
                contentDescription = null,
                modifier = (
                    Modifier
                        .size(100.dp)
                        .aspectRatio(1f)
                        .clip(RoundedCornerShape(4.dp))
                        .withTag("ConfirmProfile_profile_image")
                ),
                placeholder = {},
                contentScale = ContentScale.Crop,
            )
            // Fixed gap between the avatar and the text column, while the column adds its own 8dp
            // horizontal padding.
            Spacer(modifier = Modifier.size(8.dp))
            Column(modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(horizontal = 8.dp)) {
                // The name is shown only when present. It may wrap to two lines before it is
                // ellipsized, with a 30sp line height.
                profile.value?.profileName?.let {
                    MetricText(
                        modifier = Modifier.withTag("ConfirmProfile_profile_name"),
                        typography = Token.Typography.SubtitleHeavy,
                        text = it,
                        foreground = Token.Color.Gray900,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = true,
                        lineHeight = 30.sp,
                    )
                }
                // This 2dp spacer is always added, even when neither a name nor a handle is shown.
                Spacer(modifier = Modifier.size(2.dp))
                // The handle row appears only for a non-null handle, matching the branch that
                // picks the label formatter above. It is held to one line with an ellipsis, so
                // long handles never push the layout taller.
                profile.value?.fullHandle?.let { handle ->
                    Row {
                        HawkinsIconImage(
                            icon = HawkinsIcon.User,
                            size = HawkinsIconSize.Small,
                            contentDescription = "",
                            colorSet = Token.Color.Gray600,
                        )
                        // Small gap between the user icon and the handle text, both drawn in
                        // Gray600 to set them apart from the darker name.
                        Spacer(modifier = Modifier.size(4.dp))
                        MetricText(
                            modifier = (
                                Modifier
                                    .withTag("ConfirmProfile_handle_name")
                            ),
                            typography = Token.Typography.BodySmall,
                            text = handle,
                            foreground = Token.Color.Gray600,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = true,
                        )
                    }
                }
            }
        }
    }
}
