/*
 * Routes MSL work for the service. It stores, checks and snapshots entries through a single
 * mslClient, prepares MSLVolleyRequest objects with that client and the service agents before
 * queuing them, and handles responses that carry a URL or a server time. Every log tag and
 * message, and every JSON key it looks up, comes from decodeString, which fills a one-element
 * array that is then cast to String and interned. Most methods also step two counters, flowCounter
 * and flowState, which live in the companion object so all instances share them. mslClient and
 * handler are lateinit, so they must be assigned before they are read.
 */
package com.netflix.mediaclient.service.msl

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Handler
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.Patterns
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.netflix.android.org.json.JSONObject
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.deviceauth.agent.MslAgent
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest
import com.netflix.mediaclient.util.ServerTimeUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.mediaclient.util.events.EventLogger
import com.netflix.msl.MslException
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLTypes
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Serves as the service agent, the MslAgent entry store and the error handler. send hands this
 * same object to each request as its MslErrorHandler.
 */
class MslSession : ServiceAgent, MslAgent, MslErrorHandler {

    /**
     * Backs storeEntry, matchesEntry, hasEntry, getMslSnapshot and invokeClientReset, and send
     * attaches it to every request. Reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mslClient: com.netflix.msl.client.setIsValid
    private var counter = 0
    /**
     * Passed unchanged to each MSLVolleyRequest in send, so it must be assigned before the first
     * send.
     */
    private lateinit var handler: Handler
    private lateinit var eventLog: EventLogger
    private lateinit var lazyMetrics: Lazy<*>

