/*
 * Defines the selection tree for a user profile: identity ids, display flags and language, an icon
 * image sized by a query variable, the public handle, the handle rules reached through two levels
 * of typed configuration outcomes, and per-game language settings. Each small private list is
 * embedded into a larger one through selections(...), ending in profileSelections, the only list
 * selections() returns. Object properties initialize in declaration order, so every nested list is
 * declared above its first use; moving one below would leave null inside its parent.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandle
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandleConfigurationOutcome
import com.netflix.nfgsdk.internal.graphql.data.type.Image
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayer
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIcon
import com.netflix.nfgsdk.internal.graphql.data.type.PublicIdentity
import com.netflix.nfgsdk.internal.graphql.data.type.UPIConfigurationOutcome
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID

object ProfileSelections {
  private val imageUrlSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "url",
        type = GraphQLString.type
      )
      .build()
  )

  /**
   * The image argument is bound to the variable profileIconSize instead of a literal, so any
   * operation using these selections must declare and supply that variable, and its value decides
   * which image size comes back.
   */
  private val iconSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "image",
        type = Image.type
      )
      .arguments(
        listOf(
          CompiledArgument.Builder(ProfileIcon.argument())
            .value(CompiledVariable("profileIconSize"))
            .build()
        )
      )
      .selections(imageUrlSelections)
      .build()
  )

  private val fullHandleSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "fullHandle",
        type = GraphQLString.type
      )
      .build()
  )

  /**
   * handle is a nullable object reduced to its fullHandle string, which is nullable too, so a
   * profile may lack a public handle at either level.
   */
  private val handleSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "handle",
        type = UPIHandle.type
      )
      .selections(fullHandleSelections)
      .build()
  )

  /**
   * Only isHandleRequired is non-null; the length bounds and the pattern may be absent, so code
   * reading this result cannot assume that a handle limit exists.
   */
  private val handleConfigSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "handleMinLength",
        type = GraphQLInt.type
      )
      .build(),
    CompiledField.Builder(
        name = "handleMaxLength",
        type = GraphQLInt.type
      )
      .build(),
    CompiledField.Builder(
        name = "handlePattern",
        type = GraphQLString.type
      )
      .build(),
    CompiledField.Builder(
        name = "isHandleRequired",
        type = GraphQLBoolean.type.notNull()
      )
      .build()
  )

  private val reasonSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "reason",
        type = GraphQLString.type
      )
      .build()
  )

  /**
   * Inner level of the configuration outcome: __typename decides whether the handle rules or a
   * reason string come back, and any other outcome type yields only the type name.
   */
  private val handleConfigurationSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      )
      .build(),
    CompiledFragment.Builder(
        typeCondition =
            "UPIHandleConfiguration",
        possibleTypes = listOf("UPIHandleConfiguration")
      )
      .selections(handleConfigSelections)
      .build(),
    CompiledFragment.Builder(
        typeCondition =
            "FeatureConfigurationUnavailable",
        possibleTypes = listOf("FeatureConfigurationUnavailable")
      )
      .selections(reasonSelections)
      .build()
  )

  /**
   * Links the two levels: a UPIConfiguration result exposes handleConfiguration, which is then
   * resolved by type again through handleConfigurationSelections.
   */
  private val publicConfigSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "handleConfiguration",
        type = UPIHandleConfigurationOutcome.type
      )
      .selections(handleConfigurationSelections)
      .build()
  )

  /**
   * Same content as reasonSelections, but kept as its own list for the outer FeatureUnavailable
   * branch.
   */
  private val unavailableReasonSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "reason",
        type = GraphQLString.type
      )
      .build()
  )

  /**
   * Outer level: publicIdentityConfiguration resolves either to UPIConfiguration, which descends
   * into the handle configuration, or to FeatureUnavailable, which gives only a reason. Reaching
   * the handle rules therefore takes two type checks in a row.
   */
  private val publicConfigurationSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      )
      .build(),
    CompiledFragment.Builder(
        typeCondition =
            "UPIConfiguration",
        possibleTypes = listOf("UPIConfiguration")
      )
      .selections(publicConfigSelections)
      .build(),
    CompiledFragment.Builder(
        typeCondition =
            "FeatureUnavailable",
        possibleTypes = listOf("FeatureUnavailable")
      )
      .selections(unavailableReasonSelections)
      .build()
  )

  /**
   * Both language values are declared non-null, so an ngpPlayer object that is present must carry
   * both of them.
   */
  private val languageSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "preferredLanguageForGame",
        type = GraphQLString.type.notNull()
      )
      .build(),
    CompiledField.Builder(
        name = "defaultLanguageForGame",
        type = GraphQLString.type.notNull()
      )
      .build()
  )

  /**
   * guid and userId are the only non-null fields at this level; every other profile field,
   * including each nested object, may be null.
   */
  private val profileSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "guid",
        type = GraphQLID.type.notNull()
      )
      .build(),
    CompiledField.Builder(
        name = "userId",
        type = GraphQLID.type.notNull()
      )
      .build(),
    CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
      )
      .build(),
    CompiledField.Builder(
        name = "isAccountOwner",
        type = GraphQLBoolean.type
      )
      .build(),
    CompiledField.Builder(
        name = "isKids",
        type = GraphQLBoolean.type
      )
      .build(),
    CompiledField.Builder(
        name = "isPinLocked",
        type = GraphQLBoolean.type
      )
      .build(),
    CompiledField.Builder(
        name = "primaryLanguage",
        type = GraphQLString.type
      )
      .build(),
    CompiledField.Builder(
        name = "icon",
        type = ProfileIcon.type
      )
      .selections(iconSelections)
      .build(),
    CompiledField.Builder(
        name = "publicIdentity",
        type = PublicIdentity.type
      )
      .selections(handleSelections)
      .build(),
    CompiledField.Builder(
        name = "publicIdentityConfiguration",
        type = UPIConfigurationOutcome.type
      )
      .selections(publicConfigurationSelections)
      .build(),
    CompiledField.Builder(
        name = "ngpPlayer",
        type = NGPPlayer.type
      )
      .selections(languageSelections)
      .build()
  )

  @JvmStatic
  fun selections(): List<CompiledSelection> = profileSelections
}
