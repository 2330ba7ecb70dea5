/*
 * Draws a player card from a PlayerCardModel: a box clipped to 8dp rounded corners with the
 * player's details on top of a background. The background is either the player's avatar image,
 * scaled, blurred and darkened, or a plain surface colour. The box measures its available width
 * and picks a centred, stacked layout for narrow space or an avatar-beside-text row for wide
 * space. Both layouts call the same line composables, and each line appears only when the model
 * holds its data: a name, a presence title, a blocked date or a same-account note. The background
 * needs an image repository from LocalImageRepository unless it runs in inspection mode.
 */
package com.netflix.games.social.ui.components.playercard

import android.graphics.Bitmap
import android.icu.text.DateFormat
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.a.LocalImageRepository
import com.netflix.a.defaultRepository as previewImageRepository
import com.netflix.a.loadBitmap as rememberBitmapResult
import com.netflix.a.loadCachedBitmap as rememberBitmapResultLegacy
import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.models.PlayerCardAvailability
import com.netflix.games.social.ui.models.PlayerCardModel
import com.netflix.games.social.ui.components.avatar.SocialAvatar as PlayerCardAvatar
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage as HawkinsIconView
import com.netflix.hawkins.consumer.component.text.HawkinsText as MetricText
import com.netflix.hawkins.consumer.component.text.ContentText as MetricText
import com.netflix.hawkins.consumer.component.textcontent.TextContent
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.ColorTokens
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyTokens
import com.netflix.hawkins.consumer.tokens.color.resolveColor
import com.netflix.mediaclient.service.user.localeSettings
import com.netflix.mediaclient.ui.common.compose.PlayerAvatarSize
import com.netflix.mediaclient.ui.common.compose.max_threshold_for_alternate_bottom_sheet_layout
import com.netflix.mediaclient.util.withTestTag
import java.util.Date
import java.util.Locale

/**
 * The clip on the outer box applies to everything drawn inside it, the blurred background
 * included, so nothing shows past the rounded corners.
 */
@Composable
fun PlayerCard(
    model: PlayerCardModel,
    modifier: Modifier = Modifier
)
{
    BoxWithConstraints(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
    ) {
        // BoxWithConstraints supplies the maxWidth that PlayerCardContent reads to choose its
        // layout.
        PlayerCardContent(model)
    }
}

/**
 * Runs as an extension of BoxWithConstraintsScope so it can read maxWidth and give its children
 * BoxScope modifiers such as align and matchParentSize.
 */
@Composable
private fun BoxWithConstraintsScope.PlayerCardContent(
    model: PlayerCardModel
) {
    // Declared first so it draws behind the card content. The border uses the same 8dp corner
    // radius as the outer clip.
    PlayerCardBackground(
        model = model,
        modifier = Modifier
            .border(
                width = 1.dp,
                shape = RoundedCornerShape(8.dp),
                color = Color.White.copy(alpha = 0.1f)
            )
    )

    // Below the threshold the content stacks vertically and is centred. At or above it, the avatar
    // and text sit side by side.
    if (maxWidth < max_threshold_for_alternate_bottom_sheet_layout) {
        // align is available because the call sits in a BoxScope; it centres the narrow column in
        // the box both ways.
        NarrowPlayerCard(
            model = model,
            modifier = Modifier.align(Alignment.Center),
        )
    } else {
        // The wide card gets no alignment modifier, so it sits at the box's top start, the default
        // placement.
        WidePlayerCard(
            model =  model
        )
    }

}

