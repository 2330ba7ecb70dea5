/*
 * Converts the JSON response of NgpSdkConfigQuery into its Kotlin data classes and back, using
 * Apollo's Adapter interface. Reading starts at NgpSdkConfigAdapter, which hands the
 * "ngpSdkConfig" object to SdkConfigAdapter. That adapter passes each nested object to the adapter
 * for it here and each other typed value to an imported adapter. Every read and write in this
 * object works inside an object that is already open, so a nested object is always reached through
 * obj(), which adds the braces around it. The adapters keep no state of their own beyond their
 * fixed name lists.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.type.DeepLinkInput
import com.netflix.nfgsdk.internal.graphql.data.type.ExperimentationPlayerConfigGetError
import com.netflix.nfgsdk.internal.graphql.data.type.LocalNotificationScheduled
import com.netflix.nfgsdk.internal.graphql.data.type.NGPHomeExperience
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageSetEnd
import com.netflix.nfgsdk.internal.graphql.data.type.SeveredForVppa
import com.netflix.nfgsdk.internal.graphql.data.type.SummarizeStatDB
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.CanSendEventAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.DeepLinkInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.LocalNotificationScheduledAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.NgpHomeExperienceAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.NgpSocialExperienceAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PreferredLanguageSetEndAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SeveredForVppa_ResponseAdapter

/**
 * Groups the response adapters for the query. Each inner object is a singleton whose only field is
 * an immutable list of names, so one instance serves every call.
 */
object SdkConfigAdapters {
    /**
     * Maps AndroidSdkConfig. None of its eight fields goes through missingField, so a key that is
     * absent leaves its field null instead of failing the read.
     */
    object FlagsAdapter : Adapter<NgpSdkConfigQuery.AndroidSdkConfig> {
        /**
         * The position of each name is the index that selectName returns, and the when branch with
         * that index fills the field. For example, "isSsoDisabled" sits at index 2 and lands in
         * tempIsSsoDisabled. Reordering this list without renumbering the branches would put
         * values into the wrong fields.
         */
        val RESPONSE_NAMES = listOf("isDeviceIdTokenDisabled", "isSharedLogoutDisabled", "isSsoDisabled", "ssoRevokedAppPackages", "oauthWebviewPackageSupported", "webViewConfig", "signupAccountRefreshRate", "signupCopyAction")

        /**
         * Delegates to read, which expects the reader to be already inside the object, because
         * read never calls beginObject. Callers such as SdkConfigAdapter get that by wrapping this
         * adapter in obj().
         */
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpSdkConfigQuery.AndroidSdkConfig = read(reader = reader, adapters = adapters)

