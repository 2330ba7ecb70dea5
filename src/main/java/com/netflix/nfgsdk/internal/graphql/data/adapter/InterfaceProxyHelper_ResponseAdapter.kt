/*
 * Converts the data for the games home page and its global assets between JSON and Kotlin models.
 * Data reads both top fields and opens the page as a buffered object. PinotGamesSdkHomePage reads
 * __typename from that object, rewinds it, and lets PinotSectionListPageAdapters read the fragment
 * from the same fields. GlobalAsset reads each list element and passes its artwork to Artwork.
 * Neither of those objects holds a fragment, so both are read once and unbuffered.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPageAdapters

/**
 * Adapters for the pinotGamesSdkMenuPageNew response: the games home page, read through the
 * PinotSectionListPage fragment, and the fixed list of global assets.
 */
object InterfaceProxyHelper_ResponseAdapter {
  object Data : Adapter<InterfaceProxyHelper.Data> {
    val RESPONSE_NAMES: List<String> = listOf("pinotGamesSdkHomePage", "globalAssets")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        InterfaceProxyHelper.Data {
      var _pinotGamesSdkHomePage: InterfaceProxyHelper.PinotGamesSdkHomePage? = null
      var _globalAssets: List<InterfaceProxyHelper.GlobalAsset>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the page object, which PinotGamesSdkHomePage needs for its rewind.
          0 -> _pinotGamesSdkHomePage =
              PinotGamesSdkHomePage.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // The list itself may be absent or JSON null, but its elements are read as non-null
          // objects.
          1 -> _globalAssets = GlobalAsset.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fields missing from the response come back as null here; nothing is required at this
      // level.
      return InterfaceProxyHelper.Data(
        pinotGamesSdkHomePage = _pinotGamesSdkHomePage,
        globalAssets = _globalAssets,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: InterfaceProxyHelper.Data) {
      writer.name("pinotGamesSdkHomePage")
      PinotGamesSdkHomePage.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.pinotGamesSdkHomePage)
      writer.name("globalAssets")
      GlobalAsset.obj().list().nullable().toJson(writer, customScalarAdapters, value.globalAssets)
    }
  }

  /**
   * The PinotSectionListPage fragment is read from the same buffered object only when __typename
   * is one of the page types that implement it.
   */
  object PinotGamesSdkHomePage : Adapter<InterfaceProxyHelper.PinotGamesSdkHomePage> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        InterfaceProxyHelper.PinotGamesSdkHomePage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // check throws IllegalStateException when __typename is absent, since __typename alone
      // decides whether the fragment applies.
      check(__typename != null) { "__typename was not found" }
      var _pinotSectionListPage: com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPage? = null
      // Only a __typename in this list fills the fragment. Example: PinotDefaultGamesSdkHomePage
      // passes, so the object is rewound and read again. Any unlisted type leaves
      // pinotSectionListPage null, and no further fields are read.
      if (possibleTypes("AB71816_PinotDefaultDetailsPage", "CREX_PinotConversationalQuerySearchPage",
          "PinotDefaultBrowsePage", "PinotDefaultEntitySearchPage", "PinotDefaultGamesSdkHomePage",
          "PinotDefaultGamesSdkPage", "PinotDefaultHomePage", "PinotDefaultKidsHubHomePage",
          "PinotDefaultMobileFeedsPage", "PinotDefaultPostPlayPage", "PinotDefaultPreQuerySearchPage",
          "PinotDefaultQuerySearchPage", "PinotDetDefaultPreAppPage", "PinotMessagingDefaultPage",
          "PinotPausedPlaybackAdPage").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Without the rewind the reader would already be past the last field, and the fragment
        // adapter would see no fields at all.
        reader.rewind()
        _pinotSectionListPage =
            PinotSectionListPageAdapters.SectionsAdapter.fromJson(reader, customScalarAdapters)
      }
      return InterfaceProxyHelper.PinotGamesSdkHomePage(
        __typename = __typename,
        pinotSectionListPage = _pinotSectionListPage,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: InterfaceProxyHelper.PinotGamesSdkHomePage) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object as __typename. Nothing is added for
      // them when the fragment is null.
      value.pinotSectionListPage?.let {
        PinotSectionListPageAdapters.SectionsAdapter.toJson(writer, customScalarAdapters, it)
      }
    }
  }

  object GlobalAsset : Adapter<InterfaceProxyHelper.GlobalAsset> {
    val RESPONSE_NAMES: List<String> = listOf("unifiedEntityId", "artwork")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        InterfaceProxyHelper.GlobalAsset {
      var _unifiedEntityId: String? = null
      var _artwork: InterfaceProxyHelper.Artwork? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // unifiedEntityId is required: when it is absent, missingField below ends the read.
          0 -> _unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
          // artwork may be absent or JSON null; both leave it null.
          1 -> _artwork = Artwork.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return InterfaceProxyHelper.GlobalAsset(
        unifiedEntityId = _unifiedEntityId ?: missingField(reader, "unifiedEntityId"),
        artwork = _artwork,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: InterfaceProxyHelper.GlobalAsset) {
      writer.name("unifiedEntityId")
      StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
      writer.name("artwork")
      Artwork.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
    }
  }

  object Artwork : Adapter<InterfaceProxyHelper.Artwork> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        InterfaceProxyHelper.Artwork {
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An absent url and a JSON null both give url = null.
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return InterfaceProxyHelper.Artwork(url = _url)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: InterfaceProxyHelper.Artwork) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
