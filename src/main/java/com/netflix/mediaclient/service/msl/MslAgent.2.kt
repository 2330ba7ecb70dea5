/*
 * Wraps an MSL client inside a service agent, turning client errors into logged statuses and
 * building the bytes that go out for a request. Each log call builds its tag and message at
 * runtime with unscrambleString, which writes its result into a one-element array that the caller
 * reads back. buildMetricBytes takes a header from mslClient and asks the client for a metric or a
 * diff, depending on whether the payload is empty. It times that call, converts the result to
 * bytes, then hands it to recordMetric, which either processes the response or logs an error.
 * logStatefulMetrics picks between an indirect call and a coroutine, based on whether the client
 * reports itself valid.
 */
package com.netflix.mediaclient.service.msl

import android.graphics.Color
import android.media.AudioTrack
import android.os.Handler
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.netflix.android.org.json.diff
import com.netflix.games.internal.Timing
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.service.deviceauth.api.DeviceAuthCallback
import com.netflix.mediaclient.service.deviceauth.api.ErrorLogger
import com.netflix.mediaclient.service.error.model.ErrorCategory
import com.netflix.mediaclient.util.StringUtils
import com.netflix.msl.MslErrorException
import com.netflix.msl.client.setIsValid
import com.netflix.nfgsdk.internal.graphql.data.type.TypeKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Service agent that also serves as the device-auth callback and the IMslAgent implementation, and
 * routes all its MSL work through mslClient.
 */
class MslAgent : ServiceAgent, DeviceAuthCallback, IMslAgent {

  /**
   * Sink for the three status helpers below, each of which logs under ErrorCategory.msl before
   * returning its status.
   */
  private val logger: ErrorLogger
  private val handler: Handler
  private val lazyMetrics: Lazy<*>
  /**
   * Late-initialised, and read by logStatefulMetrics and buildMetricBytes, so it must be set
   * before either is called or Kotlin throws UninitializedPropertyAccessException.
   */
  private lateinit var mslClient : setIsValid
  private var validState : Int = 0

  /**
   * run discards logError's result, so the returned status is always the fixed MSL_BAD_CHALLENGE
   * constant, whatever the exception holds.
   */
  private fun mslErrorToStatus(err: MslErrorException): Status = logger.logError(ErrorCategory.msl, StatusCode.MSL_BAD_CHALLENGE, err).run { CommonStatus.MSL_BAD_CHALLENGE as Status }

  /**
   * Same pattern as mslErrorToStatus, but logged and returned under the all-zeros signature
   * challenge code.
   */
  private fun utilitiesErrorStatus(err: MslErrorException): Status = logger.logError(ErrorCategory.msl, StatusCode.WIDEVINE_L1_ALL_ZEROS_SIGNATURE_CHALLENGE, err).run { CommonStatus.WIDEVINE_L1_ALL_ZEROS_SIGNATURE_CHALLENGE as Status }

  /**
   * No exception is involved here, so null is passed as the cause and the fatal blacklisted-device
   * status is returned.
   */
  private fun latestDiffStatus(): Status = logger.logError(ErrorCategory.msl, StatusCode.MSL_BLACKLISTED_DEVICE_FATAL, null).run { CommonStatus.MSL_BLACKLISTED_DEVICE_FATAL as Status }

  /**
   * Logs one message and then takes one of two paths, depending on what the client reports from
   * isValid.
   */
  private fun logStatefulMetrics() {
    val mc = mslClient
    if (mc.isValid()) {
      val uptimeMillis = SystemClock.uptimeMillis()
      val i3 = 9 - uptimeMillis.compareTo(0L)
      val c = (22095 - TextUtils.indexOf("", '0', 0)).toChar()
      val i4 = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 12
      val os = arrayOfNulls<Any>(1)
      // The string lands in os[0]; the cast on the next line throws if the slot is left null.
      unscrambleString(i3, c, i4, os)
      val tag = (os[0] as String).intern()
      val i5 = ExpandableListView.getPackedPositionChild(0L) + 731
      val c1 = Color.green(0).toChar()
      val i6 = 50 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
      val os1 = arrayOfNulls<Any>(1)
      unscrambleString(i5, c1, i6, os1)
      Log.debug(tag, (os1[0] as String).intern())
      // Indirect call with this instance and a true flag as arguments
      val args = arrayOf<Any?>(this, true)
      // Four keys are drawn in sequence, with the fourth taken inline in the call, and they are
      // passed in the order fourth, second, third, first.
      val key1 = TypeKeys.Source.next()
      val key2 = TypeKeys.Source.next()
      val key3 = TypeKeys.Source.next()
      invokeIndirect(67260874, args, TypeKeys.Source.next(), key2, -67260869, key3, key1)
      // The early return keeps a valid client from also reaching the coroutine path below.
      return
    }
    // Path for a client that does not report itself valid.
    val i1 = 8 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
    val c = (22095 - android.os.Process.getGidForName("")).toChar()
    val i2 = TextUtils.getTrimmedLength("") + 12
    val os = arrayOfNulls<Any>(1)
    unscrambleString(i1, c, i2, os)
    val tag = (os[0] as String).intern()
    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    val i3 = 781 - elapsedRealtimeNanos.compareTo(0L)
    val c1 = TextUtils.indexOf("", "", 0).toChar()
    val i4 = 53 - Color.blue(0)
    val os1 = arrayOfNulls<Any>(1)
    unscrambleString(i3, c1, i4, os1)
    Log.debug(tag, (os1[0] as String).intern())
    (this as CoroutineScope).launch {
      runnableFor(this@MslAgent)
    }
  }

