/*
 * Converts a multi-headline section treatment and its nested parts between JSON and objects.
 * BannerEntityAdapter reads the top level, passing the orientationMetadata array to
 * OrientationMetadataAdapter and the banner object to BannerAdapter, which passes artwork on to
 * ArtworkAdapter. Each fromJson collects fields into local nullables until selectName stops
 * matching, then enforces the required ones with missingField. Each toJson writes every name in
 * RESPONSE_NAMES order and emits JSON null for absent optional values.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.Orientation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.OrientationAdapter

object BannerEntityAdapters {
  object OrientationMetadataAdapter : Adapter<PinotMultiHeadlineSectionTreatment.OrientationMetadatum> {
    /**
     * selectName returns a position in this list, so the when branches below must be renumbered if
     * the names are reordered.
     */
    val RESPONSE_NAMES = listOf<String>("orientation", "showGradient")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotMultiHeadlineSectionTreatment.OrientationMetadatum {
      var orientation: Orientation? = null
      var showGradient: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> orientation = OrientationAdapter.fromJson(reader, customScalarAdapters)
          1 -> showGradient = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, and missingField throws when either is absent, so an entry
      // holding only an orientation fails at the showGradient check.
      if (orientation == null) {
        missingField(reader, "orientation")
      }
      if (showGradient == null) {
        missingField(reader, "showGradient")
      }
      return PinotMultiHeadlineSectionTreatment.OrientationMetadatum(
        orientation = orientation,
        showGradient = showGradient
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotMultiHeadlineSectionTreatment.OrientationMetadatum
    ) {
      writer.name("orientation")
      OrientationAdapter.toJson(writer, customScalarAdapters, value.orientation)
      writer.name("showGradient")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.showGradient)
    }
  }

  object ArtworkAdapter : Adapter<PinotMultiHeadlineSectionTreatment.Artwork> {
    val RESPONSE_NAMES = listOf<String>("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotMultiHeadlineSectionTreatment.Artwork {
      var url: String? = null

      // url is optional and never checked, so an artwork object without it, or with a JSON null,
      // yields Artwork(url = null).
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PinotMultiHeadlineSectionTreatment.Artwork(
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotMultiHeadlineSectionTreatment.Artwork
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object BannerAdapter : Adapter<PinotMultiHeadlineSectionTreatment.Banner> {
    val RESPONSE_NAMES = listOf<String>("artwork")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotMultiHeadlineSectionTreatment.Banner {
      var artwork: PinotMultiHeadlineSectionTreatment.Artwork? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              artwork =
            ArtworkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PinotMultiHeadlineSectionTreatment.Banner(
        artwork = artwork
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotMultiHeadlineSectionTreatment.Banner
    ) {
      writer.name("artwork")
      ArtworkAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.artwork)
    }
  }

  object BannerEntityAdapter : Adapter<PinotMultiHeadlineSectionTreatment> {
    val RESPONSE_NAMES = listOf<String>("id", "headline", "subHeadline", "orientationMetadata", "banner")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotMultiHeadlineSectionTreatment {
      var id: String? = null
      var headline: String? = null
      var subHeadline: String? = null
      // Both the list and its entries may be null, matching the two nullable() wrappers in the
      // adapter chain that reads it.
      var orientationMetadata: List<PinotMultiHeadlineSectionTreatment.OrientationMetadatum?>? = null
      var banner: PinotMultiHeadlineSectionTreatment.Banner? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> headline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> subHeadline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Read the chain from the inside out: each element is an object that may be null, the
          // elements form an array, and the whole array may be null. For example, an array holding
          // null and then one object gives a two-entry list whose first entry is null, and a JSON
          // null gives a null list.
          3 -> orientationMetadata = OrientationMetadataAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> banner =
            BannerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is the only required field here, and missingField throws, so a treatment without id
      // fails even when every other field is present.
      if (id == null) {
        missingField(reader, "id")
      }
      return PinotMultiHeadlineSectionTreatment(
          id = id,
          headline = headline,
          subHeadline = subHeadline,
          orientationMetadata = orientationMetadata,
          banner = banner,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotMultiHeadlineSectionTreatment
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("headline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)
      writer.name("subHeadline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subHeadline)
      writer.name("orientationMetadata")
      // This is the same chain as in fromJson, so a null list writes JSON null and null entries
      // write null elements.
      OrientationMetadataAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.orientationMetadata)
      writer.name("banner")
      BannerAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.banner)
    }
  }
}
