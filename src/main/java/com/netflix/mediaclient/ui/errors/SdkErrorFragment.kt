/*
 * Shows an error screen for a failed SDK status. The Status packed into the arguments by
 * newInstance is read back and its status code is mapped to one of several preset Props, which set
 * the title, message, buttons and logged error type. The preset then fills the inflated dialog
 * layout, an ErrorOccurred event is logged, and the host activity's render session is ended.
 * Button clicks go to the host context, which must implement Listener. onAttach checks this before
 * onViewCreated sets up the click handlers. The presets are lazy companion values shared by every
 * instance of the fragment.
 */
package com.netflix.mediaclient.ui.errors

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.deviceauth.checks.NetworkChecker
import com.netflix.mediaclient.util.BaseBounds
import com.netflix.mediaclient.util.StatusBundler
import com.netflix.mediaclient.util.StatusBundler.toBundle
import com.netflix.mediaclient.util.StatusCodeFormatter
import com.netflix.mediaclient.util.TextConstants
import com.netflix.mediaclient.util.ViewInsets
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.DialogBinding
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderSessions
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

class SdkErrorFragment : Fragment() {
    /**
     * Set in onAttach, which runs before onCreateView and onViewCreated, so the click lambdas
     * built there always see an initialized value.
     */
    private lateinit var listener: Listener
    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogBinding

