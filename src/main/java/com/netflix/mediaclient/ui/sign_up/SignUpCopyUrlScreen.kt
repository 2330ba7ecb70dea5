/*
 * Renders a sign-up screen that shows a link, lets the user copy or follow it, and offers buttons
 * to dismiss the screen or sign out. The first overload collects the view model's state flows. It
 * passes plain values and callbacks to the stateless overload. The stateless overload shows a
 * full-screen spinner while loading and fades the content card in once loading ends. The card
 * takes its text from CopyLinkUiModel through resolve() and lays out the title, description,
 * feature rows, link box and buttons. The copy and dismiss clicks pass through private helpers,
 * which log a Navigate session before acting.
 */
package com.netflix.mediaclient.ui.sign_up

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.os.PersistableBundle

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage
import com.netflix.hawkins.consumer.component.progress.HawkinsCircularProgress as HawkinsProgressIndicator
import com.netflix.hawkins.consumer.component.text.HawkinsText as MetricText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.color.composeColor
import com.netflix.hawkins.consumer.tokens.DesignToken
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.sign_up.ui.NetflixDialogHeader
import com.netflix.mediaclient.util.withTestTag

import kotlinx.collections.immutable.ImmutableList

/**
 * UI tests use these tags to find the scrollable card, the dismiss button and two spinners. The
 * LINK_LOADING tag marks the full-screen spinner shown while isLoading is true. The
 * STRINGS_LOADING tag marks the small spinner inside the link box, shown while copyUrl is null.
 */
const val TEST_TAG_SIGN_UP_SCROLLABLE_COLUMN = "sign_up_copy_url_scrollable_column"
const val TEST_TAG_SIGN_UP_DISMISS_BUTTON = "sign_up_copy_url_dismiss_button"
const val TEST_TAG_COPY_URL_STRINGS_LOADING = "TEST_TAG_SHOWING_COPY_URL_LOADER"
const val TEST_TAG_COPY_URL_LINK_LOADING = "TEST_TAG_SHOWING_COPY_URL_LINK_LOADER"

@Composable
fun SignUpCopyUrlScreen(
    paddingValues: PaddingValues,
    viewModel: SignUpCopyUrlViewModel,
) {
    // canCopyUrl and canFollowLinks are read as plain properties on each recomposition. The three
    // values below are collected from flows, so each new emission recomposes the screen.
    val canCopyUrl = viewModel.canCopyUrl
    val canFollowLinks = viewModel.canFollowLinks
    // copyUrl stays null until a link is available. While it is null, the copy button is disabled
    // and a spinner shows in the link box.
    val copyUrl by viewModel.copyUrl.collectAsState()
    val uiModel by viewModel.uiModel.collectAsState()
    val isLoading by viewModel.loadingUiModel.collectAsState()
    SignUpCopyUrlScreen(
        onSignOutClick = viewModel::onSignOutClick,
        onDoItLaterClick = viewModel::onDoItLaterClick,
        canCopyUrl = canCopyUrl,
        canFollowLinks = canFollowLinks,
        copyUrl = copyUrl,
        model = uiModel,
        values = paddingValues,
        onLinkClicked = viewModel::onLinkClicked,
        isLoading = isLoading,
    )
}

/**
 * This overload holds no state of its own. It can be driven with fixed values and lambdas, without
 * a view model.
 */
