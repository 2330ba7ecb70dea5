/*
 * Sends the withdraw-invitation mutation and turns its JSON result into Kotlin values.
 * serializeVariables writes the input object, document() supplies the operation text, and
 * adapter() returns DataAdapter, which reads the ngpFriendship_withdrawInvitation field through
 * ResultAdapter. ResultAdapter flattens all three result shapes into one class, so the branch is
 * known only from __typename. The field names the two adapters read and write must match the
 * selections in OPERATION_DOCUMENT.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_WithdrawInvitationInput

/**
 * Withdraws the friendship invitation sent to one player, the counterpart of
 * [NgpFriendshipRejectInvitationMutation] for the sender: the result is a success with the
 * receiver's id, or one of two error shapes with a description.
 */
data class NgpFriendshipWithdrawInvitationMutation(
  val `input`: NGPFriendship_WithdrawInvitationInput,
) : Mutation<NgpFriendshipWithdrawInvitationMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * withDefaultValues is not read, so the variables are always written as {"input": {"receiverId":
   * ...}}. StringAdapter is the non-null adapter, so receiverId is always sent as a string.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    writer.name("input")
    writer.beginObject()
    writer.name("receiverId")
    StringAdapter.toJson(writer, customScalarAdapters, input.receiverId)
    writer.endObject()
  }

  override fun adapter(): Adapter<Data> = DataAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type,
  ).build()

  companion object {
    const val OPERATION_ID: String = "NgpFriendshipWithdrawInvitation"

    // ${'$'} puts a literal dollar sign in the text, so $input reaches the server as a GraphQL
    // variable and is not read as a Kotlin template.
    val OPERATION_DOCUMENT: String =
        "mutation NgpFriendshipWithdrawInvitation(${'$'}input: NGPFriendship_WithdrawInvitationInput!) { ngpFriendship_withdrawInvitation(input: ${'$'}input) { __typename ... on NGPFriendship_WithdrawInvitationSuccess { receiverId } ... on NGPFriendship_InvitationNotFoundError { description } ... on NGPSocial_WithdrawInvitationError { description } } }"

    const val OPERATION_NAME: String = "NgpFriendshipWithdrawInvitation"
  }

  data class Data(
    val ngpFriendship_withdrawInvitation: NgpFriendship_withdrawInvitation?,
  ) : Mutation.Data

  /**
   * `__typename` names the result type: the receiver's id is set for a success, the description
   * for either error.
   */
  data class NgpFriendship_withdrawInvitation(
    val __typename: String,
    val receiverId: String?,
    val description: String?,
  )

  private object DataAdapter : Adapter<Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var result: NgpFriendship_withdrawInvitation? = null
      // The loop reads names until selectName returns an index outside the one-name list. A
      // response without the field leaves result null, which gives Data(null).
      while (true) {
        when (reader.selectName(listOf("ngpFriendship_withdrawInvitation"))) {
          // obj() handles the braces of the nested object around ResultAdapter, and nullable()
          // turns a JSON null into a null result without calling ResultAdapter.
          0 -> result = ResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Data(result)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Data) {
      writer.name("ngpFriendship_withdrawInvitation")
      ResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpFriendship_withdrawInvitation)
    }
  }

  private object ResultAdapter : Adapter<NgpFriendship_withdrawInvitation> {
    private val RESPONSE_NAMES = listOf("__typename", "receiverId", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpFriendship_withdrawInvitation {
      // Each field starts null, so a field missing from the response stays null. A success leaves
      // description null, and either error leaves receiverId null.
      var typename: String? = null
      var receiverId: String? = null
      var description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> receiverId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is the only required field, and it is the only way to tell the branch. Without
      // it, check throws IllegalStateException.
      check(typename != null) { "__typename was not found" }
      return NgpFriendship_withdrawInvitation(typename, receiverId, description)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: NgpFriendship_withdrawInvitation) {
      // All three names are written even when their value is null, so reading the output back
      // gives the same flat object. For example, a not-found error writes receiverId as null next
      // to its description.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("receiverId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.receiverId)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
