/*
 * Parses JSON responses for a message client and reacts to retry requests. readBytes compares a
 * response with a key string and reads a nested payload through putMetric. It returns null, after
 * logging, when the payload carries an error code or lacks a string field; otherwise it decodes
 * that field into bytes with EncodingUtils. handleRetryResponse counts attempts in retryAttempts
 * and stops once they pass five. Otherwise it reads a delay in seconds and, depending on the
 * immediate flag and the delay, launches a delayed coroutine calling logFailure, launches one
 * calling buildRunnable, or calls reportMetrics directly. Every lookup key, log tag and log
 * message is produced at run time by unscrambleString and interned, and the companion counters
 * buildCounter and callCounter, shared by all instances, are stepped modulo 128 along several
 * paths.
 */
package com.netflix.mediaclient.service.msl

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Handler
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.netflix.android.org.json.JSONException
import com.netflix.android.org.json.JSONObject
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.ServiceBase
import com.netflix.mediaclient.service.deviceauth.callback.DeviceAuthCallback
import com.netflix.mediaclient.util.EncodingUtils
import com.netflix.msl.MslErrorException
import com.netflix.msl.MslException
import com.netflix.nfgsdk.internal.graphql.data.type.TypeProvider

import java.io.IOException

import kotlin.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Combines the ServiceBase lifecycle with the DeviceAuthCallback and MslInterface contracts; only
 * the response-handling helpers and retry logic appear here.
 */
class MslClient : ServiceBase, DeviceAuthCallback, MslInterface {
    /**
     * Counts matched retry responses for this instance; handleRetryResponse pre-increments it and
     * compares the new value against 5, and nothing shown here resets it.
     */
    private var retryAttempts: Int = 0
    private val handler: Handler
    private val lazyService: Lazy<*>

