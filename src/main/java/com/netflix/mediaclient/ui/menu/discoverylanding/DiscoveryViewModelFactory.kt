/*
 * Each create call pairs the factory's discovery repository, logging and menu setting type with a
 * new SdkAuthRepository.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.discovery.cl.DiscoveryCl
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.mediaclient.ui.auth.SdkAuthRepository
import com.netflix.mediaclient.ui.menu.MenuSettingType

/**
 * Creates the DiscoveryViewModel of the discovery menu, with the signed-in user's repository.
 */
class DiscoveryViewModelFactory(
    private val discoveryRepo: DiscoveryRepo,
    private val discoveryCl: DiscoveryCl,
    private val menuSettingType: MenuSettingType,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only DiscoveryViewModel or one of its supertypes passes this check, and any other class
        // throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(DiscoveryViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return DiscoveryViewModel(discoveryRepo, SdkAuthRepository(), discoveryCl, menuSettingType) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
