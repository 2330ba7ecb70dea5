/*
 * Declares the player access contract: the access button, event handler registration, the parental
 * gate and access, transfer and authorization requests, with results delivered asynchronously
 * through Callback.
 */
package com.netflix.games.player.access

import android.app.Activity
import com.netflix.games.Callback

/**
 * Player access: sign-in and profile selection, the access button and the parental gate.
 */
interface AccessApi {
    fun presentUpgradeMembership()

    fun showNetflixAccessButton(activity: Activity)

    /**
     * Overload that also takes a Location for the button.
     */
    fun showNetflixAccessButton(activity: Activity, location: Location)

    fun hideNetflixAccessButton(activity: Activity)

    fun registerEventHandler(handler: EventHandler)

    /**
     * Takes a handler previously passed to registerEventHandler.
     */
    fun unregisterEventHandler(handler: EventHandler)

    fun showParentalGateModal(callback: Callback<ParentalGateResult>)

    @Deprecated(
        message = "Use requestPlayerAccess instead",
        replaceWith = ReplaceWith("requestPlayerAccess()")
    )
    /**
     * Unlike its replacement, this returns nothing and takes no callback.
     */
    fun showNetflixAccessUIIfNecessary()

    fun requestPlayerAccess(callback: Callback<PlayerAccessInfo>)

    fun getPlayerTransferInfo(callback: Callback<PlayerTransferInfo>)

    fun getPlayerAuthorizationCode(callback: Callback<String>)
}
