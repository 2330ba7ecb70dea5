/*
 * Implements the Leaderboards interface by running each fetch on a background coroutine and
 * handing results to the game's callback on the main thread. Construction registers a platform
 * listener that stores the UserAgent, and requests are rejected until that has happened. Each
 * public fetch follows the same path: make a request id, open a metrics record, validate, pick a
 * Current or All request class by option, then close the record and call back through a notify
 * helper. Exceptions thrown inside the guarded block are mapped to a ResultCode, reported, and
 * still answered with a callback carrying that code and no payload.
 */
package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.internal.leaderboards.LeaderboardEntries
import com.netflix.games.internal.leaderboards.LeaderboardEntry
import com.netflix.games.internal.leaderboards.LeaderboardInfo
import com.netflix.games.internal.leaderboards.Leaderboards
import com.netflix.games.internal.leaderboards.ResultCode
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.PlatformInitListener as InitializationListener
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.leaderboard.entries.FetchInfoAll
import com.netflix.nfgsdk.internal.leaderboard.entries.FetchInfoCurrent
import com.netflix.nfgsdk.internal.leaderboard.entries.FetchMoreAll
import com.netflix.nfgsdk.internal.leaderboard.entries.FetchMoreCurrent
import com.netflix.nfgsdk.internal.leaderboard.entries.FetchTopAll
import com.netflix.nfgsdk.internal.leaderboard.entries.FetchTopCurrent
import com.netflix.nfgsdk.internal.leaderboard.entries.FetchUserCurrent
import com.netflix.nfgsdk.internal.leaderboard.entries.FetchUserAll
import com.netflix.nfgsdk.internal.leaderboard.entries.FetchAroundUserCurrent
import com.netflix.nfgsdk.internal.leaderboard.entries.FetchAroundUserAll
import com.netflix.nfgsdk.internal.leaderboard.entries.LeaderboardRequest
import com.netflix.nfgsdk.internal.leaderboard.metrics.LeaderboardMetrics
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every public method returns at once, and its callback fires later on the main thread.
 */