    /**
     * Each preset Action calls exactly one of these. The reason strings passed to
     * onFindMoreNetflixGames and onKillApp are fixed labels taken from the presets, such as "DRM
     * error".
     */
    interface Listener {
        fun onFinish()
        fun onGoPlayStoreAndRetry()
        fun onFindMoreNetflixGames(reason: String)
        fun onRetry()
        fun onLogout()
        fun onKillApp(reason: String)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement Listener, this throws IllegalStateException at attach
        // time instead of on the first button click.
        listener = context as? Listener ?: throw IllegalStateException("$context must be an instance of Listener")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val layout = inflater.inflate(R.layout.dialog, container, false)
        binding = DialogBinding.bind(layout)
        val root = binding.root
        // The lambda gives applyInsets the root's current padding and margins, as read by
        // spacingOf. The meaning of the boolean flags lies in ViewInsets.
        ViewInsets.applyInsets(root, true, true, true, true, false, false, false) { root.spacingOf() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The error code last stored by SdkErrorActivity is passed to StatusBundler together with
        // the arguments when the Status is rebuilt. requireArguments throws if the fragment was
        // created without arguments, so newInstance is the expected way to build it.
        val previousErrorCode = SdkErrorActivity.getLastErrorCodeValue(view.context)
        val errorStatus = StatusBundler.getStatus(requireArguments(), previousErrorCode)
        val statusCode = errorStatus.statusCode
        // The three predicate checks run in order, before the exact-code table, and the first
        // match wins. For example, a code for which both isGameUpdateRequired and isNetworkError
        // are true gets noNetworkFinishProps.
        val props = when {
            statusCode.isGameUpdateRequired() -> noNetworkFinishProps
            statusCode.isNetworkError() -> noNetworkKillProps
            // When a network check is required, NetworkChecker picks the screen: an unavailable
            // network gives the device-restart preset, and anything else gives the DRM restart
            // preset.
            statusCode.isNetworkCheckRequired() -> if (NetworkChecker.isNetworkUnavailable(context, statusCode)) deviceRestartProps else drmProps
            else -> when (statusCode) {
                StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED -> gameUpdateProps
                StatusCode.NGP_ACCESS_DENIED_UNKNOWN_ACTION -> sdkInitFailedProps
                StatusCode.NGP_LIMIT_TOKENS_EXCEEDED,
                StatusCode.NGP_LIMIT_ONLINE_SLOTS_EXCEEDED -> tokensExceededProps
                StatusCode.NGP_ACCESS_GAME_SUNSET -> gameSunsetProps
                StatusCode.NGP_OFFLINE_TOKEN_EXPIRED -> noNetworkKillProps
                else -> loginFailureProps.copy(showStatusMessage = errorStatus.isValid())
            }
        }

        binding.titleTextView.setText(props.titleResId)
        // Builds the message as either the status detail or the preset message, then the
        // separator, then the error_code string holding the formatted code. The code line is
        // appended whatever the preset is.
        val message = StringBuilder().apply {
            if (props.showStatusMessage) {
                append(errorStatus.detail)
            } else {
                append(getString(props.messageResId))
            }
            val status = StatusCodeFormatter.format(statusCode)
            append(TextConstants.SEPARATOR)
            append(getString(R.string.error_code, status))
        }.toString()
        binding.messageTextView.text = message
        binding.primaryActionButton.setText(props.primaryAction.labelResId)
        // The lambda captures this fragment's props and listener, so the click dispatches to the
        // preset's callback with that listener.
        binding.primaryActionButton.setOnClickListener { onPrimaryClick(props, listener) }
        val secondaryAction = props.secondaryAction
        // Only presets with a secondaryAction show the second button. Among the presets here, only
        // tokensExceededProps has one. Otherwise the button is set to GONE, so it takes no layout
        // space.
        if (secondaryAction != null) {
            binding.secondaryActionButton.isVisible = true
            binding.secondaryActionButton.setText(secondaryAction.labelResId)
            binding.secondaryActionButton.setOnClickListener { onSecondaryClick(props, listener) }
        } else {
            binding.secondaryActionButton.isGone = true
        }
        // Logs the chosen errorType together with the status detail and the numeric code as a
        // decimal string. It also passes the game play session id and SDK type from
        // NetflixPlatformProvider.
        Logger.logEvent(
            ErrorOccurred(
                null,
                props.errorType,
                null,
                ErrorDetails(
                    errorStatus.detail,
                    statusCode.value.toString(),
                    true,
                    null,
                    null
                ),
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )

        // Ends the host activity's render session with the Success reason. This is skipped when
        // the fragment is not attached to an activity.
        activity?.let {
            RenderSessions.endRenderSession(
                it,
                RenderCompletionReason.Success
            )
        }
    }

    private fun onPrimaryClick(props: Props, listener: Listener) {
        props.primaryAction.action(listener)
    }

    private fun onSecondaryClick(props: Props, listener: Listener) {
        // The only listener that calls this is set in onViewCreated when secondaryAction is
        // non-null, so the !! does not throw on that path.
        props.secondaryAction!!.action(listener)
    }

    /**
     * Describes one error screen: the title and message resources, one or two buttons, whether the
     * status detail replaces the message, and the ErrorType to log.
     */
    private data class Props(
        @StringRes val titleResId: Int,
        @StringRes val messageResId: Int,
        val primaryAction: Action,
        val secondaryAction: Action? = null,
        val showStatusMessage: Boolean = false,
        val errorType: ErrorType,
    ) {
        /**
         * Pairs a button label with the Listener callback to run. The listener is passed in at
         * click time, so a preset holds no reference to any fragment or activity.
         */
        data class Action(
            @StringRes val labelResId: Int,
            val action: (Listener) -> Unit,
        )
    }

    companion object {
        const val TAG = "SdkErrorFragment"

        /**
         * The arguments come from StatusBundler.toBundle, and onViewCreated reads them back with
         * StatusBundler.getStatus, so the two must agree on the bundle format.
         */
        fun newInstance(status: Status) = SdkErrorFragment().apply {
            arguments = status.toBundle()
        }

        /**
         * Each preset is created on first use and then reused by every fragment instance. This
         * preset sends the user to the store to update and then retry.
         */
        private val gameUpdateProps by lazy {
            Props(
                titleResId = R.string.error_game_update_title,
                messageResId = R.string.error_game_update_message,
                primaryAction = Props.Action(
                    labelResId = R.string.error_game_update_cta,
                    action = { listener -> listener.onGoPlayStoreAndRetry() },
                ),
                secondaryAction = null,
                showStatusMessage = false,
                errorType = ErrorType.appStore
            )
        }

        /**
         * Same text and network error type as noNetworkFinishProps, but OK kills the app instead
         * of calling onFinish. Used both for network errors and for an expired offline token.
         */
        private val noNetworkKillProps by lazy {
            Props(
                titleResId = R.string.error_no_network_title,
                messageResId = R.string.error_no_network_message,
                primaryAction = Props.Action(
                    labelResId = R.string.label_ok,
                    action = { listener -> listener.onKillApp("No network connectivity") },
                ),
                secondaryAction = null,
                showStatusMessage = false,
                errorType = ErrorType.network
            )
        }

        /**
         * Chosen when isGameUpdateRequired is true. OK only calls onFinish.
         */
        private val noNetworkFinishProps by lazy {
            Props(
                titleResId = R.string.error_no_network_title,
                messageResId = R.string.error_no_network_message,
                primaryAction = Props.Action(
                    labelResId = R.string.label_ok,
                    action = { listener -> listener.onFinish() },
                ),
                secondaryAction = null,
                showStatusMessage = false,
                errorType = ErrorType.network
            )
        }

        /**
         * Same action and drm error type as deviceRestartProps. The two differ only in title and
         * message, and NetworkChecker decides which one is shown.
         */
        private val drmProps by lazy {
            Props(
                titleResId = R.string.error_game_restart_recommended_title,
                messageResId = R.string.error_game_restart_recommended_message,
                primaryAction = Props.Action(
                    labelResId = R.string.label_ok,
                    action = { listener -> listener.onKillApp("DRM error") },
                ),
                secondaryAction = null,
                showStatusMessage = false,
                errorType = ErrorType.drm
            )
        }

        /**
         * Shown when a network check is required and NetworkChecker reports the network as
         * unavailable. OK kills the app with the "DRM error" reason.
         */
        private val deviceRestartProps by lazy {
            Props(
                titleResId = R.string.error_device_restart_recommended_title,
                messageResId = R.string.error_device_restart_recommended_message,
                primaryAction = Props.Action(
                    labelResId = R.string.label_ok,
                    action = { listener -> listener.onKillApp("DRM error") },
                ),
                secondaryAction = null,
                showStatusMessage = false,
                errorType = ErrorType.drm
            )
        }

        /**
         * Used for both the token limit and the online slot limit. It offers retry as the primary
         * action and logout as the secondary one.
         */
        private val tokensExceededProps by lazy {
            Props(
                titleResId = R.string.error_tokens_exceeded_title,
                messageResId = R.string.error_tokens_exceeded_message,
                primaryAction = Props.Action(
                    labelResId = R.string.error_try_again,
                    action = { listener -> listener.onRetry() },
                ),
                secondaryAction = Props.Action(
                    labelResId = R.string.error_log_out,
                    action = { listener -> listener.onLogout() },
                ),
                showStatusMessage = false,
                errorType = ErrorType.identity
            )
        }

        /**
         * Mapped from NGP_ACCESS_DENIED_UNKNOWN_ACTION. OK kills the app with the reason
         * "Initialization error".
         */
        private val sdkInitFailedProps by lazy {
            Props(
                titleResId = R.string.sdk_init_failed_title,
                messageResId = R.string.sdk_init_failed_message,
                primaryAction = Props.Action(
                    labelResId = R.string.label_ok,
                    action = { listener -> listener.onKillApp("Initialization error") },
                ),
                secondaryAction = null,
                showStatusMessage = false,
                errorType = ErrorType.config
            )
        }

        /**
         * Mapped from NGP_ACCESS_GAME_SUNSET. Its only button leads to other games through
         * onFindMoreNetflixGames.
         */
        private val gameSunsetProps by lazy {
            Props(
                titleResId = R.string.error_game_no_longer_available,
                messageResId = R.string.error_game_no_longer_available_description,
                primaryAction = Props.Action(
                    labelResId = R.string.error_cta_find_more_games_on_netflix,
                    action = { listener -> listener.onFindMoreNetflixGames("Game sunset") },
                ),
                secondaryAction = null,
                showStatusMessage = false,
                errorType = ErrorType.config
            )
        }

        /**
         * Fallback for every unmatched code. onViewCreated copies it so that showStatusMessage
         * follows the status's validity.
         */
        private val loginFailureProps by lazy {
            Props(
                titleResId = R.string.error_login_failure_unknown_title,
                messageResId = R.string.error_login_failure_unknown_message,
                primaryAction = Props.Action(
                    labelResId = R.string.label_ok,
                    action = { listener -> listener.onKillApp("Something went wrong") },
                ),
                secondaryAction = null,
                showStatusMessage = false,
                errorType = ErrorType.config
            )
        }

        /**
         * Reads absolute left and right padding, not start and end. Margins are read only when the
         * layout params are MarginLayoutParams; otherwise they count as 0. The !! requires the
         * layout to already have layout params.
         */
        private fun ConstraintLayout.spacingOf(): BaseBounds {
            val lp = this.layoutParams!!
            val paddingTop: Int = this.paddingTop
            val paddingBottom: Int = this.paddingBottom
            val paddingStart: Int = this.paddingLeft
            val paddingEnd: Int = this.paddingRight
            val marginTop: Int = if (lp is ViewGroup.MarginLayoutParams) lp.topMargin else 0
            val marginBottom: Int = if (lp is ViewGroup.MarginLayoutParams) lp.bottomMargin else 0
            val marginStart: Int = if (lp is ViewGroup.MarginLayoutParams) lp.leftMargin else 0
            val marginEnd: Int = if (lp is ViewGroup.MarginLayoutParams) lp.rightMargin else 0
            return BaseBounds(
                paddingTop = paddingTop,
                paddingBottom = paddingBottom,
                paddingLeft = paddingStart,
                paddingRight = paddingEnd,
                marginTop = marginTop,
                marginBottom = marginBottom,
                marginLeft = marginStart,

                marginRight = marginEnd,
            )
        }
    }
}
