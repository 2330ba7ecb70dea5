/*
 * Converts a button fragment between JSON and objects. ActionButtonAdapter reads __typename,
 * displayString and onPress, and hands the onPress object to OnPressAdapter. OnPressAdapter reads
 * that object's __typename, then rewinds so a separate action adapter parses the same object
 * again. Both toJson methods write their fields in the order of their RESPONSE_NAMES.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object ActionButtonAdapters {
  object OnPressAdapter : Adapter<PinotHawkinsButton.OnPress> {
    val RESPONSE_NAMES = listOf<String>("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotHawkinsButton.OnPress {
      var __typename: String? = null

      // Only __typename is read here, and the loop stops as soon as selectName yields anything but
      // 0.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object from its start.
      reader.rewind()
      val collector = SnapshotAdapters.PinotActionAdapter.fromJson(reader, customScalarAdapters)
      // This check comes after the action adapter has run, and missingField throws, so a missing
      // __typename fails only once the fragment has been read.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return PinotHawkinsButton.OnPress(
        __typename = __typename,
        anyAction = collector
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotHawkinsButton.OnPress
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before the action fields, so they land in the same JSON object as
      // __typename, mirroring how fromJson reads both from one object.
      SnapshotAdapters.PinotActionAdapter.toJson(writer, customScalarAdapters, value.anyAction)
    }
  }

  object ActionButtonAdapter : Adapter<PinotHawkinsButton> {
    /**
     * selectName returns a position in this list, so reordering the names means renumbering the
     * when branches below.
     */
    val RESPONSE_NAMES = listOf<String>("__typename", "displayString", "onPress")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotHawkinsButton {
      var __typename: String? = null
      var displayString: String? = null
      var onPress: PinotHawkinsButton.OnPress? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the onPress object, which OnPressAdapter needs so that its rewind
          // can go back to the object start.
          2 ->
              onPress =
            OnPressAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      // displayString may stay null, but __typename and onPress are required. For example, an
      // object with only __typename throws at this check.
      if (onPress == null) {
        missingField(reader, "onPress")
      }
      return PinotHawkinsButton(
        __typename = __typename,
        displayString = displayString,
        onPress = onPress
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotHawkinsButton
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("displayString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayString)
      writer.name("onPress")
      OnPressAdapter.obj(true).toJson(writer, customScalarAdapters,
          value.onPress)
    }
  }
}