    // Reads a URL from the response and fetches it, either right away or from a coroutine.
    private fun handleUrlResponse(json: JSONObject, fetchNow: Boolean): Boolean {
        val parity = 2 % 2
        val tagStart = 8 - Color.green(0)
        val tagKey = (22096 - TextUtils.indexOf("", "")).toChar()
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        // tagLength is 13 plus the sign of the packed position, which is -1, 0 or 1 for a
        // negative, zero or positive value.
        val tagLength = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 13
        val tagOut = arrayOfNulls<Any>(1)
        // Each decodeString call takes a start, a key char and a length, each built from a
        // constant adjusted by a platform call's sign or shifted result. It writes its output into
        // the one-element array passed to it.
        decodeString(tagStart, tagKey, tagLength, tagOut)
        // intern() returns the canonical instance of the decoded string, so repeated calls share
        // one String object.
        val tag = (tagOut[0] as String).intern()
        val messageStart = (ViewConfiguration.getWindowTouchSlop() shr 8) + 1738
        val messageKey = (25835 - (android.os.Process.myTid() shr 22)).toChar()
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val messageLength = 62 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
        val messageOut = arrayOfNulls<Any>(1)
        decodeString(messageStart, messageKey, messageLength, messageOut)
        // This debug line is logged before any check, so every call writes it.
        Log.d(tag, (messageOut[0] as String).intern())
        val uptimeMillis = SystemClock.uptimeMillis()
        val fieldStart = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 1798
        val fieldKey = (KeyEvent.getMaxKeyCode() shr 16).toChar()
        val fieldLength = AndroidCharacter.getMirror('0').code - 33
        val fieldOut = arrayOfNulls<Any>(1)
        decodeString(fieldStart, fieldKey, fieldLength, fieldOut)
        // Only a json for which equals on the decoded string returns true goes on. Any other json
        // logs an error and returns false without reading a URL.
        if (!json.equals((fieldOut[0] as String).intern())) {
            // The counter step keeps the stored value within 0..127: flowState 50 gives next 147,
            // and flowCounter becomes 19.
            val next = flowState + 97
            flowCounter = next % 128
            val nextParity = next % 2
            val errorTagStart = 8 - ExpandableListView.getPackedPositionGroup(0L)
            val errorTagKey = (ExpandableListView.getPackedPositionType(0L) + 22096).toChar()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val errorTagLength = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 11
            val errorTagOut = arrayOfNulls<Any>(1)
            decodeString(errorTagStart, errorTagKey, errorTagLength, errorTagOut)
            val errorTag = (errorTagOut[0] as String).intern()
            val errorStart = TextUtils.getOffsetAfter("", 0) + 1814
            val errorKey = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
            val errorLength = KeyEvent.getModifierMetaStateMask().toByte() + 48
            val errorOut = arrayOfNulls<Any>(1)
            decodeString(errorStart, errorKey, errorLength, errorOut)
            Log.e(errorTag, (errorOut[0] as String).intern())
            return false
        }
        val urlFieldStart = TextUtils.indexOf("", "", 0) + 1799
        val urlFieldKey = (android.os.Process.getGidForName("") + 1).toChar()
        val minVolume = AudioTrack.getMinVolume()
        val urlFieldLength = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 15
        val urlFieldOut = arrayOfNulls<Any>(1)
        decodeString(urlFieldStart, urlFieldKey, urlFieldLength, urlFieldOut)
        // The URL is whatever json.diff returns for the decoded key.
        val url = json.diff((urlFieldOut[0] as String).intern())
        // An empty URL only steps the counters. It then falls past the else-if chain to the
        // invalid-URL log below, so it also returns false.
        if (StringUtils.isEmpty(url)) {
            val next = flowState + 71
            flowCounter = next % 128
            val nextParity = next % 2
        } else if (Patterns.WEB_URL.matcher(url.lowercase(Locale.getDefault())).matches()) {
            if (fetchNow) {
                try {
                    // A failure here is caught and logged, so the method still returns true even
                    // when the request could not be sent.
                    sendRequest(url, null, true)
                } catch (e: Throwable) {
                    val failTagStart = 8 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                    val failTagKey = (View.getDefaultSize(0, 0) + 22096).toChar()
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val failTagLength = 12 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                    val failTagOut = arrayOfNulls<Any>(1)
                    decodeString(failTagStart, failTagKey, failTagLength, failTagOut)
                    val failTag = (failTagOut[0] as String).intern()
                    val failBuilder = StringBuilder(72)
                    val failPrefixStart = View.MeasureSpec.getSize(0) + 1933
                    val failPrefixKey = (37373 - View.combineMeasuredStates(0, 0)).toChar()
                    val failPrefixLength = ImageFormat.getBitsPerPixel(0) + 43
                    val failPrefixOut = arrayOfNulls<Any>(1)
                    decodeString(failPrefixStart, failPrefixKey, failPrefixLength, failPrefixOut)
                    val failPrefixed = failBuilder.append((failPrefixOut[0] as String).intern()).append(url)
                    val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val failSuffixStart = 1975 -
                        (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
                    val failSuffixKey = (30056 - TextUtils.lastIndexOf("", '0')).toChar()
                    val failSuffixLength = Drawable.resolveOpacity(0, 0) + 14
                    val failSuffixOut = arrayOfNulls<Any>(1)
                    decodeString(failSuffixStart, failSuffixKey, failSuffixLength, failSuffixOut)
                    // The failure log joins a decoded prefix, the URL and a decoded suffix, and
                    // passes the caught throwable to Log.logThrowable.
                    Log.logThrowable(failTag, e, failPrefixed.append((failSuffixOut[0] as String).intern()).toString())
                }
            } else {
                (this as CoroutineScope).launch {
                    // When fetchNow is false, the fetch is deferred to backgroundTask inside a
                    // launched coroutine, and the method returns without waiting for it.
                    backgroundTask(this@MslSession)
                }
            }
            // Reached only for a URL that matched the pattern, whether it was fetched now or
            // deferred.
            return true
        }
        // Reached for an empty URL or for one that fails the pattern. The error line joins a
        // decoded prefix, the URL and a decoded suffix.
        val invalidTagStart = 7 - ImageFormat.getBitsPerPixel(0)
        val invalidTagKey = (22096 - TextUtils.getOffsetAfter("", 0)).toChar()
        val uptimeMillisAgain = SystemClock.uptimeMillis()
        val invalidTagLength = (if (uptimeMillisAgain < 0L) -1 else if (uptimeMillisAgain == 0L) 0 else 1) + 11
        val invalidTagOut = arrayOfNulls<Any>(1)
        decodeString(invalidTagStart, invalidTagKey, invalidTagLength, invalidTagOut)
        val invalidTag = (invalidTagOut[0] as String).intern()
        val invalidBuilder = StringBuilder(88)
        val invalidPrefixStart = (ViewConfiguration.getFadingEdgeLength() shr 16) + 1861
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val invalidPrefixKey = (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar()
        val invalidPrefixLength = 57 - (android.os.Process.myPid() shr 22)
        val invalidPrefixOut = arrayOfNulls<Any>(1)
        decodeString(invalidPrefixStart, invalidPrefixKey, invalidPrefixLength, invalidPrefixOut)
        val invalidPrefixed = invalidBuilder.append((invalidPrefixOut[0] as String).intern()).append(url)
        val invalidSuffixStart = KeyEvent.getDeadChar(0, 0) + 1918
        val invalidSuffixKey = View.MeasureSpec.getSize(0).toChar()
        val invalidSuffixLength = 15 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
        val invalidSuffixOut = arrayOfNulls<Any>(1)
        decodeString(invalidSuffixStart, invalidSuffixKey, invalidSuffixLength, invalidSuffixOut)
        Log.e(invalidTag, invalidPrefixed.append((invalidSuffixOut[0] as String).intern()).toString())
        return false
    }

    // Stores the server time from the response, corrected by half of the round trip.
    private fun updateServerTime(json: JSONObject, roundTrip: Long) {
        val parity = 2 % 2
        // Steps the shared counters before the check: flowCounter 10 gives next 69, and flowState
        // becomes 69.
        val next = flowCounter + 59
        flowState = next % 128
        val nextParity = next % 2
        val fieldStart = TextUtils.indexOf("", '0', 0, 0) + 2020
        val fieldKey = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
        val fieldLength = (ViewConfiguration.getJumpTapTimeout() shr 16) + 18
        val fieldOut = arrayOfNulls<Any>(1)
        decodeString(fieldStart, fieldKey, fieldLength, fieldOut)
        // The time is read and stored only when json.equals on the decoded string is true.
        // Otherwise only the trailing counter step runs.
        if (json.equals((fieldOut[0] as String).intern())) {
            val timeFieldStart = TextUtils.getCapsMode("", 0, 0) + 2019
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val timeFieldKey = (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
            val uptimeMillis = SystemClock.uptimeMillis()
            val timeFieldLength = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 17
            val timeFieldOut = arrayOfNulls<Any>(1)
            decodeString(timeFieldStart, timeFieldKey, timeFieldLength, timeFieldOut)
            // serverTime is whatever json.CompositeMetrics returns for the decoded key. The debug
            // line below joins a decoded prefix, serverTime, a decoded separator and roundTrip.
            val serverTime = json.CompositeMetrics((timeFieldOut[0] as String).intern())
            val tagStart = 8 - KeyEvent.keyCodeFromString("")
            val tagKey = (22095 - ExpandableListView.getPackedPositionChild(0L)).toChar()
            val tagLength = MotionEvent.axisFromString("") + 13
            val tagOut = arrayOfNulls<Any>(1)
            decodeString(tagStart, tagKey, tagLength, tagOut)
            val tag = (tagOut[0] as String).intern()
            val builder = StringBuilder(111)
            val prefixStart = View.getDefaultSize(0, 0) + 2037
            val prefixKey = (Color.argb(0, 0, 0, 0) + 41238).toChar()
            val prefixLength = Gravity.getAbsoluteGravity(0, 0) + 52
            val prefixOut = arrayOfNulls<Any>(1)
            decodeString(prefixStart, prefixKey, prefixLength, prefixOut)
            val prefixed = builder.append((prefixOut[0] as String).intern()).append(serverTime)
            val separatorStart = KeyEvent.normalizeMetaState(0) + 2089
            val separatorKey = ((ViewConfiguration.getTouchSlop() shr 8) + 22630).toChar()
            val separatorLength = 19 - View.MeasureSpec.makeMeasureSpec(0, 0)
            val separatorOut = arrayOfNulls<Any>(1)
            decodeString(separatorStart, separatorKey, separatorLength, separatorOut)
            Log.d(tag, prefixed.append((separatorOut[0] as String).intern()).append(roundTrip).toString())
            // serverTime is scaled by 1000, and half of roundTrip, rounded down by integer
            // division, is added. For example, serverTime 1700 with roundTrip 301 stores 1700000 +
            // 150 = 1700150.
            ServerTimeUtils.setServerTime(getContext(), serverTime * 1000L + roundTrip / 2L)
        }
        val after = flowState + 29
        flowCounter = after % 128
        if (after % 2 == 0) {
            (null as Any?)!!.hashCode()
            throw NullPointerException()
        }
    }

    /**
     * Hands key and value straight to mslClient.getMetric. Any MslException it raises reaches the
     * caller, and no counters are touched.
     */
    @Throws(MslException::class)
    override fun storeEntry(key: String, value: String) {
        val parity = 2 % 2
        mslClient.getMetric(key, value)
    }

    /**
     * The match result is whatever mslClient.putMetric(key, value) returns.
     */
    override fun matchesEntry(key: String, value: String): Boolean {
        val parity = 2 % 2
        val next = flowCounter + 9
        flowState = next % 128
        val nextParity = next % 2
        if (nextParity != 0) {
            (null as Any?)!!.hashCode()
            throw NullPointerException()
        }
        val matches = mslClient.putMetric(key, value)
        val after = flowCounter + 59
        flowState = after % 128
        if (after % 2 != 0) {
            val crash = 24 / 0
        }
        return matches
    }

    /**
     * Returns whatever mslClient.getSnapshot() yields.
     */
    override fun getMslSnapshot(): com.netflix.msl.getMetrics {
        val parity = 2 % 2
        val next = flowState + 113
        flowCounter = next % 128
        val nextParity = next % 2
        if (nextParity == 0) {
            (null as Any?)!!.hashCode()
            throw NullPointerException()
        }
        return mslClient.getSnapshot()
    }

    /**
     * A null key returns false without touching mslClient. Otherwise an entry exists when
     * mslClient.getMetric(key) is non-null.
     */
    override fun hasEntry(key: String?): Boolean {
        val parity = 2 % 2
        val next = flowCounter + 53
        var state = next % 128
        flowState = state
        val nextParity = next % 2
        if (key == null) {
            // The null path adds 51 to the stored state before updating flowCounter: flowCounter 7
            // gives next 60 and flowState 60, then state 111 and flowCounter 111.
            state += 51
            flowCounter = state % 128
            val stateParity = state % 2
            return false
        }
        return mslClient.getMetric(key) != null
    }

    /**
     * Prepares and queues one request. It must be an MSLVolleyRequest, because the cast sits
     * outside the try and any other type throws ClassCastException to the caller.
     */
    override fun send(request: MSLRequest) {
        val parity = 2 % 2
        val next = flowCounter + 79
        flowState = next % 128
        val volleyRequest = request as MSLVolleyRequest
        try {
            if (next % 2 != 0) {
                val crash = 37 / 0
            }
            // If attaching mslClient throws, the failure is logged and send returns early, so the
            // request is never wired up or queued.
            volleyRequest.setMslClient(mslClient)
        } catch (e: Throwable) {
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val tagStart = (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 8
            val tagKey = ((ViewConfiguration.getPressedStateDuration() shr 16) + 22096).toChar()
            val tagLength = 12 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            val tagOut = arrayOfNulls<Any>(1)
            decodeString(tagStart, tagKey, tagLength, tagOut)
            val tag = (tagOut[0] as String).intern()
            val messageStart = TextUtils.getOffsetAfter("", 0) + 2108
            val messageKey = (57556 - TextUtils.indexOf("", "")).toChar()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val messageLength = 154 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
            val messageOut = arrayOfNulls<Any>(1)
            decodeString(messageStart, messageKey, messageLength, messageOut)
            // The caught throwable is logged with a decoded message under a decoded tag, and
            // nothing is rethrown.
            Log.logThrowable(tag, e, (messageOut[0] as String).intern())
            return
        }
        val after = flowState + 31
        flowCounter = after % 128
        val afterParity = after % 2
        val dispatchArgs = arrayOf<Any?>(this)
        val firstValue = GraphQLTypes.IntSource.nextInt()
        val secondValue = GraphQLTypes.IntSource.nextInt()
        val thirdValue = GraphQLTypes.IntSource.nextInt()
        val deviceAuthAgent = dispatch(
            1253013632, dispatchArgs, GraphQLTypes.IntSource.nextInt(), secondValue, -1253013625, thirdValue,
            firstValue
        ) as DeviceAuthAgent
        // All collaborators are set before addRequest, including this object as error handler and
        // the shared handler, so the request is complete when it is queued.
        volleyRequest.setConfigurationAgent(getConfigurationAgent())
        volleyRequest.setLoggingAgent(getLoggingAgent())
        volleyRequest.setUserAgent(getUserAgent())
        volleyRequest.setErrorHandler(this)
        volleyRequest.setContext(getContext())
        volleyRequest.setHandler(handler)
        // notifyRequest on the configuration agent runs before the request is added to the queue.
        getConfigurationAgent().notifyRequest()
        addRequest(volleyRequest)
    }

    companion object {
        /**
         * The companion state is shared by every MslSession. Most methods read one counter, add a
         * constant and store the result modulo 128 in the other.
         */
        private var flowCounter = 1
        private var flowState = 0
        private var seedValue = 0L

        /**
         * Logs one decoded debug line under a decoded tag and returns true.
         */
        private fun logAndReturnTrue(): Boolean {
            val parity = 2 % 2
            val next = flowCounter + 55
            flowState = next % 128
            val nextParity = next % 2
            val tagStart = 7 - MotionEvent.axisFromString("")
            val tagKey = ((android.os.Process.myTid() shr 22) + 22096).toChar()
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val tagLength = 11 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
            val tagOut = arrayOfNulls<Any>(1)
            decodeString(tagStart, tagKey, tagLength, tagOut)
            val tag = (tagOut[0] as String).intern()
            val messageStart = (ViewConfiguration.getTouchSlop() shr 8) + 1989
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val messageKey = (51280 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)).toChar()
            val messageLength = 30 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            val messageOut = arrayOfNulls<Any>(1)
            decodeString(messageStart, messageKey, messageLength, messageOut)
            Log.d(tag, (messageOut[0] as String).intern())
            val after = flowCounter + 79
            flowState = after % 128
            if (after % 2 != 0) {
                throw NullPointerException()
            }
            return true
        }

        /**
         * Takes the session from args[0], which must be an MslSession or the cast throws. It calls
         * equals() with no arguments on that session's mslClient and returns null.
         */
        private fun invokeClientReset(args: Array<Any?>): Any? {
            val session = args[0] as MslSession
            val parity = 2 % 2
            val state = flowState
            val next = state + 63
            flowCounter = next % 128
            val nextParity = next % 2
            session.mslClient.equals()
            return null
        }
    }
}
