/*
 * Builds KidsWelcomeViewModel for a SavedStateRegistryOwner, giving it a WelcomeRepositoryImpl
 * backed by the discovery UI agent. That agent comes from the GameFeaturesAgent in the platform's
 * agent registry.
 */
package com.netflix.mediaclient.ui.auth.welcome.kids

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgent
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.auth.welcome.WelcomeRepositoryImpl

class KidsWelcomeViewModelFactory(owner: SavedStateRegistryOwner, defaultArgs: Bundle? = null)
    : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    // Projected type hint says T specialized for KidsWelcomeViewModel but unsafe cast requires it to be
    // generic
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        val platform = NetflixPlatformProvider.netflixPlatformProperty
        // The agent lookup runs before the class check, so it runs for every request. The !!
        // throws NullPointerException if the platform, its registry or the agent is null, and the
        // cast throws ClassCastException if the agent is another type.
        val discoveryAgent: DiscoveryUiAgent =
            (platform?.getAgentRegistry()?.getAgentByName("GameFeaturesAgent")!! as GameFeaturesAgent)
                .getDiscoveryUiAgent()
        // isAssignableFrom also accepts supertypes, so a request for ViewModel itself gets a
        // KidsWelcomeViewModel.
        return if (modelClass.isAssignableFrom(KidsWelcomeViewModel::class.java)) {
            KidsWelcomeViewModel(WelcomeRepositoryImpl(discoveryAgent)) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