@Composable
private fun WidePlayerCard(
    model: PlayerCardModel,
    modifier: Modifier = Modifier
) {
    // IntrinsicSize.Max makes the row as tall as its tallest child; the column's fillMaxHeight
    // then takes that height, and wrapContentHeight centres the text block inside it.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Max)
            .padding(6.dp)
            .withTestTag("test_tag_social_player_card_wide"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        PlayerCardAvatar(model, Modifier.padding(2.dp), PlayerAvatarSize.Big)
        // Padding order matters here: the 6dp vertical padding comes before fillMaxHeight, so the
        // text block is centred within the row height less 12dp.
        Column(
            modifier = Modifier
                .padding(vertical = 6.dp)
                .fillMaxHeight()
                .padding(start = 4.dp, end = 14.dp)
                .wrapContentHeight(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PlayerCardName(
                model = model
            )
            PlayerCardTitle(
                model = model,
                modifier = Modifier.padding(top = 4.dp)
            )
            // The date and same-account rows follow the title in both layouts; any of them may
            // emit nothing, and then its padding is dropped as well.
            PlayerCardDate(
                model = model,
                modifier = Modifier.padding(top = 2.dp),
            )
            PlayerCardSameAccount(
                model = model,
                modifier = Modifier.padding(top = 2.dp)
            )
        }
    }
}

@Composable
private fun NarrowPlayerCard(
    model: PlayerCardModel,
    modifier: Modifier = Modifier,

    ) {
    // CenterHorizontally centres each child, including the date and same-account rows, which take
    // no alignment of their own.
    Column(
        modifier = modifier
            .padding(
                horizontal = 12.dp,
                vertical = 6.dp
            )
            .withTestTag("test_tag_social_player_card_narrow"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PlayerCardAvatar(model, Modifier.padding(4.dp), PlayerAvatarSize.Big)
        PlayerCardName(
            model = model,
            modifier = Modifier.padding(vertical = 2.dp),
            textAlign = TextAlign.Center
        )
        // Name and title are centre-aligned here; the date and same-account text keep start
        // alignment inside their own rows.
        PlayerCardTitle(
            model = model,
            modifier = Modifier.padding(top = 4.dp),
            textAlign = TextAlign.Center,
        )
        PlayerCardDate(
            model = model,
            modifier = Modifier.padding(top = 2.dp),
        )
        // The narrow card puts 4dp above the same-account row, where the wide card puts 2dp.
        PlayerCardSameAccount(
            model = model,
            modifier = Modifier.padding(top = 4.dp)
        )
        // Adds bottom space below the last line of the narrow layout.
        Spacer(Modifier.size(10.dp))
    }
}

/**
 * textAlign defaults to Start for the wide layout; the narrow layout passes Center.
 */
@Composable
private fun PlayerCardName(
    model: PlayerCardModel,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start
) {
    val userFacingName = model.handle
    // Without a display name, no name line is emitted and the title follows the avatar directly.
    if (userFacingName != null) {
        MetricText(
            text = userFacingName,
            modifier = modifier.withTestTag("test_tag_social_player_card_name"),
            typography = Token.Typography.BodyStandardHeavy,
            align = textAlign,
            maxLines = 1,
        )
    }
}

@Composable
private fun PlayerCardTitle(
    model: PlayerCardModel,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start
) {
    // Presence is shown only for an available, connected player who has a non-blank game title.
    if (model.status == PlayerCardAvailability.Available &&
        model.relationship == SocialRelationship.CONNECTED && !model.presenceAppTitle.isNullOrBlank()
    ) {
        // orEmpty only satisfies the parameter type, since the check above has already ruled out a
        // null or blank title.
        val friendActivityDescription = stringResource(
            id = com.netflix.nfgsdk.R.string.social_player_card_title_presence_game_evidence,
            model.presenceAppTitle.orEmpty()
        )

        // Modifier order shapes the chip: clip then background paints a 4dp-rounded highlight, and
        // the padding after it adds 6dp at the sides and 4dp top and bottom inside that colour,
        // while the modifier passed in stays outside it.
        MetricText(
            content = TextContent.Plain(friendActivityDescription),
            modifier = modifier
                .clip(RoundedCornerShape(4.dp))
                .background(
                    color = resolveColor(
                        ColorTokens.Color.SurfaceHighlightDim, TypographyTokens.getThemeLocal().current
                    )
                )
                .padding(horizontal = 6.dp, vertical = 4.dp),
            typography = Token.Typography.BodySmall,
            align = textAlign,
            maxLines = 1
        )
    }

}

@Composable
private fun PlayerCardSameAccount(
    model: PlayerCardModel,
    modifier: Modifier = Modifier
) {
    // The row is shown if any evidence entry is SAME_ACCOUNT, whatever else the list contains.
    if (model.socialEvidences.any { it == SocialEvidence.SAME_ACCOUNT }) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The icon is decorative, with a null content description; the text beside it carries
            // the meaning for screen readers.
            HawkinsIconView(
                icon = HawkinsIcon.SameAccount,
                contentDescription = null,
                size = HawkinsIconSize.Small,
                colorSet = Token.Color.ForegroundSubtle
            )
            // Two lines are allowed here, unlike the single-line name and title.
            MetricText(
                content = TextContent.Plain(stringResource(id = com.netflix.nfgsdk.R.string.social_player_card_same_account_evidence)),
                modifier = Modifier.padding(horizontal = 6.dp),
                foreground = Token.Color.ForegroundSubtle,
                typography = Token.Typography.BodySmall,
                maxLines = 2
            )
        }
    }
}

