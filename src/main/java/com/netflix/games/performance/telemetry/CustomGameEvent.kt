/*
 * Turns in-game activity into telemetry events whose JSON payload is merged into the base event's
 * JSON when serialized. A caller goes through fromEvent or createEvent, which caps the payload
 * size, parses it with parseData and then tags the event with a context type through
 * withContextType. A payload that is not valid JSON is logged and replaced by a one-entry error
 * object, whose key is built by decryptString. decryptString runs a 16-round block transform over
 * pairs of chars, using helper methods that are looked up reflectively and cached.
 */
package com.netflix.games.performance.telemetry

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.cipher.runtime.CipherState
import com.netflix.cl.model.event.discrete.game.inGame.InGameEventBase
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.runtime.MethodResolver
import com.netflix.mediaclient.util.JsonUtils
import java.lang.reflect.Method
import kotlin.Pair
import kotlin.math.sign
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds an event name and its parsed JSON payload; tag is passed as the second argument of the
 * base constructor.
 */
class CustomGameEvent(
    val eventName: String,
    val eventData: JSONObject,
    private val tag: String?
) : InGameEventBase(null, tag, null, null, null) {
    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject {
        // Keys in eventData are written over the base JSON, so a payload key that matches a base
        // field replaces the base value.
        val data = super.toJSONObject()
        for (key in eventData.keys()) {
            data.put(key, eventData.get(key))
        }
        return data
    }

    companion object {
        /**
         * The two ROUND keys go through keyTerm inside each round's mixing term, while the two MIX
         * keys are passed straight to the reflective round function.
         */
        private const val RIGHT_ROUND_KEY = '\u9805'
        private const val LEFT_ROUND_KEY = '\u95e6'
        private const val RIGHT_MIX_KEY = '\ub988'
        private const val LEFT_MIX_KEY = '\u0bb3'

        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun fromEvent(inGameEvent: InGameEvent, maidStatusKey: String?): CustomGameEvent {
            // Custom events already carry a name and a JSON string; any other event is serialized
            // by Gson and gets its name added as a context type once more, after the one
            // createEvent adds.
            return if (inGameEvent is Custom) {
                createEvent(inGameEvent.name, inGameEvent.data, maidStatusKey)
            } else {
                withContextType(
                    createEvent(
                        inGameEvent.name,
                        JsonUtils.gson()
                            .toJson(inGameEvent),
                        maidStatusKey
                    ), inGameEvent.name
                )
            }
        }

        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun createEvent(
            eventName: String,
            eventData: String,
            maidStatusKey: String?
        ): CustomGameEvent {
            val requestBody = eventData.toByteArray()
            // The limit counts UTF-8 bytes, not chars: 8000 ASCII chars pass, but 4001 two-byte
            // chars (8002 bytes) throw.
            if (requestBody.size > 8000) {
                throw IllegalArgumentException(
                    "The event data for event $eventName provided exceeds the maximum byte limit of 8000"
                )
            }
            // On a successful parse the context type is the event name; on failure it is
            // "ExceptionOccurred".
            val (first, jSONExceptionOccur) = parseData(
                eventName,
                eventData
            )
            // inject failure data if it happens
            return withContextType(
                CustomGameEvent(
                    eventName,
                    first,
                    maidStatusKey
                ),
                if (jSONExceptionOccur) eventName else "ExceptionOccurred"
            )
        }


        /**
         * Changes and returns the same instance, so it can wrap a constructor call inline.
         */
        private fun withContextType(event: CustomGameEvent, type: String): CustomGameEvent {
            event.addContextType(type)
            return event
        }

        // The second value is true when the event data parsed as JSON.
        private fun parseData(eventName: String, eventData: String): Pair<JSONObject, Boolean> {
            val json: JSONObject
            val jSONExceptionOccur: Boolean
            try {
                json = JSONObject(eventData)
                jSONExceptionOccur = true
            } catch (exception: JSONException) {
                val errorMessage = java.lang.String.format(
                    "Error parsing event json for type %s",
                    eventName
                )
                Log.error(
                    "nf_GenericInGameEvent",
                    errorMessage,
                    exception
                )
                // The fallback payload's single value is the formatted message followed by the
                // exception's message, and the key is the first five decoded chars, since
                // Color.red(0) is 0.
                json = JSONObject(
                    mapOf<String, String>(
                        decryptString("\ub835\u2973\ue3b9\u1cf5\u556d\u3017", 5 - Color.red(0))
                            .intern() to errorMessage + exception.message
                    )
                )
                jSONExceptionOccur = false
            }
            return Pair(json, jSONExceptionOccur)
        }

        // Decodes an obfuscated string: each pair of chars goes through 16 Feistel rounds,
        // whose round function and index step are looked up by reflection.
        private fun decryptString(encoded: String, length: Int): String {
            val source = encoded.toCharArray()
            val state = CipherState()
            val decoded = CharArray(source.size)
            // The loop reads two chars per pass at state.index, and only the reflective step call
            // after the rounds can change that index.
            state.index = 0
            val block = CharArray(2)
            while (state.index < source.size) {
                block[0] = source[state.index]
                block[1] = source[state.index + 1]
                // sum starts at 58224 and drops by 40503 after each round, so it is 17721 in round
                // two and negative from round three onward, in plain Int arithmetic.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // The left half is mixed with sum and a shifted key term; the round function
                    // then combines that term with the old right half, the shifted left half and a
                    // mix key to produce the new right half.
                    val leftTerm = (left.code + sum) xor ((left.code shl 4) + keyTerm(RIGHT_ROUND_KEY))
                    val leftShift = left.code ushr 5
                    val newRight = unwrapped {
                        // The method is cached under a numeric id, so the resolve call with its
                        // platform-derived arguments runs only on a cache miss.
                        var roundFunction = MethodResolver.cached(2077266193)
                        if (roundFunction == null) {
                            roundFunction = MethodResolver.resolve(
                                (1419 - TextUtils.indexOf("", '0')).toChar(),
                                (Process.myPid() shr 22) + 53,
                                KeyEvent.normalizeMetaState(0) + 108,
                                1179455079,
                                false,
                                "s",
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (roundFunction as Method).invoke(null, right.code, leftTerm, leftShift, RIGHT_MIX_KEY.code)
                    } as Char
                    // The right half is stored before the left step runs, because the left step
                    // mixes in the new right value.
                    block[1] = newRight
                    val unchangedLeft = block[0]
                    val rightTerm = (newRight.code + sum) xor ((newRight.code shl 4) + keyTerm(LEFT_ROUND_KEY))
                    val rightShift = newRight.code ushr 5
                    val newLeft = unwrapped {
                        var roundFunction = MethodResolver.cached(2077266193)
                        if (roundFunction == null) {
                            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            roundFunction = MethodResolver.resolve(
                                (1419 - TextUtils.indexOf("", '0', 0)).toChar(),
                                actionKeyTimeout.sign + 52,
                                108 - KeyEvent.keyCodeFromString(""),
                                1179455079,
                                false,
                                "s",
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (roundFunction as Method).invoke(null, unchangedLeft.code, rightTerm, rightShift, LEFT_MIX_KEY.code)
                    } as Char
                    block[0] = newLeft
                    sum -= 40503
                }
                // Each transformed pair is written back at the same positions it was read from.
                decoded[state.index] = block[0]
                decoded[state.index + 1] = block[1]
                unwrapped {
                    // The loop ends only once this call moves state.index to or past source.size,
                    // since nothing else in the loop changes the index.
                    var step = MethodResolver.cached(-1420326992)
                    if (step == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val uptime = SystemClock.uptimeMillis()
                        val realtimeNanos = SystemClock.elapsedRealtimeNanos()
                        step = MethodResolver.resolve(
                            (zoomControlsTimeout.sign + 1419).toChar(),
                            54 - uptime.sign,
                            realtimeNanos.sign + 107,
                            -1765140282,
                            false,
                            "r",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (step as Method).invoke(null, state, state)
                }
            }
            // Only the first length chars are kept, so any trailing decoded chars are dropped.
            return String(decoded, 0, length)
        }

        private fun keyTerm(key: Char): Int {
            // Only the low 16 bits of the 64-bit constant affect the result, because toInt and
            // then toChar keep just those bits.
            return (key.code.toLong() xor 0xdf8aac234a5a0ca1uL.toLong()).toInt().toChar().code
        }

        // Rethrows the cause of a failed reflective call instead of its wrapper.
        private inline fun <T> unwrapped(call: () -> T): T {
            try {
                return call()
            } catch (throwable: Throwable) {
                // If the failure has no cause, the original throwable is rethrown unchanged.
                throw throwable.cause ?: throwable
            }
        }
    }
}
