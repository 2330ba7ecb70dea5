/*
 * Defines a GraphQL mutation that starts a signup flow. It sends a required `options` variable and
 * an optional `locale`, then decodes the response into `Data`. The operation class gives Apollo
 * its fixed id, the query text from the companion, its name and the root field. Writing the
 * variables is handed to `RegistrationConfigWriter`, and reading the response is handed to
 * `SignupInitAdapters.DataAdapter`. `Data` holds a nullable `NgpSignupInit`, which pairs the
 * returned `__typename` with the `SignupFlowState` fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.RegistrationConfigWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.SignupInitAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.selections.SignupInit
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.StatEventCompleted

/**
 * `options` is non-null and `locale` is nullable, which matches `$options: NGPSignupOptions!` and
 * `$locale: String` in the document text.
 */
class NgpRegistrationConfigurationMutation(
  val options: StatEventCompleted,
  val locale: String?
) : Mutation<NgpRegistrationConfigurationMutation.Data> {
  /**
   * Returns the same id for every instance, whatever the variables are. It is not derived from
   * `document()`, so editing the query text leaves this value unchanged.
   */
  override fun id(): String = "13db40ac-1ed4-4685-9a03-e77de269594e"

  /**
   * Reads the text from the companion, so the same string is also available without building an
   * instance.
   */
  override fun document(): String = Companion.document()

  override fun name(): String = "NgpRegistrationConfiguration"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // The writer receives this whole instance and reads `options` and `locale` from it. Both the
    // set of variables and their names must match the declarations in `document()`.
    RegistrationConfigWriter.write(writer, this, customScalarAdapters)
  }

  /**
   * `obj()` wraps the data adapter so that it reads the response's JSON object.
   */
  override fun adapter(): Adapter<Data> = SignupInitAdapters.DataAdapter.obj()

  /**
   * Describes the response shape to the runtime under a root field named `data` of the schema's
   * `Mutation` type. The selections in `SignupInit` should mirror the fields requested in
   * `document()`.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", MutationType.type).selections(selections =
      SignupInit.selections).build()

  /**
   * Two operations are equal when both variables are equal, whatever their identity.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
      if (other !is NgpRegistrationConfigurationMutation) return false
    if (options != other.options) return false
    if (locale != other.locale) return false
    return true
  }

  /**
   * A null `locale` adds 0. For example, with `options.hashCode()` equal to 5 and a null `locale`,
   * the hash is 5 * 31 = 155.
   */
  override fun hashCode(): Int = options.hashCode() * 31 + (locale?.hashCode() ?: 0)

  override fun toString(): String =
      "NgpRegistrationConfigurationMutation(options=$options, locale=$locale)"

  companion object {
    /**
     * `ngpSignupInit` receives only `$options`. `$locale` is used only inside the `locValue` and
     * `locFormattedValue` fragments, and the second of these also asks for HTML format.
     * `modeFields` requests `__typename` together with one inline fragment per signup mode type,
     * so the response reports which mode shape was returned.
     */
    fun document(): String =
            "mutation NgpRegistrationConfiguration(\$options: NGPSignupOptions!, \$locale: String)" +
            " { ngpSignupInit(options: \$options) { __typename ...signupFlowState } }  fragment" +
            " locValue on LocalizedString { value(locale: \$locale) }  fragment textInputConfig" +
            " on AcquisitionTextInputConfiguration { label { value } validationPattern masked" +
            " minLength maxLength value }  fragment consentFields on AcquisitionConsent {" +
            " consentKey required label { __typename ...locValue } isPreChecked }  fragment" +
            " locFormattedValue on LocalizedFormattedString { value(locale: \$locale, format:" +
            " HTML) }  fragment modeFields on NGPSignupMode { __typename ... on" +
            " NGPSignupRegistrationMode { title { __typename ...locValue } description {" +
            " __typename ...locValue } email { __typename ...textInputConfig } password {" +
            " __typename ...textInputConfig } consents { __typename ...consentFields } submit {" +
            " label { __typename ...locValue } } privacyStatementURL footerLines { __typename" +
            " ...locValue } } ... on NGPSignupOrderConfirmMode { title { __typename" +
            " ...locValue } } ... on NGPSignupMembershipActiveMode { account { ownerGuid" +
            " isNonMember } } ... on NGPSignupReturningAccountMode { title { __typename" +
            " ...locValue } description { __typename ...locFormattedValue } continue {" +
            " label { __typename ...locValue } } } ... on NGPSignupAccountConfirmMode { title {" +
            " __typename ...locValue } description { __typename ...locFormattedValue }" +
            " disclaimer { __typename ...locValue } primaryConsent { __typename ...consentFields" +
            " } consents { __typename ...consentFields } termsOfUseURL privacyStatementURL" +
            " footerLines { __typename ...locValue } accept { label { __typename ...locValue } }" +
            " } ... on NGPSignupCopyLinkMode { title { __typename ...locValue } description {" +
            " __typename ...locValue } planFeatures { icon description { __typename ...locValue" +
            " } } copyLinkInstruction { __typename ...locValue } copyLink { __typename" +
            " ...locValue } deferCopyLink { __typename ...locValue } signOut { __typename" +
            " ...locValue } } }  fragment signupFlowState on NGPSignupFlowState { flowKey mode {" +
            " __typename ...modeFields } error { reason alert { title { __typename ...locValue" +
            " } message { __typename ...locValue } errorCode dismissAction { label { __typename" +
            " ...locValue } } secondaryAction { label { __typename ...locValue } } } } }"
  }

  /**
   * `ngpSignupInit` is nullable, so a response that omits or nulls the field still produces a
   * `Data` instance.
   */
  class Data(
    val ngpSignupInit: NgpSignupInit?
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (ngpSignupInit != other.ngpSignupInit) return false
      return true
    }

    /**
     * Kotlin's `hashCode` on a nullable receiver returns 0 for null, so a null `ngpSignupInit`
     * does not throw here.
     */
    override fun hashCode(): Int = ngpSignupInit.hashCode()

    override fun toString(): String = "Data(ngpSignupInit=$ngpSignupInit)"
  }

  /**
   * Combines the concrete type name reported by the server with the fields decoded through the
   * `signupFlowState` fragment.
   */
  class NgpSignupInit(
    val __typename: String,
    val signupFlowState: SignupFlowState
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpSignupInit) return false
      if (__typename != other.__typename) return false
      if (signupFlowState != other.signupFlowState) return false
      return true
    }

    /**
     * Folds both fields with the 31 multiplier, so swapping their values generally changes the
     * hash.
     */
    override fun hashCode(): Int = __typename.hashCode() * 31 + signupFlowState.hashCode()

    override fun toString(): String =
        "NgpSignupInit(__typename=$__typename, signupFlowState=$signupFlowState)"
  }
}
