/*
 * Defines an Apollo GraphQL query, with no variables, that fetches the current game's Firebase
 * messaging configuration. The query text in the companion object, the compiled selections and the
 * response adapter all describe the same shape, so a field change has to be made in all three
 * together. A response is parsed into Data, where firebaseConfig holds __typename plus one
 * nullable branch for each possible result type: the configuration itself or a not-found error
 * carrying a message.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NotificationsConfigurationQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.NotificationsConfigurationQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.Query as QueryRoot

class NotificationsConfigurationQuery : Query<NotificationsConfigurationQuery.Data> {
    // The query has no variables, so all instances of the same class are equal.
    override fun equals(other: Any?): Boolean = other?.javaClass == javaClass

    /**
     * Hashing the class keeps hashCode consistent with equals, so every instance lands in the same
     * hash bucket.
     */
    override fun hashCode(): Int = this::class.hashCode()

    override fun id(): String = "01ae012f-c67c-4933-af8c-f6bd097ef0a3"

    override fun document(): String = documentText()

    override fun name(): String = "NotificationsConfiguration"

    override fun adapter(): Adapter<Data> = NotificationsConfigurationQueryResponseAdapter.Data.obj()

    /**
     * Builds the root field over the schema's Query type from the generated selections, which
     * mirror the document text.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = QueryRoot.type
    ).selections(NotificationsConfigurationQuerySelections.root).build()

    // No variables to write.
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withKeys: Boolean,
    ) = Unit

    data class Data(
        val ngpCurrentGameNotificationsConfiguration: NgpCurrentGameNotificationsConfiguration?,
    ) : Query.Data

    data class NgpCurrentGameNotificationsConfiguration(
        val firebaseConfig: FirebaseConfig?,
    )

    /**
     * Each inline fragment in the document maps to one nullable branch here. For example,
     * __typename "NGPMessaging_FirebaseConfigNotFoundError" corresponds to the error branch, which
     * carries only a message.
     */
    data class FirebaseConfig(
        val __typename: String,
        val onNGPMessaging_FirebaseConfig: OnNGPMessaging_FirebaseConfig?,
        val onNGPMessaging_FirebaseConfigNotFoundError: OnNGPMessaging_FirebaseConfigNotFoundError?,
    )

    data class OnNGPMessaging_FirebaseConfig(
        val clientInfo: ClientInfo,
        val projectInfo: ProjectInfo,
    )

    data class ClientInfo(
        val currentApiKey: String,
        val mobileSdkAppId: String,
        val androidPackageName: String,
    )

    data class ProjectInfo(
        val projectId: String,
        val projectNumber: String,
    )

    data class OnNGPMessaging_FirebaseConfigNotFoundError(
        val message: String,
    )

    companion object {
        /**
         * Returned by document(); this text must keep the same fields as the selections and the
         * adapter.
         */
        fun documentText(): String = "query NotificationsConfiguration { ngpCurrentGameNotificationsConfiguration { firebaseConfig { __typename ... on NGPMessaging_FirebaseConfig { clientInfo { currentApiKey mobileSdkAppId androidPackageName } projectInfo { projectId projectNumber } } ... on NGPMessaging_FirebaseConfigNotFoundError { message } } } }"
    }
}
