/*
 * Renders each Hawkins component family under HawkinsTheme in a Robolectric ComponentActivity and
 * checks it through the Compose semantics tree. Each test calls show first, which sets the
 * ComposeView field; the nodes, node and extension helpers read that field, so they only work
 * after show has run. Interactions call semantics actions directly (OnClick, SetText,
 * GetTextLayoutResult) and then idle the main looper, so that recomposition finishes before the
 * next read. Colours and font sizes are compared with token values resolved for Theme.Dark, and
 * one test draws a real bitmap under native graphics to check its pixels.
 */
package com.netflix.hawkins

import android.graphics.Bitmap
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.drawToBitmap
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.checkbox.HawkinsCheckbox
import com.netflix.hawkins.consumer.component.checkbox.HawkinsCheckboxText
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCode
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation
import com.netflix.hawkins.consumer.component.input.InputStatus
import com.netflix.hawkins.consumer.component.input.TextInput
import com.netflix.hawkins.consumer.component.text.ContentText
import com.netflix.hawkins.consumer.component.textcontent.TextContent
import com.netflix.hawkins.consumer.tokens.ColorTokens
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.color.resolveColor
import com.netflix.hawkins.consumer.tokens.diff
import com.netflix.hawkins.theme.HawkinsTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

/** Each component family rendered in an Activity inside HawkinsTheme, read back from its semantics. */
@RunWith(RobolectricTestRunner::class)
class HawkinsComponentsTest {
    /**
     * Replaced on every show call; the node helpers treat this view's first child as the compose
     * root.
     */
    private lateinit var view: ComposeView

    // The loading indicator and the PIN cursor animate forever: frames run only as the clock moves.
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    /**
     * Builds a fresh activity on each call and idles once, so that the first composition and
     * layout are done before any semantics are read.
     */
    private fun show(content: @Composable () -> Unit) {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        view = ComposeView(activity)
        activity.setContentView(view)
        view.setContent { HawkinsTheme { content() } }
        idle()
    }

    /**
     * Moves the paused clock forward a fixed 300 ms instead of idling until the queue is empty, so
     * the call returns even while animations keep running.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /**
     * Uses the merged tree by default, where a component's child texts fold into one node; pass
     * false to reach inner text nodes such as an input's message.
     */
    private fun nodes(merged: Boolean = true): List<SemanticsNode> =
        (view.getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged)

    /**
     * Gives an empty list when the node has no Text property, so callers can test membership
     * without checking for null.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /**
     * Matches a whole entry of the text list, not a substring; first throws if no node matches.
     */
    private fun node(text: String, merged: Boolean = true) = nodes(merged).first { text in it.texts() }

    /**
     * The action fills the list it is given; single fails if it adds no result or more than one,
     * and the !! fails on a node without a layout action.
     */
    private fun SemanticsNode.layout(): TextLayoutResult =
        mutableListOf<TextLayoutResult>().also { config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single()

    /**
     * Calls the click lambda itself, with no touch dispatch, then idles so that state written by
     * the callback is recomposed.
     */
    private fun SemanticsNode.click() {
        config[SemanticsActions.OnClick].action!!()
        idle()
    }

    @Test
    fun buttonShowsItsTextClicksAndIsDisabledWhileLoading() {
        var clicks = 0
        show {
            HawkinsButton(HawkinsButtonType.Primary, "Play", { clicks++ })
            HawkinsButton(HawkinsButtonType.Brand, "Wait", { clicks++ }, truncate = true)
        }
        val play = node("Play")
        assertEquals(Role.Button, play.config[SemanticsProperties.Role])
        play.click()
        assertEquals(1, clicks)
        assertTrue(SemanticsProperties.Disabled in node("Wait").config)
    }

    @Test
    fun textInputShowsLabelCounterAndTheStateOfItsMessage() {
        var value = ""
        show {
            TextInput("Name", "ab", { value = it }, supportingText = InputStatus.Error("Too short"), maxLength = 10)
            TextInput("Locked", "", {}, enabled = false)
        }
        // Destructuring takes the first two editable nodes in tree order, so Name must come before
        // Locked; it throws if fewer than two are found.
        val (name, locked) = nodes().filter { SemanticsProperties.EditableText in it.config }
        assertEquals("ab", name.config[SemanticsProperties.EditableText].text)
        // The counter "2 / 10" comes from the two characters of "ab" and maxLength 10.
        assertTrue(nodes().any { "Name" in it.texts() } && nodes().any { "2 / 10" in it.texts() })
        // The field merges its decoration into one node, so the message is read from the unmerged tree.
        assertEquals(resolveColor(diff.set.InputForegroundMessageError, Theme.Dark), node("Too short", merged = false).layout().layoutInput.style.color)
        assertTrue(SemanticsProperties.Disabled in locked.config)

        // SetText only reaches the onValueChange lambda; the field keeps showing "ab" because it
        // is composed with a fixed value.
        name.config[SemanticsActions.SetText].action!!(AnnotatedString("abc"))
        assertEquals("abc", value)
    }

    @Test
    fun pinCodeShowsOneCellPerDigitAndKeepsOnlyDigits() {
        var entered: String? = null
        show {
            HawkinsInputPinCode({ entered = it }, value = "12", validation = HawkinsInputPinCodeValidation.Error("Wrong code"))
        }
        assertTrue(nodes().any { "1" in it.texts() } && nodes().any { "2" in it.texts() })
        assertEquals(resolveColor(diff.set.InputPinCodeForegroundMessageError, Theme.Dark), node("Wrong code").layout().layoutInput.style.color)

        // Traced: "3a4567" loses the letter to give "34567", and the assertion expects that to be
        // cut to its first four digits, "3456".
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("3a4567"))
        assertEquals("3456", entered)
    }