        /**
         * Delegates to write. Like read, it writes only name/value pairs, so the enclosing object
         * must already be open on the writer.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpSdkConfigQuery.AndroidSdkConfig) = write(writer = writer, adapters = adapters, value = value)

        /**
         * Fills one nullable local per field as keys arrive, in whatever order the JSON lists
         * them, and builds the data class only after the loop ends. If a key occurs twice, the
         * later value overwrites the earlier one. For example, {"isSsoDisabled": true,
         * "webViewConfig": null} yields isSsoDisabled = true and leaves the other seven fields
         * null.
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): NgpSdkConfigQuery.AndroidSdkConfig {
            var tempWebViewConfig: NgpSdkConfigQuery.WebViewConfig? = null
            var tempSignupCopyAction: DeepLinkInput? = null
            var tempIsDeviceIdTokenDisabled: Boolean? = null
            var tempIsSharedLogoutDisabled: Boolean? = null
            var tempIsSsoDisabled: Boolean? = null
            var tempSsoRevokedAppPackages: List<String?>? = null
            var tempOauthWebviewPackageSupported: Boolean? = null
            var tempSignupAccountRefreshRate: Int? = null
            // The labelled loop runs until selectName returns something outside 0..7. The else
            // branch then breaks out of the loop, not just out of the when.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> tempIsDeviceIdTokenDisabled = NullableBooleanAdapter.fromJson(reader, adapters)
                    1 -> tempIsSharedLogoutDisabled = NullableBooleanAdapter.fromJson(reader, adapters)
                    2 -> tempIsSsoDisabled = NullableBooleanAdapter.fromJson(reader, adapters)
                    // Both the list and its elements may be null, so ["a", null] reads as
                    // listOf("a", null), and a JSON null reads as a null list.
                    3 -> tempSsoRevokedAppPackages = NullableStringAdapter.list().nullable().fromJson(reader, adapters)
                    4 -> tempOauthWebviewPackageSupported = NullableBooleanAdapter.fromJson(reader, adapters)
                    // nullable() turns a JSON null into null without entering the object. If
                    // webViewConfig is present, though, TimeoutsAdapter requires all three of its
                    // timeouts, so an incomplete webViewConfig makes the whole read throw even
                    // though this field itself is optional.
                    5 -> tempWebViewConfig = TimeoutsAdapter.obj().nullable().fromJson(reader, adapters)
                    6 -> tempSignupAccountRefreshRate = NullableIntAdapter.fromJson(reader, adapters)
                    // signupCopyAction is read and written through DeepLinkInputAdapter, which yields
                    // a DeepLinkInput. read and write must use the same adapter for the value to
                    // round-trip.
                    7 -> tempSignupCopyAction = DeepLinkInputAdapter.nullable().fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            // No field is checked here, so an empty object produces an AndroidSdkConfig with every
            // field null.
            return NgpSdkConfigQuery.AndroidSdkConfig(
              isDeviceIdTokenDisabled = tempIsDeviceIdTokenDisabled,
              isSharedLogoutDisabled = tempIsSharedLogoutDisabled,
              isSsoDisabled = tempIsSsoDisabled,
              ssoRevokedAppPackages = tempSsoRevokedAppPackages,
              oauthWebviewPackageSupported = tempOauthWebviewPackageSupported,
              webViewConfig = tempWebViewConfig,
              signupAccountRefreshRate = tempSignupAccountRefreshRate,
              signupCopyAction = tempSignupCopyAction,
            )
        }

        /**
         * Writes all eight names in a fixed order, whatever order they were read in. A null field
         * is written as JSON null rather than left out.
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpSdkConfigQuery.AndroidSdkConfig) {
            val tempWebViewConfig = value.webViewConfig
            val tempSignupCopyAction = value.signupCopyAction
            writer.name("isDeviceIdTokenDisabled")
            NullableBooleanAdapter.toJson(writer, adapters, value.isDeviceIdTokenDisabled)
            writer.name("isSharedLogoutDisabled")
            NullableBooleanAdapter.toJson(writer, adapters, value.isSharedLogoutDisabled)
            writer.name("isSsoDisabled")
            NullableBooleanAdapter.toJson(writer, adapters, value.isSsoDisabled)
            writer.name("ssoRevokedAppPackages")
            NullableStringAdapter.list().nullable().toJson(writer, adapters, value.ssoRevokedAppPackages)
            writer.name("oauthWebviewPackageSupported")
            NullableBooleanAdapter.toJson(writer, adapters, value.oauthWebviewPackageSupported)
            writer.name("webViewConfig")
            // obj() writes the braces around the three timeouts. nullable() writes a bare null
            // when webViewConfig is null.
            TimeoutsAdapter.obj().nullable().toJson(writer, adapters, tempWebViewConfig)
            writer.name("signupAccountRefreshRate")
            NullableIntAdapter.toJson(writer, adapters, value.signupAccountRefreshRate)
            writer.name("signupCopyAction")
            DeepLinkInputAdapter.nullable().toJson(writer, adapters, tempSignupCopyAction)
        }
    }

    /**
     * Maps AppQoeConfig. All six percentages are required, so this adapter fails where
     * FlagsAdapter would leave a field null.
     */
    object TrackingSamplesAdapter : Adapter<NgpSdkConfigQuery.AppQoeConfig> {
        /**
         * The index of each name selects the branch below. For example,
         * "memoryTrackingSamplePercentage" at index 3 fills tempMemoryTrackingSamplePercentage.
         */
        val RESPONSE_NAMES = listOf("navigationLevelTrackingSamplePercentage", "cpuTrackingSamplePercentage", "batteryTrackingSamplePercentage", "memoryTrackingSamplePercentage", "fpsPerfTrackingSamplePercentage", "networkPerfTrackingSamplePercentage")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpSdkConfigQuery.AppQoeConfig = read(reader = reader, adapters = adapters)

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, `value`: NgpSdkConfigQuery.AppQoeConfig) = write(writer = writer, adapters = adapters, value = value)

