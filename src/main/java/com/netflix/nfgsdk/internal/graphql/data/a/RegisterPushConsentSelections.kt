/*
 * Assembles, once and in the object's init block, the selection tree that the registerPushConsent
 * mutation is sent with. A single register argument is filled mostly from operation variables, and
 * an infos list yields a success flag per device. Because init runs before any member is reached,
 * root() returns a complete tree from its first call and needs no further setup.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.PushDeviceInfoOutput
import com.netflix.nfgsdk.internal.graphql.data.type.RegisterPushConsentResponse
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean

/**
 * Builds the selection tree for the registerPushConsent field, with the leaf list built first.
 */
object RegisterPushConsentSelections {
    /**
     * The three lists are vals without initializers, so the compiler requires the init block to
     * assign each of them exactly once.
     */
    private val successSelections: List<CompiledSelection>

    /**
     * Nests successSelections under the infos field, so it can only be built after the leaf list
     * exists.
     */
    private val infosSelections: List<CompiledSelection>

    /**
     * Holds the single registerPushConsent field. Its CompiledVariable placeholders are resolved
     * by name from the operation's variables: pushDeviceToken, appVersion, sdkVersion and the five
     * isXxxEnabled flags.
     */
    private val rootSelections: List<CompiledSelection>

    /**
     * Returns the list field itself, so every caller receives the same instance.
     */
    @JvmStatic
    fun root(): List<CompiledSelection> {
        return rootSelections
    }

    /**
     * Assignment order is fixed by data flow: infosSelections reads successSelections, and
     * rootSelections reads infosSelections, at the moment each is assigned. Swapping two of these
     * statements would not compile, because Kotlin rejects reading a val before it is definitely
     * assigned.
     */
    init {
        // success takes no arguments and has no sub-selections. It is the innermost list, the one
        // the other two are built around.
        successSelections =
            listOf(
                CompiledField
                    .Builder(
                        "success",
                        GraphQLBoolean.type,
                    ).build(),
            )
        // infos is a nullable list, and each of its entries selects only the nullable success
        // flag.
        infosSelections =
            listOf(
                CompiledField
                    .Builder(
                        "infos",
                        PushDeviceInfoOutput.type.list(),
                    ).selections(successSelections)
                    .build(),
            )
        // The argument is one pushDeviceInfo object. osType is fixed to "ANDROID", while
        // appVersion and uiVersion are both bound to the appVersion variable, so they always carry
        // the same value. The result itself is declared non-null.
        rootSelections =
            listOf(
                CompiledField
                    .Builder(
                        "registerPushConsent",
                        RegisterPushConsentResponse.type.notNull(),
                    ).arguments(
                        listOf(
                            CompiledArgument
                                .Builder(
                                    Mutation.registerArgument,
                                ).value(
                                    mapOf(
                                        "pushDeviceInfo" to
                                            mapOf(
                                                "deviceToken" to
                                                    CompiledVariable("pushDeviceToken"),
                                                "osType" to "ANDROID",
                                                "appVersion" to CompiledVariable("appVersion"),
                                                "uiVersion" to CompiledVariable("appVersion"),
                                                "sdkVersion" to CompiledVariable("sdkVersion"),
                                                "isAlertEnabled" to CompiledVariable("isAlertEnabled"),
                                                "isBadgeEnabled" to CompiledVariable("isBadgeEnabled"),
                                                "isSoundEnabled" to CompiledVariable("isSoundEnabled"),
                                                "isVibrateEnabled" to CompiledVariable("isVibrateEnabled"),
                                                "isEasyModeEnabled" to CompiledVariable("isEasyModeEnabled"),
                                            ),
                                    ),
                                ).build(),
                        ),
                    ).selections(infosSelections)
                    .build(),
            )
    }
}
