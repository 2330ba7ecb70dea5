/*
 * Enumerates the places a player gate can appear, each paired with the ParentalGateLocation
 * constant for that place. The companion's of function translates a PreferredLanguageSetEnd value
 * into one of these locations and returns null for the unknown value.
 */
package com.netflix.mediaclient.service.config

import com.netflix.cl.model.game.mobile.ParentalGateLocation
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageSetEnd

enum class PlayerGateLocation(
    internal val parentalGateLocation: ParentalGateLocation,
) {
    PRIVACY_POLICY(
        parentalGateLocation = ParentalGateLocation.privacyPolicy,
    ),
    SDK_HELP_PAGE(
        parentalGateLocation = ParentalGateLocation.helpPage,
    ),
    LEARN_MORE_PAGE(
        parentalGateLocation = ParentalGateLocation.learnMore,
    ),
    IN_GAME_MENU(
        parentalGateLocation = ParentalGateLocation.menu,
    ),
    SIGN_UP(
        parentalGateLocation = ParentalGateLocation.signUp,
    ),
    SIGN_IN(
        parentalGateLocation = ParentalGateLocation.signIn,
    ),
    RESET_PASSWORD(
        parentalGateLocation = ParentalGateLocation.resetPassword,
    ),
    APP_OPEN(
        parentalGateLocation = ParentalGateLocation.appOpen,
    ),
    /**
     * The of function never returns API_INITIATED, because no PreferredLanguageSetEnd value maps
     * to it.
     */
    API_INITIATED(
        parentalGateLocation = ParentalGateLocation.apiInitiated,
    );

    companion object {
        /**
         * Lets Java callers use PlayerGateLocation.of directly, without going through the
         * Companion.
         */
        @JvmStatic
        internal fun of(
            location: PreferredLanguageSetEnd,
        ): PlayerGateLocation? = when (location) {
            PreferredLanguageSetEnd.PRIVACY_POLICY -> PRIVACY_POLICY
            PreferredLanguageSetEnd.SDK_HELP_PAGE -> SDK_HELP_PAGE
            PreferredLanguageSetEnd.LEARN_MORE_PAGE -> LEARN_MORE_PAGE
            PreferredLanguageSetEnd.IN_GAME_MENU -> IN_GAME_MENU
            PreferredLanguageSetEnd.SIGN_UP -> SIGN_UP
            PreferredLanguageSetEnd.SIGN_IN -> SIGN_IN
            PreferredLanguageSetEnd.RESET_PASSWORD -> RESET_PASSWORD
            PreferredLanguageSetEnd.APP_OPEN -> APP_OPEN
            // The when has no else branch, so adding a PreferredLanguageSetEnd constant stops
            // compilation until it is mapped here. UNKNOWN__ maps to null so callers can drop
            // server values this client does not know.
            PreferredLanguageSetEnd.UNKNOWN__ -> null
        }
    }
}
