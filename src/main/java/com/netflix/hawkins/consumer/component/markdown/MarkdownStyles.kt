package com.netflix.hawkins.consumer.component.markdown

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle

/**
 * Style interface for rendering Markdown elements as [androidx.compose.ui.text.AnnotatedString]
 * segments.
 *
 * Each method corresponds to a Markdown element type and returns the [TextStyle] or [SpanStyle]
 * to apply when that element is encountered.
 */
interface MarkdownStyles {
  /** Style for top-level heading h1 (`# text` and underline-style `===`). */
  fun heading1(): TextStyle

  /** Style for second-level heading h2 (`## text` and underline-style `---`). */
  fun heading2(): TextStyle

  /** Style for third-level heading h3 (`### text`). */
  fun heading3(): TextStyle

  /** Style for fourth-level heading h4 (`#### text`). */
  fun heading4(): TextStyle

  /** Style for fifth-level heading h5 (`##### text`). */
  fun heading5(): TextStyle

  /** Style for sixth-level heading h6 (`###### text`). */
  fun heading6(): TextStyle

  /** Style for strong/bold segments (`**text**` or `__text__`). */
  fun strong(): TextStyle?

  /** Style for link segments (`[link](url)`). */
  fun link(): SpanStyle
}
