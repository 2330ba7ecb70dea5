package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.netflix.a.RemoteImage as AsyncImage
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage as Icon
import com.netflix.hawkins.consumer.component.text.HawkinsText as Text
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.color.composeColor
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.common.compose.Circle
import com.netflix.mediaclient.ui.common.compose.HandleWithIcon
import com.netflix.mediaclient.ui.common.compose.Ring
import com.netflix.mediaclient.util.dpToPx
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileFields as UserProfileFragment

const val TEST_TAG_MENU_2_SCREEN_PROFILE_CARD = "test_tag_menu_2_screen_profile_card"

const val TEST_TAG_SOCIAL_MENU_SCREEN_PROFILE_NAME =
    "test_tag_menu_2_screen_profile_name"

const val TEST_TAG_ONLY_FRIENDS_INDICATOR =
    "test_tag_menu_2_screen_only_friends_indicator"

const val TEST_TAG_ONLY_YOU_INDICATOR =
    "test_tag_menu_2_screen_only_you_indicator"

/**
 * A profile card showing avatar, name, handle and online visibility.
 */
@Composable
fun ProfileCard(
    profile: UserProfile?,
    onlineVisibilityStatus: OnlineVisibilitySettingWrapper?,
    modifier: Modifier = Modifier
) {
    // The context is captured outside remember because the remember block is not composable; it is
    // used only to resolve the accessibility format strings below.
    val context = LocalContext.current
    /**
     * Accessibility description, including the full handle when there is one.
     */
    val accessibilityFormatter = remember(profile?.profileName, profile?.fullHandle) {
        // Falls back to the name-only format when there is no profile or no handle, so the
        // description never carries an empty handle slot; the block reruns only when the name or
        // handle changes.
        if (profile == null || profile.fullHandle == null) {
            context.getString(
                R.string.accessibility_select_profile_formatter, profile?.profileName
            )
        } else {
            context.getString(
                R.string.accessibility_select_profile_with_handle_formatter,
                profile.profileName, profile.fullHandle
            )
        }
    }
    // Modifier order matters: clip comes before background so the surface fill gets the 8dp
    // rounded corners, and padding comes after background so the 10dp inset is also filled.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .withTestTag(TEST_TAG_MENU_2_SCREEN_PROFILE_CARD)
            .background(Token.Color.DialogSurface.composeColor())
            .padding(10.dp)
            // A11y
            .semantics {
                // One description covers the whole card; the avatar and chevron pass null content
                // descriptions so that screen readers announce only this text.
                contentDescription = accessibilityFormatter
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null profile gives a null url, and the empty placeholder draws nothing while loading,
        // leaving a blank 70dp square slot so the layout does not shift.
        AsyncImage(
            url = profile?.avatarUrl,
            contentDescription = null,
            modifier = Modifier
                .size(70.dp)
                .aspectRatio(1f)
                .clip(RoundedCornerShape(4.dp))
                .align(Alignment.CenterVertically),
            placeholder = { },
            contentScale = ContentScale.Crop
        )
        // weight(1f) gives this column all the width left between the avatar and the chevron, and
        // animateContentSize smooths height changes when the handle or the visibility indicator
        // appears or disappears.
        Column(
            modifier = Modifier
                .weight(1f)
                .animateContentSize()
                .padding(horizontal = 14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ProfileName(profile)
            // The handle row is shown only when fullHandle is non-null, which matches the choice
            // of accessibility format above.
            profile?.fullHandle?.let {
                HandleWithIcon(it)
            }
            OnlineVisibilityIndicator(onlineVisibilityStatus)
        }
        // The chevron is decorative; the card's own description already says what selecting it
        // does.
        Icon(
            HawkinsIcon.ChevronRightAutomirrored,
            contentDescription = null,
            modifier = Modifier
                .padding(8.dp)
                .align(Alignment.CenterVertically),
            size = HawkinsIconSize.Small,
            colorSet = Token.Color.Foreground
        )
    }
}

@Composable
private fun ProfileName(profile: UserProfile?) {
    // Renders nothing when either the profile or its name is null, so the column may begin
    // directly with the handle.
    profile?.profileName?.let { profileName ->
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The name is kept to one line and ellipsized so that a long name cannot push the
            // handle and status lines down.
            Text(
                text = profileName,
                modifier = Modifier.withTestTag(TEST_TAG_SOCIAL_MENU_SCREEN_PROFILE_NAME),
                foreground = Token.Color.Foreground,
                typography = Token.Typography.BodyStandard,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = 1,
            )
        }
    }
}

/**
 * An animated online visibility indicator
 */
