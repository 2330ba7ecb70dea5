/*
 * Draws a billboard action button and the trailing info that can sit inside it. A full-width
 * secondary button with an empty label is the backdrop, and a row drawn over it shows the icon, a
 * one-line label and optional caller content in its RowScope. The achievements and friends extras
 * are RowScope extensions that fit that slot. Each pushes its content toward the end with a
 * weighted spacer. Each shows or hides that content with the same springy scale-and-fade
 * transition defined at the bottom.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import android.icu.text.MessageFormat
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.text.HawkinsText as MetricText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.color.composeColor
import com.netflix.hawkins.consumer.tokens.diff
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.Circle
import com.netflix.mediaclient.ui.menu.menu2.MenuStatusCounts
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

@Composable
fun BillboardActionButton(
    text: String,
    testTag: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: HawkinsIcon = HawkinsIcon.Play,
    content: (@Composable RowScope.() -> Unit)? = null,
) {
    // The same onClick goes to both the box and the backdrop button, so a tap runs the same action
    // whichever of them handles it.
    Box(
        modifier = modifier
            .semantics(mergeDescendants = true) {  }
            .clickable(onClick = onClick),
        contentAlignment = Alignment.CenterStart
    ) {
        // Label-less button drawn as the background; the row on top shows the icon and text
        HawkinsButton(type = HawkinsButtonType.Secondary,
            text = "",
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .clearAndSetSemantics { }
                .withTestTag(testTag),
            size = HawkinsButtonSize.Large,
            )

        // Declared after the button, so it is drawn on top of it in the Box.
        Row(Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start) {
            // The null content description marks the icon as decorative, since the label beside it
            // already names the action.
            HawkinsIconImage(
                icon = icon,
                null,
                size = HawkinsIconSize.Standard,
                colorSet = diff.set.ButtonForegroundSecondary,
            )
            Spacer(modifier = Modifier.size(12.dp))
            // One line with ellipsis keeps the button height fixed however long the label is.
            MetricText(text = text,
                foreground = diff.set.ButtonForegroundSecondary,
                typography = Token.Typography.ButtonTextSecondaryLarge,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
            )
            // Runs in this Row's scope, so caller content can use weight to claim the remaining
            // width.
            content?.invoke(this)
        }
    }
}

@Composable
fun RowScope.AchievementsExtraInfo(
    text: String?,
    contentDescription: String?,
) {
    // Takes all leftover width to push the text to the row's end. The 12dp minimum keeps a gap
    // from the label even when the label fills the row.
    Spacer(modifier = Modifier
        .weight(1f)
        .widthIn(min = 12.dp))

    // Null and empty text both hide the block.
    AnimatedVisibility(visible = !text.isNullOrEmpty(),
        enter = springTransitionFadeIn,
        exit = springTransitionFadeOut
    ) {
        // The fallback to an empty string is needed because this content still composes with the
        // current value while the exit animation plays.
        MetricText(
            modifier = Modifier
                .withTestTag("ContinuePlayingExpanded_achievements_text")
                .semantics {
                    // Only overrides the spoken text when a description is given; otherwise the
                    // visible text is read.
                    if(contentDescription != null) this.contentDescription = contentDescription
                },
            text = text ?: "",
            typography = Token.Typography.BodySmall,
            maxLines = 1,
        )
    }
}

@Composable
fun RowScope.FriendsExtraInfo(
    count: Int,
    availableCount: Int
) {
    // Zero or negative counts hide the status counts.
    AnimatedVisibility(visible = count > 0,
        enter = springTransitionFadeIn,
        exit = springTransitionFadeOut
    ) {
        MenuStatusCounts(count, Modifier.padding(start = 12.dp))
    }
    // Separates the counts from the availability indicator. Unlike the achievements spacer, it has
    // no minimum width.
    Spacer(modifier = Modifier.weight(1f))
    val context = LocalContext.current
    // Localized accessibility label for the available-friends count
    val label = remember(availableCount) {
        // ICU MessageFormat fills the named availableCount argument, so the resource pattern can
        // select wording by number.
        MessageFormat.format(
            context.getString(R.string.menu_screen_friend_available_number_label),
            mapOf(
                "availableCount" to availableCount,
            )
        )
    }
    // Hidden when nobody is available, for example availableCount = 0.
    AnimatedVisibility(visible = availableCount > 0,
        enter = springTransitionFadeIn,
        exit = springTransitionFadeOut
    ) {
        Row(verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End) {
            Circle(
                modifier = Modifier.size(10.dp),
                color = Token.Color.Green500.composeColor()
            )

            // Replaces the bare digit with the localized label, so "3" is read as the full phrase.
            MetricText(
                modifier = Modifier
                    .padding(start = 6.dp)
                    .semantics { contentDescription = label },
                text = availableCount.toString(),
                typography = Token.Typography.BodySmall,
            )
        }
    }
}

/**
 * A damping ratio of 0.2 is strongly underdamped, so the scale overshoots and bounces before
 * settling.
 */
private val springSpec: SpringSpec<Float> = spring(
    dampingRatio = 0.2f,
    stiffness = 400f
)

/**
 * Only the scale uses the spring. Content grows from 75% size while the default fade runs
 * alongside it.
 */
private val springTransitionFadeIn: EnterTransition = scaleIn(
    animationSpec = springSpec,
    initialScale = 0.75f
) + fadeIn()
/**
 * Mirrors the enter transition, shrinking to 75% while fading out.
 */
private val springTransitionFadeOut: ExitTransition = scaleOut(
    animationSpec = springSpec,
    targetScale = 0.75f
) + fadeOut()
