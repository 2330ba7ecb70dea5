/*
 * Chooses how a section is drawn by matching its treatment's `__typename` string against three
 * known names, handing off to StandardSection, SectionContent or MultiHeadlineSection. Any other
 * value, including a missing treatment, falls through to MetricColumn. Every branch passes the
 * same children composable on unchanged, so the treatment decides only what wraps them.
 * MetricColumn adds a type-name label above the children only while debug logging is on.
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
import com.netflix.depp.impl.pinot.ui.headline.MultiHeadlineSection
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.Log

// Picks the section layout by the treatment's type name.
@Composable
internal fun SectionTreatment(
    api: API,
    apiService: APIService,
    data: ServerElementSectionData,
    children: @Composable () -> Unit,
) {
    // `let` is called with a plain dot, so it runs even when the treatment is null; `it` is then
    // null, matches no string branch and reaches `else`.
    data.section.sectionTreatment?.__typename.let {
        when (it) {
            "PinotStandardSectionTreatment" -> {
                StandardSection(
                    api,
                    apiService,
                    data,
                    children = children
                )
            }
            "PinotBillboardSectionTreatment" -> {
                SectionContent(
                    api,
                    apiService,
                    data,
                    children = children
                )
            }
            "PinotMultiHeadlineSectionTreatment" -> {
                MultiHeadlineSection(
                    api,
                    apiService,
                    data,
                    content = children
                )
            }
            else -> {
                // An unrecognised or null typename still renders its children here rather than
                // dropping the section.
                MetricColumn(
                    api,
                    apiService,
                    data,
                    children
                )
            }
        }
    }
}

/**
 * Stacks an optional label and the children from the top-start; unlike StandardSection it takes no
 * modifier, so callers cannot size or tag it.
 */
@Composable
private fun MetricColumn(
    api: API,
    apiService: APIService,
    data: ServerElementSectionData,
    children: @Composable () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // show the treatment name above the children when labels are enabled
        if (Log.isDebugEnabled()) {
            // The label spans full width with 4dp above and 6dp below. A null treatment falls back
            // to an empty string instead of skipping the text.
            HawkinsText(
                data.section.sectionTreatment?.__typename ?: "",
                Modifier
                    .padding(
                        top = 4.dp,
                        bottom = 6.dp,
                    )
                    .fillMaxWidth(),
                typography = Token.Typography.BodyStandardHeavy
            )
        }
        // The children come after the optional label, so their position shifts only when the label
        // is shown.
        children()
    }
}
