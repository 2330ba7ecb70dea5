/*
 * Describes the ngpProfileSwitch mutation field and what it reads back. The result is either a
 * success, giving an access token plus profile and user IDs, or a failure, giving a reason and
 * optional localized text. Three operation variables are bound to the field's arguments. The
 * __typename read with the result decides which of the two fragments applies. The lists are built
 * from the leaves up, so profileSwitchFields comes last.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceEventTypeDataAccess
import com.netflix.nfgsdk.internal.graphql.data.type.DeepLinkSharedContext
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.FetchPlayerAutoGenHandlesEnd
import com.netflix.nfgsdk.internal.graphql.data.type.getControllerNbr
import com.netflix.nfgsdk.internal.graphql.data.type.GameTermination
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object ProfileSwitchSelections {
  private val tokenSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "token",
        type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * profileSelections and userSelections hold the same single non-null id field, but each stays
   * its own list under a different parent field.
   */
  private val profileSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
      ).build()
  )

  private val userSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
      ).build()
  )

  /**
   * Success payload: accessToken and ngpProfile are non-null, while ngpAuthenticatedUser may be
   * null. Each selects only its nested token or id.
   */
  private val successSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "accessToken",
        type = NetflixTraceEventTypeDataAccess.type.notNull()
      ).selections(
        selections = tokenSelections
      ).build(),
      CompiledField.Builder(
        name = "ngpProfile",
        type = GameTermination.type.notNull()
      ).selections(
        selections = profileSelections
      ).build(),
      CompiledField.Builder(
        name = "ngpAuthenticatedUser",
        type = DeepLinkSharedContext.type
      ).selections(
        selections = userSelections
      ).build()
  )

  private val valueSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "value",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Failure payload: reason is always present, while localizedString may be null, and so may its
   * value.
   */
  private val failureSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "reason",
        type = FetchPlayerAutoGenHandlesEnd.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "localizedString",
        type = LocalizedString.type
      ).selections(
        selections = valueSelections
      ).build()
  )

  /**
   * __typename must be selected for the result to be matched to NGPProfileSwitchSuccess or
   * NGPProfileSwitchFailure. At most one of the two fragments applies to a given result.
   */
  private val switchResultSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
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
   * Binds variables to arguments: gameplaySessionId feeds gameplaySessionIdArgument2,
   * profileAccessPin feeds profileAccessPinArgument, and profileGuid feeds
   * targetProfileGuidArgument, so the variable name differs from the argument there. These
   * variable names must match the ones the operation declares, and the result field itself is
   * nullable.
   */
  @JvmStatic
  val profileSwitchFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "ngpProfileSwitch",
        type = getControllerNbr.type
      ).arguments(
        listOf(CompiledArgument.Builder(
          Mutation.gameplaySessionIdArgument2
        ).value(
          CompiledVariable("gameplaySessionId")
        ).build(),CompiledArgument.Builder(
          Mutation.profileAccessPinArgument
        ).value(
          CompiledVariable("profileAccessPin")
        ).build(),CompiledArgument.Builder(
          Mutation.targetProfileGuidArgument
        ).value(
          CompiledVariable("profileGuid")
        ).build(),)
      ).selections(
        selections = switchResultSelections
      ).build()
  )
}
