/*
 * Converts section fragment data between JSON and PinotSectionData objects. SectionAdapter reads
 * the shared section fields in one pass and hands loggingData and sectionTreatment to the two
 * nested adapters. Then, for each of five section types whose name equals __typename, it rewinds
 * the reader and has that type's adapter parse the same object again. SectionTreatmentAdapter
 * applies the same typename-driven scheme to the treatment object, with three treatment types.
 * Each fromJson that rewinds needs a reader able to go back to the object's start, and each toJson
 * writes into an object that is already open.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "UnusedImport", "RedundantExplicitType", "LocalVariableName",
    "CanBeVal", "PropertyName", "EnumEntryName", "ClassName", "FunctionName", "RemoveRedundantQualifierName",
    "UnusedImport", "unused", "DEPRECATION", "ArrayInDataClass", "RedundantVisibilityModifier")

package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

object SectionAdapters {
  /**
   * @return [com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData.LoggingData]
   */
  object LoggingDataAdapter : Adapter<PinotSectionData.LoggingData> {
    /**
     * Index order must match the 0 and 1 branches of fromJson.
     */
    val names: List<String> = listOf("trackId", "feature")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotSectionData.LoggingData {
      var trackId: Int? = null
      var feature: String? = null
      // Both fields are optional: an absent or null field leaves the value null and raises no
      // error. The loop stops on any result other than 0 or 1.
      loop@ while (true) {
        when (reader.selectName(names)) {
          0 -> trackId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> feature = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return PinotSectionData.LoggingData(
        trackId = trackId,
        feature = feature
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotSectionData.LoggingData
    ) {
      // Both names are always written, and nulls go out as JSON null.
      writer.name("trackId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.trackId)
      writer.name("feature")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.feature)
    }
  }

  /**
   * @return [com.netflix.nfgsdk.internal.graphql.data.fragment.Section]
   */
  object SectionAdapter : Adapter<PinotSectionData> {
    /**
     * selectName returns a position in this list, so the seven branches of the when below are tied
     * to this order.
     */
    val names: List<String> = listOf("__typename", "id", "sectionId", "version", "loggingData",
        "displayString", "sectionTreatment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionData {
      var __typename: String? = null
      var id: String? = null
      var sectionId: String? = null
      var version: String? = null
      var loggingData: PinotSectionData.LoggingData? = null
      var displayString: String? = null
      var sectionTreatment: PinotSectionData.SectionTreatment? = null
      // First pass: collects the common fields. The loop stops on any result outside 0..6.
      loop@ while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> sectionId = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> version = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj() opens and closes the nested object around LoggingDataAdapter, and nullable()
          // lets a JSON null yield null.
          4 -> loggingData =
              LoggingDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> displayString = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // obj(true) buffers the whole treatment object. SectionTreatmentAdapter needs this
          // because it rewinds the reader to read the object again for each matching treatment
          // type.
          6 -> sectionTreatment = SectionTreatmentAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // None of the type tests below can run without __typename, so check throws
      // IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // The five tests below are independent, and each names a single type. At most one can
      // therefore match a given __typename, and the other parts stay null.
      val asPinotZeroItemsSection: PinotZeroItemsSection?
      if (possibleTypes("PinotZeroItemsSection").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // rewind returns the reader to the start of this object, so the type's adapter sees every
        // field, including those already consumed in the first pass.
        reader.rewind()
        asPinotZeroItemsSection =
            PinotZeroItemsSectionAdapters.IdAdapter.fromJson(reader,
                customScalarAdapters)
      } else {
        asPinotZeroItemsSection = null
      }

      // Example: __typename "PinotSingleItemSection" fails the previous test and passes this one,
      // so RequestAdapters.RequestAdapter parses the object. The three later tests fail, leaving
      // those parts null.
      val asPinotSingleItemSection: PinotSingleItemSection?
      if (possibleTypes("PinotSingleItemSection").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        asPinotSingleItemSection =
            RequestAdapters.RequestAdapter.fromJson(reader,
                customScalarAdapters)
      } else {
        asPinotSingleItemSection = null
      }

      val asPinotCarouselSection: PinotCarouselSection?
      if (possibleTypes("PinotCarouselSection").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        asPinotCarouselSection =
            EntitiesResponseAdapter.EntitiesAdapter.fromJson(reader,
                customScalarAdapters)
      } else {
        asPinotCarouselSection = null
      }

      val asPinotGallerySection: PinotGallerySection?
      if (possibleTypes("PinotGallerySection").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        asPinotGallerySection =
            EntityListFragmentAdapters.EntityListAdapter.fromJson(reader,
                customScalarAdapters)
      } else {
        asPinotGallerySection = null
      }

      val asPinotListSection: PinotListSection?
      if (possibleTypes("PinotListSection").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        asPinotListSection =
            SecondaryEntityListAdapters.SecondaryEntityListAdapter.fromJson(reader,
                customScalarAdapters)
      } else {
        asPinotListSection = null
      }

      // The required-field checks come after the type branches. missingField throws, so id and
      // sectionId are known to be non-null when the constructor runs.
      if (id == null) {
        missingField(reader, "id")
      }

      if (sectionId == null) {
        missingField(reader, "sectionId")
      }

      return PinotSectionData(
        __typename = __typename,
        id = id,
        sectionId = sectionId,
        version = version,
        loggingData = loggingData,
        displayString = displayString,
        sectionTreatment = sectionTreatment,
        pinotZeroItemsSection = asPinotZeroItemsSection,
        pinotSingleItemSection = asPinotSingleItemSection,
        pinotCarouselSection = asPinotCarouselSection,
        pinotGallerySection = asPinotGallerySection,
        pinotListSection = asPinotListSection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotSectionData
    ) {
      // The common fields are written first, in the same order as names. The required ones go
      // through StringAdapter.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("sectionId")
      StringAdapter.toJson(writer, customScalarAdapters, value.sectionId)
      writer.name("version")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.version)
      writer.name("loggingData")
      LoggingDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.loggingData)
      writer.name("displayString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayString)
      writer.name("sectionTreatment")
      // Uses the same obj(true) wrapping as fromJson, so the treatment is written as its own
      // nested object.
      SectionTreatmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.sectionTreatment)
      // Each non-null type part adds its fields to the same object as the common fields; null
      // parts write nothing.
      if (value.pinotZeroItemsSection != null) {
        PinotZeroItemsSectionAdapters.IdAdapter.toJson(writer,
            customScalarAdapters, value.pinotZeroItemsSection)
      }
      if (value.pinotSingleItemSection != null) {
        RequestAdapters.RequestAdapter.toJson(writer,
            customScalarAdapters, value.pinotSingleItemSection)
      }
      if (value.pinotCarouselSection != null) {
        EntitiesResponseAdapter.EntitiesAdapter.toJson(writer,
            customScalarAdapters, value.pinotCarouselSection)
      }
      if (value.pinotGallerySection != null) {
        EntityListFragmentAdapters.EntityListAdapter.toJson(writer,
            customScalarAdapters, value.pinotGallerySection)
      }
      if (value.pinotListSection != null) {
        SecondaryEntityListAdapters.SecondaryEntityListAdapter.toJson(writer,
            customScalarAdapters, value.pinotListSection)
      }
    }
  }

  /**
   * @return [com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData.SectionTreatment]
   */
  object SectionTreatmentAdapter : Adapter<PinotSectionData.SectionTreatment> {
    /**
     * Only __typename is matched in the first pass; everything else is read later by the type
     * adapters after rewind.
     */
    val names: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotSectionData.SectionTreatment {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // check throws IllegalStateException when the treatment object has no __typename.
      check(__typename != null) {
        "__typename was not found"
      }

      // Same scheme as SectionAdapter: each of the three tests names one type, so at most one
      // treatment part is filled.
      val asPinotStandardSectionTreatment: PinotStandardSectionTreatment?
      if (possibleTypes("PinotStandardSectionTreatment").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        asPinotStandardSectionTreatment =
            PinotStandardSectionTreatmentAdapters.IdAdapter.fromJson(
                reader, customScalarAdapters)
      } else {
        asPinotStandardSectionTreatment = null
      }

      val asPinotMultiHeadlineSectionTreatment: PinotMultiHeadlineSectionTreatment?
      if (possibleTypes("PinotMultiHeadlineSectionTreatment").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Example: __typename "PinotMultiHeadlineSectionTreatment" rewinds the reader and parses
        // the object with BannerEntityAdapters.BannerEntityAdapter. The other two parts stay null.
        reader.rewind()
        asPinotMultiHeadlineSectionTreatment =
            BannerEntityAdapters.BannerEntityAdapter.fromJson(
                reader, customScalarAdapters)
      } else {
        asPinotMultiHeadlineSectionTreatment = null
      }

      val asPinotBillboardSectionTreatment: PinotBillboardSectionTreatment?
      if (possibleTypes("PinotBillboardSectionTreatment").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        asPinotBillboardSectionTreatment =
            PinotBillboardSectionTreatmentAdapters.NextAdapter.fromJson(
                reader, customScalarAdapters)
      } else {
        asPinotBillboardSectionTreatment = null
      }

      return PinotSectionData.SectionTreatment(
        __typename = __typename,
        pinotStandardSectionTreatment = asPinotStandardSectionTreatment,
        pinotMultiHeadlineSectionTreatment = asPinotMultiHeadlineSectionTreatment,
        pinotBillboardSectionTreatment = asPinotBillboardSectionTreatment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotSectionData.SectionTreatment
    ) {
      // Writes __typename, then the fields of whichever treatment part is non-null. Everything
      // goes into the enclosing object, which SectionAdapter opens through obj(true).
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.pinotStandardSectionTreatment != null) {
        PinotStandardSectionTreatmentAdapters.IdAdapter.toJson(writer,
            customScalarAdapters, value.pinotStandardSectionTreatment)
      }
      if (value.pinotMultiHeadlineSectionTreatment != null) {
        BannerEntityAdapters.BannerEntityAdapter.toJson(writer,
            customScalarAdapters, value.pinotMultiHeadlineSectionTreatment)
      }
      if (value.pinotBillboardSectionTreatment != null) {
        PinotBillboardSectionTreatmentAdapters.NextAdapter.toJson(writer,
            customScalarAdapters, value.pinotBillboardSectionTreatment)
      }
    }
  }
}
