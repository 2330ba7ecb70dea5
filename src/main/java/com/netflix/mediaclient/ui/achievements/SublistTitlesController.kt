/*
 * Overlays sublist title labels on a horizontally scrolling Epoxy list of achievement cards and
 * keeps each label lined up with the start of its sublist. After attach, every Epoxy model build
 * recreates one TextView per entry of the provider's width map. Scroll events and child
 * attach/detach events then recompute where each label sits. A label is placed from the first
 * visible card or any visible card at sublist index 0. It is shifted back from that card by the
 * card's index times the card's width plus margins. attach calls detach first, so attaching again
 * does not stack listeners.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel_
import com.netflix.mediaclient.util.l10n.ContextUtils
import com.netflix.nfgsdk.R

class SublistTitlesController(private val container: ViewGroup, private val sublistWidthProvider: SublistWidthProvider) {
    /**
     * Supplies the title width for each sublist type; a null map means no titles are created.
     */
    interface SublistWidthProvider {
        fun getSublistTypeWidthMap(): Map<SublistType, Int>?
        fun setSublistTypeWidthMap(map: Map<SublistType, Int>)
    }

    enum class SublistType {
        UNLOCKED,
        LOCKED
    }

    /**
     * Holds only the titles from the latest model build; it is cleared together with the
     * container's views so the two stay in step.
     */
    private val titleViews: MutableMap<SublistType, TextView> = mutableMapOf()
    private val context: Context = container.context
    private var recyclerView: RecyclerView? = null
    private var adapter: EpoxyControllerAdapter? = null

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            updatePositions()
        }
    }

    /**
     * Runs after each model build and rebuilds all titles from scratch, because the set of
     * sublists may have changed.
     */
    private val modelBuildListener = OnModelBuildFinishedListener { _ ->
        titleViews.clear()
        container.removeAllViews()

        sublistWidthProvider.getSublistTypeWidthMap()?.forEach { (sublistType, width) ->
            titleViews[sublistType] = LayoutInflater.from(container.context)
                .inflate(R.layout.achievement_card_list_title, container, false).also {
                    // The inflated layout root is cast to TextView, so the cast throws if that
                    // layout's root is any other view type.
                    container.addView(it)
                }.let { it as TextView }.apply {
                    val (text, contentDescription) = when(sublistType) {
                        SublistType.UNLOCKED -> {
                            this@SublistTitlesController.context.getString(R.string.achievement_list_title_unlocked) to
                                this@SublistTitlesController.context.getString(R.string.achievement_list_title_unlocked_a11y)
                        }
                        SublistType.LOCKED -> {
                            this@SublistTitlesController.context.getString(R.string.achievement_list_title_locked) to
                                this@SublistTitlesController.context.getString(R.string.achievement_list_title_locked_a11y)
                        }
                    }
                    this.text = text
                    this.contentDescription = contentDescription
                    setWidth(width)
                }
        }

        // Positions the new titles at once, since a model build need not be followed by a scroll
        // event.
        updatePositions()
    }

    private val onChildAttachStateChangeListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            updatePositions()
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            updatePositions()
        }
    }

    fun attach(rv: RecyclerView) {
        detach()

        adapter = rv.adapter as? EpoxyControllerAdapter
        // Throws IllegalStateException when the RecyclerView has no EpoxyControllerAdapter, before
        // any listener is registered.
        check(adapter != null) { "This class only works with RecyclerView that has EpoxyControllerAdapter set as its adapter" }

        rv.addOnScrollListener(onScrollListener)
        rv.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener)
        recyclerView = rv

        adapter?.addModelBuildListener(modelBuildListener)
    }

    fun detach() {
        titleViews.clear()
        container.removeAllViews()

        recyclerView?.apply {
            removeOnScrollListener(onScrollListener)
            removeOnChildAttachStateChangeListener(onChildAttachStateChangeListener)
        }
        recyclerView = null

        adapter?.let {
            it.removeModelBuildListener(modelBuildListener)
            adapter = null
        }
    }

    /**
     * Hides every title first and then shows only those positioned in this pass, so a sublist with
     * no qualifying visible card keeps its title hidden. Without a LinearLayoutManager, all titles
     * stay hidden.
     */
    private fun updatePositions() {
        val recyclerView = this.recyclerView ?: return
        val adapter = this.adapter ?: return

        titleViews.forEach {
            it.value.visibility = View.INVISIBLE
        }

        (recyclerView.layoutManager as? LinearLayoutManager)?.let {
            val first = it.findFirstVisibleItemPosition()
            val last = it.findLastVisibleItemPosition()

            updateTitleForPosition(adapter, first, false)

            // When the list is empty, both positions are NO_POSITION (-1), so this range is 0..-1
            // and empty.
            for (i in first + 1..last) {
                updateTitleForPosition(adapter, i, true)
            }
        }
    }

    private fun updateTitleForPosition(adapter: EpoxyControllerAdapter, position: Int, isFollowing: Boolean) {
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        (adapter.getModelAtPosition(position) as? AchievementCardModel_)?.let {
            // We want to display it if:
            // 1) It is posInSublist 0 OR
            // 2) It is the first visible position
            // The first visible position is not handled again as a following position.
            if (it.posInSublist == 0 || !isFollowing) {
                positionTitle(adapter, it)
            }
        }
    }

    /**
     * Only cards with a currently bound view holder can be measured; an unbound card leaves its
     * title hidden.
     */
    private fun positionTitle(adapter: EpoxyControllerAdapter, model: AchievementCardModel_) {
        (adapter.boundViewHolders.getHolderForModel(model)?.holder as? AchievementCardModel.Holder)?.let {
            model.sublistType?.let { sublistType ->
                val titleView = titleViews[sublistType] ?: return@let

                titleView.visibility = View.VISIBLE

                val posInSublist = model.posInSublist
                // For example, a card 100 px wide with marginStart 8 and marginEnd 8 occupies 116
                // px.
                val cellActualWidth = it.itemView.width + ((it.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) + ((it.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)
                // With posInSublist 2 and a 116 px cell, the offset is 232 px, which is where the
                // sublist's first card would begin.
                val xOffsetToPosition = posInSublist * cellActualWidth
                val xOffsetAdjustedInRtl: Int
                if (TextUtils.getLayoutDirectionFromLocale(ContextUtils.wrap(context).resources.configuration.locales[0]) == View.LAYOUT_DIRECTION_RTL) {
                    // In RTL the sublist starts to the right, so the offset is added, and the
                    // title's right edge is aligned with the card's right edge.
                    xOffsetAdjustedInRtl = xOffsetToPosition + (it.itemView.width - titleView.width)
                } else {
                    xOffsetAdjustedInRtl = -xOffsetToPosition
                }

                // itemView.x includes any current translation, so the title follows the card's
                // drawn position.
                titleView.x = it.itemView.x + xOffsetAdjustedInRtl

                // While the cell is translated, animate the title towards the cell's resting position.
                if (it.itemView.translationX != 0f) {
                    // Cancelling first keeps repeated scroll callbacks from piling up animations.
                    // The target uses left, which ignores translation.
                    val animator = titleView.animate()
                    animator.cancel()
                    animator.setInterpolator(AccelerateDecelerateInterpolator())
                        .x((it.itemView.left + xOffsetAdjustedInRtl).toFloat())
                }
            }
        }
    }
}
