/*
 * Builds, once at class load, the compiled GraphQL selection tree for the
 * ngpCurrentGameNotificationsConfiguration field, which selects firebaseConfig and uses __typename
 * to pick between a config fragment (client and project info) and a not-found error fragment. The
 * single field name of the error fragment is produced at initialisation by decode. decode runs a
 * 16-round routine over two-character blocks, and each round step is a Method fetched through
 * getMetrics. The key characters decode reads are set by getMetric from the first init block.
 * Kotlin runs init blocks and property initialisers in source order, so that block must stay above
 * decodedFields. CompositeMetrics hands out the finished outer list.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GameplayStop
import com.netflix.nfgsdk.internal.graphql.data.type.GetPlayerIdentitiesResponse
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEventCompleted
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerStateEvent
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import java.lang.reflect.Method

object DeviceBatteryMetricsCollector1 {
    /**
     * roundCounter, setupCounter, CompositeMetricsCollectorBuilder, addMetricsCollector, hashCode
     * and getSnapshot are only stepped and reduced mod 128 here; none of them feeds the characters
     * decode writes or the lists returned.
     */
    private var roundCounter = 0
    private var setupCounter = 1
    private var CompositeMetricsCollector = '\u0000'
    private var CompositeMetricsCollectorBuilder = 0
    private var addMetricsCollector = 1
    /**
     * Key character passed as the fourth argument to the step that yields the new right half.
     */
    private var createMetrics = '\u0000'
    /**
     * Key character mixed into the right half's round value, the counterpart of
     * CompositeMetricsCollector.
     */
    private var rightMixKey = '\u0000'
    private var hashCode = 1
    /**
     * Key character passed as the fourth argument to the step that yields the new left half.
     */
    private var isValid = '\u0000'
    private var getSnapshot = 0

    init {
        // Must run before decodedFields is initialised, because decode reads the key characters
        // that getMetric assigns.
        getMetric()
    }

    /**
     * Three non-null string leaves, nested under clientInfo in configFields.
     */
    private val clientInfoFields = listOf(
        CompiledField.Builder(name = "currentApiKey", type =
            GraphQLString.CompositeMetrics.set().notNull()
        ).build(),
        CompiledField.Builder(name = "mobileSdkAppId", type =
            GraphQLString.CompositeMetrics.set().notNull()
        ).build(),
        CompiledField.Builder(name = "androidPackageName", type =
            GraphQLString.CompositeMetrics.set().notNull()
        ).build()
    )
    private val projectIdFields = listOf(
        CompiledField.Builder(name = "projectId", type =
            GraphQLString.CompositeMetrics.set().notNull()
        ).build(),
        CompiledField.Builder(name = "projectNumber", type =
            GraphQLString.CompositeMetrics.set().notNull()
        ).build()
    )
    /**
     * Each object field carries its own sub-selection list, so the config fragment yields
     * clientInfo and projectInfo with their leaves.
     */
    private val configFields = listOf(
        CompiledField.Builder(name = "clientInfo", type =
            GameplayStop.diff.diff().notNull()
        ).selections(selections = clientInfoFields).build(),
        CompiledField.Builder(name = "projectInfo", type =
            LeaderboardEventCompleted.CompositeMetrics.getMetric().notNull()
        ).selections(selections = projectIdFields).build()
    )
    private val decodedFields = run {
        // Process.myTid() shr 22 is 0 for any thread id below 4194304, so in that case length is
        // 7.
        val length = 7 - (Process.myTid() shr 22)
        val out = arrayOfNulls<Any>(1)
        decode("", length, out)
        // The cast fails with ClassCastException if decode left anything other than a String in
        // out[0]; intern returns the pooled instance.
        val fieldName = (out[0] as String).intern()
        listOf(
            CompiledField.Builder(name = fieldName, type =
                GraphQLString.CompositeMetrics.set().notNull()
            ).build()
        )
    }
    /**
     * __typename lets the response reader choose the fragment whose possibleTypes matches, so only
     * one of the two fragment selections applies per response.
     */
    private val firebaseSelections = listOf(
        CompiledField.Builder(name = "__typename", type =
            GraphQLString.CompositeMetrics.set().notNull()
        ).build(),
        CompiledFragment.Builder(typeCondition = "NGPMessaging_FirebaseConfig", possibleTypes =
            listOf("NGPMessaging_FirebaseConfig")
        ).selections(selections = configFields).build(),
        CompiledFragment.Builder(typeCondition = "NGPMessaging_FirebaseConfigNotFoundError", possibleTypes =
            listOf("NGPMessaging_FirebaseConfigNotFoundError")
        ).selections(selections = decodedFields).build()
    )
    private val firebaseConfigField = listOf(
        CompiledField.Builder(name = "firebaseConfig", type =
            PlayerStateEvent.getMetric.CompositeMetrics()
        ).selections(selections = firebaseSelections).build()
    )
    private val notificationsConfig = listOf(
        CompiledField.Builder(name = "ngpCurrentGameNotificationsConfiguration", type =
            GetPlayerIdentitiesResponse.CompositeMetrics.CompositeMetrics()
        ).selections(selections = firebaseConfigField).build()
    )

    init {
        // addMetricsCollector is never reassigned, so counter is 118 and getSnapshot becomes 118.
        val counter = addMetricsCollector + 117
        getSnapshot = counter % 128
        if (counter % 2 != 0) {
            val unused = 38 / 0
        }
    }

    /**
     * Decodes an obfuscated string two characters at a time over 16 rounds; the round
     * functions are looked up reflectively. The result is stored in out[0].
     */
    private fun decode(encoded: String?, length: Int, out: Array<Any?>) {
        val ignored = 2 % 2
        val chars: CharArray?
        if (encoded != null) {
            chars = encoded.toCharArray()
            val counter = roundCounter + 87
            setupCounter = counter % 128
            val parity = counter % 2
        } else {
            chars = null
        }
        // A null encoded leaves chars null, so this throws NullPointerException.
        val source = chars!!
        // The state object's putMetric field is the read and write position into source and
        // decoded.
        val state = com.text.decoder.createMetrics()
        val decoded = CharArray(source.size)
        state.putMetric = 0
        val block = CharArray(2)
        // Each pass reads source[putMetric + 1], so it needs two characters left in source.
        while (state.putMetric < source.size) {
            block[0] = source[state.putMetric]
            block[1] = source[state.putMetric + 1]
            // sum starts at 58224 and falls by 40503 each round, giving 17721 after the first
            // round, so every round mixes a different value.
            var sum = 58224
            var round = 0
            while (round < 16) {
                val counter = setupCounter + 57
                roundCounter = counter % 128
                val parity = counter % 2
                val right = block[1]
                val left = block[0]
                // The key term keeps only the low 16 bits of the key character xor the constant
                // (toInt().toChar()), then adds it to the half shifted left by 4.
                val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (CompositeMetricsCollector.code.toLong() xor 0xdf8aac234a5a0ca1uL.toLong()).toInt().toChar().code)
                val leftShift = left.code ushr 5
                val leftKey = createMetrics
                val newRight: Char
                try {
                    val args = arrayOf<Any?>(right.code, leftMix, leftShift, leftKey.code)
                    // The Method is first looked up by key; if it is absent, getMetric builds it
                    // for four int parameters. invoke is called with a null receiver, so the
                    // method must be static.
                    var method = com.netflix.mediaclient.loader.getMetrics.diff(2077266193)
                    if (method == null) {
                        method = com.netflix.mediaclient.loader.getMetrics.getMetric(
                            (-16775796 - Color.rgb(0, 0, 0)).toChar(),
                            View.combineMeasuredStates(0, 0) + 53,
                            108 - (Process.myTid() shr 22), 1179455079, false, "",
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    newRight = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflective invoke wraps the target's exception in InvocationTargetException;
                    // rethrowing its cause surfaces the original error.
                    throw e.cause ?: e
                }
                block[1] = newRight
                // The left half is updated from the right half just written, so the two steps
                // within a round cannot be swapped.
                val otherLeft = block[0]
                val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (rightMixKey.code.toLong() xor 0xdf8aac234a5a0ca1uL.toLong()).toInt().toChar().code)
                val rightShift = newRight.code ushr 5
                val rightKey = isValid
                val newLeft: Char
                try {
                    val args = arrayOf<Any?>(otherLeft.code, rightMix, rightShift, rightKey.code)
                    var method = com.netflix.mediaclient.loader.getMetrics.diff(2077266193)
                    if (method == null) {
                        method = com.netflix.mediaclient.loader.getMetrics.getMetric(
                            (-16775796 - Color.rgb(0, 0, 0)).toChar(),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 53,
                            TextUtils.indexOf("", '0', 0) + 109, 1179455079, false, "",
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    newLeft = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                block[0] = newLeft
                sum -= 40503
                round++
            }
            // The processed pair goes to the same positions in decoded that it was read from in
            // source.
            decoded[state.putMetric] = block[0]
            decoded[state.putMetric + 1] = block[1]
            try {
                val args = arrayOf<Any?>(state, state)
                // Nothing else in this loop changes putMetric, so the loop ends only if this call,
                // given state twice, advances it.
                var method = com.netflix.mediaclient.loader.getMetrics.diff(-1420326992)
                if (method == null) {
                    val first = (TextUtils.getOffsetBefore("", 0) + 1420).toChar()
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    method = com.netflix.mediaclient.loader.getMetrics.getMetric(
                        first,
                        54 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                        108 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), -1765140282, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first length characters are kept; a length larger than decoded.size makes the
        // String constructor throw IndexOutOfBoundsException.
        out[0] = String(decoded, 0, length)
    }

    /**
     * Returns the same notificationsConfig instance on every call, and that list is the root of
     * the selection tree.
     */
    @JvmStatic
    fun CompositeMetrics(): List<CompiledSelection> {
        val ignored = 2 % 2
        // CompositeMetricsCollectorBuilder is not written anywhere here, so counter is 59 and
        // hashCode becomes 59.
        val counter = CompositeMetricsCollectorBuilder + 59
        hashCode = counter % 128
        val parity = counter % 2
        val selections = notificationsConfig
        if (parity == 0) {
            val unused = 99 / 0
        }
        return selections
    }

    /**
     * Assigns the four key characters that decode reads; they are set only here.
     */
    private fun getMetric() {
        rightMixKey = '\u0eee'
        isValid = '\ua948'
        CompositeMetricsCollector = '\uae48'
        createMetrics = '\u6c13'
    }
}
