/*
 * Builds the MSL client from a device-auth adapter and a client configuration, runs session setup,
 * and turns MSL failures into Status values. initMslClient creates and stores the configuration
 * and client, and runSessionSetup calls setupSession. runSessionSetup sends MslErrorException
 * through mapMslErrorWithRetry, which counts retryable errors before deferring to mapMslError.
 * mapMslError sorts the error code into reset, recoverable or renewable and hands it to a matching
 * handler, returning null for anything else. getStatusForMslError is the public path that turns
 * that null into the device auth provider's status. The companion counters flowState and
 * flowCounter are updated along most paths and are shared by every instance.
 */
package com.netflix.mediaclient.service.msl

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Handler
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.service.config.ConfigurationAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthManager
import com.netflix.mediaclient.service.deviceauth.core.DeviceAuthEvents
import com.netflix.mediaclient.service.deviceauth.core.DeviceAuthProvider
import com.netflix.mediaclient.service.deviceauth.core.MslErrorStatusProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.MslErrorUtil
import com.netflix.mediaclient.util.helper.AgentHelper
import com.netflix.msl.EsnMigrationFailedNoNetworkException
import com.netflix.msl.MslErrorException
import com.netflix.msl.client.hashCode
import com.netflix.nfgsdk.internal.graphql.data.type.FlowValues
import com.netflix.nfgsdk.internal.session.GameSession
import com.netflix.nfgsdk.internal.storage.cp.CpStore

// Service agent that sets up the MSL client and maps MSL errors to a Status.
class MslAgent : ServiceAgent, MslErrorStatusProvider, MslClientAgent {
    /**
     * Null until initMslClient creates a client, and assigned only on its success path.
     */
    private var mslClient: com.netflix.msl.client.setIsValid? = null
    /**
     * Assigned before the client is created, so it keeps the new configuration even when client
     * creation then throws.
     */
    private var mslConfiguration: com.netflix.msl.client.c.toString? = null
    /**
     * Only mapMslErrorWithRetry changes this private counter, raising it once per retryable
     * MslErrorException. No method in this class lowers or clears it, so the limit of five counts
     * over the agent's whole lifetime.
     */
    private var retryCount = 0
    /**
     * Serves twice: it goes into MslClientConfiguration, and it is the fallback converter whose
     * toStatus turns unmapped errors and non-MSL throwables into a Status.
     */
    private val deviceAuthProvider: DeviceAuthProvider
    private val handler: Handler
    private val agentHelper: AgentHelper
    private val primaryLazy: Lazy<*>
    private val secondaryLazy: Lazy<*>

    /**
     * Companion fields exist once for the class, so all MslAgent instances read and write the same
     * flowState and flowCounter. Each update takes the other counter plus a constant, modulo 128.
     * Both start non-negative, so they stay within 0..127.
     */
    companion object {
        private var staticCounter = 0
        private var flowCounter = 1
        private var flowState = 0
        private var encodedChars: CharArray? = null
        private var decodeSeed = 0L
    }

