/*
 * Stores stats for the current profile, uploads them in batches and reports each outcome to the
 * tracker and to any waiting callback. Submissions write the stat to the store on the
 * single-thread scope and then call scheduleFlush. scheduleFlush starts sendStats, which sends
 * batches for one profile while that profile stays current. Each result goes through
 * finishSubmitStat, which deletes the row and then reports once. The listeners registered after
 * platform init set userAgent, clear queued work on login, logout or profile change, and trigger a
 * flush when a network becomes available. Timers bound how long submitStatRecordNow and
 * getAggregatedStat wait before failing with -6.
 */
package com.netflix.games.progression.stats

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.HandlerThread
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.ResultWithCallback
import com.netflix.games.callback
import com.netflix.games.performance.crashreporting.CrashReporterProvider
import com.netflix.games.progression.stats.db.Stat
import com.netflix.games.progression.stats.db.StatsDatabase
import com.netflix.games.progression.stats.db.StatsStore
import com.netflix.games.progression.stats.remote.StatBatchSender
import com.netflix.games.progression.stats.remote.StatsAggregator
import com.netflix.games.progression.stats.tracking.StatsCallbackTracker
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.PlatformInitListener as InitializationListener
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.SimpleUserStatusListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.util.DebugUtils as BuildUtils
import com.netflix.nfgsdk.internal.database.encryption.DefaultSqlCipherConfigurer as DatabaseEncryption
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * Manages stats submission and aggregation.
 *
 * Database access and stat uploads run on a single background thread; results are
 * delivered to callbacks on the main thread.
 */
