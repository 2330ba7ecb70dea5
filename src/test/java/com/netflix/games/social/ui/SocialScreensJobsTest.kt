/*
 * Opens each social screen the way the SDK does: SocialApi modal calls, the headless broadcast, or
 * items tapped in the in-game MenuActivity. Each test then acts through the screen's ViewModel
 * events or by clicking rendered text, and checks the result on GameHost's server. started() pops
 * the next started activity and builds it with Robolectric, viewModel() fetches that activity's
 * ViewModel, and firstMatching() waits on a ViewModel flow for up to ten seconds. Setup clears two
 * process-wide fields by reflection so a previous test's social UI and WebView are not reused.
 * Sign-in is a per-test step, so the WebView test can set its preference before the SDK starts.
 */
package com.netflix.games.social.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.view.allViews
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.internal.GameHost
import com.netflix.games.social.BlockedPlayersActivity
import com.netflix.games.social.FindFriendsActivity
import com.netflix.games.social.FriendsListActivity
import com.netflix.games.social.InGameSocialActivity
import com.netflix.games.social.OnlineVisibilityActivity
import com.netflix.games.social.SocialApi
import com.netflix.games.social.SocialHost
import com.netflix.games.social.SocialUtil
import com.netflix.games.social.ui.components.players.PlayerRelation
import com.netflix.games.social.ui.events.actions.SearchEvent
import com.netflix.games.social.ui.findfriends.FindFriendsViewModel
import com.netflix.games.social.ui.friends.FriendsViewModel
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.games.social.ui.models.ReportPlayerData
import com.netflix.games.social.ui.models.SocialPlayerItem
import com.netflix.games.social.ui.sociallist.events.SocialListUiEvent
import com.netflix.games.social.ui.viewmodel.InGameSocialViewModel
import com.netflix.games.social.ui.viewmodel.OnlineVisibilityViewModel
import com.netflix.games.social.ui.viewmodel.events.FriendsUiEvent
import com.netflix.games.social.ui.viewmodels.BlockedPlayersViewModel
import com.netflix.games.social.ui.viewmodels.events.OnlineVisibilityUiEvent
import com.netflix.games.social.ui.webview.SocialPage
import com.netflix.games.social.ui.webview.SocialWebBridge
import com.netflix.games.social.ui.webview.SocialWebView
import com.netflix.games.social.ui.webview.SocialWebViewActivity
import com.netflix.mediaclient.ui.auth.Screens
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragment
import com.netflix.mediaclient.ui.menu.menu2.MenuUiEvent
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/**
 * The social screens, each started the way the SDK starts it (the game's SocialApi, the headless
 * command, the in-game menu), acting on the stand-in's social graph.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GameHost.DeviceMediaDrm::class])
class SocialScreensJobsTest {
    /**
     * The application object, whose shadow queues activities started outside an activity.
     */
    private val app = GameHost.app
    /**
     * A getter, so each use reads the current GameHost server's social side.
     */
    private val server get() = GameHost.server.social()
    private lateinit var social: SocialApi
    private lateinit var me: String

    @Before
    fun freshAppStart() {
        // Starts from a fresh app before the process-wide fields are cleared.
        GameHost.freshAppStart()
        // the social experience and the WebView that the SDK keeps process-wide are the previous app's
        SocialUtil::class.java.getDeclaredField("socialUiCollector").apply { isAccessible = true }.set(SocialUtil, null)
        // The field is read as a static one, so set is given no receiver.
        SocialWebView::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Starts the SDK and signs in; tests call it first, after any preference they need.
     */
    private fun signedInGame() {
        social = GameHost.startSdk().getSocialApi()
        me = SocialHost.signIn()
    }

    /** The activity the SDK started last (read once: reading consumes it), created and resumed. */
    private fun <A : Activity> started(type: Class<A>): A {
        var intent: Intent? = null
        // Stops at the first started intent of any kind. A different activity is caught by the
        // class check that follows, not skipped.
        check(GameHost.idleUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }) { "nothing started" }
        assertEquals(type.name, intent!!.component!!.className)
        // setup() creates, starts and resumes the activity with the SDK's intent.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * The cast fails unless the activity is a ComponentActivity. The provider returns the instance
     * the screen itself already holds for that class.
     */
    private inline fun <reified V : ViewModel> Activity.viewModel(): V =
        ViewModelProvider(this as androidx.activity.ComponentActivity)[V::class.java]

    /**
     * withTimeout throws after 10000 ms if no matching value is emitted.
     */
    private fun <T> Flow<T>.firstMatching(match: (T) -> Boolean): T = GameHost.call { withTimeout(10_000) { first(match) } }

    /** The in-game menu over the game, as the game opens it, with one of its social items tapped; returns the menu. */
    private fun tapMenu(event: MenuUiEvent): DiscoveryMenuFragment {
        // Opens the menu as the game would, on DISCOVERY_HOME_PRE_PLAY.
        MenuActivity.startMenuSettingsActivity(app, MenuSettingType.DISCOVERY_HOME_PRE_PLAY, true, "menu")
        val menu = started(MenuActivity::class.java)
        // Idles the main looper so the menu's fragment is added before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless the menu holds exactly one fragment. The event is sent to that
        // fragment's settings ViewModel, as a tap on the item would.
        return (menu.supportFragmentManager.fragments.single() as DiscoveryMenuFragment).also { it.settingsViewModel.uiEventHandler.onUiEvent(event) }
    }

    /**
     * Every item must be a SocialPlayerItem; the cast fails otherwise.
     */
    private fun ids(items: List<Any>) = items.map { (it as SocialPlayerItem).playerId }

    /** The sheet shown last (the in-game social screens' sheets are dialogs). */
    private fun sheet() = ShadowDialog.getLatestDialog()?.window?.decorView

    /** Asks for the layout that a frame would make (the host draws none, and Compose lays out sheets' rows as it draws). */
    private fun View.laidOut(): View = apply { allViews.forEach { it.requestLayout() } }

    @Test
    fun playersActionSheetShowsThePlayerAndAddsAFriend() {
        signedInGame()
        val player = server.addPlayer("card")

        social.showSocialModal(player)
        val sheet = started(InGameSocialActivity::class.java).viewModel<InGameSocialViewModel>()

        // Waits until the player has loaded, then checks it is the one asked for.
        val shown = sheet.state.firstMatching { it is LoadState.Success } as LoadState.Success
        assertEquals(player, shown.data.id)
        // Sends the invite event as the sheet's button would, then waits for the server to hold
        // the request.
        sheet.uiEventHandler().onUiEvent(SocialListUiEvent.SendInvite(player))
        assertTrue(GameHost.idleUntil { server.hasRequest(me, player) })
    }

    @Test
    fun playersActionSheetEndsOnceTheRequestIsDeclined() {
        signedInGame()
        val requester = server.addPlayer("knock")
        server.sendRequest(requester, me)

        social.showSocialModal(requester)
        val card = started(InGameSocialActivity::class.java)

        val decline = app.getString(R.string.social_dismiss_request_cta)
        // Waits until the laid-out sheet shows the decline label.
        assertTrue(Screens.framesUntil { sheet()?.laidOut()?.let { decline in Screens.texts(it) } == true })
        // Clicks the sheet's text that matches the decline label.
        Screens.click(sheet()!!, decline)
        assertTrue(GameHost.idleUntil { !server.hasRequest(requester, me) })
        assertTrue(Screens.framesUntil { sheet()?.laidOut(); card.isFinishing }) // as after Accept
    }

    @Test
    fun headlessCommandShowsThePlayersActionSheet() {
        signedInGame()
        val player = server.addPlayer("headless")

        // The player's id travels in the playerGuid extra.
        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_SHOW_SOCIAL_ACTION_SHEET").putExtra("playerGuid", player))
        val sheet = started(InGameSocialActivity::class.java).viewModel<InGameSocialViewModel>()

        assertEquals(player, (sheet.state.firstMatching { it is LoadState.Success } as LoadState.Success).data.id)
    }

    @Test
    fun blockConfirmationBlocksThePlayer() {
        signedInGame()
        val player = server.addPlayer("blockme")

        social.showBlockPlayerModal(player)
        val sheet = started(InGameSocialActivity::class.java).viewModel<InGameSocialViewModel>()

        // content emits pairs whose second element is the load state; the test waits for Success.
        assertEquals(player, (sheet.content.firstMatching { it.second is LoadState.Success }.second as LoadState.Success).data.id)
        sheet.uiEventHandler().onUiEvent(SocialListUiEvent.BlockPlayer(player))
        assertTrue(GameHost.idleUntil { server.isBlocked(me, player) })
    }

    @Test
    fun blockConfirmationRefusedStaysToShowTheError() {
        signedInGame()
        val player = server.addPlayer("blockedelsewhere")

        social.showBlockPlayerModal(player)
        val confirmation = started(InGameSocialActivity::class.java)

        val block = app.getString(R.string.social_block)
        assertTrue(Screens.framesUntil { sheet()?.laidOut()?.let { block in Screens.texts(it) } == true })
        // After the button is drawn and before it is clicked, so the confirmation meets the
        // server's refusal.
        server.block(me, player) // from the player's other device: the server refuses a second block
        Screens.click(sheet()!!.laidOut(), block)
        // The screen's error state, read through its value.
        val error = confirmation.viewModel<InGameSocialViewModel>().error
        assertTrue(Screens.framesUntil { sheet()?.laidOut(); error.value.showError })
        // The screen stays open after the refusal instead of finishing.
        assertFalse(confirmation.isFinishing)
    }

    @Test
    fun reportSheetSendsItsOptions() {
        signedInGame()
        val player = server.addPlayer("reportme")

        social.showReportPlayerModal(player)
        val sheet = started(InGameSocialActivity::class.java).viewModel<InGameSocialViewModel>()

        // validated emits pairs too; the player shown supplies the id and handle the report uses.
        val shown = (sheet.validated.firstMatching { it.second is LoadState.Success }.second as LoadState.Success).data
        sheet.uiEventHandler().onUiEvent(SocialListUiEvent.ReportPlayer(ReportPlayerData(shown.id, shown.handle!!, false, true, "spam")))
        // Waits for a report on this player with isInappropriateBehavior set.
        assertTrue(GameHost.idleUntil { server.reports().any { it.get("playerUCID").asString == player && it.get("isInappropriateBehavior").asBoolean } })
    }

    @Test
    fun friendsListFromTheMenuShowsFriendsAndAcceptsARequest() {
        signedInGame()
        val friend = server.addPlayer("pal")
        val requester = server.addPlayer("knock")
        server.befriend(me, friend)
        server.sendRequest(requester, me)

        tapMenu(MenuUiEvent.MenuItemFriendsClicked)
        val friends = started(FriendsListActivity::class.java).viewModel<FriendsViewModel>()

        // Waits until both the requester and the friend appear in some section.
        val sections = friends.sections.firstMatching { s -> s.any { requester in ids(it.items) } && s.any { friend in ids(it.items) } }
        // The incoming-invite section holds only the requester.
        assertEquals(listOf(requester), ids(sections.single { it.sectionType == PlayerRelation.IncomingInvite }.items))
        friends.uiEventHandler.onUiEvent(SocialListUiEvent.AcceptInvite(requester))
        assertTrue(GameHost.idleUntil { server.areFriends(me, requester) })
    }

    @Test
    fun blockedPlayersFromTheMenuUnblock() {
        signedInGame()
        val blocked = server.addPlayer("shunned")
        server.block(me, blocked)

        tapMenu(MenuUiEvent.OpenBlockedPlayers)
        val screen = started(BlockedPlayersActivity::class.java).viewModel<BlockedPlayersViewModel>()

        // Waits until the blocked player is listed before the unblock event is sent.
        screen.section().firstMatching { blocked in ids(it.items) }
        screen.uiEventHandler.onUiEvent(SocialListUiEvent.UnblockPlayer(blocked))
        assertTrue(GameHost.idleUntil { !server.isBlocked(me, blocked) })
    }

    @Test
    fun findFriendsFromTheFriendsListSuggestsAndFindsByHandle() {
        signedInGame()
        val wanted = server.addPlayer("wanted")
        tapMenu(MenuUiEvent.MenuItemFriendsClicked)
        // Adding friends from the friends list starts FindFriendsActivity, which started() pops
        // next.
        started(FriendsListActivity::class.java).viewModel<FriendsViewModel>().uiEventHandler.onUiEvent(FriendsUiEvent.AddFriendsClicked)
        val find = started(FindFriendsActivity::class.java).viewModel<FindFriendsViewModel>()

        // Suggestions must include the account's other profile.
        find.suggestedFriendsSection().firstMatching { "ucid-PROF-MEMBER-2" in ids(it.items) }
        val handle = server.handleOf(wanted)
        // Searches for the player's handle as the server knows it.
        find.uiEventHandler().onUiEvent(SearchEvent.OnSearchByHandleClick(handle))
        assertEquals(wanted, (find.state.firstMatching { it is LoadState.Success } as LoadState.Success).data.id)
    }

    @Test
    fun onlineVisibilityFromTheMenuIsKeptByTheServer() {
        signedInGame()
        tapMenu(MenuUiEvent.OpenOnlineVisibility)
        val screen = started(OnlineVisibilityActivity::class.java).viewModel<OnlineVisibilityViewModel>()
        // a fresh profile sees the options with the default selected, and taps the other
        assertEquals(OnlineVisibilitySetting.ONLY_FRIENDS, screen.visibility.firstMatching { it != null })
        // The event the other option's tap sends.
        screen.uiEventHandler.onUiEvent(OnlineVisibilityUiEvent.SettingChanged(OnlineVisibilitySetting.ONLY_YOU))

        // The server stores the new value as "YOU" for this profile.
        assertTrue(GameHost.idleUntil { server.setting(me, "GAME_PRESENCE") == "YOU" })
        assertEquals("FRIENDS", server.setting("ucid-PROF-MEMBER-2", "GAME_PRESENCE")) // the account's other profile
        // The menu is opened again and its visibility card is read. The same tap also starts the
        // screen that started() pops below.
        val card = tapMenu(MenuUiEvent.OpenOnlineVisibility).settingsViewModel.onlineVisibilitySettingState
        assertTrue(GameHost.idleUntil { card.value == OnlineVisibilitySettingWrapper.OnlyYou })
        // The reopened screen loads the setting back from the server.
        val reopened = started(OnlineVisibilityActivity::class.java).viewModel<OnlineVisibilityViewModel>()
        assertEquals(OnlineVisibilitySetting.ONLY_YOU, reopened.visibility.firstMatching { it != null })
    }

    @Test
    fun onlineVisibilitysCloseEndsTheScreen() {
        signedInGame()
        tapMenu(MenuUiEvent.OpenOnlineVisibility)
        val activity = started(OnlineVisibilityActivity::class.java)
        // The back-to-game event finishes the screen.
        activity.viewModel<OnlineVisibilityViewModel>().uiEventHandler.onUiEvent(BaseUiEvent.BackToGame)
        assertTrue(GameHost.idleUntil { activity.isFinishing })
    }

    @Test
    fun onlineVisibilityOnlineShowsNoOfflineBanner() {
        signedInGame()
        tapMenu(MenuUiEvent.OpenOnlineVisibility)
        val activity = started(OnlineVisibilityActivity::class.java)
        // Reads the texts on each call, so every poll sees the screen as currently drawn.
        val shown = { Screens.texts(activity.window.decorView) }
        // the setting loaded: the options are drawn under their subtitle
        assertTrue(GameHost.idleUntil { app.getString(R.string.social_online_visibility_screen_subtitle) in shown() })
        // The offline banner's body is not drawn while the player is online.
        assertFalse(app.getString(R.string.social_offline_screen_body) in shown())
    }

    @Test
    fun webViewExperienceLoadsTheStandInsPageAndOpensThePlayer() {
        // Written before signedInGame, so the preference is in place when the SDK starts.
        PreferenceUtils.putStringPref(app, "enable_webview_ui_experience", "true")
        signedInGame()
        val player = server.addPlayer("web")

        // The page address on GameHost's server that the WebView is expected to load.
        val page = GameHost.server.url("/games/webview/1.9.0")
        val webView = shadowOf(SocialWebView.get(app))
        // Waits until the SDK's process-wide WebView has loaded that page.
        assertTrue(GameHost.idleUntil { webView.lastLoadedUrl?.startsWith(page) == true })
        // The player's id without its "ucid-" prefix must appear in the URL between "alt-" and
        // "-". For example, the id "ucid-X" must give "alt-X-".
        assertTrue(webView.lastLoadedUrl, "alt-${me.removePrefix("ucid-")}-" in webView.lastLoadedUrl)

        social.showSocialModal(player)
        val screen = started(SocialWebViewActivity::class.java)
        // The modal call opens the web screen on the player-action page with the player's id as an
        // extra.
        assertEquals(SocialPage.PLAYER_ACTION, screen.intent.getSerializableExtra("extra_social_view"))
        assertEquals(player, screen.intent.getStringExtra("extra_player_id"))

        // the page's alert, through the JS bridge, is the screen's dialog
        (webView.getJavascriptInterface("nfandroid") as SocialWebBridge).showAlert(
            """{"alertId":1,"contentTitle":"Remove friend?","contentDescription":"web","primaryButtonText":"Remove","primaryButtonType":"confirm"}""",
        )
        // Waits for the dialog the bridge call shows.
        assertTrue(GameHost.idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        // The dialog's title is the contentTitle from the alert's JSON.
        assertEquals("Remove friend?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
    }
}
