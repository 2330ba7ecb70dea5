/*
 * Builds the compiled GraphQL selection tree for the ngpplayer_claimGuest field, which takes an
 * input variable and returns one of five result types. The tree is assembled bottom-up when the
 * object first initializes: the field name is decoded once, each of the five type-conditioned
 * fragments selects that one non-null field, and the fragments sit under the root field next to
 * __typename. The private decode routine builds a string one character at a time. For each
 * character it uses cipher steps loaded through MethodLoader, and these steps share a single
 * CipherState whose putMetric field is the loop position. Callers only read the finished list
 * through rootSelections.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.mediaclient.runtime.MethodLoader
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementEventEnd
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSource
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalar
import com.stringcipher.state.CipherState
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Compiled selections for the ngpplayer_claimGuest field.
 */
object ClaimGuestSelections {
    // Seeds mixed into every decoded character.
    private const val LONG_SEED = 2117956708257815800L
    private const val INT_SEED = -1654858504
    private const val CHAR_SEED = '\u8e34'
    private const val SEED_MASK = 0x1d647e679d5cdcf8L

    /**
     * Computed once during object initialization and interned, then reused as the name of the
     * single field in each of the five fragment selection lists, so every decoding failure
     * surfaces while the object initializes.
     */
    private val fieldName: String = decode(
        1851794559 - KeyEvent.getModifierMetaStateMask().toByte(),
        "\u8005\u6024\u126e\u0609",
        "\ub1ce\u3953\ufd1f\ue763\u7aea\u2952\u5912",
        "\u0000\u0000\u0000\u0000",
        (1 - ViewConfiguration.getGlobalActionKeyTimeout().sign).toChar()
    ).intern()