    private fun initMslClient(): Status {
        val i = 2 % 2
        val os = arrayOf<Any?>(this)
        val value1 = (null as FlowValues.Source?)!!.value()
        val value2 = (null as FlowValues.Source?)!!.value()
        val value3 = (null as FlowValues.Source?)!!.value()
        // invokeMember returns an untyped value that is cast here, so a result of any other type
        // fails with ClassCastException before any configuration is built.
        val manager = invokeMember(1253013632,
                os, (null as FlowValues.Source?)!!.value(), value2, -1253013625, value3,
                value1) as DeviceAuthManager
        // Wraps the manager in the device-auth interface type that the client factory takes
        // together with the configuration.
        val adapter: com.netflix.msl.client.c.setIsValid = MslDeviceAuthAdapter(manager)
        val context: Context = getContext()
        val agent: UserAgent = getUserAgent()
        val configurationAgent: ConfigurationAgent = getConfigurationAgent()
        val provider = deviceAuthProvider
        val appInfo = getAgentContext().getAppInfo()
        // Gathers context, user agent, configuration agent, device auth provider and app info from
        // the surrounding agent context into one configuration object.
        val configuration: com.netflix.msl.client.c.toString = MslClientConfiguration(context,
                agent, configurationAgent, provider, appInfo)
        mslConfiguration = configuration
        // The catch order matters: the no-network ESN migration failure must be listed before
        // Throwable, which would otherwise absorb it. That failure yields NO_CONNECTIVITY, and
        // every other throwable yields INTERNAL_ERROR. Either way mslClient stays unchanged and
        // the status is returned after logging and reporting.
        val client = try {
            hashCode.set(adapter, configuration)
        } catch (e: EsnMigrationFailedNoNetworkException) {
            // Tags and messages are stored encoded and decoded at runtime.
            val i1 = 8 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            val c = (22096 - View.MeasureSpec.getSize(0)).toChar()
            val i2 = 12 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
            val os1 = arrayOfNulls<Any>(1)
            decodeString(i1, c, i2, os1)
            val tag = (os1[0] as String).intern()
            val i3 = TextUtils.indexOf("", '0') + 122
            val c1 = (15147 - Color.argb(0, 0, 0, 0)).toChar()
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val i4 = 83 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
            val os2 = arrayOfNulls<Any>(1)
            decodeString(i3, c1, i4, os2)
            Log.error(tag, e, (os2[0] as String).intern())
            val status: Status = CommonStatus.NO_CONNECTIVITY
            val os3 = arrayOf<Any?>(this)
            val value4 = (null as FlowValues.Source?)!!.value()
            val value5 = (null as FlowValues.Source?)!!.value()
            val value6 = (null as FlowValues.Source?)!!.value()
            // The session id comes from a GameSession obtained through invokeMember and cast. It
            // goes into the reported event next to the status and the exception.
            reportError(status,
                    (invokeMember(-258031959, os3,
                    (null as FlowValues.Source?)!!.value(), value5, 258031961, value6, value4) as GameSession)
                    .getSessionId(), e)
            return status
        } catch (e: Throwable) {
            val i1 = 8 - View.resolveSizeAndState(0, 0, 0)
            val c = (22096 - Color.argb(0, 0, 0, 0)).toChar()
            val i2 = 12 - (KeyEvent.getMaxKeyCode() shr 16)
            val os1 = arrayOfNulls<Any>(1)
            decodeString(i1, c, i2, os1)
            val tag = (os1[0] as String).intern()
            val i3 = 203 - TextUtils.getTrimmedLength("")
            val c1 = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
            val i4 = Color.argb(0, 0, 0, 0) + 24
            val os2 = arrayOfNulls<Any>(1)
            decodeString(i3, c1, i4, os2)
            Log.error(tag, e, (os2[0] as String).intern())
            // Any failure other than the no-network migration case is reported as an internal
            // error, whatever its type.
            val status: Status = CommonStatus.INTERNAL_ERROR
            val os3 = arrayOf<Any?>(this)
            val value4 = (null as FlowValues.Source?)!!.value()
            val value5 = (null as FlowValues.Source?)!!.value()
            val value6 = (null as FlowValues.Source?)!!.value()
            reportError(status,
                    (invokeMember(-258031959, os3,
                    (null as FlowValues.Source?)!!.value(), value5, 258031961, value6, value4) as GameSession)
                    .getSessionId(), e)
            return status
        }
        // Steps flowCounter from flowState and picks the branch by parity. Example: with flowState
        // 0, i1 is 33, flowCounter becomes 33, and 33 is odd, so the client is stored, CpStore
        // refreshed and OK returned.
        val i1 = flowState + 33
        flowCounter = i1 % 128
        if (i1 % 2 != 0) {
            mslClient = client!!
            // Runs only after mslClient has been assigned, so the refresh happens with the new
            // client already in place.
            CpStore.refresh()
            val status: Status = CommonStatus.OK
            val i2 = flowState + 15
            flowCounter = i2 % 128
            val i3 = i2 % 2
            return status
        }
        mslClient = client!!
        CpStore.refresh()
        val status: Status = CommonStatus.OK
        (null as Any?)!!.hashCode()
        throw NullPointerException()
    }

