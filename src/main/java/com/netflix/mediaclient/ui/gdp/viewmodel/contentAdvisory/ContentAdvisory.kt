package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

/**
 * A game's content advisory (its age rating) as the detail page shows it, built by GdpViewModel
 * from the game's content advisory fragment. Fields the fragment does not carry stay null (or 0).
 */
data class ContentAdvisory(
    val ratingShortDescription: String?,
    val certificationRatingId: String?,
    val boardId: String?,
    val maturityLevel: String?,
    val icons: List<ContentAdvisoryIcon?>?,
    val ratingIconUrl: String?,
    val advisoryBoard: AdvisoryBoard?,
    val ratingValue: String?,
    val ratingSystem: String?,
    val ratingLongDescription: String?,
    val i18nRating: String?,
    val ratingDescription: String?,
    val ratingMessage: String?,
    val ratingIconWidth: Float,
    val ratingIconHeight: Float,
    val locale: String?,
    val country: String?,
)

/** One reason of the advisory ([text]) with its icon id, kept as text in [url]. */
data class ContentAdvisoryIcon(val text: String, val url: String)

/** The board that gave the rating, by the name the server gives (e.g. its short name). */
data class AdvisoryBoard(val name: String) {
    companion object {
        /** A blank name names no board. */
        fun getAdvisoryBoard(name: String): AdvisoryBoard? = name.takeIf { it.isNotBlank() }?.let(::AdvisoryBoard)
    }
}
