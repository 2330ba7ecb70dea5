/*
 * Requests the server billboard and the default billboard through one image repository, shows the
 * first that succeeded in that order, and overlays the buttons at the bottom. The effect reports
 * the server load's outcome to the caller; the taps go straight to the given lambdas.
 */
package com.netflix.mediaclient.ui.auth.welcome.kids

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.a.LocalImageRepository
import com.netflix.a.defaultRepository
import com.netflix.a.loadBitmap
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.tokens.color.composeColor
import com.netflix.hawkins.consumer.tokens.diff
import com.netflix.nfgsdk.R

/**
 * The kids welcome screen: the billboard fills the screen behind the get-started and privacy
 * buttons. The server's billboard is shown when [billBoardImageUrl] loads, else the default one
 * ([defaultBillboardImageUrl]); [onServerImageLoad] hears whether the server's image loaded.
 */
@Composable
fun KidsWelcomeUi(
    onGetStartedClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    billBoardImageUrl: String?,
    defaultBillboardImageUrl: String,
    onServerImageLoad: (Boolean) -> Unit,
) {
    // A repository provided through composition wins; otherwise the default one is used.
    val repository = LocalImageRepository.current ?: defaultRepository()
    // Each value is null until its load ends, then a Result holding the bitmap or the failure.
    val serverImage by loadBitmap(billBoardImageUrl, repository)
    // The default image is requested even when the server one succeeds, so it is at hand as the
    // fallback.
    val defaultImage by loadBitmap(defaultBillboardImageUrl, repository)
    // Reported once per loaded url, when its result arrives; no url means nothing to report.
    LaunchedEffect(billBoardImageUrl, serverImage) {
        if (billBoardImageUrl != null) {
            serverImage?.let { onServerImageLoad(it.isSuccess) }
        }
    }
    // The surface color shows until either bitmap is ready, and stays if both loads fail. E.g. a
    // server load that fails yields a failed Result, getOrNull gives null, the default bitmap is
    // drawn and onServerImageLoad hears false.
    Box(modifier = Modifier.fillMaxSize().background(diff.set.ModalSurface.composeColor())) {
        (serverImage?.getOrNull() ?: defaultImage?.getOrNull())?.let { bitmap ->
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize().testTag("billboard"),
            )
        }
        // Declared after the billboard, so the buttons draw over it at the bottom.
        Column(
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            HawkinsButton(
                type = HawkinsButtonType.Brand,
                text = stringResource(R.string.label_welcome_get_started),
                onClick = onGetStartedClick,
                modifier = Modifier.fillMaxWidth().testTag("get_started_button"),
            )
            Spacer(modifier = Modifier.height(12.dp))
            // Unlike get started, the privacy link is not stretched to full width.
            HawkinsButton(
                type = HawkinsButtonType.Tertiary,
                text = stringResource(R.string.label_welcome_dialog_privacy_link),
                onClick = onPrivacyClick,
                modifier = Modifier.testTag("privacy"),
            )
        }
    }
}
