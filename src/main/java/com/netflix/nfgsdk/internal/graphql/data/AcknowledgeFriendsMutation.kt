/*
 * Defines an Apollo GraphQL mutation that acknowledges friend notifications for a list of inputs.
 * Apollo first calls serializeVariables to write the input list through the variables adapter,
 * then decodes the reply into Data with adapter(). rootField gives Apollo the same selection tree
 * in compiled form, and the companion constants supply the id, name and text that are sent. The
 * nested classes follow the document's shape: __typename decides which of the three fragment
 * fields holds a value.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.AcknowledgeFriendsMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AcknowledgeFriendsMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.AcknowledgeFriendSelections
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocial_AcknowledgeNotificationInput

/**
 * The acknowledgeFriend operation. `input` maps to the GraphQL type
 * `[NGPSocial_AcknowledgeNotificationInput!]!`, so neither the list nor any element may be null.
 */
data class AcknowledgeFriendsMutation(
  val `input`: List<NGPSocial_AcknowledgeNotificationInput>,
) : Mutation<AcknowledgeFriendsMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaults: Boolean) {
    // Only the input list is written; the withDefaults flag is not passed on to the adapter.
    AcknowledgeFriendsMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the generated Data adapter so it reads and writes a JSON object.
   */
  override fun adapter(): Adapter<Data> = AcknowledgeFriendsMutation_ResponseAdapter.Data.obj()

  /**
   * These selections must match OPERATION_DOCUMENT field for field, or parsing and caching
   * disagree on the response's shape.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type
  ).selections(AcknowledgeFriendSelections.root())
      .build()

  data class Data(
    val ngpSocial_acknowledgeFriend: NgpSocial_acknowledgeFriend,
  ) : Mutation.Data

  /**
   * At most the inline-fragment fields whose type condition the returned `__typename` satisfies
   * are non-null. Branch on `__typename` or on null checks, never on field order.
   */
  data class NgpSocial_acknowledgeFriend(
    val __typename: String,
    val onNGPSocial_AcknowledgeNotificationSuccess: OnNGPSocial_AcknowledgeNotificationSuccess?,
    val onNGPSocial_AcknowledgeNotificationError: OnNGPSocial_AcknowledgeNotificationError?,
    val onNGPSocial_ErrorOutcome: OnNGPSocial_ErrorOutcome?,
  )

  /**
   * A null notifications list and an empty one are different results, so callers handle them
   * separately.
   */
  data class OnNGPSocial_AcknowledgeNotificationSuccess(
    val notifications: List<Notification>?,
    val ngpCurrentPlayer: NgpCurrentPlayer?,
  )

  /**
   * `readAt` is typed `Any?`, so callers must check its runtime type before use.
   */
  data class Notification(
    val readAt: Any?,
  )

  data class NgpCurrentPlayer(
    val id: String,
  )

  data class OnNGPSocial_AcknowledgeNotificationError(
    val developerMessage: String?,
  )

  /**
   * Carries the same developerMessage field as the error fragment above, so use __typename to tell
   * which error came back.
   */
  data class OnNGPSocial_ErrorOutcome(
    val developerMessage: String?,
  )

  companion object {
    /**
     * A fixed identifier for this exact document text, so it has to change whenever
     * OPERATION_DOCUMENT changes.
     */
    const val OPERATION_ID: String = "a95e3de8-4fd6-40e9-85e9-2ed370f5677c"

    /**
     * Must equal the operation name inside OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "acknowledgeFriend"

    /**
     * ${"\$"} inserts a literal dollar sign, so Kotlin keeps $input as a GraphQL variable instead
     * of interpolating it; the joined pieces form one single-line document.
     */
    val OPERATION_DOCUMENT: String =
        "mutation acknowledgeFriend(${"\$"}input: [NGPSocial_AcknowledgeNotificationInput!]!)" +
        " { ngpSocial_acknowledgeFriend(input: ${"\$"}input) { __typename " +
        "... on NGPSocial_AcknowledgeNotificationSuccess { notifications { readAt } " +
        "ngpCurrentPlayer { id } } ... on NGPSocial_AcknowledgeNotificationError " +
        "{ developerMessage } ... on NGPSocial_ErrorOutcome { developerMessage } } }"
  }
}
