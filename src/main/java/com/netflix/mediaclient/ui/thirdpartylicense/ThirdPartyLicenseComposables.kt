/*
 * Small composables that feed the license screen's scaffold: a title from string resources, an
 * auto-mirrored back arrow, and the list of licenses. LicenseList places every entry from
 * getAllLicenses in a lazy column with the scaffold's padding. LicenseBox renders only the first
 * entry on a plain background.
 */
package com.netflix.mediaclient.ui.thirdpartylicense

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.ColorTokens
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.color.composeColor
import com.netflix.nfgsdk.R

@Composable
internal fun LicenseTitle() {
    Text(text = stringResource(R.string.open_source_licenses_title))
}

 @Composable
internal fun LicenseBackArrow() {
    // The auto-mirrored arrow flips its direction in right-to-left layouts.
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(R.string.back_arrow_content_description)
    )
}

@Composable
internal fun LicenseList(values: PaddingValues) {
    // Entries are spaced 24dp apart, wider than the 8dp used inside each LicenseItem, so the
    // separate licenses stay visually distinct.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorTokens.Color.SurfaceLow.composeColor()),
        contentPadding = values,
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        val licenses = getAllLicenses()

        // Each license is drawn by LicenseItem, and the lazy column composes only the entries that
        // are on screen.
        items(licenses) { license ->
            LicenseItem(license = license)

        }
    }
}

@Composable
internal fun LicenseBox(theme: Theme) {
    val licenses = getAllLicenses()

    Box(
        modifier = Modifier.background(ColorTokens.Color.SurfaceLow.composeColor()),
        contentAlignment = Alignment.TopStart
    ) {

        // first() throws NoSuchElementException when the list is empty, so this needs at least one
        // license.
        LicenseItem(license = licenses.first())
    }
}
