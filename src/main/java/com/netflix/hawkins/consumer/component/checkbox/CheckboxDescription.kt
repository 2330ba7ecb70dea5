package com.netflix.hawkins.consumer.component.checkbox

import com.netflix.hawkins.consumer.component.hyperlink.HyperlinkVariant
import kotlinx.collections.immutable.ImmutableList

sealed class CheckboxDescription {
    data class PlainText(val text: String) : CheckboxDescription()
    /**
     * All links in one description share a single HyperlinkVariant, and the list is immutable.
     */
    data class Links(
        val type: HyperlinkVariant,
        val links: ImmutableList<Link>
    ) : CheckboxDescription() {
        /**
         * Each link pairs its text with its own click handler.
         */
        data class Link(
            val text: String,
            val onClick: () -> Unit
        )
    }

    // Variants without their own toString report their class name
    override fun toString(): String = javaClass.simpleName
}
