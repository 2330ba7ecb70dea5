/*
 * Converts the modeFields fragment between JSON and ModeFields, choosing the signup variant from
 * the mode object's __typename. ModeFieldsAdapter reads __typename and, for whichever of six type
 * names matches, rewinds and lets that on* adapter reread the same object. The on* adapters read
 * their labels and texts through wrappers that repeat the pattern: take __typename, rewind, and
 * pass the object to a fragment adapter from ValueAdapters, TextFieldAdapters or
 * ConsentFieldAdapters. Each rewinding wrapper is reached through obj(true), which buffers its
 * object so the rewind has a start. Writing walks the same tree, merging fragment and variant keys
 * into the enclosing object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.type.DeviceBatteryMetricsCollector1

/**
 * Adapters for the modeFields fragment on NGPSignupMode: the on* field of the mode's __typename is
 * read, each nested label or text through its fragment (locValue, locFormattedValue,
 * textInputConfig, consentFields).
 */
object ModeFieldsAdapters {
  object ModeFieldsAdapter : Adapter<ModeFields> {
    /**
     * Only __typename is picked out in this first pass; every variant key is skipped by selectName
     * and read later from the rewound object.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields {
      var __typename: String? = null
      // The loop runs once per __typename key and ends when selectName returns -1 at the end of
      // the object; a repeated key is overwritten by its last value.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // A missing __typename stops the read here with an IllegalStateException before any variant
      // is tried. The wrapper adapters below instead report it through missingField, and only
      // after their fragment read.
      check(__typename != null) { "__typename was not found" }
      var onNGPSignupRegistrationMode: ModeFields.OnNGPSignupRegistrationMode? = null
      // Each test is true only when __typename equals its single listed name, so at most one of
      // the six variants is filled. For example, "NGPSignupCopyLinkMode" skips the first five
      // blocks and fills only onNGPSignupCopyLinkMode.
      if (possibleTypes("NGPSignupRegistrationMode").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The first pass has already consumed the object, so without this rewind the variant
        // adapter would find no keys left. The reader passed in must therefore support rewind, as
        // a buffered reader from obj(true) does.
        reader.rewind()
        onNGPSignupRegistrationMode = OnNGPSignupRegistrationModeAdapter.fromJson(reader, customScalarAdapters)
      }
      var onNGPSignupOrderConfirmMode: ModeFields.OnNGPSignupOrderConfirmMode? = null
      // Each block repeats the same rewind-then-read step. Their order does not change the result
      // because at most one of them matches.
      if (possibleTypes("NGPSignupOrderConfirmMode").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNGPSignupOrderConfirmMode = OnNGPSignupOrderConfirmModeAdapter.fromJson(reader, customScalarAdapters)
      }
      var onNGPSignupMembershipActiveMode: ModeFields.OnNGPSignupMembershipActiveMode? = null
      // This is the only one of the six variants with a required field: a matching object without
      // "account" throws from missingField inside OnNGPSignupMembershipActiveModeAdapter.
      if (possibleTypes("NGPSignupMembershipActiveMode").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNGPSignupMembershipActiveMode = OnNGPSignupMembershipActiveModeAdapter.fromJson(reader, customScalarAdapters)
      }
      var onNGPSignupReturningAccountMode: ModeFields.OnNGPSignupReturningAccountMode? = null
      // The blocks are independent if statements that each rewind first, so every variant adapter
      // starts reading from the top of the object.
      if (possibleTypes("NGPSignupReturningAccountMode").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNGPSignupReturningAccountMode = OnNGPSignupReturningAccountModeAdapter.fromJson(reader, customScalarAdapters)
      }
      var onNGPSignupAccountConfirmMode: ModeFields.OnNGPSignupAccountConfirmMode? = null
      if (possibleTypes("NGPSignupAccountConfirmMode").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNGPSignupAccountConfirmMode = OnNGPSignupAccountConfirmModeAdapter.fromJson(reader, customScalarAdapters)
      }
      var onNGPSignupCopyLinkMode: ModeFields.OnNGPSignupCopyLinkMode? = null
      if (possibleTypes("NGPSignupCopyLinkMode").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNGPSignupCopyLinkMode = OnNGPSignupCopyLinkModeAdapter.fromJson(reader, customScalarAdapters)
      }
      // A __typename outside the six names still yields a value: __typename is kept and every
      // variant property is null.
      return ModeFields(
        __typename = __typename,
        onNGPSignupRegistrationMode = onNGPSignupRegistrationMode,
        onNGPSignupOrderConfirmMode = onNGPSignupOrderConfirmMode,
        onNGPSignupMembershipActiveMode = onNGPSignupMembershipActiveMode,
        onNGPSignupReturningAccountMode = onNGPSignupReturningAccountMode,
        onNGPSignupAccountConfirmMode = onNGPSignupAccountConfirmMode,
        onNGPSignupCopyLinkMode = onNGPSignupCopyLinkMode
      )
    }

    /**
     * __typename is written first, then the keys of each non-null variant straight into the same
     * object, so the output is one flat object with no key per variant.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null variant writes nothing at all, not a JSON null. A value whose six variants are all
      // null serialises as just its __typename inside the caller's object.
      value.onNGPSignupRegistrationMode?.let { OnNGPSignupRegistrationModeAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPSignupOrderConfirmMode?.let { OnNGPSignupOrderConfirmModeAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPSignupMembershipActiveMode?.let { OnNGPSignupMembershipActiveModeAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPSignupReturningAccountMode?.let { OnNGPSignupReturningAccountModeAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPSignupAccountConfirmMode?.let { OnNGPSignupAccountConfirmModeAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPSignupCopyLinkMode?.let { OnNGPSignupCopyLinkModeAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnNGPSignupRegistrationModeAdapter : Adapter<ModeFields.OnNGPSignupRegistrationMode> {
    /**
     * The branches below bind keys by their position here, title at 0 through footerLines at 7, so
     * reordering the list remaps the fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "description", "email", "password", "consents", "submit", "privacyStatementURL", "footerLines")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OnNGPSignupRegistrationMode {
      // All eight locals start null, and a key that never appears leaves its property null, since
      // nothing in this variant is required.
      var title: ModeFields.Title? = null
      var description: ModeFields.Description? = null
      var email: ModeFields.Email? = null
      var password: ModeFields.Password? = null
      var consents: List<ModeFields.Consent>? = null
      var submit: ModeFields.Submit? = null
      var privacyStatementURL: String? = null
      var footerLines: List<ModeFields.FooterLine>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The title, description, email, password, consents and footerLines wrappers each rewind
          // to read their fragment, so each of those objects is buffered with obj(true). Without
          // the flag, those rewinds would have nothing to return to.
          0 -> title = TitleAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> description = DescriptionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> email = EmailAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> password = PasswordAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and applies the buffered object adapter to each element, so
          // each consent rewinds only within its own element. The outer nullable() lets the whole
          // array be null, while a JSON null element fails the read.
          4 -> consents = ConsentAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // Submit is read unbuffered because SubmitAdapter reads straight through; only the label
          // inside it is buffered.
          5 -> submit = SubmitAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // A plain nullable string: a JSON null and an absent key both give null.
          6 -> privacyStatementURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> footerLines = FooterLineAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: an object holding only a "title" object gives title set and the other seven
      // properties null.
      return ModeFields.OnNGPSignupRegistrationMode(
        title = title,
        description = description,
        email = email,
        password = password,
        consents = consents,
        submit = submit,
        privacyStatementURL = privacyStatementURL,
        footerLines = footerLines
      )
    }

    /**
     * Keys are written in RESPONSE_NAMES order, and null fields become JSON null rather than being
     * left out; each wrapper matches its read side one for one.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.OnNGPSignupRegistrationMode) {
      writer.name("title")
      TitleAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      DescriptionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.description)
      writer.name("email")
      EmailAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.email)
      writer.name("password")
      PasswordAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.password)
      writer.name("consents")
      ConsentAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.consents)
      writer.name("submit")
      SubmitAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.submit)
      writer.name("privacyStatementURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.privacyStatementURL)
      writer.name("footerLines")
      FooterLineAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.footerLines)
    }
  }

  object OnNGPSignupOrderConfirmModeAdapter : Adapter<ModeFields.OnNGPSignupOrderConfirmMode> {
    val RESPONSE_NAMES: List<String> = listOf("title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OnNGPSignupOrderConfirmMode {
      var title: ModeFields.Title1? = null
      // Loops once per "title" key and stops at -1; any other key in the object is skipped.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        // Title1Adapter rewinds for its fragment, so the title needs obj(true); nullable() lets a
        // JSON null title through.
        title = Title1Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
      }
      // The only field is optional, so an empty object yields a title of null.
      return ModeFields.OnNGPSignupOrderConfirmMode(
        title = title
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.OnNGPSignupOrderConfirmMode) {
      writer.name("title")
      Title1Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.title)
    }
  }

  object OnNGPSignupMembershipActiveModeAdapter : Adapter<ModeFields.OnNGPSignupMembershipActiveMode> {
    val RESPONSE_NAMES: List<String> = listOf("account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OnNGPSignupMembershipActiveMode {
      var account: ModeFields.Account? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        // account is read with plain obj() and no nullable(). AccountAdapter reads straight
        // through, and a JSON null here fails rather than leaving account null.
        account = AccountAdapter.obj().fromJson(reader, customScalarAdapters)
      }
      // An absent key throws through missingField; if the key repeats, the last object read wins.
      return ModeFields.OnNGPSignupMembershipActiveMode(
        account = account ?: missingField(reader, "account")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.OnNGPSignupMembershipActiveMode) {
      writer.name("account")
      // Non-null on write as well, matching the required field on read.
      AccountAdapter.obj().toJson(writer, customScalarAdapters, value.account)
    }
  }

  object OnNGPSignupReturningAccountModeAdapter : Adapter<ModeFields.OnNGPSignupReturningAccountMode> {
    /**
     * Index 2 is "continue", a Kotlin keyword, so the property and local below are written in
     * backticks while the JSON key stays the bare word.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "description", "continue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OnNGPSignupReturningAccountMode {
      var title: ModeFields.Title2? = null
      var description: ModeFields.Description1? = null
      var `continue`: ModeFields.Continue? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Title2 and Description1 both rewind, so both are buffered. Description1 reads the
          // locFormattedValue fragment rather than locValue.
          0 -> title = Title2Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> description = Description1Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // ContinueAdapter never rewinds, so plain obj() is enough here.
          2 -> `continue` = ContinueAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are optional, and missing keys give null.
      return ModeFields.OnNGPSignupReturningAccountMode(
        title = title,
        description = description,
        `continue` = `continue`
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.OnNGPSignupReturningAccountMode) {
      writer.name("title")
      Title2Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      Description1Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.description)
      writer.name("continue")
      ContinueAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.`continue`)
    }
  }

  object OnNGPSignupAccountConfirmModeAdapter : Adapter<ModeFields.OnNGPSignupAccountConfirmMode> {
    /**
     * Nine names, bound by position to branches 0 through 8 in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "description", "disclaimer", "primaryConsent", "consents", "termsOfUseURL", "privacyStatementURL", "footerLines", "accept")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OnNGPSignupAccountConfirmMode {
      var title: ModeFields.Title3? = null
      var description: ModeFields.Description2? = null
      var disclaimer: ModeFields.Disclaimer? = null
      var primaryConsent: ModeFields.PrimaryConsent? = null
      var consents: List<ModeFields.Consent1>? = null
      var termsOfUseURL: String? = null
      var privacyStatementURL: String? = null
      var footerLines: List<ModeFields.FooterLine1>? = null
      var accept: ModeFields.Accept? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Every wrapper read through obj(true) here rewinds for a fragment; accept, at index 8,
          // is the only object read unbuffered.
          0 -> title = Title3Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> description = Description2Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> disclaimer = DisclaimerAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // primaryConsent and each consents element carry the same consentFields fragment,
          // through PrimaryConsentAdapter and Consent1Adapter respectively.
          3 -> primaryConsent = PrimaryConsentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          4 -> consents = Consent1Adapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          5 -> termsOfUseURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> privacyStatementURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // footerLines here uses FooterLine1Adapter, a separate type from the registration
          // variant's FooterLineAdapter, although both read a locValue fragment.
          7 -> footerLines = FooterLine1Adapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // Like submit and continue, accept is read unbuffered because AcceptAdapter itself never
          // rewinds.
          8 -> accept = AcceptAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field is enforced, so an empty account-confirm object yields nine null properties.
      return ModeFields.OnNGPSignupAccountConfirmMode(
        title = title,
        description = description,
        disclaimer = disclaimer,
        primaryConsent = primaryConsent,
        consents = consents,
        termsOfUseURL = termsOfUseURL,
        privacyStatementURL = privacyStatementURL,
        footerLines = footerLines,
        accept = accept
      )
    }

    /**
     * All nine keys are written, nulls included, in the same order as RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.OnNGPSignupAccountConfirmMode) {
      writer.name("title")
      Title3Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      Description2Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.description)
      writer.name("disclaimer")
      DisclaimerAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.disclaimer)
      writer.name("primaryConsent")
      PrimaryConsentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.primaryConsent)
      writer.name("consents")
      Consent1Adapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.consents)
      writer.name("termsOfUseURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.termsOfUseURL)
      writer.name("privacyStatementURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.privacyStatementURL)
      writer.name("footerLines")
      FooterLine1Adapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.footerLines)
      writer.name("accept")
      AcceptAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.accept)
    }
  }

  object OnNGPSignupCopyLinkModeAdapter : Adapter<ModeFields.OnNGPSignupCopyLinkMode> {
    /**
     * Seven names, bound by position to branches 0 through 6.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "description", "planFeatures", "copyLinkInstruction", "copyLink", "deferCopyLink", "signOut")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OnNGPSignupCopyLinkMode {
      var title: ModeFields.Title4? = null
      var description: ModeFields.Description3? = null
      var planFeatures: List<ModeFields.PlanFeature>? = null
      var copyLinkInstruction: ModeFields.CopyLinkInstruction? = null
      var copyLink: ModeFields.CopyLink? = null
      var deferCopyLink: ModeFields.DeferCopyLink? = null
      var signOut: ModeFields.SignOut? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = Title4Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> description = Description3Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Plan feature elements use unbuffered obj() because PlanFeatureAdapter reads in one
          // pass; only the description inside each element is buffered.
          2 -> planFeatures = PlanFeatureAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // copyLinkInstruction, copyLink, deferCopyLink and signOut each rewind for a locValue
          // fragment, so each is read through obj(true).
          3 -> copyLinkInstruction = CopyLinkInstructionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          4 -> copyLink = CopyLinkAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          5 -> deferCopyLink = DeferCopyLinkAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          6 -> signOut = SignOutAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is optional, so absent keys leave null properties.
      return ModeFields.OnNGPSignupCopyLinkMode(
        title = title,
        description = description,
        planFeatures = planFeatures,
        copyLinkInstruction = copyLinkInstruction,
        copyLink = copyLink,
        deferCopyLink = deferCopyLink,
        signOut = signOut
      )
    }

    /**
     * Writes all seven keys, with nulls as JSON null, using the same adapters key by key as
     * fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.OnNGPSignupCopyLinkMode) {
      writer.name("title")
      Title4Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      Description3Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.description)
      writer.name("planFeatures")
      PlanFeatureAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.planFeatures)
      writer.name("copyLinkInstruction")
      CopyLinkInstructionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.copyLinkInstruction)
      writer.name("copyLink")
      CopyLinkAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.copyLink)
      writer.name("deferCopyLink")
      DeferCopyLinkAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.deferCopyLink)
      writer.name("signOut")
      SignOutAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.signOut)
    }
  }

  object AccountAdapter : Adapter<ModeFields.Account> {
    /**
     * ownerGuid at index 0 is required; isNonMember at index 1 is optional.
     */
    val RESPONSE_NAMES: List<String> = listOf("ownerGuid", "isNonMember")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Account {
      var ownerGuid: String? = null
      var isNonMember: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The non-null StringAdapter is used here, and an absent key is caught after the loop.
          0 -> ownerGuid = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableBooleanAdapter leaves isNonMember null for a JSON null or an absent key, so
          // null stays distinct from false.
          1 -> isNonMember = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"isNonMember": true} alone throws through missingField for ownerGuid, while
      // {"ownerGuid": "g"} alone gives isNonMember null.
      return ModeFields.Account(
        ownerGuid = ownerGuid ?: missingField(reader, "ownerGuid"),
        isNonMember = isNonMember
      )
    }