  /**
   * Returns the bytes for payload and records how the client's response turned out;
   * impactedLogRequest is only forwarded to recordMetric.
   */
  private fun buildMetricBytes(payload: String, authData: ByteArray, impactedLogRequest: Boolean): ByteArray {
    val scrollFriction = ViewConfiguration.getScrollFriction()
    val i3 = 9 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
    val c = (22096 - View.getDefaultSize(0, 0)).toChar()
    val i4 = 12 - View.resolveSize(0, 0)
    val os = arrayOfNulls<Any>(1)
    unscrambleString(i3, c, i4, os)
    val tag = (os[0] as String).intern()
    val i5 = TextUtils.lastIndexOf("", '0', 0) + 870
    val c1 = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
    val i6 = KeyEvent.getDeadChar(0, 0) + 23
    val os1 = arrayOfNulls<Any>(1)
    unscrambleString(i5, c1, i6, os1)
    Log.debug(tag, (os1[0] as String).intern())
    // The header feeds both the request log and the client call, and the non-null assertion throws
    // NullPointerException if the client returns none.
    val header = mslClient.setIsValid()!!

    val i7 = 891 - android.os.Process.getGidForName("")
    val c2 = ((ViewConfiguration.getTapTimeout() shr 16) + 65417).toChar()
    val uptimeMillis = SystemClock.uptimeMillis()
    val i8 = uptimeMillis.compareTo(0L) + 34
    val os2 = arrayOfNulls<Any>(1)
    unscrambleString(i7, c2, i8, os2)
    val requestLog = StringBuilder(78).append((os2[0] as String).intern()).append(payload)
    val complexToFloat = TypedValue.complexToFloat(0)
    val i9 = 927 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
    val c3 = Color.red(0).toChar()
    val i10 = 11 - View.MeasureSpec.makeMeasureSpec(0, 0)
    val os3 = arrayOfNulls<Any>(1)
    unscrambleString(i9, c3, i10, os3)
    Log.debug(tag, requestLog.append((os3[0] as String).intern()).append(header).toString())

    val start = Timing.Clock.now()
    val metrics: diff
    // An empty payload goes to getMetric with just the header, while any other payload goes to
    // diff along with the header; both calls get an empty list.
    if (StringUtils.isEmpty(payload)) {
      metrics = mslClient.getMetric(header, emptyList())!!
    } else {
      metrics = mslClient.diff(payload, header, emptyList())!!
    }

    // Elapsed time is the difference between two Timing.Clock readings taken around the single
    // client call.
    val metricsAccumulationDelay = Timing.Clock.now() - start
    val i11 = 938 - View.getDefaultSize(0, 0)
    val c4 = ExpandableListView.getPackedPositionGroup(0L).toChar()
    val i12 = 24 - Gravity.getAbsoluteGravity(0, 0)
    val os4 = arrayOfNulls<Any>(1)
    unscrambleString(i11, c4, i12, os4)
    val timingLog = StringBuilder(47).append((os4[0] as String).intern()).append(metricsAccumulationDelay)
    val i13 = TextUtils.indexOf("", '0') + 963
    val c5 = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
    val i14 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 3
    val os5 = arrayOfNulls<Any>(1)
    unscrambleString(i13, c5, i14, os5)
    Log.debug(tag, timingLog.append((os5[0] as String).intern()).toString())
    val responseLog = StringBuilder(65)
    val i15 = TextUtils.getOffsetBefore("", 0) + 965
    val c6 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
    val i16 = 49 - Color.argb(0, 0, 0, 0)
    val os6 = arrayOfNulls<Any>(1)
    unscrambleString(i15, c6, i16, os6)
    // Logged at verbose level because the whole metrics object is written out.
    Log.verbose(tag, responseLog.append((os6[0] as String).intern()).append(metrics).toString())
    // The bytes are produced before recordMetric runs, so the processing done there does not
    // change what this method returns.
    val dataToSend = responseToBytes(metrics)
    recordMetric(metrics, metricsAccumulationDelay, impactedLogRequest)
    return dataToSend
  }

  /**
   * Sorts a response into success or failure; the order of the success steps means the response is
   * processed before its timing is recorded.
   */
  private fun recordMetric(metrics: diff, metricsAccumulationDelay: Long, impactedLogRequest: Boolean) {
    if (!isFailureResponse(metrics, impactedLogRequest)) {
      processResponse(metrics, impactedLogRequest)
      recordResponseTime(metrics, metricsAccumulationDelay)
    } else {
      // Failure path: it only logs at error level and returns no status, so callers of
      // buildMetricBytes still get their bytes.
      val i5 = AndroidCharacter.getMirror('0').code - 40
      val c = (22096 - TextUtils.getCapsMode("", 0, 0)).toChar()
      val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
      val i6 = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 12
      val os = arrayOfNulls<Any>(1)
      unscrambleString(i5, c, i6, os)
      val tag = (os[0] as String).intern()
      val maxVolume = AudioTrack.getMaxVolume()
      val i7 = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1013
      val c1 = (47498 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
      val i8 = 36 - Color.blue(0)
      val os1 = arrayOfNulls<Any>(1)
      unscrambleString(i7, c1, i8, os1)
      Log.error(tag, (os1[0] as String).intern())
    }
  }

  /**
   * Class-level state shared by every MslAgent instance; the table starts out null.
   */
  companion object {
    private var stringKey: Int = 0
    private var stringTable: CharArray? = null
  }
}
