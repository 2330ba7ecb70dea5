/*
 * Converts the GameInstallationInfo fragment between JSON and its data classes.
 * GameInstallationInfoAdapter reads gameId and hands the nested androidInstallation object to
 * AndroidInstallationAdapter, and toJson walks the same path in reverse. Keys are matched by name
 * through each RESPONSE_NAMES list, so their JSON order does not matter and unknown keys are
 * skipped. gameId and packageName are the only required values: if either is missing, missingField
 * throws once its object has been read, while every other field falls back to null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj


/**
 * Adapters for the GameInstallationInfo fragment on Game: gameId and the Android package the game
 * installs from.
 */
object GameInstallationInfoAdapters {
  object GameInstallationInfoAdapter : Adapter<GameInstallationInfo> {
    /**
     * Positions in this list are the branch numbers in fromJson, so inserting or reordering a name
     * remaps which variable a value lands in.
     */
    val RESPONSE_NAMES: List<String> = listOf("gameId", "androidInstallation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameInstallationInfo {
      var gameId: Int? = null
      var androidInstallation: GameInstallationInfo.AndroidInstallation? = null
      while (true) {
        // selectName returns the index of the next known key and -1 once the object has no keys
        // left, which ends the loop through else.
        when (reader.selectName(RESPONSE_NAMES)) {
          // gameId stays null until its key is seen, which lets the check after the loop tell an
          // absent key apart.
          0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          // obj() opens and closes the nested JSON object around AndroidInstallationAdapter, and
          // nullable() turns a JSON null into a null property instead of reading an object.
          1 -> androidInstallation = AndroidInstallationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"androidInstallation": null} without gameId reaches missingField and throws,
      // while {"gameId": 7} alone builds a value whose androidInstallation is null.
      return GameInstallationInfo(
        gameId = gameId ?: missingField(reader, "gameId"),
        androidInstallation = androidInstallation
      )
    }

    /**
     * Writes keys into an object the caller has already opened, for instance through the obj()
     * wrapper; a null androidInstallation is written as JSON null rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameInstallationInfo) {
      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("androidInstallation")
      AndroidInstallationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.androidInstallation)
    }
  }

  object AndroidInstallationAdapter : Adapter<GameInstallationInfo.AndroidInstallation> {
    /**
     * The order matches the branches below: indices 0 to 3 are the numeric limits, 4 is
     * packageName and 5 is appStoreUrl.
     */
    val RESPONSE_NAMES: List<String> = listOf("minMemoryGb", "minSdkVersion", "packageSizeInMb", "numProcessors", "packageName", "appStoreUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameInstallationInfo.AndroidInstallation {
      var minMemoryGb: Int? = null
      var minSdkVersion: Int? = null
      var packageSizeInMb: Int? = null
      var numProcessors: Int? = null
      var packageName: String? = null
      var appStoreUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The four numeric fields go through NullableIntAdapter, so a JSON null and an absent
          // key both leave them null.
          0 -> minMemoryGb = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> minSdkVersion = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> packageSizeInMb = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> numProcessors = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // packageName is read with the non-null StringAdapter and checked for absence after the
          // loop.
          4 -> packageName = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> appStoreUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only packageName is enforced here: an object holding just {"packageName": "x"} yields
      // every other field null.
      return GameInstallationInfo.AndroidInstallation(
        minMemoryGb = minMemoryGb,
        minSdkVersion = minSdkVersion,
        packageSizeInMb = packageSizeInMb,
        numProcessors = numProcessors,
        packageName = packageName ?: missingField(reader, "packageName"),
        appStoreUrl = appStoreUrl
      )
    }

    /**
     * All six keys are written in list order, nulls included.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameInstallationInfo.AndroidInstallation) {
      writer.name("minMemoryGb")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minMemoryGb)
      writer.name("minSdkVersion")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minSdkVersion)
      writer.name("packageSizeInMb")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.packageSizeInMb)
      writer.name("numProcessors")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.numProcessors)
      writer.name("packageName")
      StringAdapter.toJson(writer, customScalarAdapters, value.packageName)
      writer.name("appStoreUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.appStoreUrl)
    }
  }
}
