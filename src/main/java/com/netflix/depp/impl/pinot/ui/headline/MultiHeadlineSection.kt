/*
 * Draws a section header above caller-supplied content, picking a portrait or landscape variant
 * from the current device orientation. Each variant reads the multi-headline treatment from the
 * section data, looks up the orientation metadata entry for its own orientation, and adds a
 * background layer only when that entry sets showGradient. The headline block (icon with headline,
 * then a dimmer subheadline) is stacked over that background in a box as wide as the screen. The
 * sample values at the end build a fully populated treatment with the gradient on for both
 * orientations.
 */
package com.netflix.depp.impl.pinot.ui.headline

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.netflix.depp.api.Metric
import com.netflix.depp.api.Setting
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.color.composeColor
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotMultiHeadlineSectionTreatment as HeadlineSection
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData.SectionTreatment as Treatment
import com.netflix.nfgsdk.internal.graphql.data.type.Orientation

@Composable
fun MultiHeadlineSection(
    setting: Setting,
    metric: Metric,
    data: ServerElementSectionData,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    val configuration = LocalConfiguration.current
    // Every orientation other than portrait, including undefined, takes the landscape branch;
    // since the value comes from LocalConfiguration, rotating the device recomposes and switches
    // branches.
    if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PortraitSection(data = data)
            // The caller's content always follows the header in the same column, even when the
            // header emits nothing because the treatment is missing.
            content()
        }
    } else {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LandscapeSection(data = data)
            content()
        }
    }
}


@Composable
private fun PortraitSection(data: ServerElementSectionData) {
    val treatment = data.section.sectionTreatment

    // If either the section treatment or its multi-headline form is null, this draws nothing at
    // all.
    treatment?.pinotMultiHeadlineSectionTreatment?.let { section ->
        val item = section.orientationMetadata?.firstOrNull { it?.orientation == Orientation.PORTRAIT }

        // Box stacks its children in call order, so the background is drawn first and the headline
        // text sits on top of it.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            // When the metadata list is null or has no portrait entry, the background is skipped
            // but the headline still renders.
            item?.let {
                if (it.showGradient) {
                    BackgroundImage(this)
                }
            }
            // The width is fixed to the screen width in dp rather than filling the parent; with
            // sectionKey "abc" the test tag becomes "PinotMultiHeadlineSectionTreatment_s:abc".
            HeadlineText(section, Modifier.width(LocalConfiguration.current.screenWidthDp.dp).withTestTag("PinotMultiHeadlineSectionTreatment_s:${data.sectionKey}"))
        }
    }
}

@Composable
private fun LandscapeSection(data: ServerElementSectionData) {
    val treatment = data.section.sectionTreatment

    treatment?.pinotMultiHeadlineSectionTreatment?.let { section ->
        val item = section.orientationMetadata?.firstOrNull { it?.orientation == Orientation.LANDSCAPE }

        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            item?.let {
                if (it.showGradient) {
                    BackgroundImage(this)
                }
            }
            HeadlineText(section, Modifier.width(LocalConfiguration.current.screenWidthDp.dp).withTestTag("PinotMultiHeadlineSectionTreatment_s:${data.sectionKey}"))
        }
    }
}

/**
 * The BoxScope is passed in because matchParentSize and align exist only inside it; run brings
 * them into scope here.
 */
@Composable
private fun BackgroundImage(boxScope: BoxScope) {
    // matchParentSize does not size the parent, so this surface fill takes on whatever size the
    // headline text gives the enclosing Box.
    Box(modifier = boxScope.run { Modifier.matchParentSize() }.background(color = Token.Color.DialogSurface.composeColor()))
    // Pinned to the top-start corner, stretched to full width keeping its aspect ratio, and capped
    // at 76dp tall.
    Image(
        painter = painterResource(id = R.drawable.discovery_home_content_background),
        contentDescription = null,
        contentScale = ContentScale.FillWidth,
        modifier = boxScope.run { Modifier.align(Alignment.TopStart) }.heightIn(max = 76.dp).fillMaxWidth()
    )
}

@Composable
private fun HeadlineText(section: HeadlineSection, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The icon row appears only when a headline exists.
        section.headline?.let {
            Row(
                modifier = Modifier.padding(
                    start = 12.dp,
                    top = 12.dp,
                    end = 12.dp,
                    bottom = 4.dp
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Centered vertically against the headline text beside it.
                Image(
                    painter = painterResource(id = R.drawable.game_controller_small),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
                HawkinsText(
                    text = it,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .fillMaxWidth()
                        .align(Alignment.CenterVertically),
                    typography = Token.Typography.BodyStandard
                )
            }
        }
        // Independent of the headline; its top padding is 0 because the headline row above already
        // adds 4dp of bottom padding.
        section.subHeadline?.let {
            HawkinsText(
                text = it,
                modifier = Modifier
                    .padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 12.dp)
                    .fillMaxWidth(),
                foreground = Token.Color.ForegroundDim,
                typography = Token.Typography.Caption
            )
        }
    }
}

// Sample data

private val pinotMultiHeadlineSectionItems = listOf(
    HeadlineSection.OrientationMetadatum(orientation = Orientation.PORTRAIT, showGradient = true),
    HeadlineSection.OrientationMetadatum(orientation = Orientation.LANDSCAPE, showGradient = true)
)

private val pinotMultiHeadlineSectionIcon = HeadlineSection.Banner(artwork = HeadlineSection.Artwork(url = "url"))

private val pinotMultiHeadlineSection = HeadlineSection(
    id = "1",
    headline = "A tail of cat",
    subHeadline = "A dog will flatter you, but you have to flatter the cat.",
    orientationMetadata = pinotMultiHeadlineSectionItems,
    banner = pinotMultiHeadlineSectionIcon
)
/**
 * Only the multi-headline field is set and the other treatment forms are null, so this sample
 * leads the section composables down their drawing branch.
 */
private val pinotMultiHeadlineSectionTreatment = Treatment(
    __typename = "PinotMultiHeadlineSectionTreatment",
    pinotStandardSectionTreatment = null,
    pinotMultiHeadlineSectionTreatment = pinotMultiHeadlineSection,
    pinotBillboardSectionTreatment = null
)
