/*
 * Draws a soft glow behind each highlighted achievement card in a RecyclerView that is fed by an
 * Epoxy controller. The paint and corner radius are built once in the constructor. onDraw then
 * walks the visible children, finds each child's AchievementCardModel_ and bound holder, and draws
 * a rounded rectangle around the card. Because an ItemDecoration's onDraw runs before the children
 * are drawn, the glow ends up underneath the cards. A single Paint is shared by all items, and its
 * alpha is set again for each card.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.content.res.Resources
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.util.TypedValue

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyControllerAdapter
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel_
import com.netflix.nfgsdk.R

/**
 * The glow depends on the highlight flag and opacity of each card model, read every time a frame
 * is drawn.
 */
internal class GlowShadowItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private var glowPaint: Paint
    private val cornerRadius: Float

    init {
        // Draw glow in precedence to the card itself otherwise the glow is rendered over the card
        glowPaint =
            Paint()
                .apply {
                    color =
                        ContextCompat.getColor(context, R.color.achievement_card_glow_shadow)
                    // OUTER blur paints only outside the shape's edge. The 10dp radius is
                    // truncated to whole pixels, for example 20px at density 2.
                    maskFilter =
                        BlurMaskFilter(
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                10f,
                                Resources.getSystem().displayMetrics
                            )
                                .toInt()
                                .toFloat(),
                            BlurMaskFilter.Blur.OUTER
                        )
                }

        // Card corner radius plus an extra 2dp
        val offsetPx =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2f,
                Resources.getSystem().displayMetrics
            )
                .toInt()
        // At density 3 with a card radius dimension of 12px, the offset is 6px and the radius is
        // 18f.
        cornerRadius =
            (offsetPx +
                    context.resources.getDimensionPixelSize(R.dimen.achievement_card_corner_radius))
                .toFloat()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // Other adapter types get no glow.
        val epoxyAdapter = parent.adapter as? EpoxyControllerAdapter ?: return

        for (i in 0 until parent.childCount) {
            val item = parent.getChildAt(i)
            val adapterPosition = parent.getChildLayoutPosition(item)
            // A child with no layout position ends the loop, so any cards after it get no glow on
            // this frame.
            if (adapterPosition == RecyclerView.NO_POSITION) return

            // The layout position is used as the index into the Epoxy adapter's models.
            val epoxyModel = epoxyAdapter.getModelAtPosition(adapterPosition)
            if (epoxyModel !is AchievementCardModel_) continue
            if (!epoxyModel.highlight) continue
            // Alpha is a float value of 0-1, so multiply by 255 to get correct alpha for Paint
            glowPaint.alpha = (epoxyModel.opacity() * 255).toInt()
            // Only view holders that are currently bound can be found; if there is none for this
            // model, the card is skipped.
            val holder =
                epoxyAdapter
                    .getBoundViewHolders()
                    .getHolderForModel(epoxyModel)
                ?.holder as? AchievementCardModel.Holder
            val card = holder?.card ?: continue

            // Card bounds are relative to their item view, so adding the item's left and top
            // places them in RecyclerView coordinates.
            val cl = (card.left + item.left).toFloat()
            val ct = (card.top + item.top).toFloat()
            val cr = (card.right + item.left).toFloat()
            val cb = (card.bottom + item.top).toFloat()

            c.drawRoundRect(cl, ct, cr, cb, cornerRadius, cornerRadius, glowPaint)
        }
    }

    companion object : LogTag("GrowShadowItemDecoration")
}