@Composable
fun SignUpCopyUrlScreen(
    onSignOutClick: () -> Unit,
    onDoItLaterClick: () -> Unit,
    onLinkClicked: () -> Unit,
    canCopyUrl: Boolean,
    canFollowLinks: Boolean,
    copyUrl: String?,
    model: CopyLinkUiModel,
    isLoading: Boolean,
    values: PaddingValues,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The spinner and the AnimatedVisibility share one centered Box. While loading, only the
        // spinner is drawn. When loading ends, the spinner vanishes at once and the content fades
        // in and scales up from 90 percent. When loading starts again, the content fades out
        // behind the spinner.
        if (isLoading)
            HawkinsProgressIndicator(Modifier.withTestTag(TEST_TAG_COPY_URL_LINK_LOADING))

        AnimatedVisibility(
            visible = !isLoading,
            enter = fadeIn() + scaleIn(initialScale = 0.9f),
            exit = fadeOut()
        ) {
            // The 500 dp width cap keeps the card centered on wide screens instead of stretching
            // edge to edge.
            SignUpCopyUrlContent(
                onSignOutClick = onSignOutClick,
                onDoItLaterClick = onDoItLaterClick,
                canCopyUrl = canCopyUrl,
                canFollowLinks = canFollowLinks,
                model = model,
                values = values,
                modifier = Modifier
                    .widthIn(max = 500.dp),
                copyUrl = copyUrl,
                onLinkClicked = onLinkClicked,
            )
        }
    }
}

/**
 * Card with the copy-link instructions, the link itself, a button to copy it
 * and a button to dismiss the screen.
 */
@Composable
private fun SignUpCopyUrlContent(
    onDoItLaterClick: () -> Unit,
    onSignOutClick: () -> Unit,
    onLinkClicked: () -> Unit,
    canCopyUrl: Boolean,
    canFollowLinks: Boolean,
    copyUrl: String?,
    values: PaddingValues,
    model: CopyLinkUiModel,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Modifier order matters here. Scrolling comes before the paddings, so the screen padding and
    // the 20/12 dp margin scroll with the card. Those paddings sit outside the shadow and
    // background, which insets the rounded surface from the screen edges. The last 16 dp padding
    // falls inside the surface.
    Column(
        modifier = modifier
            .withTestTag(TEST_TAG_SIGN_UP_SCROLLABLE_COLUMN)
            .verticalScroll(rememberScrollState())
            .padding(values)
            .padding(horizontal = 20.dp, vertical = 12.dp)
            .shadow(4.dp, shape = RoundedCornerShape(16.dp))
            .background(
                color = Token.Color.DialogSurface.composeColor(),
                shape = RoundedCornerShape(16.dp)
            )
            .padding(top = 16.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The header gets the sign-out callback and its resolved label.
        NetflixDialogHeader(
            onSignOutClick,
            model.signOut.resolve()
        )
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            MetricText(
                text = model.title.resolve(),
                modifier = Modifier.fillMaxWidth(),
                foreground = Token.Color.Foreground,
                typography = Token.Typography.Title,
                align = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(20.dp))
            SignUpCopyUrlDescription(description = model.description.resolve())
            Spacer(modifier = Modifier.height(16.dp))
            SignUpCopyUrlFeatures(features = model.features)
            Spacer(modifier = Modifier.height(32.dp))
            MetricText(
                text = model.copyLinkInstruction.resolve(),
                modifier = Modifier.fillMaxWidth(),
                foreground = Token.Color.ForegroundSubtle,
                typography = Token.Typography.BodySmall
            )
            Spacer(modifier = Modifier.height(4.dp))
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The border radius comes from a design token in metric units converted to dp.
                // animateContentSize smooths the size change when the link text arrives and the
                // spinner goes away.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(
                            width = 1.dp,
                            color = Token.Color.InputBorder.composeColor(),
                            shape = RoundedCornerShape(DesignToken.Dimension.InputCopyLinkBorderRadius.metricValue().dp)
                        )
                        .padding(12.dp)
                        .animateContentSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // The link only follows when allowed and there is a link to follow
                    MetricText(
                        text = copyUrl ?: "",
                        modifier = Modifier.clickable(
                            interactionSource = null,
                            indication = null,
                            enabled = canFollowLinks && !copyUrl.isNullOrBlank(),
                            onClick = onLinkClicked
                        ),
                        maxLines = 1
                    )
                    // A null copyUrl shows this spinner next to empty text. An empty or blank
                    // string hides the spinner but still leaves the link text unclickable.
                    if (copyUrl == null) {
                        HawkinsProgressIndicator(
                            Modifier
                                .size(24.dp)
                                .withTestTag(TEST_TAG_COPY_URL_STRINGS_LOADING),
                        )
                    }
                }
                Spacer(modifier = Modifier.size(8.dp))
                // The button is enabled only when canCopyUrl is true and copyUrl is not null. A
                // blank link still passes this check. For example, with copyUrl = "" and
                // canCopyUrl = true, the button is enabled and copies empty text, while the link
                // text itself stays unclickable.
                HawkinsButton(
                    type = HawkinsButtonType.Secondary,
                    text = model.copyLink.resolve(),
                    onClick = {
                        copyLinkToClipboard(context, copyUrl)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = canCopyUrl && copyUrl != null
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The dismiss button is never disabled. Its click goes through onDoItLater, so the
            // navigation is logged before the callback runs.
            HawkinsButton(
                type = HawkinsButtonType.Tertiary,
                text = model.doItLater.resolve(),
                onClick = {
                    onDoItLater(onDoItLaterClick)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .withTestTag(TEST_TAG_SIGN_UP_DISMISS_BUTTON)
            )
        }
    }
}

/**
 * Logs a Navigate event from copyLinkButton to finishSignUp as a session that is started and ended
 * at once. It then places the text on the primary clip. If getSystemService returns no
 * ClipboardManager, the copy is skipped and nothing is thrown.
 */
private fun copyLinkToClipboard(context: Context, text: String?) {
    Logger.endSession(
        Logger.startSession(
            Navigate(
                AppView.copyLinkButton,
                AppView.finishSignUp,
                null,
                null
            )
        )
    )
    // A null argument becomes empty text. The button cannot pass null here, because it is disabled
    // while copyUrl is null.
    val content = text ?: ""
    ContextCompat
        .getSystemService(context, ClipboardManager::class.java)
        ?.setPrimaryClip(ClipData.newPlainText("link", content).apply {
            // Setting EXTRA_IS_SENSITIVE to false marks the clip as not sensitive. The system may
            // then show the copied link in its clipboard preview instead of masking it.
            this.description.apply {
                extras = PersistableBundle().apply {
                    putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, false)
                }
            }
        })
}

