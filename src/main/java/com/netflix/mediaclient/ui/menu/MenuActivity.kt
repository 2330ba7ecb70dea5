/*
 * Callers start it with startMenuSettingsActivity, which puts the page type and session key in the
 * intent. onCreate reads the type back and adds the menu fragment under its tag. onNetworkChange
 * finds the fragment by that tag again to pass the change on.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragment

/**
 * The in-game menu: hosts [DiscoveryMenuFragment] on the page its [MenuSettingType] names.
 */
class MenuActivity : SdkBaseActivity() {
    override val netflixActivityName
        get() = NetflixActivityStateManager.NetflixActivityName.MenuActivity
    override val uiScreen
        get() = AppView.netflixGameMenu
    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow

    /**
     * The fragment is looked up by tag on each access. The result is null before the fragment is
     * added, or when the fragment does not implement MenuActivityCallbacks, so callers use ?. on
     * it.
     */
    private val menuPage: MenuActivityCallbacks?
        get() = supportFragmentManager.findFragmentByTag(DiscoveryMenuFragment.TAG) as? MenuActivityCallbacks

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; after recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            // From API 33 the typed getSerializableExtra is used, and older versions use the
            // deprecated form with a safe cast. A missing or wrong-typed extra gives null, so the
            // menu opens on DISCOVERY_HOME_POST_PLAY.
            val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(EXTRA_MENU_SETTING_TYPE, MenuSettingType::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra(EXTRA_MENU_SETTING_TYPE) as? MenuSettingType
            } ?: MenuSettingType.DISCOVERY_HOME_POST_PLAY
            supportFragmentManager
                .beginTransaction()
                .replace(android.R.id.content, DiscoveryMenuFragment.newInstance(type), DiscoveryMenuFragment.TAG)
                .commitNow()
        }
    }

    /**
     * The base handling runs first, and then the hosted page, if there is one, is told of the
     * change.
     */
    override fun onNetworkChange() {
        super.onNetworkChange()
        menuPage?.onNetworkChange()
    }

    companion object {
        private const val EXTRA_MENU_SETTING_TYPE = "MenuActivity_menu_setting_type"

        /**
         * [newTask] is needed when [context] is not an activity.
         */
        fun startMenuSettingsActivity(context: Context, type: MenuSettingType, newTask: Boolean, key: String) {
            Intent(context, MenuActivity::class.java).apply {
                // Assigning flags replaces any flags already set, and with newTask false none are
                // set.
                if (newTask) flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra(EXTRA_MENU_SETTING_TYPE, type)
                NetflixActivity.addNetflixActivitySessionKey(this, key)
            }.let { context.startActivity(it) }
        }
    }
}
