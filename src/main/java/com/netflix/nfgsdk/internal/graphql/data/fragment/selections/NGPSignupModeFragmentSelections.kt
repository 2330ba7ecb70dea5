/*
 * Describes, as Apollo compiled selections, which fields a signup mode fragment reads from an
 * object whose concrete type is one of six mode types. Each mode's field list is built from small
 * per-field lists. Most of these pair a non-null __typename with an inline fragment on
 * LocalizedString that delegates to LocalizedValueSelections.root(). Text inputs, consents and
 * formatted strings delegate to their own shared selection sets instead. All properties are built
 * once, top to bottom, when the object is first accessed, and rootSelections() returns the
 * finished modeSelections list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Account
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionConsent
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionTextInputConfiguration
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionActionConfiguration
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedFormattedString
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionPlanFeature
import com.netflix.nfgsdk.internal.graphql.data.type.DeviceBatteryMetricsCollector1
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID

/**
 * Compiled GraphQL selections for the NGP signup mode fragment, one inline fragment per mode type.
 */
object NGPSignupModeFragmentSelections {
  /**
   * Title of the registration mode. __typename is always read so the runtime can test the object's
   * concrete type against the nine names in possibleTypes before it applies
   * LocalizedValueSelections.root(). An object whose __typename is not one of those nine yields
   * only __typename.
   */
  private val titleSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
        typeCondition = "LocalizedString",
        possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
            "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString",
            "ObelixString", "OctoberSkyCountryName", "PulseLocalString")
      ).selections(LocalizedValueSelections.root())
      .build()
  )

  /**
   * Description of the registration mode, with the same shape as titleSelections. The two lists
   * are separate objects, so editing one does not change the other.
   */
  private val descriptionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
        typeCondition = "LocalizedString",
        possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
            "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString",
            "ObelixString", "OctoberSkyCountryName", "PulseLocalString")
      ).selections(LocalizedValueSelections.root())
      .build()
  )

  /**
   * Email input of the registration mode. The inline fragment has a single possible type, so its
   * InputFieldSelections apply only when __typename is exactly AcquisitionTextInputConfiguration.
   */
  private val emailSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
        typeCondition = "AcquisitionTextInputConfiguration",
        possibleTypes = listOf("AcquisitionTextInputConfiguration")
      ).selections(InputFieldSelections.selections())
      .build()
  )

  /**
   * Password input, built the same way as emailSelections. Both delegate to
   * InputFieldSelections.selections(), so a change there affects both inputs at once.
   */
  private val passwordSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
        typeCondition = "AcquisitionTextInputConfiguration",
        possibleTypes = listOf("AcquisitionTextInputConfiguration")
      ).selections(InputFieldSelections.selections())
      .build()
  )

  /**
   * Applied to each element of the registration consents list, not to the list itself. The shared
   * consent fields come from fragments.selections(), which is evaluated when this object
   * initializes.
   */
  private val consentsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
        typeCondition = "AcquisitionConsent",
        possibleTypes = listOf("AcquisitionConsent")
      ).selections(
          com.netflix.nfgsdk.internal.graphql.data.fragment.fragments.selections()
        )
      .build()
  )

  /**
   * Localized text for the submit button label, nested one level below submitSelections.
   */
  private val submitLabelSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
        typeCondition = "LocalizedString",
        possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
            "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString",
            "ObelixString", "OctoberSkyCountryName", "PulseLocalString")
      ).selections(LocalizedValueSelections.root())
      .build()
  )

  /**
   * Only label is requested from the submit action. The submit field's type has no notNull()
   * wrapper, so a null submit value is allowed.
   */
  private val submitSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "label",
        type = LocalizedString.type
    ).selections(submitLabelSelections)
      .build()
  )

  /**
   * Applied to each element of footerLines. Because the element type is wrapped in notNull(),
   * every present line carries __typename, plus the localized value when its type is one of the
   * nine string types.
   */
  private val footerLinesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
        typeCondition = "LocalizedString",
        possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
            "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString",
            "ObelixString", "OctoberSkyCountryName", "PulseLocalString")
      ).selections(LocalizedValueSelections.root())
      .build()
  )

  /**
   * Fields read when __typename is NGPSignupRegistrationMode. The type wrappers encode
   * nullability. consents and footerLines use notNull().list(), which means a nullable list of
   * non-null items: the list may be null, but a list that is present may not contain null entries.
   * privacyStatementURL is a nullable string read as a leaf with no sub-selections. Every list
   * referenced here is declared above this line. That order matters because object properties
   * initialize in sequence, and a list declared later would still be null at this point.
   */
  private val registrationModeFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "title",
        type = LocalizedString.type
    ).selections(titleSelections)
      .build(),
    CompiledField.Builder(
        name = "description",
        type = LocalizedString.type
    ).selections(descriptionSelections)
      .build(),
    CompiledField.Builder(
        name = "email",
        type = AcquisitionTextInputConfiguration.type
    ).selections(emailSelections)
      .build(),
    CompiledField.Builder(
        name = "password",
        type = AcquisitionTextInputConfiguration.type
    ).selections(passwordSelections)
      .build(),
    CompiledField.Builder(
        name = "consents",
        type = AcquisitionConsent.type.notNull().list()
    ).selections(consentsSelections)
      .build(),
    CompiledField.Builder(
        name = "submit",
        type = AcquisitionActionConfiguration.type
    ).selections(submitSelections)
      .build(),
    CompiledField.Builder(
        name = "privacyStatementURL",
        type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
        name = "footerLines",
        type = LocalizedString.type.notNull().list()
    ).selections(footerLinesSelections)
      .build()
  )

  /**
   * Title of the order confirm mode, with the same structure as titleSelections.
   */
  private val titleFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
        typeCondition = "LocalizedString",
        possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
            "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString",
            "ObelixString", "OctoberSkyCountryName", "PulseLocalString")
      ).selections(LocalizedValueSelections.root())
      .build()
  )

  /**
   * The order confirm mode requests nothing but its title, so it is the smallest branch in
   * modeSelections.
   */
  private val orderConfirmFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "title",
        type = LocalizedString.type
    ).selections(titleFragmentSelections)
      .build()
  )

  /**
   * ownerGuid is declared as a non-null ID, while isNonMember is a nullable Boolean. Whenever
   * account is present, only ownerGuid is guaranteed to hold a value.
   */
  private val accountSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "ownerGuid",
        type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
        name = "isNonMember",
        type = GraphQLBoolean.type
    )
    .build()
  )

  /**
   * The membership active mode reads a single account object wrapped in notNull(). Unlike most
   * nested fields in this object, it has no __typename and inline fragment pair; Account's two
   * fields are selected directly.
   */
  private val accountFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "account",
        type = Account.type.notNull()
    ).selections(accountSelections)
      .build()
  )

  /**
   * Title of the returning account mode.
   */
  private val modeTitleSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
        typeCondition = "LocalizedString",
        possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
            "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString",
            "ObelixString", "OctoberSkyCountryName", "PulseLocalString")
      ).selections(LocalizedValueSelections.root())
      .build()
  )

  /**
   * Description of the returning account mode, typed as LocalizedFormattedString. Its inline
   * fragment lists three possible types and delegates to ValueFragment.selections() rather than
   * LocalizedValueSelections.root().
   */
  private val descriptionFormattedSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
        typeCondition = "LocalizedFormattedString",
        possibleTypes = listOf("CLCSLegacyMessagingFormattedCopy",
            "GrowthLocalizedFormattedString", "ObelixFormattedString")
      ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.ValueFragment.selections())
      .build()
  )

  /**
   * Localized text for the continue action's label.
   */
  private val labelFormattedSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
        typeCondition = "LocalizedString",
        possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
            "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString",
            "ObelixString", "OctoberSkyCountryName", "PulseLocalString")
      ).selections(LocalizedValueSelections.root())
      .build()
  )

  /**
   * The continue action requests only its label, as the submit and accept actions do.
   */
  private val continueFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "label",
        type = LocalizedString.type
    ).selections(labelFormattedSelections)
      .build()
  )

  /**
   * Fields read when __typename is NGPSignupReturningAccountMode: a plain title, a formatted
   * description and the continue action. None of the three is wrapped in notNull(), so each may
   * come back null.
   */
  private val returningAccountFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "title",
        type = LocalizedString.type
    ).selections(modeTitleSelections)
      .build(),
    CompiledField.Builder(
        name = "description",
        type = LocalizedFormattedString.type
    ).selections(descriptionFormattedSelections)
      .build(),
    CompiledField.Builder(
        name = "continue",
        type = AcquisitionActionConfiguration.type
    ).selections(continueFields)
      .build()
  )

  /**
   * Title of the account confirm mode.
   */
  private val titleDiffSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
        typeCondition = "LocalizedString",
        possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
            "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString",
            "ObelixString", "OctoberSkyCountryName", "PulseLocalString")
      ).selections(LocalizedValueSelections.root())
      .build()
  )

  /**
   * Formatted description of the account confirm mode, with the same shape and delegate as
   * descriptionFormattedSelections.
   */
  private val formattedDescriptionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
        typeCondition = "LocalizedFormattedString",
        possibleTypes = listOf("CLCSLegacyMessagingFormattedCopy",
            "GrowthLocalizedFormattedString", "ObelixFormattedString")
      ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.ValueFragment.selections())
      .build()
  )

  /**
   * Disclaimer text of the account confirm mode.
   */
  private val disclaimerSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
        typeCondition = "LocalizedString",
        possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
            "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString",
            "ObelixString", "OctoberSkyCountryName", "PulseLocalString")
      ).selections(LocalizedValueSelections.root())
      .build()
  )

  /**
   * primaryConsent is a single nullable AcquisitionConsent. Its selections match the per-item
   * consent selections, so the primary consent and each listed consent expose the same fields.
   */
  private val primaryConsentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
        typeCondition = "AcquisitionConsent",
        possibleTypes = listOf("AcquisitionConsent")
      ).selections(
          com.netflix.nfgsdk.internal.graphql.data.fragment.fragments.selections()
        )
      .build()
  )

  /**
   * Applied to each item of the account confirm consents list, with the same contents as
   * consentsSelections.
   */
  private val consentsListSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
        typeCondition = "AcquisitionConsent",
        possibleTypes = listOf("AcquisitionConsent")
      ).selections(
          com.netflix.nfgsdk.internal.graphql.data.fragment.fragments.selections()
        )
      .build()
  )

  /**
   * Applied to each footer line of the account confirm mode.
   */
  private val footerSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
        typeCondition = "LocalizedString",
        possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
            "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString",
            "ObelixString", "OctoberSkyCountryName", "PulseLocalString")
      ).selections(LocalizedValueSelections.root())
      .build()
  )

  /**
   * Localized text for the accept action's label.
   */
  private val acceptLabelSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
        typeCondition = "LocalizedString",
        possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
            "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString",
            "ObelixString", "OctoberSkyCountryName", "PulseLocalString")
      ).selections(LocalizedValueSelections.root())
      .build()
  )

  /**
   * Only the label is requested from the accept action.
   */
  private val acceptSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "label",
        type = LocalizedString.type
    ).selections(acceptLabelSelections)
      .build()
  )

  /**
   * Fields read when __typename is NGPSignupAccountConfirmMode, the largest branch with nine
   * fields. termsOfUseURL and privacyStatementURL are nullable leaf strings. consents and
   * footerLines use nullable lists of non-null items, as in the registration mode. primaryConsent
   * is a separate single consent, so it can be null independently of the list.
   */
  private val accountConfirmFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "title",
        type = LocalizedString.type
    ).selections(titleDiffSelections)
      .build(),
    CompiledField.Builder(
        name = "description",
        type = LocalizedFormattedString.type
    ).selections(formattedDescriptionSelections)
      .build(),
    CompiledField.Builder(
        name = "disclaimer",
        type = LocalizedString.type
    ).selections(disclaimerSelections)
      .build(),
    CompiledField.Builder(
        name = "primaryConsent",
        type = AcquisitionConsent.type
    ).selections(primaryConsentSelections)
      .build(),
    CompiledField.Builder(
        name = "consents",
        type = AcquisitionConsent.type.notNull().list()
    ).selections(consentsListSelections)
      .build(),
    CompiledField.Builder(
        name = "termsOfUseURL",
        type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
        name = "privacyStatementURL",
        type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
        name = "footerLines",
        type = LocalizedString.type.notNull().list()
    ).selections(footerSelections)
      .build(),
    CompiledField.Builder(
        name = "accept",
        type = AcquisitionActionConfiguration.type
    ).selections(acceptSelections)
      .build()
  )

  /**
   * Title of the copy link mode.
   */
  private val titleCopySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
        typeCondition = "LocalizedString",
        possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
            "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString",
            "ObelixString", "OctoberSkyCountryName", "PulseLocalString")
      ).selections(LocalizedValueSelections.root())
      .build()
  )

  /**
   * Description of the copy link mode.
   */
  private val descriptionCopySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
        typeCondition = "LocalizedString",
        possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
            "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString",
            "ObelixString", "OctoberSkyCountryName", "PulseLocalString")
      ).selections(LocalizedValueSelections.root())
      .build()
  )

  /**
   * Description text of one plan feature, nested under iconFields.
   */
  private val descriptionIconSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
        typeCondition = "LocalizedString",
        possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
            "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString",
            "ObelixString", "OctoberSkyCountryName", "PulseLocalString")
      ).selections(LocalizedValueSelections.root())
      .build()
  )

  /**
   * Read for each item of planFeatures; Like account, these fields are selected directly on
   * AcquisitionPlanFeature, with no __typename. icon has no sub-selections, so it is read as a
   * leaf value of type DeviceBatteryMetricsCollector1. description goes through
   * descriptionIconSelections.
   */
  private val iconFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "icon",
        type = DeviceBatteryMetricsCollector1.type
    )
    .build(),
    CompiledField.Builder(
        name = "description",
        type = LocalizedString.type
    ).selections(descriptionIconSelections)
      .build()
  )

  /**
   * Localized text for copyLinkInstruction in the copy link mode.
   */
  private val copyLinkInstructionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
        typeCondition = "LocalizedString",
        possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
            "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString",
            "ObelixString", "OctoberSkyCountryName", "PulseLocalString")
      ).selections(LocalizedValueSelections.root())
      .build()
  )

  /**
   * Localized text for copyLink. It is selected as a LocalizedString with the same nine possible
   * types as the other copy fields, not as a URL string.
   */
  private val copyLinkSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
        typeCondition = "LocalizedString",
        possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
            "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString",
            "ObelixString", "OctoberSkyCountryName", "PulseLocalString")
      ).selections(LocalizedValueSelections.root())
      .build()
  )

  /**
   * Localized text for deferCopyLink in the copy link mode.
   */
  private val deferCopyLinkSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
        typeCondition = "LocalizedString",
        possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
            "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString",
            "ObelixString", "OctoberSkyCountryName", "PulseLocalString")
      ).selections(LocalizedValueSelections.root())
      .build()
  )

  /**
   * Localized text for signOut in the copy link mode.
   */
  private val signOutSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
        typeCondition = "LocalizedString",
        possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
            "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString",
            "ObelixString", "OctoberSkyCountryName", "PulseLocalString")
      ).selections(LocalizedValueSelections.root())
      .build()
  )

  /**
   * Fields read when __typename is NGPSignupCopyLinkMode. Six are LocalizedString fields. The
   * seventh, planFeatures, is a nullable list of non-null AcquisitionPlanFeature items whose
   * entries each use iconFields.
   */
  private val copyLinkFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "title",
        type = LocalizedString.type
    ).selections(titleCopySelections)
      .build(),
    CompiledField.Builder(
        name = "description",
        type = LocalizedString.type
    ).selections(descriptionCopySelections)
      .build(),
    CompiledField.Builder(
        name = "planFeatures",
        type = AcquisitionPlanFeature.type.notNull().list()
    ).selections(iconFields)
      .build(),
    CompiledField.Builder(
        name = "copyLinkInstruction",
        type = LocalizedString.type
    ).selections(copyLinkInstructionSelections)
      .build(),
    CompiledField.Builder(
        name = "copyLink",
        type = LocalizedString.type
    ).selections(copyLinkSelections)
      .build(),
    CompiledField.Builder(
        name = "deferCopyLink",
        type = LocalizedString.type
    ).selections(deferCopyLinkSelections)
      .build(),
    CompiledField.Builder(
        name = "signOut",
        type = LocalizedString.type
    ).selections(signOutSelections)
      .build()
  )

  /**
   * Dispatch point for all six modes. __typename is always read, and each inline fragment applies
   * only when __typename equals that fragment's single possible type. For example, an object with
   * __typename NGPSignupOrderConfirmMode yields __typename and title, and the other five branches
   * add nothing. An object of a type not listed yields only __typename. This list references every
   * mode list above, so it must stay declared after them.
   */
  private val modeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
        typeCondition = "NGPSignupRegistrationMode",
        possibleTypes = listOf("NGPSignupRegistrationMode")
      ).selections(registrationModeFields)
      .build(),
    CompiledFragment.Builder(
        typeCondition = "NGPSignupOrderConfirmMode",
        possibleTypes = listOf("NGPSignupOrderConfirmMode")
      ).selections(orderConfirmFields)
      .build(),
    CompiledFragment.Builder(
        typeCondition = "NGPSignupMembershipActiveMode",
        possibleTypes = listOf("NGPSignupMembershipActiveMode")
      ).selections(accountFields)
      .build(),
    CompiledFragment.Builder(
        typeCondition = "NGPSignupReturningAccountMode",
        possibleTypes = listOf("NGPSignupReturningAccountMode")
      ).selections(returningAccountFields)
      .build(),
    CompiledFragment.Builder(
        typeCondition = "NGPSignupAccountConfirmMode",
        possibleTypes = listOf("NGPSignupAccountConfirmMode")
      ).selections(accountConfirmFields)
      .build(),
    CompiledFragment.Builder(
        typeCondition = "NGPSignupCopyLinkMode",
        possibleTypes = listOf("NGPSignupCopyLinkMode")
      ).selections(copyLinkFields)
      .build()
  )

  @JvmStatic
  public fun rootSelections(): List<CompiledSelection> = modeSelections
}
