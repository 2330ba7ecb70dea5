package com.netflix.mediaclient.ui.auth

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import com.netflix.games.internal.GameHost
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** What a player sees and taps on the SDK's Compose screens (no Compose test library here). */
object Screens {
    private fun roots(view: View): List<RootForTest> = when {
        view is RootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(view: View): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return roots(view).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** The next screen the SDK starts, asked for from the game's own screen (as a game does). */
    fun nextStartedActivity(ask: () -> Unit): Intent {
        Robolectric.buildActivity(Activity::class.java).setup()
        ask()
        var started: Intent? = null
        check(GameHost.idleUntil { started = shadowOf(GameHost.app).nextStartedActivity; started != null }) { "no screen started" }
        return started!!
    }

    /**
     * Like GameHost.idleUntil, for screens with a focused text field: its cursor blinks for ever, so
     * frames come only as the clock moves on ([ShadowChoreographer.setPaused], set by the test).
     */
    fun framesUntil(done: () -> Boolean): Boolean = (1..300).any {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        done() || run { Thread.sleep(30); false }
    }

    /** The texts shown under [view]. */
    fun texts(view: View): List<String> =
        nodes(view).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /** Types [text] into the first text field under [view], as the keyboard would. */
    fun type(view: View, text: String) {
        nodes(view).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    /** Taps the node tagged [tag] (or showing [tag]) under [view]. */
    fun click(view: View, tag: String) {
        val node = nodes(view).first {
            it.config.getOrNull(SemanticsProperties.TestTag) == tag ||
                it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == tag }
        }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }
}