internal class StatsManager(
    private val tracker: StatsCallbackTracker,
    context: Context,
    platform: NetflixPlatform,
    private val callbackTimeoutMs: Long = 30_000,
    storeFactory: ((DatabaseEncryption, String) -> StatsDatabase)? = null,
    private val aggregatorFactory: (UserAgent) -> StatsAggregator = { StatsAggregator(it) },
) : StatsApi {

    companion object {
        private const val TAG = "nf_stats"
    }

    // Stays null until the platform init callback sets it. validateUser turns a null value into
    // -2, and the network callback skips flushing while it is null.
    var userAgent: UserAgent? = null
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback
    lateinit var userStatusListener: UserStatusListener

    // Keyed by stat uuid and filled only by submitStatRecordNow. Entries leave through
    // finishSubmitStat or cleanupPendingCallbacks. An entry's presence marks the stat as one whose
    // caller still waits for a result.
    private val queuedCallbacks = ConcurrentHashMap<String, QueuedCallback>()
    // A daemon timer shared by all submitStatRecordNow timeouts.
    private val callbackTimer = Timer("callbackTimer", true)
    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        handleError(-1, e as Exception, null)
    }
    // A single-thread executor runs every store access and upload started here in submission
    // order. SupervisorJob keeps one failing child from cancelling the others.
    private val scope = CoroutineScope(
        Executors.newSingleThreadExecutor().asCoroutineDispatcher() + SupervisorJob() + exceptionHandler
    )
    // Holds at most one flush job per profile guid, so a new flush can cancel one that has not
    // started yet.
    private val pendingJobs = ConcurrentHashMap<String, Job>()
    val store = if (storeFactory != null) {
        StatsStore(context, tracker, storeFactory)
    } else {
        StatsStore(context, tracker)
    }

    init {
        platform.addInitListener(object : InitializationListener {
            override fun onInitialized(userAgent: UserAgent) {
                this@StatsManager.userAgent = userAgent
                Log.d(TAG, "onInitialized")
                registerUserStatusListener()
            }

            override fun onInitFailed(status: Status?) {
                Log.e(TAG, "onInitializationFailed $status")
            }
        })

        // Network callbacks run on this dedicated thread, and the flush they request is launched
        // on the scope.
        val networkThread = HandlerThread("nf_StatsNetworkHandler").apply { start() }
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                Log.d(TAG, "NetworkCallback onAvailable")
                val profileGuid = userAgent?.currentProfileGuid
                if (profileGuid != null) {
                    scheduleFlush(profileGuid)
                }
            }
        }
        // Matches networks with internet capability over Wi-Fi or cellular, so regaining either
        // starts a flush for the current profile.
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)!!
        connectivityManager.registerNetworkCallback(request, networkCallback, Handler(networkThread.looper))
    }

    // Fire-and-forget submit. Without a current profile the stat is never stored, and the tracker
    // gets -2 or -3 from validateUser right away.
    override fun submitStatRecord(statRecord: StatRecord) {
        Log.d(TAG, "submitStat(\"${statRecord.name}\", ${statRecord.value})")
        val profileGuid = userAgent?.currentProfileGuid
        // The literal "null" only reaches the tracker and the log, because the method returns
        // before storing when profileGuid is null.
        val statItem = StatUtils.toStat(statRecord, profileGuid ?: "null")

        tracker.mark(statItem, false)

        if (profileGuid == null) {
            logSubmitResult(validateUser(null), statItem, false, null)
            return
        }

        // The write and the flush request run in sequence on the scope thread, so the flush always
        // sees the new row.
        scope.launch {
            store.writeStat(statItem)
            Log.d(TAG, "writeStatToDb $statItem")
            scheduleFlush(profileGuid)
        }
    }

    override fun submitStatRecordNow(statRecord: StatRecord, callback: Callback<SubmitStatRecordResult>) {
        Log.d(TAG, "submitStatNow(\"${statRecord.name}\", ${statRecord.value})")
        val profileGuid = userAgent?.currentProfileGuid
        val statItem = StatUtils.toStat(statRecord, profileGuid ?: "null")

        tracker.mark(statItem, true)

        if (profileGuid == null) {
            logAndInvokeCallbacks(
                ResultWithCallback(NetflixResult.withError(validateUser(null)!!), null),
                statItem,
                true,
                callback
            )
            return
        }

        // On timeout the stat fails with -6, but only if its callback is still queued.
        // finishSubmitStat also deletes the row, so the stat is dropped rather than retried.
        val requestUuid = statItem.uuid
        val timerTask = object : TimerTask() {
            override fun run() {
                Log.d(TAG, "Callback timer timed out ")
                val stat = queuedCallbacks[requestUuid]?.stat
                if (stat != null) {
                    finishSubmitStat(
                        ResultWithCallback(NetflixResult.withError(-6, "Callback timer timed out "), null),
                        stat
                    )
                }
            }
        }
        callbackTimer.schedule(timerTask, callbackTimeoutMs)
        // Registered before the write is launched, so an upload result for this uuid finds the
        // callback and reports as immediate.
        queuedCallbacks[statItem.uuid] = QueuedCallback(callback, statItem, timerTask)
        Log.d(TAG, "Adding queued callback for requestUuid ${statItem.uuid}")

        scope.launch {
            store.writeStat(statItem)
            Log.d(TAG, "writeStatToDb $statItem")
            scheduleFlush(profileGuid)
        }
    }

    override fun getAggregatedStat(
        name: String,
        callback: Callback<AggregatedStat>
    ) {
        // A fresh id ties the start and finish tracker events for this request together.
        val requestUuid = StatUtils.newId()
        val callbackRef = AtomicReference(callback)

        tracker.startAggregated(name, requestUuid)

        // Passing null checks only that a user agent and a current profile exist, not which
        // profile it is.
        val userError = validateUser(null)
        if (userError != null) {
            deliverAggregated(callback, NetflixResult.withError(userError))
            tracker.finishAggregated(name, userError, requestUuid, null)
            return
        }

        // A per-call timer, cancelled once the fetch finishes.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                // The timeout and the result both take and clear callbackRef atomically, so whichever
                // path runs later finds null and skips delivery and tracking.
                callbackRef.getAndSet(null)?.let {
                    deliverAggregated(it, NetflixResult.withError(-6))
                    tracker.finishAggregated(name, -6, requestUuid, null)
                }
            }
        }, callbackTimeoutMs)

        // Flush queued stats before fetching the aggregated stat.
        // If the flush fails, the aggregated stat still gets fetched.
        try {
            // The !! throws when no profile is current, and the catch below absorbs it. The flush
            // job is queued ahead of the fetch on the same single thread, so pending stats are
            // sent before the aggregate is read.
            scheduleFlush(userAgent?.currentProfileGuid!!)
        } catch (e: Exception) {
            Log.w(TAG, "Failed to flush stats queue before fetching aggregated stat $name", e)
        }

        scope.launch {
            Log.d(TAG, "getAggregatedStat start")
            val result: ResultWithCallback<AggregatedStat> = try {
                // A failed fetch is reported and becomes error -1 instead of escaping to the
                // scope's exception handler.
                aggregatorFactory(userAgent!!).fetchStat(name, userAgent!!.currentProfileGuid!!)
            } catch (e: Exception) {
                Log.w(TAG, "Failed to fetch aggregated Stat $name", e)
                handleError(-1, e, requestUuid)
                ResultWithCallback(NetflixResult.withError(-1), null)
            }
            val pendingCallback = callbackRef.getAndSet(null)
            timer.cancel()
            if (pendingCallback != null) {
                deliverAggregated(pendingCallback, result.result)
                // A missing error code is reported as 0, meaning success.
                tracker.finishAggregated(name, result.result.error?.code ?: 0, requestUuid, result.callback)
            }
            Log.d(TAG, "getAggregatedStat end")
        }
    }

    // Cancelling the previous job only helps if it has not started, since ensureActive then skips
    // it; sendStats does not suspend, so a running send is not interrupted. For example, three
    // quick submits each queue a write and a flush, and the first two flushes are cancelled before
    // they run, leaving one upload.
    private fun scheduleFlush(profileGuid: String) {
        pendingJobs[profileGuid]?.cancel()
        val job = scope.launch {
            ensureActive()
            sendStats(profileGuid)
        }
        pendingJobs[profileGuid] = job
    }

    // Sends queued batches until the queue is empty or the current profile changes.
    private fun sendStats(callerGuid: String) {
        Log.d(TAG, "sendStats start callerGuid=$callerGuid, currentProfileGuid=${userAgent?.currentProfileGuid}")
        // Each successful pass deletes the sent rows through finishSubmitStat, so the next
        // getBatch returns the following stats.
        var batch = store.getBatch(callerGuid)
        while (userAgent?.currentProfileGuid == callerGuid && batch.isNotEmpty()) {
            try {
                Log.d(TAG, "sendStats loop batch size: ${batch.size}")
                val result = StatBatchSender.send(userAgent!!, batch, callerGuid)
                // Results are matched to batch entries by position.
                result.results.forEachIndexed { i, current -> finishSubmitStat(current, batch[i]) }
            } catch (e: Exception) {
                Log.d(TAG, "StatsException $e")
                // Exceptions other than StatsException are treated as code -1.
                val errorCode = if (e is StatsException) e.code else -1

                // Stats with a pending callback always get a result; on -8 discardable stats are dropped;
                // on -7 the remaining stats stay queued.
                batch.forEach { stat ->
                    if (queuedCallbacks[stat.uuid] != null) {
                        finishSubmitStat(ResultWithCallback(NetflixResult.withError(errorCode), null), stat)
                    } else if (errorCode == -8 &&
                        !StatUtils.isFresh(stat)
                    ) {
                        // Removed without any tracker or callback report.
                        store.removeStat(stat)
                    } else if (errorCode != -7) {
                        finishSubmitStat(ResultWithCallback(NetflixResult.withError(errorCode), null), stat)
                    }
                }
                // Error -7 is not reported. break ends the loop, so remaining stats wait for the
                // next submit or network change.
                if (errorCode != -7) handleError(errorCode, e, batch.first().uuid)
                break
            }
            batch = store.getBatch(callerGuid)
        }
        pendingJobs.remove(callerGuid)
        Log.d(TAG, "sendStats end")
    }

    // The delete count decides which path reports, so a stat finished by both the timeout and the
    // upload is reported once. For example, a timeout at 30000 ms deletes the row, and a later
    // upload result sees 0 rows and returns.
    private fun finishSubmitStat(result: ResultWithCallback<SubmitStatRecordResult>, stat: Stat) {
        val rowsDeleted = store.deleteStat(stat)
        if (rowsDeleted == 0) {
            Log.d(TAG, "finishSubmitStat done. $stat entry not found. ")
            return
        }

        Log.d(TAG, "finishSubmitStat: $stat deleted")
        val queuedCallback = queuedCallbacks.remove(stat.uuid)
        queuedCallback?.timerTask?.cancel()

        // If the user agent or current profile changed since the stat was stored, the upload
        // result is replaced by -2, -3 or -4, keeping its callback field.
        val userError = validateUser(stat.profileGuid)
        val finalResult = if (userError != null) ResultWithCallback(NetflixResult.withError(userError), result.callback) else result
        // The report counts as immediate only when a caller was waiting on a queued callback.
        logAndInvokeCallbacks(finalResult, stat, queuedCallback != null, queuedCallback?.callback)
    }

    private fun logAndInvokeCallbacks(
        result: ResultWithCallback<SubmitStatRecordResult>,
        stat: Stat,
        immediate: Boolean,
        callback: Callback<SubmitStatRecordResult>?
    ) {
        Log.d(TAG, "logAndInvokeCallbacks $stat")
        if (callback != null) {
            val resultWithError = result.result
            // Each delivery starts its own main-thread scope, while tracker logging happens at
            // once on the calling thread.
            MainScope().launch {
                val submittedStat = resultWithError.data?.submittedStat
                Log.d(
                    TAG,
                    "Callback result for statItem(${submittedStat?.name}, ${submittedStat?.value}) is ${resultWithError.error?.code ?: 0}"
                )
                callback.onResult(resultWithError)
            }
        } else {
            Log.d(TAG, "Callback is null for stat $stat")
        }
        logSubmitResult(result.result.error?.code, stat, immediate, result.callback)
    }

    // A null errorCode means success and reaches the tracker as 0.
    private fun logSubmitResult(errorCode: Int?, stat: Stat, immediate: Boolean, legacyCallback: String?) {
        Log.d(TAG, "logSubmitStatResult $stat")
        errorCode?.let {
            Log.e(
                TAG,
                "submitStat(\"${stat.name}\", ${stat.value.toInt()}) failed with error code $it"
            )
        }
        tracker.finish(stat, errorCode ?: 0, immediate, legacyCallback)
    }

    // Returns -2 without a user agent, -3 without a current profile, -4 when the profile differs.
    private fun validateUser(profileGuid: String?): Int? {
        if (userAgent == null) return -2
        if (userAgent!!.currentProfileGuid == null) return -3
        if (profileGuid != null && userAgent!!.currentProfileGuid != profileGuid) return -4
        return null
    }

    // Logs the error, hands it to the crash reporter and tells the tracker. The stack trace is
    // printed only in debug builds.
    private fun handleError(errorCode: Int, e: Exception, requestUuid: String?) {
        Log.e(TAG, "handleException $errorCode, $e")
        if (BuildUtils.isDebugBuild()) e.printStackTrace()
        CrashReporterProvider.getCrashReporter().logHandledException(e)
        tracker.reportError(errorCode, e, requestUuid)
    }

    // Called only from onInitialized, after userAgent has been set, which is why the !! below
    // holds.
    private fun registerUserStatusListener() {
        userStatusListener = object : SimpleUserStatusListener() {
            /**
             * Removes queued stats of profiles that are not part of the logged-in account.
             */
            override fun onLogin() {
                Log.d(TAG, "onLogin")
                cleanupStatsFromOldAccount()
            }

            override fun onLogout(reason: UserAgent.LogoutReason?) {
                Log.d(TAG, "onLogout")
                cleanupPendingCallbacks(-3)
            }

            // Pending callbacks fail with -4 only when the flag is true; other profile changes
            // leave them queued.
            override fun onProfileChange(isNewProfileProfileName: Boolean) {
                Log.d(TAG, "onProfileChange $isNewProfileProfileName")
                if (isNewProfileProfileName) {
                    cleanupPendingCallbacks(-4)
                }
            }
        }
        userAgent!!.addListener(userStatusListener)
    }

    // Takes the account's profile guids on the caller thread, then deletes stored stats of other
    // profiles on the scope thread. Each deleted stat is finished in the tracker with -3. Nothing
    // happens if the profile list is unavailable.
    private fun cleanupStatsFromOldAccount() {
        Log.d(TAG, "cleanupStatsFromOldAccount")
        val currentProfileGuids = userAgent?.allProfiles?.map { it.profileGuid }?.toSet()
        if (currentProfileGuids == null) {
            return
        }
        scope.launch {
            val oldProfileGuids = store.getProfileGuids().filter { it !in currentProfileGuids }
            val statsToDelete = mutableListOf<Stat>()
            oldProfileGuids.forEach { profileGuid ->
                val profileStats = store.getStatsForProfile(profileGuid)
                Log.d(TAG, "Deleting ${profileStats.size} stat entries for profile $profileGuid")
                statsToDelete.addAll(profileStats)
            }
            if (statsToDelete.isNotEmpty()) {
                store.removeBatch(statsToDelete)
                Log.d(TAG, "cleanupStatsFromOldAccount: deleted ${statsToDelete.size} stats")
            } else {
                Log.d(TAG, "cleanupStatsFromOldAccount: nothing to delete")
            }
            statsToDelete.forEach { stat ->
                tracker.finish(stat, -3, false, null)
            }
        }
    }

    // Waiting callbacks get errorCode at once: -3 on logout, -4 on a profile change. Their timers
    // are cancelled and the map is cleared before the rows are deleted later on the scope thread.
    private fun cleanupPendingCallbacks(errorCode: Int) {
        Log.d(TAG, "cleanupPendingCallbacks start")
        val statsToDelete = mutableListOf<Stat>()
        queuedCallbacks.values.forEach { (callback, stat, timerTask): QueuedCallback ->
            Log.d(TAG, "Early return callback for $stat")
            timerTask.cancel()
            logAndInvokeCallbacks(ResultWithCallback(NetflixResult.withError(errorCode), null), stat, true, callback)
            statsToDelete.add(stat)
        }
        queuedCallbacks.clear()
        scope.launch {
            statsToDelete.forEach { stat ->
                Log.d(TAG, "cleanupPendingCallbacks: $stat deleted")
                store.deleteStat(stat)
            }
        }
        Log.d(TAG, "cleanupPendingCallbacks end")
    }

    // Like submit callbacks, each aggregated result is delivered through a new main-thread scope.
    private fun deliverAggregated(callback: Callback<AggregatedStat>, result: NetflixResult<AggregatedStat>) {
        MainScope().launch { callback.onResult(result) }
    }

    // Keeps the timer task so that whichever path finishes the stat can cancel the pending
    // timeout.
    private data class QueuedCallback(
        val callback: Callback<SubmitStatRecordResult>,
        val stat: Stat,
        val timerTask: TimerTask
    )
}
