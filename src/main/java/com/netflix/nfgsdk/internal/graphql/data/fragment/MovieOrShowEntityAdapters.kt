/*
 * Reads and writes the MovieOrShowEntity fragment. fromJson first scans the object for __typename
 * alone. When that type is one of five video types, it rewinds the reader and lets
 * VideoReferenceAdapter parse the same object again into videoSummaryData. toJson writes
 * __typename and, if that part is present, lets the same adapter append its fields to the same
 * object.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "UnusedImport", "RedundantExplicitType", "LocalVariableName",
    "CanBeVal", "PropertyName", "EnumEntryName", "ClassName", "FunctionName", "RemoveRedundantQualifierName",
    "UnusedImport", "unused", "DEPRECATION", "ArrayInDataClass", "RedundantVisibilityModifier")

package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object MovieOrShowEntityAdapters {
  /**
   * @return [com.netflix.nfgsdk.internal.graphql.data.fragment.MovieOrShowEntity]
   */
  object MovieOrShowEntityAdapter : Adapter<MovieOrShowEntity> {
    val names: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MovieOrShowEntity {
      var __typename: String? = null
      // Only __typename is matched in this pass; the other fields are left for the second pass
      // after rewind.
      loop@ while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // check throws IllegalStateException when the object carries no __typename, because the type
      // test below needs it.
      check(__typename != null) {
        "__typename was not found"
      }

      val asComposite: VideoSummaryData?
      val _allFields = possibleTypes("Episode", "Movie", "Season", "Show", "Supplemental").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)
      // Example: __typename "Season" is in the list, so the reader is rewound to the start of the
      // object and read again. A value outside the list, such as "Person", gives false and
      // videoSummaryData stays null.
      if (_allFields) {
        reader.rewind()
        asComposite = VideoReferenceAdapters.VideoReferenceAdapter.fromJson(reader, customScalarAdapters)
      } else {
        asComposite = null
      }

      return MovieOrShowEntity(
        __typename = __typename,
        videoSummaryData = asComposite
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MovieOrShowEntity
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null part is skipped rather than written, so no extra keys appear for types outside the
      // list.
      if (value.videoSummaryData != null) {
        VideoReferenceAdapters.VideoReferenceAdapter.toJson(writer, customScalarAdapters, value.videoSummaryData)
      }
    }
  }
}
