/*
 * Logs NRTS problems locally and reports each as an internal-server error through a
 * ClErrorReporter, with sendNow set to false. It serves as an NrtsEventListener for events, parse
 * errors and missing messages. It also offers helpers for unexpected JSON values and unmapped
 * subscription ids. Only parse errors carry a throwable.
 */
package com.netflix.mediaclient.service.nrts.impl.log

import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClErrorReporter
import com.netflix.games.cl.DefaultClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogEntry
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.TaggedLog
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.service.nrts.model.Event
import com.netflix.mediaclient.service.nrts.model.NrtsEvent

object NrtsLogger : TaggedLog("nf_nrts_log"), NrtsEventListener {
    /**
     * One reporter shared by every method of this singleton.
     */
    private val logger = ClErrorReporter(DefaultClLogger())

    /**
     * Called by ClientLogger when a JSON field is not a string, number or boolean; that field is
     * left out of the snapshot.
     */
    fun onUnexpectedValue(key: String, value: Any) {
        Log.error(logTag, "toParameters: Not expected value $value for key $key")
        logger.reportError(
            errorType = ErrorType.internalServer,
            errorDescription = "NRTS: toParameters: Not expected value $value for key $key",
            status = NetflixStatus(StatusCode.RESPONSE_PARSE_ERROR),
            sendNow = false
        )
    }

    override fun onEvent(event: NrtsEvent) {
        // Only Event.Message events are logged, at debug level; other events are ignored.
        if (event is Event.Message) {
            Log.debug(logTag, "Event Received: $event")
        }
    }

    override fun onParseError(rawMessage: String, cause: Throwable) {
        // The entry only carries the message and throwable, and its tag falls back to this
        // logger's tag when absent.
        val parsingErrorLog = LogEntry().apply {
            withMessage("Failed to parse $rawMessage in ReceivedMessageHandlerFactory")
            withThrowable(cause)
        }

        val causeName = parsingErrorLog.tag() ?: logTag
        val throwable = parsingErrorLog.throwable()
        // Logs with a stack trace when the entry holds the throwable, otherwise just the message
        // if present.
        if (throwable != null) {
            Log.exception(causeName, throwable, parsingErrorLog.message())
        } else {
            parsingErrorLog.message()?.let { Log.error(causeName, it) }
        }

        logger.reportError(
            errorType = ErrorType.internalServer,
            errorDescription = "NRTS: Failed to parse json in ReceivedMessageHandlerFactory + $rawMessage",
            status = NetflixStatus(StatusCode.RESPONSE_PARSE_ERROR),
            sendNow = false
        )
    }

    override fun onMissingMessages(msg: String) {
        Log.error(logTag, "Received event is missing messages: $msg ")
        logger.reportError(
            errorType = ErrorType.internalServer,
            errorDescription = "NRTS: Received event is missing messages + $msg",
            status = NetflixStatus(StatusCode.INSUFFICIENT_CONTENT),
            sendNow = false
        )
    }

    /**
     * Statuses differ by case: parse failures and unexpected values use RESPONSE_PARSE_ERROR,
     * missing messages INSUFFICIENT_CONTENT, unmapped subscriptions SERVER_ERROR.
     */
    fun onUnmappedSubscription(subscriptionId: String) {
        Log.error(logTag, " handleEvents: Received subscription ID $subscriptionId which is not mapped to subscription topic")
        logger.reportError(
            errorType = ErrorType.internalServer,
            errorDescription = "NRTS: Missing subscription topic subscriptionId = $subscriptionId",
            status = NetflixStatus(StatusCode.SERVER_ERROR),
            sendNow = false
        )
    }
}
