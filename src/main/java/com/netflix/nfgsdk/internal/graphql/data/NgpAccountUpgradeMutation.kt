/*
 * Wraps a GraphQL mutation that sends signup options and an optional locale and reads back a
 * signup flow state, in the form the Apollo runtime expects of an operation. The runtime takes the
 * identifier, document and name from the companion constants. It calls serializeVariables to write
 * the two constructor values as JSON variables, then decodes the reply through adapter() into
 * Data. Data wraps a nullable NgpAccountUpgrade that holds the typename and the SignupFlowState
 * fragment. Two instances are equal when their options and locale are equal.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledType
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpAccountUpgradeAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpAccountUpgradeMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpAccountUpgradeSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.StatEventCompleted

/**
 * In the document, options is bound to $options on ngpAccountUpgrade, while locale only reaches
 * the value(locale:) arguments inside the locValue and locFormattedValue fragments.
 */
public class NgpAccountUpgradeMutation(
  public val options: StatEventCompleted,
  public val locale: String?,
) : Mutation<NgpAccountUpgradeMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // Writing the variables is left to NgpAccountUpgradeMutationVariablesAdapter, which receives
    // this whole instance and so reads both options and locale from it.
    NgpAccountUpgradeMutationVariablesAdapter.writeVariables(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the generated data adapter as an object adapter, so Data is read from the
   * top-level JSON object of the response.
   */
  public override fun adapter(): Adapter<Data> = NgpAccountUpgradeAdapters.DataAdapter.obj()

  /**
   * Describes the root object as a field named data of the schema's Mutation type, carrying the
   * generated selections, which mirror the selection set written in OPERATION_DOCUMENT.
   */
  public override fun rootField(): CompiledField {
    val `data`: CompiledType = MutationType.type
    return CompiledField.Builder(
      name = "data",
      type = `data`
    ).selections(NgpAccountUpgradeSelections.selections()).build()
  }

  /**
   * The identity check is a shortcut; otherwise equality needs a same-class instance with equal
   * options and equal locale.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is NgpAccountUpgradeMutation) return false
    if (options != other.options) return false
    if (locale != other.locale) return false
    return true
  }

  /**
   * Kotlin's hashCode on a nullable value returns 0 for null, so options hashing to 5 with a null
   * locale gives 31 * 5 + 0 = 155.
   */
  public override fun hashCode(): Int {
    var __result = options.hashCode()
    __result = 31 * __result + locale.hashCode()
    return __result
  }

  public override fun toString(): String = "NgpAccountUpgradeMutation(options=$options, locale=$locale)"

  /**
   * The Deprecated marker makes Kotlin warn at every use of ngpAccountUpgrade, and the field is
   * nullable, so readers must handle a missing result.
   */
  public class Data(
    @Deprecated(message = "Experimental")
    public val ngpAccountUpgrade: NgpAccountUpgrade?,
  ) : Mutation.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) return false
      if (ngpAccountUpgrade != other.ngpAccountUpgrade) return false
      return true
    }

    public override fun hashCode(): Int = ngpAccountUpgrade.hashCode()

    public override fun toString(): String = "Data(ngpAccountUpgrade=$ngpAccountUpgrade)"
  }

  /**
   * __typename comes from the explicit __typename selection in the document, and signupFlowState
   * holds the fields spread by ...signupFlowState.
   */
  public class NgpAccountUpgrade(
    public val __typename: String,
    public val signupFlowState: SignupFlowState,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is NgpAccountUpgrade) return false
      if (__typename != other.__typename) return false
      if (signupFlowState != other.signupFlowState) return false
      return true
    }

    public override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + signupFlowState.hashCode()
      return __result
    }

    public override fun toString(): String = "NgpAccountUpgrade(__typename=$__typename, signupFlowState=$signupFlowState)"
  }

  public companion object {
    /**
     * Returned by id() as this operation's identifier.
     */
    public const val OPERATION_ID: String = "da76b9dc-12d0-4e8f-be27-bf5aad0410b7"

    /**
     * The getter builds the string on each access; ${'$'} yields a literal dollar sign, so GraphQL
     * variables such as $options and $locale are not read as Kotlin templates. The modeFields
     * fragment branches on concrete signup mode types through inline fragments, each with its own
     * selections.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation NgpAccountUpgrade(${'$'}options: NGPSignupOptions!, ${'$'}locale: String) { ngpAccountUpgrade(options: ${'$'}options) { __typename ...signupFlowState } }  fragment locValue on LocalizedString { value(locale: ${'$'}locale) }  fragment textInputConfig on AcquisitionTextInputConfiguration { label { value } validationPattern masked minLength maxLength value }  fragment consentFields on AcquisitionConsent { consentKey required label { __typename ...locValue } isPreChecked }  fragment locFormattedValue on LocalizedFormattedString { value(locale: ${'$'}locale, format: HTML) }  fragment modeFields on NGPSignupMode { __typename ... on NGPSignupRegistrationMode { title { __typename ...locValue } description { __typename ...locValue } email { __typename ...textInputConfig } password { __typename ...textInputConfig } consents { __typename ...consentFields } submit { label { __typename ...locValue } } privacyStatementURL footerLines { __typename ...locValue } } ... on NGPSignupOrderConfirmMode { title { __typename ...locValue } } ... on NGPSignupMembershipActiveMode { account { ownerGuid isNonMember } } ... on NGPSignupReturningAccountMode { title { __typename ...locValue } description { __typename ...locFormattedValue } continue { label { __typename ...locValue } } } ... on NGPSignupAccountConfirmMode { title { __typename ...locValue } description { __typename ...locFormattedValue } disclaimer { __typename ...locValue } primaryConsent { __typename ...consentFields } consents { __typename ...consentFields } termsOfUseURL privacyStatementURL footerLines { __typename ...locValue } accept { label { __typename ...locValue } } } ... on NGPSignupCopyLinkMode { title { __typename ...locValue } description { __typename ...locValue } planFeatures { icon description { __typename ...locValue } } copyLinkInstruction { __typename ...locValue } copyLink { __typename ...locValue } deferCopyLink { __typename ...locValue } signOut { __typename ...locValue } } }  fragment signupFlowState on NGPSignupFlowState { flowKey mode { __typename ...modeFields } error { reason alert { title { __typename ...locValue } message { __typename ...locValue } errorCode dismissAction { label { __typename ...locValue } } secondaryAction { label { __typename ...locValue } } } } }"

    /**
     * Equals the operation name written after the mutation keyword in OPERATION_DOCUMENT, and
     * name() returns it.
     */
    public const val OPERATION_NAME: String = "NgpAccountUpgrade"
  }
}
