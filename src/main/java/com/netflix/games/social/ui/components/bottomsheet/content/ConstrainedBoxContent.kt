package com.netflix.games.social.ui.components.bottomsheet.content

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import com.netflix.games.social.ui.components.bottomsheet.BottomSheetContent

// Holds the composable content as a single shared lambda instance.
public object ConstrainedBoxContent {
    /**
     * The lambda ignores its BoxWithConstraints receiver and only calls BottomSheetContent.
     */
    public val content: @Composable BoxWithConstraintsScope.() -> Unit = {
        BottomSheetContent()
    }
}
