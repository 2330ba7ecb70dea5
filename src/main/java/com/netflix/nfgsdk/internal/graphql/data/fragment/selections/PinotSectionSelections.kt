package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.SectionLoggingData
import com.netflix.nfgsdk.internal.graphql.data.type.SectionTreatment
import com.netflix.nfgsdk.internal.graphql.data.type.TrackIdType

/** Compiled selections for a Pinot section, its treatment and the per-section-type fields. */
object PinotSectionSelections {
  /**
   * Each treatment fragment matches exactly one concrete type. A treatment of any other type gets
   * only `__typename`, so its fields come back absent.
   */
  private val sectionTreatment: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      	name = "__typename",
      	type = GraphQLString.Companion.type().notNull()
      ).build(),
      CompiledFragment.Builder(
      	typeCondition = "PinotStandardSectionTreatment",
      	possibleTypes = listOf("PinotStandardSectionTreatment")
      ).selections(PinotStandardSectionTreatmentSelections.root()).build(),
      CompiledFragment.Builder(
      	typeCondition = "PinotMultiHeadlineSectionTreatment",
      	possibleTypes = listOf("PinotMultiHeadlineSectionTreatment")
      ).selections(PinotMultiHeadlineSectionTreatmentSelections.root()).build(),
      CompiledFragment.Builder(
      	typeCondition = "PinotBillboardSectionTreatment",
      	possibleTypes = listOf("PinotBillboardSectionTreatment")
      ).selections(PinotBillboardSectionTreatmentSelections.root()).build()
  )

  /**
   * Both logging fields are nullable, so a section without tracking data still parses.
   */
  private val loggingData: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      	name = "trackId",
      	type = TrackIdType.Companion.type()
      ).build(),
      CompiledField.Builder(
      	name = "feature",
      	type = GraphQLString.Companion.type()
      ).build()
  )

  /**
   * Shared fields come first. The per-type fragments after them apply only to the matching
   * concrete section, chosen by `__typename`. A section type with no fragment here receives just
   * the shared fields.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      	name = "__typename",
      	type = GraphQLString.Companion.type().notNull()
      ).build(),
      CompiledField.Builder(
      	name = "id",
      	type = GraphQLID.Companion.type().notNull()
      ).build(),
      CompiledField.Builder(
      	name = "sectionId",
      	type = GraphQLID.Companion.type().notNull()
      ).build(),
      CompiledField.Builder(
      	name = "version",
      	type = GraphQLString.Companion.type()
      ).build(),
      CompiledField.Builder(
      	name = "loggingData",
      	type = SectionLoggingData.Companion.type()
      ).selections(loggingData).build(),
      CompiledField.Builder(
      	name = "displayString",
      	type = GraphQLString.Companion.type()
      ).build(),
      CompiledField.Builder(
      	name = "sectionTreatment",
      	type = SectionTreatment.Companion.type()
      ).selections(sectionTreatment).build(),
      CompiledFragment.Builder(
      	typeCondition = "PinotZeroItemsSection",
      	possibleTypes = listOf("PinotZeroItemsSection")
      ).selections(PinotZeroItemsSectionSelections.root()).build(),
      CompiledFragment.Builder(
      	typeCondition = "PinotSingleItemSection",
      	possibleTypes = listOf("PinotSingleItemSection")
      ).selections(PinotSingleItemSectionSelections.root()).build(),
      CompiledFragment.Builder(
      	typeCondition = "PinotCarouselSection",
      	possibleTypes = listOf("PinotCarouselSection")
      ).selections(PinotCarouselSectionSelections.root()).build(),
      CompiledFragment.Builder(
      	typeCondition = "PinotGallerySection",
      	possibleTypes = listOf("PinotGallerySection")
      ).selections(PinotGallerySectionSelections.root()).build(),
      CompiledFragment.Builder(
      	typeCondition = "PinotListSection",
      	possibleTypes = listOf("PinotListSection")
      ).selections(PinotListSectionSelections.root()).build()
  )

  /**
   * The same list instance is returned on every call. It is built once when the object
   * initialises, and that pulls in the nested selection objects.
   */
  @JvmStatic
  fun root(): List<CompiledSelection> = rootSelections
}
