/*
 * Builds, once at class load, the Apollo compiled-selection tree for an ngpLogout field, and set()
 * returns its root. The result is resolved by __typename into one of two fragments.
 * NGPLogoutSuccess holds __typename plus one string field. NGPLogoutFailure holds __typename and
 * reason. The success field's name has no literal: init first loads an 18-word key with putMetric,
 * then decryptString turns four packed ints into the name, so putMetric must run first.
 * decryptString runs a 16-round Feistel-style loop whose helper functions are looked up
 * reflectively, and set(), init and decryptString each update their own pair of counter fields
 * modulo 128.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledType
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GetPlayerIdentitiesRequest
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import java.lang.reflect.Method

object readProcFile {
    /**
     * Paired with decryptState: each step adds a constant to one of the pair and stores the sum
     * modulo 128 in the other, and the parity of those sums picks branches inside decryptString.
     */
    private var decryptCounter = 0

    private var decryptState = 1

    private var accessCounter = 0

    /**
     * Key table for decryptString; it stays null until putMetric fills it with 18 words, and
     * decryptString dereferences it with !!, so it must be set before any decoding.
     */
    private var cipherKey: IntArray? = null

    private var initCounter = 1

    private var accessState = 1

    /**
     * Fields read inside the NGPLogoutSuccess fragment: __typename and the field whose name is
     * decoded in init.
     */
    private val logoutSuccessSelections: List<CompiledSelection>

    private val logoutFailureSelections: List<CompiledSelection>

    /**
     * Selections on the ngpLogout result; Apollo applies each fragment's fields only when
     * __typename matches that fragment's type, so exactly one branch's fields are read per
     * response.
     */
    private val logoutSelections: List<CompiledSelection>

    /**
     * Root list returned by set(): the single ngpLogout field with logoutSelections nested beneath
     * it.
     */
    private val ngpLogoutSelections: List<CompiledSelection>

    private var initState = 0

    /**
     * Returns the list prebuilt in init. With accessCounter at 0, step is 27, and 27 % 2 is 1, so
     * the NullPointerException branch is skipped and accessState becomes 27.
     */
    @JvmStatic
    fun set(): List<CompiledSelection> {
        val unused = 2 % 2
        val step = accessCounter + 27
        accessState = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return ngpLogoutSelections
    }

    init {
        // Must come first: decryptString reads cipherKey, which is null until this call.
        putMetric()
        // The second field name is stored encrypted and decoded at class load.
        val encodedName = intArrayOf(-277235598, 1091630763, 2127973032, 291000145)
        // The shift gives 0 for any touch slop under 256, so the length is 7, which fits in the 8
        // chars that four packed ints decode to.
        val nameLength = 7 - (ViewConfiguration.getTouchSlop() shr 8)
        // decryptString hands its result back through this one-slot array rather than a return
        // value.
        val decoded = arrayOfNulls<Any>(1)
        decryptString(encodedName, nameLength, decoded)
        // intern() returns the canonical String instance for the decoded text.
        val fieldName = (decoded[0] as String).intern()
        // Child lists are assigned before the lists that embed them, since each val must be
        // initialized before init reads it.
        logoutSuccessSelections =
            listOf(
                CompiledField
                    .Builder(
                        "__typename",
                        (GraphQLString.CompositeMetrics.set() as CompiledType).notNull(),
                    ).build(),
                CompiledField
                    .Builder(
                        fieldName,
                        (GraphQLString.CompositeMetrics.set() as CompiledType).notNull(),
                    ).build(),
            )
        logoutFailureSelections =
            listOf(
                CompiledField
                    .Builder(
                        "__typename",
                        (GraphQLString.CompositeMetrics.set() as CompiledType).notNull(),
                    ).build(),
                CompiledField
                    .Builder(
                        "reason",
                        (GraphQLString.CompositeMetrics.set() as CompiledType).notNull(),
                    ).build(),
            )
        logoutSelections =
            listOf(
                CompiledField
                    .Builder(
                        "__typename",
                        (GraphQLString.CompositeMetrics.set() as CompiledType).notNull(),
                    ).build(),
                CompiledFragment
                    .Builder(
                        "NGPLogoutSuccess",
                        listOf("NGPLogoutSuccess"),
                    ).selections(logoutSuccessSelections)
                    .build(),
                CompiledFragment
                    .Builder(
                        "NGPLogoutFailure",
                        listOf("NGPLogoutFailure"),
                    ).selections(logoutFailureSelections)
                    .build(),
            )
        // The field's type comes from GetPlayerIdentitiesRequest.getMetric.getMetric() and is not
        // wrapped in notNull here, unlike the string fields beneath it.
        ngpLogoutSelections =
            listOf(
                CompiledField
                    .Builder(
                        "ngpLogout",
                        GetPlayerIdentitiesRequest.getMetric.getMetric() as CompiledType,
                    ).selections(logoutSelections)
                    .build(),
            )
        // initCounter is 1, so initStep is 100, initState becomes 100 and the parity is 0.
        val initStep = initCounter + 99
        initState = initStep % 128
        val initParity = initStep % 2
    }

    // Decodes packed int values into a string using the key in cipherKey; the cipher's
    // helper methods are resolved reflectively.
    private fun decryptString(
        values: IntArray,
        textLength: Int,
        result: Array<Any?>,
    ) {
        val unused = 2 % 2
        // state carries the working values: set is the index into values, and putMetric and
        // getMetric hold the left and right 32-bit halves of the current block.
        val state = com.strings.cipher.equals()
        val block = CharArray(4)
        // Two chars per input int, so four ints give 8 chars; textLength must not exceed this
        // size, or the String constructor at the end throws.
        val output = CharArray(values.size * 2)
        // Only the size of this transformed copy is used below, as length; the words that enter
        // the rounds come from the second pass over cipherKey.
        var decodedKey = cipherKey
        if (decodedKey != null) {
            val step = decryptCounter + 27
            decryptState = step % 128
            val keyLength = decodedKey.size
            val transformed = IntArray(keyLength)
            // On the first call decryptCounter is 0, so step is 27 and odd, and the pass starts at
            // index 0.
            var index = if (step % 2 == 0) 1 else 0
            while (index < keyLength) {
                val value = decodedKey[index]
                transformed[index] =
                    try {
                        // diff is tried first with the id; getMetric, given the same id, the name
                        // "b" and one Int parameter type, is called only when diff returns null.
                        // The method is invoked with a null receiver and returns the transformed
                        // word.
                        val method =
                            com.netflix.mediaclient.reflection.getMetrics.diff(-1711047579)
                                ?: com.netflix.mediaclient.reflection.getMetrics.getMetric(
                                    (1420 - TextUtils.indexOf("", "", 0)).toChar(),
                                    53 - ExpandableListView.getPackedPositionGroup(0L),
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 108,
                                    -1482759405,
                                    false,
                                    "b",
                                    arrayOf<Class<*>>(Int::class.java),
                                )
                        (method as Method).invoke(null, value) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps an exception thrown by the target in
                        // InvocationTargetException; rethrowing its cause surfaces the target's
                        // own error.
                        throw e.cause ?: e
                    }
                index++
            }
            decodedKey = transformed
        }
        // Throws NullPointerException if putMetric has not run, since cipherKey is then still
        // null.
        val length = decodedKey!!.size
        val processedArray = IntArray(length)
        var sourceKey = cipherKey
        if (sourceKey != null) {
            val sourceLength = sourceKey.size
            val transformed = IntArray(sourceLength)
            // On the first call decryptState is 27, so step is 42 and decryptCounter becomes 42;
            // each loop pass then sets decryptState to 141 % 128 = 13.
            val step = decryptState + 15
            decryptCounter = step % 128
            val stepParity = step % 2
            var index = 0
            while (index < sourceLength) {
                val value = sourceKey[index]
                transformed[index] =
                    try {
                        var method = com.netflix.mediaclient.reflection.getMetrics.diff(-1711047579)
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            method =
                                com.netflix.mediaclient.reflection.getMetrics.getMetric(
                                    ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 1420).toChar(),
                                    53 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                    (ViewConfiguration.getTapTimeout() shr 16) + 108,
                                    -1482759405,
                                    false,
                                    "b",
                                    arrayOf<Class<*>>(Int::class.java),
                                )
                        }
                        (method as Method).invoke(null, value) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                index++
                val loopStep = decryptCounter + 99
                decryptState = loopStep % 128
                val loopParity = loopStep % 2
            }
            sourceKey = transformed
        }
        // processedArray receives the 18 transformed words; the rounds read indices 0 to 15 and
        // the final step reads 16 and 17, so the key needs at least 18 words.
        System.arraycopy(sourceKey, 0, processedArray, 0, length)
        state.set = 0
        // Each pass decodes one block from values[set] and values[set + 1]. set is changed only
        // through the 'd' call, which receives state. The output writes at set*2 to set*2+3 tile
        // the buffer only if set grows by 2 per block.
        while (state.set < values.size) {
            val blockStep = decryptState + 103
            decryptCounter = blockStep % 128
            val blockParity = blockStep % 2
            // Each int is split into its high and low 16 bits as chars, and the pairs are then
            // rejoined into the two 32-bit halves.
            block[0] = (values[state.set] shr 16).toChar()
            block[1] = values[state.set].toChar()
            block[2] = (values[state.set + 1] shr 16).toChar()
            block[3] = values[state.set + 1].toChar()
            state.putMetric = (block[0].code shl 16) + block[1].code
            state.getMetric = (block[2].code shl 16) + block[3].code
            // Applied to the key words before the rounds and again after them, on the same array.
            com.strings.cipher.equals.diff(processedArray)
            var round = 0
            // Each round XORs the left half with key word round, mixes it through set and the 'a'
            // helper, then moves the right half to the left and puts the result on the right.
            while (round < 16) {
                // On the first block decryptCounter is 116 (13 + 103), so roundStep is 129 and
                // odd, and every round takes the path below, because decryptCounter does not
                // change during the rounds. The second block gives 104 and then 117, which is odd
                // again.
                val roundStep = decryptCounter + 13
                decryptState = roundStep % 128
                if (roundStep % 2 == 0) {
                    state.putMetric = state.putMetric xor processedArray[round]
                    val mixed = com.strings.cipher.equals.set(state.putMetric)
                    val roundResult =
                        try {
                            val method =
                                com.netflix.mediaclient.reflection.getMetrics.diff(-1295137290)
                                    ?: com.netflix.mediaclient.reflection.getMetrics.getMetric(
                                        (1420 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                                        ImageFormat.getBitsPerPixel(0) + 54,
                                        android.os.Process.getGidForName("") + 109,
                                        -1890559360,
                                        false,
                                        "a",
                                        arrayOf<Class<*>>(
                                            Any::class.java,
                                            Int::class.java,
                                            Any::class.java,
                                            Any::class.java,
                                        ),
                                    )
                            (method as Method).invoke(null, state, mixed, state, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    state.putMetric = state.getMetric
                    state.getMetric = roundResult
                    round += 36
                    continue
                }
                state.putMetric = state.putMetric xor processedArray[round]
                val mixed = com.strings.cipher.equals.set(state.putMetric)
                val roundResult =
                    try {
                        var method = com.netflix.mediaclient.reflection.getMetrics.diff(-1295137290)
                        if (method == null) {
                            // Same 'a' lookup as the branch above, with its fallback arguments
                            // built from platform calls on fixed inputs.
                            val offsetChar = (KeyEvent.normalizeMetaState(0) + 1420).toChar()
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            method =
                                com.netflix.mediaclient.reflection.getMetrics.getMetric(
                                    offsetChar,
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 53,
                                    109 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1),
                                    -1890559360,
                                    false,
                                    "a",
                                    arrayOf<Class<*>>(
                                        Any::class.java,
                                        Int::class.java,
                                        Any::class.java,
                                        Any::class.java,
                                    ),
                                )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                state.putMetric = state.getMetric
                state.getMetric = roundResult
                round++
            }
            // Undoes the last round's swap, then XORs the halves with key words 16 and 17.
            val swap = state.putMetric
            state.putMetric = state.getMetric
            state.getMetric = swap
            state.getMetric = state.getMetric xor processedArray[16]
            state.putMetric = state.putMetric xor processedArray[17]
            val leftHalf = state.putMetric
            val rightHalf = state.getMetric
            // ushr splits each half back into two unsigned 16-bit chars, the inverse of the
            // packing at the top of the loop.
            block[0] = (state.putMetric ushr 16).toChar()
            block[1] = state.putMetric.toChar()
            block[2] = (state.getMetric ushr 16).toChar()
            block[3] = state.getMetric.toChar()
            com.strings.cipher.equals.diff(processedArray)
            // With set at 0 this block fills output[0..3]; with set at 2 it fills output[4..7].
            output[state.set * 2] = block[0]
            output[state.set * 2 + 1] = block[1]
            output[state.set * 2 + 2] = block[2]
            output[state.set * 2 + 3] = block[3]
            try {
                val method =
                    com.netflix.mediaclient.reflection.getMetrics.diff(-90886750)
                        ?: com.netflix.mediaclient.reflection.getMetrics.getMetric(
                            (View.resolveSizeAndState(0, 0, 0) + 1420).toChar(),
                            53 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 108,
                            -955731244,
                            false,
                            "d",
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Any::class.java,
                            ),
                        )
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first textLength chars are kept and the rest of the final block is dropped; for
        // the name decoded in init, that is 7 of 8 chars.
        result[0] = String(output, 0, textLength)
    }

    /**
     * Loads the 18-word key that decryptString reads; init calls this before any decoding.
     */
    private fun putMetric() {
        cipherKey =
            intArrayOf(
                -1252945204,
                1733323491,
                -1986567318,
                -1432983027,
                1606251140,
                441019335,
                -62263495,
                -2117158506,
                1210608653,
                -1252478480,
                2033873597,
                -608779918,
                -1337541427,
                640756079,
                1906653818,
                113451675,
                1076278883,
                2037624736,
            )
    }
}
