package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object UnifiedResponseAdapter {
  /**
   * A helper object to help Apollo Client parse [Unified] instances as Json compliant maps.
   */
  object UnifiedAdapter : Adapter<Unified> {
    /**
     * The list of all response names for [Unified].
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "unifiedEntity",
        "contextualArtwork"
    )

    const val VERSION: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Unified {
      var unifiedEntity: Unified.UnifiedEntity? = null
      var contextualArtwork: Unified.ContextualArtwork? = null
      // Keys that never appear leave their field null. Neither field is required.
      UNIFIED_ENTITY@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object because EntityAdapter rewinds the reader.
          // VerticalArtworkAdapter never rewinds, so plain obj() is enough there.
          0 -> unifiedEntity = EntityAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          1 -> contextualArtwork = VerticalArtworkAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@UNIFIED_ENTITY
        }
      }
      return Unified(
        unifiedEntity = unifiedEntity,
        contextualArtwork = contextualArtwork
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Unified
    ) {
      writer.name("unifiedEntity")
      EntityAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.unifiedEntity)
      writer.name("contextualArtwork")
      VerticalArtworkAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.contextualArtwork)
    }
  }

  /**
   * A helper object to help Apollo Client parse [Unified.ContextualArtwork] instances as Json compliant maps.
   */
  object VerticalArtworkAdapter : Adapter<Unified.ContextualArtwork> {
    /**
     * The list of all response names for [Unified.ContextualArtwork].
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "verticalArtwork"
    )

    const val VERSION: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Unified.ContextualArtwork {
      var verticalArtwork: Unified.VerticalArtwork? = null
      VERTICAL_ARTWORK@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered for the same reason as unifiedEntity: ArtworkAdapter rewinds after reading
          // __typename.
          0 -> verticalArtwork = ArtworkAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@VERTICAL_ARTWORK
        }
      }
      return Unified.ContextualArtwork(
        verticalArtwork = verticalArtwork
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Unified.ContextualArtwork
    ) {
      writer.name("verticalArtwork")
      ArtworkAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.verticalArtwork)
    }
  }

  /**
   * A helper object to help Apollo Client parse [Unified.UnifiedEntity] instances as Json compliant maps.
   */
  object EntityAdapter : Adapter<Unified.UnifiedEntity> {
    /**
     * The list of all response names for [Unified.UnifiedEntity].
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    const val VERSION: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Unified.UnifiedEntity {
      var __typename: String? = null
      ENTITY@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@ENTITY
        }
      }
      // Rewinds to the start of the object so the fragment adapter sees every field, including
      // __typename. This only works on the buffered reader that obj(true) gives at the call site.
      reader.rewind()
      val unifiedEntityFragment = UnifiedEntityFragmentResponseAdapter.UnifiedEntityFragmentAdapter
          .fromJson(reader, customScalarAdapters)
      // Checked only after the fragment is parsed, so a missing __typename still fails even when
      // the fragment read succeeded. missingField throws.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return Unified.UnifiedEntity(
        __typename = __typename,
        unifiedEntityFragment = unifiedEntityFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Unified.UnifiedEntity
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written into the same object as __typename, flat rather than under a
      // nested name.
      UnifiedEntityFragmentResponseAdapter.UnifiedEntityFragmentAdapter.toJson(writer,
          customScalarAdapters, value.unifiedEntityFragment)
    }
  }

  /**
   * A helper object to help Apollo Client parse [Unified.VerticalArtwork] instances as Json compliant maps.
   */
  object ArtworkAdapter : Adapter<Unified.VerticalArtwork> {
    /**
     * The list of all response names for [Unified.VerticalArtwork].
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    const val VERSION: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Unified.VerticalArtwork {
      var __typename: String? = null
      ARTWORK@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@ARTWORK
        }
      }
      // The same rewind as in EntityAdapter, so the artwork fragment is read from the start of the
      // object.
      reader.rewind()
      val artworkFragment = ArtworkFragmentResponseAdapter.ArtworkFragmentAdapter
          .fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return Unified.VerticalArtwork(
        __typename = __typename,
        artworkFragment = artworkFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Unified.VerticalArtwork
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArtworkFragmentResponseAdapter.ArtworkFragmentAdapter.toJson(writer, customScalarAdapters,
          value.artworkFragment)
    }
  }
}
