/*
 * Collects device details as optional GraphQL input arguments: memory, maker, model, OS API level,
 * chipset, WebView package and version, form factor and device model. Each field defaults to
 * Absent, so only the values a caller supplies are sent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

// NGPAndroidSdkConfigParams (Input type)
data class TraceEventFormatTypeX(
    val memoryInMB: Optional<Int?> = Optional.Absent,
    val manufacturer: Optional<String?> = Optional.Absent,
    val modelName: Optional<String?> = Optional.Absent,
    val osApi: Optional<Int?> = Optional.Absent,
    val chipset: Optional<String?> = Optional.Absent,
    val chipsetHardware: Optional<String?> = Optional.Absent,
    val webViewPackageName: Optional<String?> = Optional.Absent,
    val webViewVersionName: Optional<String?> = Optional.Absent,
    val formFactor: Optional<String?> = Optional.Absent,
    val nrdpDeviceModel: Optional<String?> = Optional.Absent
) {
    /**
     * Prints the schema input name NGPAndroidSdkConfigParams rather than the Kotlin class name, so
     * logs show the GraphQL type.
     */
    override fun toString(): String =
        "NGPAndroidSdkConfigParams(memoryInMB=$memoryInMB, manufacturer=$manufacturer, modelName=$modelName" +
            ", osApi=$osApi, chipset=$chipset, chipsetHardware=$chipsetHardware" +
            ", webViewPackageName=$webViewPackageName, webViewVersionName=$webViewVersionName" +
            ", formFactor=$formFactor, nrdpDeviceModel=$nrdpDeviceModel)"
}
