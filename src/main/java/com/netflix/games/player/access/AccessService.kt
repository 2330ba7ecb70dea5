/*
 * Checks and requests player access, and exposes check results as a flow that callers can observe.
 * It also shows the upgrade screen, the parental gate and the Netflix access button, and hides the
 * button. Suspending calls return their results directly, while registered EventHandlers are added
 * and removed here.
 */
package com.netflix.games.player.access

import android.app.Activity
import com.netflix.games.NetflixResult
import kotlinx.coroutines.flow.Flow

/**
 * The player access service behind the AccessApi client; AccessServiceImpl implements it.
 */
interface AccessService {
    suspend fun checkPlayerAccess(): CheckAccessResult

    fun observeCheckAccessResult(): Flow<CheckAccessResult>

    suspend fun reset()

    suspend fun getPlayerToken(): NetflixResult<String>

    fun showUpgradeMembership()

    suspend fun requestPlayerAccess(fromNetflixUi: Boolean): NetflixResult<PlayerAccessInfo>

    fun getPlayerTransferInfo(): NetflixResult<PlayerTransferInfo>

    suspend fun showParentalGate(): NetflixResult<ParentalGateResult>

    /**
     * Both button calls take the Activity whose screen carries the button.
     */
    fun hideNetflixAccessButton(activity: Activity): NetflixResult<Unit>

    fun showNetflixAccessButton(activity: Activity, location: Location): NetflixResult<Unit>

    fun addEventHandler(handler: EventHandler)

    fun removeEventHandler(handler: EventHandler)
}

/** The name the AccessApi client uses for [AccessService]. */
typealias AccessController = AccessService
