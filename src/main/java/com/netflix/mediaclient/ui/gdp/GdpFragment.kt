/*
 * Shows one game's detail page in a Compose view. onCreateView reads the game id, shared metadata
 * UUID and tracking info from the fragment arguments, gets a GdpViewModel scoped to the host
 * activity and calls fetchGame. The composables, wrapped in a StoreProvider for the activity's
 * store, collect the view model's state and show a loading, error or detail page. On the detail
 * page, play either launches the installed game with extra data or opens its store listing, share
 * sends a text intent, and tapping a similar game finishes this activity and opens a new detail
 * page. Install status comes from whether the package manager returns a launch intent, and it is
 * reported through discoveryCl.
 */
package com.netflix.mediaclient.ui.gdp

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.store.ActivityStore
import com.netflix.store.StoreProvider
import com.netflix.store.storeFor
import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.uiInfra.impl.DiscoveryRepoProvider
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.TagLogger
import com.netflix.mediaclient.getLogTag
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.gdp.compose.GameDetailErrorPage
import com.netflix.mediaclient.ui.gdp.compose.GameDetailLoadingPage
import com.netflix.mediaclient.ui.gdp.compose.GameDetailPage
import com.netflix.mediaclient.ui.gdp.viewmodel.Async
import com.netflix.mediaclient.ui.gdp.viewmodel.GameDetailPageData
import com.netflix.mediaclient.ui.gdp.viewmodel.GdpViewModel
import com.netflix.mediaclient.ui.gdp.viewmodel.GdpViewModelFactory
import com.netflix.mediaclient.ui.gdp.viewmodel.SimilarGame
import com.netflix.mediaclient.util.ComposeViewUtils
import com.netflix.mediaclient.util.DeeplinkLaunchUtils
import com.netflix.nfgsdk.R

/**
 * GdpFragment is the game detail page Fragment which shows the details of a game, such as its name,
 * description and media. Users can play the game when it is installed, or else open its page in the
 * Google Play Store. The UI is built with Compose.
 */