        /**
         * Uses IntAdapter without nullable(), so no branch here stores null for a key that is
         * present. An absent key leaves its local null, and the constructor call then fails
         * through missingField. Values are kept as read, with no check that they fall between 0
         * and 100.
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): NgpSdkConfigQuery.AppQoeConfig {
            var tempNavigationLevelTrackingSamplePercentage: Int? = null
            var tempCpuTrackingSamplePercentage: Int? = null
            var tempBatteryTrackingSamplePercentage: Int? = null
            var tempMemoryTrackingSamplePercentage: Int? = null
            var tempFpsPerfTrackingSamplePercentage: Int? = null
            var tempNetworkPerfTrackingSamplePercentage: Int? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> tempNavigationLevelTrackingSamplePercentage = IntAdapter.fromJson(reader, adapters)
                    1 -> tempCpuTrackingSamplePercentage = IntAdapter.fromJson(reader, adapters)
                    2 -> tempBatteryTrackingSamplePercentage = IntAdapter.fromJson(reader, adapters)
                    3 -> tempMemoryTrackingSamplePercentage = IntAdapter.fromJson(reader, adapters)
                    4 -> tempFpsPerfTrackingSamplePercentage = IntAdapter.fromJson(reader, adapters)
                    5 -> tempNetworkPerfTrackingSamplePercentage = IntAdapter.fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            // Kotlin evaluates these arguments in the order written, so the first absent field in
            // this order is the one reported. If both cpu and battery are absent, the error names
            // cpuTrackingSamplePercentage.
            return NgpSdkConfigQuery.AppQoeConfig(
              navigationLevelTrackingSamplePercentage = tempNavigationLevelTrackingSamplePercentage ?: missingField(reader, "navigationLevelTrackingSamplePercentage"),
              cpuTrackingSamplePercentage = tempCpuTrackingSamplePercentage ?: missingField(reader, "cpuTrackingSamplePercentage"),
              batteryTrackingSamplePercentage = tempBatteryTrackingSamplePercentage ?: missingField(reader, "batteryTrackingSamplePercentage"),
              memoryTrackingSamplePercentage = tempMemoryTrackingSamplePercentage ?: missingField(reader, "memoryTrackingSamplePercentage"),
              fpsPerfTrackingSamplePercentage = tempFpsPerfTrackingSamplePercentage ?: missingField(reader, "fpsPerfTrackingSamplePercentage"),
              networkPerfTrackingSamplePercentage = tempNetworkPerfTrackingSamplePercentage ?: missingField(reader, "networkPerfTrackingSamplePercentage"),
            )
        }

        /**
         * All six values are non-null Ints, so the output never contains null for these keys.
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, `value`: NgpSdkConfigQuery.AppQoeConfig) {
            writer.name("navigationLevelTrackingSamplePercentage")
            IntAdapter.toJson(writer, adapters, value.navigationLevelTrackingSamplePercentage)
            writer.name("cpuTrackingSamplePercentage")
            IntAdapter.toJson(writer, adapters, value.cpuTrackingSamplePercentage)
            writer.name("batteryTrackingSamplePercentage")
            IntAdapter.toJson(writer, adapters, value.batteryTrackingSamplePercentage)
            writer.name("memoryTrackingSamplePercentage")
            IntAdapter.toJson(writer, adapters, value.memoryTrackingSamplePercentage)
            writer.name("fpsPerfTrackingSamplePercentage")
            IntAdapter.toJson(writer, adapters, value.fpsPerfTrackingSamplePercentage)
            writer.name("networkPerfTrackingSamplePercentage")
            IntAdapter.toJson(writer, adapters, value.networkPerfTrackingSamplePercentage)
        }
    }

    /**
     * Maps Blocking, an object with a single required boolean.
     */
    object EnabledAdapter : Adapter<NgpSdkConfigQuery.Blocking> {
        val RESPONSE_NAMES = listOf("enabled")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpSdkConfigQuery.Blocking = read(reader = reader, adapters = adapters)

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, `value`: NgpSdkConfigQuery.Blocking) = write(writer = writer, adapters = adapters, value = value)

        /**
         * {"enabled": false} gives Blocking(false), because false is a value and does not trigger
         * the elvis fallback. {} throws through missingField for "enabled".
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): NgpSdkConfigQuery.Blocking {
            var tempEnabled: Boolean? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> tempEnabled = BooleanAdapter.fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            return NgpSdkConfigQuery.Blocking(
              enabled = tempEnabled ?: missingField(reader, "enabled"),
            )
        }

        /**
         * Writes only the "enabled" pair. The surrounding braces come from the obj() wrapper in
         * SocialConfigAdapter.
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, `value`: NgpSdkConfigQuery.Blocking) {
            writer.name("enabled")
            BooleanAdapter.toJson(writer, adapters, value.enabled)
        }
    }

    /**
     * Root adapter for the query's Data. It reads the single top-level key and hands its object to
     * SdkConfigAdapter.
     */
    object NgpSdkConfigAdapter : Adapter<NgpSdkConfigQuery.Data> {
        val RESPONSE_NAMES = listOf("ngpSdkConfig")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpSdkConfigQuery.Data = read(reader = reader, adapters = adapters)

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, `value`: NgpSdkConfigQuery.Data) = write(writer = writer, adapters = adapters, value = value)

        /**
         * ngpSdkConfig is required: if the key never appears, missingField throws and no Data is
         * built. The adapter is used without nullable(), so there is no path here that turns the
         * value into null.
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): NgpSdkConfigQuery.Data {
            var tempNgpSdkConfig: NgpSdkConfigQuery.NgpSdkConfig? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() opens and closes the nested object around SdkConfigAdapter.read, which
                    // itself only reads the keys inside it.
                    0 -> tempNgpSdkConfig = SdkConfigAdapter.obj().fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            return NgpSdkConfigQuery.Data(
              ngpSdkConfig = tempNgpSdkConfig ?: missingField(reader, "ngpSdkConfig"),
            )
        }

        /**
         * Writes the one key. Its object is produced by the same SdkConfigAdapter chain used for
         * reading, so the output can be read back by this adapter.
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, `value`: NgpSdkConfigQuery.Data) {
            writer.name("ngpSdkConfig")
            SdkConfigAdapter.obj().toJson(writer, adapters, value.ngpSdkConfig)
        }
    }

    /**
     * Maps one Entitlement. EntitlementsAdapter uses this adapter once for each element of its
     * list.
     */
    object NamespaceEnabledAdapter : Adapter<NgpSdkConfigQuery.Entitlement> {
        val RESPONSE_NAMES = listOf("namespace", "enabled")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpSdkConfigQuery.Entitlement = read(reader = reader, adapters = adapters)

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, `value`: NgpSdkConfigQuery.Entitlement) = write(writer = writer, adapters = adapters, value = value)

