/*
 * Serializes the ArtworkParams input and its two nested inputs, the dimension request and the
 * artwork features, as JSON object fields. The top-level toJson maps Kotlin property names to
 * different schema keys and hands format values to RequestResourceLocationTypeAdapter. It nests
 * the two inner objects through private adapters wrapped in obj(). Enum-typed fields without an
 * adapter go through the shared writeRawValue helper. None of the three adapters can read, since
 * these are request-only types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkFeatures
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkParams
import com.netflix.nfgsdk.internal.graphql.data.type.ImageFormat
import com.netflix.nfgsdk.internal.graphql.data.type.Request

/**
 * Writes the ArtworkParams input under its schema field names (artworkType, format, formats,
 * dimension, features); an Absent field is left out, Present(null) is sent as null.
 */
object ImageParamsInputAdapter : Adapter<ArtworkParams> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArtworkParams {
      // error() throws IllegalStateException, the same failure the other input adapters raise.
      error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArtworkParams) {
      // The field is copied to a local so the smart cast to Optional.Present holds when
      // artworkType.value is read next.
      val artworkType = value.eventType
      if (artworkType is Optional.Present) {
        writer.name("artworkType")
        // Present(null) writes JSON null, and Present(x) writes x.rawValue as a string.
        writeRawValue(writer, artworkType.value?.rawValue)
      }
      if (value.format is Optional.Present) {
        writer.name("format")
        RequestResourceLocationTypeAdapter.nullable().present().toJson(writer, customScalarAdapters, value.format as Optional.Present<ImageFormat?>)
      }
      if (value.supportedLocations is Optional.Present) {
        // supportedLocations is sent under formats as an array, with each element written by
        // RequestResourceLocationTypeAdapter.
        writer.name("formats")
        RequestResourceLocationTypeAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.supportedLocations as Optional.Present<List<ImageFormat>?>)
      }
      if (value.request is Optional.Present) {
        // request becomes the dimension key, nested as an object by DimensionInputAdapter.
        writer.name("dimension")
        DimensionInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.request as Optional.Present<Request?>)
      }
      if (value.netflixAppPlatform is Optional.Present) {
        // netflixAppPlatform goes out as features through FeaturesInputAdapter.
        writer.name("features")
        FeaturesInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.netflixAppPlatform as Optional.Present<ArtworkFeatures?>)
      }
    }

    /** Enum values go out as their raw value; a null one as JSON null. */
    private fun writeRawValue(writer: JsonWriter, rawValue: String?) {
      // JsonWriter.value takes a non-null String, so a null raw value must go through nullValue
      // instead.
      if (rawValue == null) writer.nullValue() else writer.value(rawValue)
    }

    /**
     * Writes the dimension request's width, height, match strategy, variances and scale strategy.
     * Each key appears only when its Optional is Present.
     */
    private object DimensionInputAdapter : Adapter<Request> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Request {
        error("Input type used in output position")
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Request) {
        if (value.width is Optional.Present) {
          writer.name("width")
          NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.width as Optional.Present<Int?>)
        }
        if (value.height is Optional.Present) {
          writer.name("height")
          NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.height as Optional.Present<Int?>)
        }
        // matchStrategy is read into a local for the smart cast, then written as its raw string or
        // as null.
        val matchStrategy = value.matchStrategy
        if (matchStrategy is Optional.Present) {
          writer.name("matchStrategy")
          writeRawValue(writer, matchStrategy.value?.rawValue)
        }
        // For example, widthVariance = Present(10) writes "widthVariance": 10, while Absent leaves
        // the key out.
        if (value.widthVariance is Optional.Present) {
          writer.name("widthVariance")
          NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.widthVariance as Optional.Present<Int?>)
        }
        if (value.heightVariance is Optional.Present) {
          writer.name("heightVariance")
          NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.heightVariance as Optional.Present<Int?>)
        }
        val scaleStrategy = value.scaleStrategy
        if (scaleStrategy is Optional.Present) {
          writer.name("scaleStrategy")
          writeRawValue(writer, scaleStrategy.value?.rawValue)
        }
      }
    }

    /**
     * Writes the features input: style as a raw enum string, plus two nullable booleans.
     */
    private object FeaturesInputAdapter : Adapter<ArtworkFeatures> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArtworkFeatures {
        error("Input type used in output position")
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArtworkFeatures) {
        val style = value.style
        if (style is Optional.Present) {
          writer.name("style")
          writeRawValue(writer, style.value?.rawValue)
        }
        // Present(false) writes false and Present(null) writes null, so the two cases stay
        // distinct in the request.
        if (value.forceThrowChannel is Optional.Present) {
          writer.name("forceThrowChannel")
          NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.forceThrowChannel as Optional.Present<Boolean?>)
        }
        if (value.forceEdgeError is Optional.Present) {
          writer.name("forceEdgeError")
          NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.forceEdgeError as Optional.Present<Boolean?>)
        }
      }
    }
}
