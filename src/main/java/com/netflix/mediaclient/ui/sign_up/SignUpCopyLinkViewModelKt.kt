/*
 * Builds CopyLinkUiModel from CopyLinkData, which may be null, by wrapping each text with a string
 * resource id in FallbackString. Feature types are mapped to a Hawkins icon and a resource. The
 * file also sets the auto-login token refresh period.
 */
@file:JvmName("SignUpCopyLinkViewModelKt")

package com.netflix.mediaclient.ui.sign_up

import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.type.DeviceBatteryMetricsCollector1 as FeatureIcon
import kotlinx.collections.immutable.toImmutableList
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Eight hours works out to 8 × 3,600,000 = 28,800,000 ms for tokenRefreshDelayMs.
 */
private val eightHours = 8.toDuration(DurationUnit.HOURS)

/** How often the copy-URL screen asks for a fresh auto-login token. */
internal val tokenRefreshDelayMs: Long = eightHours.inWholeMilliseconds

/**
 * A null receiver still yields a full model: every text passed to FallbackString is null and the
 * feature list is empty.
 */
fun CopyLinkData?.toUiModel() = CopyLinkUiModel(
    title = FallbackString(this?.title, R.string.copy_url_title),
    description = FallbackString(this?.description, R.string.copy_url_description),
    signOut = FallbackString(this?.signOut, R.string.menu_signout_action),
    // Features without a known icon and string are left out.
    features = this?.features.orEmpty().mapNotNull { (type, text) ->
        val icon: HawkinsIcon? = when (type) {
            FeatureIcon.PLAY -> HawkinsIcon.Play
            FeatureIcon.JOYSTICK -> HawkinsIcon.GameController
            FeatureIcon.CIRCLE_SLASH -> HawkinsIcon.CircleSlash
            FeatureIcon.CREDIT_CARD, FeatureIcon.UNKNOWN__, null -> null
        }
        val message: Int? = when (type) {
            FeatureIcon.PLAY -> R.string.copy_url_feature_play
            FeatureIcon.JOYSTICK -> R.string.copy_url_feature_joystick
            FeatureIcon.CIRCLE_SLASH -> R.string.copy_url_feature_cancel_anytime
            FeatureIcon.CREDIT_CARD, FeatureIcon.UNKNOWN__, null -> null
        }
        // For example, features [PLAY, CREDIT_CARD] produce one entry: the Play icon with the PLAY
        // text and copy_url_feature_play.
        if (icon != null && message != null) icon to FallbackString(text, message) else null
    }.toImmutableList(),
    doItLater = FallbackString(this?.doItLater, R.string.copy_url_do_it_later),
    copyLink = FallbackString(this?.copyLink, R.string.copy_url_button),
    copyLinkInstruction = FallbackString(this?.copyLinkInstruction, R.string.copy_url_instruction),
)
