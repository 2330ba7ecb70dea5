/*
 * Defines an Apollo GraphQL mutation that trades an MSL master token for a gaming websocket access
 * token and a nonce. AppStartType writes the single variable, and an adapter in AppView parses the
 * response into Data. __typename tells apart a success carrying the token and a base64 nonce from
 * a failure carrying a reason.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.AppStartType
import com.netflix.nfgsdk.internal.graphql.data.c.AppView
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpCreateGamingWebSocketAccessTokenSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkConnection

data class RequestResourceLocationType(
    val mslMasterTokenCbor: String
) : Mutation<RequestResourceLocationType.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Writing the variable is handed to AppStartType, and withDefaultValues is not passed on.
        AppStartType.toJson(writer, this, customScalarAdapters)
    }

    override fun adapter(): Adapter<Data> = AppView.CreateAccessTokenAdapter.obj()

    /**
     * These selections must match the fields requested in OPERATION_DOCUMENT.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type).selections(
        NgpCreateGamingWebSocketAccessTokenSelections.selections()
    ).build()

    // Reports the GraphQL operation name instead of the class name.
    override fun toString(): String =
        "WebsocketAccessTokenMutation(mslMasterTokenCbor=$mslMasterTokenCbor)"

    /**
     * This field is non-nullable, so Data always holds a result object whose success or failure
     * branch may be null.
     */
    data class Data(
        val ngpCreateGamingWebSocketAccessToken: NgpCreateGamingWebSocketAccessToken
    ) : Mutation.Data

    /**
     *
     * @param `__typename`  the name of the GraphQL type
     * @param onNGPCreateGamingWebSocketAccessTokenSuccess  the websocket access token was created successfully
     * @param onNGPCreateGamingWebSocketAccessTokenFailure  the websocket access token could not be created
     */
    data class NgpCreateGamingWebSocketAccessToken(
        val __typename: String,
        val onNGPCreateGamingWebSocketAccessTokenSuccess: OnNGPCreateGamingWebSocketAccessTokenSuccess?,
        val onNGPCreateGamingWebSocketAccessTokenFailure: OnNGPCreateGamingWebSocketAccessTokenFailure?
    )

    /**
     *
     * @param reason the failure cause
     */
    data class OnNGPCreateGamingWebSocketAccessTokenFailure(
        val reason: NetworkConnection
    )

    /**
     *
     * @param gamingWebSocketAccessToken the access token for the gaming websocket
     * @param nonceB64 the base64 encoded nonce
     */
    data class OnNGPCreateGamingWebSocketAccessTokenSuccess(
        val gamingWebSocketAccessToken: String,
        val nonceB64: String
    )

    companion object {
        const val OPERATION_ID: String =
            "e5649a61-45a2-4308-80de-1ebf3bb816cf"

        /**
         * The variable $mslMasterTokenCbor is bound to the server argument mslMasterTokenB64, so
         * renaming the variable means changing both its declaration and its use in this string.
         */
        val OPERATION_DOCUMENT: String =
                "mutation WebsocketAccessToken(\$mslMasterTokenCbor: String!) { ngpCreateGamingWebSocketAccessToken(mslMasterTokenB64: \$mslMasterTokenCbor) { __typename ... on NGPCreateGamingWebSocketAccessTokenSuccess { gamingWebSocketAccessToken nonceB64 } ... on NGPCreateGamingWebSocketAccessTokenFailure { reason } } }"
        ;

        /**
         * Matches the name that follows mutation in the document, which is also the name toString
         * reports.
         */
        val OPERATION_NAME: String = "WebsocketAccessToken"
    }
}
