/*
 * Defines the GraphQL mutation that revokes push consent for one device token. serializeVariables
 * writes only the token, while the query text fixes the operating system. Shared push-consent
 * adapters parse the reply into an optional list of infos, each with an optional success flag.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.PushConsentResponseAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.PushDeviceTokenVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.RevokePushConsent as RevokePushConsentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import java.io.IOException

/**
 * NgpRevokePushConsent
 */
data class RevokePushConsentMutation(
  val pushDeviceToken: String
) : Mutation<RevokePushConsentMutation.Data> {
  override fun id(): String = "4bfa8dd0-684e-472e-89ed-983cd5ea8713"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "NgpRevokePushConsent"

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaults: Boolean) {
    // The token is the only variable, and writing it is handed to a shared push-device-token
    // adapter.
    PushDeviceTokenVariablesAdapter.writePushDeviceToken(writer, this, customScalarAdapters)
  }

  /**
   * The reply is parsed by the RevokeData adapter from the shared push-consent adapters, wrapped
   * by obj().
   */
  override fun adapter(): Adapter<Data> = PushConsentResponseAdapters.RevokeData.obj()

  /**
   * Here the selections are read as a property of the renamed selections object, not through a
   * call.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = MutationType.type
    ).selections(RevokePushConsentSelections.selections
    ).build()

  /**
   * The device token is printed in full.
   */
  override fun toString(): String = "NgpRevokePushConsentMutation(pushDeviceToken=$pushDeviceToken)"

  data class Data(
    val revokePushConsent: RevokePushConsent
  ) : Mutation.Data

  /**
   * Both infos and each success may be null, so a missing result stays distinct from a false one.
   */
  data class RevokePushConsent(
    val infos: List<Info>?
  )

  data class Info(
    val success: Boolean?
  )

  companion object {
    /**
     * osType ANDROID is written into the query text rather than sent as a variable, so every
     * request built from this document names Android. ${'$'} yields the literal dollar sign before
     * pushDeviceToken.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation NgpRevokePushConsent(${'$'}pushDeviceToken: String!) { revokePushConsent(revoke: { token: ${'$'}pushDeviceToken osType: ANDROID } ) { infos { success } } }"
  }
}
