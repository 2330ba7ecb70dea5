/*
 * Decides whether an MSL response needs a retry, keeps count of retries and schedules the next
 * one. checkEntry is the entry point. It gets a child object from the message and passes it to
 * handleCode, which reads a numeric code and picks a path by it. Code 2 goes through
 * scheduleDefaultRetry to scheduleRetry, which applies an attempt limit, the RetrySettings switch
 * and a delay. When no path handles the message, checkEntry logs and throws MslException. All log
 * text and JSON keys are built at runtime by decodeString from an offset, a key char and a length.
 */
package com.netflix.mediaclient.service.msl

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Handler
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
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
import com.netflix.mediaclient.service.deviceauth.callback.DeviceAuthCallback
import com.netflix.mediaclient.util.retry.RetrySettings
import com.netflix.msl.MslException
import com.netflix.msl.setIsValid
import com.netflix.nfgsdk.internal.graphql.data.type.IntSources
import kotlin.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * settings is the only constructor value the retry logic reads: isEnabled gates scheduling and
 * getDelayMs sets the wait between attempts.
 */
class MslDiff(
    private val handler: Handler,
    private val settings: RetrySettings,
    private val metricsLazy: Lazy<*>,
) : ServiceAgent(), DeviceAuthCallback, MslEntryPoint {

    /**
     * Counts scheduleRetry calls on this instance. It is raised before the limit and enabled
     * checks, so calls that are then refused still count toward the limit of five.
     */
    private var errorCount = 0

    @Throws(MslException::class)
    private fun checkEntry(msg: JSONObject, didStartRetry: Boolean) {
        val unused = 2 % 2
        // Steps the shared counters: with flowCounter at 1, next is 102 and flowIndex becomes 102
        // % 128 = 102. The parity value is computed but not used here.
        val next = flowCounter + 101
        flowIndex = next % 128
        val parity = next % 2
        // Every string is decoded at runtime into the first slot of the out array.
        val keyOffset = View.combineMeasuredStates(0, 0) + 1059
        val keySeed = (AndroidCharacter.getMirror('0').code - 48).toChar()
        val keyLength = (ViewConfiguration.getWindowTouchSlop() shr 8) + 5
        val keyOut = arrayOfNulls<Any>(1)
        decodeString(keyOffset, keySeed, keyLength, keyOut)
        // If msg does not equal the decoded string, the method returns at once without logging,
        // calling handleCode or throwing.
        if (!msg.equals((keyOut[0] as String).intern())) {
            val nextReturn = flowCounter + 63
            flowIndex = nextReturn % 128
            val returnParity = nextReturn % 2
            return
        }
        val childOffset = KeyEvent.getModifierMetaStateMask().toByte() + 1060
        val childKey = (48 - AndroidCharacter.getMirror('0').code).toChar()
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        // Reduces the elapsed-time sign to -1, 0 or 1; on a running device elapsedRealtimeNanos is
        // positive, so childLength is 6 - 1 = 5.
        val childLength = 6 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
        val childOut = arrayOfNulls<Any>(1)
        decodeString(childOffset, childKey, childLength, childOut)
        // The !! means a null result from putMetric throws NullPointerException here, before
        // handleCode runs.
        val metric = msg.putMetric((childOut[0] as String).intern())!!
        // A true result from handleCode means a handler took the message, so no error is logged or
        // thrown.
        if (handleCode(metric, didStartRetry)) {
            return
        }
        val tagOffset = 8 - (ViewConfiguration.getJumpTapTimeout() shr 16)
        val tagKey = (View.MeasureSpec.getMode(0) + 22096).toChar()
        // Color.argb(0, 0, 0, 0) packs four zero channels into 0, so tagLength is 12.
        val tagLength = Color.argb(0, 0, 0, 0) + 12
        val tagOut = arrayOfNulls<Any>(1)
        decodeString(tagOffset, tagKey, tagLength, tagOut)
        val tag = (tagOut[0] as String).intern()
        val messageOffset = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1437
        val messageKey = (2248 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
        val messageLength = 35 - TextUtils.indexOf("", "", 0, 0)
        val messageOut = arrayOfNulls<Any>(1)
        decodeString(messageOffset, messageKey, messageLength, messageOut)
        // Logs the child metric object together with a decoded message under the decoded tag,
        // before the exception is built.
        Log.error(tag, (messageOut[0] as String).intern(), metric)
        val mslError = setIsValid.diff
        // TextUtils.lastIndexOf on an empty string finds nothing and gives -1, so formatOffset is
        // 1472.
        val formatOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 1473
        val formatKey = (android.os.Process.myTid() shr 22).toChar()
        val formatLength = 40 - Gravity.getAbsoluteGravity(0, 0)
        val formatOut = arrayOfNulls<Any>(1)
        decodeString(formatOffset, formatKey, formatLength, formatOut)
        // The decoded format string receives the metric object as its only argument, and the
        // result becomes the exception detail text.
        val details = String.format((formatOut[0] as String).intern(), metric)
        // The exception carries the error value from setIsValid.diff together with the formatted
        // details.
        throw MslException(mslError, details)
    }

    /**
     * Returns true only when a handler for the message's code reports success. Otherwise it
     * returns false, and checkEntry goes on to log and throw.
     */
    private fun handleCode(metric: JSONObject, didStartRetry: Boolean): Boolean {
        val unused = 2 % 2
        val keyOffset = 1512 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
        val keySeed = (27663 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
        val keyLength = 8 - (ViewConfiguration.getTouchSlop() shr 8)
        val keyOut = arrayOfNulls<Any>(1)
        decodeString(keyOffset, keySeed, keyLength, keyOut)
        // A metric that does not equal the decoded key is logged as an error and reported
        // unhandled. No code is read from it.
        if (!metric.equals((keyOut[0] as String).intern())) {
            val next = flowCounter + 39
            flowIndex = next % 128
            val parity = next % 2
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val tagOffset = 9 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
            val tagKey = (22096 - ExpandableListView.getPackedPositionType(0L)).toChar()
            val tagLength = 12 - TextUtils.getCapsMode("", 0, 0)
            val tagOut = arrayOfNulls<Any>(1)
            decodeString(tagOffset, tagKey, tagLength, tagOut)
            val tag = (tagOut[0] as String).intern()
            val messageOffset = 1519 - ExpandableListView.getPackedPositionChild(0L)
            val messageKey = (538 - TextUtils.lastIndexOf("", '0', 0)).toChar()
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val messageLength =
                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 44
            val messageOut = arrayOfNulls<Any>(1)
            decodeString(messageOffset, messageKey, messageLength, messageOut)
            Log.error(tag, (messageOut[0] as String).intern())
            val nextReturn = flowIndex + 95
            flowCounter = nextReturn % 128
            val returnParity = nextReturn % 2
            // Returning false here sends checkEntry on to its own error log and MslException.
            return false
        }
        val codeKeyOffset = 1512 - (ViewConfiguration.getPressedStateDuration() shr 16)
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val codeKeySeed =
            (27664 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar()
        val codeKeyLength = MotionEvent.axisFromString("") + 9
        val codeKeyOut = arrayOfNulls<Any>(1)
        decodeString(codeKeyOffset, codeKeySeed, codeKeyLength, codeKeyOut)
        // Reads the numeric code under a decoded key. The nested checks below send 2 to the
        // default retry, 7 to getString, 13 to handleCode13, and any other value to false.
        val code = metric.getMetric((codeKeyOut[0] as String).intern())
        if (code != 2) {
            if (code != 7) {
                if (code != 13) {
                    val next = flowCounter + 71
                    flowIndex = next % 128
                    if (next % 2 != 0) {
                        (null as Any?)!!.hashCode()
                        throw NullPointerException()
                    }
                    return false
                }
                // Code 13 has no access to the metric or to didStartRetry; handleCode13 alone
                // decides the result.
                return handleCode13()
            }
            // Code 7 passes both the metric and didStartRetry on, and the result of getString
            // becomes this method's result.
            return getString(metric, didStartRetry)
        }
        // Code 2 takes the default retry. Its true or false result is returned unchanged after the
        // counters are stepped.
        val retried = scheduleDefaultRetry(didStartRetry)
        val next = flowIndex + 67
        flowCounter = next % 128
        val parity = next % 2
        return retried
    }

    /**
     * Decodes the metric name for the default retry and hands it to scheduleRetry, together with
     * didStartRetry, returning that call's result.
     */
    private fun scheduleDefaultRetry(didStartRetry: Boolean): Boolean {
        val unused = 2 % 2
        val next = flowCounter + 1
        flowIndex = next % 128
        val parity = next % 2
        val nameOffset = 1564 - TextUtils.getOffsetAfter("", 0)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val nameKey = ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 2625).toChar()
        val nameLength = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 11
        val nameOut = arrayOfNulls<Any>(1)
        decodeString(nameOffset, nameKey, nameLength, nameOut)
        val scheduled = scheduleRetry((nameOut[0] as String).intern(), didStartRetry)
        val nextReturn = flowCounter + 5
        flowIndex = nextReturn % 128
        if (nextReturn % 2 != 0) {
            val trap = 54 / 0
        }
        return scheduled
    }

    /**
     * Logs the attempt, then refuses it when more than five attempts have been counted or retries
     * are disabled in settings. Otherwise it reads the delay and goes one of two ways depending on
     * didStartRetry. It returns true only from the end of the method, after the delay coroutine is
     * launched. Every refusal or caught failure returns false.
     */
    private fun scheduleRetry(metricName: String, didStartRetry: Boolean): Boolean {
        val unused = 2 % 2
        val tagOffset = 56 - AndroidCharacter.getMirror('0').code
        val tagKey = (KeyEvent.keyCodeFromString("") + 22096).toChar()
        val tagLength = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 12
        val tagOut = arrayOfNulls<Any>(1)
        decodeString(tagOffset, tagKey, tagLength, tagOut)
        val callName = (tagOut[0] as String).intern()
        // The builder's capacity is only a starting size. Appending longer text grows it, so the
        // message length is not limited to 43.
        val builder = StringBuilder(43)
        val prefixOffset = 1575 - ExpandableListView.getPackedPositionGroup(0L)
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val prefixKey =
            (1 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar()
        val prefixLength = TextUtils.indexOf("", '0') + 10
        val prefixOut = arrayOfNulls<Any>(1)
        decodeString(prefixOffset, prefixKey, prefixLength, prefixOut)
        val entryMessage = builder.append((prefixOut[0] as String).intern()).append(metricName)
        val suffixOffset = (ViewConfiguration.getWindowTouchSlop() shr 8) + 1584
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val suffixKey =
            (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar()
        val currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis()
        val suffixLength =
            19 - (if (currentThreadTimeMillis1 < -1L) -1 else if (currentThreadTimeMillis1 == -1L) 0 else 1)
        val suffixOut = arrayOfNulls<Any>(1)
        decodeString(suffixOffset, suffixKey, suffixLength, suffixOut)
        // This info log is written on every call, before any check, so refused attempts also show
        // up in the log.
        Log.info(callName, entryMessage.append((suffixOut[0] as String).intern()).toString())
        // Raise the count first, then compare: with errorCount at 5 before the call, attempt
        // becomes 6 and is refused. The first five calls pass this check, and every later call
        // fails it.
        val attempt = errorCount + 1
        errorCount = attempt
        if (attempt > 5) {
            val limitBuilder = StringBuilder(68)
            val limitOffset = 682 - TextUtils.indexOf("", '0')
            val limitKey = KeyEvent.normalizeMetaState(0).toChar()
            val uptimeMillis = SystemClock.uptimeMillis()
            val limitLength = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 35
            val limitOut = arrayOfNulls<Any>(1)
            decodeString(limitOffset, limitKey, limitLength, limitOut)
            // The warning includes the attempt number that went over the limit and, after a
            // decoded separator, the metric name.
            val withAttempt = limitBuilder.append((limitOut[0] as String).intern()).append(attempt)
            val separatorOffset = 1602 - (ViewConfiguration.getTouchSlop() shr 8)
            val separatorKey = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
            val separatorLength = 4 - TextUtils.lastIndexOf("", '0')
            val separatorOut = arrayOfNulls<Any>(1)
            decodeString(separatorOffset, separatorKey, separatorLength, separatorOut)
            Log.warn(
                callName,
                withAttempt.append((separatorOut[0] as String).intern()).append(metricName).toString(),
            )
            return false
        }
        // With retries disabled the count has already been raised, so later calls after
        // re-enabling start closer to the limit.
        if (!settings.isEnabled()) {
            val count = errorCount
            val disabledBuilder = StringBuilder(83)
            val disabledOffset = 1607 - (ViewConfiguration.getScrollBarSize() shr 8)
            val disabledKey = (59199 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
            val disabledLength = TextUtils.getOffsetBefore("", 0) + 46
            val disabledOut = arrayOfNulls<Any>(1)
            decodeString(disabledOffset, disabledKey, disabledLength, disabledOut)
            val withCount = disabledBuilder.append((disabledOut[0] as String).intern()).append(count)
            val separatorOffset = 1652 - ImageFormat.getBitsPerPixel(0)
            val separatorKey = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
            val separatorLength = 10 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val separatorOut = arrayOfNulls<Any>(1)
            decodeString(separatorOffset, separatorKey, separatorLength, separatorOut)
            Log.warn(
                callName,
                withCount.append((separatorOut[0] as String).intern()).append(metricName).toString(),
            )
            return false
        }

        // The delay is read only after both checks pass, so refused attempts never query it.
        val delayMs = settings.getDelayMs()
        val minVolume = AudioTrack.getMinVolume()
        val formatOffset = 1663 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
        val formatKey = (TextUtils.lastIndexOf("", '0', 0) + 29553).toChar()
        val currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis()
        val formatLength =
            (if (currentThreadTimeMillis2 < -1L) -1 else if (currentThreadTimeMillis2 == -1L) 0 else 1) + 34
        val formatOut = arrayOfNulls<Any>(1)
        decodeString(formatOffset, formatKey, formatLength, formatOut)
        val format = (formatOut[0] as String).intern()
        // The decoded format receives four values in this order: current count, the fixed limit 5,
        // the delay in milliseconds and the metric name.
        Log.debug(callName, format, errorCount, 5, delayMs, metricName)

        // When didStartRetry is false, a coroutine is launched on this object as its
        // CoroutineScope to wait delayMs. launch returns at once, so the method does not wait for
        // the delay before returning true.
        if (!didStartRetry) {
            (this as CoroutineScope).launch {
                delay(delayMs)
            }
            val next = flowIndex + 87
            flowCounter = next % 128
            val parity = next % 2
        } else {
            val next = flowIndex + 79
            flowCounter = next % 128
            val parity = next % 2
            try {
                val args = arrayOf<Any?>(this, false)
                // Each value is read through a null reference, so this block ends in the catch below.
                val first = (null as IntSources.Source?)!!.nextInt()
                val second = (null as IntSources.Source?)!!.nextInt()
                val third = (null as IntSources.Source?)!!.nextInt()
                invokeById(
                    67260874,
                    args,
                    (null as IntSources.Source?)!!.nextInt(),
                    second,
                    -67260869,
                    third,
                    first,
                )
            } catch (t: Throwable) {
                // Any Throwable from the block above lands here. It is logged at info level with
                // the current count and metric name, and the attempt is reported as failed with
                // false.
                val count = errorCount
                val failureBuilder = StringBuilder(67)
                val failureOffset = 1697 - MotionEvent.axisFromString("")
                val uptimeMillis = SystemClock.uptimeMillis()
                val failureKey = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar()
                val failureLength = 29 - ExpandableListView.getPackedPositionChild(0L)
                val failureOut = arrayOfNulls<Any>(1)
                decodeString(failureOffset, failureKey, failureLength, failureOut)
                val withCount = failureBuilder.append((failureOut[0] as String).intern()).append(count)
                val currentThreadTimeMillis3 = SystemClock.currentThreadTimeMillis()
                val nameSeparatorOffset =
                    (if (currentThreadTimeMillis3 < -1L) -1 else if (currentThreadTimeMillis3 == -1L) 0 else 1) + 1727
                val nameSeparatorKey = View.getDefaultSize(0, 0).toChar()
                val nameSeparatorLength = 3 - TextUtils.indexOf("", '0', 0, 0)
                val nameSeparatorOut = arrayOfNulls<Any>(1)
                decodeString(nameSeparatorOffset, nameSeparatorKey, nameSeparatorLength, nameSeparatorOut)
                val failureWithName =
                    withCount.append((nameSeparatorOut[0] as String).intern()).append(metricName)
                val endOffset = 1732 - View.getDefaultSize(0, 0)
                val endKey = (54701 - TextUtils.lastIndexOf("", '0')).toChar()
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val endLength =
                    (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 7
                val endOut = arrayOfNulls<Any>(1)
                decodeString(endOffset, endKey, endLength, endOut)
                Log.info(
                    callName,
                    t,
                    failureWithName.append((endOut[0] as String).intern()).toString(),
                )
                return false
            }
        }
        // Reached after the coroutine launch, or after the invokeById branch completes without
        // throwing.
        return true
    }

    /**
     * These counters live in the companion object, so all MslDiff instances read and write the
     * same two values.
     */
    companion object {
        // Counters stepped by the obfuscated control flow.
        private var flowCounter = 1
        private var flowIndex = 0
    }
}