    companion object {
        // Companion state shared by every MslClient; it and callCounter are reassigned to a sum
        // modulo 128, so each stays in 0..127 after its first update.
        private var buildCounter = 1
        // Partner of buildCounter: several paths read one counter, add a constant and store the
        // result modulo 128 in the other.
        private var callCounter = 0

        // Returns the decoded payload bytes, or null when the response carries no payload or an error code.
        private fun readBytes(response: JSONObject): ByteArray? {
            val i = 2 % 2
            // Each string below is built the same way: an offset, a char seed and a length come
            // from platform values, mostly ViewConfiguration timeouts shifted right, combined with
            // constants, and unscrambleString writes its result into slot 0 of a one-element
            // array.
            val keyOffset = 1050 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            val keySeed = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 20445).toChar()
            val keyLength = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 9
            val keyOut = arrayOfNulls<Any>(1)
            unscrambleString(keyOffset, keySeed, keyLength, keyOut)
            // The whole response is compared with the first unscrambled string; any mismatch ends
            // the method with null.
            val found = response.equals((keyOut[0] as String).intern())
            var bytes: ByteArray? = null
            if (!found) {
                // On the mismatch path callCounter plus 31 is stored modulo 128 in buildCounter,
                // so callCounter 100 gives 131 and buildCounter 3; parity is computed but not
                // read.
                val next = callCounter + 31
                buildCounter = next % 128
                val parity = next % 2
                return null
            }
            val objectOffset = 1050 - (android.os.Process.myTid() shr 22)
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val objectSeed = ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 20444).toChar()
            val objectLength = TextUtils.getOffsetBefore("", 0) + 9
            val objectOut = arrayOfNulls<Any>(1)
            unscrambleString(objectOffset, objectSeed, objectLength, objectOut)
            // The result of putMetric under the second key is treated as the payload object; it is
            // queried with equals, optInt and optString below.
            val payload = response.putMetric((objectOut[0] as String).intern())
            val errorKeyOffset = 1059 - (ViewConfiguration.getTouchSlop() shr 8)
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val errorKeySeed = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar()
            val errorKeyLength = (ViewConfiguration.getWindowTouchSlop() shr 8) + 5
            val errorKeyOut = arrayOfNulls<Any>(1)
            unscrambleString(errorKeyOffset, errorKeySeed, errorKeyLength, errorKeyOut)
            // A payload equal to the third string takes the error path: an integer code is logged
            // at debug level and no bytes are returned.
            if (payload.equals((errorKeyOut[0] as String).intern())) {
                val next = buildCounter + 81
                callCounter = next % 128
                val parity = next % 2
                val codeKeyOffset = Color.alpha(0) + 1059
                val minVolume = AudioTrack.getMinVolume()
                val codeKeySeed = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                // Color.rgb(0, 0, 0) is opaque black, which is -16777216 as an int, so this length
                // works out to -16777211 + 16777216 = 5.
                val codeKeyLength = -16777211 - Color.rgb(0, 0, 0)
                val logArgs = arrayOfNulls<Any>(1)
                val codeKeyOut = arrayOfNulls<Any>(1)
                unscrambleString(codeKeyOffset, codeKeySeed, codeKeyLength, codeKeyOut)
                // A missing or non-numeric code field yields the default 0 rather than an
                // exception, so the log line always has a value to format.
                val code = payload.optInt((codeKeyOut[0] as String).intern(), 0)
                val tagOffset = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 8
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val tagSeed = (22097 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar()
                val tagLength = TextUtils.getCapsMode("", 0, 0) + 12
                val tagOut = arrayOfNulls<Any>(1)
                unscrambleString(tagOffset, tagSeed, tagLength, tagOut)
                val tag = (tagOut[0] as String).intern()
                val messageOffset = 1064 - ExpandableListView.getPackedPositionGroup(0L)
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val messageSeed = ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toChar()
                val messageLength = 56 - TextUtils.indexOf("", "", 0, 0)
                val messageOut = arrayOfNulls<Any>(1)
                unscrambleString(messageOffset, messageSeed, messageLength, messageOut)
                val message = (messageOut[0] as String).intern()
                // The code is boxed into the single varargs slot consumed by Log.debugFormat.
                logArgs[0] = code
                Log.debugFormat(tag, message, *logArgs)
                // buildCounter becomes (callCounter + 111) mod 128, and an even sum throws
                // NullPointerException in place of returning null: callCounter 1 gives 112, which
                // is even and throws, while callCounter 2 gives 113 and returns null.
                val nextCount = callCounter + 111
                buildCounter = nextCount % 128
                if (nextCount % 2 == 0) {
                    throw NullPointerException()
                }
                return null
            }
            val messageKeyOffset = TextUtils.indexOf("", "") + 1120
            val messageKeySeed = (Gravity.getAbsoluteGravity(0, 0) + 22908).toChar()
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val messageKeyLength = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 6
            val messageKeyOut = arrayOfNulls<Any>(1)
            unscrambleString(messageKeyOffset, messageKeySeed, messageKeyLength, messageKeyOut)
            // optString with a null default lets a missing message field be told apart from a
            // present one; the null case is logged at info level and returns null before any
            // decoding.
            val encoded = payload.optString((messageKeyOut[0] as String).intern(), null)
            if (encoded == null) {
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val tagOffset = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 7
                val tagSeed = (KeyEvent.normalizeMetaState(0) + 22096).toChar()
                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val tagLength = 12 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
                val tagOut = arrayOfNulls<Any>(1)
                unscrambleString(tagOffset, tagSeed, tagLength, tagOut)
                val tag = (tagOut[0] as String).intern()
                val messageOffset = TextUtils.indexOf("", '0', 0) + 1128
                val messageSeed = (48455 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
                val messageLength = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 85
                val messageOut = arrayOfNulls<Any>(1)
                unscrambleString(messageOffset, messageSeed, messageLength, messageOut)
                Log.info(tag, (messageOut[0] as String).intern())
                return null
            }
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val tagOffset = 9 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
            val globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout()
            val tagSeed = ((if (globalActionKeyTimeout1 < 0L) -1 else if (globalActionKeyTimeout1 == 0L) 0 else 1) + 22095).toChar()
            val tagLength = 12 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            val tagOut = arrayOfNulls<Any>(1)
            unscrambleString(tagOffset, tagSeed, tagLength, tagOut)
            val tag = (tagOut[0] as String).intern()
            val messageOffset = 1212 - Color.alpha(0)
            val messageSeed = (49823 - (android.os.Process.myTid() shr 22)).toChar()
            val messageLength = 46 - (android.os.Process.myTid() shr 22)
            val messageOut = arrayOfNulls<Any>(1)
            unscrambleString(messageOffset, messageSeed, messageLength, messageOut)
            // The raw encoded string is written to the info log before decoding, so it appears
            // even when decoding fails.
            Log.infoFormat(tag, (messageOut[0] as String).intern(), encoded)
            try {
                // bytes stays null unless decode returns normally, so the final return carries the
                // decoded array or null.
                bytes = EncodingUtils.decode(encoded)
            } catch (e: Throwable) {
                val errorTagOffset = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 8
                val errorTagSeed = ((ViewConfiguration.getTouchSlop() shr 8) + 22096).toChar()
                val errorTagLength = ExpandableListView.getPackedPositionType(0L) + 12
                val errorTagOut = arrayOfNulls<Any>(1)
                unscrambleString(errorTagOffset, errorTagSeed, errorTagLength, errorTagOut)
                val errorTag = (errorTagOut[0] as String).intern()
                val errorMessageOffset = (ViewConfiguration.getScrollBarSize() shr 8) + 1258
                val errorMessageSeed = (50555 - View.resolveSizeAndState(0, 0, 0)).toChar()
                val errorMessageLength = 41 - TextUtils.lastIndexOf("", '0')
                val errorMessageOut = arrayOfNulls<Any>(1)
                unscrambleString(errorMessageOffset, errorMessageSeed, errorMessageLength, errorMessageOut)
                Log.errorFormat(errorTag, e, (errorMessageOut[0] as String).intern())
            }
            // Non-null only when the key matched, the payload was not the error marker, the
            // message field existed and decoding succeeded.
            return bytes
        }

        // Reports through reportMetrics with the client and a false flag; handleRetryResponse
        // schedules it after a positive retry delay, and its own call with true marks the
        // immediate path.
        private fun logFailure(client: MslClient) {
            val i = 2 % 2
            // Advances callCounter to (buildCounter + 79) mod 128; the parity of that sum picks
            // one of the two branches below.
            val next = buildCounter + 79
            callCounter = next % 128
            val parity = next % 2
            try {
                // Both branches have the same body: args holds the client and false, and
                // reportMetrics receives two fixed constants plus four values drawn from nextInt.
                if (parity != 0) {
                    val args = arrayOf<Any?>(client, false)
                    val firstValue = (null as TypeProvider.ValueSource?)!!.nextInt()
                    val secondValue = (null as TypeProvider.ValueSource?)!!.nextInt()
                    val thirdValue = (null as TypeProvider.ValueSource?)!!.nextInt()
                    reportMetrics(67260874, args, (null as TypeProvider.ValueSource?)!!.nextInt(), secondValue,
                            -67260869, thirdValue, firstValue)
                } else {
                    val args = arrayOf<Any?>(client, false)
                    val firstValue = (null as TypeProvider.ValueSource?)!!.nextInt()
                    val secondValue = (null as TypeProvider.ValueSource?)!!.nextInt()
                    val thirdValue = (null as TypeProvider.ValueSource?)!!.nextInt()
                    reportMetrics(67260874, args, (null as TypeProvider.ValueSource?)!!.nextInt(), secondValue,
                            -67260869, thirdValue, firstValue)
                }
                return
            } catch (e: Throwable) {
                val tagOffset = 8 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                val tagSeed = (TextUtils.indexOf("", '0', 0, 0) + 22097).toChar()
                val tagLength = View.resolveSize(0, 0) + 12
                val tagOut = arrayOfNulls<Any>(1)
                unscrambleString(tagOffset, tagSeed, tagLength, tagOut)
                val tag = (tagOut[0] as String).intern()
                val messageOffset = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 2500
                val messageSeed = (44238 - TextUtils.getCapsMode("", 0, 0)).toChar()
                val messageLength = TextUtils.lastIndexOf("", '0') + 41
                val messageOut = arrayOfNulls<Any>(1)
                unscrambleString(messageOffset, messageSeed, messageLength, messageOut)
                Log.errorFormat(tag, e, (messageOut[0] as String).intern())
                return
            }
        }
    }

