/*
 * Turns user actions from the discovery composables into view-model calls and analytics logs. Menu
 * and account actions map one to one onto methods of the fragment's settingsViewModel.
 * Game-entity, impression and pagination events go to discoveryViewModel. The continue-to-play
 * click and impression events are also logged through the fragment's discoveryCl, choosing play or
 * resume app views from isResume, which the fragment sets per menu type.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue

/**
 * Instances are built during composition, after onCreateView has assigned the fragment's view
 * models that handleEvent reads.
 */
class DiscoveryMenuFragmentEventHandlerImpl(
    private val fragment: DiscoveryMenuFragment,
    private val isResume: Boolean,
) : DiscoveryMenuFragmentEventHandler {
    override fun handleEvent(event: DiscoveryMenuFragmentEventHandler.Event) {
        // Inside this block, unqualified calls such as openHelp() resolve to settingsViewModel,
        // and discovery calls name fragment.discoveryViewModel explicitly.
        with(fragment.settingsViewModel) {
            when (event) {
                is DiscoveryMenuFragmentEventHandler.Event.OpenGameHandle -> {
                    openGameHandle()
                }
                is DiscoveryMenuFragmentEventHandler.Event.OpenProfileSelector -> {
                    openProfileSelector()
                }
                is DiscoveryMenuFragmentEventHandler.Event.OpenAccountSetting -> {
                    openAccountSetting()
                }
                is DiscoveryMenuFragmentEventHandler.Event.OpenCommunityGuidelines -> {
                    openCommunityGuidelines()
                }
                is DiscoveryMenuFragmentEventHandler.Event.OpenHelp -> {
                    openHelp()
                }
                is DiscoveryMenuFragmentEventHandler.Event.OpenSignOut -> {
                    openSignOut()
                }
                is DiscoveryMenuFragmentEventHandler.Event.OpenAchievements -> {
                    onAchievements()
                }
                is DiscoveryMenuFragmentEventHandler.Event.OpenFriends -> {
                    openFriends()
                }
                is DiscoveryMenuFragmentEventHandler.Event.OpenOnlineVisibility -> {
                    openOnlineVisibility()
                }
                is DiscoveryMenuFragmentEventHandler.Event.OpenBlockedPlayers -> {
                    openBlockedPlayers()
                }
                is DiscoveryMenuFragmentEventHandler.Event.EntityClicked -> {
                    // The clicked game and its context are passed straight to the discovery view
                    // model.
                    fragment.discoveryViewModel.onEntityClicked(
                        event.game,
                        event.context,
                    )
                }
                is DiscoveryMenuFragmentEventHandler.Event.EntityImpression -> {
                    fragment.discoveryViewModel.onEntityImpression(event.game)
                }
                is DiscoveryMenuFragmentEventHandler.Event.FetchMoreGamesForSection -> {
                    fragment.discoveryViewModel.fetchMoreGamesForSection(event.data)
                }
                is DiscoveryMenuFragmentEventHandler.Event.FetchMoreSection -> {
                    fragment.discoveryViewModel.fetchMoreSection(event.data)
                }
                is DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay -> {
                    // The navigation call runs before logging. The view follows isResume and
                    // expanded: for example, isResume true with expanded false logs
                    // resumeGameButtonMinimized with ResumeGameCommand.
                    onContinueToPlay()

                    if (isResume) {
                        fragment.discoveryCl.logCommand(
                            if (event.expanded) {
                                AppView.resumeGameButton
                            } else {
                                AppView.resumeGameButtonMinimized
                            },
                            CommandValue.ResumeGameCommand,
                        )
                    } else {
                        fragment.discoveryCl.logCommand(
                            if (event.expanded) {
                                AppView.playGameButton
                            } else {
                                AppView.playGameButtonMinimized
                            },
                            CommandValue.PlayGameCommand,
                        )
                    }
                }
                is DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlayImpression -> {
                    // Impressions ignore whether the button is expanded and always log the
                    // full-size button view.
                    if (isResume) {
                        fragment.discoveryCl.logPresentation(
                            AppView.resumeGameButton,
                        )
                    } else {
                        fragment.discoveryCl.logPresentation(
                            AppView.playGameButton,
                        )
                    }
                }
                // These events are matched by equality rather than with is, so each is a single
                // object.
                DiscoveryMenuFragmentEventHandler.Event.UpsellRegister -> {
                    openUpsellRegister()
                }
                DiscoveryMenuFragmentEventHandler.Event.UpsellSignIn -> {
                    openUpsellSignIn()
                }
                DiscoveryMenuFragmentEventHandler.Event.UpsellSignUp -> {
                    openUpsellSignUp()
                }
                DiscoveryMenuFragmentEventHandler.Event.OpenLicense -> {
                    openLicenseScreen()
                }
            }
        }
    }
}
