/*
 * Holds the parsed result of a GraphQL fragment as an immutable tree of Kotlin data classes, with
 * the root implementing Apollo's Fragment.Data. The root carries the response's __typename and one
 * nullable branch per signup mode type. Each branch nests small wrapper types that pair a
 * __typename with a shared fragment such as LocValue, LocFormattedValue, TextInputConfig or
 * ConsentFields. Every property is a val, so values are built once and then only read.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.DeviceBatteryMetricsCollector1

/**
 * Every mode branch is nullable, so readers must handle null on each of them, including the case
 * where none is set; __typename is the only non-null value here and names the concrete type.
 */
public data class ModeFields(
  public val __typename: String,
  public val onNGPSignupRegistrationMode: OnNGPSignupRegistrationMode?,
  public val onNGPSignupOrderConfirmMode: OnNGPSignupOrderConfirmMode?,
  public val onNGPSignupMembershipActiveMode: OnNGPSignupMembershipActiveMode?,
  public val onNGPSignupReturningAccountMode: OnNGPSignupReturningAccountMode?,
  public val onNGPSignupAccountConfirmMode: OnNGPSignupAccountConfirmMode?,
  public val onNGPSignupCopyLinkMode: OnNGPSignupCopyLinkMode?,
) : Fragment.Data {
  /**
   * Lists such as consents and footerLines are nullable as a whole, so a null list and an empty
   * list are separate states a reader may see.
   */
  public data class OnNGPSignupRegistrationMode(
    public val title: Title?,
    public val description: Description?,
    public val email: Email?,
    public val password: Password?,
    public val consents: List<Consent>?,
    public val submit: Submit?,
    public val privacyStatementURL: String?,
    public val footerLines: List<FooterLine>?,
  )

  public data class OnNGPSignupOrderConfirmMode(
    public val title: Title1?,
  )

  /**
   * Unlike the other branches, account is non-null, so whenever this branch is present an Account
   * with a non-null ownerGuid is available.
   */
  public data class OnNGPSignupMembershipActiveMode(
    public val account: Account,
  )

  public data class OnNGPSignupReturningAccountMode(
    public val title: Title2?,
    public val description: Description1?,
    public val `continue`: Continue?,
  )

  public data class OnNGPSignupAccountConfirmMode(
    public val title: Title3?,
    public val description: Description2?,
    public val disclaimer: Disclaimer?,
    public val primaryConsent: PrimaryConsent?,
    public val consents: List<Consent1>?,
    public val termsOfUseURL: String?,
    public val privacyStatementURL: String?,
    public val footerLines: List<FooterLine1>?,
    public val accept: Accept?,
  )

  public data class OnNGPSignupCopyLinkMode(
    public val title: Title4?,
    public val description: Description3?,
    public val planFeatures: List<PlanFeature>?,
    public val copyLinkInstruction: CopyLinkInstruction?,
    public val copyLink: CopyLink?,
    public val deferCopyLink: DeferCopyLink?,
    public val signOut: SignOut?,
  )

  /**
   * isNonMember is nullable, so a reader must treat null as a third state distinct from false.
   */
  public data class Account(
    public val ownerGuid: String,
    public val isNonMember: Boolean?,
  )

  /**
   * Title and Title1 through Title4 have identical fields but are separate classes, so data-class
   * equality between them is always false and a value of one cannot be used as another without
   * copying its fields.
   */
  public data class Title(
    public val __typename: String,
    public val locValue: LocValue,
  )

  public data class Description(
    public val __typename: String,
    public val locValue: LocValue,
  )

  public data class FooterLine(
    public val __typename: String,
    public val locValue: LocValue,
  )

  public data class Email(
    public val __typename: String,
    public val textInputConfig: TextInputConfig,
  )

  public data class Password(
    public val __typename: String,
    public val textInputConfig: TextInputConfig,
  )

  public data class Consent(
    public val __typename: String,
    public val consentFields: ConsentFields,
  )

  public data class FooterLine1(
    public val __typename: String,
    public val locValue: LocValue,
  )

  public data class Submit(
    public val label: Label?,
  )

  public data class Label(
    public val __typename: String,
    public val locValue: LocValue,
  )

  public data class Title1(
    public val __typename: String,
    public val locValue: LocValue,
  )

  public data class Title2(
    public val __typename: String,
    public val locValue: LocValue,
  )

  /**
   * Description1 and Description2 wrap LocFormattedValue, while the other description types wrap
   * LocValue, so code reading descriptions must handle both shapes.
   */
  public data class Description1(
    public val __typename: String,
    public val locFormattedValue: LocFormattedValue,
  )

  public data class Continue(
    public val label: Label1?,
  )

  public data class Label1(
    public val __typename: String,
    public val locValue: LocValue,
  )

  public data class Title3(
    public val __typename: String,
    public val locValue: LocValue,
  )

  public data class Description2(
    public val __typename: String,
    public val locFormattedValue: LocFormattedValue,
  )

  public data class Disclaimer(
    public val __typename: String,
    public val locValue: LocValue,
  )

  public data class PrimaryConsent(
    public val __typename: String,
    public val consentFields: ConsentFields,
  )

  public data class Consent1(
    public val __typename: String,
    public val consentFields: ConsentFields,
  )

  public data class Accept(
    public val label: Label2?,
  )

  public data class Label2(
    public val __typename: String,
    public val locValue: LocValue,
  )

  public data class Title4(
    public val __typename: String,
    public val locValue: LocValue,
  )

  public data class Description3(
    public val __typename: String,
    public val locValue: LocValue,
  )

  /**
   * Both icon and description are nullable, so an entry in planFeatures can carry either, both or
   * neither.
   */
  public data class PlanFeature(
    public val icon: DeviceBatteryMetricsCollector1?,
    public val description: Description4?,
  )

  public data class Description4(
    public val __typename: String,
    public val locValue: LocValue,
  )

  public data class CopyLinkInstruction(
    public val __typename: String,
    public val locValue: LocValue,
  )

  public data class CopyLink(
    public val __typename: String,
    public val locValue: LocValue,
  )

  public data class DeferCopyLink(
    public val __typename: String,
    public val locValue: LocValue,
  )

  /**
   * Like the other label-style wrappers here, SignOut keeps __typename beside its LocValue, so the
   * same shared fragment type is reused across all these nodes.
   */
  public data class SignOut(
    public val __typename: String,
    public val locValue: LocValue,
  )
}
