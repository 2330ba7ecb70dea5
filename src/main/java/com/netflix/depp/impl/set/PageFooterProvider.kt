/*
 * Draws the load-more footer: a full-width box, padded 12 dp above and below, that centers a 24 dp
 * circular progress indicator. The box is tagged PinotLoadMoreFooter for tests. The private
 * constructor makes the companion's single instance, reached through get(), the only provider.
 */
package com.netflix.depp.impl.set

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.depp.api.ElementData
import com.netflix.hawkins.consumer.component.progress.HawkinsCircularProgress
import com.netflix.mediaclient.util.withTestTag

/**
 * The footer that ends a page or section while its next items load.
 */
class PageFooterProvider private constructor() {

    /**
     * A spinner under the items of [data].
     */
    @Composable
    fun Footer(data: ElementData, modifier: Modifier) {
        // The caller's modifier comes first, so the full width, the padding and the test tag are
        // added after whatever it already sets.
        Box(
            modifier = modifier.fillMaxWidth().padding(vertical = 12.dp).withTestTag("PinotLoadMoreFooter"),
            contentAlignment = Alignment.Center,
        ) {
            // The indicator gets a fresh Modifier, so the caller's modifier sizes the box and not
            // the spinner.
            HawkinsCircularProgress(Modifier.size(24.dp))
        }
    }

    companion object {
        private val instance = PageFooterProvider()

        /**
         * JvmStatic lets Java callers write PageFooterProvider.get() instead of going through
         * Companion.
         */
        @JvmStatic
        fun get(): PageFooterProvider = instance
    }
}
