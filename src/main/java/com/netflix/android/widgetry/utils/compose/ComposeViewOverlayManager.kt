/*
 * Keeps a single ComposeView layered over the activity's content root and decides what it shows.
 * show either attaches a new view, replaces what the view shows, or queues the content. dismiss
 * shows queued entries in arrival order and, once none remain, detaches the view. Each swap first
 * runs the outgoing content's onDispose callback, tracked in currentOnDispose, then disposes its
 * composition.
 */
package com.netflix.android.widgetry.utils.compose

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import java.util.concurrent.atomic.AtomicReference

/**
 * A view state manager to show and reset content on a [ComposeView] added to the activity's content view.
 */
class ComposeViewOverlayManager(private val activity: ComponentActivity) {

    /**
     * Null before the first show and after the last dismiss, so the next show builds and attaches
     * a fresh view.
     */
    private val composeView = AtomicReference<ComposeView?>()

    /**
     * Content passed to show with replace false while a view exists; dismiss takes entries from
     * the front.
     */
    private val pending = mutableListOf<OverlayEntry>()
    /**
     * Callback of the content now on screen, run just before that content is replaced or removed.
     */
    private val currentOnDispose = AtomicReference<(() -> Unit)>()

    /**
     * Calling show adds content by calling setContent on a underlying [ComposeView], creating the view if needed.
     * If the view already exists, [replace] swaps the current content, otherwise the content is queued.
     */
    fun show(replace: Boolean, onDispose: () -> Unit, content: @Composable () -> Unit) {
        composeView.getAndUpdate { view ->
            showContent(replace, view, onDispose, content)
        }
    }

    /**
     * Shows the next queued content, or removes the overlay view if nothing is queued.
     */
    fun dismiss() {
        // Example: show(false, A) creates the view with A; show(false, B) queues B; dismiss runs
        // A's callback and shows B; a second dismiss runs B's callback and removes the view.
        val prev = pending.removeFirstOrNull()
        if (prev != null) {
            composeView.getAndUpdate { view -> showEntry(view, prev) }
        } else {
            composeView.getAndUpdate { view -> removeContent(view) }
        }
    }

    private fun showContent(
        replace: Boolean,
        view: ComposeView?,
        onDispose: () -> Unit,
        content: @Composable () -> Unit
    ): ComposeView? {
        if (view != null) {
            if (replace) {
                // A non-null view was stored only after a callback was set here, so the old
                // content's callback runs first.
                currentOnDispose.get().invoke()
                view.disposeComposition()
                view.setContent { content() }
                currentOnDispose.set(onDispose)
            } else {
                pending.add(OverlayEntry(content, onDispose))
            }
            return view
        }
        // Disposes the composition when the activity's lifecycle is destroyed.
        val result = ViewCompositionStrategy.DisposeOnLifecycleDestroyed(activity)
        val overlayView = activity.findViewById<ViewGroup>(android.R.id.content)?.let {
            ComposeView(activity).also { v ->
                it.addView(v)
                v.setViewCompositionStrategy(result)
                v.setViewTreeLifecycleOwner(activity)
                v.setViewTreeSavedStateRegistryOwner(activity)
            }
        }
        // Nothing is stored on null, so a later show tries to create the view again.
        if (overlayView == null) {
            Log.log(logTag, "Couldn't create compose overlay view")
        } else {
            overlayView.setContent { content() }
            currentOnDispose.set(onDispose)
        }
        return overlayView
    }

    private fun showEntry(
        view: ComposeView?,
        entry: OverlayEntry
    ): ComposeView? {
        if (view != null) {
            currentOnDispose.get()?.invoke()
            view.disposeComposition()
            val onDispose = entry.onDispose
            val content = entry.content
            view.setContent { content() }
            currentOnDispose.set(onDispose)
            return view
        }
        return null
    }

    private fun removeContent(view: ComposeView?): ComposeView? {
        if (view != null) {
            currentOnDispose.get()?.invoke()
            view.disposeComposition()
            activity
                .findViewById<ViewGroup>(android.R.id.content)
                ?.removeView(view)
        }
        // Returning null clears composeView.
        return null
    }

    companion object : LogTag("ComposeViewOverlayManager")
}
