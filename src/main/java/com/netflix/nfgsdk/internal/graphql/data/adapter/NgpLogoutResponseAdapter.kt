/*
 * Converts the JSON response of the NgpLogout GraphQL operation to and from NgpLogoutOperation
 * objects using Apollo Adapter objects. DataAdapter reads the top-level ngpLogout field and passes
 * it, buffered and nullable, to NgpLogoutAdapter. NgpLogoutAdapter reads __typename, then rewinds
 * so LogoutSuccessAdapter or LogoutFailureAdapter can read the same object again when the type
 * name matches. Writing walks the same chain in the other direction. LogoutSuccessAdapter builds
 * one of its field names at class init by running decode, which needs initKeys to have set its key
 * fields first, and calls decode again in read and write.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import android.graphics.Color
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.decoder.runtime.CipherState
import com.netflix.mediaclient.reflection.ReflectionCache
import com.netflix.nfgsdk.internal.graphql.data.NgpLogoutOperation
import java.lang.reflect.Method

/**
 * Namespace for the four adapters; only LogoutSuccessAdapter keeps mutable fields, and because it
 * is an object those fields are shared by every caller.
 */
object NgpLogoutResponseAdapter {

    /**
     * Maps the root Data object, whose only field is ngpLogout.
     */
    object DataAdapter : Adapter<NgpLogoutOperation.Data> {
        @JvmField
        val bits = 8

