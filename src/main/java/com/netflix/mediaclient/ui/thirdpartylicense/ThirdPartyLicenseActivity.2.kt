package com.netflix.mediaclient.ui.thirdpartylicense

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.ColorTokens
import com.netflix.hawkins.consumer.tokens.color.composeColor

@Composable
fun LicenseItem(license: License) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The 12dp inset lines the heading up with the edge of each link row's background.
        HawkinsText(
            license.name,
            modifier = Modifier.padding(horizontal = 12.dp),
            typography = Token.Typography.HeaderStandard
        )
        LicenseLink(license.artifactId, license.sourceUrl)
        LicenseLink(license.licenseName, license.licenseUrl)
    }
}

// Clickable row showing a title and its URL; tapping opens the URL.
@Composable
private fun LicenseLink(text: String, url: String) {
    val uriHandler = LocalUriHandler.current
    // The handler is read here because CompositionLocals can only be read during composition, not
    // inside the click lambda.
    Row(
        modifier = Modifier.padding(horizontal = 12.dp)
            .clickable { uriHandler.openUri(url) }
            .background(ColorTokens.Color.Surface.composeColor())
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            HawkinsText(
                text = text,
                foreground = Token.Color.Foreground,
                typography = Token.Typography.BodyStandard
            )
            HawkinsText(
                text = url,
                foreground = Token.Color.ForegroundDim,
                typography = Token.Typography.Caption
            )
        }
        // With a null description, screen readers skip the icon and rely on the row's text.
        HawkinsIconImage(
            HawkinsIcon.LinkOut,
            contentDescription = null,
            colorSet = Token.Color.Foreground
        )
    }
}
