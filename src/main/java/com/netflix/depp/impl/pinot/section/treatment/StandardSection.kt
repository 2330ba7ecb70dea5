/*
 * Lays out a standard section as a top-start Column. A heavy body-text heading appears when the
 * section has a display string, with the children below it. The caller's modifier applies to the
 * Column; api and apiService are accepted but not used here.
 */
package com.netflix.depp.impl.pinot.section.treatment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.depp.api.API
import com.netflix.depp.api.APIService
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.util.withTestTag as tagged

// Standard treatment: optional section title above the children.
@Composable
internal fun StandardSection(
    api: API,
    apiService: APIService,
    data: ServerElementSectionData,
    children: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null displayString skips the heading entirely, so the children start at the top with
        // no 14dp gap.
        data.section.displayString?.let {
            // The test tag joins the treatment name and sectionKey, so a key of "abc" gives
            // "PinotStandardSectionTreatment_s:abc". Tests can then find one section's title among
            // many.
            HawkinsText(
                it,
                Modifier
                    .padding(
                        start = 12.dp,
                        top = 14.dp,
                        end = 12.dp,
                        bottom = 6.dp
                    )
                    .fillMaxWidth()
                    .tagged("PinotStandardSectionTreatment_s:${data.sectionKey}"),
                typography = Token.Typography.BodyStandardHeavy,
            )
        }
        // The children are drawn whether or not a heading was shown.
        children()
    }
}
