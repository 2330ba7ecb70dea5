/*
 * Describes the GraphQL mutation that switches the active player profile, optionally with an
 * access PIN and a gameplay session id. PlayerProfileAdapter writes the variables, and
 * ProfileSwitchResponseAdapter parses the response. The nested data classes mirror a union result:
 * a success branch with an access token, profile id and user id, or a failure branch with a reason
 * and an optional localized message.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.ProfileSwitchResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.PlayerProfileAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.ProfileSwitchSelections
import com.netflix.nfgsdk.internal.graphql.data.type.FetchPlayerAutoGenHandlesEnd
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType

/**
 * profileGuid is sent as the non-null ID variable bound to the targetProfileGuid argument. The two
 * nullable properties map to optional String variables, so null is legal for either.
 */
data class SwitchProfileMutation(
    val profileGuid: String,
    val profileAccessPin: String?,
    val gameplaySessionId: String?
) : Mutation<SwitchProfileMutation.Data> {
    override fun id(): String = "a2cf7855-3dcb-46fb-91fc-a8457f45de48"

    override fun document(): String = Document.document()

    /**
     * Returns ProfileSwitch, the operation name declared in the document, not the class name.
     */
    override fun name(): String = "ProfileSwitch"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withKeys: Boolean) {
        PlayerProfileAdapter.serializeVariables(writer, this, customScalarAdapters)
    }

    override fun adapter(): Adapter<Data> = ProfileSwitchResponseAdapter.ProfileSwitchAdapter.obj()

    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = MutationType.type
        ).selections(
            selections = ProfileSwitchSelections.profileSwitchFields
        ).build()
    }

    companion object Document {
        fun document() = "mutation ProfileSwitch(${'$'}profileGuid: ID!, ${'$'}profileAccessPin: String, ${'$'}gameplaySessionId: String) { ngpProfileSwitch(targetProfileGuid: ${'$'}profileGuid, profileAccessPin: ${'$'}profileAccessPin, gameplaySessionId: ${'$'}gameplaySessionId) { __typename ... on NGPProfileSwitchSuccess { accessToken { token } ngpProfile { id } ngpAuthenticatedUser { id } } ... on NGPProfileSwitchFailure { reason localizedString { value } } } }"
    }

    data class AccessToken(
        val token: String
    )

    data class Data(
        val ngpProfileSwitch: NgpProfileSwitch?
    ) : Mutation.Data

    data class LocalizedString(
        val value: String?
    )

    data class NgpAuthenticatedUser(
        val id: String
    )

    data class NgpProfile(
        val id: String
    )

    /**
     * __typename names the concrete result type. Both branch fields are nullable here, so callers
     * must check which one is present.
     */
    data class NgpProfileSwitch(
        val __typename: String,
        val onNGPProfileSwitchSuccess: OnNGPProfileSwitchSuccess?,
        val onNGPProfileSwitchFailure: OnNGPProfileSwitchFailure?
    )

    data class OnNGPProfileSwitchFailure(
        val reason: FetchPlayerAutoGenHandlesEnd,
        val localizedString: LocalizedString?
    )

    /**
     * ngpAuthenticatedUser is the only nullable field, so every parsed success has a token and a
     * profile id, but the user id may be absent.
     */
    data class OnNGPProfileSwitchSuccess(
        val accessToken: AccessToken,
        val ngpProfile: NgpProfile,
        val ngpAuthenticatedUser: NgpAuthenticatedUser?
    )
}