        /**
         * Builds the Entitlement from whatever of its two keys appear. No missingField check is
         * made on either.
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): NgpSdkConfigQuery.Entitlement {
            var tempNamespace: SeveredForVppa? = null
            var tempEnabled: Boolean? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // namespace is read through SeveredForVppa_ResponseAdapter as a SeveredForVppa. Both fields are
                    // optional, so an entry with neither key still produces an Entitlement with
                    // both fields null.
                    0 -> tempNamespace = SeveredForVppa_ResponseAdapter.nullable().fromJson(reader, adapters)
                    // Because enabled is read as a nullable boolean, an entry can hold true, false
                    // or null. Code that reads it has to treat null separately from false.
                    1 -> tempEnabled = NullableBooleanAdapter.fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            return NgpSdkConfigQuery.Entitlement(
              namespace = tempNamespace,
              enabled = tempEnabled,
            )
        }

        /**
         * Both keys are written even when null, so an Entitlement with both fields null becomes
         * "namespace": null and "enabled": null inside the braces that obj() adds.
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, `value`: NgpSdkConfigQuery.Entitlement) {
            writer.name("namespace")
            SeveredForVppa_ResponseAdapter.nullable().toJson(writer, adapters, value.namespace)
            writer.name("enabled")
            NullableBooleanAdapter.toJson(writer, adapters, value.enabled)
        }
    }

    /**
     * Maps Friends. It has the same shape as EnabledAdapter, but its target type differs, so the
     * two adapters cannot replace each other.
     */
    object EnabledOnlyAdapter : Adapter<NgpSdkConfigQuery.Friends> {
        val RESPONSE_NAMES = listOf("enabled")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpSdkConfigQuery.Friends = read(reader = reader, adapters = adapters)

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, `value`: NgpSdkConfigQuery.Friends) = write(writer = writer, adapters = adapters, value = value)

        /**
         * {"enabled": true} gives Friends(true). If the key is absent, missingField throws with
         * "enabled".
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): NgpSdkConfigQuery.Friends {
            var tempEnabled: Boolean? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> tempEnabled = BooleanAdapter.fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            return NgpSdkConfigQuery.Friends(
              enabled = tempEnabled ?: missingField(reader, "enabled"),
            )
        }

        /**
         * Writes the single required boolean. The enclosing braces come from SocialConfigAdapter's
         * obj() wrapper.
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, `value`: NgpSdkConfigQuery.Friends) {
            writer.name("enabled")
            BooleanAdapter.toJson(writer, adapters, value.enabled)
        }
    }

    /**
     * Maps NgpFeatureEntitlements, which holds a single optional list of Entitlement.
     */
    object EntitlementsAdapter : Adapter<NgpSdkConfigQuery.NgpFeatureEntitlements> {
        val RESPONSE_NAMES = listOf("entitlements")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpSdkConfigQuery.NgpFeatureEntitlements = read(reader = reader, adapters = adapters)

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, `value`: NgpSdkConfigQuery.NgpFeatureEntitlements) = write(writer = writer, adapters = adapters, value = value)

        /**
         * An absent key or a JSON null leaves entitlements null. An empty array gives an empty
         * list, which is kept distinct from null.
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): NgpSdkConfigQuery.NgpFeatureEntitlements {
            var tempEntitlements: List<NgpSdkConfigQuery.Entitlement>? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The wrappers apply from the inside out: obj() for each element, list() for
                    // the array, and nullable() for the array as a whole. So a null array is
                    // accepted, while a null element goes to obj() without a null guard. For
                    // example, [{"enabled": true}] reads as listOf(Entitlement(namespace = null,
                    // enabled = true)).
                    0 -> tempEntitlements = NamespaceEnabledAdapter.obj().list().nullable().fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            return NgpSdkConfigQuery.NgpFeatureEntitlements(
              entitlements = tempEntitlements,
            )
        }

        /**
         * Uses the same wrapper chain as read, so the array written here has the shape read
         * expects.
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, `value`: NgpSdkConfigQuery.NgpFeatureEntitlements) {
            writer.name("entitlements")
            NamespaceEnabledAdapter.obj().list().nullable().toJson(writer, adapters, value.entitlements)
        }
    }

    /**
     * Maps NgpPlayerGateConfig. All three of its fields are optional.
     */
    object GateConfigAdapter : Adapter<NgpSdkConfigQuery.NgpPlayerGateConfig> {
        val RESPONSE_NAMES = listOf("gateLocations", "maximumGateFailures", "playerAgeGate")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpSdkConfigQuery.NgpPlayerGateConfig = read(reader = reader, adapters = adapters)

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, `value`: NgpSdkConfigQuery.NgpPlayerGateConfig) = write(writer = writer, adapters = adapters, value = value)

