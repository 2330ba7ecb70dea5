/*
 * Renders a markdown string through markdownToAnnotatedString inside a real Compose host that
 * Robolectric builds, then checks the text and spans of the AnnotatedString it produced. The
 * render helper captures the composed value and returns it once the main looper has drained.
 */
package com.netflix.hawkins.consumer.component.markdown

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MarkdownAnnotatorTest {
    /**
     * Only heading1 (Black) and strong (Bold) set a font weight here, so the Bold span the test
     * looks for stays apart from heading styling.
     */
    private val styles = object : MarkdownStyles {
        override fun heading1() = TextStyle(fontWeight = FontWeight.Black)
        override fun heading2() = TextStyle()
        override fun heading3() = TextStyle()
        override fun heading4() = TextStyle()
        override fun heading5() = TextStyle()
        override fun heading6() = TextStyle()
        override fun strong() = TextStyle(fontWeight = FontWeight.Bold)
        override fun link() = SpanStyle()
    }

    private fun render(markdown: String, onError: (Exception) -> Boolean = { false }): AnnotatedString {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var result: AnnotatedString? = null
        val view = ComposeView(activity)
        activity.setContentView(view)
        view.setContent {
            val text = markdownToAnnotatedString(markdown, styles, onLinkClick = {}, onError = onError)
            Text(text)
            // SideEffect runs only after a composition has been applied, so result holds the text
            // that was actually composed and stays null if composition never ran.
            SideEffect { result = text }
        }
        // Composition is scheduled on the main looper. Idling the looper runs that pass; without
        // it, result!! below throws.
        shadowOf(Looper.getMainLooper()).idle()
        return result!!
    }

    @Test
    fun boldAndListItemsAreStyledInAnActivity() {
        val text = render("Hello **world**\n\n- one\n- two")
        assertTrue(text.text, text.text.contains("world"))
        // A list item comes out as a bullet, two tabs and the item text, so "- one" becomes
        // "•\t\tone".
        assertTrue(text.text, text.text.contains("•\t\tone"))
        // Passes only if some Bold span covers a range containing "world".
        assertTrue(text.spanStyles.any { it.item.fontWeight == FontWeight.Bold && text.text.substring(it.start, it.end).contains("world") })
    }
}
