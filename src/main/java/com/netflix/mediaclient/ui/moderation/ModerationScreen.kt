/*
 * Renders the view model's current moderation message as a centred column: a title, a body, one
 * primary button and a community guidelines link. Both taps go straight back to view model
 * methods, which decide what follows.
 */
package com.netflix.mediaclient.ui.moderation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.nfgsdk.R
import java.text.DateFormat

/**
 * The moderation interstitial: what happened to the profile, the screen's action and the link to
 * the community guidelines.
 */
@Composable
fun ModerationScreen(viewModel: ModerationViewModel) {
    // message is backed by Compose state in the view model, so a replacing message recomposes this
    // screen.
    val message = viewModel.message
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The when covers every subclass of the sealed class, so it needs no else branch. A new
        // message type will not compile until it is handled here.
        val (title, body, action) = when (message) {
            is ModerationMessage.Ban -> Triple(
                stringResource(R.string.moderation_ban_title),
                stringResource(R.string.moderation_ban_message),
                stringResource(R.string.label_ok),
            )
            is ModerationMessage.Suspend -> Triple(
                stringResource(R.string.moderation_suspension_title),
                message.endDate?.let {
                    // DateFormat.getDateInstance() formats the end date in the device's default
                    // locale and style. A null end date falls back to the generic suspension text.
                    stringResource(R.string.moderation_suspension_until, DateFormat.getDateInstance().format(it))
                } ?: stringResource(R.string.moderation_suspension_message),
                stringResource(R.string.label_ok),
            )
            is ModerationMessage.Warning -> Triple(
                stringResource(R.string.moderation_warning_title),
                message.message ?: stringResource(R.string.moderation_warning_message),
                stringResource(R.string.moderation_warning_acknowledge),
            )
        }
        Text(title, style = MaterialTheme.typography.headlineMedium)
        Text(body, style = MaterialTheme.typography.bodyLarge)
        // The button is disabled while an acknowledgement is in flight, so repeated taps cannot
        // send a second request.
        Button(onClick = viewModel::onPrimaryAction, enabled = !viewModel.acknowledging) {
            Text(action)
        }
        // The guidelines link stays enabled in every state, including while acknowledging.
        TextButton(onClick = viewModel::onCommunityGuidelines) {
            Text(stringResource(R.string.moderation_community_guidelines), color = MaterialTheme.colorScheme.onSurface)
        }
    }
}
