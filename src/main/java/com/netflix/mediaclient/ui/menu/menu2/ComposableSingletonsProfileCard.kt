package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.netflix.hawkins.consumer.component.icon.putMetric
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.diff

/**
 * The lambda lives once in this object, so every error reuses the same instance instead of
 * building a new one.
 */
object `ComposableSingletons$ProfileCardKt` {
    // Centered icon shown in the box when an error occurs; the error itself is unused
    internal val `lambda$_22784031`: @Composable BoxScope.(Throwable) -> Unit = { _: Throwable ->
        putMetric(HawkinsIcon.copyArrayInto, "", Modifier.align(Alignment.Center), null, null, diff.set.getClockTicksPerSecond)
    }
}
