/*
 * Models the GraphQL mutation that converts a non-registered guest into a registered one, sending
 * a flow key, the registration fields and an optional locale. The query text selects the resulting
 * flow state through the signupFlowState fragment. Variables go out through EventRecordWriter, the
 * reply is parsed by the adapter from adapter(), and rootField() supplies the matching selection
 * tree. The parsed Data may hold no result, since its single field is nullable.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.EventRecordWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.StartSessionAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.selections.GuestConversionSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields

/**
 * Turns a non-registered guest into a registered guest.
 */
class NgpSignupGuest2RegisteredGuestMutation(
  val flowKey: String,
  val fields: NGPSignupRegistrationInputFields,
  val locale: String?,
) : Mutation<NgpSignupGuest2RegisteredGuestMutation.Data> {
  /**
   * Every fragment spread in this string must have its fragment defined in the same string, or the
   * document fails GraphQL validation. The locale variable is passed only to the value(locale:)
   * arguments inside the locValue and locFormattedValue fragments, not to the mutation field
   * itself.
   */
  companion object {
    /**
     * The GraphQL query document as a String
     */
    fun documentText() = "mutation NgpSignupGuest2RegisteredGuest(\$flowKey: String!, \$fields: NGPSignupRegistrationInputFields!, \$locale: String) { ngpNonRegisteredGuestToRegisteredGuest(flowKey: \$flowKey, fields: \$fields) { __typename ...signupFlowState } }  fragment locValue on LocalizedString { value(locale: \$locale) }  fragment textInputConfig on AcquisitionTextInputConfiguration { label { value } validationPattern masked minLength maxLength value }  fragment consentFields on AcquisitionConsent { consentKey required label { __typename ...locValue } isPreChecked }  fragment locFormattedValue on LocalizedFormattedString { value(locale: \$locale, format: HTML) }  fragment modeFields on NGPSignupMode { __typename ... on NGPSignupRegistrationMode { title { __typename ...locValue } description { __typename ...locValue } email { __typename ...textInputConfig } password { __typename ...textInputConfig } consents { __typename ...consentFields } submit { label { __typename ...locValue } } privacyStatementURL footerLines { __typename ...locValue } } ... on NGPSignupOrderConfirmMode { title { __typename ...locValue } } ... on NGPSignupMembershipActiveMode { account { ownerGuid isNonMember } } ... on NGPSignupReturningAccountMode { title { __typename ...locValue } description { __typename ...locFormattedValue } continue { label { __typename ...locValue } } } ... on NGPSignupAccountConfirmMode { title { __typename ...locValue } description { __typename ...locFormattedValue } disclaimer { __typename ...locValue } primaryConsent { __typename ...consentFields } consents { __typename ...consentFields } termsOfUseURL privacyStatementURL footerLines { __typename ...locValue } accept { label { __typename ...locValue } } } ... on NGPSignupCopyLinkMode { title { __typename ...locValue } description { __typename ...locValue } planFeatures { icon description { __typename ...locValue } } copyLinkInstruction { __typename ...locValue } copyLink { __typename ...locValue } deferCopyLink { __typename ...locValue } signOut { __typename ...locValue } } }  fragment signupFlowState on NGPSignupFlowState { flowKey mode { __typename ...modeFields } error { reason alert { title { __typename ...locValue } message { __typename ...locValue } errorCode dismissAction { label { __typename ...locValue } } secondaryAction { label { __typename ...locValue } } } } }"
  }

  /**
   * A globally unique id.
   */
  override fun id(): String = "0c17f0f8-7762-4a75-8ae2-70b60319da8a"

  override fun document(): String = documentText()

  override fun name(): String = "NgpSignupGuest2RegisteredGuest"

  /**
   * withDefaultValues is not passed on; EventRecordWriter.write gets the writer, this mutation and
   * the custom scalar adapters.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean): Unit =
      EventRecordWriter.write(writer, this, customScalarAdapters)

  /**
   * obj() wraps NonRegisteredGuestAdapter so reading starts and ends at the JSON object that holds
   * the data fields.
   */
  override fun adapter(): Adapter<Data> =
      StartSessionAdapters.NonRegisteredGuestAdapter.obj()

  /**
   * The selection tree comes from GuestConversionSelections.root() and has to describe the same
   * fields as the query text.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = MutationType.type)
      .selections(GuestConversionSelections.root()).build()

  /**
   * All three variables take part; a null locale equals only another null locale.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpSignupGuest2RegisteredGuestMutation) return false
    if (flowKey != other.flowKey) return false
    if (fields != other.fields) return false
    if (locale != other.locale) return false
    return true
  }

  /**
   * Example: with locale null the result is 31 * (31 * flowKey.hashCode() + fields.hashCode()),
   * since the null locale adds 0.
   */
  override fun hashCode(): Int {
    var result = flowKey.hashCode()
    result = 31 * result + fields.hashCode()
    result = 31 * result + (locale?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "NgpSignupGuest2RegisteredGuestMutation(flowKey=${flowKey}, fields=${fields}, locale=${locale})"

  /**
   * The only field is nullable, so code reading a Data must handle the case where no conversion
   * result is present.
   */
  class Data(
    val ngpNonRegisteredGuestToRegisteredGuest: NgpNonRegisteredGuestToRegisteredGuest?,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (ngpNonRegisteredGuestToRegisteredGuest !=
          other.ngpNonRegisteredGuestToRegisteredGuest) return false
      return true
    }

    /**
     * Kotlin's hashCode extension on a nullable value gives 0 for null, so a Data without a result
     * hashes to 0 instead of throwing.
     */
    override fun hashCode(): Int = ngpNonRegisteredGuestToRegisteredGuest.hashCode()

    override fun toString(): String =
        "Data(ngpNonRegisteredGuestToRegisteredGuest=${ngpNonRegisteredGuestToRegisteredGuest})"
  }

  /**
   * @param signupFlowState The resulting signup flow state
   */
  class NgpNonRegisteredGuestToRegisteredGuest(
    val __typename: String,
    val signupFlowState: SignupFlowState,
  ) {
    /**
     * Equality needs both the typename and the flow state fragment data to match.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpNonRegisteredGuestToRegisteredGuest) return false
      if (__typename != other.__typename) return false
      if (signupFlowState != other.signupFlowState) return false
      return true
    }

    /**
     * Example: the hash is 31 * __typename.hashCode() + signupFlowState.hashCode(), in wrapping
     * Int arithmetic.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + signupFlowState.hashCode()
      return result
    }

    override fun toString(): String =
        "NgpNonRegisteredGuestToRegisteredGuest(__typename=$__typename, signupFlowState=${signupFlowState})"
  }
}
