/*
 * Shows a label, in debug builds only, naming the runtime class of a fragment's data and an
 * optional cause.
 */
package com.netflix.depp.impl.pinot

import androidx.compose.runtime.Composable
import com.apollographql.apollo.api.Fragment
import com.netflix.depp.api.Metric
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.mediaclient.Log

@Composable
fun Metric.DataTypeLabel(data: Fragment.Data, cause: String? = null) {
    if (!Log.isDebugEnabled()) return

    // With no cause only the class name shows; otherwise it reads "Name", a newline, then
    // ">cause".
    HawkinsText(
        listOfNotNull(
            data.javaClass.simpleName,
            cause
        ).joinToString("\n>")
    )
}