    // Handles a retry response; gives up after five attempts, otherwise schedules the next attempt.
    @Throws(JSONException::class, IOException::class, MslException::class, MslErrorException::class)
    private fun handleRetryResponse(response: JSONObject, immediate: Boolean): Boolean {
        val i = 2 % 2
        val keyOffset = ExpandableListView.getPackedPositionType(0L) + 1300
        val keySeed = Color.green(0).toChar()
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val keyLength = 5 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
        val keyOut = arrayOfNulls<Any>(1)
        unscrambleString(keyOffset, keySeed, keyLength, keyOut)
        // A response that does not equal the unscrambled key leaves retryAttempts untouched and
        // returns false, so other kinds of response do not count toward the limit.
        if (!response.equals((keyOut[0] as String).intern())) {
            return false
        }
        // The increment happens before the test, so calls that raise the count to 1 through 5
        // proceed and the sixth matching call, raising it to 6, logs and returns false.
        if (++retryAttempts > 5) {
            val tagOffset = View.MeasureSpec.getMode(0) + 8
            val tagSeed = (22144 - AndroidCharacter.getMirror('0').code).toChar()
            val tagLength = Color.rgb(0, 0, 0) + 16777228
            val tagOut = arrayOfNulls<Any>(1)
            unscrambleString(tagOffset, tagSeed, tagLength, tagOut)
            val tag = (tagOut[0] as String).intern()
            val messageOffset = KeyEvent.keyCodeFromString("") + 1305
            val messageSeed = (Gravity.getAbsoluteGravity(0, 0) + 65206).toChar()
            val uptimeMillis = SystemClock.uptimeMillis()
            val messageLength = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 51
            val messageOut = arrayOfNulls<Any>(1)
            unscrambleString(messageOffset, messageSeed, messageLength, messageOut)
            // The debug line is formatted with the limit 5 and the current attempt count.
            Log.debugFormat(tag, (messageOut[0] as String).intern(), 5, retryAttempts)
            return false
        }
        val retryKeyOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 1301
        val retryKeySeed = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
        val retryKeyLength = 4 - android.os.Process.getGidForName("")
        val retryKeyOut = arrayOfNulls<Any>(1)
        unscrambleString(retryKeyOffset, retryKeySeed, retryKeyLength, retryKeyOut)
        // The nested retry object comes from putMetric under another unscrambled key, and the
        // delay field is read from it.
        val retryInfo = response.putMetric((retryKeyOut[0] as String).intern())
        val delayKeyOffset = 1357 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
        val delayKeySeed = Color.argb(0, 0, 0, 0).toChar()
        val complexToFloat = TypedValue.complexToFloat(0)
        val delayKeyLength = 5 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
        val delayKeyOut = arrayOfNulls<Any>(1)
        unscrambleString(delayKeyOffset, delayKeySeed, delayKeyLength, delayKeyOut)
        // The delay field is read in seconds and converted to milliseconds: 3 becomes 3000, and a
        // missing field becomes -1 * 1000 = -1000, which fails the positive check below.
        val delayMs = retryInfo.optInt((delayKeyOut[0] as String).intern(), -1) * 1000
        // When immediate is false the work is deferred to a coroutine; when it is true the error
        // is logged and reportMetrics runs on the calling thread.
        if (!immediate) {
            if (delayMs > 0) {
                val tagOffset = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 8
                val tagSeed = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 22096).toChar()
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val tagLength = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 11
                val tagOut = arrayOfNulls<Any>(1)
                unscrambleString(tagOffset, tagSeed, tagLength, tagOut)
                val tag = (tagOut[0] as String).intern()
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val messageOffset = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 1378
                val messageSeed = (35874 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val messageLength = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 27
                val messageOut = arrayOfNulls<Any>(1)
                unscrambleString(messageOffset, messageSeed, messageLength, messageOut)
                // The info line records the delay in milliseconds before the wait starts.
                Log.infoFormat(tag, (messageOut[0] as String).intern(), delayMs)
                (this as CoroutineScope).launch {
                    delay(delayMs.toLong())
                    logFailure(this@MslClient)
                }
            } else {
                val tagOffset = 8 - KeyEvent.keyCodeFromString("")
                val tagSeed = (22095 - TextUtils.indexOf("", '0')).toChar()
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val tagLength = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 11
                val tagOut = arrayOfNulls<Any>(1)
                unscrambleString(tagOffset, tagSeed, tagLength, tagOut)
                val tag = (tagOut[0] as String).intern()
                val messageOffset = (KeyEvent.getMaxKeyCode() shr 16) + 1407
                val messageSeed = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                val minVolume = AudioTrack.getMinVolume()
                val messageLength = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 30
                val messageOut = arrayOfNulls<Any>(1)
                unscrambleString(messageOffset, messageSeed, messageLength, messageOut)
                // With no positive delay, including a missing or zero field, a warning is logged
                // and buildRunnable is launched at once without waiting.
                Log.warn(tag, (messageOut[0] as String).intern())
                (this as CoroutineScope).launch {
                    buildRunnable(this@MslClient)
                }
            }
        } else {
            // The immediate path stores (buildCounter + 83) mod 128 in callCounter; the parity
            // value is not read.
            val next = buildCounter + 83
            callCounter = next % 128
            val parity = next % 2
            val length = PointF.length(0.0f, 0.0f)
            val tagOffset = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 8
            val tagSeed = (22096 - TextUtils.indexOf("", "", 0)).toChar()
            val tagLength = 12 - (android.os.Process.myTid() shr 22)
            val tagOut = arrayOfNulls<Any>(1)
            unscrambleString(tagOffset, tagSeed, tagLength, tagOut)
            val tag = (tagOut[0] as String).intern()
            val messageOffset = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1362
            val messageSeed = ((ViewConfiguration.getLongPressTimeout() shr 16) + 55738).toChar()
            val messageLength = 17 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            val messageOut = arrayOfNulls<Any>(1)
            unscrambleString(messageOffset, messageSeed, messageLength, messageOut)
            Log.error(tag, (messageOut[0] as String).intern())
            // The args pair is this client and true, unlike the false that logFailure passes, so
            // the two reporting paths differ only in that flag.
            val args = arrayOf<Any?>(this, true)
            val firstValue = (null as TypeProvider.ValueSource?)!!.nextInt()
            val secondValue = (null as TypeProvider.ValueSource?)!!.nextInt()
            val thirdValue = (null as TypeProvider.ValueSource?)!!.nextInt()
            reportMetrics(67260874, args, (null as TypeProvider.ValueSource?)!!.nextInt(), secondValue, -67260869,
                    thirdValue, firstValue)
        }
        // Every path that reaches here stores (callCounter + 25) mod 128 in buildCounter and
        // returns true, whichever of the three branches ran.
        val next = callCounter + 25
        buildCounter = next % 128
        val parity = next % 2
        return true
    }
}
