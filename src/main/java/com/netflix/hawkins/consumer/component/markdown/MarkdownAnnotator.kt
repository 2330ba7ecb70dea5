package com.netflix.hawkins.consumer.component.markdown

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.ast.CompositeASTNode
import org.intellij.markdown.ast.getTextInNode
import org.intellij.markdown.flavours.commonmark.CommonMarkFlavourDescriptor
import org.intellij.markdown.parser.MarkdownParser

/**
 * Converts a raw Markdown [String] into an [AnnotatedString] by parsing it into an AST
 * and walking each node to append styled segments.
 *
 * The conversion follows these rules:
 * - Headings, strong and emphasis text are rendered as styled spans; inline links also get a
 *   link annotation.
 * - Unordered list items are prefixed with a bullet marker (`"•\t\t"`) and end with a line break.
 * - Documents and paragraphs recurse into their children; all other nodes append their source
 *   text with backslash escapes removed.
 *
 * If parsing fails, [onError] decides whether to rethrow (`true`) or to return the plain text.
 */
@Composable
fun markdownToAnnotatedString(
  markdown: String,
  styles: MarkdownStyles,
  onLinkClick: (link: String) -> Unit,
  onError: (Exception) -> Boolean,
): AnnotatedString {
  return parseMarkdown(markdown, styles, onLinkClick, onError)
}

private fun parseMarkdown(
  markdown: String,
  styles: MarkdownStyles,
  onLinkClick: (link: String) -> Unit,
  onError: (Exception) -> Boolean,
): AnnotatedString {
  try {
    val flavourDescriptor = CommonMarkFlavourDescriptor()
    val astNode = MarkdownParser(flavourDescriptor).buildMarkdownTreeFromString(markdown)
    val builder = AnnotatedString.Builder()
    return builder
      .appendNode(markdown, styles, astNode, depth = 0, onLinkClick)
      .toAnnotatedString()
  } catch (e: Exception) {
    if (onError(e)) {
      // The rethrown message carries only delimiter counts and the length, not the markdown
      // itself; the parser error is kept as the cause.
      val openSquareCount = markdown.count { it == '[' }
      val closeSquareCount = markdown.count { it == ']' }
      val openParenCount = markdown.count { it == '(' }
      val closeParenCount = markdown.count { it == ')' }
      val asteriskCount = markdown.count { it == '*' }
      val underscoreCount = markdown.count { it == '_' }
      val length = markdown.length
      throw Exception(
        "Failed to parse markdown: $openSquareCount $closeSquareCount " +
          "$openParenCount $closeParenCount $asteriskCount $underscoreCount $length",
        e,
      )
    }
  }
  // Reached only when onError returns false; the result is the raw text with its markers unstyled.
  return AnnotatedString(text = markdown)
}

