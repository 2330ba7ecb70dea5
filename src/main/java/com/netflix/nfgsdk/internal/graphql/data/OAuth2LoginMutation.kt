/*
 * Builds the Apollo mutation that exchanges an authorization code and state for the signed-in
 * account and its profiles, with profileIconSize choosing the size of each profile icon URL.
 * AuthorizationStateWriter writes the variables, and OAuth2LoginResponseAdapter parses the
 * response into the nested Data, OAuth2Login, OnOAuth2LoginOutcome and Account classes. The
 * compiled selection tree from OAuth2LoginMutationSelections is exposed through rootField. The
 * query text and operation id are fixed in the companion, so instances differ only in their three
 * variables, and equality and hashing use exactly those.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.OAuth2LoginMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.adapter.AuthorizationStateWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.OAuth2LoginResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize

// The GraphQL document of this operation:
//
// ```
// mutation oAuth2Login($authorizationCode: String, $state: String, $profileIconSize: ProfileIconSize!) {
//   oAuth2Login(grantType: AUTHORIZATION_CODE, authorizationCode: $authorizationCode, state: $state) {
//     __typename
//     ... on OAuth2LoginOutcome {
//       account {
//         __typename
//         ...accountFields
//       }
//     }
//   }
// }
// fragment profileFields on Profile {
//   guid
//   userId
//   name
//   isAccountOwner
//   isKids
//   isPinLocked
//   primaryLanguage
//   icon {
//     image(size: $profileIconSize) {
//       url
//     }
//   }
//   publicIdentity {
//     handle {
//       fullHandle
//     }
//   }
//   publicIdentityConfiguration {
//     __typename
//     ... on UPIConfiguration {
//       handleConfiguration {
//         __typename
//         ... on UPIHandleConfiguration {
//           handleMinLength
//           handleMaxLength
//           handlePattern
//           isHandleRequired
//         }
//         ... on FeatureConfigurationUnavailable {
//           reason
//         }
//       }
//     }
//     ... on FeatureUnavailable {
//       reason
//     }
//   }
//   ngpPlayer {
//     preferredLanguageForGame
//     defaultLanguageForGame
//   }
// }
// fragment accountFields on Account {
//   ownerGuid
//   isNonMember
//   profiles {
//     __typename
//     ...profileFields
//   }
//   membershipStatus
// }
// ```
class OAuth2LoginMutation(
  val authorizationCode: String?,
  val state: String?,
  val profileIconSize: ProfileIconSize
) : Mutation<OAuth2LoginMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = Companion.document()

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // The writer is handed this operation instance rather than separate values, and
    // withDefaultValues is not forwarded to it.
    AuthorizationStateWriter.write(writer, this, customScalarAdapters)
  }

  /**
   * Apollo's obj() wraps the generated adapter so it can read and write Data as a JSON object.
   */
  override fun adapter(): Adapter<Data> = OAuth2LoginResponseAdapter.OAuth2LoginAdapter.obj()

  /**
   * The root field is named "data" and typed as the schema's Mutation type. Its selections have to
   * describe the same fields as document(), or parsed data and the request would disagree.
   */
  override fun rootField(): CompiledField  {
    return CompiledField.Builder(
      name = "data",
      type = MutationType.type
    ).selections(OAuth2LoginMutationSelections.root()
	).build()
  }

  /**
   * These are the same fields that hashCode combines, so equal operations always hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OAuth2LoginMutation) return false
    return authorizationCode == other.authorizationCode &&
        state == other.state &&
        profileIconSize == other.profileIconSize
  }

  /**
   * A null variable adds 0. With both strings null the result is 31 * (31 * 0 + 0) +
   * profileIconSize.hashCode(), which is just the icon size's hash.
   */
  override fun hashCode(): Int {
    var result = authorizationCode?.hashCode() ?: 0
    result = 31 * result + (state?.hashCode() ?: 0)
    result = 31 * result + profileIconSize.hashCode()
    return result
  }

  override fun toString(): String {
    return "OAuth2LoginMutation(authorizationCode=$authorizationCode, state=$state, profileIconSize=$profileIconSize)"
  }

  companion object {
    /**
     * The operation and both fragments are joined in one string, and \$ keeps Kotlin from treating
     * the variables as string templates. $profileIconSize is declared on the mutation although
     * only profileFields uses it, because GraphQL variables must be declared at operation level.
     */
    fun document(): String =
        "mutation oAuth2Login(\$authorizationCode: String, \$state: String, \$profileIconSize: ProfileIconSize!) { oAuth2Login(grantType: AUTHORIZATION_CODE, authorizationCode: \$authorizationCode, state: \$state) { __typename ... on OAuth2LoginOutcome { account { __typename ...accountFields } } } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage icon { image(size: \$profileIconSize) { url } } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } ngpPlayer { preferredLanguageForGame defaultLanguageForGame } }  fragment accountFields on Account { ownerGuid isNonMember profiles { __typename ...profileFields } membershipStatus }"

    /**
     * id() returns this constant and the request sends it as the operation's identifier.
     */
    const val OPERATION_ID: String = "725bfa28-a2c1-4896-ae2d-b81d4fa5b4c4"

    val OPERATION_NAME: String = "oAuth2Login"
  }

  /**
   * Holds the account's __typename next to the fields parsed from the accountFields fragment.
   */
  data class Account(
    val __typename: String,
    val accountFields: AccountFields
  )

  data class Data(
    val oAuth2Login: OAuth2Login
  ) : Mutation.Data

  /**
   * The OAuth2LoginOutcome branch is typed as non-null, so every parsed Data carries an account.
   */
  data class OAuth2Login(
    val __typename: String,
    val onOAuth2LoginOutcome: OnOAuth2LoginOutcome
  )

  data class OnOAuth2LoginOutcome(
    val account: Account
  )
}
