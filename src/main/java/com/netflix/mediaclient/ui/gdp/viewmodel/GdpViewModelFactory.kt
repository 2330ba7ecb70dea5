/*
 * Creates GdpViewModel instances for one game, giving each a fresh random UUID string as its
 * sharedUUID alongside the repo, game id and optional metadata UUID. A request for any class that
 * GdpViewModel cannot be assigned to throws IllegalArgumentException.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import java.util.UUID

class GdpViewModelFactory(
    private val repo: DiscoveryRepo,
    private val gameId: Int,
    private val sharedMetadataUUID: String?
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(GdpViewModel::class.java) -> {
                val sharedUUID = UUID.randomUUID().toString()
                GdpViewModel(repo, gameId, sharedUUID, sharedMetadataUUID) as T
            }

            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
