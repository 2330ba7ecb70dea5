/*
 * Writes an EngagementType input as object fields, one per button kind. Each field is delegated to
 * that kind's own input adapter, wrapped in obj() so that it nests as a JSON object. The fields
 * are checked and written in a fixed order, and only those whose Optional is Present appear.
 * Reading is refused, as for the other input types here.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.EngagementType

/**
 * Writes PinotCapabilitiesByButtonInput: one key per button kind that is Present.
 */
object EngagementTypeAdapter : Adapter<EngagementType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EngagementType {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * With only pinotPlayback = Present(x) set, the output is the single key "pinotPlayback" holding
   * x's fields as an object, written inside the object the caller opened.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EngagementType) {
    // Every block follows the same rule: Absent omits the key, Present(null) writes null, and a
    // value writes a nested object.
    if (value.pinotPlayback is Optional.Present) {
      writer.name("pinotPlayback")
      ServerElementSectionDataAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotPlayback)
    }
    if (value.pinotAddToList is Optional.Present) {
      writer.name("pinotAddToList")
      PresenceStatusAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotAddToList)
    }
    if (value.pinotTextWithChevron is Optional.Present) {
      writer.name("pinotTextWithChevron")
      // pinotTextWithChevron nests through ErrorCodesGuestModeAdapter, which writes only a base
      // field.
      ErrorCodesGuestModeAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotTextWithChevron)
    }
    if (value.pinotPrePostPlayCountdown is Optional.Present) {
      writer.name("pinotPrePostPlayCountdown")
      PinotCapabilitiesPrePostPlayCountdownButtonInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotPrePostPlayCountdown)
    }
    if (value.pinotPrePostPlayCountdownWithProgressBar is Optional.Present) {
      writer.name("pinotPrePostPlayCountdownWithProgressBar")
      PinotCapabilitiesPrePostPlayCountdownWithProgressBarButtonInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotPrePostPlayCountdownWithProgressBar)
    }
    if (value.pinotPrePostPlayDefault is Optional.Present) {
      writer.name("pinotPrePostPlayDefault")
      PinotCapabilitiesPrePostPlayDefaultButtonInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotPrePostPlayDefault)
    }
    if (value.pinotHawkins is Optional.Present) {
      writer.name("pinotHawkins")
      NavigationLevelCollectornavigationLevels1Adapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotHawkins)
    }
    if (value.pinotCountdownHawkins is Optional.Present) {
      writer.name("pinotCountdownHawkins")
      PinotCapabilitiesCountdownHawkinsButtonInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotCountdownHawkins)
    }
    // The Kotlin property and the JSON key differ here, because pinotHawkinsIcon is sent under
    // ab74220_pinotHawkinsIcon.
    if (value.pinotHawkinsIcon is Optional.Present) {
      writer.name("ab74220_pinotHawkinsIcon")
      HawkinsIconButtonInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotHawkinsIcon)
    }
    // Likewise, pinotArtwork goes out as ab67034_pinotArtwork, through the artwork button adapter
    // whose only field is base.
    if (value.pinotArtwork is Optional.Present) {
      writer.name("ab67034_pinotArtwork")
      Ab67034_PinotCapabilitiesArtworkButtonInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotArtwork)
    }
  }
}
