package com.netflix.hawkins.consumer.component.scaffold

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.tokens.ColorTokens
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.color.composeColor

/**
 * A screen with a top bar over its content, in the Hawkins surface and foreground colors. The
 * content gets the padding that keeps it below the bar.
 */
@Composable
fun AppScaffold(
    topBar: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        topBar = topBar,
        containerColor = ColorTokens.Color.Surface.composeColor(),
        contentColor = Token.Color.Foreground.composeColor(),
        content = content,
    )
}
