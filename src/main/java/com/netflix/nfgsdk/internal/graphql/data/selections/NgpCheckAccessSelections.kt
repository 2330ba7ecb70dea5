/*
 * Describes in nested CompiledSelection lists what the ngpCheckAccess field returns. The field
 * takes three operation variables and, through __typename, resolves to one of two branches. An
 * NGPAccess branch carries a token expiry, an optional renewed token and a limits union. An
 * NGPAccessDeniedError branch carries an action, localized text and the player's active
 * enforcement. Lists are declared leaf-first because object properties initialize in textual
 * order, so each list exists before the list that embeds it. selections() returns the outermost
 * list, built once and shared by all callers.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementErrorBase
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.Device
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.MobileConnection
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayer
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceEventTypeDataAccess
import com.netflix.nfgsdk.internal.graphql.data.type.NetlixAppState
import com.netflix.nfgsdk.internal.graphql.data.type.SystemPerformanceTraceReported
import com.netflix.nfgsdk.internal.graphql.data.type.flush
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/** Compiled selection set of the ngpCheckAccess field. */
object NgpCheckAccessSelections {
  /**
   * Only the token string is read from renewedAccessToken; that field may itself be null, but when
   * it is present token is required.
   */
  private val tokenSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "token",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val ngpTokenSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpToken",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * valueSelections and playerValueSelections hold the same single nullable value field. The first
   * feeds the limits-exceeded text and the second the access-denied text, so editing one leaves
   * the other unchanged.
   */
  private val valueSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    ).build()
  )

  /**
   * These fields are read when limits resolves to NGPLimitsExceededError. Both reason and
   * localizedString are nullable, so an error with no text parses with localizedString set to
   * null.
   */
  private val limitsExceededSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "reason",
      type = SystemPerformanceTraceReported.type
    ).build(),
    CompiledField.Builder(
      name = "localizedString",
      type = LocalizedString.type
    ).selections(
      selections = valueSelections
    ).build()
  )

  /**
   * The __typename value picks the fragment. An NGPLimits object yields ngpToken, and an
   * NGPLimitsExceededError yields reason and localized text. Any other typename matches neither
   * fragment and yields only __typename.
   */
  private val limitsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLimits",
      possibleTypes = listOf("NGPLimits")
    )
    .selections(
      selections = ngpTokenSelections
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLimitsExceededError",
      possibleTypes = listOf("NGPLimitsExceededError")
    )
    .selections(
      selections = limitsExceededSelections
    ).build()
  )

  /**
   * In the success branch only limits carries notNull(), so an NGPAccess response with a null
   * limits breaks the non-null contract the parser expects. ngpTokenExpirationEpoch and
   * renewedAccessToken may be null.
   */
  private val accessSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpTokenExpirationEpoch",
      type = flush.type
    ).build(),
    CompiledField.Builder(
      name = "renewedAccessToken",
      type = NetflixTraceEventTypeDataAccess.type
    ).selections(
      selections = tokenSelections
    ).build(),
    CompiledField.Builder(
      name = "limits",
      type = AchievementErrorBase.type.notNull()
    ).selections(
      selections = limitsSelections
    ).build()
  )

  private val playerValueSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The three enforcement variants each repeat enforcementId, which is also selected on the base
   * type in enforcementSelections; only the suspension variant adds more.
   */
  private val banEnforcementSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "enforcementId",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * restrictedUntil is a required DateTime, so a parsed suspension always carries an end time.
   */
  private val suspensionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "enforcementId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "restrictedUntil",
      type = DateTime.type.notNull()
    ).build()
  )

  private val warningSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "enforcementId",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * __typename lets the parser choose among the Ban, Suspension and Warning fragments, and
   * enforcementId is read whichever of them applies.
   */
  private val enforcementSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "enforcementId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPEnforcement_Ban",
      possibleTypes = listOf("NGPEnforcement_Ban")
    )
    .selections(
      selections = banEnforcementSelections
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPEnforcement_Suspension",
      possibleTypes = listOf("NGPEnforcement_Suspension")
    )
    .selections(
      selections = suspensionSelections
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPEnforcement_Warning",
      possibleTypes = listOf("NGPEnforcement_Warning")
    )
    .selections(
      selections = warningSelections
    ).build()
  )

  /**
   * player is selected only for its activeEnforcement. Neither player nor activeEnforcement has
   * notNull(), so either may be absent in a denial.
   */
  private val activeEnforcementSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "activeEnforcement",
      type = MobileConnection.type
    ).selections(
      selections = enforcementSelections
    ).build()
  )

  /**
   * In the denial branch action is the only required field. Code reading a denial should expect
   * only action to be present for certain.
   */
  private val accessDeniedSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "action",
      type = NetlixAppState.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "localizedString",
      type = LocalizedString.type
    ).selections(
      selections = playerValueSelections
    ).build(),
    CompiledField.Builder(
      name = "player",
      type = NGPPlayer.type
    ).selections(
      selections = activeEnforcementSelections
    ).build()
  )

  /**
   * The response's __typename decides between the two fragments. For example, the typename
   * NGPAccessDeniedError skips accessSelections and parses action, localizedString and player
   * instead.
   */
  private val checkAccessFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPAccess",
      possibleTypes = listOf("NGPAccess")
    )
    .selections(
      selections = accessSelections
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPAccessDeniedError",
      possibleTypes = listOf("NGPAccessDeniedError")
    )
    .selections(
      selections = accessDeniedSelections
    ).build()
  )

  /**
   * The three arguments bind to the operation variables gameplaySessionId, gamerAccessToken and
   * ngpToken. The last is passed through Mutation.ngpPlayTokenArgument, so the variable name and
   * the argument definition differ and both must track the operation's variables. ngpCheckAccess
   * has no notNull(), so a null result is allowed.
   */
  private val checkAccessSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpCheckAccess",
      type = Device.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          Mutation.gameplaySessionIdArgument1
        ).value(CompiledVariable("gameplaySessionId")).build(),
        CompiledArgument.Builder(
          Mutation.gamerAccessTokenArgument
        ).value(CompiledVariable("gamerAccessToken")).build(),
        CompiledArgument.Builder(
          Mutation.ngpPlayTokenArgument
        ).value(CompiledVariable("ngpToken")).build()
      )
    ).selections(
      selections = checkAccessFragmentSelections
    ).build()
  )

  @JvmStatic
  fun selections(): List<CompiledSelection> = checkAccessSelections
}
