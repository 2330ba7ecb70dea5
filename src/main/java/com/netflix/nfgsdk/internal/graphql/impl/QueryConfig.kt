/*
 * Each method returns a new ArtworkParams that offers WEBP before JPG and fixes the artwork type.
 * The methods differ only in requested width and platform features. App icon, billboard and
 * boxshot widths depend on the tier read from DeviceQuality at the moment of the call. Game
 * billboard and sdp widths are constants.
 */
package com.netflix.nfgsdk.internal.graphql.impl

import android.content.Context
import com.apollographql.apollo.api.Optional
import com.netflix.mediaclient.util.DeviceTier
import com.netflix.nfgsdk.internal.graphql.api.DeviceQuality
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkFeatures
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkParams
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkSize
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkStyle
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkType
import com.netflix.nfgsdk.internal.graphql.data.type.ImageFormat

/**
 * Builds artwork request parameters per artwork type, sized for the device tier: the discovery
 * queries take their image parameters from it.
 */
class QueryConfig internal constructor(
    private val deviceQuality: DeviceQuality,
    private val context: Context,
) {

    /**
     * Fixed 450-pixel game billboard, independent of device tier, with no platform features.
     */
    fun gameBillboardSmall(): ArtworkParams = ArtworkParams(
        eventType = Optional.Present(ArtworkType.GAME_BILLBOARD),
        supportedLocations = Optional.present(
            listOf(
                ImageFormat.WEBP,
                ImageFormat.JPG,
            ),
        ),
        request = Optional.present(ArtworkSize(width = Optional.present(450))),
        netflixAppPlatform = Optional.Absent,
    )

    /**
     * Fixed 600-pixel width regardless of device tier, with no platform features.
     */
    fun sdp(): ArtworkParams = ArtworkParams(
        eventType = Optional.Present(ArtworkType.SDP),
        supportedLocations = Optional.present(
            listOf(
                ImageFormat.WEBP,
                ImageFormat.JPG,
            ),
        ),
        request = Optional.present(ArtworkSize(width = Optional.present(600))),
        netflixAppPlatform = Optional.Absent,
    )

    fun appIcon(): ArtworkParams {
        // Any tier other than LOW or MEDIUM, such as HIGH, falls to 300, so an unlisted tier gets
        // the largest icon.
        val width = when (deviceQuality.qualityLevel()) {
            DeviceTier.LOW -> 100
            DeviceTier.MEDIUM -> 150
            else -> 300
        }
        // Width is the only tier-dependent part here; platform features stay Absent.
        return ArtworkParams(
            eventType = Optional.Present(ArtworkType.APP_ICON),
            supportedLocations = Optional.present(
                listOf(
                    ImageFormat.WEBP,
                    ImageFormat.JPG,
                ),
            ),
            request = Optional.present(ArtworkSize(width = Optional.present(width))),
            netflixAppPlatform = Optional.Absent,
        )
    }

    fun billboard(): ArtworkParams {
        // LOW gets 408, MEDIUM 562 and any other tier 1000. For example, a MEDIUM device requests
        // 562-pixel billboards.
        val width = when (deviceQuality.qualityLevel()) {
            DeviceTier.LOW -> 408
            DeviceTier.MEDIUM -> 562
            else -> 1000
        }
        // Only an explicit true sets the flag. False or null, which DefaultDeviceQuality always
        // returns, leaves it Absent, so it is omitted rather than sent as false.
        val enable = if (deviceQuality.isEnabled() == true) Optional.Present(true) else Optional.Absent
        val impl = ArtworkFeatures(
            style = Optional.present(ArtworkStyle.STORY_ART),
            forceThrowChannel = enable,
        )
        // Billboards always ask for the STORY_ART style, whatever the tier.
        return ArtworkParams(
            eventType = Optional.Present(ArtworkType.BILLBOARD),
            supportedLocations = Optional.present(
                listOf(
                    ImageFormat.WEBP,
                    ImageFormat.JPG,
                ),
            ),
            request = Optional.present(ArtworkSize(width = Optional.present(width))),
            netflixAppPlatform = Optional.present(impl),
        )
    }

    fun boxshot(): ArtworkParams {
        // Unlike the other methods, the default branch here is the smallest: LOW and any unmatched
        // tier get 110, and only HIGH gets 300.
        val width = when (deviceQuality.qualityLevel()) {
            DeviceTier.MEDIUM -> 150
            DeviceTier.HIGH -> 300
            else -> 110
        }
        // Boxshots always request the STILL style and set forceEdgeError to true, whatever the
        // tier.
        val impl = ArtworkFeatures(
            style = Optional.present(ArtworkStyle.STILL),
            forceEdgeError = Optional.Present(true),
        )
        return ArtworkParams(
            eventType = Optional.Present(ArtworkType.BOXSHOT),
            supportedLocations = Optional.present(
                listOf(
                    ImageFormat.WEBP,
                    ImageFormat.JPG,
                ),
            ),
            request = Optional.present(ArtworkSize(width = Optional.present(width))),
            netflixAppPlatform = Optional.present(impl),
        )
    }

    companion object {
        @JvmStatic
        fun gameBillboardLarge(): ArtworkParams = ArtworkParams(
            eventType = Optional.Present(ArtworkType.GAME_BILLBOARD),
            supportedLocations = Optional.present(
                listOf(
                    ImageFormat.WEBP,
                    ImageFormat.JPG,
                ),
            ),
            request = Optional.present(ArtworkSize(width = Optional.present(640))),
            netflixAppPlatform = Optional.Absent,
        )
    }
}