        /**
         * Collects the three optional fields and builds the config with no missingField checks, so
         * {} yields an all-null config.
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): NgpSdkConfigQuery.NgpPlayerGateConfig {
            var tempGateLocations: List<PreferredLanguageSetEnd>? = null
            var tempMaximumGateFailures: Int? = null
            var tempPlayerAgeGate: NgpSdkConfigQuery.PlayerAgeGate? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Each element of gateLocations is read by PreferredLanguageSetEndAdapter. nullable() applies only
                    // to the list itself, not to its elements.
                    0 -> tempGateLocations = PreferredLanguageSetEndAdapter.list().nullable().fromJson(reader, adapters)
                    // The count is passed through without any range check, so zero or a negative
                    // number reaches the data class as it is.
                    1 -> tempMaximumGateFailures = NullableIntAdapter.fromJson(reader, adapters)
                    // The age gate is a nested object. Its two limits are both optional in
                    // AgeLimitsAdapter, so a present but empty object reads as a PlayerAgeGate
                    // with both limits null.
                    2 -> tempPlayerAgeGate = AgeLimitsAdapter.obj().nullable().fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            return NgpSdkConfigQuery.NgpPlayerGateConfig(
              gateLocations = tempGateLocations,
              maximumGateFailures = tempMaximumGateFailures,
              playerAgeGate = tempPlayerAgeGate,
            )
        }

        /**
         * Writes the three keys in a fixed order, with null for any field that is null.
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, `value`: NgpSdkConfigQuery.NgpPlayerGateConfig) {
            writer.name("gateLocations")
            PreferredLanguageSetEndAdapter.list().nullable().toJson(writer, adapters, value.gateLocations)
            writer.name("maximumGateFailures")
            NullableIntAdapter.toJson(writer, adapters, value.maximumGateFailures)
            writer.name("playerAgeGate")
            AgeLimitsAdapter.obj().nullable().toJson(writer, adapters, value.playerAgeGate)
        }
    }

    /**
     * Maps NgpSdkConfig, the central object of the response. It passes each of its 13 keys either
     * to a nested adapter here or to an imported type adapter.
     */
    object SdkConfigAdapter : Adapter<NgpSdkConfigQuery.NgpSdkConfig> {
        /**
         * The index of each name selects the branch below, from 0 to 12. For example,
         * "ngpFeatureEntitlements" at index 8 is read by EntitlementsAdapter.
         */
        val RESPONSE_NAMES = listOf("androidSdkConfig", "appQoeConfig", "ngpHomeExperience", "ngpPostLoginNavigation", "isRemoteDebugLoggerEnabled", "isPlayerAttributionEnabled", "isLegacyGamerProfileIdSupported", "isLegacyGamerAccessTokenSupported", "ngpFeatureEntitlements", "ngpSocialExperience", "ngpSocialFeatureFlags", "ngpPlayerGateConfig", "guestTransferExperience")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpSdkConfigQuery.NgpSdkConfig = read(reader = reader, adapters = adapters)

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, `value`: NgpSdkConfigQuery.NgpSdkConfig) = write(writer = writer, adapters = adapters, value = value)