    /**
     * Each result type gets its own list instance, although all five hold an identical non-null
     * field named fieldName.
     */
    private val claimGuestSuccessSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = fieldName,
            type = StringScalar.CompositeMetrics.set().notNull()
        ).build()
    )

    private val guestPlayerNotFoundSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = fieldName,
            type = StringScalar.CompositeMetrics.set().notNull()
        ).build()
    )

    private val guestPlayerIsRegisteredSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = fieldName,
            type = StringScalar.CompositeMetrics.set().notNull()
        ).build()
    )

    private val currentPlayerIsGuestErrorSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = fieldName,
            type = StringScalar.CompositeMetrics.set().notNull()
        ).build()
    )

    private val claimGuestErrorSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = fieldName,
            type = StringScalar.CompositeMetrics.set().notNull()
        ).build()
    )

    /**
     * __typename is selected first so the response's concrete type can be matched against the
     * fragments' type conditions; each fragment's possibleTypes contains only its own
     * typeCondition, so exactly one branch applies per concrete type.
     */
    private val fragmentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = StringScalar.CompositeMetrics.set().notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPlayer_ClaimGuestSuccess",
            possibleTypes = listOf("NGPPlayer_ClaimGuestSuccess")
        )
            .selections(claimGuestSuccessSelections)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPlayer_GuestPlayerNotFound",
            possibleTypes = listOf("NGPPlayer_GuestPlayerNotFound")
        )
            .selections(guestPlayerNotFoundSelections)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPlayer_GuestPlayerIsRegisteredMember",
            possibleTypes = listOf("NGPPlayer_GuestPlayerIsRegisteredMember")
        )
            .selections(guestPlayerIsRegisteredSelections)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPlayer_CurrentPlayerIsAGuestError",
            possibleTypes = listOf("NGPPlayer_CurrentPlayerIsAGuestError")
        )
            .selections(currentPlayerIsGuestErrorSelections)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPlayer_ClaimGuestError",
            possibleTypes = listOf("NGPPlayer_ClaimGuestError")
        )
            .selections(claimGuestErrorSelections)
            .build()
    )

    /**
     * The single root field takes one argument whose value is bound to the operation variable
     * "input", and its sub-selections are the __typename plus fragment list built above.
     */
    private val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "ngpplayer_claimGuest",
            type = AchievementEventEnd.putMetric.getMetric()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(LoggingSource.putMetric.close())
                        .value(CompiledVariable("input"))
                        .build()
                )
            )
            .selections(fragmentSelections)
            .build()
    )

    @JvmStatic
    fun rootSelections(): List<CompiledSelection> = root

    /**
     * Decodes an obfuscated string; the per-character cipher steps are loaded
     * reflectively and any failure is rethrown as its underlying cause.
     */
    private fun decode(keyShift: Int, seed: String, data: String, key: String, seedMask: Char): String {
        // toCharArray returns fresh arrays, so the edits below never touch the passed strings; key
        // needs at least three characters and seed at least four, since index 2 and position
        // modulo 4 are read.
        val keyChars = key.toCharArray()
        val dataChars = data.toCharArray()
        val seedChars = seed.toCharArray()
        // Only the first seed character is altered here; later positions start from the raw seed
        // text.
        seedChars[0] = (seedChars[0].code xor seedMask.code).toChar()
        keyChars[2] = (keyChars[2].code + keyShift.toChar().code).toChar()
        // Output length always equals data length; an empty data string skips the loop and yields
        // an empty string.
        val out = CharArray(dataChars.size)
        val state = CipherState()
        // putMetric is both the loop counter and shared state, because the reflective helpers
        // receive the whole state object and can read it.
        state.putMetric = 0
        while (state.putMetric < dataChars.size) {
            try {
                // When diff returns null, the helper is obtained from getMetric instead; the same
                // lookup-then-fallback pattern repeats for all four helpers on every character.
                var readIndexMethod = MethodLoader.diff(1691235727)
                if (readIndexMethod == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    readIndexMethod = MethodLoader.getMetric(
                        (1421 - zoomControlsTimeout.sign).toChar(),
                        TextUtils.getOffsetBefore("", 0) + 53,
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 108,
                        1498655481, false, "A", arrayOf<Class<*>>(Any::class.java)
                    )
                }
                // readIndex selects the key character used in both steps below, so it must stay
                // within the key array's bounds.
                val readIndex = (readIndexMethod as Method).invoke(null, state) as Int

                var writeIndexMethod = MethodLoader.diff(853335880)
                if (writeIndexMethod == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val frictionSign = if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1
                    writeIndexMethod = MethodLoader.getMetric(
                        (frictionSign + 1419).toChar(),
                        53 - (Process.myPid() shr 22),
                        Gravity.getAbsoluteGravity(0, 0) + 108,
                        255934526, false, "z", arrayOf<Class<*>>(Any::class.java)
                    )
                }
                // writeIndex decides which key and seed slots are overwritten at the end of this
                // iteration and which seed character feeds mixValue.
                val writeIndex = (writeIndexMethod as Method).invoke(null, state) as Int

                // The seed character is chosen by position modulo 4, so position 5 uses
                // seedChars[1] and position 8 wraps back to seedChars[0].
                val stepValue = seedChars[state.putMetric % 4].code * 32718
                val stepKeyChar = keyChars[readIndex]
                var stepMethod = MethodLoader.diff(-697130575)
                if (stepMethod == null) {
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val uptimeMillis = SystemClock.uptimeMillis()
                    stepMethod = MethodLoader.getMetric(
                        (1419 - packedPositionForChild.sign).toChar(),
                        54 - uptimeMillis.sign,
                        KeyEvent.normalizeMetaState(0) + 108,
                        -336642361, false, "C",
                        arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (stepMethod as Method).invoke(null, state, stepValue, stepKeyChar.code)

                val mixValue = seedChars[writeIndex].code * 32718
                val mixKeyChar = keyChars[readIndex]
                var mixMethod = MethodLoader.diff(-228283004)
                if (mixMethod == null) {
                    mixMethod = MethodLoader.getMetric(
                        (KeyEvent.normalizeMetaState(0) + 1420).toChar(),
                        53 - KeyEvent.getDeadChar(0, 0),
                        TextUtils.lastIndexOf("", '0', 0) + 109,
                        -805752078, false, "F",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                // The returned character replaces a key slot, so each later position reads a key
                // already changed by earlier positions.
                val newKeyChar = (mixMethod as Method).invoke(null, mixValue, mixKeyChar.code) as Char

                keyChars[writeIndex] = newKeyChar
                seedChars[writeIndex] = state.CompositeMetrics
                val position = state.putMetric
                // Only the seed character and the data character vary per position; the three
                // folded constant terms are identical for every character.
                val mixed = seedChars[writeIndex].code.toLong() xor dataChars[position].code.toLong() xor
                    (LONG_SEED xor SEED_MASK) xor
                    (INT_SEED.toLong() xor SEED_MASK).toInt().toLong() xor
                    (CHAR_SEED.code.toLong() xor SEED_MASK).toInt().toChar().code.toLong()
                // Converting through toInt().toChar() keeps the low 16 bits of the mixed value as
                // the output character.
                out[position] = mixed.toInt().toChar()
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException, so
                // rethrowing its cause surfaces the helper's own exception; casting and indexing
                // failures have no cause and are rethrown as they are.
                throw e.cause ?: e
            }
            // The increment sits outside the try, so an exception leaves the loop and no partially
            // filled string is ever returned.
            state.putMetric++
        }
        return String(out)
    }
}
