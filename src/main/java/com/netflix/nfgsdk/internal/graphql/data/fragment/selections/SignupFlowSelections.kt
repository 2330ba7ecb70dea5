/*
 * Builds Apollo's compiled selection tree for a signup flow: flowKey, a mode resolved through one
 * of six NGPSignupMode types, and a status field that carries a reason and an optional alert. Each
 * text field in the alert selects __typename plus the LocalizedString fragment. Two field names
 * are not literals; they are produced during initialization by decodeString, which shifts each
 * character, passes it through a method found via MethodCache together with cipherKey, and may
 * then rotate and reverse the result. Object initialization runs top to bottom, so the first init
 * block must set cipherKey before any list that calls decodeString. The counter fields are
 * rewritten by decodeString and getRoot, but they never change which list getRoot returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.cipher.state.CipherState
import com.netflix.mediaclient.reflection.MethodCache
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupMode
import com.netflix.nfgsdk.internal.graphql.data.type.SignupAlert
import com.netflix.nfgsdk.internal.graphql.data.type.SignupAlertAction
import com.netflix.nfgsdk.internal.graphql.data.type.SignupFlowReason
import com.netflix.nfgsdk.internal.graphql.data.type.SignupFlowStatus
import java.lang.reflect.Method
import kotlin.math.sign
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object SignupFlowSelections {
    // Branch state shared by the string cipher, the static initializer and getRoot().
    private var cipherBranchState = 0
    /**
     * Read when decodeString starts and rewritten inside its reversal loop.
     */
    private var cipherLoopState = 1
    /**
     * Set by getRoot and read back in the same call to compute rootCallState.
     */
    private var rootReadState = 1
    /**
     * Read only by the second init block.
     */
    private var initSeed = 1
    /**
     * Passed as the second int argument to the per-character method in decodeString; it stays
     * unset until initCipherKey runs.
     */
    private var cipherKey = 0
    private var rootCallState = 0
    /**
     * Written only by the second init block.
     */
    private var initState = 0

    /**
     * Must stay above the selection properties: alertSelections and rootSelections call
     * decodeString while they initialize, and decodeString reads cipherKey.
     */
    init {
        initCipherKey()
    }

    /**
     * __typename lets Apollo check the concrete type, so the NGPSignupMode fragment applies only
     * to the six listed possible types; its fields come from NGPSignupModeSelections.getRoot().
     */
    private val modeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.Companion.getType().notNull()).build(),
        CompiledFragment.Builder("NGPSignupMode", listOf("NGPSignupRegistrationMode", "NGPSignupOrderConfirmMode", "NGPSignupReturningAccountMode", "NGPSignupMembershipActiveMode", "NGPSignupAccountConfirmMode", "NGPSignupCopyLinkMode")).selections(NGPSignupModeSelections.getRoot()).build()
    )

    /**
     * The same __typename-plus-LocalizedString shape is repeated as a separate list for each
     * string field below, each listing the nine possible concrete string types.
     */
    private val titleSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.Companion.getType().notNull()).build(),
        CompiledFragment.Builder("LocalizedString", listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString")).selections(LocalizedStringSelections.getRoot()).build()
    )

    private val alertStringSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.Companion.getType().notNull()).build(),
        CompiledFragment.Builder("LocalizedString", listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString")).selections(LocalizedStringSelections.getRoot()).build()
    )

    private val dismissLabelSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.Companion.getType().notNull()).build(),
        CompiledFragment.Builder("LocalizedString", listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString")).selections(LocalizedStringSelections.getRoot()).build()
    )

    /**
     * A SignupAlertAction selects only its nullable label, which resolves through
     * dismissLabelSelections.
     */
    private val dismissActionSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("label", LocalizedString.Companion.getType()).selections(dismissLabelSelections).build()
    )

    private val secondaryLabelSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.Companion.getType().notNull()).build(),
        CompiledFragment.Builder("LocalizedString", listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString", "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName", "PulseLocalString")).selections(LocalizedStringSelections.getRoot()).build()
    )

    /**
     * Same shape as dismissActionSelections, but bound to secondaryLabelSelections.
     */
    private val secondaryActionSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("label", LocalizedString.Companion.getType()).selections(secondaryLabelSelections).build()
    )

    /**
     * The second field's name is computed by decodeString without reversal and then interned, so
     * Apollo receives a pooled String equal to the one a literal would give.
     */
    private val alertSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("title", LocalizedString.Companion.getType()).selections(titleSelections).build(),
        CompiledField.Builder(decodeString(5 - TextUtils.indexOf("", "", 0), Color.red(0) + 236, "", false, View.resolveSizeAndState(0, 0, 0) + 7).intern(), LocalizedString.Companion.getType()).selections(alertStringSelections).build(),
        CompiledField.Builder("errorCode", GraphQLString.Companion.getType()).build(),
        CompiledField.Builder("dismissAction", SignupAlertAction.Companion.getType()).selections(dismissActionSelections).build(),
        CompiledField.Builder("secondaryAction", SignupAlertAction.Companion.getType()).selections(secondaryActionSelections).build()
    )

    /**
     * reason is a non-null scalar; alert may be null and expands through alertSelections.
     */
    private val reasonAlertSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("reason", SignupFlowReason.Companion.getType().notNull()).build(),
        CompiledField.Builder("alert", SignupAlert.Companion.getType()).selections(alertSelections).build()
    )

    /**
     * Built last because it refers to modeSelections and reasonAlertSelections. Its third field,
     * typed SignupFlowStatus, gets its name from decodeString with reversal enabled.
     */
    private val rootSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("flowKey", GraphQLString.Companion.getType().notNull()).build(),
        CompiledField.Builder("mode", NGPSignupMode.Companion.getType().notNull()).selections(modeSelections).build(),
        CompiledField.Builder(decodeString((Process.myPid() shr 22) + 1, 240 - ExpandableListView.getPackedPositionForChild(0, 0).sign, "", true, TextUtils.getTrimmedLength("") + 5).intern(), SignupFlowStatus.Companion.getType()).selections(reasonAlertSelections).build()
    )

    init {
        // Runs after every selection list exists. With initSeed at 1, seedCheck is 26, so
        // initState becomes 26.
        val seedCheck = initSeed + 25
        initState = seedCheck % 128
        if (seedCheck % 2 != 0) {
            throw NullPointerException()
        }
    }

    @JvmStatic
    fun getRoot(): List<CompiledSelection> {
        // Bookkeeping only. Starting from rootCallState 0, the first call sets rootReadState to 11
        // and rootCallState to 18; the second sets them to 29 and 36. The result is always
        // rootSelections.
        val callCheck = rootCallState + 11
        rootReadState = callCheck % 128
        val selections = rootSelections
        rootCallState = (rootReadState + 7) % 128
        return selections
    }

    @JvmStatic
    internal fun initCipherKey() {
        // Sets the key that decodeString passes to the per-character method; internal visibility
        // lets other code in the module call it again.
        cipherKey = -1811679483
    }

    // Rebuilds a hidden string: each char is shifted by offset and mapped through a reflected
    // cipher method, then the result is optionally rotated and reversed.
    private fun decodeString(rotation: Int, offset: Int, encoded: String, reversed: Boolean, length: Int): String {
        // With cipherLoopState at 1, entryCheck is 56, so cipherBranchState becomes 56 before
        // decoding starts.
        val entryCheck = cipherLoopState + 55
        cipherBranchState = entryCheck % 128
        if (entryCheck % 2 != 0) {
            throw NullPointerException()
        }
        val source = encoded.toCharArray()
        // CipherState carries the index, the current character and the rotation. The same instance
        // is handed to the reflected step method, which receives it and can change it.
        val state = CipherState()
        var decoded = CharArray(length)
        state.index = 0
        // The loop body never assigns state.index itself; the only call that receives state is the
        // reflected step below, so that call is what advances the loop.
        while (state.index < length) {
            state.current = source[state.index]
            // Adds offset to the source code unit, for example offset 10 and 'A' (65) give code 75
            // ('K'); the cipher call below then replaces this value.
            decoded[state.index] = (offset + state.current.code).toChar()
            val position = state.index
            val shifted = decoded[position]
            val key = cipherKey
            val transformed = try {
                // The Method is looked up by numeric id and resolved only when the cache lookup
                // returns null. It is invoked statically with the shifted code and cipherKey, and
                // its Char result overwrites this slot.
                var method = MethodCache.find(1942180658)
                if (method == null) {
                    method = MethodCache.resolve(
                        (1419 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                        54 - ViewConfiguration.getGlobalActionKeyTimeout().sign,
                        View.MeasureSpec.getMode(0) + 108, 1314835524, false, "",
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, shifted.code, key) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps a thrown exception in InvocationTargetException; rethrowing
                // its cause surfaces the original exception to callers. Every reflected call in
                // this method unwraps the same way.
                throw e.cause ?: e
            }
            decoded[position] = transformed
            try {
                var method = MethodCache.find(515333295)
                if (method == null) {
                    method = MethodCache.resolve(
                        (ExpandableListView.getPackedPositionChild(0L) + 1421).toChar(),
                        53 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        108 - (ViewConfiguration.getJumpTapTimeout() shr 16), 590005209, false, "",
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Rotates left by rotation, which must not exceed length or arraycopy throws. For "abcde"
        // and rotation 2, the first two chars move to the end, giving "cdeab".
        if (rotation > 0) {
            state.rotation = rotation
            val copy = CharArray(length)
            System.arraycopy(decoded, 0, copy, 0, length)
            System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation)
            System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation)
        }

        if (reversed) {
            val reversedChars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                // The branch choice depends on cipherBranchState, which the entry check set.
                val loopCheck = cipherBranchState + 7
                cipherLoopState = loopCheck % 128
                if (loopCheck % 2 == 0) {
                    reversedChars[state.index] = decoded[(length shl state.index) / 0]
                    try {
                        var method = MethodCache.find(515333295)
                        if (method == null) {
                            method = MethodCache.resolve(
                                (ExpandableListView.getPackedPositionChild(0L) + 1421).toChar(),
                                53 - ((Process.getThreadPriority(0) + 20) shr 6),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 109, 590005209, false, "",
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // Copies back to front, so index 0 takes decoded[length - 1]; "cdeab" becomes
                    // "baedc". As in the first loop, the index moves only through the reflected
                    // step call.
                    reversedChars[state.index] = decoded[length - state.index - 1]
                    try {
                        var method = MethodCache.find(515333295)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            method = MethodCache.resolve(
                                (zoomControlsTimeout.sign + 1419).toChar(),
                                (Process.myTid() shr 22) + 53,
                                TextUtils.getTrimmedLength("") + 108, 590005209, false, "",
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The reversed copy replaces decoded, so rotation is always applied before reversal.
            decoded = reversedChars
        }

        // Builds a new String from the final chars; both callers intern it.
        return String(decoded)
    }
}
