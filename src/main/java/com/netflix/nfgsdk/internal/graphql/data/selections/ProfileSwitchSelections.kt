package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AccessTokenType
import com.netflix.nfgsdk.internal.graphql.data.type.AuthenticatedUserType
import com.netflix.nfgsdk.internal.graphql.data.type.IdScalar
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedStringType
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileSwitchFailureReason
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileSwitchResult
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileType
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalar

/**
 * Lists are declared before their users because object properties initialize in source order. A
 * list moved below its user would still be null when read.
 */
object ProfileSwitchSelections {
  private val tokenSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "token",
        type = StringScalar.Companion.type().notNull()
      ).build()
  )

  private val profileSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = IdScalar.Companion.type().notNull()
      ).build()
  )

  private val userSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = IdScalar.Companion.type().notNull()
      ).build()
  )

  /**
   * accessToken and ngpProfile are declared non-null, so a success is expected to carry both a
   * token and a profile id. ngpAuthenticatedUser is nullable and may be missing.
   */
  private val successSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "accessToken",
        type = AccessTokenType.Companion.type().notNull()
      ).selections(
        selections = tokenSelections
      ).build(),
      CompiledField.Builder(
        name = "ngpProfile",
        type = ProfileType.Companion.type().notNull()
      ).selections(
        selections = profileSelections
      ).build(),
      CompiledField.Builder(
        name = "ngpAuthenticatedUser",
        type = AuthenticatedUserType.Companion.type()
      ).selections(
        selections = userSelections
      ).build()
  )

  private val valueSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "value",
        type = StringScalar.Companion.type()
      ).build()
  )

  /**
   * reason is always required. The localized text is optional at two levels: localizedString and
   * its value may each be null.
   */
  private val failureSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "reason",
        type = ProfileSwitchFailureReason.Companion.type().notNull()
      ).build(),
      CompiledField.Builder(
        name = "localizedString",
        type = LocalizedStringType.Companion.type()
      ).selections(
        selections = valueSelections
      ).build()
  )

  /**
   * __typename picks the success or failure fragment. Any other type yields only __typename.
   */
  private val switchResultSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = StringScalar.Companion.type().notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPProfileSwitchSuccess",
        possibleTypes = listOf("NGPProfileSwitchSuccess"),
      ).selections(
        selections = successSelections
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPProfileSwitchFailure",
        possibleTypes = listOf("NGPProfileSwitchFailure"),
      ).selections(
        selections = failureSelections
      ).build()
  )

  /**
   * Each of the three arguments is bound to the operation variable of the same name, so renaming
   * one here breaks its binding. ngpProfileSwitch is nullable, so a null result means neither
   * success nor failure was returned.
   */
  @JvmStatic
  val profileSwitchFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "ngpProfileSwitch",
        type = ProfileSwitchResult.Companion.type()
      ).arguments(
        listOf(CompiledArgument.Builder(
          Mutation.Companion.gameplaySessionIdArgument()
        ).value(
          CompiledVariable("gameplaySessionId")
        ).build(),CompiledArgument.Builder(
          Mutation.Companion.profileAccessPinArgument()
        ).value(
          CompiledVariable("profileAccessPin")
        ).build(),CompiledArgument.Builder(
          Mutation.Companion.profileGuidArgument()
        ).value(
          CompiledVariable("profileGuid")
        ).build(),)
      ).selections(
        selections = switchResultSelections
      ).build()
  )
}