class GdpFragment : NetflixFragment() {
    /**
     * The companion holds the logger tag and the helpers that build and drive the UI; each helper
     * takes the fragment explicitly instead of being an instance method.
     */
    companion object : TagLogger("GdpFragment") {
        const val TAG = "GdpFragment"

        /**
         * The keys written here must match the ones onCreateView and trackingInfo() read back.
         * gameId is read with getInt, and trackingInfo is stored as its toString() text, which is
         * later parsed with GameTrackingInfo.fromJson.
         */
        fun newInstance(gameId: Int, sharedMetadataUUID: String?, trackingInfo: GameTrackingInfo?): GdpFragment {
            val fragment = GdpFragment()
            val args = Bundle()
            args.putSerializable("gameId", gameId)
            args.putSerializable("sharedMetadataUUID", sharedMetadataUUID)
            args.putSerializable("trackingInfo", trackingInfo.toString())
            fragment.arguments = args
            return fragment
        }

        private fun activityStore(fragment: GdpFragment): ActivityStore {
            return ActivityStore.storeFor(fragment.requireActivity())
        }

        /**
         * Goes through the back dispatcher, so any back callbacks the activity has registered run
         * as they would for a hardware back press.
         */
        private fun navigateBack(fragment: GdpFragment) {
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        @Composable
        private fun GdpStoreHost(fragment: GdpFragment, info: GameTrackingInfo, view: ComposeView) {
            // Makes the activity store available to every composable under GdpContent.
            StoreProvider(fragment.store) {
                GdpContent(fragment, info, view)
            }
        }

        @Composable
        private fun GdpContent(fragment: GdpFragment, info: GameTrackingInfo, view: ComposeView) {
            // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED,
            // and it recomposes this function each time the view model emits a new state.
            val stateFlowLifecycleAware = fragment.viewModel.state.collectAsStateWithLifecycle()
            // Uninitialized and Loading both show the loading page, so the page looks the same
            // before and during fetchGame.
            when (val value = stateFlowLifecycleAware.value) {
                is Async.Loading, Async.Uninitialized -> GameDetailLoadingPage()
                is Async.Fail -> GameDetailErrorPage()
                is Async.Success ->
                    value().let { pageData ->
                        val context = pageData
                        val portrait = context.portraitBillboardImageUrl
                        val landscape = context.landscapeBillboardImageUrl
                        val appIcon = context.appIconImageUrl
                        val gameName = context.gameName
                        val gameGenre = context.moreGameDetails.genre
                        val gamePackageName = context.packageName
                        // This is true only when a context exists and the package manager returns
                        // a launch intent for the package. It is recomputed on each recomposition,
                        // not stored.
                        val canPlayGame = fragment.context?.packageManager?.run {
                            this.getLaunchIntentForPackage(gamePackageName)
                        } != null
                        val gameDescription = context.synopsis
                        val supplementalMessage = context.supplementalMessage
                        val gameModes = context.moreGameDetails.modes
                        val screenshotUrls = context.mediaList
                        val similarGames = context.relatedGames
                        // Keyed on the state value, so the install tracking call runs once per new
                        // state and not on every recomposition.
                        LaunchedEffect(stateFlowLifecycleAware.value) {
                            fragment.discoveryCl.trackInstalled(
                                info,
                                isInstalled(fragment, stateFlowLifecycleAware.value.invoke()!!.packageName)
                            )
                        }

                        // The click lambdas capture this pageData, so play, share and similar-game
                        // clicks act on the data from the latest successful state.
                        GameDetailPage(
                            portraitBillboardImageUrl = portrait,
                            landscapeBillboardImageUrl = landscape,
                            appIconImageUrl = appIcon,
                            gameName = gameName,
                            subGameName = context.subGameName,
                            gameGenre = gameGenre,
                            canPlayGame = canPlayGame,
                            onPlayGameClick = {
                                launchOrOpenStore(fragment, context, info)
                            },
                            onShareClick = {
                                shareGame(context, fragment)
                            },
                            gameDescription = gameDescription,
                            supplementalMessage = supplementalMessage,
                            gameModes = gameModes,
                            gameOrientation = context.orientation,
                            screenshotUrls = screenshotUrls,
                            similarGames = similarGames,
                            onSimilarGameClick = { onSimilarGameClick(fragment, view, info, it) },
                            advisory = context.advisory,
                            certificationDescription = context.certificationDescription,
                            moreDetails = context.moreGameDetails,
                            navigateBack = { navigateBack(fragment) },
                        )
                    }
            }
        }

        private fun onSimilarGameClick(
            fragment: GdpFragment,
            view: ComposeView,
            info: GameTrackingInfo,
            game: SimilarGame,
        ) {
            // Finishing first means the current detail page is not left in the back stack beneath
            // the new one, which is launched from the view's context.
            fragment.requireActivity().finish()
            DeeplinkLaunchUtils.openGdp(view.context, game.id, game.sharedMetadataUUID, info)
        }

        private fun shareGame(
            context: GameDetailPageData,
            fragment: GdpFragment,
        ) {
            // Subject is the game name and the text is the store URL from
            // DeeplinkLaunchUtils.playStoreUrl, sent as text/plain.
            Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_SUBJECT, context.gameName)
                putExtra(
                    Intent.EXTRA_TEXT, DeeplinkLaunchUtils.playStoreUrl(
                        context.packageName, context.sharedMetadataUUID
                    )
                )
                type = "text/plain"
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }.also { sendIntent ->
                val shareIntent = Intent.createChooser(sendIntent, context.packageName)
                fragment.startActivity(shareIntent)
            }
        }

