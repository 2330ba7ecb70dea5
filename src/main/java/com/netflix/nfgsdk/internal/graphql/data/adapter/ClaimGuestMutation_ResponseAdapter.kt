/*
 * Reads and writes the JSON response of the claim-guest GraphQL mutation through Apollo adapters.
 * Data reads the single top-level object through a buffered, nullable wrapper around
 * Ngpplayer_claimGuest. That adapter first reads only __typename. For whichever of five result
 * types matches it, it rewinds the buffered reader and hands the same object to that type's
 * adapter, whose read method fills one string field. Writing mirrors this: __typename first, then
 * each non-null type-specific part adds its own field to the same JSON object. Each of the five
 * type-specific adapters builds its field name at run time with a private decode routine that
 * reads key fields set by initKeys, and every init block calls initKeys before its first decode.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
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
import com.cipher.state.ByteCipherState
import com.cipher.state.CharCipherState
import com.cipher.state.KeyedCipherState
import com.cipher.state.LongCipherState
import com.cipher.state.ShuffleCipherState
import com.netflix.mediaclient.reflect.MethodCache
import com.netflix.nfgsdk.internal.graphql.data.ClaimGuestMutation
import java.lang.reflect.Method

/**
 * Groups the adapters so they can refer to each other by unqualified name. Data and
 * Ngpplayer_claimGuest hold no mutable state. The five type-specific objects each keep their own
 * counters and key fields, which persist across calls.
 */
object ClaimGuestMutation_ResponseAdapter {

    /**
     * ---------------------------------------------------------------------------------------
     * Definition of adapter for [ClaimGuestMutation.Data].
     * ---------------------------------------------------------------------------------------
     */
    public object Data : Adapter<ClaimGuestMutation.Data> {
        /**
         * selectName returns the index of a matched name in this list, and the when below handles
         * only index 0. Reordering or extending the list therefore also requires new branches
         * there.
         */
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf("ngpplayer_claimGuest")

        const val RESPONSE_FLAGS: Int = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ClaimGuestMutation.Data {
            // Starts null and stays null when the key never appears. The nullable constructor
            // parameter accepts that, so a missing key is not an error at this level.
            var ngpplayer_claimGuest: ClaimGuestMutation.Ngpplayer_claimGuest? = null

            // Consumes names until selectName returns something other than 0, so the first
            // non-matching result ends the read. If the key repeats, the last value read wins.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object before parsing it. That buffering is
                    // what lets Ngpplayer_claimGuest call reader.rewind() and re-read the same
                    // object once for the matching type. nullable() turns a JSON null into a
                    // Kotlin null instead of failing.
                    0 -> ngpplayer_claimGuest =
                        Ngpplayer_claimGuest.obj(true).nullable().fromJson(reader,
                            customScalarAdapters)
                    else -> break@loop
                }
            }

