/*
 * Supplies Compose TextStyles in body, label and title sizes. linkStyle alone returns a SpanStyle,
 * which styles a span within text rather than a whole text block.
 */
package com.netflix.hawkins.consumer.component.text;

import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;

public interface TextStyles {
    TextStyle bodyLarge();
    TextStyle bodyMedium();
    TextStyle bodySmall();
    TextStyle labelLarge();
    SpanStyle linkStyle();
    TextStyle titleLarge();
    TextStyle titleMedium();
    TextStyle titleSmall();
}
