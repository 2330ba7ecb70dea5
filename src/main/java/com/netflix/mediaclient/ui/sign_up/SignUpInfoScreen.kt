/*
 * Draws the sign-up info dialog as a full-screen composable. It shows a centered, scrollable card
 * with a header whose Help action calls onHelpClick, a title, a message, and an OK button that
 * calls onOkClick. It owns no state beyond its scroll position. All behaviour is delegated to the
 * two callbacks supplied by the host. Test tags mark the root, the title and the button.
 */
package com.netflix.mediaclient.ui.sign_up

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.color.composeColor
import com.netflix.mediaclient.ui.sign_up.ui.NetflixDialogHeader
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

/**
 * The child tags are built from this one, for example the OK tag resolves to
 * "test_tag_sign_up_info_dialog-ok".
 */
const val TEST_TAG_SIGN_UP_INFO_DIALOG = "test_tag_sign_up_info_dialog"
const val TEST_TAG_SIGN_UP_INFO_DIALOG_HEADER = "$TEST_TAG_SIGN_UP_INFO_DIALOG-header"
const val TEST_TAG_SIGN_UP_INFO_DIALOG_OK = "$TEST_TAG_SIGN_UP_INFO_DIALOG-ok"

@Composable
fun SignUpInfoScreen(
    onOkClick: () -> Unit,
    onHelpClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier
            .fillMaxSize()
            .withTestTag(TEST_TAG_SIGN_UP_INFO_DIALOG)
    ) {
        // Modifier order matters here. Because verticalScroll comes before the paddings, the whole
        // card scrolls when it is taller than the screen. The first 16dp padding comes before
        // background, so it insets the card's surface. For example, at the 396dp maximum width the
        // visible card is 364dp wide. The final top and bottom padding sits inside the card.
        Column(
            modifier = Modifier
                .widthIn(max = 396.dp)
                .align(Alignment.Center)
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
                .background(
                    color = Token.Color.DialogSurface.composeColor(),
                    shape = RoundedCornerShape(16.dp),
                )
                .padding(top = 20.dp, bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            NetflixDialogHeader(
                onActionClick = onHelpClick,
                actionString = stringResource(R.string.menu_help_action),
            )

            Spacer(modifier = Modifier.height(20.dp))

            // Only the title carries a test tag; the message text below has none.
            HawkinsText(
                text = stringResource(R.string.error_not_eligible_games_title),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .withTestTag(TEST_TAG_SIGN_UP_INFO_DIALOG_HEADER),
                typography = Token.Typography.Title,
                foreground = Token.Color.Foreground,
                align = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(16.dp))

            HawkinsText(
                text = stringResource(R.string.error_not_eligible_games_message),
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                typography = Token.Typography.BodyStandard,
                foreground = Token.Color.ForegroundSubtle,
                align = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(24.dp))

            // fillMaxWidth is applied before horizontal padding, so the button spans the card
            // width minus 32dp.
            HawkinsButton(
                type = HawkinsButtonType.Brand,
                text = stringResource(R.string.label_ok),
                onClick = onOkClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .withTestTag(TEST_TAG_SIGN_UP_INFO_DIALOG_OK),
            )
        }
    }
}
