/*
 * Holds one section from a GraphQL result, with required __typename, id and sectionId, optional
 * version, logging and display data, and one nullable property per section fragment kind and per
 * treatment kind.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class PinotSectionData(
  val __typename: String,
  val id: String,
  val sectionId: String,
  val version: String?,
  val loggingData: LoggingData?,
  val displayString: String?,
  val sectionTreatment: SectionTreatment?,
  val pinotZeroItemsSection: PinotZeroItemsSection?,
  val pinotSingleItemSection: PinotSingleItemSection?,
  val pinotCarouselSection: PinotCarouselSection?,
  val pinotGallerySection: PinotGallerySection?,
  val pinotListSection: PinotListSection?,
) : Fragment.Data {
  /**
   * Tracking values for the section, where both trackId and feature are optional.
   */
  data class LoggingData(
    val trackId: Int?,
    val feature: String?,
  )

  /**
   * Possible section treatment types
   */
  data class SectionTreatment(
    val __typename: String,
    val pinotStandardSectionTreatment: PinotStandardSectionTreatment?,
    val pinotMultiHeadlineSectionTreatment: PinotMultiHeadlineSectionTreatment?,
    val pinotBillboardSectionTreatment: PinotBillboardSectionTreatment?,
  )
}