        /**
         * None of the 13 fields uses missingField, so {} produces an NgpSdkConfig with every field
         * null. A nested adapter can still throw: for example, an appQoeConfig that lacks
         * cpuTrackingSamplePercentage makes TrackingSamplesAdapter throw, and that aborts this
         * whole read.
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): NgpSdkConfigQuery.NgpSdkConfig {
            var tempAndroidSdkConfig: NgpSdkConfigQuery.AndroidSdkConfig? = null
            var tempAppQoeConfig: NgpSdkConfigQuery.AppQoeConfig? = null
            var tempNgpHomeExperience: NGPHomeExperience? = null
            var tempNgpPostLoginNavigation: ExperimentationPlayerConfigGetError? = null
            var tempIsRemoteDebugLoggerEnabled: Boolean? = null
            var tempIsPlayerAttributionEnabled: Boolean? = null
            var tempIsLegacyGamerProfileIdSupported: Boolean? = null
            var tempIsLegacyGamerAccessTokenSupported: Boolean? = null
            var tempNgpFeatureEntitlements: NgpSdkConfigQuery.NgpFeatureEntitlements? = null
            var tempNgpSocialExperience: SummarizeStatDB? = null
            var tempNgpSocialFeatureFlags: NgpSdkConfigQuery.NgpSocialFeatureFlags? = null
            var tempNgpPlayerGateConfig: NgpSdkConfigQuery.NgpPlayerGateConfig? = null
            var tempGuestTransferExperience: LocalNotificationScheduled? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Each nested object field here uses obj().nullable(), so a JSON null becomes
                    // null and an object is read by the adapter for it in this file.
                    0 -> tempAndroidSdkConfig = FlagsAdapter.obj().nullable().fromJson(reader, adapters)
                    1 -> tempAppQoeConfig = TrackingSamplesAdapter.obj().nullable().fromJson(reader, adapters)
                    // Unlike the object fields, this imported adapter is wrapped only in
                    // nullable() and not in obj(). It reads the value at the reader's current
                    // position itself.
                    2 -> tempNgpHomeExperience = NgpHomeExperienceAdapter.nullable().fromJson(reader, adapters)
                    // The key ngpPostLoginNavigation is read by CanSendEventAdapter into an
                    // ExperimentationPlayerConfigGetError. write uses the same adapter, so the
                    // value can be written back in the form it was read.
                    3 -> tempNgpPostLoginNavigation = CanSendEventAdapter.nullable().fromJson(reader, adapters)
                    4 -> tempIsRemoteDebugLoggerEnabled = NullableBooleanAdapter.fromJson(reader, adapters)
                    5 -> tempIsPlayerAttributionEnabled = NullableBooleanAdapter.fromJson(reader, adapters)
                    6 -> tempIsLegacyGamerProfileIdSupported = NullableBooleanAdapter.fromJson(reader, adapters)
                    7 -> tempIsLegacyGamerAccessTokenSupported = NullableBooleanAdapter.fromJson(reader, adapters)
                    8 -> tempNgpFeatureEntitlements = EntitlementsAdapter.obj().nullable().fromJson(reader, adapters)
                    9 -> tempNgpSocialExperience = NgpSocialExperienceAdapter.nullable().fromJson(reader, adapters)
                    // The social flags object is optional here. Once present, though,
                    // SocialConfigAdapter requires all four of its sub-objects.
                    10 -> tempNgpSocialFeatureFlags = SocialConfigAdapter.obj().nullable().fromJson(reader, adapters)
                    11 -> tempNgpPlayerGateConfig = GateConfigAdapter.obj().nullable().fromJson(reader, adapters)
                    12 -> tempGuestTransferExperience = LocalNotificationScheduledAdapter.nullable().fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            // Every local goes straight into the constructor, so any field whose key did not
            // appear stays null.
            return NgpSdkConfigQuery.NgpSdkConfig(
              androidSdkConfig = tempAndroidSdkConfig,
              appQoeConfig = tempAppQoeConfig,
              ngpHomeExperience = tempNgpHomeExperience,
              ngpPostLoginNavigation = tempNgpPostLoginNavigation,
              isRemoteDebugLoggerEnabled = tempIsRemoteDebugLoggerEnabled,
              isPlayerAttributionEnabled = tempIsPlayerAttributionEnabled,
              isLegacyGamerProfileIdSupported = tempIsLegacyGamerProfileIdSupported,
              isLegacyGamerAccessTokenSupported = tempIsLegacyGamerAccessTokenSupported,
              ngpFeatureEntitlements = tempNgpFeatureEntitlements,
              ngpSocialExperience = tempNgpSocialExperience,
              ngpSocialFeatureFlags = tempNgpSocialFeatureFlags,
              ngpPlayerGateConfig = tempNgpPlayerGateConfig,
              guestTransferExperience = tempGuestTransferExperience,
            )
        }

        /**
         * Writes the 13 names in the order of RESPONSE_NAMES, using the same adapter chain as read
         * for each field, whatever order the keys had in the input.
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, `value`: NgpSdkConfigQuery.NgpSdkConfig) {
            writer.name("androidSdkConfig")
            FlagsAdapter.obj().nullable().toJson(writer, adapters, value.androidSdkConfig)
            writer.name("appQoeConfig")
            TrackingSamplesAdapter.obj().nullable().toJson(writer, adapters, value.appQoeConfig)
            writer.name("ngpHomeExperience")
            NgpHomeExperienceAdapter.nullable().toJson(writer, adapters, value.ngpHomeExperience)
            writer.name("ngpPostLoginNavigation")
            CanSendEventAdapter.nullable().toJson(writer, adapters, value.ngpPostLoginNavigation)
            writer.name("isRemoteDebugLoggerEnabled")
            NullableBooleanAdapter.toJson(writer, adapters, value.isRemoteDebugLoggerEnabled)
            writer.name("isPlayerAttributionEnabled")
            NullableBooleanAdapter.toJson(writer, adapters, value.isPlayerAttributionEnabled)
            writer.name("isLegacyGamerProfileIdSupported")
            NullableBooleanAdapter.toJson(writer, adapters, value.isLegacyGamerProfileIdSupported)
            writer.name("isLegacyGamerAccessTokenSupported")
            NullableBooleanAdapter.toJson(writer, adapters, value.isLegacyGamerAccessTokenSupported)
            writer.name("ngpFeatureEntitlements")
            EntitlementsAdapter.obj().nullable().toJson(writer, adapters, value.ngpFeatureEntitlements)
            writer.name("ngpSocialExperience")
            NgpSocialExperienceAdapter.nullable().toJson(writer, adapters, value.ngpSocialExperience)
            writer.name("ngpSocialFeatureFlags")
            SocialConfigAdapter.obj().nullable().toJson(writer, adapters, value.ngpSocialFeatureFlags)
            writer.name("ngpPlayerGateConfig")
            GateConfigAdapter.obj().nullable().toJson(writer, adapters, value.ngpPlayerGateConfig)
            writer.name("guestTransferExperience")
            LocalNotificationScheduledAdapter.nullable().toJson(writer, adapters, value.guestTransferExperience)
        }
    }

    /**
     * Maps NgpSocialFeatureFlags. It holds four required sub-objects, each with one required
     * boolean.
     */
    object SocialConfigAdapter : Adapter<NgpSdkConfigQuery.NgpSocialFeatureFlags> {
        val RESPONSE_NAMES = listOf("blocking", "friends", "reporting", "settings")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpSdkConfigQuery.NgpSocialFeatureFlags = read(reader = reader, adapters = adapters)

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, `value`: NgpSdkConfigQuery.NgpSocialFeatureFlags) = write(writer = writer, adapters = adapters, value = value)

