/*
 * Defines the GraphQL mutation that registers a device push token and its notification settings
 * with the server, for the Apollo client. Apollo takes the id, name and document from the
 * companion constants and writes the constructor values as variables through SettingsWriter. It
 * decodes the reply through the adapter into Data, RegisterPushConsent and Info, guided by the
 * selections that rootField supplies.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.RegisterPushConsentSelections
import com.netflix.nfgsdk.internal.graphql.data.adapter.PushConsentResponseAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.SettingsWriter
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import java.io.IOException

/**
 * All eight properties are non-null and match the document's required variables of the same names
 * one to one.
 */
data class NgpRegisterPushConsentMutation(
    val pushDeviceToken: String,
    val appVersion: String,
    val sdkVersion: String,
    val isEasyModeEnabled: Boolean,
    val isAlertEnabled: Boolean,
    val isBadgeEnabled: Boolean,
    val isSoundEnabled: Boolean,
    val isVibrateEnabled: Boolean
) : Mutation<NgpRegisterPushConsentMutation.Data> {

    public override fun id(): String = OPERATION_ID

    public override fun document(): String = OPERATION_DOCUMENT

    public override fun name(): String = OPERATION_NAME

    @Throws(IOException::class)
    public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean): Unit {
        // Hands this whole instance to SettingsWriter, so a new property reaches the server only
        // if both that writer and the document's variable list include it.
        SettingsWriter.write(writer, this, customScalarAdapters)
    }

    public override fun adapter(): Adapter<Data> = PushConsentResponseAdapters.RegisterData.obj()

    /**
     * The root field is named data and typed as the schema's Mutation type. Its selections come
     * from RegisterPushConsentSelections and must describe the same registerPushConsent { infos {
     * success } } shape as the document.
     */
    public override fun rootField(): CompiledField =
        CompiledField.Builder(
            "data",
            MutationType.type
        )
            .selections(RegisterPushConsentSelections.root())
            .build()

    public data class Data(
        public val registerPushConsent: RegisterPushConsent,
    ) : Mutation.Data

    public data class RegisterPushConsent(
        public val infos: List<Info>?,
    )

    /**
     * Both success and the infos list holding it are nullable, so a reply without them decodes to
     * null and callers must handle that.
     */
    public data class Info(
        public val success: Boolean?,
    )

    public companion object {
        public const val OPERATION_ID: String = "2e5bdcc5-0bab-42a6-93c9-1228727f48d8"

        public const val OPERATION_NAME: String = "NgpRegisterPushConsent"

        /**
         * Built anew on each access. appVersion is sent as both appVersion and uiVersion, and
         * osType is fixed to ANDROID in the text rather than passed as a variable.
         */
        public val OPERATION_DOCUMENT: String
            get() = "mutation NgpRegisterPushConsent(" +
                "\$pushDeviceToken: String!, " +
                "\$appVersion: String!, " +
                "\$sdkVersion: String!, " +
                "\$isEasyModeEnabled: Boolean!, " +
                "\$isAlertEnabled: Boolean!, " +
                "\$isBadgeEnabled: Boolean!, " +
                "\$isSoundEnabled: Boolean!, " +
                "\$isVibrateEnabled: Boolean!" +
                ") { " +
                "registerPushConsent(register: " +
                "{ pushDeviceInfo: " +
                "{ deviceToken: \$pushDeviceToken osType: ANDROID appVersion: \$appVersion uiVersion: \$appVersion sdkVersion: \$sdkVersion isAlertEnabled: \$isAlertEnabled isBadgeEnabled: \$isBadgeEnabled isSoundEnabled: \$isSoundEnabled isVibrateEnabled: \$isVibrateEnabled isEasyModeEnabled: \$isEasyModeEnabled } " +
                " } " +
                ") { infos { success } } }"
    }
}
