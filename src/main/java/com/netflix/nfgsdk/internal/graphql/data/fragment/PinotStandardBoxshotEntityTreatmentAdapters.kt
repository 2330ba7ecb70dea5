/*
 * Converts the boxshot treatment fragment to and from JSON, with one adapter per class. The top
 * adapter reads unifiedEntity and contextualArtwork and passes each to its child adapter, wrapped
 * as a nullable object. UnifiedEntityAdapter and VerticalArtworkAdapter each read __typename,
 * rewind the object and let the embedded fragment adapter read it again. That is why their parents
 * wrap them with obj(true), which buffers the object first. ContextualArtworkAdapter never rewinds
 * and is wrapped with plain obj(). Writing follows the same order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PinotStandardBoxshotEntityTreatmentAdapters {
  /**
   * @see [PinotStandardBoxshotEntityTreatment.UnifiedEntity]
   */
  object UnifiedEntityAdapter : Adapter<PinotStandardBoxshotEntityTreatment.UnifiedEntity> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotStandardBoxshotEntityTreatment.UnifiedEntity {
      var __typename:kotlin.String? = null
      // selectName yields 0 when it meets __typename, and any other result ends the scan.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returning to the first key lets the movie-or-show fragment parse the full object,
      // __typename included. This depends on the obj(true) wrapper the parent applies.
      reader.rewind()
      val movieOrShowEntity = MovieOrShowEntityAdapters.MovieOrShowEntityAdapter.fromJson(reader, customScalarAdapters)

      // The type name check runs after the fragment has read the object, so a missing __typename
      // is reported only once MovieOrShowEntityAdapter has finished; missingField throws rather
      // than returning.
      return PinotStandardBoxshotEntityTreatment.UnifiedEntity(
          __typename = __typename ?: missingField(reader, "__typename"),
          movieOrShowEntity = movieOrShowEntity
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotStandardBoxshotEntityTreatment.UnifiedEntity,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its fields into the current object right after __typename, not under a
      // key of its own.
      MovieOrShowEntityAdapters.MovieOrShowEntityAdapter.toJson(writer, customScalarAdapters, value.movieOrShowEntity)
    }
  }

  /**
   * @see [PinotStandardBoxshotEntityTreatment.ContextualArtwork]
   */
  object ContextualArtworkAdapter : Adapter<PinotStandardBoxshotEntityTreatment.ContextualArtwork>
      {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("verticalArtwork")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotStandardBoxshotEntityTreatment.ContextualArtwork {
      var verticalArtwork:
          PinotStandardBoxshotEntityTreatment.VerticalArtwork? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrapper is buffered because VerticalArtworkAdapter rewinds the object it reads,
          // and nullable so that a JSON null becomes a null verticalArtwork.
          0 -> verticalArtwork = VerticalArtworkAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the verticalArtwork key never appears, the field stays null and no error is raised.
      return PinotStandardBoxshotEntityTreatment.ContextualArtwork(
        verticalArtwork = verticalArtwork
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotStandardBoxshotEntityTreatment.ContextualArtwork,
    ) {
      writer.name("verticalArtwork")
      VerticalArtworkAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.verticalArtwork)
    }
  }

  /**
   * @see [PinotStandardBoxshotEntityTreatment.VerticalArtwork]
   */
  object VerticalArtworkAdapter : Adapter<PinotStandardBoxshotEntityTreatment.VerticalArtwork> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotStandardBoxshotEntityTreatment.VerticalArtwork {
      var __typename:kotlin.String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This uses the same rewind pattern as UnifiedEntityAdapter: BasicImageAdapter reads the
      // object again from its start.
      reader.rewind()
      val basicImage = BasicImageAdapters.BasicImageAdapter.fromJson(reader, customScalarAdapters)

      return PinotStandardBoxshotEntityTreatment.VerticalArtwork(
          __typename = __typename ?: missingField(reader, "__typename"),
          basicImage = basicImage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotStandardBoxshotEntityTreatment.VerticalArtwork,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      BasicImageAdapters.BasicImageAdapter.toJson(writer, customScalarAdapters, value.basicImage)
    }
  }

  /**
   * @see [PinotStandardBoxshotEntityTreatment]
   */
  object PinotStandardBoxshotEntityTreatmentAdapter : Adapter<PinotStandardBoxshotEntityTreatment>
      {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("unifiedEntity", "contextualArtwork")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotStandardBoxshotEntityTreatment {
      var unifiedEntity:
          PinotStandardBoxshotEntityTreatment.UnifiedEntity? = null
      var contextualArtwork:
          PinotStandardBoxshotEntityTreatment.ContextualArtwork? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each unifiedEntity object so that UnifiedEntityAdapter can rewind
          // it.
          0 -> unifiedEntity = UnifiedEntityAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Plain obj() is enough here, since ContextualArtworkAdapter reads its single key
          // forward only.
          1 -> contextualArtwork = ContextualArtworkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Neither key is required, and a key missing from the response leaves its field null.
      return PinotStandardBoxshotEntityTreatment(
        unifiedEntity = unifiedEntity,
        contextualArtwork = contextualArtwork
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotStandardBoxshotEntityTreatment,
    ) {
      writer.name("unifiedEntity")
      UnifiedEntityAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.unifiedEntity)

      writer.name("contextualArtwork")
      ContextualArtworkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.contextualArtwork)
    }
  }
}