@Composable
private fun PlayerCardDate(
    model: PlayerCardModel,
    modifier: Modifier = Modifier
) {
    val currentLocale = with(LocalContext.current) {
        localeSettings().current().locale()
    }
    // run executes on every composition, so the formatter is rebuilt each time; only the formatted
    // string below is remembered.
    val dateFormatter = run {
        // Singapore Chinese is formatted with the generic Chinese locale
        val locale = if (currentLocale.language == "zh" && currentLocale.country == "SG") {
            Locale.CHINESE
        } else {
            // Every other locale, including zh with any other country, is passed through
            // unchanged.
            currentLocale
        }

        // SHORT gives the locale's compact numeric date form.
        DateFormat.getDateInstance(
            DateFormat.SHORT,
            locale
        )
    }
    // Date(Long) reads the timestamp as milliseconds since the epoch.
    val timestamp = model.blockedTimestamp
    // Formatting is cached per timestamp. A null timestamp gives a null date, and the blocked row
    // is then skipped.
    val date = remember(timestamp) {
        timestamp?.let { dateFormatter.format(Date(it)) }
    }
    // isNullOrBlank also skips the row if formatting returns an empty string.
    if (!date.isNullOrBlank()) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            HawkinsIconView(
                icon = HawkinsIcon.Blocked,
                contentDescription = null,
                size = HawkinsIconSize.Small,
                colorSet = Token.Color.ForegroundSubtle
            )
            // The formatted date is inserted into the blocked-at label resource, which may wrap to
            // two lines.
            MetricText(
                text = stringResource(
                    com.netflix.nfgsdk.R.string.social_player_card_block_at_label,
                    date
                ),
                modifier = Modifier
                    .padding(horizontal = 6.dp)
                    .withTestTag("test_tag_social_player_card_evidence_blocked_datestamp"),
                foreground = Token.Color.ForegroundSubtle,
                typography = Token.Typography.BodySmall,
                maxLines = 2
            )
        }
    }
}

/**
 * Runs as a BoxScope extension because matchParentSize is only available there.
 */
@Composable
private fun BoxScope.PlayerCardBackground(
    model: PlayerCardModel,
    modifier: Modifier = Modifier
) {
    val url = model.avatarUrl
    val inspectionMode = LocalInspectionMode.current
    // Outside preview, an image repository must be provided through LocalImageRepository; without
    // one this throws during composition.
    val imageRepository = when {
        // Previews get previewImageRepository, so they render without a provider.
        inspectionMode -> previewImageRepository()
        else -> LocalImageRepository.current
            ?: throw IllegalArgumentException("imageRepository is required if you're not using `ProvideLocalImageRepository`")
    }
    // Build.VERSION_CODES.S is API level 31; from there on one loader is used and older devices
    // get the other, both given the same url and repository.
    val bitmapResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        rememberBitmapResult(
            url,
            imageRepository
        )
    } else {
        rememberBitmapResultLegacy(
            url,
            imageRepository
        )
    }

    // Keyed on url, so a new image URL resets this to null. The plain card background then shows
    // until the new bitmap has been scaled.
    var blurredBitmap by remember(url) {
        mutableStateOf<Bitmap?>(null)
    }
    // A value that is still null or holds a failure gives no bitmap, and the plain background
    // stays.
    bitmapResult.value?.getOrNull()?.let { bitmap ->
        LaunchedEffect(url) {
            // The effect is keyed on url only, so a different bitmap object arriving for the same
            // url while this stays in composition does not restart the scaling; the scaled copy,
            // not the loaded bitmap, is what the Image draws.
            blurredBitmap = scaleBitmap(
                bitmap = bitmap,
                scaleX = 1.27f,
                scaleY = 2.59f
            )
        }
    }

    // Drawn with matchParentSize, so the background never changes the box size; the card content
    // alone decides it. The 80dp blur and the 40% black Darken tint sit on top of the scaled
    // bitmap.
    blurredBitmap?.let { bitmap ->
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = null,
            modifier = modifier
                .matchParentSize()
                .blur(80.dp),
            contentScale = ContentScale.FillWidth,
            colorFilter = ColorFilter.tint(Color.Black.copy(alpha = 0.4f), BlendMode.Darken)
        )
    } ?: Box(
        modifier = modifier
            .matchParentSize()
            .background(
                resolveColor(
                    ColorTokens.Color.SurfaceMid, TypographyTokens.getThemeLocal().current
                )
            )
    )
}

/**
 * A factor small enough to truncate a side to 0 makes createScaledBitmap throw
 * IllegalArgumentException, since both sizes must be positive.
 */
fun scaleBitmap(bitmap: Bitmap, scaleX: Float, scaleY: Float): Bitmap {
   // Width and height are multiplied by scaleX and scaleY, and toInt truncates. For
   // example, a 100x100 bitmap scaled by 1.27 and 2.59 becomes 127x259. Passing false selects nearest-neighbour sampling,
   // with no filtering.
   return Bitmap.createScaledBitmap(
        bitmap,
       (bitmap.width * scaleX).toInt(),
       (bitmap.height * scaleY).toInt(),
        false
    )
}

/** The icons the card's evidence rows show: the shared-account row and the blocked date. */
private val HawkinsIcon.Companion.SameAccount: HawkinsIcon get() = HawkinsIcon.Profiles

/**
 * Like SameAccount, this is a private alias on the companion, so call sites in this file can write
 * HawkinsIcon.Blocked.
 */
private val HawkinsIcon.Companion.Blocked: HawkinsIcon get() = HawkinsIcon.CircleSlash
