/*
 * Supplies the achievements screen's view model to a ViewModelProvider, passing along the repo
 * this factory was built with.
 */
package com.netflix.mediaclient.ui.achievements

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo

/**
 * Builds the achievements screen's [AchievementsViewModel] over [repo].
 */
internal class AchievementsViewModelFactory(private val repo: AchievementsRepo) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked: whatever modelClass asks for, an AchievementsViewModel comes back.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AchievementsViewModel(repo) as T
}
