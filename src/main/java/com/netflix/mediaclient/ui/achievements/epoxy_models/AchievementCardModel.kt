/*
 * An Epoxy model that renders one achievement card. bind() resolves dimension and colour resources
 * into an Assets object on the first bind, then fills the Holder's views from the model's
 * attributes: image, auto-sized title and description, optional status text, background, stroke
 * colour and alpha. unbind() lets the image view clean up for recycling before the base unbind
 * runs.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.core.widget.TextViewCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.netflix.mediaclient.ui.achievements.SublistTitlesController
import com.netflix.mediaclient.ui.epoxy_models.api.KotlinEpoxyHolder
import com.netflix.mediaclient.ui.epoxy_models.api.bindRequiredView
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener

@EpoxyModelClass
abstract class AchievementCardModel : EpoxyModelWithHolder<AchievementCardModel.Holder>() {
    @EpoxyAttribute
    var achievementImageUrl: String? = null

    @EpoxyAttribute
    var fallbackImage: Drawable? = null

    @EpoxyAttribute
    var title: String? = null

    @EpoxyAttribute
    var description: String? = null

    /**
     * The first value is the visible status text and the second is its content description. When
     * null, the status view is hidden.
     */
    @EpoxyAttribute
    var statusText: Pair<String, String>? = null

    @EpoxyAttribute
    var background: Drawable? = null

    @EpoxyAttribute
    var sublistType: SublistTitlesController.SublistType? = null

    @EpoxyAttribute
    var opacity: Float = 1.0f

    /**
     * When true, the card stroke uses the glow colour. When false, it uses the normal stroke
     * colour.
     */
    @EpoxyAttribute
    var highlight: Boolean = false

    @EpoxyAttribute
    var posInSublist: Int = 0

    @EpoxyAttribute(
        EpoxyAttribute.Option.DoNotHash,
        EpoxyAttribute.Option.DoNotUseInToString
    )
    /**
     * This attribute is left out of the hash and toString, so a new listener instance alone does
     * not make Epoxy treat the model as changed. It is handed to showImage.
     */
    var renderCompletionListener: RenderCompletionListener? = null

    /**
     * Built from the context of the first holder bound. Every later bind of this model reuses it.
     */
    private lateinit var assets: Assets

    override fun getDefaultLayout(): Int = R.layout.achievement_card

    override fun bind(holder: Holder) {
        super.bind(holder)

        // Resources are resolved once, on the first bind
        if (!this::assets.isInitialized) {
            assets = Assets(holder.itemView.context)
        }

        holder.imageView.showImage(
            achievementImageUrl,
            fallbackImage,
            fallbackImage,
            renderCompletionListener
        )

        val titleView = holder.titleView
        val minTextSize = assets.titleAutoSizeMinTextSize
        val maxTextSize = assets.titleAutoSizeMaxTextSize
        // Auto-size is switched off and the text cleared before uniform auto-size is configured
        // again. This keeps a recycled view from carrying over the size computed for its previous
        // text.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(
            titleView,
            TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
        )
        titleView.text = ""
        // Sizes run between the min and max values with a 1-step granularity, in pixels, because
        // Assets stores pixel sizes.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            titleView,
            minTextSize,
            maxTextSize,
            1,
            TypedValue.COMPLEX_UNIT_PX
        )
        // The posted requestLayout runs after the new title is assigned further down, so auto-size
        // measures the real text.
        titleView.post { titleView.requestLayout() }

        val descView = holder.descriptionView
        val descMinTextSize = assets.descAutoSizeMinTextSize
        val descMaxTextSize = assets.descAutoSizeMaxTextSize
        TextViewCompat.setAutoSizeTextTypeWithDefaults(
            descView,
            TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
        )
        descView.text = ""
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            descView,
            descMinTextSize,
            descMaxTextSize,
            1,
            TypedValue.COMPLEX_UNIT_PX
        )
        descView.post { descView.requestLayout() }

        // Text is assigned only after both views have been reset and reconfigured for auto-size.
        holder.titleView.text = title
        holder.descriptionView.text = description
        holder.statusTextView.visibility = if (statusText == null) View.GONE else View.VISIBLE
        holder.statusTextView.text = statusText?.first
        holder.statusTextView.contentDescription = statusText?.second

        holder.backgroundView.background = background
        holder.backgroundView.setStrokeColorResource(
            if (highlight) assets.strokeColorHighlightRes else assets.strokeColorNormalRes
        )

        // Opacity below 1.0f fades the whole card, not only its background.
        holder.itemView.alpha = opacity
    }

    /**
     * The image view is notified before the base unbind.
     */
    override fun unbind(holder: Holder) {
        holder.imageView.onViewRecycled()
        super.unbind(holder)
    }

    class Holder : KotlinEpoxyHolder() {
        val card by bindRequiredView<MaterialCardView>(R.id.achievement_card, true)
        val backgroundView by bindRequiredView<ShapeableImageView>(R.id.background, true)
        val group by bindRequiredView<View>(R.id.group, true)
        val imageView by bindRequiredView<NetflixImageView>(R.id.image, true)
        val titleView by bindRequiredView<NetflixTextView>(R.id.body, true)
        val descriptionView by bindRequiredView<NetflixTextView>(R.id.description, true)
        val statusTextView by bindRequiredView<NetflixTextView>(R.id.statusText, true)
    }

    /**
     * Holds pixel sizes read through getDimensionPixelSize, plus colour resource ids, which are
     * resolved later by setStrokeColorResource.
     */
    private class Assets(context: Context) {
        val titleAutoSizeMinTextSize = context.resources
            .getDimensionPixelSize(R.dimen.achievement_card_title_min_text_size)

        val titleAutoSizeMaxTextSize = context.resources
            .getDimensionPixelSize(R.dimen.achievement_card_title_max_text_size)

        val descAutoSizeMinTextSize = context.resources
            .getDimensionPixelSize(R.dimen.achievement_card_description_min_text_size)

        val descAutoSizeMaxTextSize = context.resources
            .getDimensionPixelSize(R.dimen.achievement_card_description_max_text_size)

        val strokeColorHighlightRes = R.color.achievement_card_glow_stroke

        val strokeColorNormalRes = R.color.achievement_card_stroke
    }
}
