/*
 * Gives the achievement card chainable setters and value equality, so Epoxy can tell changed cards
 * from unchanged ones when it diffs. Each setter calls onMutation before it writes its field, then
 * returns this model, so calls can be chained. Epoxy uses onMutation to guard against changing a
 * model after it has been added. Equality and hashing combine the base model's with the attribute
 * list below.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models

import android.graphics.drawable.Drawable
import android.view.ViewParent
import com.netflix.mediaclient.ui.achievements.SublistTitlesController
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener

/**
 * [AchievementCardModel] with the builder setters, holder factory and equality that Epoxy's
 * processor generates (written by hand: the processor is not run in this build). The render
 * listener takes no part in equality, as its attribute options say.
 */
class AchievementCardModel_ : AchievementCardModel() {
    /**
     * Each new view Epoxy needs gets a fresh Holder.
     */
    override fun createNewHolder(parent: ViewParent): Holder = Holder()

    /**
     * Narrows the return type, so a builder chain can start with id and go on with this class's
     * setters.
     */
    override fun id(key: CharSequence?): AchievementCardModel_ {
        super.id(key)
        return this
    }

    fun achievementImageUrl(achievementImageUrl: String?) = apply { onMutation(); this.achievementImageUrl = achievementImageUrl }

    fun fallbackImage(fallbackImage: Drawable?) = apply { onMutation(); this.fallbackImage = fallbackImage }

    fun title(title: String?) = apply { onMutation(); this.title = title }

    fun description(description: String?) = apply { onMutation(); this.description = description }

    fun statusText(statusText: Pair<String, String>?) = apply { onMutation(); this.statusText = statusText }

    fun background(background: Drawable?) = apply { onMutation(); this.background = background }

    fun sublistType(sublistType: SublistTitlesController.SublistType?) = apply { onMutation(); this.sublistType = sublistType }

    /**
     * The setter and the getter below share one name and differ only by parameter.
     */
    fun opacity(opacity: Float) = apply { onMutation(); this.opacity = opacity }

    fun opacity(): Float = opacity

    fun highlight(highlight: Boolean) = apply { onMutation(); this.highlight = highlight }

    fun posInSublist(posInSublist: Int) = apply { onMutation(); this.posInSublist = posInSublist }

    fun renderCompletionListener(renderCompletionListener: RenderCompletionListener?) =
        apply { onMutation(); this.renderCompletionListener = renderCompletionListener }

    /**
     * listOf boxes opacity, highlight and posInSublist, so equality follows Float.equals: NaN
     * equals NaN, and 0.0f differs from -0.0f.
     */
    private fun attributes(): List<Any?> = listOf(
        achievementImageUrl, fallbackImage, title, description, statusText, background, sublistType,
        opacity, highlight, posInSublist
    )

    /**
     * The other model must be this exact class, then pass the base model's equality, and only then
     * are the attributes compared.
     */
    override fun equals(other: Any?): Boolean =
        other is AchievementCardModel_ && super.equals(other) && attributes() == other.attributes()

    /**
     * Folds the base hash into the attribute list's hash, for example a base of 7 and a list hash
     * of 100 give 317.
     */
    override fun hashCode(): Int = 31 * super.hashCode() + attributes().hashCode()
}