private fun AnnotatedString.Builder.appendNode(
  markdown: String,
  styles: MarkdownStyles,
  node: ASTNode,
  depth: Int,
  onLinkClick: (link: String) -> Unit,
): AnnotatedString.Builder {
  when (node.type) {
    MarkdownElementTypes.MARKDOWN_FILE,
    MarkdownElementTypes.PARAGRAPH,
    -> {
      node.children.forEach {
        appendNode(markdown, styles, it, depth + 1, onLinkClick)
      }
    }

    MarkdownElementTypes.SETEXT_1,
    MarkdownElementTypes.ATX_1,
    MarkdownElementTypes.SETEXT_2,
    MarkdownElementTypes.ATX_2,
    MarkdownElementTypes.ATX_3,
    MarkdownElementTypes.ATX_4,
    MarkdownElementTypes.ATX_5,
    MarkdownElementTypes.ATX_6,
    -> {
      val headingLevelStyle = when (node.type) {
        MarkdownElementTypes.SETEXT_1, MarkdownElementTypes.ATX_1 -> styles.heading1()
        MarkdownElementTypes.SETEXT_2, MarkdownElementTypes.ATX_2 -> styles.heading2()
        MarkdownElementTypes.ATX_3 -> styles.heading3()
        MarkdownElementTypes.ATX_4 -> styles.heading4()
        MarkdownElementTypes.ATX_5 -> styles.heading5()
        MarkdownElementTypes.ATX_6 -> styles.heading6()
        else -> styles.heading1()
      }
      // SpanStyle cannot carry paragraph attributes such as line height, so only size, weight and
      // family are taken from the heading style.
      val textStyle = SpanStyle(
        fontSize = headingLevelStyle.fontSize,
        fontWeight = headingLevelStyle.fontWeight,
        fontFamily = headingLevelStyle.fontFamily,
      )
      // The style is popped in finally, so it is closed even when a child throws.
      val headingStyleSpanIndex = pushStyle(textStyle)
      try {
        // Skips the run of `#` characters that opens ATX headings; of a setext heading only the
        // text is kept, without the line break and underline below it.
        val isSetext = node.type == MarkdownElementTypes.SETEXT_1 ||
          node.type == MarkdownElementTypes.SETEXT_2
        (if (isSetext) node.children.take(1) else node.children.drop(1)).forEach {
          appendNode(markdown, styles, it, depth + 1, onLinkClick)
        }
      } finally {
        pop(headingStyleSpanIndex)
      }
    }

    MarkdownTokenTypes.ATX_CONTENT,
    -> {
      // Whitespace tokens directly under the heading content are not appended.
      node.children.filterNot {
        it.type == MarkdownTokenTypes.WHITE_SPACE
      }.forEach {
        appendNode(markdown, styles, it, depth + 1, onLinkClick)
      }
    }

    MarkdownElementTypes.STRONG,
    -> {
      // A null strong style falls back to plain bold; otherwise only size, weight and family are
      // copied, as for headings.
      val textStyle = if (styles.strong() != null) {
        val strongStyle = requireNotNull(styles.strong())
        SpanStyle(
          fontSize = strongStyle.fontSize,
          fontWeight = strongStyle.fontWeight,
          fontFamily = strongStyle.fontFamily,
        )
      } else {
        SpanStyle(fontWeight = FontWeight.Bold)
      }
      val strongStyleSpanIndex = pushStyle(textStyle)
      try {
        // Drops the two-character delimiters on each side, `**` or `__`, so that only the enclosed
        // content is appended.
        node.children.drop(2).dropLast(2).forEach {
          appendNode(markdown, styles, it, depth + 1, onLinkClick)
        }
      } finally {
        pop(strongStyleSpanIndex)
      }
    }

    MarkdownElementTypes.EMPH,
    -> {
      val emphasisStyleSpanIndex = pushStyle(SpanStyle(fontStyle = FontStyle.Italic))
      try {
        // Drops the single delimiter character on each side, `*` or `_`.
        node.children.drop(1).dropLast(1).forEach {
          appendNode(markdown, styles, it, depth + 1, onLinkClick)
        }
      } finally {
        pop(emphasisStyleSpanIndex)
      }
    }

    MarkdownElementTypes.INLINE_LINK,
    -> {
      // An inline link without a destination or text node appends nothing at all.
      val linkDest = node.children.findLast {
        it.type == MarkdownElementTypes.LINK_DESTINATION
      } ?: return this
      var contentNode = node.children.find {
        it.type == MarkdownElementTypes.LINK_TEXT
      } ?: return this
      if (contentNode.type == MarkdownElementTypes.LINK_TEXT &&
        contentNode.children.size >= 2
      ) {
        val list = contentNode.children.subList(
          fromIndex = 1,
          toIndex = contentNode.children.size - 1,
        )
        // The new node spans only the children between the brackets, so the fallback branch
        // appends the text inside them without the `[` and `]`.
        contentNode = CompositeASTNode(MarkdownElementTypes.LINK_TEXT, list)
      }
      // Only a destination node with children produces output; otherwise neither the link text
      // nor an annotation is appended.
      if (linkDest.children.isNotEmpty()) {
        val link = linkDest.getTextInNode(markdown).toString()
        val start = length
        pushLink(
          LinkAnnotation.Url(
            url = link,
            linkInteractionListener = {
              onLinkClick(link)
            },
          ),
        )
        val styleIndex = pushStyle(styles.link())
        try {
          appendNode(markdown, styles, contentNode, depth + 1, onLinkClick)
        } finally {
          pop(styleIndex)
        }
        // pop() closes the most recently pushed item, so the link style has to be popped first for
        // this call to end the link annotation.
        pop()
      }
    }

    MarkdownElementTypes.UNORDERED_LIST,
    -> {
      // Children that are not list items are skipped. Each item becomes "•\t\t", then its content
      // without the bullet token, then a line break.
      val listItems = node.children.filter {
        it.type == MarkdownElementTypes.LIST_ITEM
      }
      listItems.forEach {
        append("•\t\t")
        it.children.filterNot { node ->
          node.type == MarkdownTokenTypes.LIST_BULLET
        }.forEach { itNode ->
          appendNode(markdown, styles, itNode, depth + 1, onLinkClick)
        }
        append("\n")
      }
    }

    else -> {
      // Drop the backslash in front of escaped ASCII punctuation, keeping the character
      append(node.getTextInNode(markdown).toString().replace(Regex("""\\([!"#\$%&'()*+,\-./:;<=>?@\[\\\]^_`{|}~])""")) { it.groups[1]?.value.orEmpty() })
    }
  }
  return this
}
