/*
 * Adapts a SocialService to the callback-based SocialApi. Each query runs as a coroutine in this
 * object's own context, which defaults to Dispatchers.IO, and passes the service's result through
 * logResult. It then switches to Dispatchers.Main to hand that result to the caller's callback.
 * Handler registration is forwarded directly on the calling thread, and the modal methods launch
 * straight on Main. Only removeFriend rewrites error codes before delivery.
 */
package com.netflix.games.social

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger
import com.netflix.games.player.profiles.Profile
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The object is its own CoroutineScope. With the default context there is no Job, so launched
 * coroutines share no parent that could cancel them together.
 */
class SocialApiImpl(
    private val socialApi: SocialService,
    override val logger: Logger,
    override val tag: String = "nf_socialApiImpl",
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : Loggable, SocialApi, CoroutineScope {

    /**
     * The shown code keeps no handler list of its own; registration state lives in the service.
     */
    override fun registerEventHandler(handler: SocialEventHandler) {
        socialApi.registerEventHandler(handler)
    }

    override fun unregisterEventHandler(handler: SocialEventHandler) {
        socialApi.unregisterEventHandler(handler)
    }

    override fun getFriends(callback: Callback<List<Profile>>) {
        logDebug("listFriendships(callback=$callback)")
        // The call returns before the service call completes, so the callback is the only way the
        // result arrives.
        launch {
            val result = logResult(socialApi.getFriends())

            // Switching to Main makes callbacks run on the main thread, even though the service
            // call ran on the scope's dispatcher.
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun getBlocks(callback: Callback<List<Profile>>) {
        launch {
            val result = logResult(socialApi.getBlocks())

            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun removeFriend(id: String, callback: Callback<String>) {
        logDebug("removeFriend(callback=$callback)")
        launch {
            val result = logResult(socialApi.removeFriend(id))

            withContext(Dispatchers.Main) {
                // Backend error codes are mapped to the public ones before reaching the caller.
                if (
                    result.error?.code == -6109
                ) {
                    callback.onResult(
                        NetflixResult.withError(
                            -8004,
                            ErrorCodes.getErrorString(
                                -8004
                            )
                        )
                    )
                } else if (
                    result.error?.code == -6103
                ) {
                    callback.onResult(
                        NetflixResult.withError(
                            -8003,
                            ErrorCodes.getErrorString(
                                -8003
                            )
                        )
                    )
                } else {
                    // Success and any other error code are passed through exactly as logResult
                    // returned them.
                    callback.onResult(result)
                }
            }
        }
    }

    override fun getPresenceInfo(ids: List<String>, callback: Callback<Map<String, PresenceInfoResult>>) {
        logDebug("getPlayersPresence(playerIds=$ids, callback=$callback)")
        launch {
            val result = logResult(socialApi.getPresenceInfo(ids))

            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun showSocialModal(id: String) {
        // Runs on Main with no background step and no callback, so the caller gets no outcome
        // back.
        launch(Dispatchers.Main) {
            socialApi.showSocialModal(id)
        }
    }

    override fun showBlockPlayerModal(id: String) {
        launch(Dispatchers.Main) {
            socialApi.showBlockPlayerModal(id)
        }
    }

    override fun showReportPlayerModal(id: String) {
        launch(Dispatchers.Main) {
            socialApi.showReportPlayerModal(id)
        }
    }

    companion object
}
