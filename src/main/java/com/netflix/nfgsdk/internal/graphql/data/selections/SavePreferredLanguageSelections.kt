/*
 * Describes the ngpPlayer_savePreferredLanguage mutation field, which takes the preferredLanguage
 * variable. It reads back one of three results, told apart by __typename. A success gives the
 * saved language for the game. Each of the two error types gives an optional description. The
 * result lists are built first so that savePreferredLanguageFields can nest them.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayer_SavePreferredLanguageOutcome
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object SavePreferredLanguageSelections {
  /**
   * preferredLanguageForGame is non-null, so a success result always carries the saved language
   * string.
   */
  private val preferredLanguageSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "preferredLanguageForGame",
        type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * Description of an NGPPlayer_PreferredLanguageInvalidError. It is nullable, so the error may
   * come with no text.
   */
  private val invalidLanguageSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "description",
        type = GraphQLString.type
      ).build()
  )

  /**
   * Same nullable description field as invalidLanguageSelections, kept as its own list for the
   * NGPPlayer_SavePreferredLanguageError case.
   */
  private val saveErrorSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "description",
        type = GraphQLString.type
      ).build()
  )

  /**
   * The result's __typename decides which of the three fragments is read. For example, an
   * NGPPlayer_PreferredLanguageInvalidError result gives only __typename and description. A
   * typename matching none of the three gives only __typename.
   */
  private val playerResultSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPPlayer_SavePreferredLanguageSuccess",
        possibleTypes = listOf("NGPPlayer_SavePreferredLanguageSuccess"),
      ).selections(
        selections = preferredLanguageSelections
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPPlayer_PreferredLanguageInvalidError",
        possibleTypes = listOf("NGPPlayer_PreferredLanguageInvalidError"),
      ).selections(
        selections = invalidLanguageSelections
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPPlayer_SavePreferredLanguageError",
        possibleTypes = listOf("NGPPlayer_SavePreferredLanguageError"),
      ).selections(
        selections = saveErrorSelections
      ).build()
  )

  /**
   * preferredLanguage is the only variable, bound through Mutation.preferredLanguageArgument. The
   * result field is nullable, so a response may carry null instead of any of the three outcomes.
   */
  @JvmStatic
  val savePreferredLanguageFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "ngpPlayer_savePreferredLanguage",
        type = NGPPlayer_SavePreferredLanguageOutcome.type
      ).arguments(
        listOf(CompiledArgument.Builder(
          Mutation.preferredLanguageArgument
        ).value(
          CompiledVariable("preferredLanguage")
        ).build(),)
      ).selections(
        selections = playerResultSelections
      ).build()
  )
}
