package com.netflix.ui.theme

import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.theme.HawkinsTheme

/**
 * The SDK screens' theme: the dark Hawkins theme, handed to [content].
 */
@Composable
fun AppTheme(content: @Composable (Theme) -> Unit) {
    HawkinsTheme { content(this) }
}
