/*
 * Reads automation test parameters from a "test_params" JSON preference, copies a fixed set of
 * keys into separate preferences, and then turns some of them into overrides for network speed,
 * API stack, country and language. The constructor logs the "nfxpref" preferences and applies
 * everything once. It then registers a non-exported receiver so that a
 * "com.netflix.games.AUTOMATION_PREFS_LOAD" broadcast repeats the same log-and-apply pass.
 * applyAll must run applyTestParams first, because the later steps read the per-key preferences it
 * has just written or removed. The SDK config override falls back to a bundled asset only when no
 * override preference is present.
 */
package com.netflix.nfgsdk.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.net.speed.NetworkSpeed
import com.netflix.mediaclient.net.speed.NetworkSpeedOverride
import com.netflix.mediaclient.service.deviceauth.Environment
import com.netflix.mediaclient.util.EndpointUtils
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.mediaclient.util.stack.StackResetter
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery.NgpSdkConfig as NFGConfig

import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

/**
 * Loads automation test params from shared preferences and applies them as overrides.
 */
class TestParams(private val context: Context) {

    // Keys of test params that are applied as overrides
    private val testParamKeys = listOf(
        "stack",
        "country",
        "language",
        "pft_id",
        "pft_dta_run_id",
        "pft_scenario",
        "network_speed",
        "log_game_play_events",
        "enable_menu_2",
        "enable_webview_ui_experience",
        "enable_social_feature_blocking",
        "enable_social_feature_friends",
        "enable_social_feature_reporting",
        "enable_social_feature_settings",
        "notification_delay_duration",
        "enable_nme_ui",
        "override_ngpSdkConfig",
        "automation_guest_mode_transfer_type_merge",
        "automation_guest_mode_fail_create",
        "automation_guest_mode_fail_profile_selection",
        "automation_guest_mode_fail_handle_selection",
        "automation_guest_mode_fail_transfer_call",
        "automation_guest_mode_fail_transfer_call_guest_not_found",
        "automation_guest_mode_fail_transfer_call_guest_is_registered",
        "automation_guest_mode_fail_transfer_call_current_player_is_guest",
        "automation_guest_mode_fail_transfer_call_server_claim_error",
        "automation_guest_mode_fail_registration",
        "automation_kraken_guest_mode_enable",
        "automation_puzzled_guest_mode_enable",
        "automation_guest_mode_member_played_before",
        "automation_ngpEnableMessagingEasyMode",
        "automation_ngpDisableAutoPushConsent",
    )

