package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

/**
 * Utility adapter class to read JSON data in [PinotButton] objects
 * Usually they will not be accessed directly, and will be used by the generated adapters to convert
 * JSON data to Kotlin model objects, and vice versa
 */
internal object PinotHawkinsButtonAdapters {
  object DataAdapter : Adapter<PinotButton> {
    val names: List<String> = listOf("__typename")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotButton {
      var __typename: String? = null
      var pinotHawkinsButton: PinotHawkinsButton? = null

      // selectName gives the index of the next field in names; 0 is __typename, and any other
      // result ends the loop.
      while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename decides whether the fragment applies, so a missing value is fatal here.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found".toString())
      }
      // The fragment fields are only present when the typename matches
      if (possibleTypes("PinotHawkinsButton")
          .evaluate(customScalarAdapters.falseVariables, __typename,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Reading __typename consumed part of the object, so rewind lets the fragment adapter
        // parse it again from the start.
        reader.rewind()
        pinotHawkinsButton =
            ActionButtonAdapters.ActionButtonAdapter.fromJson(reader, customScalarAdapters)
      }

      return PinotButton(
        `__typename` = __typename,
        pinotHawkinsButton = pinotHawkinsButton,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotButton,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written into the same JSON object as __typename; a null fragment
      // writes only __typename.
      value.pinotHawkinsButton?.let {
        ActionButtonAdapters.ActionButtonAdapter.toJson(writer, customScalarAdapters, it)
      }
    }
  }
}