        /**
         * selectName returns an index into this list, so the order of names fixes which when
         * branch in read handles each field.
         */
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf(
            "ngpLogout"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLogoutOperation.Data {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLogoutOperation.Data) {
            return write(writer, customScalarAdapters, value)
        }

        /**
         * Reads fields until selectName gives an index other than 0; if ngpLogout is absent or
         * JSON null, Data is built with null rather than failing.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLogoutOperation.Data {
            var ngpLogout: NgpLogoutOperation.NgpLogout? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object so NgpLogoutAdapter can rewind it, and
                    // nullable maps a JSON null to null.
                    0 -> ngpLogout = NgpLogoutAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return NgpLogoutOperation.Data(ngpLogout)
        }

        /**
         * Always emits the ngpLogout key, and writes null when value.ngpLogout is null.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLogoutOperation.Data) {
            writer.name("ngpLogout")
            NgpLogoutAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLogout)
        }
    }

    /**
     * Reads the ngpLogout object in two passes: first only its __typename, then each matching
     * fragment adapter over the same object.
     */
    object NgpLogoutAdapter : Adapter<NgpLogoutOperation.NgpLogout> {
        @JvmField
        val bits = 8

        @JvmField
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLogoutOperation.NgpLogout {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLogoutOperation.NgpLogout) {
            return write(writer, customScalarAdapters, value)
        }

        /**
         * Example: for {"__typename":"NGPLogoutFailure","reason":"x"} the loop keeps only
         * __typename and the failure check matches. The reader rewinds and LogoutFailureAdapter
         * returns LogoutFailure("NGPLogoutFailure","x"), while logoutSuccess stays null.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLogoutOperation.NgpLogout {
            var __typename: String? = null
            var logoutSuccess: NgpLogoutOperation.LogoutSuccess? = null
            var logoutFailure: NgpLogoutOperation.LogoutFailure? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing type name throws IllegalStateException here, since no fragment can be
            // chosen without it.
            check(__typename != null) {
                "__typename was not found"
            }
            // evaluate is true when __typename is among the listed possible types, taking
            // customScalarAdapters.falseVariables and deferredFragmentIdentifiers into account.
            if (possibleTypes("NGPLogoutSuccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                // rewind goes back to the start of the buffered object; without it the fragment
                // adapter would begin after __typename and miss the fields already passed.
                reader.rewind()
                logoutSuccess = LogoutSuccessAdapter.read(reader, customScalarAdapters)
            }
            if (possibleTypes("NGPLogoutFailure").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                logoutFailure = LogoutFailureAdapter.read(reader, customScalarAdapters)
            }

            return NgpLogoutOperation.NgpLogout(__typename, logoutSuccess, logoutFailure)
        }

        /**
         * Fragment fields are written into the same JSON object after __typename, not nested under
         * a key of their own.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLogoutOperation.NgpLogout) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if (value.onLogoutSuccess != null) { LogoutSuccessAdapter.write(writer, customScalarAdapters, value.onLogoutSuccess!!) }
            if (value.onLogoutFailure != null) { LogoutFailureAdapter.write(writer, customScalarAdapters, value.onLogoutFailure!!) }
        }
    }

    /**
     * Reads the failure branch, whose reason field is required.
     */
    object LogoutFailureAdapter : Adapter<NgpLogoutOperation.LogoutFailure> {
        @JvmField
        val bits = 8

        @JvmField
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
            "reason"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLogoutOperation.LogoutFailure {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLogoutOperation.LogoutFailure) {
            return write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLogoutOperation.LogoutFailure {
            var __typename: String? = null
            var reason: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> reason = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // missingField throws, so a missing __typename or reason aborts the read before the
            // object is built.
            check(__typename != null) {
                missingField(reader, "__typename")
            }
            check(reason != null) {
                missingField(reader, "reason")
            }

            return NgpLogoutOperation.LogoutFailure(__typename, reason)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLogoutOperation.LogoutFailure) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("reason")
            StringAdapter.toJson(writer, customScalarAdapters, value.reason)
        }
    }

    /**
     * Success branch; its second response name comes from decode and is stored in RESPONSE_NAMES,
     * which is assigned once in init.
     */
    object LogoutSuccessAdapter : Adapter<NgpLogoutOperation.LogoutSuccess> {
        /**
         * The four Char fields are keys that decode reads; the Int fields are counters rewritten
         * modulo 128 on each call and shared across all uses of this object.
         */
        private var decodeCounter: Int = 0
        private var decodeToggle: Int = 1
        private var secondAddKey: Char = '\u0000'
        private var initCounter: Int = 1
        private var firstAddKey: Char = '\u0000'
        private var firstShiftKey: Char = '\u0000'
        private var callToggle: Int = 1
        private var secondShiftKey: Char = '\u0000'
        private var callCounter: Int = 0
        private var initToggle: Int = 0

        @JvmField
        val RESPONSE_NAMES: List<String>

        @JvmField
        val bits: Int

        init {
            initKeys()
            val nameLength = AndroidCharacter.getMirror('0').code - 41
            val decoded = arrayOfNulls<Any>(1)
            // decode writes its result into decoded[0], cut to nameLength characters.
            decode("", nameLength, decoded)
            // Index 1 of this list is the decoded name, so branch 1 in read fills detail.
            RESPONSE_NAMES = listOf("__typename", (decoded[0] as String).intern())
            bits = 8
            val initStep = initCounter + 59
            initToggle = initStep % 128
            val initParity = initStep % 2
        }

        // Decodes an enciphered string two chars at a time; each round function is resolved reflectively.
        private fun decode(encoded: String, length: Int, out: Array<Any?>) {
            val zero = 2 % 2
            // The input is consumed two chars at a time, so its length must be even, and the
            // length argument must not exceed it or the final String constructor throws.
            val chars = encoded.toCharArray()
            val state = CipherState()
            val decodedChars = CharArray(chars.size)
            state.position = 0
            val pair = CharArray(2)
            // Nothing in the loop body moves state.position except the reflected call that takes
            // state after the rounds, so the loop ends only when that call advances it.
            while (state.position < chars.size) {
                val step = decodeCounter + 51
                decodeToggle = step % 128
                val parity = step % 2
                pair[0] = chars[state.position]
                pair[1] = chars[state.position + 1]
                // sum starts at a fixed value and drops by a fixed step after each of the 16
                // rounds, so each round mixes in a different value.
                var sum = 58224
                var round = 0
                // Each round replaces the right char using the left one, then the left char using
                // the new right one, in the shape of a two-half Feistel round.
                while (round < 16) {
                    val roundStep = decodeToggle + 121
                    decodeCounter = roundStep % 128
                    val roundParity = roundStep % 2
                    val right = pair[1]
                    val left = pair[0]
                    // The add key is XORed with a 64-bit constant, and toInt().toChar() keeps only
                    // its low 16 bits.
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (firstAddKey.code.toLong() xor 0xdf8aac234a5a0ca1uL.toLong()).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val shiftKey = firstShiftKey
                    val newRight: Char
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = shiftKey.code
                        args[2] = leftShift
                        args[1] = leftMix
                        args[0] = right.code
                        // The round function is fetched from ReflectionCache by numeric id, and is
                        // resolved with a four-int signature only when lookup returns null.
                        var method = ReflectionCache.lookup(2077266193)
                        if (method == null) {
                            val marker = (TextUtils.indexOf("", "", 0) + 1420).toChar()
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val minVolume = AudioTrack.getMinVolume()
                            method = ReflectionCache.resolve(
                                marker,
                                53 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 108,
                                1179455079,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        // The arguments are the other half, the mixed value, the shifted value and
                        // the shift key, in that order, and the result must be a Char.
                        newRight = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException, so the cause is rethrown to surface the
                        // original error.
                        throw e.cause ?: e
                    }
                    pair[1] = newRight
                    val currentLeft = pair[0]
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (secondAddKey.code.toLong() xor 0xdf8aac234a5a0ca1uL.toLong()).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val secondKey = secondShiftKey
                    val newLeft: Char
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = secondKey.code
                        args[2] = rightShift
                        args[1] = rightMix
                        args[0] = currentLeft.code
                        // This uses the same id and signature as the first half-step, so both
                        // halves go through one round function with different keys.
                        var method = ReflectionCache.lookup(2077266193)
                        if (method == null) {
                            method = ReflectionCache.resolve(
                                (Color.argb(0, 0, 0, 0) + 1420).toChar(),
                                52 - MotionEvent.axisFromString(""),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 108,
                                1179455079,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        newLeft = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    sum -= 40503
                    round++
                }
                // After the 16 rounds the pair is stored at the same positions it was read from.
                decodedChars[state.position] = pair[0]
                decodedChars[state.position + 1] = pair[1]
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    // This second reflected call receives state as both arguments, with a
                    // two-Object signature.
                    var method = ReflectionCache.lookup(-1420326992)
                    if (method == null) {
                        val marker = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 1420).toChar()
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = ReflectionCache.resolve(
                            marker,
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 52,
                            -16777108 - Color.rgb(0, 0, 0),
                            -1765140282,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val nextStep = decodeToggle + 27
                decodeCounter = nextStep % 128
                if (nextStep % 2 != 0) {
                    val filler = 2 % 3
                }
            }
            // Only the first length chars are kept, and any further decoded chars are dropped.
            out[0] = String(decodedChars, 0, length)
        }

        /**
         * The counters are advanced around read, and the result of read is returned unchanged.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLogoutOperation.LogoutSuccess {
            val zero = 2 % 2
            val step = callCounter + 99
            callToggle = step % 128
            val parity = step % 2
            val result = read(reader, customScalarAdapters)
            val nextStep = callCounter + 79
            callToggle = nextStep % 128
            if (nextStep % 2 == 0) {
                val trap = 18 / 0
            }
            return result
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLogoutOperation.LogoutSuccess) {
            val zero = 2 % 2
            val step = callCounter + 75
            callToggle = step % 128
            val parity = step % 2
            write(writer, customScalarAdapters, value)
            val nextStep = callCounter + 23
            callToggle = nextStep % 128
            val nextParity = nextStep % 2
        }

        /**
         * Reads __typename and the decoded-name field; any index other than 0 or 1 ends the loop.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLogoutOperation.LogoutSuccess {
            var __typename: String? = null
            var detail: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> detail = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            check(__typename != null) {
                missingField(reader, "__typename")
            }
            // detail is required. When it is present the object is built at once; otherwise the
            // field name is decoded again for missingField, which returns Nothing and so throws.
            if (detail != null) {
                return NgpLogoutOperation.LogoutSuccess(__typename, detail)
            }
            val nameLength = 7 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            val decoded = arrayOfNulls<Any>(1)
            decode("", nameLength, decoded)
            missingField(reader, (decoded[0] as String).intern())
        }

        /**
         * Writes __typename, then detail under the decoded key, which matches the name read
         * accepts at index 1.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLogoutOperation.LogoutSuccess) {
            val zero = 2 % 2
            val step = callCounter + 61
            callToggle = step % 128
            val parity = step % 2
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            val nameLength = 6 - android.os.Process.getGidForName("")
            val decoded = arrayOfNulls<Any>(1)
            decode("", nameLength, decoded)
            writer.name((decoded[0] as String).intern())
            StringAdapter.toJson(writer, customScalarAdapters, value.detail)
            val nextStep = callCounter + 11
            callToggle = nextStep % 128
            if (nextStep % 2 == 0) {
                val trap = 28 / 0
            }
        }

        /**
         * Sets the two add keys and two shift keys used by decode; init calls it before the first
         * decode.
         */
        internal fun initKeys() {
            secondAddKey = '\u9659'
            secondShiftKey = '\u438f'
            firstAddKey = '\u938c'
            firstShiftKey = '\ub3f4'
        }
    }
}