            // The only field of Data, taken exactly as read, null included.
            return ClaimGuestMutation.Data(
                ngpplayer_claimGuest = ngpplayer_claimGuest,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: ClaimGuestMutation.Data,
        ) {
            // The name is written even when the value is null; in that case nullable() emits a
            // JSON null. The begin and end of the enclosing object come from whoever calls this
            // adapter, not from here.
            writer.name("ngpplayer_claimGuest")
            // Uses the same obj(true).nullable() chain as fromJson, so reading and writing stay
            // symmetric. obj supplies the begin and end of the nested object that
            // Ngpplayer_claimGuest.toJson writes its fields into.
            Ngpplayer_claimGuest.obj(true).nullable().toJson(writer,
                customScalarAdapters, value.ngpplayer_claimGuest)
        }
    }

    /**
     * ---------------------------------------------------------------------------------------
     * Definition of adapter for [ClaimGuestMutation.Ngpplayer_claimGuest].
     * ---------------------------------------------------------------------------------------
     */
    public object Ngpplayer_claimGuest : Adapter<ClaimGuestMutation.Ngpplayer_claimGuest> {
        /**
         * Only __typename is selected in the first pass. The type-specific fields are read later
         * by their own adapters after a rewind, so they must not be added to this list.
         */
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        const val RESPONSE_FLAGS: Int = 8

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ClaimGuestMutation.Ngpplayer_claimGuest {
            // Must end up non-null. It is needed both to pick the matching type below and for the
            // returned object.
            var __typename: String? = null
            // Each of the five holds at most one value per call, set only if its type condition
            // below matches __typename.
            var onNGPPlayer_ClaimGuestSuccess: ClaimGuestMutation.OnNGPPlayer_ClaimGuestSuccess? = null
            var onNGPPlayer_GuestPlayerNotFound: ClaimGuestMutation.OnNGPPlayer_GuestPlayerNotFound? = null
            var onNGPPlayer_GuestPlayerIsRegisteredMember:
                ClaimGuestMutation.OnNGPPlayer_GuestPlayerIsRegisteredMember? = null
            var onNGPPlayer_CurrentPlayerIsAGuestError:
                ClaimGuestMutation.OnNGPPlayer_CurrentPlayerIsAGuestError? = null
            var onNGPPlayer_ClaimGuestError: ClaimGuestMutation.OnNGPPlayer_ClaimGuestError? = null

            // Reads __typename out of the buffered object. Any other name ends this pass, leaving
            // the remaining fields to the type-specific reads that follow a rewind.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Throws IllegalStateException with this message when the object had no __typename,
            // before any type-specific adapter runs. After this call Kotlin smart-casts __typename
            // to String for the evaluate calls and the constructor.
            checkNotNull(__typename) {
                "__typename was not found"
            }
            // possibleTypes with a single name evaluates true only when __typename equals that
            // name, so the five checks are mutually exclusive. For __typename
            // "NGPPlayer_GuestPlayerNotFound", only the second check passes and the other four
            // fields stay null. An unrecognized typename leaves all five null without an error.
            // The false variables and deferred fragment ids from customScalarAdapters are passed
            // in; the path argument is null.
            if (possibleTypes("NGPPlayer_ClaimGuestSuccess").evaluate(
                    customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                // Moves the buffered reader back to the start of this object, so the type adapter
                // sees every field, including those already passed over while looking for
                // __typename. Without it, reading would begin at the end of the object. This only
                // works because Data wraps this adapter with obj(true).
                reader.rewind()
                // Calls read directly rather than fromJson, so the counter updates in that
                // adapter's fromJson are not run on this path.
                onNGPPlayer_ClaimGuestSuccess =
                    OnNGPPlayer_ClaimGuestSuccess.read(reader, customScalarAdapters)
            }
            // Same rewind-then-read pattern as above for the not-found result type.
            if (possibleTypes("NGPPlayer_GuestPlayerNotFound").evaluate(
                    customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onNGPPlayer_GuestPlayerNotFound =
                    OnNGPPlayer_GuestPlayerNotFound.read(reader, customScalarAdapters)
            }
            // Same pattern for the registered-member result type.
            if (possibleTypes("NGPPlayer_GuestPlayerIsRegisteredMember").evaluate(
                    customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onNGPPlayer_GuestPlayerIsRegisteredMember =
                    OnNGPPlayer_GuestPlayerIsRegisteredMember.read(reader, customScalarAdapters)
            }
            // Same pattern for the current-player-is-a-guest result type.
            if (possibleTypes("NGPPlayer_CurrentPlayerIsAGuestError").evaluate(
                    customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onNGPPlayer_CurrentPlayerIsAGuestError =
                    OnNGPPlayer_CurrentPlayerIsAGuestError.read(reader, customScalarAdapters)
            }
            // Same pattern for the generic error result type. Being last, it is simply the final
            // check, and at most one of the five can have matched.
            if (possibleTypes("NGPPlayer_ClaimGuestError").evaluate(
                    customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onNGPPlayer_ClaimGuestError =
                    OnNGPPlayer_ClaimGuestError.read(reader, customScalarAdapters)
            }

            // Every field except __typename may be null here; the matching one, if any, is filled.
            return ClaimGuestMutation.Ngpplayer_claimGuest(
                __typename = __typename,
                onNGPPlayer_ClaimGuestSuccess = onNGPPlayer_ClaimGuestSuccess,
                onNGPPlayer_GuestPlayerNotFound = onNGPPlayer_GuestPlayerNotFound,
                onNGPPlayer_GuestPlayerIsRegisteredMember = onNGPPlayer_GuestPlayerIsRegisteredMember,
                onNGPPlayer_CurrentPlayerIsAGuestError = onNGPPlayer_CurrentPlayerIsAGuestError,
                onNGPPlayer_ClaimGuestError = onNGPPlayer_ClaimGuestError
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: ClaimGuestMutation.Ngpplayer_claimGuest,
        ) {
            // __typename is always written first and unconditionally. The type-specific writers
            // that follow add their fields to the same object without opening a new one.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Each non-null part is written through write, not toJson, so that adapter's toJson
            // counter logic is skipped here. If more than one were non-null, each would add its
            // field to the same object in this fixed order.
            if (value.onNGPPlayer_ClaimGuestSuccess != null) {
                OnNGPPlayer_ClaimGuestSuccess.write(writer, customScalarAdapters, value.onNGPPlayer_ClaimGuestSuccess)
            }
            if (value.onNGPPlayer_GuestPlayerNotFound != null) {
                OnNGPPlayer_GuestPlayerNotFound.write(writer, customScalarAdapters, value.onNGPPlayer_GuestPlayerNotFound)
            }
            if (value.onNGPPlayer_GuestPlayerIsRegisteredMember != null) {
                OnNGPPlayer_GuestPlayerIsRegisteredMember.write(writer, customScalarAdapters,
                    value.onNGPPlayer_GuestPlayerIsRegisteredMember)
            }
            if (value.onNGPPlayer_CurrentPlayerIsAGuestError != null) {
                OnNGPPlayer_CurrentPlayerIsAGuestError.write(writer, customScalarAdapters,
                    value.onNGPPlayer_CurrentPlayerIsAGuestError)
            }
            if (value.onNGPPlayer_ClaimGuestError != null) {
                OnNGPPlayer_ClaimGuestError.write(writer, customScalarAdapters, value.onNGPPlayer_ClaimGuestError)
            }
        }
    }

    /**
     * ---------------------------------------------------------------------------------------
     * Definition of adapter for [ClaimGuestMutation.OnNGPPlayer_ClaimGuestError].
     * ---------------------------------------------------------------------------------------
     */
    public object OnNGPPlayer_ClaimGuestError : Adapter<ClaimGuestMutation.OnNGPPlayer_ClaimGuestError> {
        // Parity counters that steer the opaque branches below.
        private var decodeCounter = 0
        private var decodeCounterAlt = 1
        /**
         * Set by initKeys. decode passes it raw to the reflective length lookup and, when the
         * length must be derived, adds its xor-unmasked low bits to the stored length value.
         */
        private var charOffsetKey = 0
        private var initCounter = 0
        /**
         * Set by initKeys. decode passes it to the reflective index lookup and also adds it,
         * xor-unmasked, as an extra offset when computing the start position for reading
         * characters.
         */
        private var lengthIndexKey = 0
        private var callCounterAlt = 0
        /**
         * Passed unchanged to the reflective call in decode that produces the first character.
         */
        private var stepKey = 0
        /**
         * decode branches on this field. When it is non-null, the length value and the characters
         * come from this byte array; when it is null, decode reads encodedShorts instead. initKeys
         * assigns it.
         */
        private var encodedBytes: ByteArray? = null
        private var callCounter = 1
        /**
         * Not assigned by initKeys. decode reads it only on the path where encodedBytes is null.
         */
        private var encodedShorts: ShortArray? = null
        private var initCounterAlt = 1

        /**
         * Has no initializer and is assigned exactly once in init below. Properties declared above
         * init are initialized before init runs, so initKeys' assignments are not overwritten.
         * Moving a key field below init would make its initializer run after init and reset the
         * value that later decode calls read.
         */
        @JvmField
        val RESPONSE_NAMES: List<String>

        const val RESPONSE_FLAGS: Int = 8

        /**
         * Runs once, when the object is first accessed. initKeys must come first because decode
         * reads the key fields it sets. The decoded string becomes the single entry of
         * RESPONSE_NAMES, interned so the list holds the canonical String instance for that text.
         */
        init {
            initKeys()
            val mask = Color.alpha(0).toByte()
            val lengthSeed = -112 - (Process.myTid() shr 22)
            val indexSeed = Color.blue(0) + 845972597
            val stepSeed = 1931421861 - TextUtils.indexOf("", "")
            val shift = (-72 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toShort()
            val names = arrayOfNulls<Any>(1)
            // decode returns nothing and delivers its string through names[0]. Any exception
            // inside it is rethrown, so the cast below only runs after a normal return.
            decode(mask, lengthSeed, indexSeed, stepSeed, shift, names)
            RESPONSE_NAMES = listOf((names[0] as String).intern())
            val step = initCounter + 99
            initCounterAlt = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Decodes an embedded field name into result[0].
        private fun decode(mask: Byte, lengthSeed: Int, indexSeed: Int, stepSeed: Int, shift: Short, result: Array<Any?>) {
            // state carries the read position, the character count, and the previous and current
            // characters between steps. output collects characters in the order they are produced:
            // the first from the reflective step call, the rest from the loop further down.
            val state = ByteCipherState()
            val output = StringBuilder()
            val offsetKey = charOffsetKey
            try {
                // Every reflective lookup here follows one pattern: MethodCache.find by id, then
                // MethodCache.load with the same id if find returned null, then a static invoke
                // with a null receiver. Exceptions from the invoked method arrive wrapped, and the
                // catch at the end unwraps them.
                var lengthMethod = MethodCache.find(-1005432603)
                if (lengthMethod == null) {
                    lengthMethod = MethodCache.load(
                        (1420 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                        Process.getGidForName("") + 54, 16777324 + Color.rgb(0, 0, 0), -108015725,
                        false, "", arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                }
                // A result of -1 means the length has to be taken from the stored encoded data;
                // any other value is used directly as the length.
                var length = (lengthMethod as Method).invoke(null, lengthSeed, offsetKey) as Int
                val fromBytes: Int
                if (length == -1) {
                    fromBytes = 1
                } else {
                    fromBytes = 0
                }
                if (fromBytes != 0) {
                    // When encodedBytes exists, each byte is passed through a reflective transform
                    // into a new array of the same size. The stored array itself is not modified,
                    // and it is the stored array that the length read below uses.
                    var bytes = encodedBytes
                    if (bytes != null) {
                        val size = bytes.size
                        val decoded = ByteArray(size)
                        for (index in 0 until size) {
                            val step = decodeCounter + 87
                            decodeCounterAlt = step % 128
                            val encoded = bytes[index]
                            var byteMethod = MethodCache.find(-1710928415)
                            if (byteMethod == null) {
                                byteMethod = MethodCache.load(
                                    (MotionEvent.axisFromString("") + 1421).toChar(),
                                    53 - KeyEvent.keyCodeFromString(""),
                                    ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 107,
                                    -1483156841, false, "", arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                            }
                            decoded[index] = (byteMethod as Method).invoke(null, encoded.toInt()) as Byte
                        }
                        bytes = decoded
                    }
                    if (bytes != null) {
                        // source is the untransformed encodedBytes, not the array just built. The
                        // reflective call turns indexSeed and lengthIndexKey into the index of the
                        // stored length byte.
                        val source = encodedBytes
                        val indexKey = lengthIndexKey
                        var indexMethod = MethodCache.find(-1005432603)
                        if (indexMethod == null) {
                            indexMethod = MethodCache.load(
                                (1420 - Color.argb(0, 0, 0, 0)).toChar(),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 53,
                                Color.blue(0) + 108, -108015725, false, "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        }
                        val index = (indexMethod as Method).invoke(null, indexSeed, indexKey) as Int
                        // The stored byte and charOffsetKey are each xor'd with the 64-bit
                        // constant and truncated. They are then added and cut to a byte, so the
                        // derived length lies in -128..127. A non-positive result skips the
                        // character loop, and result[0] receives an empty string.
                        length = ((source!![index].toLong() xor 0xa201d9297f685ddL).toInt().toByte() +
                            (charOffsetKey.toLong() xor 0xa201d9297f685ddL).toInt()).toByte().toInt()
                    } else {
                        // Short path: the same derivation, but reading encodedShorts at indexSeed
                        // plus the unmasked lengthIndexKey and truncating to a short. The length
                        // can therefore reach 32767.
                        length = ((encodedShorts!![indexSeed + (lengthIndexKey.toLong() xor 0xa201d9297f685ddL).toInt()]
                            .toLong() xor 0xa201d9297f685ddL).toInt().toShort() +
                            (charOffsetKey.toLong() xor 0xa201d9297f685ddL).toInt()).toShort().toInt()
                    }
                }
                // Only a positive length produces characters. The count includes the first
                // character from the step call, so the loop below adds length minus 1 more.
                if (length > 0) {
                    // Characters are read backwards from here. For example, with length 4, an
                    // unmasked index offset of 0 and extra 0, start is indexSeed + 2, and the loop
                    // reads positions indexSeed + 2, indexSeed + 1 and indexSeed in that order.
                    val start = indexSeed + length - 2 + (lengthIndexKey.toLong() xor 0xa201d9297f685ddL).toInt()
                    val extra: Int
                    if (fromBytes != 0) {
                        extra = 1
                    } else {
                        val step = decodeCounterAlt + 15
                        decodeCounter = step % 128
                        extra = 0
                    }
                    // The byte path starts one position higher than the short path because extra
                    // is 1 there.
                    state.position = start + extra
                    val key = stepKey
                    var stepMethod = MethodCache.find(-2025042487)
                    if (stepMethod == null) {
                        stepMethod = MethodCache.load(
                            (View.MeasureSpec.makeMeasureSpec(0, 0) + 1420).toChar(),
                            52 - Process.getGidForName(""), TextUtils.lastIndexOf("", '0') + 109,
                            -1160654145, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Any::class.java))
                    }
                    // The call receives state, stepSeed, stepKey and output. Its return value is
                    // cast to StringBuilder, and state.current is appended to it, so this call
                    // fixes the first character. previous is then seeded from that character, so
                    // the running sum below starts there.
                    val target = (stepMethod as Method).invoke(null, state, stepSeed, key, output)
                    (target as StringBuilder).append(state.current)
                    state.previous = state.current
                    var bytes = encodedBytes
                    if (bytes != null) {
                        val step = decodeCounterAlt + 105
                        decodeCounter = step % 128
                        val size = bytes.size
                        val decoded = ByteArray(size)
                        var index = 0
                        while (index < size) {
                            val inner = decodeCounter + 59
                            decodeCounterAlt = inner % 128
                            if (inner % 2 == 0) {
                                decoded[index] = (bytes[index] / 729615655085966813L).toInt().toByte()
                                continue
                            }
                            decoded[index] = (bytes[index].toLong() xor 0xa201d9297f685ddL).toInt().toByte()
                            index++
                        }
                        bytes = decoded
                    }
                    // Fixed once before the loop, so every iteration reads from the same array.
                    val hasBytes: Int
                    if (bytes != null) {
                        val step = decodeCounter + 65
                        decodeCounterAlt = step % 128
                        hasBytes = 1
                    } else {
                        hasBytes = 0
                    }
                    // count starts at 1 because one character is already in output. The loop stops
                    // after length minus 1 more.
                    state.count = 1
                    while (state.count < length) {
                        if (hasBytes != 0) {
                            // Each character is the previous one plus a delta. The stored value is
                            // unmasked by xor with the 64-bit constant, shift is added, the sum is
                            // truncated to a byte and xor'd with mask. For example, previous 'a'
                            // (97) and a delta of 2 give 'c' (99). The post-decrement makes
                            // positions go down by one per step.
                            val encoded = (encodedBytes!![state.position--].toLong() xor 0xa201d9297f685ddL).toInt().toByte()
                            state.current = (state.previous.code + ((encoded + shift).toByte().toInt() xor mask.toInt())).toChar()
                        } else {
                            // Short path: the same running sum with 16-bit truncation, so a single
                            // delta can exceed the byte range.
                            val encoded = (encodedShorts!![state.position--].toLong() xor 0xa201d9297f685ddL).toInt().toShort()
                            state.current = (state.previous.code + ((encoded + shift).toShort().toInt() xor mask.toInt())).toChar()
                        }
                        output.append(state.current)
                        state.previous = state.current
                        state.count++
                    }
                }
                // Reached after every normal return, including when no characters were produced,
                // so callers always find a String in result[0].
                result[0] = output.toString()
            } catch (e: Throwable) {
                // A reflective invoke wraps anything the target throws in
                // InvocationTargetException. Rethrowing its cause surfaces the original exception;
                // an exception without a cause is rethrown as it is.
                throw e.cause ?: e
            }
        }

        /**
         * The parsing itself is done by read. callCounter and callCounterAlt, updated around it,
         * are shared with toJson and write.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ClaimGuestMutation.OnNGPPlayer_ClaimGuestError {
            val step = callCounter + 93
            callCounterAlt = step % 128
            if (step % 2 != 0) {
                read(reader, customScalarAdapters)
                throw NullPointerException()
            }
            val response = read(reader, customScalarAdapters)
            val next = callCounterAlt + 85
            callCounter = next % 128
            return response
        }

        /**
         * The JSON produced comes entirely from write; the lines around it only update the shared
         * counters.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: ClaimGuestMutation.OnNGPPlayer_ClaimGuestError,
        ) {
            val step = callCounterAlt + 25
            callCounter = step % 128
            val parity = step % 2
            write(writer, customScalarAdapters, value)
            if (parity == 0) {
                throw NullPointerException()
            }
            val next = callCounterAlt + 125
            callCounter = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        /**
         * Expects the reader to be inside the object already; Ngpplayer_claimGuest rewinds it
         * before calling. If the key repeats, the last value wins. The loop ends at the first
         * selectName result other than 0.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ClaimGuestMutation.OnNGPPlayer_ClaimGuestError {
            var content: String? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                content = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // When the field was found, decode is not run here at all. It runs only to name the
            // field in the error for an absent value.
            if (content != null) {
                return ClaimGuestMutation.OnNGPPlayer_ClaimGuestError(content = content)
            }
            // These decode arguments are computed afresh on each call rather than reusing
            // RESPONSE_NAMES[0], so the name is decoded again on this path.
            val mask = (Process.getGidForName("") + 1).toByte()
            val lengthSeed = -113 - ImageFormat.getBitsPerPixel(0)
            val indexSeed = (ViewConfiguration.getJumpTapTimeout() shr 16) + 845972597
            val stepSeed = 1931421862 + MotionEvent.axisFromString("")
            val shift = (Process.getElapsedCpuTime().compareTo(0L) - 73).toShort()
            val names = arrayOfNulls<Any>(1)
            decode(mask, lengthSeed, indexSeed, stepSeed, shift, names)
            // missingField never returns, which is why read needs no return statement after it.
            // The error names the field that decode produced.
            missingField(reader, (names[0] as String).intern())
        }

        /**
         * Writes one name/value pair into an object the caller has already opened; it calls
         * neither beginObject nor endObject. The field name is decoded again on every call.
         */
        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: ClaimGuestMutation.OnNGPPlayer_ClaimGuestError,
        ) {
            val step = callCounterAlt + 57
            callCounter = step % 128
            val mask = View.MeasureSpec.makeMeasureSpec(0, 0).toByte()
            val lengthSeed = -112 - View.resolveSizeAndState(0, 0, 0)
            val indexSeed = View.combineMeasuredStates(0, 0) + 845972597
            val stepSeed = 1931421861 + (ViewConfiguration.getTouchSlop() shr 8)
            val shift = (-72 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toShort()
            val names = arrayOfNulls<Any>(1)
            decode(mask, lengthSeed, indexSeed, stepSeed, shift, names)
            // The name must precede the value it labels, as JsonWriter expects.
            writer.name((names[0] as String).intern())
            // StringAdapter writes content as a JSON string value.
            StringAdapter.toJson(writer, customScalarAdapters, value.content)
            val next = callCounterAlt + 117
            callCounter = next % 128
        }

        /**
         * Assigns the key fields that decode reads. init calls it before its first decode, and
         * calling it again reassigns the same constants.
         */
        internal fun initKeys() {
            lengthIndexKey = 1516633686
            charOffsetKey = -1745451598
            stepKey = 454447637
            encodedBytes = byteArrayOf()
        }
    }

    /**
     * ---------------------------------------------------------------------------------------
     * Definition of adapter for [ClaimGuestMutation.OnNGPPlayer_ClaimGuestSuccess].
     * ---------------------------------------------------------------------------------------
     */
    public object OnNGPPlayer_ClaimGuestSuccess :
        Adapter<ClaimGuestMutation.OnNGPPlayer_ClaimGuestSuccess> {
        // Parity counters that steer the opaque branches below.
        private var decodeCounter = 0
        private var decodeCounterAlt = 1
        /**
         * charKey, longKey and intKey are folded into every output character of decode, each after
         * an xor with the 64-bit constant. initKeys sets all three.
         */
        private var charKey = '\u0000'
        private var longKey = 0L
        private var callCounterAlt = 0
        private var initCounter = 1
        private var intKey = 0
        private var callCounter = 1
        private var initCounterAlt = 0

        /**
         * Assigned once in init from decode's result. The key fields above must stay declared
         * before init, or their initializers would reset them afterwards.
         */
        @JvmField
        val RESPONSE_NAMES: List<String>

        const val RESPONSE_FLAGS: Int = 8

        /**
         * initKeys runs first so decode sees the three keys. The decoded name is interned and
         * stored as the only response name.
         */
        init {
            initKeys()
            val seed = SystemClock.currentThreadTimeMillis().compareTo(-1L) + 1654339284
            val mask = Color.argb(0, 0, 0, 0).toChar()
            val names = arrayOfNulls<Any>(1)
            // The state, encoded and key strings are turned into char arrays inside decode, and
            // working copies are made before anything is changed. The literals passed here are
            // never altered.
            decode(seed, "", "", "\u0000\u0000\u0000\u0000", mask, names)
            RESPONSE_NAMES = listOf((names[0] as String).intern())
            val step = initCounter + 63
            initCounterAlt = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Decodes an embedded field name into result[0].
        private fun decode(seed: Int, stateText: String?, encodedText: String?, keyText: String?, mask: Char, result: Array<Any?>) {
            val step = decodeCounterAlt + 29
            decodeCounter = step % 128
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            // A null keyText, stateText or encodedText reaches a !! below and throws
            // NullPointerException before any output is built.
            var keyChars: CharArray? = null
            if (keyText != null) {
                keyChars = keyText.toCharArray()
                val next = decodeCounterAlt + 15
                decodeCounter = next % 128
            }
            val encodedChars = encodedText?.toCharArray()
            val stateChars = stateText?.toCharArray()
            val state = CharCipherState()
            val stateLength = stateChars!!.size
            val mixed = CharArray(stateLength)
            val keyLength = keyChars!!.size
            val keys = CharArray(keyLength)
            // mixed and keys are rewritten during the loop, so they start as copies of the input
            // arrays.
            System.arraycopy(stateChars, 0, mixed, 0, stateLength)
            System.arraycopy(keyChars, 0, keys, 0, keyLength)
            // Only the first state char is perturbed, by mask, and only keys[2], by the low 16
            // bits of seed. keyText must therefore have at least three characters; the callers
            // here pass four.
            mixed[0] = (mixed[0].code xor mask.code).toChar()
            keys[2] = (keys[2].code + seed.toChar().code).toChar()
            val outputLength = encodedChars!!.size
            val output = CharArray(outputLength)
            state.index = 0
            try {
                // One output character is produced per encoded character. state.index advances
                // only at the end of the body, so each iteration handles exactly one position.
                while (state.index < outputLength) {
                    val inner = decodeCounter + 25
                    decodeCounterAlt = inner % 128
                    var firstMethod = MethodCache.find(1691235727)
                    if (firstMethod == null) {
                        firstMethod = MethodCache.load(
                            ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1420).toChar(),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 53, 108 - Color.alpha(0),
                            1498655481, false, "", arrayOf<Class<*>?>(Any::class.java))
                    }
                    // first and second are indices computed from state by two reflective calls.
                    // first selects the key char, and second selects the slot of both mixed and
                    // keys that this step rewrites.
                    val first = (firstMethod as Method).invoke(null, state) as Int
                    var secondMethod = MethodCache.find(853335880)
                    if (secondMethod == null) {
                        secondMethod = MethodCache.load(
                            (Color.argb(0, 0, 0, 0) + 1420).toChar(),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 53,
                            107 - TextUtils.indexOf("", '0', 0, 0), 255934526, false, "",
                            arrayOf<Class<*>?>(Any::class.java))
                    }
                    val second = (secondMethod as Method).invoke(null, state) as Int
                    // index % 4 cycles through the first four entries of mixed. The product uses
                    // the multiplier 32718 and is passed with keys[first] to the mix call, which
                    // receives state.
                    val product = mixed[state.index % 4].code * 32718
                    val keyChar = keys[first]
                    var mixMethod = MethodCache.find(-697130575)
                    if (mixMethod == null) {
                        mixMethod = MethodCache.load(
                            (1420 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                            53 - Color.alpha(0), 108 - Color.red(0), -336642361, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                    }
                    (mixMethod as Method).invoke(null, state, product, keyChar.code)
                    val nextProduct = mixed[second].code * 32718
                    val nextKeyChar = keys[first]
                    var charMethod = MethodCache.find(-228283004)
                    if (charMethod == null) {
                        charMethod = MethodCache.load(
                            (1420 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                            54 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 108, -805752078, false, "",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                    }
                    // keys[second] is replaced by the char computed from mixed[second] times 32718
                    // and keys[first]. mixed[second] is then taken from state.value after the mix
                    // call, so later steps see both updates.
                    keys[second] = (charMethod as Method).invoke(null, nextProduct, nextKeyChar.code) as Char
                    mixed[second] = state.value
                    val position = state.index
                    val encodedChar = encodedChars[state.index]
                    // The output char is mixed[second] xor the encoded char xor the three key
                    // fields, each first xor'd with the 64-bit constant. intKey is truncated to 32
                    // bits and charKey to 16 before joining, and the final value keeps only its
                    // low 16 bits.
                    output[position] = ((mixed[second].code xor encodedChar.code).toLong() xor
                        (longKey xor 0x1d647e679d5cdcf8L) xor
                        (intKey.toLong() xor 0x1d647e679d5cdcf8L).toInt().toLong() xor
                        (charKey.code.toLong() xor 0x1d647e679d5cdcf8L).toInt().toChar().code.toLong()).toInt().toChar()
                    state.index++
                }
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Set only after the whole loop completes. On an exception, result[0] stays null and
            // the error propagates.
            result[0] = String(output)
        }

        /**
         * Only delegates to read. callCounter and callCounterAlt are shared with toJson and write.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ClaimGuestMutation.OnNGPPlayer_ClaimGuestSuccess {
            val step = callCounterAlt + 101
            callCounter = step % 128
            val response = read(reader, customScalarAdapters)
            val next = callCounter + 21
            callCounterAlt = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return response
        }

        /**
         * The JSON written comes entirely from write.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: ClaimGuestMutation.OnNGPPlayer_ClaimGuestSuccess,
        ) {
            val step = callCounter + 123
            callCounterAlt = step % 128
            val parity = step % 2
            write(writer, customScalarAdapters, value)
            if (parity != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Called with the reader already inside the object. The last repeated value wins, and the
         * first selectName result other than 0 ends the loop.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ClaimGuestMutation.OnNGPPlayer_ClaimGuestSuccess {
            var content: String? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                content = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            if (content != null) {
                return ClaimGuestMutation.OnNGPPlayer_ClaimGuestSuccess(content = content)
            }
            // Recomputed here instead of reading RESPONSE_NAMES, so the name is decoded a second
            // time for the error message.
            val seed = 1654339285 - View.getDefaultSize(0, 0)
            val mask = Color.argb(0, 0, 0, 0).toChar()
            val names = arrayOfNulls<Any>(1)
            decode(seed, "", "", "\u0000\u0000\u0000\u0000", mask, names)
            // missingField does not return, so nothing follows it.
            missingField(reader, (names[0] as String).intern())
        }

        /**
         * Writes the decoded name and then content as a string into the caller's open object.
         * decode runs on every call.
         */
        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: ClaimGuestMutation.OnNGPPlayer_ClaimGuestSuccess,
        ) {
            val step = callCounterAlt + 3
            callCounter = step % 128
            val seed = 1654339285 - (ViewConfiguration.getLongPressTimeout() shr 16)
            val mask = View.getDefaultSize(0, 0).toChar()
            val names = arrayOfNulls<Any>(1)
            decode(seed, "", "", "\u0000\u0000\u0000\u0000", mask, names)
            writer.name((names[0] as String).intern())
            StringAdapter.toJson(writer, customScalarAdapters, value.content)
            val next = callCounterAlt + 27
            callCounter = next % 128
        }

        /**
         * Sets the three keys that decode folds into every character; init depends on this running
         * before its first decode.
         */
        internal fun initKeys() {
            longKey = 2117956708257815800L
            intKey = -1654858504
            charKey = '\u23e9'
        }
    }

    /**
     * ---------------------------------------------------------------------------------------
     * Definition of adapter for [ClaimGuestMutation.OnNGPPlayer_CurrentPlayerIsAGuestError].
     * ---------------------------------------------------------------------------------------
     */
    public object OnNGPPlayer_CurrentPlayerIsAGuestError :
        Adapter<ClaimGuestMutation.OnNGPPlayer_CurrentPlayerIsAGuestError> {
        // Parity counters that steer the opaque branches below.
        private var decodeCounter = 0
        private var decodeCounterAlt = 1
        /**
         * Source text for decode, read at offset plus index. initKeys assigns it, and decode
         * dereferences it with !!.
         */
        private var encodedChars: CharArray? = null
        private var callCounterAlt = 0
        /**
         * Passed as the key to each reflective mix call in decode.
         */
        private var longKey = 0L
        private var callCounter = 1
        private var initCounter = 1
        private var initCounterAlt = 0

        @JvmField
        val RESPONSE_NAMES: List<String>

        const val RESPONSE_FLAGS: Int = 8

        /**
         * initKeys runs first so encodedChars and longKey are in place. The decoded string becomes
         * the only response name.
         */
        init {
            initKeys()
            val offset = TextUtils.getOffsetAfter("", 0)
            val key = (17377 - TextUtils.indexOf("", '0', 0)).toChar()
            val length = TextUtils.indexOf("", "", 0, 0) + 7
            val names = arrayOfNulls<Any>(1)
            // offset picks where reading starts in encodedChars, key is a char whose code is mixed
            // into every value, and length is the number of characters produced.
            decode(offset, key, length, names)
            RESPONSE_NAMES = listOf((names[0] as String).intern())
            val step = initCounter + 99
            initCounterAlt = step % 128
        }

        // Decodes an embedded field name into result[0].
        private fun decode(offset: Int, key: Char, length: Int, result: Array<Any?>) {
            // Works in two passes: the first fills values with one long per position from
            // encodedChars[offset + i], and the second narrows each long to a char. offset +
            // length must not exceed encodedChars.size, or the array access throws.
            val state = LongCipherState()
            val values = LongArray(length)
            state.index = 0
            try {
                // The loop body never increments state.index itself. Only the reflective advance
                // call at the end of each branch can move it, so that call is what ends the loop.
                while (state.index < length) {
                    val step = decodeCounterAlt + 19
                    decodeCounter = step % 128
                    // Both branches do the same three steps with the same method ids (-1710749669,
                    // -510500564, 91686573). Only the arguments used to load a method on a cache
                    // miss differ.
                    if (step % 2 != 0) {
                        val position = state.index
                        val encoded = encodedChars!![offset + position]
                        var valueMethod = MethodCache.find(-1710749669)
                        if (valueMethod == null) {
                            valueMethod = MethodCache.load(
                                (1421 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar(),
                                (ViewConfiguration.getTapTimeout() shr 16) + 53,
                                108 - View.resolveSizeAndState(0, 0, 0), -1483368595, false, "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        }
                        // The encoded char's code goes through one reflective call to a long. The
                        // mix call then combines that long with the position, longKey and key.code
                        // to give values[position].
                        val decoded = (valueMethod as Method).invoke(null, encoded.code) as Long
                        val currentKey = longKey
                        var mixMethod = MethodCache.find(-510500564)
                        if (mixMethod == null) {
                            mixMethod = MethodCache.load(
                                (1419 - TextUtils.indexOf("", '0', 0)).toChar(),
                                53 - TextUtils.getOffsetAfter("", 0),
                                107 - TextUtils.lastIndexOf("", '0', 0), -602931622, false, "",
                                arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        }
                        values[position] = (mixMethod as Method).invoke(null, decoded, position.toLong(), currentKey, key.code) as Long
                        var advanceMethod = MethodCache.find(91686573)
                        if (advanceMethod == null) {
                            advanceMethod = MethodCache.load(
                                (ImageFormat.getBitsPerPixel(0) + 1421).toChar(),
                                52 - TextUtils.lastIndexOf("", '0', 0, 0),
                                108 - (Process.myPid() shr 22), 954898907, false, "",
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (advanceMethod as Method).invoke(null, state, state)
                    } else {
                        val position = state.index
                        val encoded = encodedChars!![offset + position]
                        var valueMethod = MethodCache.find(-1710749669)
                        if (valueMethod == null) {
                            valueMethod = MethodCache.load(
                                (1420 - View.combineMeasuredStates(0, 0)).toChar(),
                                Process.getElapsedCpuTime().compareTo(0L) + 52,
                                TextUtils.getOffsetBefore("", 0) + 108, -1483368595, false, "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        }
                        val decoded = (valueMethod as Method).invoke(null, encoded.code) as Long
                        val currentKey = longKey
                        var mixMethod = MethodCache.find(-510500564)
                        if (mixMethod == null) {
                            mixMethod = MethodCache.load(
                                (((Process.getThreadPriority(0) + 20) shr 6) + 1420).toChar(),
                                View.MeasureSpec.getSize(0) + 53,
                                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 108,
                                -602931622, false, "",
                                arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        }
                        values[position] = (mixMethod as Method).invoke(null, decoded, position.toLong(), currentKey, key.code) as Long
                        var advanceMethod = MethodCache.find(91686573)
                        if (advanceMethod == null) {
                            val scale = TypedValue.complexToFloat(0)
                            advanceMethod = MethodCache.load(
                                ((ViewConfiguration.getEdgeSlop() shr 16) + 1420).toChar(),
                                (if (scale > 0.0f) 1 else if (scale == 0.0f) 0 else -1) + 53,
                                108 - View.resolveSizeAndState(0, 0, 0), 954898907, false, "",
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (advanceMethod as Method).invoke(null, state, state)
                    }
                }
                // state.index is reset before the second pass so it starts at the first value
                // again.
                val chars = CharArray(length)
                state.index = 0
                val step = decodeCounterAlt + 65
                decodeCounter = step % 128
                while (state.index < length) {
                    // Narrowing keeps only the low 16 bits. For example, 0x10041 becomes 0x41,
                    // which is 'A'.
                    chars[state.index] = values[state.index].toInt().toChar()
                    // As in the first pass, only the reflective call advances state.index here.
                    var advanceMethod = MethodCache.find(91686573)
                    if (advanceMethod == null) {
                        advanceMethod = MethodCache.load(
                            (1420 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                            SystemClock.elapsedRealtimeNanos().compareTo(0L) + 52,
                            View.getDefaultSize(0, 0) + 108, 954898907, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                }
                // Only reached after both passes; any exception leaves result[0] unset.
                result[0] = String(chars)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * read does the parsing in both branches; the counters checked here are shared with toJson
         * and write.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ClaimGuestMutation.OnNGPPlayer_CurrentPlayerIsAGuestError {
            val step = callCounterAlt + 15
            callCounter = step % 128
            if (step % 2 == 0) {
                read(reader, customScalarAdapters)
                throw NullPointerException()
            }
            return read(reader, customScalarAdapters)
        }

        /**
         * Output is produced by write, which runs before the counter is checked.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: ClaimGuestMutation.OnNGPPlayer_CurrentPlayerIsAGuestError,
        ) {
            val step = callCounterAlt + 109
            callCounter = step % 128
            val parity = step % 2
            write(writer, customScalarAdapters, value)
            if (parity == 0) {
                throw NullPointerException()
            }
            val next = callCounter + 77
            callCounterAlt = next % 128
        }

        /**
         * Expects a reader positioned inside the object. The last repeated value wins, and the
         * loop ends at the first selectName result other than 0.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ClaimGuestMutation.OnNGPPlayer_CurrentPlayerIsAGuestError {
            var content: String? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                content = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            if (content != null) {
                return ClaimGuestMutation.OnNGPPlayer_CurrentPlayerIsAGuestError(content = content)
            }
            // The three decode arguments are computed afresh on each absent-field error rather
            // than taken from RESPONSE_NAMES.
            val offset = ViewConfiguration.getPressedStateDuration() shr 16
            val key = (17378 - Color.blue(0)).toChar()
            val length = 6 - TextUtils.indexOf("", '0', 0, 0)
            val names = arrayOfNulls<Any>(1)
            decode(offset, key, length, names)
            missingField(reader, (names[0] as String).intern())
        }

        /**
         * Decodes the name on every call and writes it with content as a string. The callCounter
         * pair updated here is the same one fromJson and toJson use.
         */
        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: ClaimGuestMutation.OnNGPPlayer_CurrentPlayerIsAGuestError,
        ) {
            val step = callCounter + 85
            callCounterAlt = step % 128
            val offset = TextUtils.indexOf("", '0', 0, 0) + 1
            val key = (SystemClock.elapsedRealtime().compareTo(0L) + 17377).toChar()
            val length = 7 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            val names = arrayOfNulls<Any>(1)
            decode(offset, key, length, names)
            writer.name((names[0] as String).intern())
            StringAdapter.toJson(writer, customScalarAdapters, value.content)
            val next = callCounterAlt + 75
            callCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Must run before decode, which dereferences encodedChars with !! and reads longKey.
         */
        internal fun initKeys() {
            encodedChars = charArrayOf()
            longKey = 1897400233589440355L
        }
    }

    /**
     * ---------------------------------------------------------------------------------------
     * Definition of adapter for [ClaimGuestMutation.OnNGPPlayer_GuestPlayerIsRegisteredMember].
     * ---------------------------------------------------------------------------------------
     */
    public object OnNGPPlayer_GuestPlayerIsRegisteredMember :
        Adapter<ClaimGuestMutation.OnNGPPlayer_GuestPlayerIsRegisteredMember> {
        // Parity counters that steer the opaque branches below.
        private var decodeCounter = 0
        private var decodeCounterAlt = 1
        private var callCounterAlt = 0
        private var initCounter = 1
        private var callCounter = 1
        /**
         * Used twice in decode: xor'd with a 64-bit constant before preparing the chars, and
         * passed raw to the reflective call for every char.
         */
        private var longKey = 0L
        private var initCounterAlt = 0

        @JvmField
        val RESPONSE_NAMES: List<String>

        const val RESPONSE_FLAGS: Int = 8

        /**
         * initKeys runs first because decode reads longKey. The decoded string becomes the only
         * response name.
         */
        init {
            initKeys()
            val offset = ExpandableListView.getPackedPositionGroup(0L)
            val names = arrayOfNulls<Any>(1)
            // The encoded text and offset go to KeyedCipherState.prepare. The first four chars of
            // the prepared array are not part of the resulting name.
            decode("", offset, names)
            RESPONSE_NAMES = listOf((names[0] as String).intern())
            val step = initCounter + 101
            initCounterAlt = step % 128
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        // Decodes an embedded field name into result[0].
        private fun decode(encodedText: String?, offset: Int, result: Array<Any?>) {
            val step = decodeCounterAlt + 95
            decodeCounter = step % 128
            val encoded = encodedText?.toCharArray()
            val state = KeyedCipherState()
            // prepare returns the working array, which is rewritten in place below. Its first four
            // entries act as fixed keys, because the loop starts at index 4 and never rewrites
            // them.
            val chars = KeyedCipherState.prepare(longKey xor 0x33cd0280dbbc351eL, encoded, offset)
            state.index = 4
            var next = decodeCounter + 119
            try {
                while (true) {
                    decodeCounterAlt = next % 128
                    // The exit test sits here because the loop is while(true). The reflective
                    // advance call at the end of the body is what moves state.index toward
                    // chars.size.
                    if (state.index >= chars.size) {
                        break
                    }
                    val inner = decodeCounterAlt + 69
                    decodeCounter = inner % 128
                    // offset counts from the end of the four-char header, so index 4 gives offset
                    // 0.
                    state.offset = state.index - 4
                    val position = state.index
                    // Each char is first xor'd with header char index % 4: index 4 pairs with
                    // chars[0], index 5 with chars[1], and index 8 with chars[0] again. The
                    // reflective call then turns that value, the relative offset and longKey into
                    // the final char.
                    val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                    val offsetValue = state.offset.toLong()
                    val key = longKey
                    var charMethod = MethodCache.find(625959032)
                    if (charMethod == null) {
                        charMethod = MethodCache.load(
                            (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 1419).toChar(),
                            54 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                            (Process.myTid() shr 22) + 108, 416481038, false, "",
                            arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType))
                    }
                    chars[position] = (charMethod as Method).invoke(null, mixed, offsetValue, key) as Char
                    var advanceMethod = MethodCache.find(-1843973714)
                    if (advanceMethod == null) {
                        advanceMethod = MethodCache.load(
                            (View.MeasureSpec.getMode(0) + 1420).toChar(),
                            52 - ExpandableListView.getPackedPositionChild(0L),
                            TextUtils.indexOf("", "") + 108, -1349865768, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                    next = decodeCounter + 15
                }
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Drops the four header chars, so a prepared array of size 9 yields a 5-char string.
            // This needs chars.size of at least 4, or the String constructor throws.
            result[0] = String(chars, 4, chars.size - 4)
        }

        /**
         * read does the parsing; the counter pair around it is shared with toJson and write.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ClaimGuestMutation.OnNGPPlayer_GuestPlayerIsRegisteredMember {
            val step = callCounter + 103
            callCounterAlt = step % 128
            val response = read(reader, customScalarAdapters)
            val next = callCounterAlt + 55
            callCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return response
        }

        /**
         * The JSON comes entirely from write, which runs before the counters are updated.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: ClaimGuestMutation.OnNGPPlayer_GuestPlayerIsRegisteredMember,
        ) {
            val step = callCounter + 41
            callCounterAlt = step % 128
            write(writer, customScalarAdapters, value)
            val next = callCounter + 101
            callCounterAlt = next % 128
            if (next % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        /**
         * Called with the reader already inside the object. The last repeated value wins, and the
         * loop ends at the first selectName result other than 0.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ClaimGuestMutation.OnNGPPlayer_GuestPlayerIsRegisteredMember {
            var content: String? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                content = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            if (content != null) {
                return ClaimGuestMutation.OnNGPPlayer_GuestPlayerIsRegisteredMember(content = content)
            }
            // Recomputes the decode offset so the error can name the field.
            val offset = ExpandableListView.getPackedPositionGroup(0L)
            val names = arrayOfNulls<Any>(1)
            decode("", offset, names)
            missingField(reader, (names[0] as String).intern())
        }

        /**
         * Writes the decoded name and then content as a string into the caller's open object. The
         * offset passed to decode is computed fresh on each call.
         */
        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: ClaimGuestMutation.OnNGPPlayer_GuestPlayerIsRegisteredMember,
        ) {
            val step = callCounterAlt + 107
            callCounter = step % 128
            val offset = 1 - SystemClock.uptimeMillis().compareTo(0L)
            val names = arrayOfNulls<Any>(1)
            decode("", offset, names)
            writer.name((names[0] as String).intern())
            StringAdapter.toJson(writer, customScalarAdapters, value.content)
            val next = callCounterAlt + 33
            callCounter = next % 128
        }

        /**
         * Sets the only key decode uses; init calls it before its first decode.
         */
        internal fun initKeys() {
            longKey = -6593728248163774434L
        }
    }

    /**
     * ---------------------------------------------------------------------------------------
     * Definition of adapter for [ClaimGuestMutation.OnNGPPlayer_GuestPlayerNotFound].
     * ---------------------------------------------------------------------------------------
     */
    public object OnNGPPlayer_GuestPlayerNotFound :
        Adapter<ClaimGuestMutation.OnNGPPlayer_GuestPlayerNotFound> {
        // Parity counters that steer the opaque branches below.
        private var decodeCounter = 0
        private var decodeCounterAlt = 1
        /**
         * When set, every char is run through a reflective transform before the slice is taken.
         * initKeys assigns it.
         */
        private var encodedChars: CharArray? = null
        private var callCounterAlt = 0
        private var initCounter = 1
        private var callCounter = 1
        private var initCounterAlt = 0

        @JvmField
        val RESPONSE_NAMES: List<String>

        const val RESPONSE_FLAGS: Int = 8

        /**
         * initKeys runs first so encodedChars is in place. The decoded string becomes the only
         * response name.
         */
        init {
            initKeys()
            val names = arrayOfNulls<Any>(1)
            decode(intArrayOf(), "", false, names)
            RESPONSE_NAMES = listOf((names[0] as String).intern())
            val step = initCounter + 123
            initCounterAlt = step % 128
        }

        // Decodes an embedded field name into result[0].
        private fun decode(spec: IntArray, maskText: String?, reverse: Boolean, result: Array<Any?>) {
            // maskText is read as ISO-8859-1 bytes, one per char. A byte equal to 1 selects the
            // first transform for that position, and any other value selects the second. A null
            // maskText skips the chaining pass entirely.
            val flags = maskText?.toByteArray(charset("ISO-8859-1"))
            val state = ShuffleCipherState()
            // spec must have at least four entries: the start in the source, the number of chars,
            // a value subtracted from every char at the end, and a left-rotation amount.
            val start = spec[0]
            val length = spec[1]
            val shift = spec[2]
            val rotation = spec[3]
            var source = encodedChars
            try {
                // The stored array is not modified; the transformed copy replaces source only for
                // this call.
                if (source != null) {
                    val size = source.size
                    val decoded = CharArray(size)
                    for (index in 0 until size) {
                        val encoded = source[index]
                        var charMethod = MethodCache.find(-1710392177)
                        if (charMethod == null) {
                            charMethod = MethodCache.load(
                                (SystemClock.currentThreadTimeMillis().compareTo(-1L) + 1419).toChar(),
                                View.MeasureSpec.getSize(0) + 53,
                                108 - (ViewConfiguration.getJumpTapTimeout() shr 16), -1483676679, false, "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        }
                        decoded[index] = (charMethod as Method).invoke(null, encoded.code) as Char
                    }
                    source = decoded
                }
                // The steps run in a fixed order: slice, chaining, rotation, reversal,
                // subtraction. Reordering them changes the result, since chaining depends on
                // neighbouring chars.
                var chars = CharArray(length)
                // Copies length chars starting at start. A range past the end of the source throws
                // IndexOutOfBoundsException, and a null source throws NullPointerException.
                System.arraycopy(source, start, chars, 0, length)
                if (flags != null) {
                    val step = decodeCounter + 9
                    decodeCounterAlt = step % 128
                    val mixed = CharArray(length)
                    state.index = 0
                    val next = decodeCounterAlt + 11
                    decodeCounter = next % 128
                    // previous starts at U+0000 and is replaced by each produced char. Every
                    // output char therefore depends on the one before it, and position 0 is
                    // combined with U+0000.
                    var previous = '\u0000'
                    while (state.index < length) {
                        val inner = decodeCounterAlt + 123
                        decodeCounter = inner % 128
                        // flags is indexed at every position, so maskText must be at least length
                        // characters long.
                        if (flags[state.index].toInt() == 1) {
                            val position = state.index
                            val current = chars[state.index]
                            var charMethod = MethodCache.find(309724405)
                            if (charMethod == null) {
                                val distance = PointF.length(0.0f, 0.0f)
                                charMethod = MethodCache.load(
                                    (ImageFormat.getBitsPerPixel(0) + 1421).toChar(),
                                    SystemClock.elapsedRealtimeNanos().compareTo(0L) + 52,
                                    108 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1),
                                    803969923, false, "",
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            mixed[position] = (charMethod as Method).invoke(null, current.code, previous.code) as Char
                        } else {
                            val position = state.index
                            val current = chars[state.index]
                            var charMethod = MethodCache.find(516669568)
                            if (charMethod == null) {
                                charMethod = MethodCache.load(
                                    ((ViewConfiguration.getEdgeSlop() shr 16) + 1420).toChar(),
                                    SystemClock.uptimeMillis().compareTo(0L) + 52,
                                    109 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                                    592863222, false, "",
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            mixed[position] = (charMethod as Method).invoke(null, current.code, previous.code) as Char
                        }
                        previous = mixed[state.index]
                        // Nothing else increments state.index in this loop, so the reflective
                        // advance call must move it for the loop to end.
                        var advanceMethod = MethodCache.find(1720700290)
                        if (advanceMethod == null) {
                            val volume = AudioTrack.getMinVolume()
                            advanceMethod = MethodCache.load(
                                ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1420).toChar(),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 53,
                                108 - (if (volume > 0.0f) 1 else if (volume == 0.0f) 0 else -1),
                                1527927540, false, "", arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (advanceMethod as Method).invoke(null, state, state)
                    }
                    chars = mixed
                }
                // Left rotation by rotation places. With length 5 and rotation 2, split is 3:
                // copy[0..1] moves to chars[3..4] and copy[2..4] to chars[0..2], so "abcde"
                // becomes "cdeab". A rotation larger than length makes split negative and
                // arraycopy throws.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                // Builds a new array in which position i takes chars[length - 1 - i], so "cdeab"
                // becomes "baedc".
                if (reverse) {
                    val reversed = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        val step = decodeCounter + 9
                        decodeCounterAlt = step % 128
                        reversed[state.index] = chars[length - state.index - 1]
                        state.index++
                    }
                    chars = reversed
                }
                // Subtracts spec[2] from every char code; for example, 'd' (100) with a value of 3
                // gives 'a' (97). Zero or negative values skip this step.
                if (shift > 0) {
                    val step = decodeCounter + 93
                    decodeCounterAlt = step % 128
                    state.index = 0
                    while (state.index < length) {
                        chars[state.index] = (chars[state.index].code - spec[2]).toChar()
                        state.index++
                    }
                }
                // Reached only after all steps succeed; any exception leaves result[0] unset.
                result[0] = String(chars)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * read does the parsing; the counters updated around it are shared with toJson and write.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ClaimGuestMutation.OnNGPPlayer_GuestPlayerNotFound {
            val step = callCounter + 35
            callCounterAlt = step % 128
            val response = read(reader, customScalarAdapters)
            val next = callCounter + 37
            callCounterAlt = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return response
        }

        /**
         * The JSON comes entirely from write; only counter updates surround it.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: ClaimGuestMutation.OnNGPPlayer_GuestPlayerNotFound,
        ) {
            val step = callCounter + 15
            callCounterAlt = step % 128
            write(writer, customScalarAdapters, value)
            val next = callCounter + 87
            callCounterAlt = next % 128
        }

        /**
         * Called with the reader already inside the object. The last repeated value wins, and the
         * loop ends at the first selectName result other than 0.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ClaimGuestMutation.OnNGPPlayer_GuestPlayerNotFound {
            var content: String? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                content = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            if (content != null) {
                return ClaimGuestMutation.OnNGPPlayer_GuestPlayerNotFound(content = content)
            }
            // The name is decoded again here only to report the absent field.
            val names = arrayOfNulls<Any>(1)
            decode(intArrayOf(), "", false, names)
            missingField(reader, (names[0] as String).intern())
        }

        /**
         * Writes the decoded name and then content as a string into the caller's open object,
         * decoding the name on every call.
         */
        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: ClaimGuestMutation.OnNGPPlayer_GuestPlayerNotFound,
        ) {
            val step = callCounter + 73
            callCounterAlt = step % 128
            val names = arrayOfNulls<Any>(1)
            decode(intArrayOf(), "", false, names)
            writer.name((names[0] as String).intern())
            StringAdapter.toJson(writer, customScalarAdapters, value.content)
            val next = callCounterAlt + 43
            callCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Assigns encodedChars; init calls this before its first decode.
         */
        internal fun initKeys() {
            encodedChars = charArrayOf()
        }
    }
}