        /**
         * For example, an object holding blocking, friends and reporting but not settings throws
         * through missingField for "settings". The three sub-objects that were read are then
         * discarded.
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): NgpSdkConfigQuery.NgpSocialFeatureFlags {
            var tempBlocking: NgpSdkConfigQuery.Blocking? = null
            var tempFriends: NgpSdkConfigQuery.Friends? = null
            var tempReporting: NgpSdkConfigQuery.Reporting? = null
            var tempSettings: NgpSdkConfigQuery.Settings? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // These four sub-objects use obj() without nullable(), so a JSON null here is
                    // not turned into a null field.
                    0 -> tempBlocking = EnabledAdapter.obj().fromJson(reader, adapters)
                    1 -> tempFriends = EnabledOnlyAdapter.obj().fromJson(reader, adapters)
                    2 -> tempReporting = EnabledBuilderAdapter.obj().fromJson(reader, adapters)
                    3 -> tempSettings = EnabledCreateAdapter.obj().fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            // The arguments are checked in this order, so if both friends and settings are absent,
            // the error names "friends".
            return NgpSdkConfigQuery.NgpSocialFeatureFlags(
              blocking = tempBlocking ?: missingField(reader, "blocking"),
              friends = tempFriends ?: missingField(reader, "friends"),
              reporting = tempReporting ?: missingField(reader, "reporting"),
              settings = tempSettings ?: missingField(reader, "settings"),
            )
        }

        /**
         * Writes the four sub-objects in a fixed order, each wrapped in braces by obj().
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, `value`: NgpSdkConfigQuery.NgpSocialFeatureFlags) {
            writer.name("blocking")
            EnabledAdapter.obj().toJson(writer, adapters, value.blocking)
            writer.name("friends")
            EnabledOnlyAdapter.obj().toJson(writer, adapters, value.friends)
            writer.name("reporting")
            EnabledBuilderAdapter.obj().toJson(writer, adapters, value.reporting)
            writer.name("settings")
            EnabledCreateAdapter.obj().toJson(writer, adapters, value.settings)
        }
    }

    /**
     * Maps PlayerAgeGate, which holds two optional age limits.
     */
    object AgeLimitsAdapter : Adapter<NgpSdkConfigQuery.PlayerAgeGate> {
        val RESPONSE_NAMES = listOf("minimumAllowedAgeYears", "maximumAllowedAgeYears")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpSdkConfigQuery.PlayerAgeGate = read(reader = reader, adapters = adapters)

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, `value`: NgpSdkConfigQuery.PlayerAgeGate) = write(writer = writer, adapters = adapters, value = value)

        /**
         * Both limits are kept as read. Nothing checks that the minimum is at most the maximum, so
         * a minimum of 18 with a maximum of 13 reaches the data class unchanged.
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): NgpSdkConfigQuery.PlayerAgeGate {
            var tempMinimumAllowedAgeYears: Int? = null
            var tempMaximumAllowedAgeYears: Int? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> tempMinimumAllowedAgeYears = NullableIntAdapter.fromJson(reader, adapters)
                    1 -> tempMaximumAllowedAgeYears = NullableIntAdapter.fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            return NgpSdkConfigQuery.PlayerAgeGate(
              minimumAllowedAgeYears = tempMinimumAllowedAgeYears,
              maximumAllowedAgeYears = tempMaximumAllowedAgeYears,
            )
        }

        /**
         * Writes both limits, as JSON null when they are null.
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, `value`: NgpSdkConfigQuery.PlayerAgeGate) {
            writer.name("minimumAllowedAgeYears")
            NullableIntAdapter.toJson(writer, adapters, value.minimumAllowedAgeYears)
            writer.name("maximumAllowedAgeYears")
            NullableIntAdapter.toJson(writer, adapters, value.maximumAllowedAgeYears)
        }
    }

    /**
     * Maps Reporting, which has the same single required boolean as the other enabled-only
     * adapters.
     */
    object EnabledBuilderAdapter : Adapter<NgpSdkConfigQuery.Reporting> {
        val RESPONSE_NAMES = listOf("enabled")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpSdkConfigQuery.Reporting = read(reader = reader, adapters = adapters)

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, `value`: NgpSdkConfigQuery.Reporting) = write(writer = writer, adapters = adapters, value = value)