/**
 * Uses the same start-then-end logging pattern as the copy action. The event is recorded before
 * onDoItLaterClick runs, so logging happens even if the callback leaves the screen.
 */
private fun onDoItLater(onDoItLaterClick: () -> Unit) {
    Logger.endSession(
        Logger.startSession(
            Navigate(
                AppView.doItLaterButton,
                AppView.finishSignUp,
                null,
                null
            )
        )
    )
    onDoItLaterClick()
}

/**
 * Each feature is an optional icon paired with text. Rows are stacked 16 dp apart and keep the
 * list order.
 */
@Composable
private fun SignUpCopyUrlFeatures(features: ImmutableList<Pair<HawkinsIcon?, FallbackString>>) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        features.forEach { (icon, text) ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                // When the icon is null, the row has only text. That text starts at the left edge
                // rather than 12 dp after an icon, so it will not line up with rows that have
                // icons.
                icon?.let { HawkinsIconImage(it, null, colorSet = Token.Color.Foreground) }
                MetricText(
                    text = text.resolve(),
                    modifier = Modifier.widthIn(max = 280.dp),
                    foreground = Token.Color.ForegroundSubtle,
                    typography = Token.Typography.BodyStandard
                )
            }
        }
    }
}

/**
 * Centered description text.
 */
@Composable
private fun SignUpCopyUrlDescription(
    description: String,
) {
    // Returning MetricText's Unit result is the same as simply calling it. The description is
    // centered, in the subtle foreground color with standard body text.
    return MetricText(
        align = TextAlign.Center,
        text = description,
        foreground = Token.Color.ForegroundSubtle,
        typography = Token.Typography.BodyStandard,
        modifier = Modifier
    )
}
