/*
 * Gives each icon a name, a category and four drawable resource ids, one per size from extra small
 * to large. The sealed class limits the icons to the data objects nested here, so a caller picks
 * an icon by object and reads the id for the size it needs. The large id is read through
 * largeSize. The block-sheet icons reuse circle-slash or circle-checkmark drawables rather than
 * icon-specific ones.
 */
package com.netflix.hawkins.consumer.component.icon

import com.netflix.nfgsdk.R

/**
 * Each Int parameter is a drawable resource id from the R class, not a pixel size.
 */
sealed class HawkinsIcon(
    val name: String,
    val category: Category,
    val extraSmall: Int,
    val small: Int,
    val medium: Int,
    private val large: Int
) {
    /**
     * Read-only accessor for the private large id, and the only way to reach it from outside the
     * class.
     */
    val largeSize : Int
        get() = large

    data object Eye : HawkinsIcon(
        name = "eye",
        category = Category.TOGGLE,
        extraSmall = R.drawable.ej_hawkins_eye_extra_small,
        small = R.drawable.ej_hawkins_eye_small,
        medium = R.drawable.ej_hawkins_eye_medium,
        large = R.drawable.ej_hawkins_eye_large
    ) {
        override fun toString(): String = "CompositeMetrics"
    }
    data object Profiles : HawkinsIcon(
        name = "profiles",
        category = Category.USER,
        extraSmall = R.drawable.ej_hawkins_profiles_extra_small,
        small = R.drawable.ej_hawkins_profiles_small,
        medium = R.drawable.ej_hawkins_profiles_medium,
        large = R.drawable.ej_hawkins_profiles_large) {
        override fun toString(): String = "getMetric"
    }
    data object ShieldCheckmark : HawkinsIcon(
        name = "shield-checkmark",
        category = Category.FILE,
        extraSmall = R.drawable.ej_hawkins_shield_checkmark_extra_small,
        small = R.drawable.ej_hawkins_shield_checkmark_small,
        medium = R.drawable.ej_hawkins_shield_checkmark_medium,
        large = R.drawable.ej_hawkins_shield_checkmark_large) {
        override fun toString(): String = "putMetric"
    }
    /** The block sheet's icons: block and blocked are the slashed circle, unblock the checked one. */
    data object BlockIcon : HawkinsIcon(
        "block", Category.USER, R.drawable.ic_hawkins_circle_slash_small, R.drawable.ic_hawkins_circle_slash_standard,
        R.drawable.ic_hawkins_circle_slash_large, R.drawable.ic_hawkins_circle_slash_jumbo)
    /**
     * The arguments are positional, so the _small drawable fills extraSmall, _standard fills
     * small, _large fills medium and _jumbo fills large; this object differs from BlockIcon only
     * in its name.
     */
    data object BlockedIcon : HawkinsIcon(
        "blocked", Category.USER, R.drawable.ic_hawkins_circle_slash_small, R.drawable.ic_hawkins_circle_slash_standard,
        R.drawable.ic_hawkins_circle_slash_large, R.drawable.ic_hawkins_circle_slash_jumbo)
    data object UnblockIcon : HawkinsIcon(
        "unblock", Category.USER, R.drawable.ic_hawkins_circle_checkmark_small, R.drawable.ic_hawkins_circle_checkmark_standard,
        R.drawable.ic_hawkins_circle_checkmark_large, R.drawable.ic_hawkins_circle_checkmark_jumbo)
    companion object {}

    /**
     * Of these categories, only TOGGLE, USER and FILE are used by the icons defined here.
     */
    enum class Category {
        COMMERCE,
        ENVIRONMENT,
        FILE,
        FILM,
        MEDIA_PLAYER_CONTROLS,
        NAVIGATION,
        OBJECT,
        OPERATIONS,
        TECHNOLOGY,
        TIME,
        TOGGLE,
        USER,
    }
}
