/*
 * Tests the in-game menu activity and its discovery fragment, mostly with a signed-in member,
 * against the discovery.json catalogue. openMenu starts MenuActivity on the pre-play discovery
 * home and keeps its controller in menuController. Tests can then recreate the activity and read
 * what its Compose screens draw. Events go through a DiscoveryMenuFragmentEventHandlerImpl built
 * on the fragment, and startedActivity finds the activities they start by class. shownTexts
 * collects the text semantics of every Compose root in an activity's window.
 */
package com.netflix.mediaclient.ui.menu

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.google.gson.JsonObject
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.games.internal.GameHost
import com.netflix.games.social.SocialHost
import com.netflix.games.social.SocialUtil
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.games.sharing.ShareModalConfig
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.auth.Screens
import com.netflix.mediaclient.ui.gdp.GdpActivity
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragment
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler.Event
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandlerImpl
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import com.netflix.mediaclient.ui.sharing.ShareActivity
import com.netflix.mediaclient.ui.thirdpartylicense.ThirdPartyLicenseActivity
import com.netflix.mediaclient.ui.thirdpartylicense.getAllLicenses
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.nfgsdk.internal.graphql.data.type.SocialRemoveFriendStart
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.Json

/**
 * The in-game menu's jobs: its discovery home from the stand-in's games catalogue (discovery.json) with the signed-in profile's card, the profile gate before play,
 * its settings (help, third-party licences, community guidelines) and the share sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GameHost.DeviceMediaDrm::class])
class MenuJobsTest {
    private val app = GameHost.app
    private val catalogue: JsonObject = Json.resource("discovery.json")
    /**
     * Titles in file order; the row assertions compare a section's titles with this list or a
     * slice of it.
     */
    private val titles = catalogue.getAsJsonArray("games").map { it.asJsonObject["title"].asString }

    @Before
    fun freshAppStart() {
        // The private socialUiCollector field is then reset on the SocialUtil object by
        // reflection, since it is not reachable otherwise.
        GameHost.freshAppStart()
        // the social switch that the SDK keeps process-wide is the previous app's
        SocialUtil::class.java.getDeclaredField("socialUiCollector").apply { isAccessible = true }.set(SocialUtil, null)
    }

    /**
     * Set by openMenu or by the profile gate test; reading it before either runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var menuController: ActivityController<MenuActivity>

    /** The game opens the menu over itself, as the start test does; its buttons send [Event]s. */
    private fun openMenu(): Pair<MenuActivity, DiscoveryMenuFragment> {
        MenuActivity.startMenuSettingsActivity(app, MenuSettingType.DISCOVERY_HOME_PRE_PLAY, true, "menu")
        menuController = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // single() fails unless exactly one fragment is attached, and the cast fails unless that
        // fragment is the discovery fragment.
        return menuController.get() to menuController.get().supportFragmentManager.fragments.single() as DiscoveryMenuFragment
    }

    /**
     * Casts the section to a carousel and follows each item's nullable chain to the game title. A
     * non-carousel section, a non-icon item or a missing link throws, so this is only used on game
     * rows.
     */
    private fun ServerElementSectionData.titles() = (this as ServerElementSectionData.CarouselSectionData).allItems
        .map { (it as ServerElementEntityData.AppIconEntityData).data.pinotAppIconEntityTreatment!!.unifiedEntity!!.onGame!!.title }

    /** The next activity of [cls] that was started (others, such as the sign-in the access check opens, are passed by). */
    private fun startedActivity(cls: Class<out Activity>): Intent {
        var started: Intent? = null
        assertTrue(cls.simpleName, GameHost.idleUntil {
            // generateSequence drains started intents until one of cls turns up. Those passed over
            // are consumed and lost, and intents after the match stay queued. Polling inside
            // idleUntil catches activities started later.
            started = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
            started != null
        })
        return started!!
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp") // a phone's screen: the page shows below the menu's actions
    fun theDiscoveryHomeShowsTheServedSectionsLoadsMoreAndOpensAGameItsDetailPage() {
        GameHost.startSdk()
        signIn()
        val (menu, fragment) = openMenu()
        val discovery = fragment.discoveryViewModel
        val events = DiscoveryMenuFragmentEventHandlerImpl(fragment, isResume = false)
        // The page is loaded once the loading state is back to IDLE, so the first page's data can
        // be read.
        assertTrue(GameHost.idleUntil { discovery.discoveryViewState.value.pageLoadingState == LoadingState.IDLE })

        // the current game first, then every game, then one row per genre: ten rows a page, ten games a row
        val page = discovery.discoveryViewState.value.data!!
        // The first page holds ten sections.
        assertEquals(10, page.sections.size)
        assertEquals(titles[0], discovery.currentGameState.value.title)
        // Section 1 is the all-games row, whose first page holds the first ten catalogue titles.
        assertEquals(titles.take(10), page.sections[1].titles())

        // scrolling to the end loads the rest: the last genres, and the last games of a row
        events.handleEvent(Event.FetchMoreSection(page))
        // Fetching more sections raises the count from 10 to 13.
        assertTrue(GameHost.idleUntil { discovery.discoveryViewState.value.data!!.sections.size == 13 })
        events.handleEvent(Event.FetchMoreGamesForSection(discovery.discoveryViewState.value.data!!.sections[1]))
        // After more games are fetched for row 1, it lists the whole catalogue in file order, so
        // the catalogue has more than ten games.
        assertTrue(GameHost.idleUntil { discovery.discoveryViewState.value.data!!.sections[1].titles() == titles })

        // a tap on a game opens its detail page
        val game = (discovery.discoveryViewState.value.data!!.sections[1] as ServerElementSectionData.CarouselSectionData).allItems[11]
        events.handleEvent(Event.EntityClicked(game, menu))
        val gdp = startedActivity(GdpActivity::class.java)
        // The default of -1 makes a missing extra fail the comparison instead of throwing.
        assertEquals(catalogue.getAsJsonArray("games")[11].asJsonObject["gameId"].asInt, gdp.getIntExtra("GdpActivity_game_id", -1))

        // the page as the screen draws it, here after a rotation
        val turned = menuController.recreate().get()
        assertTrue(shownTexts(turned).containsAll(listOf(titles[0], "Popular games", titles[1], "Puzzle games")))
    }

    @Test
    fun theHomeShowsTheSignedInProfilesCardWithItsHandleAndVisibility() {
        GameHost.startSdk()
        GameHost.server.accounts().accounts().single().getAsJsonArray("profiles")[0].asJsonObject.addProperty("handle", "Alex_7")
        SocialHost.signIn()
        val social = NetflixPlatformProvider.getNetflixPlatform()!!.serviceManager.getAgent(GameFeaturesAgent::class.java)!!.getCompositeCollector()
        // check throws if setting the presence returns an error; this presence is what the
        // settings state should show as OnlyYou below.
        check(GameHost.call { social.setGamePresence(SocialRemoveFriendStart.YOU) }.error == null)

        val (_, fragment) = openMenu()
        val settings = fragment.settingsViewModel
        assertTrue(GameHost.idleUntil { settings.onlineVisibilitySettingState.value == OnlineVisibilitySettingWrapper.OnlyYou })
        // The full handle is the one written into profile 0 above. The card is expected to show
        // the profile name, this handle and "Appearing offline" for the OnlyYou visibility.
        assertEquals("Alex_7", settings.currentProfileState.value!!.fullHandle)

        // the card as the screen draws it, after a rotation
        assertTrue(shownTexts(menuController.recreate().get()).containsAll(listOf("Alex", "Alex_7", "Appearing offline")))
    }

    @Test
    fun theProfileGateBeforePlayShowsTheSignedInProfileAndATapOnItStartsTheGame() {
        GameHost.startSdk()
        signIn()
        // Built here instead of through openMenu because the setting type differs; it is still
        // stored in menuController, so recreate works.
        MenuActivity.startMenuSettingsActivity(app, MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY, true, "menu")
        menuController = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val fragment = menuController.get().supportFragmentManager.fragments.single() as DiscoveryMenuFragment
        assertTrue(GameHost.idleUntil { fragment.settingsViewModel.currentProfileState.value != null })

        // the card as the screen draws it after a rotation; a tap on it starts the game
        val gate = menuController.recreate().get()
        assertTrue(shownTexts(gate).contains("Alex"))
        // The card is clicked by its shown text on the recreated activity; the activity finishing
        // is what counts as the game starting.
        Screens.click(gate.window.decorView, "Alex")
        assertTrue(GameHost.idleUntil { gate.isFinishing })
    }

    @Test
    fun aGameOfTheAppStoreOpensItsStorePageWithTheClicksSession() {
        GameHost.startSdk()
        signIn()
        val (menu, fragment) = openMenu()
        val discovery = fragment.discoveryViewModel
        assertTrue(GameHost.idleUntil { discovery.discoveryViewState.value.pageLoadingState == LoadingState.IDLE })
        // The index of the first catalogue entry opened through the app store; -1 if there is
        // none, which makes the allItems lookup below throw.
        val index = catalogue.getAsJsonArray("games").indexOfFirst { it.asJsonObject["opens"]?.asString == "appStore" }
        // No more games are fetched here, so this works only while that entry falls within the
        // row's first ten items.
        val game = (discovery.discoveryViewState.value.data!!.sections[1] as ServerElementSectionData.CarouselSectionData).allItems[index]

        DiscoveryMenuFragmentEventHandlerImpl(fragment, isResume = false).handleEvent(Event.EntityClicked(game, menu))
        var store: Intent? = null
        // Drains started intents as startedActivity does, but matches on the "market" data scheme
        // instead of the class.
        assertTrue(GameHost.idleUntil { store = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.data?.scheme == "market" }; store != null })
        val packageName = catalogue.getAsJsonArray("games")[index].asJsonObject["packageName"].asString
        assertEquals("market://details?id=$packageName", store!!.dataString)
        // A non-empty sharedMetadataUuid extra shows that the click's discovery session went along
        // with the intent.
        assertTrue(store!!.getStringExtra("sharedMetadataUuid")!!.isNotEmpty()) // the click's discovery session
    }

    @Test
    fun offlineTheHomeAsksForNoPageAndFetchesItOnceTheNetworkIsBack() {
        GameHost.startSdk()
        signIn()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val online = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
        // The original capabilities are saved in online before being replaced with empty ones, so
        // the menu opens offline and they can be put back later.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val (_, fragment) = openMenu()
        val discovery = fragment.discoveryViewModel
        assertTrue(GameHost.idleUntil { discovery.internetState.value == InternetState.OFFLINE })
        // INITIAL means no page was asked for while offline.
        assertEquals(LoadingState.INITIAL, discovery.discoveryViewState.value.pageLoadingState)

        // the network comes back (later than the 2 s in which the activity takes a report for the state it began in),
        // and after the activity's debounce the page is fetched
        Thread.sleep(2000)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        // Putting the capabilities back does not notify anyone by itself, so every registered
        // callback gets onAvailable by hand.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        // Two seconds of main looper time let the debounce's delayed work run, so the page fetch
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(GameHost.idleUntil { discovery.discoveryViewState.value.data?.sections?.size == 10 })
        assertEquals(InternetState.ONLINE, discovery.internetState.value)
    }

    @Test
    fun settingsOpenTheHelpPageOfTheCurrentGameTheLicencesAndTheGuidelines() {
        GameHost.startSdk()
        val (_, fragment) = openMenu()
        val events = DiscoveryMenuFragmentEventHandlerImpl(fragment, isResume = false)

        events.handleEvent(Event.OpenHelp)
        val help = startedActivity(ExternalLinkActivity::class.java).getStringExtra("url")!!
        // The help URL must begin with the server's help path, carrying the catalogue's
        // currentGameId.
        assertTrue(help, help.startsWith(GameHost.server.url("/help?gameId=${catalogue["currentGameId"].asInt}")))

        events.handleEvent(Event.OpenLicense)
        val licences = Robolectric.buildActivity(ThirdPartyLicenseActivity::class.java, startedActivity(ThirdPartyLicenseActivity::class.java)).setup().get()
        // Only the first two licence names are checked against the screen.
        assertTrue(shownTexts(licences).containsAll(getAllLicenses().take(2).map { it.name }))

        events.handleEvent(Event.OpenCommunityGuidelines)
        val guidelines = startedActivity(ExternalLinkActivity::class.java).getStringExtra("url")!!
        // Only the prefix is pinned, so any query the activity appends is not checked.
        assertTrue(guidelines, guidelines.startsWith("https://help.example/legal/gamescommunityguidelines"))
    }

    @Test
    fun theShareSheetOffersTheMessageAndLinkWithTheGamesIcon() {
        val games = GameHost.startSdk()
        signIn()
        games.getSharingApi().showShareModal(ShareModalConfig("Play Tile Quest with me", "https://example.com/tilequest"))

        val share = Robolectric.buildActivity(ShareActivity::class.java, startedActivity(ShareActivity::class.java)).setup()
        // The chooser is read only after the window reports focus.
        share.windowFocusChanged(true)
        // The chooser is started for a result and read from the shadow's queue of such starts.
        val chooser = shadowOf(share.get()).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is the message, a newline, then the link.
        assertEquals("Play Tile Quest with me\nhttps://example.com/tilequest", sent.getStringExtra(Intent.EXTRA_TEXT))
        // with the game's icon as its preview
        assertEquals("com.netflix.nfgsdk.fileprovider", sent.clipData!!.getItemAt(0).uri.authority)
    }

    /** A member signs in with the stand-in's account (the discovery page is asked for members only). */
    private fun signIn() {
        val userAgent = NetflixPlatformProvider.getNetflixPlatform()!!.getAgentRegistry()!!.getAgent(UserAgent::class.java)!!
        GlobalScope.launch(Dispatchers.IO) { userAgent.loginUser(LoginParams.NativeLoginParams("member@example.com", "correct-horse")) }
        assertTrue(GameHost.idleUntil { userAgent.currentProfileGuid != null })
    }

    companion object {
        /** The texts the activity's Compose screens show now. */
        fun shownTexts(activity: Activity): List<String> {
            // Walks the view tree depth-first from the decor view, keeping every view that is a
            // Compose test root.
            fun roots(view: View): List<ViewRootForTest> = (if (view is ViewRootForTest) listOf(view) else emptyList()) +
                ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } } ?: emptyList())
            // Gathers a node's Text values, or none if it has none, followed by its children's
            // texts recursively. Reading the unmerged tree keeps each text node separate.
            fun texts(node: SemanticsNode): List<String> =
                node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } + node.children.flatMap { texts(it) }
            // Main looper time is idled first, so the texts read reflect work that was posted
            // before this call.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // a few frames
            return roots(activity.window.decorView).flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
        }
    }
}
