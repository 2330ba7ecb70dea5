/*
 * Hosts the in-game social flow as a Compose activity for one player and one of three workflows.
 * Launcher.start packs the app view, workflow type and player id into string extras, and onCreate
 * reads them back, finishing early if the player id is absent. On a fresh launch only, onCreate
 * asks the ViewModel to show the player card or a block or report confirmation. Nested composables
 * supply the activity host, an image repository and the theme before the screen is drawn. A
 * lifecycle-bound coroutine finishes the activity on each non-null completion event.
 */
package com.netflix.games.social

import android.content.Context
import androidx.compose.runtime.remember
import com.netflix.a.GlideImageRepository
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.netflix.a.LocalImageRepository
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.di.SocialRepoProvider as SocialDependencies
import com.netflix.games.social.ui.screen.InGameSocialScreen
import com.netflix.games.social.ui.viewmodel.InGameSocialViewModel
import com.netflix.games.social.ui.viewmodel.InGameSocialViewModelFactory
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.host.ActivityHost
import com.netflix.host.ProvideActivityHost
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.WindowUtils.hideSystemBars
import com.netflix.ui.theme.AppTheme

import kotlinx.coroutines.launch

class InGameSocialActivity : SdkBaseActivity() {

    /**
     * The sub-workflow to be rendered on this Activity.
     */
    enum class WorkflowType {
        BLOCK_CONFIRMATION,
        REPORT_CONFIRMATION,
        SOCIAL_PLAYER,
    }

    /**
     * The keys are private, so only start writes these extras, and only the private readers below
     * read them.
     */
    companion object Launcher {
        private const val APP_VIEW_EXTRA = "InGameSocialActivity.APP_VIEW"
        private const val WORKFLOW_TYPE_EXTRA = "InGameSocialActivity.IN_GAME_WORKFLOW_TYPE"
        private const val PLAYER_ID_EXTRA = "InGameSocialActivity.SOCIAL_PLAYER_ID"

        fun start(
            context: Context,
            playerId: String,
            appView: AppView,
            workflowType: WorkflowType,
            startNewTask: Boolean,
        ) {
            val startIntent = Intent(context, InGameSocialActivity::class.java)
            // The app view is stored as text, and uiScreen turns it back with AppView.valueOf, so
            // the two must agree.
            startIntent.putExtra(APP_VIEW_EXTRA, appView.toString())
            // For example, SOCIAL_PLAYER is written as "SOCIAL_PLAYER", which WorkflowType.valueOf
            // in onCreate maps back to the same constant.
            startIntent.putExtra(WORKFLOW_TYPE_EXTRA, workflowType.toString())
            startIntent.putExtra(PLAYER_ID_EXTRA, playerId)
            if (startNewTask) {
                // Android requires a new task when starting an activity from a non-Activity
                // context; this assignment replaces the flags, none of which are set earlier.
                startIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            NetflixActivity.addNetflixActivitySessionKey(
                startIntent,
                NetflixActivitySessionKeyGenerator.generate("inGameSocialActivity"),
            )

            context.startActivity(startIntent)
        }

        /**
         * Both non-null-asserted readers throw if their extra is missing, and start always writes
         * them; the player id reader returns null instead, so onCreate can handle that case.
         */
        private fun appViewExtra(intent: Intent) = intent.getStringExtra(APP_VIEW_EXTRA)!!
        private fun workflowTypeExtra(intent: Intent) = intent.getStringExtra(WORKFLOW_TYPE_EXTRA)!!
        private fun playerIdExtra(intent: Intent) = intent.getStringExtra(PLAYER_ID_EXTRA)

    }

    /**
     * All three flags default to true, and ModalContent only ever builds the default instance.
     */
    data class EndOfFlowOverrideParams(
        val closeClick: Boolean = true,
        val primaryActionSuccess: Boolean = true,
        val secondaryActionClick: Boolean = true,
    )

    private val host by lazy { ActivityHost.from(this) }
    private lateinit var viewModel: InGameSocialViewModel
    private val socialRepo = SocialDependencies.socialRepo()
    private val activityName = NetflixActivityStateManager.NetflixActivityName.InGameSocialActivity

    /**
     * This value is recomputed from the intent on every read rather than cached.
     */
    override val uiScreen: AppView get() = AppView.valueOf(appViewExtra(intent))
    override val netflixActivityName get() = activityName
    override val netflixActivityResult get() = NetflixActivityResult.EndUiFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideSystemBars()

        val playerId = playerIdExtra(intent)
        // Finishing and returning here skips the ViewModel setup, so neither setContent nor the
        // event collector ever reads the uninitialized lateinit viewModel.
        if (playerId == null) {
            Log.e("InGameSocialActivity", "Unable to start InGameSocialActivity: playerId is null")
            finish()
            return
        }

        viewModel = ViewModelProvider(
            this,
            InGameSocialViewModelFactory(socialRepo, uiScreen),
        )[InGameSocialViewModel::class.java]

        val workflowType = WorkflowType.valueOf(workflowTypeExtra(intent))

        // Only start the workflow on a fresh launch, not when the Activity is recreated.
        val isRecreated = savedInstanceState != null
        // ViewModelProvider returns the same retained ViewModel after recreation, so repeating the
        // show call would restart a workflow it already holds.
        if (!isRecreated) {
            when (workflowType) {
                WorkflowType.SOCIAL_PLAYER -> {
                    viewModel.showPlayer(playerId)
                }

                WorkflowType.BLOCK_CONFIRMATION -> {
                    viewModel.showBlockConfirmation(playerId, viewModel.confirmationContext())
                }

                WorkflowType.REPORT_CONFIRMATION -> {
                    viewModel.showReportConfirmation(playerId, viewModel.confirmationContext())
                }
            }
        }

        setContent {
            InGameSocialHost(workflowType)
        }

        lifecycleScope.launch {
            // Collection runs until the lifecycle scope is cancelled when the activity is
            // destroyed.
            viewModel.actionCompletedEvents().collect(FinishOnEmitCollector(this@InGameSocialActivity))
        }
    }

    @Composable
    private fun InGameSocialHost(workflowType: WorkflowType) {
        // The remember call keeps one image repository across recompositions for every composable
        // below.
        ProvideActivityHost(host) {
            // the player card's background image is loaded through the provided image repository
            CompositionLocalProvider(LocalImageRepository provides remember { GlideImageRepository(this@InGameSocialActivity) }) {
                ThemeHost(workflowType)
            }
        }
    }

    @Composable
    private fun ThemeHost(workflowType: WorkflowType) {
        AppTheme { theme ->
            SurfaceContent(workflowType, theme)
        }
    }

    @Composable
    private fun SurfaceContent(workflowType: WorkflowType, theme: Theme) {
        // The transparent surface draws no backdrop of its own behind the screen.
        Surface(color = Color.Transparent) {
            ModalContent(workflowType)
        }
    }

    @Composable
    private fun ModalContent(workflowType: WorkflowType) {
        // Both confirmation workflows get the all-true defaults, while the player card passes null
        // to the screen.
        val endOfFlowOverride = when (workflowType) {
            WorkflowType.REPORT_CONFIRMATION -> EndOfFlowOverrideParams()
            WorkflowType.BLOCK_CONFIRMATION -> EndOfFlowOverrideParams()
            WorkflowType.SOCIAL_PLAYER -> null
        }

        InGameSocialScreen(
            viewModel = viewModel,
            endOfFlowOverride = endOfFlowOverride,
        )
    }
}
