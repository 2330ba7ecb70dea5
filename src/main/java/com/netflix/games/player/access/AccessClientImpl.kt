/*
 * Forwards the AccessApi calls to an AccessController. Calls that return a result run the
 * controller's suspend functions as coroutines in this scope, which uses Dispatchers.IO by
 * default, and then switch to Dispatchers.Main to hand the result to the caller's Callback.
 * Showing and hiding the access button and registering event handlers run directly on the caller's
 * thread. The two suspend methods at the end let code that is already in a coroutine reach the
 * controller without a callback.
 */
package com.netflix.games.player.access

import android.app.Activity
import com.netflix.games.Callback
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

internal class AccessClientImpl(
    metrics: AccessController,
    override val logger: Logger,
    private val sessionName: String = "AccessClientImpl",
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : Loggable, AccessApi, CoroutineScope {
    /**
     * Assigned once in the init block from the metrics constructor argument.
     */
    val metricsApi: AccessController

    override val tag: String = sessionName
    private val mutex = Mutex()

    override fun presentUpgradeMembership() {
        // Passing Dispatchers.Main overrides the scope's IO default, so the controller is called
        // on the main thread.
        launch(Dispatchers.Main) {
            metricsApi.showUpgradeMembership()
        }
    }

    override fun showNetflixAccessButton(activity: Activity) {
        // With no location given, the button is placed at Location.TopRight.
        showNetflixAccessButton(activity, Location.TopRight)
    }

    override fun showNetflixAccessButton(activity: Activity, location: Location) {
        metricsApi.showNetflixAccessButton(activity, location)
    }

    override fun hideNetflixAccessButton(activity: Activity) {
        metricsApi.hideNetflixAccessButton(activity)
    }

    override fun registerEventHandler(handler: EventHandler) {
        metricsApi.addEventHandler(handler)
    }

    override fun showParentalGateModal(callback: Callback<ParentalGateResult>) {
        // The launch uses the scope's default context, so the controller call runs off the main
        // thread; withContext then moves the callback onto Main.
        launch {
            val result = metricsApi.showParentalGate()

            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun unregisterEventHandler(handler: EventHandler) {
        metricsApi.removeEventHandler(handler)
    }

    @Deprecated(
        message = "Use requestPlayerAccess instead",
        replaceWith = ReplaceWith("requestPlayerAccess()")
    )
    override fun showNetflixAccessUIIfNecessary() {
        launch {
            // Passes true, whereas requestPlayerAccess passes false, and the result is dropped
            // because no callback is given.
            metricsApi.requestPlayerAccess(true)
        }
    }

    override fun requestPlayerAccess(callback: Callback<PlayerAccessInfo>) {
        launch {
            val refreshResult = metricsApi.requestPlayerAccess(false)

            withContext(Dispatchers.Main) {
                callback.onResult(refreshResult)
            }
        }
    }

    override fun getPlayerTransferInfo(callback: Callback<PlayerTransferInfo>) {
        launch {
            val refreshResult = metricsApi.getPlayerTransferInfo()

            withContext(Dispatchers.Main) {
                callback.onResult(refreshResult)
            }
        }
    }

    /**
     * Despite its name, isValid is the callback that receives the authorization code.
     */
    override fun getPlayerAuthorizationCode(isValid: Callback<String>) {
        launch {
            val authorizationCode = metricsApi.getPlayerToken()
            // The fetched code passes through logResult first, so the callback receives the
            // mapped value.
            val resultMapped = logResult(authorizationCode)

            withContext(Dispatchers.Main) {
                isValid.onResult(resultMapped)
            }
        }
    }

    /**
     * Runs in the caller's coroutine context, not in this class's scope.
     */
    suspend fun checkPlayerAccess(): CheckAccessResult {
        return metricsApi.checkPlayerAccess()
    }

    suspend fun resetLastPlayerAccess() {
        metricsApi.reset()
    }

    companion object {
    }

    init {
        metricsApi = metrics
    }
}

/** The names the headless access commands and the deep links service cast the AccessApi to. */
internal typealias AccessApiImpl = AccessClientImpl
internal typealias PlayerAccessImpl = AccessClientImpl
