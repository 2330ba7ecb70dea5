package com.netflix.hawkins.widget.style

import androidx.compose.ui.unit.dp

/** Minimum height of a line of typed text, prefix or suffix (input--text-filled line height). */
val MinLineHeight = 24.dp

/** Minimum height of the label once it has moved above the text (input--text-label-filled). */
val LabelMinHeight = 18.dp

/** Minimum height of the supporting row (input-text-area--text-message line height). */
val SupportingMinHeight = 20.dp

/** Space between a prefix or suffix and the typed text. */
val PrefixSuffixPadding = 2.dp
