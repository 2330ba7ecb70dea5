/*
 * Builds a closed catalogue of icons, each a singleton object pairing a hyphenated name string and
 * an IconCategory with four Int values, one for each of the small, standard, large and jumbo
 * sizes, all taken from R.drawable entries. Callers pick an icon by referencing one of the nested
 * objects and then read whichever size field they need; nothing here chooses a size for them.
 * Because the class is sealed and every subclass is an object, a when over HawkinsIcon can be
 * exhaustive and icons compare by identity. No state changes after class initialisation, since
 * every field is a val fixed in the constructor call.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

sealed class HawkinsIcon(
    val name: String,
    @JvmField val category: IconCategory,
    val small: Int,
    val standard: Int,
    val large: Int,
    val jumbo: Int,
) {
    /**
     * Empty, but it gives HawkinsIcon.Companion a receiver to which extension functions or
     * properties declared elsewhere can attach.
     */
    companion object {}

    /**
     * Grouping label stored on each icon; it has no behaviour of its own. Each icon holds exactly
     * one value, and one value can be shared by many icons, as NAVIGATION and USER are here.
     * Declaration order fixes each value's ordinal, so inserting a value in the middle shifts the
     * ordinals of every value after it, which matters to anything that stores or compares
     * ordinals.
     */
    enum class IconCategory {
        BRAND,
        COMMERCE,
        ENVIRONMENT,
        FILE,
        FILM,
        FORMATTING,
        MEDIA_PLAYER_CONTROLS,
        NAVIGATION,
        OBJECT,
        OPERATIONS,
        SOCIAL,
        STATUS,
        TECHNOLOGY,
        TIME,
        TOGGLE,
        USER,
    }

    /**
     * Each object's name is its Kotlin object name written as lowercase words joined by hyphens,
     * so ArrowLeftRight becomes arrow-left-right. The name is a plain string, and nothing in this
     * class checks that it is unique across icons.
     */
    object ArrowLeftRight : HawkinsIcon(
        name = "arrow-left-right",
        category = IconCategory.NAVIGATION,
        small = R.drawable.ic_hawkins_arrow_left_right_small,
        standard = R.drawable.ic_hawkins_arrow_left_right_standard,
        large = R.drawable.ic_hawkins_arrow_left_right_large,
        jumbo = R.drawable.ic_hawkins_arrow_left_right_jumbo,
    )

    object Backspace : HawkinsIcon(
        name = "backspace",
        category = IconCategory.FORMATTING,
        small = R.drawable.ic_hawkins_backspace_small,
        standard = R.drawable.ic_hawkins_backspace_standard,
        large = R.drawable.ic_hawkins_backspace_large,
        jumbo = R.drawable.ic_hawkins_backspace_jumbo,
    )

    /**
     * Checkmark sits in STATUS alongside the circle variants that follow, so grouping by category
     * puts it together with CircleX, CircleSlash and the others.
     */
    object Checkmark : HawkinsIcon(
        name = "checkmark",
        category = IconCategory.STATUS,
        small = R.drawable.ic_hawkins_checkmark_small,
        standard = R.drawable.ic_hawkins_checkmark_standard,
        large = R.drawable.ic_hawkins_checkmark_large,
        jumbo = R.drawable.ic_hawkins_checkmark_jumbo,
    )

    object ChevronDown : HawkinsIcon(
        name = "chevron-down",
        category = IconCategory.NAVIGATION,
        small = R.drawable.ic_hawkins_chevron_down_small,
        standard = R.drawable.ic_hawkins_chevron_down_standard,
        large = R.drawable.ic_hawkins_chevron_down_large,
        jumbo = R.drawable.ic_hawkins_chevron_down_jumbo,
    )

    /**
     * Its drawable entries end with the automirrored suffix after the size word, whereas the other
     * icons end with the size word itself, so edits to these references must keep that order.
     */
    object ChevronRightAutomirrored : HawkinsIcon(
        name = "chevron-right-automirrored",
        category = IconCategory.NAVIGATION,
        small = R.drawable.ic_hawkins_chevron_right_small_automirrored,
        standard = R.drawable.ic_hawkins_chevron_right_standard_automirrored,
        large = R.drawable.ic_hawkins_chevron_right_large_automirrored,
        jumbo = R.drawable.ic_hawkins_chevron_right_jumbo_automirrored,
    )

    object ChevronUp : HawkinsIcon(
        name = "chevron-up",
        category = IconCategory.NAVIGATION,
        small = R.drawable.ic_hawkins_chevron_up_small,
        standard = R.drawable.ic_hawkins_chevron_up_standard,
        large = R.drawable.ic_hawkins_chevron_up_large,
        jumbo = R.drawable.ic_hawkins_chevron_up_jumbo,
    )

    object CircleCheckmark : HawkinsIcon(
        name = "circle-checkmark",
        category = IconCategory.STATUS,
        small = R.drawable.ic_hawkins_circle_checkmark_small,
        standard = R.drawable.ic_hawkins_circle_checkmark_standard,
        large = R.drawable.ic_hawkins_circle_checkmark_large,
        jumbo = R.drawable.ic_hawkins_circle_checkmark_jumbo,
    )

    /**
     * The filled form is a separate object with its own four entries rather than a flag on
     * CircleCheckmark, so callers choose between filled and outlined forms by choosing the object.
     */
    object CircleCheckmarkFill : HawkinsIcon(
        name = "circle-checkmark-fill",
        category = IconCategory.STATUS,
        small = R.drawable.ic_hawkins_circle_checkmark_fill_small,
        standard = R.drawable.ic_hawkins_circle_checkmark_fill_standard,
        large = R.drawable.ic_hawkins_circle_checkmark_fill_large,
        jumbo = R.drawable.ic_hawkins_circle_checkmark_fill_jumbo,
    )

    object CircleExclamationPoint : HawkinsIcon(
        name = "circle-exclamation-point",
        category = IconCategory.STATUS,
        small = R.drawable.ic_hawkins_circle_exclamation_point_small,
        standard = R.drawable.ic_hawkins_circle_exclamation_point_standard,
        large = R.drawable.ic_hawkins_circle_exclamation_point_large,
        jumbo = R.drawable.ic_hawkins_circle_exclamation_point_jumbo,
    )

    object CircleQuestionMark : HawkinsIcon(
        name = "circle-question-mark",
        category = IconCategory.STATUS,
        small = R.drawable.ic_hawkins_circle_question_mark_small,
        standard = R.drawable.ic_hawkins_circle_question_mark_standard,
        large = R.drawable.ic_hawkins_circle_question_mark_large,
        jumbo = R.drawable.ic_hawkins_circle_question_mark_jumbo,
    )

    object CircleSlash : HawkinsIcon(
        name = "circle-slash",
        category = IconCategory.STATUS,
        small = R.drawable.ic_hawkins_circle_slash_small,
        standard = R.drawable.ic_hawkins_circle_slash_standard,
        large = R.drawable.ic_hawkins_circle_slash_large,
        jumbo = R.drawable.ic_hawkins_circle_slash_jumbo,
    )

    object CircleX : HawkinsIcon(
        name = "circle-x",
        category = IconCategory.STATUS,
        small = R.drawable.ic_hawkins_circle_x_small,
        standard = R.drawable.ic_hawkins_circle_x_standard,
        large = R.drawable.ic_hawkins_circle_x_large,
        jumbo = R.drawable.ic_hawkins_circle_x_jumbo,
    )

    object Document : HawkinsIcon(
        name = "document",
        category = IconCategory.FILE,
        small = R.drawable.ic_hawkins_document_small,
        standard = R.drawable.ic_hawkins_document_standard,
        large = R.drawable.ic_hawkins_document_large,
        jumbo = R.drawable.ic_hawkins_document_jumbo,
    )

    /**
     * Eye and the EyeOff object below both use TOGGLE, so a caller can switch between the two
     * objects while reading the same size field from each.
     */
    object Eye : HawkinsIcon(
        name = "eye",
        category = IconCategory.TOGGLE,
        small = R.drawable.ic_hawkins_eye_small,
        standard = R.drawable.ic_hawkins_eye_standard,
        large = R.drawable.ic_hawkins_eye_large,
        jumbo = R.drawable.ic_hawkins_eye_jumbo,
    )

    object EyeOff : HawkinsIcon(
        name = "eye-off",
        category = IconCategory.TOGGLE,
        small = R.drawable.ic_hawkins_eye_off_small,
        standard = R.drawable.ic_hawkins_eye_off_standard,
        large = R.drawable.ic_hawkins_eye_off_large,
        jumbo = R.drawable.ic_hawkins_eye_off_jumbo,
    )

    object GameController : HawkinsIcon(
        name = "game-controller",
        category = IconCategory.TECHNOLOGY,
        small = R.drawable.ic_hawkins_game_controller_small,
        standard = R.drawable.ic_hawkins_game_controller_standard,
        large = R.drawable.ic_hawkins_game_controller_large,
        jumbo = R.drawable.ic_hawkins_game_controller_jumbo,
    )

    object LinkOut : HawkinsIcon(
        name = "link-out",
        category = IconCategory.NAVIGATION,
        small = R.drawable.ic_hawkins_link_out_small,
        standard = R.drawable.ic_hawkins_link_out_standard,
        large = R.drawable.ic_hawkins_link_out_large,
        jumbo = R.drawable.ic_hawkins_link_out_jumbo,
    )

    object Lock : HawkinsIcon(
        name = "lock",
        category = IconCategory.TOGGLE,
        small = R.drawable.ic_hawkins_lock_small,
        standard = R.drawable.ic_hawkins_lock_standard,
        large = R.drawable.ic_hawkins_lock_large,
        jumbo = R.drawable.ic_hawkins_lock_jumbo,
    )

    object Pencil : HawkinsIcon(
        name = "pencil",
        category = IconCategory.FORMATTING,
        small = R.drawable.ic_hawkins_pencil_small,
        standard = R.drawable.ic_hawkins_pencil_standard,
        large = R.drawable.ic_hawkins_pencil_large,
        jumbo = R.drawable.ic_hawkins_pencil_jumbo,
    )

    /**
     * Play and PlayCircle are separate objects in MEDIA_PLAYER_CONTROLS. Picking one fixes which
     * drawable set is read for every size.
     */
    object Play : HawkinsIcon(
        name = "play",
        category = IconCategory.MEDIA_PLAYER_CONTROLS,
        small = R.drawable.ic_hawkins_play_small,
        standard = R.drawable.ic_hawkins_play_standard,
        large = R.drawable.ic_hawkins_play_large,
        jumbo = R.drawable.ic_hawkins_play_jumbo,
    )

    object PlayCircle : HawkinsIcon(
        name = "play-circle",
        category = IconCategory.MEDIA_PLAYER_CONTROLS,
        small = R.drawable.ic_hawkins_play_circle_small,
        standard = R.drawable.ic_hawkins_play_circle_standard,
        large = R.drawable.ic_hawkins_play_circle_large,
        jumbo = R.drawable.ic_hawkins_play_circle_jumbo,
    )

    /**
     * Profiles is one of several objects sharing the USER category. Filtering by USER returns it
     * together with User, UserAdd, UserList, Users3 and UserFill.
     */
    object Profiles : HawkinsIcon(
        name = "profiles",
        category = IconCategory.USER,
        small = R.drawable.ic_hawkins_profiles_small,
        standard = R.drawable.ic_hawkins_profiles_standard,
        large = R.drawable.ic_hawkins_profiles_large,
        jumbo = R.drawable.ic_hawkins_profiles_jumbo,
    )

    object UserFill : HawkinsIcon(
        name = "user-fill",
        category = IconCategory.USER,
        small = R.drawable.ic_hawkins_profiles_fill_small,
        standard = R.drawable.ic_hawkins_profiles_fill_standard,
        large = R.drawable.ic_hawkins_profiles_fill_large,
        jumbo = R.drawable.ic_hawkins_profiles_fill_jumbo,
    )

    object Settings : HawkinsIcon(
        name = "settings",
        category = IconCategory.NAVIGATION,
        small = R.drawable.ic_hawkins_settings_small,
        standard = R.drawable.ic_hawkins_settings_standard,
        large = R.drawable.ic_hawkins_settings_large,
        jumbo = R.drawable.ic_hawkins_settings_jumbo,
    )

    object ShareAndroid : HawkinsIcon(
        name = "share-android",
        category = IconCategory.FILE,
        small = R.drawable.ic_hawkins_share_android_small,
        standard = R.drawable.ic_hawkins_share_android_standard,
        large = R.drawable.ic_hawkins_share_android_large,
        jumbo = R.drawable.ic_hawkins_share_android_jumbo,
    )

    /**
     * The name keeps the hyphen between wifi and off, matching the underscore in its drawable
     * entries, so signal-wifi-off has three hyphenated words.
     */
    object SignalWifiOff : HawkinsIcon(
        name = "signal-wifi-off",
        category = IconCategory.TECHNOLOGY,
        small = R.drawable.ic_hawkins_signal_wifi_off_small,
        standard = R.drawable.ic_hawkins_signal_wifi_off_standard,
        large = R.drawable.ic_hawkins_signal_wifi_off_large,
        jumbo = R.drawable.ic_hawkins_signal_wifi_off_jumbo,
    )

    object Trophy : HawkinsIcon(
        name = "trophy",
        category = IconCategory.OBJECT,
        small = R.drawable.ic_hawkins_trophy_small,
        standard = R.drawable.ic_hawkins_trophy_standard,
        large = R.drawable.ic_hawkins_trophy_large,
        jumbo = R.drawable.ic_hawkins_trophy_jumbo,
    )

    /**
     * User, UserAdd and UserList each point to their own drawable set with the same four-size
     * layout. Replacing one of them means updating all four references, or callers asking for that
     * size will get the other icon's image.
     */
    object User : HawkinsIcon(
        name = "user",
        category = IconCategory.USER,
        small = R.drawable.ic_hawkins_user_small,
        standard = R.drawable.ic_hawkins_user_standard,
        large = R.drawable.ic_hawkins_user_large,
        jumbo = R.drawable.ic_hawkins_user_jumbo,
    )

    object UserAdd : HawkinsIcon(
        name = "user-add",
        category = IconCategory.USER,
        small = R.drawable.ic_hawkins_user_add_small,
        standard = R.drawable.ic_hawkins_user_add_standard,
        large = R.drawable.ic_hawkins_user_add_large,
        jumbo = R.drawable.ic_hawkins_user_add_jumbo,
    )

    object UserList : HawkinsIcon(
        name = "user-list",
        category = IconCategory.USER,
        small = R.drawable.ic_hawkins_user_list_small,
        standard = R.drawable.ic_hawkins_user_list_standard,
        large = R.drawable.ic_hawkins_user_list_large,
        jumbo = R.drawable.ic_hawkins_user_list_jumbo,
    )

    /**
     * Kotlin identifiers cannot contain a hyphen, so the digit is appended directly to the object
     * name, while the name string keeps the separator as users-3.
     */
    object Users3 : HawkinsIcon(
        name = "users-3",
        category = IconCategory.USER,
        small = R.drawable.ic_hawkins_users_3_small,
        standard = R.drawable.ic_hawkins_users_3_standard,
        large = R.drawable.ic_hawkins_users_3_large,
        jumbo = R.drawable.ic_hawkins_users_3_jumbo,
    )

    object Warning : HawkinsIcon(
        name = "warning",
        category = IconCategory.TOGGLE,
        small = R.drawable.ic_hawkins_warning_small,
        standard = R.drawable.ic_hawkins_warning_standard,
        large = R.drawable.ic_hawkins_warning_large,
        jumbo = R.drawable.ic_hawkins_warning_jumbo,
    )

    /**
     * Its name is the one-letter string x, which also occurs inside circle-x, so code that finds
     * icons by name must compare whole strings rather than substrings to avoid matching both.
     */
    object X : HawkinsIcon(
        name = "x",
        category = IconCategory.NAVIGATION,
        small = R.drawable.ic_hawkins_x_small,
        standard = R.drawable.ic_hawkins_x_standard,
        large = R.drawable.ic_hawkins_x_large,
        jumbo = R.drawable.ic_hawkins_x_jumbo,
    )
}
