/*
 * Each create call builds a new MenuSettingsViewModel with a new MenuSettingsRepository and
 * SdkAuthRepository. The achievements and social repositories and the application are the ones
 * passed to the factory, shared by every view model it builds.
 */
package com.netflix.mediaclient.ui.menu

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.social.ui.SocialRepo
import com.netflix.mediaclient.ui.auth.SdkAuthRepository

/**
 * Builds the menu's [MenuSettingsViewModel] over a [MenuSettingsRepository] that logs to [menuCL]
 * and a [SdkAuthRepository].
 */
class MenuSettingsViewModelFactory(
    private val menuCL: MenuCL,
    private val achievementsRepo: AchievementsRepo,
    private val socialRepo: SocialRepo,
    private val application: Application,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // require throws IllegalArgumentException, with the class named in the message, for any
        // class that is not MenuSettingsViewModel or a supertype of it.
        require(modelClass.isAssignableFrom(MenuSettingsViewModel::class.java)) { "Unknown ViewModel class $modelClass" }
        return MenuSettingsViewModel(
            MenuSettingsRepository(menuCL),
            SdkAuthRepository(),
            achievementsRepo,
            socialRepo,
            application,
        ) as T
    }
}