class LeaderboardManager(
    private val metrics: LeaderboardMetrics,
    platform: NetflixPlatform
) : Leaderboards {

    /**
     * Set only by the init listener below. Reading it before that throws, which is why validate
     * checks isInitialized before anything dereferences it.
     */
    lateinit var userAgent: UserAgent
    /**
     * SupervisorJob keeps one failed request coroutine from cancelling the scope or other
     * in-flight requests. The IO dispatcher runs the blocking fetch work.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    init {
        // The listener is registered during construction, so a request made before the platform
        // reports in fails validation with ERROR_PLATFORM_NOT_INITIALIZED rather than crashing.
        platform.addInitListener(object : InitializationListener {
            override fun onInitialized(userAgent: UserAgent) {
                this@LeaderboardManager.userAgent = userAgent
                Log.d("nf_leaderboard", "onInitialized")
            }

            // Failure only logs. userAgent stays unset, so later requests keep returning
            // ERROR_PLATFORM_NOT_INITIALIZED unless onInitialized arrives afterwards.
            override fun onInitFailed(status: Status?) {
                Log.e("nf_leaderboard", "onInitializationFailed $status")
            }
        })
    }

    override fun fetchInfo(
        leaderboardKey: String,
        option: LeaderboardOption,
        callback: Leaderboards.InfoCallback
    ) {
        // A fresh UUID per call links startRequest, any logged error and finishRequest for this
        // one request in the metrics.
        val requestId = UUID.randomUUID().toString()
        val service = LeaderboardService.fetchInfo
        // Runs on the caller's thread before launch, so the request is recorded even if the
        // coroutine ends early on validation.
        metrics.startRequest(requestId, service, leaderboardKey)
        scope.launch {
            try {
                // When validation fails, the caller gets a result with the failing code and null
                // info and message. return@launch then ends the coroutine without fetching.
                validate(leaderboardKey).let { code ->
                    if (code != ResultCode.OK) {
                        notifyInfoResult(requestId, null, service, callback, leaderboardKey, code)
                        return@launch
                    }
                }
                // Only CURRENT selects the Current variant. Any other option value falls to the
                // All variant, for example option CURRENT gives FetchInfoCurrent and every other
                // value gives FetchInfoAll.
                val result = when (option) {
                    LeaderboardOption.CURRENT -> FetchInfoCurrent(
                        requestId,
                        leaderboardKey,
                        userAgent
                    ).fetch()
                    else -> FetchInfoAll(
                        requestId,
                        leaderboardKey,
                        userAgent
                    ).fetch()
                }
                // The request's own status and message are passed through unchanged, so a non-OK
                // status from the fetch reaches the callback together with whatever info it
                // returned.
                notifyInfoResult(requestId, result.message, service, callback, leaderboardKey, result.status, result.info)
            } catch (e: Exception) {
                // The exception is turned into a ResultCode so the callback always carries a code
                // rather than the exception itself.
                val code = LeaderboardRequest.toResultCode(e)
                // The error is logged before finishRequest runs inside the notify call, so the
                // metrics see the error first and the request's end second.
                reportError(requestId, code, "$service $leaderboardKey", e)
                notifyInfoResult(requestId, null, service, callback, leaderboardKey, code)
            }
        }
    }

    override fun fetchTop(
        leaderboardKey: String,
        pageSize: Int,
        option: LeaderboardOption,
        callback: Leaderboards.ListCallback
    ) {
        val service = LeaderboardService.fetchTop
        val requestId = UUID.randomUUID().toString()
        metrics.startRequest(requestId, service, leaderboardKey)
        scope.launch {
            try {
                validate(leaderboardKey).let { code ->
                    if (code != ResultCode.OK) {
                        notifyListResult(requestId, null, service, leaderboardKey, callback, code)
                        return@launch
                    }
                }
                // pageSize is handed to the request class as given; this method does not check its
                // range.
                val result = when (option) {
                    LeaderboardOption.CURRENT -> FetchTopCurrent(
                        requestId,
                        leaderboardKey,
                        pageSize,
                        userAgent
                    ).fetch()
                    else -> FetchTopAll(
                        requestId,
                        leaderboardKey,
                        pageSize,
                        userAgent
                    ).fetch()
                }
                notifyListResult(requestId, result.message, service, leaderboardKey, callback, result.status, result.entries)
            } catch (e: Exception) {
                val code = LeaderboardRequest.toResultCode(e)
                reportError(requestId, code, "$service $leaderboardKey", e)
                notifyListResult(requestId, null, service, leaderboardKey, callback, code)
            }
        }
    }

    override fun fetchMore(
        leaderboardKey: String,
        cursor: String,
        pageSize: Int,
        direction: FetchDirection,
        option: LeaderboardOption,
        callback: Leaderboards.ListCallback
    ) {
        val requestId = UUID.randomUUID().toString()
        val service = LeaderboardService.fetchMore
        metrics.startRequest(requestId, service, leaderboardKey)
        scope.launch {
            try {
                validate(leaderboardKey).let { code ->
                    if (code != ResultCode.OK) {
                        notifyListResult(requestId, null, service, leaderboardKey, callback, code)
                        return@launch
                    }
                }
                // The cursor and direction go through untouched, so an empty or stale cursor is
                // left for the request class to handle.
                val result = when (option) {
                    LeaderboardOption.CURRENT -> FetchMoreCurrent(
                        requestId,
                        leaderboardKey,
                        cursor,
                        pageSize,
                        direction,
                        userAgent
                    ).fetch()
                    else -> FetchMoreAll(
                        requestId,
                        leaderboardKey,
                        cursor,
                        pageSize,
                        direction,
                        userAgent
                    ).fetch()
                }
                notifyListResult(requestId, result.message, service, leaderboardKey, callback, result.status, result.entries)
            } catch (e: Exception) {
                val code = LeaderboardRequest.toResultCode(e)
                reportError(requestId, code, "$service $leaderboardKey", e)
                notifyListResult(requestId, null, service, leaderboardKey, callback, code)
            }
        }
    }

    override fun fetchUser(
        leaderboardKey: String,
        option: LeaderboardOption,
        callback: Leaderboards.UserCallback
    ) {
        val service = LeaderboardService.fetchUser
        val requestId = UUID.randomUUID().toString()
        metrics.startRequest(requestId, service, leaderboardKey)
        scope.launch {
            try {
                validate(leaderboardKey).let { code ->
                    if (code != ResultCode.OK) {
                        notifyUserResult(requestId, null, service, leaderboardKey, callback, code)
                        return@launch
                    }
                }
                // This path returns a single entry rather than a list, so it uses notifyUserResult
                // and EntryResult.
                val result = when (option) {
                    LeaderboardOption.CURRENT -> FetchUserCurrent(
                        requestId,
                        leaderboardKey,
                        userAgent
                    ).fetch()
                    else -> FetchUserAll(
                        requestId,
                        leaderboardKey,
                        userAgent
                    ).fetch()
                }
                notifyUserResult(requestId, result.message, service, leaderboardKey, callback, result.status, result.entry)
            } catch (e: Exception) {
                val code = LeaderboardRequest.toResultCode(e)
                reportError(requestId, code, "$service $leaderboardKey", e)
                notifyUserResult(requestId, null, service, leaderboardKey, callback, code)
            }
        }
    }

    override fun fetchAroundUser(
        leaderboardKey: String,
        pageSize: Int,
        option: LeaderboardOption,
        callback: Leaderboards.ListCallback
    ) {
        val service = LeaderboardService.fetchAroundUser
        val requestId = UUID.randomUUID().toString()
        metrics.startRequest(requestId, service, leaderboardKey)
        scope.launch {
            // In this method validation runs before the try, so only the fetch and the notify
            // after it are covered by the catch below.
            validate(leaderboardKey).let { code ->
                if (code != ResultCode.OK) {
                    notifyListResult(requestId, null, service, leaderboardKey, callback, code)
                    return@launch
                }
            }
            try {
                // The same CURRENT-or-All choice as the other fetches, here with pageSize passed
                // through.
                val result = when (option) {
                    LeaderboardOption.CURRENT -> FetchAroundUserCurrent(
                        requestId,
                        leaderboardKey,
                        pageSize,
                        userAgent
                    ).fetch()
                    else -> FetchAroundUserAll(
                        requestId,
                        leaderboardKey,
                        pageSize,
                        userAgent
                    ).fetch()
                }
                notifyListResult(requestId, result.message, service, leaderboardKey, callback, result.status, result.entries)
            } catch (e: Exception) {
                val code = LeaderboardRequest.toResultCode(e)
                reportError(requestId, code, "$service $leaderboardKey", e)
                notifyListResult(requestId, null, service, leaderboardKey, callback, code)
            }
        }
    }

    // Checks the key, platform initialization and profile selection; returns OK or the failing status code.
    private fun validate(
        leaderboardKey: String
    ): ResultCode {
        // The key is checked first, so an empty key gives ERROR_VALIDATION even when the platform
        // is not yet initialized.
        if (StringUtils.isEmpty(leaderboardKey)) return ResultCode.ERROR_VALIDATION
        // This guard must come before the profile check, because reading an unset lateinit
        // property throws instead of returning null.
        if (!this::userAgent.isInitialized) return ResultCode.ERROR_PLATFORM_NOT_INITIALIZED
        // The platform is ready but no profile is chosen. This is reported separately so the game
        // can tell the two states apart.
        if (userAgent.currentProfileGuid == null) {
            return ResultCode.ERROR_USER_PROFILE_NOT_SELECTED
        }
        return ResultCode.OK
    }

    // Logs the end of the request and delivers the result on the main thread.
    private suspend fun notifyInfoResult(
        requestId: String,
        message: String?,
        service: LeaderboardService,
        callback: Leaderboards.InfoCallback,
        leaderboardKey: String,
        statusCode: ResultCode,
        info: LeaderboardInfo? = null
    ) {
        // NonCancellable lets the metrics close and the callback run even when the request
        // coroutine is being cancelled. That includes the catch path after a
        // CancellationException, where a suspending call would otherwise fail at once.
        withContext(NonCancellable) {
            // The status is stored by its enum name, so renaming a ResultCode constant changes
            // what metrics record.
            metrics.finishRequest(
                requestId,
                message,
                service,
                leaderboardKey,
                statusCode.name
            )
            // This switch is nested inside NonCancellable, so moving to the main thread is not
            // aborted by cancellation either.
            withContext(Dispatchers.Main) {
                // On validation and exception paths info is null, the default, and message is null
                // as well.
                callback.onResult(Leaderboards.InfoResult(info, statusCode, message))
            }
        }
    }

    // Logs the end of the request and delivers the result on the main thread.
    private suspend fun notifyListResult(
        requestId: String,
        message: String?,
        service: LeaderboardService,
        leaderboardKey: String,
        callback: Leaderboards.ListCallback,
        statusCode: ResultCode,
        entries: LeaderboardEntries? = null
    ) {
        // Same sequence as notifyInfoResult, but the payload is a LeaderboardEntries page wrapped
        // in EntriesResult, null on failures.
        withContext(NonCancellable) {
            metrics.finishRequest(
                requestId,
                message,
                service,
                leaderboardKey,
                statusCode.name
            )
            withContext(Dispatchers.Main) {
                callback.onResult(Leaderboards.EntriesResult(entries, statusCode, message))
            }
        }
    }

    // Logs the end of the request and delivers the result on the main thread.
    private suspend fun notifyUserResult(
        requestId: String,
        message: String?,
        service: LeaderboardService,
        leaderboardKey: String,
        callback: Leaderboards.UserCallback,
        statusCode: ResultCode,
        entry: LeaderboardEntry? = null
    ) {
        // Same sequence again, for the single-entry user lookup, with a null entry on failures.
        withContext(NonCancellable) {
            metrics.finishRequest(
                requestId,
                message,
                service,
                leaderboardKey,
                statusCode.name
            )
            withContext(Dispatchers.Main) {
                callback.onResult(Leaderboards.EntryResult(entry, statusCode, message))
            }
        }
    }

    private fun reportError(
        requestId: String,
        statusCode: ResultCode,
        message: String,
        e: Throwable
    ) {
        // A cancellation whose message is exactly "user signed out" is not logged or sent to
        // metrics. The caller still delivers its mapped code through the notify call that follows.
        if (e is CancellationException && e.message == "user signed out") {
            return
        }
        // The wrapper's message is the service plus the key, so the logged error says which
        // request failed, with the original exception as its cause.
        val ex = LeaderboardException(message, e)
        // Stack traces are printed only in debug builds. Release builds rely on the metrics record
        // alone.
        if (DebugUtils.isDebugBuild()) {
            ex.printStackTrace()
        }
        // The error is tied to the same requestId that startRequest opened, so it can be matched
        // to that request's finishRequest.
        metrics.logError(
            requestId,
            statusCode,
            ex
        )
    }

    companion object

}