    @Test
    fun pinCodeKeepsNoMoreDigitsThanItHasCells() {
        var entered: String? = null
        show { HawkinsInputPinCode({ entered = it }) }

        // With no other arguments, six digits are expected to come back as four, the same cell
        // count as in the test above.
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("123456"))
        assertEquals("1234", entered)
    }

    @Test
    fun checkboxTogglesFromItsLabelAndShowsItsError() {
        var checked = false
        show {
            HawkinsCheckbox(checked, HawkinsCheckboxText("Accept", errorMessage = "Required"), { checked = it })
        }
        // The label node carries the toggle state and the Checkbox role, so clicking the text
        // toggles the box.
        val label = node("Accept")
        assertEquals(ToggleableState.Off, label.config[SemanticsProperties.ToggleableState])
        assertEquals(Role.Checkbox, label.config[SemanticsProperties.Role])
        label.click()
        assertTrue(checked)
        assertTrue(nodes().any { "Required" in it.texts() })
    }

    @Test
    fun markdownTextStylesHeadingsAndAnnotatesLinks() {
        show { ContentText(TextContent.Formatted("# Rules\n\nRead the [terms](https://example.com/terms).")) }
        // Searched by substring because the merged text is the whole sentence; layoutInput.text is
        // the AnnotatedString after the markdown is parsed.
        val text = nodes().first { it.texts().any { t -> "terms" in t } }.layout().layoutInput.text
        assertFalse(text.text.contains("#"))
        // The heading's span is the one whose range covers exactly "Rules"; its font size is
        // expected to be 32 sp.
        val heading = text.spanStyles.first { text.text.substring(it.start, it.end) == "Rules" }
        assertEquals(32.sp, heading.item.fontSize)
        val link = text.getLinkAnnotations(0, text.length).single()
        assertEquals("terms", text.text.substring(link.start, link.end))
        assertEquals("https://example.com/terms", (link.item as LinkAnnotation.Url).url)
        val linkColor = resolveColor(ColorTokens.Color.TextLinkForegroundSecondary, Theme.Dark)
        // The link colour may come from any span that encloses the link's range, not only one with
        // the same bounds.
        assertTrue(text.spanStyles.any { it.start <= link.start && it.end >= link.end && it.item.color == linkColor })
    }

    @Test
    fun markdownTextKeepsASetextHeadingAndALinkToOneWord() {
        show { ContentText(TextContent.Formatted("Rules\n=====\n\nRead the [help](help).")) }
        val text = nodes().first { it.texts().any { t -> "help" in t } }.layout().layoutInput.text
        // For a setext heading, the underline of = signs must not appear in the rendered text.
        assertFalse(text.text.contains("="))
        assertEquals(32.sp, text.spanStyles.first { text.text.substring(it.start, it.end) == "Rules" }.item.fontSize)
        val link = text.getLinkAnnotations(0, text.length).single()
        // Only the annotated range is checked here, not the link target.
        assertEquals("help", text.text.substring(link.start, link.end))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aButtonIsDrawnWithItsFillAndItsText() {
        show { Box(Modifier.background(Color.Black).padding(24.dp)) { HawkinsButton(HawkinsButtonType.Primary, "Play", {}) } }
        // The bounds are relative to the compose root, which is what the view's own bitmap is
        // drawn from, so they serve as pixel coordinates.
        val bounds = node("Play").boundsInRoot
        val image = view.drawToBitmap()
        // Writes the image under target for inspection; the assertions do not read it back.
        File("target/hawkins-button.png").outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // the fill: one colour at the button's left edge, the page's black beside it; the text: other colours inside
        val fill = image.getPixel(bounds.left.toInt() + 6, bounds.center.y.toInt())
        // Six pixels left of the edge falls in the 24 dp black padding, while six pixels inside
        // falls on the fill.
        assertTrue(fill != image.getPixel(bounds.left.toInt() - 6, bounds.center.y.toInt()))
        // Samples the centre row from 8 px inside each edge; any pixel that differs from the fill
        // is taken as drawn text.
        val inside = (bounds.left.toInt() + 8 until bounds.right.toInt() - 8).map { image.getPixel(it, bounds.center.y.toInt()) }
        assertTrue(inside.any { it != fill })
    }
}
