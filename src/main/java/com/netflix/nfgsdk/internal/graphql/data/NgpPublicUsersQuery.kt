/*
 * Defines a GraphQL query that looks up public users for a list of ids. document(), name() and
 * id() identify the operation. serializeVariables writes userIds as its variables, and the
 * response adapter reads the JSON reply into the nested Data classes. rootField supplies the
 * compiled selections. Equality and hashing depend only on userIds.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPublicUsersQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.UserIdsWriter
import com.netflix.nfgsdk.internal.graphql.data.selections.PublicUsersSelections

class NgpPublicUsersQuery(
  val userIds: List<String>
) : Query<NgpPublicUsersQuery.Data> {
  /**
   * ngpPublicUsers is nullable, and so is each element, so readers must handle both a missing list
   * and null entries.
   */
  data class Data(
    val ngpPublicUsers: List<NgpPublicUser?>?
  ) : Query.Data {
    companion object {
      const val FIELD_COUNT: Int = 8
    }
  }

  /**
   * Mirrors one list element of the document: __typename plus one nullable field for each of the
   * three '... on' fragments it selects.
   */
  data class NgpPublicUser(
    val __typename: String,
    val onNGPPublicUser: OnNGPPublicUser?,
    val onNGPPublicUserNotFoundError: OnNGPPublicUserNotFoundError?,
    val onNGPPublicUserLookupError: OnNGPPublicUserLookupError?
  )

  data class OnNGPPublicUser(
    val id: String,
    val publicIdentity: PublicIdentity?
  )

  data class PublicIdentity(
    val __typename: String,
    val handle: Handle?
  )

  data class Handle(
    val fullHandle: String?
  )

  data class OnNGPPublicUserNotFoundError(
    val __typename: String,
    val userId: String,
    val localizedDescription: LocalizedDescription?
  )

  data class LocalizedDescription(
    val value: String?
  )

  data class OnNGPPublicUserLookupError(
    val __typename: String,
    val userId: String,
    val localizedDescription: LocalizedDescription1?
  )

  /**
   * Matches LocalizedDescription field for field, but is a separate type for the lookup-error
   * fragment.
   */
  data class LocalizedDescription1(
    val value: String?
  )

  override fun document(): String = OPERATION_DOCUMENT
  override fun name(): String = "NgpPublicUsers"
  override fun adapter(): Adapter<Data> = NgpPublicUsersQuery_ResponseAdapter.Data.obj()
  override fun rootField(): CompiledField =
      CompiledField.Builder(
          name = "data",
          type = com.netflix.nfgsdk.internal.graphql.data.type.Query.type,
      )
      .selections(PublicUsersSelections.rootSelections())
      .build()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: kotlin.Boolean
  ) {
    // Passes this query so the writer can read userIds from it.
    UserIdsWriter.write(writer, this, customScalarAdapters)
  }

  override fun equals(other: Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is NgpPublicUsersQuery) return false
    // List equality compares elements in order, so ["a","b"] and ["b","a"] make different queries;
    // hashCode uses the same list, so equal queries hash alike.
    if (userIds != other.userIds) return false
    return true
  }

  override fun hashCode(): Int = userIds.hashCode()

  override fun toString(): String = "NgpPublicUsersQuery(userIds=$userIds)"

  companion object {
    /**
     * The dollar signs are escaped so Kotlin keeps $userIds as text instead of interpolating it.
     * [ID!]! makes the list and every id non-null, matching List<String>.
     */
    val OPERATION_DOCUMENT: String
      get() = "query NgpPublicUsers(\$userIds: [ID!]!) { ngpPublicUsers(userIds: \$userIds) { __typename ... on NGPPublicUser { id publicIdentity { __typename handle { fullHandle } } } ... on NGPPublicUserNotFoundError { __typename userId localizedDescription { value } } ... on NGPPublicUserLookupError { __typename userId localizedDescription { value } } } }"
  }

  override fun id(): String = "1a8972f5-a1ec-4e2d-88af-59db6b091c75"
}
