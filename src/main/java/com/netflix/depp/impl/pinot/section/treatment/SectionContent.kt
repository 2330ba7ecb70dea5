/*
 * Passes the children composable straight through with no layout of its own; the api, service,
 * section data and modifier go unused.
 */
package com.netflix.depp.impl.pinot.section.treatment

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.API
import com.netflix.depp.api.APIService
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

// Billboard treatment: renders only the children.
@Composable
internal fun SectionContent(
    api: API,
    apiService: APIService,
    data: ServerElementSectionData,
    children: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The children emit directly into whatever layout encloses this call.
    children()
}
