/*
 * Defines an Apollo GraphQL mutation with no variables that asks the server to create an SSO
 * token. The companion object supplies its id, text and name. A generated response adapter reads
 * the reply into Data, which holds the single createSSOToken string. rootField joins the mutation
 * root type with the shared CreateSsoTokenSelections.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.CreateSsoTokenMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.CreateSsoTokenSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType

class CreateSsoTokenMutation : Mutation<CreateSsoTokenMutation.Data> {

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // This operation has no variables.
    }

    override fun adapter(): Adapter<Data> = CreateSsoTokenMutationResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
        .selections(CreateSsoTokenSelections.selections())
        .build()

    /**
     * With no variables, every instance describes the same request, so any two instances compare
     * equal. hashCode depends only on the class, which keeps it consistent with equals.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    companion object {
        const val OPERATION_ID = "a8646d6a-9239-4101-afbb-99e4f0317111"

        private const val OPERATION_DOCUMENT =
            "mutation NgpCreateSSOToken { createSSOToken }"
        // Returns the same text as the instance document(), without needing an instance.
        fun document(): String = OPERATION_DOCUMENT

        const val OPERATION_NAME = "NgpCreateSSOToken"
    }

    /**
     * The token field is non-null, so a decoded response always carries a string here.
     */
    data class Data(val createSSOToken: String) : Mutation.Data
}