    /**
     * Sends one ErrorOccurred event, typed as drm, to the CL logger. Its details carry the status
     * code's name, its numeric value as text and the full stack trace of p2, and the event also
     * carries session id p1 and the game SDK type. Every failure path in initMslClient and
     * runSessionSetup ends here before returning its status.
     */
    private fun reportError(p0: Status, p1: String?, p2: Throwable) {
        val i = 2 % 2
        getClLogger().logEvent(ErrorOccurred(null, ErrorType.drm, null,
                ErrorDetails(p0.getStatusCode().name, p0.getStatusCode().getValue().toString(), null, Log.getStackTraceString(p2), null),
                p1, NetflixPlatformProvider.getGameSdkType(), null))
        val i1 = flowState + 113
        flowCounter = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Returns OK after setupSession finishes normally. A MslErrorException is logged as a warning
     * and mapped with retry counting. Any other throwable is converted by the device auth
     * provider, logged with its status code, reported and returned.
     */
    private fun runSessionSetup(): Status {
        val i = 2 % 2
        val i1 = flowCounter + 119
        flowState = i1 % 128
        val i2 = i1 % 2
        try {
            setupSession()
        } catch (e: MslErrorException) {
            val i3 = 8 - View.resolveSizeAndState(0, 0, 0)
            val c = (22096 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val i4 = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 11
            val os = arrayOfNulls<Any>(1)
            decodeString(i3, c, i4, os)
            val tag = (os[0] as String).intern()
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val i5 = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 226
            val c1 = (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
            val i6 = TextUtils.indexOf("", '0') + 33
            val os1 = arrayOfNulls<Any>(1)
            decodeString(i5, c1, i6, os1)
            Log.warn(tag, e, (os1[0] as String).intern())
            // A non-null status here is either MSL_RETRY_LIMIT or the result of one of the reset,
            // recoverable or renewable handlers. It is reported and returned at once.
            val status = mapMslErrorWithRetry(e)
            // When the mapping gives null, nothing is reported and control leaves the catch. The
            // method then goes on to the success notification and returns OK, just as if
            // setupSession had succeeded.
            if (status != null) {
                val os2 = arrayOf<Any?>(this)
                val value1 = (null as FlowValues.Source?)!!.value()
                val value2 = (null as FlowValues.Source?)!!.value()
                val value3 = (null as FlowValues.Source?)!!.value()
                reportError(status,
                        (invokeMember(-258031959, os2,
                        (null as FlowValues.Source?)!!.value(), value2, 258031961, value3,
                        value1) as GameSession).getSessionId(), e)
                val i8 = (ViewConfiguration.getTouchSlop() shr 8) + 8
                val c2 = (22095 - TextUtils.indexOf("", '0', 0)).toChar()
                val complexToFloat = TypedValue.complexToFloat(0)
                val i9 = 12 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                val os3 = arrayOfNulls<Any>(1)
                decodeString(i8, c2, i9, os3)
                val tag1 = (os3[0] as String).intern()
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val i10 = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 260
                val c3 = KeyEvent.getDeadChar(0, 0).toChar()
                val i11 = 24 - (ViewConfiguration.getLongPressTimeout() shr 16)
                val os4 = arrayOfNulls<Any>(1)
                decodeString(i10, c3, i11, os4)
                Log.error(tag1, (os4[0] as String).intern())
                val i12 = flowCounter + 63
                flowState = i12 % 128
                if (i12 % 2 != 0) {
                    throw NullPointerException()
                }
                return status
            }
        } catch (e: Throwable) {
            // This catch also sees any exception raised inside the MslErrorException handler
            // above, because Kotlin try/catch does not pass a catch block's own exceptions to its
            // sibling catches. Here the error is not classified; the provider alone decides the
            // status.
            val status = deviceAuthProvider.toStatus(e)
            val i3 = 7 - TextUtils.indexOf("", '0', 0)
            val c = (22095 - ExpandableListView.getPackedPositionChild(0L)).toChar()
            val i4 = TextUtils.getOffsetBefore("", 0) + 12
            val os = arrayOfNulls<Any>(1)
            decodeString(i3, c, i4, os)
            val tag = (os[0] as String).intern()
            val code: StatusCode = status.getStatusCode()
            // The initial capacity of 45 is only a sizing hint. The logged text is the message
            // followed by the status code's string form.
            val builder = StringBuilder(45)
            val i5 = 283 - View.resolveSizeAndState(0, 0, 0)
            val length = PointF.length(0.0f, 0.0f)
            val c1 = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar()
            val i6 = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 29
            val os1 = arrayOfNulls<Any>(1)
            decodeString(i5, c1, i6, os1)
            Log.error(tag, e, builder.append((os1[0] as String).intern()).append(code).toString())
            val os2 = arrayOf<Any?>(this)
            val value1 = (null as FlowValues.Source?)!!.value()
            val value2 = (null as FlowValues.Source?)!!.value()
            val value3 = (null as FlowValues.Source?)!!.value()
            reportError(status,
                    (invokeMember(-258031959, os2,
                    (null as FlowValues.Source?)!!.value(), value2, 258031961, value3, value1) as GameSession)
                    .getSessionId(), e)
            return status
        }
        // Reached after setupSession returned normally, or after an MSL error whose mapping gave
        // null. Device auth listeners are told of success in both cases.
        DeviceAuthEvents.instance.notifySuccess(getContext())
        val status: Status = CommonStatus.OK
        val i3 = flowCounter + 17
        flowState = i3 % 128
        if (i3 % 2 != 0) {
            throw NullPointerException()
        }
        return status
    }

    /**
     * Callers get a non-null status. mapMslError returns null for an error that is not a reset,
     * recoverable or renewable one, and such an error is then converted by the device auth provider.
     */
    override fun getStatusForMslError(p0: MslErrorException): Status {
        val i = 2 % 2
        val i1 = flowState + 67
        flowCounter = i1 % 128
        val i2 = i1 % 2
        val status = mapMslError(p0) ?: deviceAuthProvider.toStatus(p0)
        val i3 = flowCounter + 67
        flowState = i3 % 128
        val i4 = i3 % 2
        return status
    }

    /**
     * Reads the error code from p0 and tests it in a fixed order: reset, then recoverable, then
     * renewable. A reset code always goes to handleResetError. A code that is both recoverable and
     * renewable goes to handleRecoverableError, because the renewable test only runs after the
     * recoverable test fails.
     */
    private fun mapMslError(p0: MslErrorException): Status? {
        val i = 2 % 2
        val error = p0.CompositeMetrics()
        if (MslErrorUtil.isResetError(error)) {
            val i1 = flowCounter + 7
            flowState = i1 % 128
            val i2 = i1 % 2
            val i3 = 8 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val c = (22096 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
            val i4 = TextUtils.lastIndexOf("", '0', 0) + 13
            val os = arrayOfNulls<Any>(1)
            decodeString(i3, c, i4, os)
            val tag = (os[0] as String).intern()
            val i5 = 311 - TextUtils.indexOf("", '0', 0)
            val c1 = (-1 - TextUtils.indexOf("", '0')).toChar()
            val i6 = TextUtils.lastIndexOf("", '0', 0, 0) + 101
            val os1 = arrayOfNulls<Any>(1)
            decodeString(i5, c1, i6, os1)
            Log.error(tag, (os1[0] as String).intern())
            // Unlike the other two handlers, this one is not given the exception, so its result
            // cannot depend on the particular error.
            return handleResetError()
        }
        if (!MslErrorUtil.isRecoverableError(error)) {
            if (!MslErrorUtil.isRenewableError(error)) {
                // Null means none of the three categories matched. getStatusForMslError then asks
                // the device auth provider, while runSessionSetup treats it as success.
                return null
            }
            val minVolume = AudioTrack.getMinVolume()
            val i1 = 8 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val c = (22095 - TextUtils.indexOf("", '0', 0)).toChar()
            val i2 = 12 - (KeyEvent.getMaxKeyCode() shr 16)
            val os = arrayOfNulls<Any>(1)
            decodeString(i1, c, i2, os)
            val tag = (os[0] as String).intern()
            val i3 = 535 - TextUtils.indexOf("", "", 0, 0)
            val c1 = (13536 - TextUtils.getOffsetBefore("", 0)).toChar()
            val i4 = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 106
            val os1 = arrayOfNulls<Any>(1)
            decodeString(i3, c1, i4, os1)
            Log.error(tag, (os1[0] as String).intern())
            return handleRenewableError(p0)
        }
        // Recoverable path: the counter step only updates shared state, and i2 is never read.
        val i1 = flowState + 95
        flowCounter = i1 % 128
        val i2 = i1 % 2
        val i3 = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 8
        val c = (22096 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
        val i4 = MotionEvent.axisFromString("") + 13
        val os = arrayOfNulls<Any>(1)
        decodeString(i3, c, i4, os)
        val tag = (os[0] as String).intern()
        val i5 = 412 - (android.os.Process.myPid() shr 22)
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val c1 = (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar()
        val i6 = 123 - (ViewConfiguration.getPressedStateDuration() shr 16)
        val os1 = arrayOfNulls<Any>(1)
        decodeString(i5, c1, i6, os1)
        Log.error(tag, (os1[0] as String).intern())
        // The exception goes to the handler in full, so it can use more of the error than the code
        // tested above.
        return handleRecoverableError(p0)
    }

    // Gives up with a fixed status once a retryable error has been seen more than five times.
    private fun mapMslErrorWithRetry(p0: MslErrorException): Status? {
        val i = 2 % 2
        val i1 = flowCounter + 7
        flowState = i1 % 128
        // The parity of flowCounter plus 7 decides which branch runs. Only the even result reaches
        // the retry check below.
        if (i1 % 2 != 0) {
            MslErrorUtil.isRetryableError(p0.CompositeMetrics())
            (null as Any?)!!.hashCode()
            throw NullPointerException()
        }
        // Errors that are not retryable skip the counter entirely and go straight to mapMslError.
        if (MslErrorUtil.isRetryableError(p0.CompositeMetrics())) {
            val i2 = 8 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            val c = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 22096).toChar()
            val i3 = (ViewConfiguration.getJumpTapTimeout() shr 16) + 12
            val os = arrayOfNulls<Any>(1)
            decodeString(i2, c, i3, os)
            val tag = (os[0] as String).intern()
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val i4 = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 641
            val c1 = (-16748512 - Color.rgb(0, 0, 0)).toChar()
            val i5 = View.MeasureSpec.makeMeasureSpec(0, 0) + 42
            val os1 = arrayOfNulls<Any>(1)
            decodeString(i4, c1, i5, os1)
            Log.error(tag, (os1[0] as String).intern())
            // Pre-increment counts the current error before comparing. The first retryable error
            // makes retryCount 1, and errors one through five fall through to mapMslError. The
            // sixth makes it 6, which exceeds 5, so MSL_RETRY_LIMIT is returned from then on.
            if (++retryCount > 5) {
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val i6 = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 7
                val c2 = (android.os.Process.getGidForName("") + 22097).toChar()
                val i7 = KeyEvent.keyCodeFromString("") + 12
                val os2 = arrayOfNulls<Any>(1)
                decodeString(i6, c2, i7, os2)
                val tag1 = (os2[0] as String).intern()
                val count = retryCount
                // Builds an info message of decoded text, the current retryCount and more decoded
                // text. With the sixth error the count shown is 6.
                val builder = StringBuilder(58)
                val i8 = (ViewConfiguration.getScrollBarSize() shr 8) + 683
                val c3 = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                val length = PointF.length(0.0f, 0.0f)
                val i9 = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 36
                val os3 = arrayOfNulls<Any>(1)
                decodeString(i8, c3, i9, os3)
                val builder1 = builder.append((os3[0] as String).intern()).append(count)
                val i10 = TextUtils.indexOf("", '0', 0, 0) + 720
                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val c4 = (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar()
                val i11 = View.MeasureSpec.getMode(0) + 11
                val os4 = arrayOfNulls<Any>(1)
                decodeString(i10, c4, i11, os4)
                Log.info(tag1, builder1.append((os4[0] as String).intern()).toString())
                // Once the limit is passed, the specific error category no longer matters. Every
                // later retryable error maps to this one status without consulting mapMslError.
                val status: Status = CommonStatus.MSL_RETRY_LIMIT
                val i12 = flowState + 59
                flowCounter = i12 % 128
                if (i12 % 2 == 0) {
                    throw NullPointerException()
                }
                return status
            }
        }
        // Handles errors that are not retryable and retryable ones still under the limit. The
        // result may be null, which runSessionSetup treats as success.
        val status = mapMslError(p0)
        val i2 = flowState + 89
        flowCounter = i2 % 128
        val i3 = i2 % 2
        return status
    }
}