        /**
         * {"enabled": true} gives Reporting(true). Without the key, missingField throws with
         * "enabled".
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): NgpSdkConfigQuery.Reporting {
            var tempEnabled: Boolean? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> tempEnabled = BooleanAdapter.fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            return NgpSdkConfigQuery.Reporting(
              enabled = tempEnabled ?: missingField(reader, "enabled"),
            )
        }

        /**
         * Writes the one boolean inside the braces that SocialConfigAdapter's obj() supplies.
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, `value`: NgpSdkConfigQuery.Reporting) {
            writer.name("enabled")
            BooleanAdapter.toJson(writer, adapters, value.enabled)
        }
    }

    /**
     * Maps Settings, which also holds a single required boolean.
     */
    object EnabledCreateAdapter : Adapter<NgpSdkConfigQuery.Settings> {
        val RESPONSE_NAMES = listOf("enabled")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpSdkConfigQuery.Settings = read(reader = reader, adapters = adapters)

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, `value`: NgpSdkConfigQuery.Settings) = write(writer = writer, adapters = adapters, value = value)

        /**
         * {"enabled": false} gives Settings(false). An empty object throws through missingField.
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): NgpSdkConfigQuery.Settings {
            var tempEnabled: Boolean? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> tempEnabled = BooleanAdapter.fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            return NgpSdkConfigQuery.Settings(
              enabled = tempEnabled ?: missingField(reader, "enabled"),
            )
        }

        /**
         * Writes the one boolean. It never writes null, because enabled is not nullable.
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, `value`: NgpSdkConfigQuery.Settings) {
            writer.name("enabled")
            BooleanAdapter.toJson(writer, adapters, value.enabled)
        }
    }

    /**
     * Maps WebViewConfig. Its three timeouts are required and are kept as plain Ints, with no
     * conversion or range check.
     */
    object TimeoutsAdapter : Adapter<NgpSdkConfigQuery.WebViewConfig> {
        val RESPONSE_NAMES = listOf("backgroundSetupTimeout", "openViewSetupTimeout", "openViewTimeout")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpSdkConfigQuery.WebViewConfig = read(reader = reader, adapters = adapters)

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, `value`: NgpSdkConfigQuery.WebViewConfig) = write(writer = writer, adapters = adapters, value = value)

        /**
         * {"backgroundSetupTimeout": 5, "openViewSetupTimeout": 10, "openViewTimeout": 30} gives
         * WebViewConfig(5, 10, 30). With any one of the keys absent, the constructor call throws.
         */
        fun read(reader: JsonReader, adapters: CustomScalarAdapters): NgpSdkConfigQuery.WebViewConfig {
            var tempBackgroundSetupTimeout: Int? = null
            var tempOpenViewSetupTimeout: Int? = null
            var tempOpenViewTimeout: Int? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> tempBackgroundSetupTimeout = IntAdapter.fromJson(reader, adapters)
                    1 -> tempOpenViewSetupTimeout = IntAdapter.fromJson(reader, adapters)
                    2 -> tempOpenViewTimeout = IntAdapter.fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            // The timeouts are checked in this order, so if all three are absent, the error names
            // backgroundSetupTimeout.
            return NgpSdkConfigQuery.WebViewConfig(
              backgroundSetupTimeout = tempBackgroundSetupTimeout ?: missingField(reader, "backgroundSetupTimeout"),
              openViewSetupTimeout = tempOpenViewSetupTimeout ?: missingField(reader, "openViewSetupTimeout"),
              openViewTimeout = tempOpenViewTimeout ?: missingField(reader, "openViewTimeout"),
            )
        }

        /**
         * Writes the three timeouts in a fixed order. FlagsAdapter wraps this write in
         * obj().nullable(), so a null WebViewConfig never reaches it.
         */
        fun write(writer: JsonWriter, adapters: CustomScalarAdapters, `value`: NgpSdkConfigQuery.WebViewConfig) {
            writer.name("backgroundSetupTimeout")
            IntAdapter.toJson(writer, adapters, value.backgroundSetupTimeout)
            writer.name("openViewSetupTimeout")
            IntAdapter.toJson(writer, adapters, value.openViewSetupTimeout)
            writer.name("openViewTimeout")
            IntAdapter.toJson(writer, adapters, value.openViewTimeout)
        }
    }
}
