/*
 * Describes what a Pinot section query reads: common fields on every section, a nested
 * `loggingData` object, a polymorphic `sectionTreatment`, and inline fragments that add item
 * fields per concrete section type. The fragment bodies come from other selection objects, so
 * editing those changes what every section query reads. The `__typename` at the root and inside
 * `sectionTreatment` is what lets the parser pick the matching fragment. Because
 * `fragment.c.EntityConnectionSelections` is imported only under the alias
 * `ListEntitiesSelections`, the plain `EntityConnectionSelections` name resolves to the
 * declaration in this package, so the carousel and list sections use two distinct objects.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.c.EntityConnectionSelections as ListEntitiesSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.c.UIEntitySelections
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.PinotSectionLoggingDataType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID

/** Compiled selections for a Pinot section, its treatment and the per-section-type fields. */
object PinotSectionSelections {
  /**
   * Each fragment matches exactly one concrete type. Standard treatments read the `IdFields`
   * fields, multi-headline treatments read `BannerSelections`, and billboard treatments read
   * `PinotBillboardSectionTreatmentSelections`. A treatment of any other type yields only
   * `__typename`.
   */
  private val sectionTreatment: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      	name = "__typename",
      	type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
      	typeCondition = "PinotStandardSectionTreatment",
      	possibleTypes = listOf("PinotStandardSectionTreatment")
      ).selections(IdFields.fields).build(),
      CompiledFragment.Builder(
      	typeCondition = "PinotMultiHeadlineSectionTreatment",
      	possibleTypes = listOf("PinotMultiHeadlineSectionTreatment")
      ).selections(BannerSelections.selections()).build(),
      CompiledFragment.Builder(
      	typeCondition = "PinotBillboardSectionTreatment",
      	possibleTypes = listOf("PinotBillboardSectionTreatment")
      ).selections(PinotBillboardSectionTreatmentSelections.root()).build()
  )

  /**
   * Both logging fields are nullable: `trackId` as an Int and `feature` as a String.
   */
  private val loggingData: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      	name = "trackId",
      	type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
      	name = "feature",
      	type = GraphQLString.type
      ).build()
  )

  /**
   * The root requires `__typename`, `id` and `sectionId` and allows null for `version`,
   * `loggingData`, `displayString` and `sectionTreatment`. For example, a response whose
   * `__typename` is `PinotCarouselSection` is read with those common fields plus
   * `EntityConnectionSelections.entities`. A `PinotZeroItemsSection` only adds the `IdFields`
   * fields, and a type matching none of the five fragments gets the common fields alone.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      	name = "__typename",
      	type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
      	name = "id",
      	type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
      	name = "sectionId",
      	type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
      	name = "version",
      	type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
      	name = "loggingData",
      	type = PinotSectionLoggingDataType.type
      ).selections(loggingData).build(),
      CompiledField.Builder(
      	name = "displayString",
      	type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
      	name = "sectionTreatment",
      	type = AchievementsRepo.type
      ).selections(sectionTreatment).build(),
      CompiledFragment.Builder(
      	typeCondition = "PinotZeroItemsSection",
      	possibleTypes = listOf("PinotZeroItemsSection")
      ).selections(IdFields.fields).build(),
      CompiledFragment.Builder(
      	typeCondition = "PinotSingleItemSection",
      	possibleTypes = listOf("PinotSingleItemSection")
      ).selections(UIEntitySelections.entityFieldSelections).build(),
      CompiledFragment.Builder(
      	typeCondition = "PinotCarouselSection",
      	possibleTypes = listOf("PinotCarouselSection")
      ).selections(EntityConnectionSelections.entities).build(),
      CompiledFragment.Builder(
      	typeCondition = "PinotGallerySection",
      	possibleTypes = listOf("PinotGallerySection")
      ).selections(EntitiesSelections.getRoot()).build(),
      CompiledFragment.Builder(
      	typeCondition = "PinotListSection",
      	possibleTypes = listOf("PinotListSection")
      ).selections(ListEntitiesSelections.selections).build()
  )

  /**
   * Returns the shared list built once when the object is initialized.
   */
  @JvmStatic
  fun root(): List<CompiledSelection> = rootSelections
}