        private fun launchOrOpenStore(
            fragment: GdpFragment,
            context: GameDetailPageData,
            info: GameTrackingInfo,
        ) {
            // The first lookup uses the fragment's context and decides which branch runs and what
            // trackLaunch reports. The second lookup goes through the activity's package manager.
            val gamePackageName = context.packageName
            val launchIntent = fragment.context?.packageManager?.run {
                this.getLaunchIntentForPackage(gamePackageName)
            }
            if (launchIntent != null) {
                fragment.discoveryCl.trackLaunch(info, true)
                val intent =
                    fragment.requireActivity().packageManager.getLaunchIntentForPackage(context.packageName)
                if (intent != null) {
                    // The game receives the source package, sharedUuid and sharedMetadataUuid as
                    // intent extras.
                    intent.putExtra("source", context.packageName)
                    intent.putExtra("sharedUuid", context.sharedUuid)
                    intent.putExtra("sharedMetadataUuid", context.sharedMetadataUUID)
                    fragment.requireActivity().startActivity(intent)
                    Log.i(getLogTag(), "launching done for " + context.packageName)
                }
            } else {
                fragment.discoveryCl.trackLaunch(info, false)
                // With no launch intent, the game is treated as not installed, and its store
                // listing is opened by package id in whatever app handles the VIEW intent.
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}"),
                )
                // resolveActivity returns null when no installed app can handle the intent; in
                // that case a toast is shown instead of starting an activity, which would fail.
                if (browserIntent.resolveActivity(fragment.requireActivity().packageManager) != null) {
                    fragment.requireActivity().startActivity(browserIntent)
                } else {
                    Log.w(getLogTag(), "Unable to open browser")
                    Toast.makeText(fragment.requireContext(), R.string.browser_unavailable, Toast.LENGTH_SHORT).show()
                }

                // This is logged on both outcomes, even when the browser could not be opened.
                Log.i(getLogTag(), "launching play store for " + context.packageName)
            }
        }

        /**
         * Callers pass the game's package name here. The check matches canPlayGame and returns
         * false when the fragment has no context.
         */
        private fun isInstalled(fragment: GdpFragment, gameId: String): Boolean =
            fragment.context?.packageManager?.run {
                this.getLaunchIntentForPackage(gameId)
            } != null

    }

    /**
     * The repository is handed to GdpViewModelFactory, and the fragment does not use it directly.
     */
    private val discoveryRepo: DiscoveryRepo = DiscoveryRepoProvider.discoveryRepo()
    private val store by lazy { activityStore(this) }
    /**
     * This is public so the companion's helpers can report launch and install events through it.
     */
    val discoveryCl = DiscoveryClImpl()

    /**
     * Assigned in onCreateView before setContent, so GdpContent can read it when it first
     * composes.
     */
    private lateinit var viewModel: GdpViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The -1 applies only when arguments is null. With arguments present but the key missing,
        // getInt returns 0.
        val gameId = arguments?.getInt("gameId") ?: -1
        val sharedMetaUUID = arguments?.getString("sharedMetadataUUID")
        // Any exception from parsing, or a missing key, falls back to a default-built
        // GameTrackingInfo, so the composables always receive a non-null value.
        val trackingInfo = try {
            trackingInfo()
        } catch (e: Exception) {
            null
        } ?: GameTrackingInfo(0, "", "", 0, 0, null, null)

        val viewModelFactory = GdpViewModelFactory(discoveryRepo, gameId, sharedMetaUUID)
        // Scoped to the activity, so the factory runs only when no GdpViewModel exists yet for
        // that activity. Later calls get the existing instance and its original gameId.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[GdpViewModel::class.java]
        // Called on every onCreateView, including when the view is recreated for the same
        // fragment.
        viewModel.fetchGame()

        return ComposeView(requireContext()).apply {
            ComposeViewUtils.setUp(this, true, true, true, true)
            // The composition is disposed only when the view tree's lifecycle is destroyed, not
            // when the view is merely detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                GdpStoreHost(this@GdpFragment, trackingInfo, this)
            }
        }
    }

    private fun trackingInfo(): GameTrackingInfo? {
        // Returns null when there are no arguments or no trackingInfo key. Errors from fromJson
        // propagate to the catch in onCreateView.
        val infoString = arguments?.getString("trackingInfo") ?: return null
        return GameTrackingInfo.fromJson(infoString)
    }
}