    /**
     * The first pass runs inside the constructor, before the receiver exists, so overrides are in
     * place as soon as the object is built and each later broadcast reapplies them.
     */
    init {
        Log.d(TAG, "Logging test preferences at TestParamsLoader constructor")
        loadPreferences()
        applyAll()

        Log.i(TAG, "${context.packageName}: Registering testPreferencesLoader receiver")
        // On API 33 and above, RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of this
        // receiver; older versions pass 0 because that flag does not exist there.
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Only the automation action does anything; any other action reaching this
                // receiver is ignored.
                when (intent.action) {
                    "com.netflix.games.AUTOMATION_PREFS_LOAD" -> {
                        Log.i(TAG, "${context.packageName}: " +
                            "Received broadcast - loading automation prefs.")
                        loadPreferences()
                        applyAll()
                    }
                }
            }
        },
            IntentFilter("com.netflix.games.AUTOMATION_PREFS_LOAD"),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                Context.RECEIVER_NOT_EXPORTED
            else
                0)
    }


    /**
     * This only logs every entry of the "nfxpref" preferences file and changes no state.
     */
    private fun loadPreferences() {
        val sharedPreferences = context.getSharedPreferences("nfxpref", Context.MODE_PRIVATE)
        val map = sharedPreferences.all
        if (map.isEmpty()) {
            Log.d(TAG, "Preferences map is empty")
        } else {
            Log.d(TAG, "Logging preferences map:")
        }
        for ((k, v) in map) {
            Log.d(TAG, "$k: $v")
        }
    }

    /**
     * Returns null on any exception, such as a missing asset or JSON that Gson cannot map to the
     * config type, so callers treat both cases as "no config".
     */
    private fun readSdkConfigFromAssets(): NFGConfig? {
        return try {
            val json = context.assets.open("nfg_sdk_config.json")
                .bufferedReader().use { it.readText() }

            JsonUtils.getGson().fromJson(json, NFGConfig::class.java)

        } catch (e: Exception) {
            // File not found or malformed JSON – not fatal
            null
        }
    }



    /**
     * There are three outcomes: null when the preference is absent, an empty JSONObject when it
     * cannot be parsed, and the parsed object otherwise. With an empty object, applyTestParams
     * removes every listed key.
     */
    private fun readTestParams(): JSONObject? {
        // Get the params from the test_params json pref.
        val testParamsJson = PreferenceUtils.getStringPref(context, "test_params", null)

        if (testParamsJson != null) {
            return try {
                JSONObject(testParamsJson)
            } catch (e: JSONException) {
                Log.d(TAG, "Unable to parse automation test params: $e")
                JSONObject()
            }
        } else {
            Log.d(TAG, "Automation test params not found")
        }
        return null
    }

    // Test env specific preferences go here
    private fun applyTestParams() {
        val testParamsJson = readTestParams()
        if (testParamsJson != null) {
            // Apply all test param overrides as a batch
            for (key in testParamKeys) {
                // optString gives "" for a missing key and turns other types into strings (true
                // becomes "true", 500 becomes "500"). A key left out of test_params therefore
                // clears any override it set earlier.
                val value = testParamsJson.optString(key)
                if (value.isEmpty()) {
                    PreferenceUtils.removePref(context, key)
                } else {
                    PreferenceUtils.putStringPref(context, key, value)
                }
            }
        }

        // Apply the config same way as the other params:
        // check pref, or read from assets if not present
        val overrideConfigJson = PreferenceUtils.getStringPref(context, "override_ngpSdkConfig", null)

        // An explicitly set override is kept. The asset is used only when the preference is
        // missing or blank, which includes the case where the batch above has just removed it.
        if (overrideConfigJson.isNullOrBlank()) {
            // Only do fallback if not already set
            val sdkConfig = readSdkConfigFromAssets()
            if (sdkConfig != null) {
                Log.i(TAG, "SDK config loaded from assets: $sdkConfig")
                PreferenceUtils.putStringPref(
                    context,
                    "override_ngpSdkConfig",
                    JsonUtils.getGson().toJson(sdkConfig)
                )
            } else {
                Log.d(TAG, "SDK config file nfg_sdk_config.json not found or invalid")
            }
        }

    }

    /**
     * The steps run in order: the batch writes per-key preferences first, and each later step
     * reads one of them back.
     */
    fun applyAll() {
        applyTestParams()
        applyNetworkSpeed(PreferenceUtils.getStringPref(context, "network_speed", null))
        applyUserStack(PreferenceUtils.getStringPref(context, "stack", null))
        applyUpperPreference("debug_override_preference_country",
                             PreferenceUtils.getStringPref(context, "country", null))
        applyUpperPreference("debug_override_preference_language",
                             PreferenceUtils.getStringPref(context, "language", null))
    }

    private fun applyNetworkSpeed(speed: String?) {
        if (StringUtils.isEmpty(speed)) return
        // The preference must hold an integer string. For example, "3" is passed to
        // NetworkSpeed.fromValue(3) and the resulting value is stored as the override.
        NetworkSpeedOverride.setOverride(context, NetworkSpeed.fromValue(speed!!.toInt()).getValue())
    }

    private fun applyUserStack(requestedStack: String?) {
        if (StringUtils.isEmpty(requestedStack)) return
        // Locale.ENGLISH keeps the uppercasing independent of the device locale, so "test" always
        // becomes "TEST" before the name lookup.
        val uStack = requestedStack!!.uppercase(Locale.ENGLISH)
        val theStack = Environment.indexOfName(uStack)
        if (!Environment.isValidValue(theStack)) {
            Log.d(TAG, "bad userStack choice - ignore $requestedStack")
        } else if (theStack == EndpointUtils.getEdgeStack(context).value) {
            Log.d(TAG, "launchStackChoice: $theStack is already the current stack setting. Nothing to do.")
        } else {
            // The stack is reset before the new index is stored in "api_stack_preference".
            StackResetter.reset()
            Log.d(TAG, "changeApiStack setting stack to: $requestedStack")
            PreferenceUtils.putIntPref(context, "api_stack_preference", theStack)
        }
    }

    /**
     * The value is stored uppercased, so "us" is saved as "US" under the given debug override key.
     */
    private fun applyUpperPreference(key: String, value: String?) {
        if (StringUtils.isEmpty(value)) return
        val uValue = value!!.uppercase(Locale.ENGLISH)
        PreferenceUtils.putStringPref(context, key, uValue)
    }

    companion object {
        private const val TAG = "nf_TestParamsLoader"
    }
}
