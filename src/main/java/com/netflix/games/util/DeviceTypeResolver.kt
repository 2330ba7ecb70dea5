/*
 * Maps the application context to one DeviceType by checking device traits in a fixed priority
 * order.
 */
package com.netflix.games.util

import android.content.Context
import com.netflix.mediaclient.util.DeviceType
import com.netflix.mediaclient.util.DeviceUtils

object DeviceTypeResolver {

    @JvmStatic
    fun resolve(context: Context) = context.applicationContext.run {
        // The first matching check wins; for example, a device that is both STB and TV reports
        // ANDROID_STB. PHONE is the fallback.
        when {
            DeviceUtils.isAndroidStb(this) -> DeviceType.ANDROID_STB
            DeviceUtils.isAndroidTv(this) -> DeviceType.ANDROID_TV
            DeviceUtils.isChromeOS(this) -> DeviceType.CHROME_OS
            DeviceUtils.isFuchsia(this) -> DeviceType.SMART_DISPLAY
            DeviceUtils.isTablet(this) -> DeviceType.TABLET
            else -> DeviceType.PHONE
        }
    }

}
