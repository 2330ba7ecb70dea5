/*
 * Defines the GraphQL query that reloads the account with its owner, membership details and
 * profiles, requesting profile icons at the size given to the constructor. ProfileIconSizeWriter
 * writes that size as the only variable. The response goes through AccountQueryAdapters into Data
 * and Account, and rootField takes its selections from AccountSelections. equals and hashCode
 * depend only on profileIconSize.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.AccountQueryAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.ProfileIconSizeWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.selections.AccountSelections
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize
import com.netflix.nfgsdk.internal.graphql.data.type.Query as QueryType

class RefreshAccountQuery(
  val profileIconSize: ProfileIconSize
) : Query<RefreshAccountQuery.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // The document declares $profileIconSize as ProfileIconSize!, which matches the non-null
    // constructor parameter this writer reads.
    ProfileIconSizeWriter.write(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = AccountQueryAdapters.AccountAdapter.obj()

  /**
   * QueryType is the schema's Query type, aliased on import because Apollo's Query interface is
   * already imported under that name.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = QueryType.type
      ).selections(
        AccountSelections.accountFields
      ).build()

  /**
   * account is nullable, so callers have to handle a response that carries no account.
   */
  data class Data(
    val account: Account?
  ) : Query.Data

  data class Account(
    val __typename: String,
    val accountFields: AccountFields
  )

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RefreshAccountQuery) return false

    return profileIconSize == other.profileIconSize
  }

  override fun hashCode(): Int {
    return profileIconSize.hashCode()
  }

  override fun toString(): String =
      "RefreshAccountQuery(profileIconSize=${profileIconSize})"

  companion object {
    const val OPERATION_ID: String = "dc65a331-4c47-4eae-8586-3ad293232654"

    /**
     * The size variable is used only inside profileFields, on each profile's icon image, and
     * accountFields spreads profileFields for every profile in the list.
     */
    const val OPERATION_DOCUMENT: String =
        "query RefreshAccount(\$profileIconSize: ProfileIconSize!) { account { __typename ...accountFields } } " +
            " fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage icon { image(size: \$profileIconSize) { url } } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } ngpPlayer { preferredLanguageForGame defaultLanguageForGame } } " +
            " fragment accountFields on Account { ownerGuid isNonMember profiles { __typename ...profileFields } membershipStatus }"

    const val OPERATION_NAME: String = "RefreshAccount"
  }
}
