package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context

/**
 * Finds the rating icon of an advisory among the app's drawables, named
 * `rating_<board>_<rating>` (with `_small` for the small form), lower case, other characters as
 * `_`. The detail page's billboards draw the icon beside the rating text; with none they show the
 * text alone.
 */
class ContentAdvisoryProvider private constructor(private val board: AdvisoryBoard?) {

    fun getRatingIconResource(context: Context, advisory: ContentAdvisory, small: Boolean): Int? {
        val boardName = board?.name ?: return null
        val rating = advisory.ratingValue ?: advisory.i18nRating ?: return null
        val name = listOfNotNull("rating", boardName, rating, if (small) "small" else null)
            .joinToString("_") { it.lowercase().replace(Regex("[^a-z0-9]"), "_") }
        return context.resources.getIdentifier(name, "drawable", context.packageName).takeIf { it != 0 }
    }

    companion object {
        fun getProvider(board: AdvisoryBoard?): ContentAdvisoryProvider = ContentAdvisoryProvider(board)
    }
}
