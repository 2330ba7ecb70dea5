/*
 * Describes the unlockAchievements mutation for Apollo. The list of unlock inputs is written as
 * the $input variable, the fixed document string is sent, and the response is parsed into Data
 * through the adapter objects. Each returned entry carries its __typename plus three nullable
 * fields, one for each inline fragment in the document. Callers check which of these fields is
 * non-null to tell a success from an unknown or archived achievement error.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.UnlockAchievementsResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.UnlockAchievementsVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.UnlockAchievementsSelections
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAchievement_UnlockInput

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "MemberVisibilityCanBePrivate",
    "PropertyName", "RedundantCompanionModifier", "PlatformExtensionReceiverOfInline")
data class UnlockAchievementsMutation(
  val input: List<NGPAchievement_UnlockInput>
) : Mutation<UnlockAchievementsMutation.Data> {
  override fun id(): String = "6df5d822-55a2-4933-8cdb-be218ec11d97"

  override fun document(): String = MUTATION_DOCUMENT

  override fun name(): String = "unlockAchievements"

  /**
   * withDefaultValues is ignored, and the adapter writes the input list exactly as given.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    UnlockAchievementsVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the field-by-field DataAdapter so it reads a whole JSON object.
   */
  override fun adapter(): Adapter<Data> = UnlockAchievementsResponseAdapter.DataAdapter.obj()

  /**
   * This links the selection set to the schema's Mutation type, so normalized results are keyed
   * under the root "data" field.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type
  ).selections(
    selections = UnlockAchievementsSelections.root()
  ).build()

  data class Data(
    val ngpAchievement_unlock: List<NgpAchievement_unlock>
  ) : Mutation.Data

  data class NgpAchievement_unlock(
    val __typename: String,
    val onNGPAchievement_UnlockSuccess: OnNGPAchievement_UnlockSuccess?,
    val onNGPAchievement_UnknownAchievementError: OnNGPAchievement_UnknownAchievementError?,
    val onNGPAchievement_ArchivedAchievementError: OnNGPAchievement_ArchivedAchievementError?
  )

  /**
   * unlockedAt is typed Any, so callers must check its runtime type before using it as a time.
   */
  data class OnNGPAchievement_UnlockSuccess(
    val achievementName: String,
    val idempotentKey: String,
    val unlockedAt: Any
  )

  /**
   * message may be null even when an error branch is present.
   */
  data class OnNGPAchievement_UnknownAchievementError(
    val achievementName: String,
    val message: String?
  )

  data class OnNGPAchievement_ArchivedAchievementError(
    val achievementName: String,
    val message: String?
  )

  /**
   * The field names in this document must stay in step with the data classes and
   * UnlockAchievementsSelections, or parsed fields will not line up.
   */
  companion object {
    /**
     * The GraphQL document sent to the server
     */
    val MUTATION_DOCUMENT: String
      get() = "mutation unlockAchievements(\$input: [NGPAchievement_UnlockInput!]!) { ngpAchievement_unlock(input: \$input) { __typename ... on NGPAchievement_UnlockSuccess { achievementName idempotentKey unlockedAt } ... on NGPAchievement_UnknownAchievementError { achievementName message } ... on NGPAchievement_ArchivedAchievementError { achievementName message } } }"
  }
}