    /**
     * Writes both keys; an unset isNonMember appears as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Account) {
      writer.name("ownerGuid")
      StringAdapter.toJson(writer, customScalarAdapters, value.ownerGuid)
      writer.name("isNonMember")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isNonMember)
    }
  }

  object SubmitAdapter : Adapter<ModeFields.Submit> {
    /**
     * Submit, Continue and Accept each hold only a label and differ in the label type they
     * produce.
     */
    val RESPONSE_NAMES: List<String> = listOf("label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Submit {
      var label: ModeFields.Label? = null
      // Loops once per "label" key and ends at -1; the submit object itself is read unbuffered.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        // The label adapter rewinds for its fragment, so only this inner object is buffered.
        label = LabelAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
      }
      // An absent or null label gives a Submit whose label is null.
      return ModeFields.Submit(
        label = label
      )
    }

    /**
     * Writes label, as JSON null when unset.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Submit) {
      writer.name("label")
      LabelAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.label)
    }
  }

  object ContinueAdapter : Adapter<ModeFields.Continue> {
    val RESPONSE_NAMES: List<String> = listOf("label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Continue {
      var label: ModeFields.Label1? = null
      // Same one-key loop as SubmitAdapter, here producing Label1.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        label = Label1Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
      }
      return ModeFields.Continue(
        label = label
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Continue) {
      writer.name("label")
      Label1Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.label)
    }
  }

  object AcceptAdapter : Adapter<ModeFields.Accept> {
    val RESPONSE_NAMES: List<String> = listOf("label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Accept {
      var label: ModeFields.Label2? = null
      // Same loop again, producing Label2 for the accept object.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        label = Label2Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
      }
      return ModeFields.Accept(
        label = label
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Accept) {
      writer.name("label")
      Label2Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.label)
    }
  }

  object PlanFeatureAdapter : Adapter<ModeFields.PlanFeature> {
    /**
     * icon is at index 0 and description at index 1.
     */
    val RESPONSE_NAMES: List<String> = listOf("icon", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.PlanFeature {
      var icon: DeviceBatteryMetricsCollector1? = null
      var description: ModeFields.Description4? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // icon is a bare enum string rather than an object, so IconAdapter is used without
          // obj(); nullable() handles a JSON null before IconAdapter calls nextString.
          0 -> icon = IconAdapter.nullable().fromJson(reader, customScalarAdapters)
          // Description4Adapter rewinds for its locValue fragment, so each description is buffered
          // even though the plan feature around it is not.
          1 -> description = Description4Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ModeFields.PlanFeature(
        icon = icon,
        description = description
      )
    }

    /**
     * Writes icon as a bare string or JSON null, then description.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.PlanFeature) {
      writer.name("icon")
      IconAdapter.nullable().toJson(writer, customScalarAdapters, value.icon)
      writer.name("description")
      Description4Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * TitleAdapter shows the shape shared by every wrapper from here through Description2Adapter: a
   * first pass for __typename, a rewind, then a fragment adapter reading the same object.
   */
  object TitleAdapter : Adapter<ModeFields.Title> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Title {
      var __typename: String? = null
      // Only __typename is taken here; the fragment's keys are skipped and left for the second
      // read.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The locValue fragment reads the same object again from its start.
      reader.rewind()
      // The fragment adapter is called without obj() because the obj(true) wrapper has already
      // opened the object and will close it after this read.
      val locValue = ValueAdapters.StringValueAdapter.fromJson(reader, customScalarAdapters)
      // The __typename check comes after the fragment read, so a title without __typename is fully
      // read by the fragment before missingField throws.
      return ModeFields.Title(
        __typename = __typename ?: missingField(reader, "__typename"),
        locValue = locValue
      )
    }

    /**
     * The fragment writes its keys into the object opened by obj(true), after __typename, so the
     * title serialises flat with no separate locValue key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Title) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ValueAdapters.StringValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
    }
  }

  /**
   * Registration description, read in the same two passes as TitleAdapter.
   */
  object DescriptionAdapter : Adapter<ModeFields.Description> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Description {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The locValue fragment reads the same object again from its start.
      reader.rewind()
      // Reads the locValue fragment from the rewound description object.
      val locValue = ValueAdapters.StringValueAdapter.fromJson(reader, customScalarAdapters)
      return ModeFields.Description(
        __typename = __typename ?: missingField(reader, "__typename"),
        locValue = locValue
      )
    }

    /**
     * Writes __typename and then the fragment's keys into the one object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Description) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ValueAdapters.StringValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
    }
  }

  /**
   * Element adapter for the registration footerLines list. Since each element is buffered
   * separately, the rewind returns to the start of that element, not of the array.
   */
  object FooterLineAdapter : Adapter<ModeFields.FooterLine> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.FooterLine {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The locValue fragment reads the same object again from its start.
      reader.rewind()
      val locValue = ValueAdapters.StringValueAdapter.fromJson(reader, customScalarAdapters)
      // missingField throws for an element without __typename, and that exception fails the whole
      // footerLines list.
      return ModeFields.FooterLine(
        __typename = __typename ?: missingField(reader, "__typename"),
        locValue = locValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.FooterLine) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ValueAdapters.StringValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
    }
  }

  /**
   * Element adapter for the account-confirm footerLines; it reads like FooterLineAdapter but
   * produces FooterLine1.
   */
  object FooterLine1Adapter : Adapter<ModeFields.FooterLine1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.FooterLine1 {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The locValue fragment reads the same object again from its start.
      reader.rewind()
      // Each element's fragment read sees only that element's keys.
      val locValue = ValueAdapters.StringValueAdapter.fromJson(reader, customScalarAdapters)
      return ModeFields.FooterLine1(
        __typename = __typename ?: missingField(reader, "__typename"),
        locValue = locValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.FooterLine1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ValueAdapters.StringValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
    }
  }

  /**
   * The submit button's label, reached through SubmitAdapter's buffered obj(true).
   */
  object LabelAdapter : Adapter<ModeFields.Label> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Label {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The locValue fragment reads the same object again from its start.
      reader.rewind()
      // locValue is read from the rewound label object.
      val locValue = ValueAdapters.StringValueAdapter.fromJson(reader, customScalarAdapters)
      return ModeFields.Label(
        __typename = __typename ?: missingField(reader, "__typename"),
        locValue = locValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Label) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ValueAdapters.StringValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
    }
  }

  /**
   * Order-confirm title, read in the same two passes and producing Title1.
   */
  object Title1Adapter : Adapter<ModeFields.Title1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Title1 {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The locValue fragment reads the same object again from its start.
      reader.rewind()
      // The fragment reads the title object a second time from its start.
      val locValue = ValueAdapters.StringValueAdapter.fromJson(reader, customScalarAdapters)
      return ModeFields.Title1(
        __typename = __typename ?: missingField(reader, "__typename"),
        locValue = locValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Title1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ValueAdapters.StringValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
    }
  }

  /**
   * Returning-account title, producing Title2.
   */
  object Title2Adapter : Adapter<ModeFields.Title2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Title2 {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The locValue fragment reads the same object again from its start.
      reader.rewind()
      // Same fragment read as the other titles, on the rewound object.
      val locValue = ValueAdapters.StringValueAdapter.fromJson(reader, customScalarAdapters)
      return ModeFields.Title2(
        __typename = __typename ?: missingField(reader, "__typename"),
        locValue = locValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Title2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ValueAdapters.StringValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
    }
  }

  /**
   * The continue label, reached through ContinueAdapter, which itself reads unbuffered.
   */
  object Label1Adapter : Adapter<ModeFields.Label1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Label1 {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The locValue fragment reads the same object again from its start.
      reader.rewind()
      // locValue is taken from the rewound label object.
      val locValue = ValueAdapters.StringValueAdapter.fromJson(reader, customScalarAdapters)
      return ModeFields.Label1(
        __typename = __typename ?: missingField(reader, "__typename"),
        locValue = locValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Label1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ValueAdapters.StringValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
    }
  }

  /**
   * Account-confirm title, producing Title3.
   */
  object Title3Adapter : Adapter<ModeFields.Title3> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Title3 {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The locValue fragment reads the same object again from its start.
      reader.rewind()
      // The fragment reads the rewound title object.
      val locValue = ValueAdapters.StringValueAdapter.fromJson(reader, customScalarAdapters)
      return ModeFields.Title3(
        __typename = __typename ?: missingField(reader, "__typename"),
        locValue = locValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Title3) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ValueAdapters.StringValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
    }
  }

  /**
   * Account-confirm disclaimer; like the titles, it reads a locValue fragment.
   */
  object DisclaimerAdapter : Adapter<ModeFields.Disclaimer> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Disclaimer {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The locValue fragment reads the same object again from its start.
      reader.rewind()
      // The disclaimer's locValue comes from the rewound object.
      val locValue = ValueAdapters.StringValueAdapter.fromJson(reader, customScalarAdapters)
      return ModeFields.Disclaimer(
        __typename = __typename ?: missingField(reader, "__typename"),
        locValue = locValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Disclaimer) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ValueAdapters.StringValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
    }
  }

  /**
   * The accept label, reached through AcceptAdapter.
   */
  object Label2Adapter : Adapter<ModeFields.Label2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Label2 {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The locValue fragment reads the same object again from its start.
      reader.rewind()
      // locValue is taken from the rewound label object.
      val locValue = ValueAdapters.StringValueAdapter.fromJson(reader, customScalarAdapters)
      return ModeFields.Label2(
        __typename = __typename ?: missingField(reader, "__typename"),
        locValue = locValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Label2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ValueAdapters.StringValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
    }
  }

  /**
   * Copy-link title, producing Title4.
   */
  object Title4Adapter : Adapter<ModeFields.Title4> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Title4 {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The locValue fragment reads the same object again from its start.
      reader.rewind()
      // The fragment reads the rewound title object.
      val locValue = ValueAdapters.StringValueAdapter.fromJson(reader, customScalarAdapters)
      return ModeFields.Title4(
        __typename = __typename ?: missingField(reader, "__typename"),
        locValue = locValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Title4) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ValueAdapters.StringValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
    }
  }

  /**
   * Copy-link description. Unlike Description1 and Description2, it reads locValue rather than
   * locFormattedValue.
   */
  object Description3Adapter : Adapter<ModeFields.Description3> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Description3 {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The locValue fragment reads the same object again from its start.
      reader.rewind()
      // Reads locValue from the rewound description.
      val locValue = ValueAdapters.StringValueAdapter.fromJson(reader, customScalarAdapters)
      return ModeFields.Description3(
        __typename = __typename ?: missingField(reader, "__typename"),
        locValue = locValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Description3) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ValueAdapters.StringValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
    }
  }

  /**
   * Description of one plan feature, called once per planFeatures element, each with its own
   * buffered object.
   */
  object Description4Adapter : Adapter<ModeFields.Description4> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Description4 {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The locValue fragment reads the same object again from its start.
      reader.rewind()
      // The rewind stays within this description object, not the enclosing plan feature.
      val locValue = ValueAdapters.StringValueAdapter.fromJson(reader, customScalarAdapters)
      return ModeFields.Description4(
        __typename = __typename ?: missingField(reader, "__typename"),
        locValue = locValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Description4) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ValueAdapters.StringValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
    }
  }

  /**
   * Copy-link instruction text, read through the locValue fragment.
   */
  object CopyLinkInstructionAdapter : Adapter<ModeFields.CopyLinkInstruction> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.CopyLinkInstruction {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The locValue fragment reads the same object again from its start.
      reader.rewind()
      // locValue is read from the rewound instruction object.
      val locValue = ValueAdapters.StringValueAdapter.fromJson(reader, customScalarAdapters)
      return ModeFields.CopyLinkInstruction(
        __typename = __typename ?: missingField(reader, "__typename"),
        locValue = locValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.CopyLinkInstruction) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ValueAdapters.StringValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
    }
  }

  /**
   * The copyLink field, read in the same two passes.
   */
  object CopyLinkAdapter : Adapter<ModeFields.CopyLink> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.CopyLink {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The locValue fragment reads the same object again from its start.
      reader.rewind()
      // The fragment reads the rewound copyLink object.
      val locValue = ValueAdapters.StringValueAdapter.fromJson(reader, customScalarAdapters)
      return ModeFields.CopyLink(
        __typename = __typename ?: missingField(reader, "__typename"),
        locValue = locValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.CopyLink) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ValueAdapters.StringValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
    }
  }

  /**
   * The deferCopyLink field, read through the locValue fragment.
   */
  object DeferCopyLinkAdapter : Adapter<ModeFields.DeferCopyLink> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.DeferCopyLink {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The locValue fragment reads the same object again from its start.
      reader.rewind()
      // The fragment reads the rewound deferCopyLink object.
      val locValue = ValueAdapters.StringValueAdapter.fromJson(reader, customScalarAdapters)
      return ModeFields.DeferCopyLink(
        __typename = __typename ?: missingField(reader, "__typename"),
        locValue = locValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.DeferCopyLink) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ValueAdapters.StringValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
    }
  }

  /**
   * The signOut field, the last of the copy-link variant's locValue wrappers.
   */
  object SignOutAdapter : Adapter<ModeFields.SignOut> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.SignOut {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The locValue fragment reads the same object again from its start.
      reader.rewind()
      // The fragment reads the rewound signOut object.
      val locValue = ValueAdapters.StringValueAdapter.fromJson(reader, customScalarAdapters)
      return ModeFields.SignOut(
        __typename = __typename ?: missingField(reader, "__typename"),
        locValue = locValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.SignOut) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ValueAdapters.StringValueAdapter.toJson(writer, customScalarAdapters, value.locValue)
    }
  }

  /**
   * Email and password differ from the label wrappers only in their fragment: TextFieldAdapters
   * reads textInputConfig from the rewound object.
   */
  object EmailAdapter : Adapter<ModeFields.Email> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Email {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The textInputConfig fragment reads the same object again from its start.
      reader.rewind()
      // textInputConfig comes from the same buffered email object.
      val textInputConfig = TextFieldAdapters.TextFieldAdapter.fromJson(reader, customScalarAdapters)
      return ModeFields.Email(
        __typename = __typename ?: missingField(reader, "__typename"),
        textInputConfig = textInputConfig
      )
    }

    /**
     * Writes __typename and then the text field's keys into the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Email) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TextFieldAdapters.TextFieldAdapter.toJson(writer, customScalarAdapters, value.textInputConfig)
    }
  }

  /**
   * Password input, read in the same way as EmailAdapter.
   */
  object PasswordAdapter : Adapter<ModeFields.Password> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Password {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The textInputConfig fragment reads the same object again from its start.
      reader.rewind()
      // textInputConfig is read from the rewound password object.
      val textInputConfig = TextFieldAdapters.TextFieldAdapter.fromJson(reader, customScalarAdapters)
      return ModeFields.Password(
        __typename = __typename ?: missingField(reader, "__typename"),
        textInputConfig = textInputConfig
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Password) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TextFieldAdapters.TextFieldAdapter.toJson(writer, customScalarAdapters, value.textInputConfig)
    }
  }

  /**
   * Element adapter for registration consents; each element's consentFields fragment is read from
   * that element alone after the rewind.
   */
  object ConsentAdapter : Adapter<ModeFields.Consent> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Consent {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The consentFields fragment reads the same object again from its start.
      reader.rewind()
      // ConsentFieldAdapter sees only this element's keys.
      val consentFields = ConsentFieldAdapters.ConsentFieldAdapter.fromJson(reader, customScalarAdapters)
      return ModeFields.Consent(
        __typename = __typename ?: missingField(reader, "__typename"),
        consentFields = consentFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Consent) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ConsentFieldAdapters.ConsentFieldAdapter.toJson(writer, customScalarAdapters, value.consentFields)
    }
  }

  /**
   * The single account-confirm primary consent, read in the same way as ConsentAdapter.
   */
  object PrimaryConsentAdapter : Adapter<ModeFields.PrimaryConsent> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.PrimaryConsent {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The consentFields fragment reads the same object again from its start.
      reader.rewind()
      // consentFields is read from the rewound primaryConsent object.
      val consentFields = ConsentFieldAdapters.ConsentFieldAdapter.fromJson(reader, customScalarAdapters)
      return ModeFields.PrimaryConsent(
        __typename = __typename ?: missingField(reader, "__typename"),
        consentFields = consentFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.PrimaryConsent) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ConsentFieldAdapters.ConsentFieldAdapter.toJson(writer, customScalarAdapters, value.consentFields)
    }
  }

  /**
   * Element adapter for account-confirm consents, producing Consent1.
   */
  object Consent1Adapter : Adapter<ModeFields.Consent1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Consent1 {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The consentFields fragment reads the same object again from its start.
      reader.rewind()
      // consentFields is read from this element alone.
      val consentFields = ConsentFieldAdapters.ConsentFieldAdapter.fromJson(reader, customScalarAdapters)
      return ModeFields.Consent1(
        __typename = __typename ?: missingField(reader, "__typename"),
        consentFields = consentFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Consent1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ConsentFieldAdapters.ConsentFieldAdapter.toJson(writer, customScalarAdapters, value.consentFields)
    }
  }

  /**
   * Returning-account description. Its fragment is locFormattedValue, read through
   * ValueAdapters.LocFormattedValueAdapter.
   */
  object Description1Adapter : Adapter<ModeFields.Description1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Description1 {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The locFormattedValue fragment reads the same object again from its start.
      reader.rewind()
      // Reads locFormattedValue from the rewound object.
      val locFormattedValue = ValueAdapters.LocFormattedValueAdapter.fromJson(reader, customScalarAdapters)
      return ModeFields.Description1(
        __typename = __typename ?: missingField(reader, "__typename"),
        locFormattedValue = locFormattedValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Description1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ValueAdapters.LocFormattedValueAdapter.toJson(writer, customScalarAdapters, value.locFormattedValue)
    }
  }

  /**
   * Account-confirm description, also using locFormattedValue.
   */
  object Description2Adapter : Adapter<ModeFields.Description2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Description2 {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The locFormattedValue fragment reads the same object again from its start.
      reader.rewind()
      // The formatted fragment reads the rewound description object.
      val locFormattedValue = ValueAdapters.LocFormattedValueAdapter.fromJson(reader, customScalarAdapters)
      return ModeFields.Description2(
        __typename = __typename ?: missingField(reader, "__typename"),
        locFormattedValue = locFormattedValue
      )
    }

    /**
     * Writes __typename, then the formatted-value fragment's keys, into the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModeFields.Description2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ValueAdapters.LocFormattedValueAdapter.toJson(writer, customScalarAdapters, value.locFormattedValue)
    }
  }

  /**
   * The plan feature icon, an AcquisitionIcon enum value; names outside the enum read as UNKNOWN__.
   */
  object IconAdapter : Adapter<DeviceBatteryMetricsCollector1> {
    /**
     * reader.nextString() is forced with !!, so a null there throws. PlanFeatureAdapter wraps this
     * adapter in nullable(), which returns null for a JSON null before this line runs.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeviceBatteryMetricsCollector1 =
        DeviceBatteryMetricsCollector1.fromRawValue(reader.nextString()!!)

    /**
     * Writes the value's rawValue as a bare JSON string with no object around it; the caller has
     * already written the "icon" name.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeviceBatteryMetricsCollector1) {
      writer.value(value.rawValue)
    }
  }
}
