/*
 * Checks every listed view-binding class against its layout under the SDK theme, so a layout whose
 * views no longer match its binding fails here. For each pair the test calls the binding's static
 * inflate when the class has one. Otherwise it inflates the layout by name and hands the root to
 * bind. Layout ids are looked up by reflection on R.layout, which lets the pairs name layouts by
 * their resource names.
 */
package com.netflix.nfgsdk.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import com.netflix.nfgsdk.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewBindingsTest {
    @Test
    fun everyBindingBindsItsLayout() {
        // The SDK theme is applied so that theme attributes used in the layouts resolve during
        // inflation.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_NfgSdk))
        // Maps each R.layout field name to its id. getInt(null) works because R fields are static.
        val layouts = R.layout::class.java.fields.associate { it.name to it.getInt(null) }
        val bindings = listOf(
            "achievements" to AchievementsBinding::class.java, "account_found_layout" to AccountFoundLayoutBinding::class.java,
            "primary_consent_view" to PrimaryConsentViewBinding::class.java, "confirm_trial_layout" to ConfirmTrialLayoutBinding::class.java,
            "optional_consent_view" to OptionalConsentViewBinding::class.java, "trial_over_layout" to TrialOverLayoutBinding::class.java,
            "dialog" to DialogBinding::class.java, "dialog_country_selector_takeover" to DialogCountrySelectorTakeoverBinding::class.java,
            "external_web" to ExternalWebBinding::class.java, "interstitial_games_catalog_card" to GameCardBinding::class.java,
            "identity_fragment" to IdentityFragmentBinding::class.java, "interstitial" to InterstitialBinding::class.java,
            "interstitial_handles_card" to LeaderboardBinding::class.java, "login" to LoginBinding::class.java,
            "login_container" to LoginContainerBinding::class.java, "login_form" to LoginFormBinding::class.java,
            "login_webview" to LoginWebviewBinding::class.java, "pin_dialog" to PinDialogBinding::class.java,
            "interstitial_profile_card" to ProfileBinding::class.java, "profile_item" to ProfileItemBinding::class.java,
            "profiles_gate_layout" to ProfilesBinding::class.java, "text_view" to TextViewBinding::class.java,
        )
        for ((layout, binding) in bindings) {
            // Four bindings only inflate their own layout; the others bind an inflated one.
            val inflate = binding.methods.firstOrNull { it.name == "inflate" }
            val bound = if (inflate != null) {
                // Only the inflater is given. The remaining parameters are filled with nulls, as
                // many as the method declares.
                inflate.invoke(null, inflater, *arrayOfNulls<Any>(inflate.parameterCount - 1))
            } else {
                // getValue throws when a listed name has no layout field, so a wrong name fails
                // the test instead of being skipped.
                binding.getMethod("bind", View::class.java).invoke(null, inflater.inflate(layouts.getValue(layout), null))
            }
            // The layout name is the failure message, so it names the pair that broke.
            assertNotNull(layout, bound)
        }
    }
}
