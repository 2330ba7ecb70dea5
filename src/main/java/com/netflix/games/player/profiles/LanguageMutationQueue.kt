package com.netflix.games.player.profiles

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.readCoreStats
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A helper class for processing queued language requests.
 *
 * The implementation processes only the most recent request at a given time.
 */
class LanguageMutationQueue(
    private val stats: readCoreStats,
    private val userAgent: UserAgent,
    private val mutationSource: MutationSource,
    private val api: RemoteLanguageApi,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
    private val maxRetries: Int = 5,
    private val retryDelayMillis: Long = 30000,
) : CoroutineScope {

    /**
     * Compared by value in the retry loop, so re-enqueueing an identical request does not stop
     * running retries.
     */
    data class QueuedRequest(
        val languageSetTo: String,
        val profileGuid: String
    )

    enum class MutationResult {
        /**
         * INTERRUPT keeps the request queued for a later processQueue call, SUCCESS clears it, and
         * FAILURE triggers another attempt after a delay.
         */
        INTERRUPT,
        SUCCESS,
        FAILURE
    }

    /**
     * Starts from the request stored under the current profile's key; with no current profile, the
     * queue starts empty.
     */
    private val pending = AtomicReference<QueuedRequest?>(null).apply {
        val profileGuid = userAgent.getCurrentProfileGuid();
        val languageSetTo = profileGuid?.let { stats.set("languageSetTo_$it") }
        set(languageSetTo?.let { QueuedRequest(it, profileGuid!!) })
    }
    private val mutex = Mutex() // For the retries themselves

    /**
     * An API for dispatching setLanguage requests.
     */
    interface RemoteLanguageApi {
        suspend fun setLanguage(language: String): MutationResult
    }

    /**
     * An API for executing a queued request that carries no language.
     */
    interface MutationSource {
        suspend fun execute(): MutationResult
    }

    private fun persist(request: QueuedRequest) {
        stats.putMetric("languageSetTo_${request.profileGuid}", request.languageSetTo)
        stats.getMetric()
    }

    /**
     * Processes the currently enqueued mutation, if any.
     */
    fun processQueue() {
        launch {
            // Serializes processing so only one retry loop runs at a time; a later call waits,
            // then reads whatever is pending at that point.
            mutex.withLock {
                processPending()
            }
        }
    }

    /**
     * Enqueues a mutation request.
     */
    fun enqueue(languageSetTo: String, profileGuid: String) {
        val queue = QueuedRequest(languageSetTo, profileGuid)
        // Replacing pending makes any running retry loop stop at its next check.
        pending.set(queue)
        persist(queue)
    }

    /**
     * Enqueues a request without a language for the given profile.
     */
    fun enqueue(profileGuid: String) {
        // An empty language marks a request that processPending routes to the mutation source.
        enqueue(languageSetTo = "", profileGuid = profileGuid)
    }

    /**
     * Clears the enqueued mutation and the stored request for the given profileGuid.
     */
    fun clearQueued(profileGuid: String) {
        pending.set(null)
        stats.putMetric("languageSetTo_$profileGuid")
        stats.getMetric()
    }

    private suspend fun retryMutation(request: QueuedRequest?, send: suspend (QueuedRequest) -> MutationResult) {
        if (request == null) {
            Log.d(TAG, "No mutation to process")
            return
        }
        val enqueued = request
        repeat(maxRetries) { iteration ->
            // If the pending object has changed, that means that a new request came in before we finished.
            if (enqueued != pending.get()) {
                Log.d(TAG, "Mutation has changed, aborting retries")
                return
            }
            // A null current profile also counts as a change.
            if (enqueued.profileGuid != userAgent.getCurrentProfileGuid()) {
                Log.d(TAG, "Profile has changed, clearing queued mutation")
                clearQueued(enqueued.profileGuid)
                return
            }
            when (send(enqueued)) {
                MutationResult.SUCCESS -> {
                    Log.d(TAG, "Mutation was successful, finishing retries")
                    if (enqueued == pending.get()) clearQueued(enqueued.profileGuid)
                    return
                }

                MutationResult.INTERRUPT -> {
                    Log.d(TAG, "Mutation was interrupted. The queue will be processed at a later time.")
                    return
                }

                MutationResult.FAILURE -> {
                    // Try again later
                }
            }
            // Linear backoff: with the defaults the waits are 30, 60, 90, 120 and 150 s, the last
            // before giving up.
            delay(retryDelayMillis * (iteration + 1))
        }
        // Reached only after maxRetries failures, or at once when maxRetries is zero; the request
        // is then dropped.
        if (enqueued == pending.get()) clearQueued(enqueued.profileGuid)
        Log.e(TAG, "Failed to execute mutation after $maxRetries attempts")
    }

    private suspend fun processPending() {
        Log.d("ProfileServiceImpl", "Starting to process queued language requests.")
        val request = pending.get()
        val languageSetTo = request?.languageSetTo
        when (languageSetTo) {
            null -> {
                Log.d(TAG, "No queued mutation to process")
            }

            "" -> {
                // An empty language is sent through the mutation source.
                retryMutation(request) { mutationSource.execute() }
            }

            else -> {
                retryMutation(request) { enqueued -> api.setLanguage(enqueued.languageSetTo) }
            }
        }
    }

    private companion object {
        private const val TAG = "OfflineLanguageRequestProcessor"
    }
}
