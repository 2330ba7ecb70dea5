/*
 * Writes an ArtworkParamsInput as the fields of a GraphQL variables object, emitting only the
 * fields whose Optional is Present and leaving Absent ones out entirely. Every block follows the
 * same steps: test for Present, write the field name, then hand the Optional to a wrapper adapter
 * chain. present() unwraps the Optional, nullable() writes null for a null payload, and anything
 * else goes to a scalar, enum or object adapter. Keys come out in the order of the blocks.
 * fromJson is not supported, because this type is only ever sent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkParamsInput
import com.netflix.nfgsdk.internal.graphql.data.type.RoundedCorners

/**
 * A stateless singleton, so the same instance can be shared by every call that serializes an
 * ArtworkParamsInput.
 */
public object ArtworkParamsInputAdapter : Adapter<ArtworkParamsInput> {
  /**
   * Throws on every call, since an input type has no response-side decoding.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArtworkParamsInput = throw IllegalStateException("Input type used in output position")

  /**
   * Writes names and values straight into the writer, so the caller must have begun the
   * surrounding JSON object and is responsible for ending it. Example: graybox = Present(true),
   * tone = Absent, roundedCorners = Present(null), with all else Absent, produces "graybox": true,
   * "roundedCorners": null.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArtworkParamsInput,
  ) {
    // The Present check is what separates omitting a field from sending null. Absent leaves the
    // key out, which GraphQL distinguishes from an explicit null carried by Present(null).
    if (value.graybox is Optional.Present) {
     writer.name("graybox")
     // NullableBooleanAdapter already accepts null, so no nullable() wrapper is added, unlike the
     // enum fields below. present() unwraps the Optional before the boolean or null is written.
     NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.graybox as Optional.Present<Boolean?>)
    }

    if (value.suppressTop10Badge is Optional.Present) {
     writer.name("suppressTop10Badge")
     NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.suppressTop10Badge as Optional.Present<Boolean?>)
    }

    if (value.tone is Optional.Present) {
     writer.name("tone")
     // nullable() writes null for a Present(null) tone and passes any other value to ToneAdapter.
     ToneAdapter.nullable().present().toJson(writer, customScalarAdapters, value.tone)
    }

    if (value.fallbackStrategy is Optional.Present) {
     writer.name("fallbackStrategy")
     FallbackStrategyAdapter.nullable().present().toJson(writer, customScalarAdapters, value.fallbackStrategy)
    }

    if (value.brandSizeBoost is Optional.Present) {
     writer.name("brandSizeBoost")
     BrandSizeBoostAdapter.nullable().present().toJson(writer, customScalarAdapters, value.brandSizeBoost)
    }

    if (value.brandPadGravity is Optional.Present) {
     writer.name("brandPadGravity")
     BrandPadGravityAdapter.nullable().present().toJson(writer, customScalarAdapters, value.brandPadGravity)
    }

    if (value.brandLogoAlign is Optional.Present) {
     writer.name("brandLogoAlign")
     BrandLogoAlignAdapter.nullable().present().toJson(writer, customScalarAdapters, value.brandLogoAlign)
    }

    if (value.enableLockBadgeChecks is Optional.Present) {
     writer.name("enableLockBadgeChecks")
     NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.enableLockBadgeChecks as Optional.Present<Boolean?>)
    }

    if (value.forceGenreBranding is Optional.Present) {
     writer.name("forceGenreBranding")
     ForceGenreBrandingAdapter.nullable().present().toJson(writer, customScalarAdapters,
         value.forceGenreBranding)
    }

    if (value.forceBrandLogo is Optional.Present) {
     writer.name("forceBrandLogo")
     ForceBrandLogoAdapter.nullable().present().toJson(writer, customScalarAdapters,
         value.forceBrandLogo)
    }

    if (value.gradient is Optional.Present) {
     writer.name("gradient")
     GradientAdapter.nullable().present().toJson(writer, customScalarAdapters,
         value.gradient)
    }

    // bottomBadgeLiveNow and disableBottomBadgeLive are written independently. Nothing here
    // relates them, so any combination is sent as given.
    if (value.bottomBadgeLiveNow is Optional.Present) {
     writer.name("bottomBadgeLiveNow")
     NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.bottomBadgeLiveNow as Optional.Present<Boolean?>)
    }

    if (value.disableBottomBadgeLive is Optional.Present) {
     writer.name("disableBottomBadgeLive")
     NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.disableBottomBadgeLive as Optional.Present<Boolean?>)
    }

    if (value.enableAvifFormatTest is Optional.Present) {
     writer.name("enableAvifFormatTest")
     NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.enableAvifFormatTest as Optional.Present<Boolean?>)
    }

    if (value.kidsBrandRealignment is Optional.Present) {
     writer.name("kidsBrandRealignment")
     NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.kidsBrandRealignment as Optional.Present<Boolean?>)
    }

    // obj() encloses whatever TvuiCapabilityInputAdapter writes in its own nested JSON object, so
    // tvuiCapability becomes an object value rather than loose fields at this level.
    if (value.tvuiCapability is Optional.Present) {
     writer.name("tvuiCapability")
     TvuiCapabilityInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
         value.tvuiCapability)
    }

    if (value.preferNonWebpForOriginals is Optional.Present) {
     writer.name("preferNonWebpForOriginals")
     NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.preferNonWebpForOriginals as Optional.Present<Boolean?>)
    }

    if (value.badgeText is Optional.Present) {
     writer.name("badgeText")
     BadgeTextAdapter.nullable().present().toJson(writer, customScalarAdapters,
         value.badgeText)
    }

    // RoundedCornersAdapter writes the enum's raw string, so a present setting goes out as a JSON
    // string. The cast re-types the Optional to match the nullable adapter chain.
    if (value.roundedCorners is Optional.Present) {
     writer.name("roundedCorners")
     RoundedCornersAdapter.nullable().present().toJson(writer, customScalarAdapters,
         value.roundedCorners as Optional.Present<RoundedCorners?>)
    }

    if (value.boxartForceUnbranded is Optional.Present) {
     writer.name("boxartForceUnbranded")
     NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
         value.boxartForceUnbranded as Optional.Present<Boolean?>)
    }

    if (value.iconIdentifier is Optional.Present) {
     writer.name("iconIdentifier")
     IconIdentifierAdapter.nullable().present().toJson(writer, customScalarAdapters,
         value.iconIdentifier)
    }

    if (value.performNewContentCheck is Optional.Present) {
     writer.name("performNewContentCheck")
     NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
         value.performNewContentCheck as Optional.Present<Boolean?>)
    }

    if (value.disableBottomBadgeInteractiveTrivia is Optional.Present) {
     writer.name("disableBottomBadgeInteractiveTrivia")
     NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
         value.disableBottomBadgeInteractiveTrivia as Optional.Present<Boolean?>)
    }

    if (value.disablePersonalization is Optional.Present) {
     writer.name("disablePersonalization")
     NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
         value.disablePersonalization as Optional.Present<Boolean?>)
    }

    if (value.identifier is Optional.Present) {
     writer.name("identifier")
     IdentifierAdapter.nullable().present().toJson(writer, customScalarAdapters,
         value.identifier)
    }

    if (value.theme is Optional.Present) {
     writer.name("theme")
     ThemeAdapter.nullable().present().toJson(writer, customScalarAdapters,
         value.theme)
    }

    if (value.topContentTypeBadge is Optional.Present) {
     writer.name("topContentTypeBadge")
     NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
         value.topContentTypeBadge as Optional.Present<Boolean?>)
    }

    if (value.brandingTest68119OptOut is Optional.Present) {
     writer.name("brandingTest68119OptOut")
     NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
         value.brandingTest68119OptOut as Optional.Present<Boolean?>)
    }

    if (value.supportsStudioBranding is Optional.Present) {
     writer.name("supportsStudioBranding")
     NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
         value.supportsStudioBranding as Optional.Present<Boolean?>)
    }

    if (value.liveBadgeIncludeTime is Optional.Present) {
     writer.name("liveBadgeIncludeTime")
     NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
         value.liveBadgeIncludeTime as Optional.Present<Boolean?>)
    }

    if (value.disableBadgeUseProfileLocale is Optional.Present) {
     writer.name("disableBadgeUseProfileLocale")
     NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
         value.disableBadgeUseProfileLocale as Optional.Present<Boolean?>)
    }

    if (value.topCornerBadgeResultExpose is Optional.Present) {
     writer.name("topCornerBadgeResultExpose")
     NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
         value.topCornerBadgeResultExpose as Optional.Present<Boolean?>)
    }

    if (value.partnerSensitiveSourceOverride is Optional.Present) {
     writer.name("partnerSensitiveSourceOverride")
     NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
         value.partnerSensitiveSourceOverride as Optional.Present<Boolean?>)
    }

    // This is the last field, and after it returns the caller closes the object. A new field needs
    // its own block placed where its key should appear in the output.
    if (value.nonMemberBranding is Optional.Present) {
     writer.name("nonMemberBranding")
     NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
         value.nonMemberBranding as Optional.Present<Boolean?>)
    }
  }
}
