/*
 * Builds the Apollo compiled selection tree for the `ngpPlayer_acknowledgeEnforcement` field,
 * whose result is either a success type carrying the acknowledged enforcement's id or an error
 * type carrying one non-null string field. The object initializes top to bottom: the first init
 * sets seedValue, and then the leaf fields, the error field and the enclosing field are built,
 * each from the ones declared above it. The error field's name comes from decode. decode maps each
 * character through two reflectively resolved helpers that share one DecoderState, then masks the
 * result with seedValue. metric hands the finished one-element list to Java callers as a static
 * getter.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.decoder.state.DecoderState
import com.netflix.mediaclient.reflection.MethodCache
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSource
import com.netflix.nfgsdk.internal.graphql.data.type.MobileConnection
import com.netflix.nfgsdk.internal.graphql.data.type.SummarizeSocialDB
import java.lang.reflect.Method

object CpuMetrics {
    /**
     * decode rewrites counterA and counterB as a running value plus a constant, reduced modulo
     * 128. decode's output never depends on them.
     */
    private var counterA = 0
    private var counterB = 1

    /**
     * The metric getter reads equalsCounter and writes validCounter. The second init block reads
     * hashCounter and writes resultIndex.
     */
    private var equalsCounter = 0
    private var hashCounter = 1

    private var validCounter = 1
    private var seedValue = 0L
    private var resultIndex = 0

    /**
     * This block must stay above errorFragmentField. decode XORs every value with seedValue, so if
     * the block ran later, seedValue would still be 0 during decode and the field name would come
     * out different.
     */
    init {
        initSeed()
    }

    private val enforcementId =
        CompiledField.Builder(
            name = "enforcementId",
            type = GraphQLID.type.notNull()
        ).build()

    /**
     * Nullable MobileConnection selection that asks only for the non-null enforcementId.
     * enforcementId must be declared above it, or it would still be null when this builder runs.
     */
    private val acknowledgedEnforcement =
        CompiledField.Builder(
            name = "acknowledgedEnforcement",
            type = MobileConnection.type
        ).selections(
            selections = listOf(
                enforcementId
            )
        ).build()

    // The field name is stored encoded and decoded at class initialization.
    private val errorFragmentField = run {
        // The key is copied into DecoderState.key, where the reflective helpers can read it.
        val nameKey = 38543 - TextUtils.getTrimmedLength("")
        val decoded = arrayOfNulls<Any>(1)
        decode("\u3d9a\uab1d\u109a\ufe29\u67aa\ucd5b\ubac8", nameKey, decoded)
        // decode either throws or stores a String in decoded[0], so this cast holds whenever
        // decode returns. intern() yields the canonical instance of the name.
        val fieldName = (decoded[0] as String).intern()
        CompiledField.Builder(
            name = fieldName,
            type = GraphQLString.type.notNull()
        ).build()
    }

    /**
     * `__typename` comes first so the response can be matched to one of the two fragments. The
     * success fragment reads acknowledgedEnforcement and the error fragment reads the decoded
     * string field.
     */
    private val enforcementSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPlayer_AcknowledgeEnforcementSuccess",
            possibleTypes = listOf(
                "NGPPlayer_AcknowledgeEnforcementSuccess"
            )
        ).selections(
            selections = listOf(
                acknowledgedEnforcement
            )
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPPlayer_AcknowledgeEnforcementError",
            possibleTypes = listOf(
                "NGPPlayer_AcknowledgeEnforcementError"
            )
        ).selections(
            selections = listOf(
                errorFragmentField
            )
        ).build()
    )

    /**
     * The argument value is an input object whose `enforcementId` key is bound to the operation
     * variable of the same name, so the caller must supply that variable. The field itself is
     * non-null SummarizeSocialDB.
     */
    private val ngpPlayerAcknowledgeEnforcement =
        CompiledField.Builder(
            name = "ngpPlayer_acknowledgeEnforcement",
            type = SummarizeSocialDB.type.notNull()
        ).arguments(
            listOf(
                CompiledArgument.Builder(LoggingSource.acknowledgeEnforcementIdArgument)
                    .value(mapOf("enforcementId" to CompiledVariable("enforcementId")))
                    .build()
            )
        ).selections(
            selections = enforcementSelections
        ).build()

    private val metricsData = listOf(ngpPlayerAcknowledgeEnforcement)

    init {
        // hashCounter is 1, so initNext is 122 and resultIndex becomes 122 % 128 = 122.
        val initNext = hashCounter + 121
        resultIndex = initNext % 128
        val initParity = initNext % 2
    }

    /**
     * Returns the same metricsData list on every call. While equalsCounter stays 0, the arithmetic
     * leaves validCounter at 45.
     */
    @JvmStatic
    val metric: List<CompiledSelection>
        get() {
            val zero = 2 % 2
            val state = equalsCounter
            val first = state + 87
            validCounter = first % 128
            val firstParity = first % 2
            val selections = metricsData
            val second = state + 45
            validCounter = second % 128
            val secondParity = second % 2
            return selections
        }

    private fun initSeed() {
        seedValue = -400933841362479372L
    }

    // Decodes an obfuscated string through reflectively resolved helper methods; the result is stored in out[0].
    private fun decode(encoded: String?, key: Int, out: Array<Any?>) {
        val zero = 2 % 2
        var step = counterB
        val stepNext = step + 55
        counterA = stepNext % 128
        val stepParity = stepNext % 2
        val chars: CharArray?
        if (encoded != null) {
            step += 9
            counterA = step % 128
            val branchParity = step % 2
            chars = encoded.toCharArray()
            val branchNext = counterB + 15
            counterA = branchNext % 128
            val branchNextParity = branchNext % 2
        } else {
            chars = null
        }
        // One DecoderState carries the key and the current index for both loops and is passed to
        // every helper call.
        val state = DecoderState()
        state.key = key
        val length = chars!!.size
        val values = LongArray(length)
        state.index = 0
        // Nothing here increments state.index. The loop ends only because helper "c", invoked at
        // the end of each pass, advances it.
        while (state.index < chars.size) {
            val loopNext = counterA + 97
            counterB = loopNext % 128
            val loopParity = loopNext % 2
            // The index is captured before the helpers run, so the value lands in the slot of the
            // character that was read, even after "c" moves state.index.
            val index = state.index
            val c = chars[state.index]
            val value = try {
                val args = arrayOfNulls<Any>(3)
                args[2] = state
                args[1] = state
                args[0] = c.code
                // resolve is called only when the cache lookup for this id returns null. Its
                // arguments are constants shifted by platform results folded into -1, 0 or 1.
                var method = MethodCache.cached(355467362)
                if (method == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val methodChar =
                        ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 1419).toChar()
                    val methodOffset = Drawable.resolveOpacity(0, 0) + 53
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    method = MethodCache.resolve(
                        methodChar,
                        methodOffset,
                        108 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                        682467092, false, "e",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException, so the
                // cause is rethrown. If there is no cause, as with an access failure, the
                // exception is rethrown as is.
                throw e.cause ?: e
            }
            // The helper's long is masked with seedValue XOR a fixed constant, so the output
            // depends on initSeed having run.
            values[index] = value xor (seedValue xor 0x265da53e99ee2b03L)
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = state
                args[0] = state
                // Helper "c" receives the state twice and its return value is ignored. Only its
                // effect on the state matters.
                var method = MethodCache.cached(1844773537)
                if (method == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    method = MethodCache.resolve(
                        ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1420).toChar(),
                        (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 53,
                        Color.argb(0, 0, 0, 0) + 108, 1349033431, false, "c",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The second pass turns each masked long into a character and uses the same helper to step
        // the index.
        val decodedChars = CharArray(length)
        state.index = 0
        while (state.index < chars.size) {
            val before = counterB + 1
            counterA = before % 128
            val beforeParity = before % 2
            // toInt().toChar() keeps only the low 16 bits; for example, 0x10041L gives char
            // 0x0041.
            decodedChars[state.index] = values[state.index].toInt().toChar()
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = state
                args[0] = state
                // The cache id matches the first loop's lookup, so the method found there can be
                // reused.
                var method = MethodCache.cached(1844773537)
                if (method == null) {
                    method = MethodCache.resolve(
                        (1420 - View.MeasureSpec.getSize(0)).toChar(),
                        53 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        108 - TextUtils.getTrimmedLength(""), 1349033431, false, "c",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val after = counterB + 1
            counterA = after % 128
            val afterParity = after % 2
        }
        // The caller reads the decoded name from out[0].
        out[0] = String(decodedChars)
    }
}
