/*
 * Draws a welcome dialog card with a logo, a privacy link, a headline with a sign-in message, and
 * a full-width next button. Both clicks go straight to the caller's callbacks. The outer column is
 * marked as a dialog and a traversal group. The index lambdas at the bottom set the screen-reader
 * order to text block, then next button, then privacy link, even though the privacy link is drawn
 * at the top. The only state held here is the scroll position.
 */
package com.netflix.mediaclient.ui.auth.welcome

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.dialog
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import androidx.compose.material3.minimumInteractiveComponentSize
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.color.composeColor
import com.netflix.hawkins.consumer.tokens.diff
import com.netflix.nfgsdk.R

/**
 * The caller's modifier is applied first, so anything it adds comes before the background, the
 * fixed 360dp width and the padding set here.
 */
@Composable
fun WelcomeUi(
    onNextClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. The background comes before padding, so the rounded surface
    // also fills the padded area. Scrolling is placed before padding, so the padding scrolls with
    // the content when the height available is smaller than the card.
    Column(
        modifier = modifier
            .background(
                color = diff.set.ModalSurface.composeColor(),
                shape = RoundedCornerShape(16.dp),
            )
            .width(360.dp)
            .semantics(mergeDescendants = false) { dialogSemantics() }
            .verticalScroll(rememberScrollState())
            .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Top row: logo on the left, privacy link on the right
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null contentDescription marks the logo as decorative, so screen readers skip it;
            // the test tag lets UI tests find it.
            Image(
                painter = painterResource(R.drawable.ic_logo_n),
                contentDescription = null,
                modifier = Modifier.testTag(
                    "logo",
                ),
            )

            val privacyLabel = stringResource(R.string.label_welcome_dialog_privacy_link)

            // minimumInteractiveComponentSize enlarges the touch target of this tertiary text
            // button. Traversal index 3 makes it read last, although it sits above the text
            // visually.
            HawkinsButton(
                type = HawkinsButtonType.Tertiary,
                text = privacyLabel,
                onClick = onPrivacyClick,
                modifier = Modifier.minimumInteractiveComponentSize().testTag(
                    "privacy",
                )
                    .semantics(mergeDescendants = false) { thirdTraversal() },
            )
        }

        Spacer(modifier = Modifier.height(20.dp))

        // Merging descendants makes the headline and the message one accessibility node, read
        // together. Index 1 makes it the first thing read.
        Column(
            modifier = Modifier.semantics(mergeDescendants = true) { firstTraversal() },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            HawkinsText(
                text = stringResource(R.string.label_welcome_to_netflix_games),
                modifier = Modifier.testTag("header"),
                foreground = diff.set.ModalForegroundHeadline,
                align = TextAlign.Center,
                typography = Token.Typography.ModalTextHeadline,
            )

            Spacer(modifier = Modifier.height(24.dp))

            HawkinsText(
                text = stringResource(R.string.label_welcome_signin_message),
                align = TextAlign.Center,
                foreground = diff.set.ModalForeground,
                typography = Token.Typography.ModalTextBody,
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        // Index 2 places the next button after the text block and before the privacy link in
        // screen-reader order.
        HawkinsButton(
            type = HawkinsButtonType.Brand,
            text = stringResource(R.string.button_next),
            onClick = onNextClick,
            modifier = Modifier.fillMaxWidth().testTag("next_button")
                .semantics(mergeDescendants = false) { secondTraversal() },
        )
    }
}

/**
 * Traversal indexes are compared within the nearest traversal group, here the dialog column, and
 * lower values are read first. So 1, 2 and 3 give the order text, next, privacy.
 */
private val firstTraversal: SemanticsPropertyReceiver.() -> Unit = { traversalIndex = 1f }

private val secondTraversal: SemanticsPropertyReceiver.() -> Unit = { traversalIndex = 2f }

private val thirdTraversal: SemanticsPropertyReceiver.() -> Unit = { traversalIndex = 3f }

/**
 * isTraversalGroup makes the dialog column the scope in which the indexes above are compared, and
 * dialog() adds the dialog semantics property to that node.
 */
private val dialogSemantics: SemanticsPropertyReceiver.() -> Unit = {
    isTraversalGroup = true
    dialog()
}
