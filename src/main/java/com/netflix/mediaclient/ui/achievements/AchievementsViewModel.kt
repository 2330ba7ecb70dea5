/*
 * Turns the repository's Standard and Special achievements into screen state for an achievements
 * page. The filtered flow is shared once through stateIn, and fetchAchievements starts a collector
 * that, on each emitted list, updates four LiveData outputs: all, unlocked and locked state plus
 * the unlocked/total count. navigateTo moves to Loading when a fetch starts and to Loaded after
 * each list is applied. handleNetworkChange writes a Boolean into the same three state objects and
 * leaves their achievement lists as they are.
 */
package com.netflix.mediaclient.ui.achievements

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCategory
import com.netflix.games.progression.achievements.uiInfra.api.AchievementFilter
import com.netflix.mediaclient.LogTag

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Gets its data only from the given repo, through the flow built when the view model is created.
 */
internal class AchievementsViewModel(achievementsRepo: AchievementsRepo) : ViewModel() {
    /**
     * Values posted to navigateTo: Loading when a fetch begins, Loaded once data has been applied
     * or the network is reported as disconnected.
     */
    sealed class Event {
        object Loaded : Event()
        object Loading : Event()
    }

    // Achievements from the repo, shared while subscribed
    private val achievements =
        achievementsRepo
            .filteredAchievements(AchievementFilter(listOf(AchievementCategory.Standard, AchievementCategory.Special)))
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
            .filterNotNull()

    /**
     * Public and mutable, so code outside this class can also post events to it.
     */
    val navigateTo = MutableLiveData<Event>()

    // Provide all achievements
    private val _allAchievements = MutableLiveData(AchievementsState())
    /**
     * Exposes a read-only view; only this class writes through the backing MutableLiveData.
     */
    val allAchievements: LiveData<AchievementsState> get() = _allAchievements

    // Provide only unlocked achievements
    private val _unlockedAchievements = MutableLiveData(AchievementsState())
    val unlockedAchievements: LiveData<AchievementsState> get() = _unlockedAchievements

    // Provide only locked achievements
    private val _lockedAchievements = MutableLiveData(AchievementsState())
    val lockedAchievements: LiveData<AchievementsState> get() = _lockedAchievements

    // Provide unlocked achievements count (X out of N)
    private val _achievementCount = MutableLiveData<AchievementCount>()
    val achievementCount: LiveData<AchievementCount> get() = _achievementCount

    /**
     * Must run on the main thread, because it sets LiveData values directly rather than posting
     * them.
     */
    fun fetchAchievements() {
        navigateTo.value = Event.Loading
        // The collector never finishes on its own; it lives until viewModelScope is cancelled.
        viewModelScope.launch {
            // filterNotNull drops the initial null of stateIn, so every list that arrives here is
            // a real repo result.
            achievements.collect { achievementsList ->
                _allAchievements.value = _allAchievements diff achievementsList
                // An achievement whose status is neither Unlocked nor Locked is kept in the full
                // list and counted in the total, but appears in neither filtered list.
                val unlocked =
                    achievementsList.filter {
                        it.status is AchievementStatus.Unlocked
                    }
                val locked =
                    achievementsList.filter {
                        it.status is AchievementStatus.Locked
                    }

                _unlockedAchievements.value = _unlockedAchievements diff unlocked
                _lockedAchievements.value = _lockedAchievements diff locked
                // With 5 achievements, 2 unlocked and 3 locked, this yields AchievementCount(2,
                // total = 5).
                _achievementCount.value =
                    AchievementCount(unlocked.size, total = achievementsList.size)
                navigateTo.value = Event.Loaded
            }
        }
    }

    /**
     * Passing false updates the states but sends no event.
     */
    fun handleNetworkChange(disconnected: Boolean) {
        _allAchievements.value = _allAchievements diff disconnected
        _unlockedAchievements.value = _unlockedAchievements diff disconnected
        _lockedAchievements.value = _lockedAchievements diff disconnected

        if (disconnected) {
            navigateTo.value = Event.Loaded
        }
    }

    /**
     * Helpers that build the next state from the current one, starting from a default
     * AchievementsState when the LiveData holds null.
     */
    companion object : LogTag("AchievementsViewModel") {
        private infix fun MutableLiveData<AchievementsState>.diff(
            value: List<Achievement>
        ): AchievementsState {
            val current = this.value ?: AchievementsState()
            // copy replaces only the list, so any other state fields are kept.
            return current.copy(achievements = value)
        }

        private infix fun MutableLiveData<AchievementsState>.diff(
            value: Boolean
        ): AchievementsState {
            val current = this.value ?: AchievementsState()
            // The Boolean goes into AchievementsState's first constructor parameter; the rest of
            // the state is kept.
            return current.copy(value)
        }
    }
}