@Composable
private fun OnlineVisibilityIndicator(
    onlineVisibilitySettingWrapper: OnlineVisibilitySettingWrapper?
) {
    // Visibility depends only on nullness: any non-null wrapper runs the scale-and-fade-in from
    // 75% size and zero alpha, even a state that the when below renders as empty.
    AnimatedVisibility(
        visible = onlineVisibilitySettingWrapper != null,
        enter = scaleIn(initialScale = 0.75F) + fadeIn(initialAlpha = 0.0f),
        exit = scaleOut(targetScale = 0.75F) + fadeOut(targetAlpha = 0.0f)
    ) {
        when (onlineVisibilitySettingWrapper) {
            // OnlyYou is matched by equality, while OnlyFriends is matched by type because it
            // carries the gamePlaying value.
            OnlineVisibilitySettingWrapper.OnlyYou -> {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The Box draws its children in order, so the Ring is painted over the Circle
                    // in the card's surface colour, which trims the 10dp dot's edge by a 2dp
                    // border.
                    Box(
                        contentAlignment = Alignment.TopStart
                    ) {
                        Circle(
                            color = Token.Color.InputBorderError.composeColor(),
                            modifier = Modifier
                                .size(10.dp)
                                .align(Alignment.Center)
                                .withTestTag(TEST_TAG_ONLY_YOU_INDICATOR)
                        )
                        Ring(
                            color = Token.Color.DialogSurface.composeColor(),
                            strokeSize = 2.dp,
                            modifier = Modifier.size(10.dp)
                        )
                    }
                    // A fixed 4dp gap sits here, while the friends branch positions its dot by
                    // offset instead.
                    Spacer(Modifier.size(4.dp))
                    Text(
                        text = stringResource(R.string.social_profile_card_appearing_offline),
                        foreground = Token.Color.Foreground,
                        typography = Token.Typography.BodySmall,
                        maxLines = 1,
                    )
                }
            }

            is OnlineVisibilitySettingWrapper.OnlyFriends -> {
                // The 14dp start padding leaves room for the 10dp dot plus the 4dp margin. The dot
                // is then shifted back into that space rather than laid out in a Row beside the
                // text.
                Box(
                    modifier = Modifier.padding(start = 14.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // dotSize is converted to pixels because the text layout values it is combined
                    // with are in pixels.
                    val dotSize = dpToPx(10.dp)
                    // Filled in from the text layout of the status line
                    var textTop by remember { mutableStateOf(0F) }
                    // These are state holders, so writing them from onTextLayout triggers a
                    // recomposition that repositions the dot. Until the first layout they are
                    // zero.
                    var textBottom by remember { mutableStateOf(0F) }
                    var startX by remember { mutableStateOf(0) }
                    // A non-null game name is inserted into the playing-status format. Otherwise
                    // the generic playing string is used.
                    val text = onlineVisibilitySettingWrapper.gamePlaying
                        ?.let { playingStatus ->
                            stringResource(R.string.social_profile_card_playing_status, playingStatus)
                        } ?: stringResource(R.string.social_profile_card_playing)
                    Text(
                        text = text,
                        foreground = Token.Color.Green500,
                        typography = Token.Typography.BodySmall,
                        maxLines = 2,
                        onTextLayout = {
                            textTop = it.getLineTop(0)
                            textBottom = it.getLineBottom(0)
                            startX = it.getLineStart(0)
                        }
                    )
                    // Worked example at density 2: dotSize is 20px and margin is 8px.
                    // getLineStart(0) returns the first line's character offset, which is 0, so
                    // offset is 0 − 20 − 8 = −28px. That equals the 14dp start padding.
                    val margin = dpToPx(4.dp)
                    // Place the dot before the first line, vertically centered on it
                    val offset = startX - dotSize - margin
                    val layoutDirection = LocalLayoutDirection.current
                    // For the vertical adjustment, a 32px first line with a 20px dot gives −(32)/2
                    // + 20/2 = −6.
                    Circle(
                        color = Token.Color.Green500.composeColor(),
                        modifier = Modifier
                            .size(10.dp)
                            .withTestTag(TEST_TAG_ONLY_FRIENDS_INDICATOR),
                        horizontalAdjustment = if (layoutDirection == LayoutDirection.Rtl) {
                            -offset
                        } else {
                            // The horizontal shift is negated under right-to-left layout, where
                            // the start padding lies on the right side.
                            offset
                        },
                        verticalAdjustment = -(textBottom - textTop) / 2 + dotSize / 2
                    )
                }
            }

            else -> {
                // No indicator for other states
            }
        }
    }
}

/**
 * Builds a UserProfileImpl from a fragment made of fixed strings and nulls, then sets fullHandle
 * afterwards so that a card built from it takes the with-handle description and shows
 * HandleWithIcon.
 */
fun getMockUserProfile() = UserProfileImpl(
    UserProfileFragment(
        "tristique", "convallis", "name", null, null, null, null, null, null, null, null
    )
).apply {
    fullHandle = "fullHandle"
}
