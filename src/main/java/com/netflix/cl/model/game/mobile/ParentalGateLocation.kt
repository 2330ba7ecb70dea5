/*
 * Lists the nine places a parental gate can appear, such as app open or sign-up.
 */
package com.netflix.cl.model.game.mobile

enum class ParentalGateLocation {
    appOpen,
    apiInitiated,
    helpPage,
    learnMore,
    menu,
    privacyPolicy,
    resetPassword,
    signIn,
    signUp
}
