/*
 * Drives a screen where the user creates or edits a public game handle for their profile. Setup
 * wires the buttons and observes an activity-scoped view model for profile data, suggestions,
 * tooltip visibility, suggest-button state and result events. When the profile arrives, the handle
 * field is prefilled and a text watcher is attached. Each edit is first checked locally for length
 * and pattern; if it passes, the view model is asked to check availability, and its result event
 * paints the field. Submit calls setHandle and shows a spinner. The result event restores the
 * button and then either finishes the activity with RESULT_OK or shows an error dialog.
 */
package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.compose.ui.unit.dp
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.netflix.android.widgetry.utils.compose.ComposeViewOverlayManager
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ErrorReporter
import com.netflix.games.cl.DefaultClLogger
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.identity.interstitial.InterstitialDialogFragment
import com.netflix.mediaclient.ui.widget.tooltip.HawkinsTooltip
import com.netflix.mediaclient.ui.widget.tooltip.showTooltip
import com.netflix.mediaclient.util.StatusCodeFormatter
import com.netflix.mediaclient.util.BaseBounds as LayoutSpacing
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.mediaclient.util.TextConstants
import com.netflix.mediaclient.util.ViewInsets as ViewUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.IdentityFragmentBinding
import com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityStatus
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderSessions as RenderCompletionReporter
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IdentityFragment : NetflixFragment() {
    /**
     * Declared before logger so it is already initialized when the ErrorReporter initializer below
     * receives it, since Kotlin runs property initializers in declaration order.
     */
    private val clLogger: DefaultClLogger = DefaultClLogger()

    // Delay before the "checking" state is shown while an availability check runs.
    private val suggestDelay: Duration = 1.toDuration(DurationUnit.SECONDS)
    /**
     * Set only during prefill: true when the profile had no handle. It is passed to setHandle and
     * suggestHandle, and it picks the create or edit view logged by learn more.
     */
    private var isCreatingHandle: Boolean = false
    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: IdentityViewModel
    private lateinit var overlayManager: ComposeViewOverlayManager
    /**
     * Latest profile from the view model. onHandleTextChanged compares against its fullHandle so
     * that retyping the current handle shows as available without a server check.
     */
    private var profile: UserProfile? = null
    /**
     * True only on a fresh creation. After a restore the EditText keeps its restored text, and the
     * profile handle is not written over it.
     */
    private var shouldPrefillHandle = true
    /**
     * Set by the watcher on every text change, including setText from a suggestion. Cleared when
     * local validation fails. onNetworkChange re-runs the check only while it is true.
     */
    private var textChangedByUser = false
    private lateinit var binding: IdentityFragmentBinding
    private val logger = ErrorReporter(clLogger)
    /**
     * Delayed coroutine that shows the "checking" state. It is cancelled on each new edit and when
     * an availability result arrives, so the indicator appears only if the check outlasts
     * suggestDelay.
     */
    private var handleCheckJob: Job? = null

    /**
     * The view model is scoped to the activity, so it outlives this fragment's view. Observers use
     * viewLifecycleOwner, so they stop delivering once the view is destroyed.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IdentityFragmentBinding.inflate(inflater, container)

        val activity = requireActivity()
        viewModel = ViewModelProvider(activity, IdentityViewModelFactory()).get(IdentityViewModel::class.java)
        overlayManager = ComposeViewOverlayManager(activity as ComponentActivity)
        // A null bundle means first creation, which is the only case where bindProfile overwrites
        // the field with the profile's handle.
        shouldPrefillHandle = savedInstanceState == null

        viewModel.uiEvents.observe(viewLifecycleOwner) {
            handleViewModelEvent(it)
        }
        viewModel.profile.observe(viewLifecycleOwner, ::bindProfile)
        viewModel.fetchProfilesList()
        viewModel.suggestedHandle.observe(viewLifecycleOwner, ::onSuggestedHandle)
        viewModel.showSuggestHandleTooltip.observe(viewLifecycleOwner, ::onSuggestTooltipVisible)

        binding.toolbar.setNavigationOnClickListener(::onCloseClicked)
        binding.submitButton.setOnClickListener(::onSubmitClicked)

        binding.handleInputLayout.setCounterMaxLength(viewModel.maxLength)

        // The observer shows, hides or disables the button from the view model's state, and the
        // click asks for a new suggestion.
        binding.suggestButton.also { button ->
            viewModel.suggestHandleState.observe(viewLifecycleOwner) { onSuggestHandleStateChanged(button, it) }
            button.setOnClickListener(::onSuggestHandleClicked)
        }

        binding.root.also {
            // The lambda gives applyInsets the root's padding and margins as read by getSpacing at
            // the time it is invoked.
            ViewUtils.applyInsets(it, true, true, true, true, false, false, false) {
                getSpacing(it)
            }
        }
        return binding.root
    }

    /**
     * Maps availability statuses to UI states. Ok paints the field as available. Unavailable,
     * Unknown and Moderation show "not available". Validation shows the invalid-character message.
     * Network and server failures use HIDE_ERROR, which clears the message and leaves submit
     * enabled. A null status changes nothing beyond cancelling the pending job.
     */
    private fun handleViewModelEvent(event: IdentityViewModel.Event) {
        when (event) {
            is IdentityViewModel.Event.HandleAvailabilityResult -> {
                // Cancelled first so the delayed "checking" state cannot repaint the field after
                // this result is shown.
                handleCheckJob?.cancel()
                when (event.status?.status) {
                    PlayerIdentityStatus.Ok -> {
                        showHandleAvailable()
                    }

                    PlayerIdentityStatus.UnavailableError ->
                        showHandleError(event.status, IdentityViewModel.HandleCheckError.NOT_AVAILABLE)

                    PlayerIdentityStatus.ValidationError ->
                        showHandleError(event.status, IdentityViewModel.HandleCheckError.INVALID_CHAR)

                    PlayerIdentityStatus.NetworkError,
                    PlayerIdentityStatus.ServerInternalError,
                    PlayerIdentityStatus.ServerUnavailableError ->
                        showHandleError(event.status, IdentityViewModel.HandleCheckError.HIDE_ERROR)

                    PlayerIdentityStatus.Unknown,
                    PlayerIdentityStatus.ModerationError ->
                        showHandleError(event.status, IdentityViewModel.HandleCheckError.NOT_AVAILABLE)

                    else -> Unit
                }
            }

            is IdentityViewModel.Event.SetHandleResult -> handleSetHandleResult(event.status)
            else -> Unit
        }
    }

    /**
     * A null profile skips the prefill, title and button text, but still sets the description,
     * passing an empty name, and attaches the listeners.
     */
    private fun bindProfile(profile: UserProfile?) {
        this.profile = profile
        if (profile != null) {
            val handle = profile.fullHandle
            // Prefill happens only on fresh creation. On the first binding the watcher is attached
            // later, below, so this setText does not trigger validation.
            if (shouldPrefillHandle) {
                binding.handleInput.setText(handle)
                // Padding is computed as unfocused, because focus is not yet known at prefill
                // time.
                updateInputPadding(handle.isNullOrEmpty(), false)
                if (!handle.isNullOrEmpty()) {
                    isCreatingHandle = false
                    viewModel.enableSuggestHandle()
                } else {
                    isCreatingHandle = true
                    // A profile without a handle is treated as creation and requests a suggestion
                    // straight away, instead of only enabling the suggest button.
                    viewModel.suggestHandle(false, true)
                }
            }
            // The button label, title text and title content description all switch between
            // save/manage and create wording, based on whether a handle exists.
            binding.submitButton.text = if (!handle.isNullOrEmpty())
                getText(R.string.manage_handle_save_button)
            else
                getText(R.string.handle_creation_button_text)
            binding.titleText.contentDescription =
                if (!handle.isNullOrEmpty())
                    getText(R.string.manage_game_handle_title)
                else
                    getText(R.string.create_game_handle_title)
            binding.titleText.text =
                if (!handle.isNullOrEmpty())
                    getText(R.string.manage_game_handle_title)
                else
                    getText(R.string.create_game_handle_title)
        }
        // Reads this.profile, which was just assigned, so a null profile falls into the creation
        // wording with an empty name.
        val description = if (this.profile?.fullHandle.isNullOrEmpty()) {
            getString(R.string.handle_creation_description_text, this.profile?.profileName.orEmpty())
        } else {
            getString(R.string.handle_management_description_text, this.profile?.profileName.orEmpty())
        }

        // Legacy HTML mode renders any markup in the formatted string resource.
        binding.descriptionText.text = Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)

        binding.handleInput.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(text: Editable?) {
                    // Nothing
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // Nothing
                }

                // Fires for programmatic setText as well as typing, so a suggested handle is
                // validated and checked like user input.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    textChangedByUser = true

                    onHandleTextChanged(s.toString())
                }
            },
        )
        binding.handleInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            this.onHandleFocusChanged(hasFocus)
        }
        // Captured now, so a learn-more click uses the values from this binding even if the
        // profile field changes later.
        val avatarUrl = this.profile?.avatarUrl
        val profileName = this.profile?.profileName
        binding.learnMoreButton.setOnClickListener {
            onLearnMoreClicked(avatarUrl, profileName)
        }
    }

    /**
     * An empty suggestion is ignored, so the field is never cleared by it. Padding uses the
     * field's current focus.
     */
    private fun onSuggestedHandle(suggestedHandle: String) {
        if (suggestedHandle.isNotEmpty()) {
            binding.handleInput.setText(suggestedHandle)
            updateInputPadding(suggestedHandle.isEmpty(), binding.handleInput.hasFocus())
        }
    }

    /**
     * Before first layout the anchor has no position, so the tooltip waits for the first global
     * layout. The listener removes itself so the tooltip is shown once. Any exception is reported
     * instead of thrown.
     */
    private fun onSuggestTooltipVisible(isVisible: Boolean?) {
        if (isVisible == true) {
            try {
                val anchor = binding.suggestButton
                if (anchor.isLaidOut) {
                    showTooltip(anchor)
                } else {
                    anchor.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            anchor.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            showTooltip(anchor)
                        }
                    })
                }
            } catch (e: Exception) {
                logger.reportError(ErrorType.identity, "error_show_suggest_handle_tooltip " + e.message, CommonStatus.statusUnknown, false)
            }
        }
    }

    /**
     * Close follows the activity's back behavior rather than finishing the activity directly.
     */
    private fun onCloseClicked(view: View) {
        activity?.onBackPressed()
    }

    /**
     * When offline, no request is sent. A synthetic NetworkError result goes through the normal
     * result handler, so the dialog and logging match a real failure.
     */
    private fun onSubmitClicked(view: View) {
        val isConnected = NetworkUtils.isConnected(requireActivity())
        if (isConnected) {
            viewModel.setHandle(binding.handleInput.text.toString(), isCreatingHandle)
            binding.submitButton.isEnabled = false
            binding.submitSpinner.visibility = View.VISIBLE
            // A text scale of 0 hides the label while the button keeps its size behind the
            // spinner; handleSetHandleResult sets it back to 1.
            binding.submitButton.textScaleX = 0F
        } else {
            handleSetHandleResult(SetHandleRequest.Result(PlayerIdentityStatus.NetworkError, null, null))
        }
    }

    private fun onSuggestHandleStateChanged(
        button: AppCompatImageButton,
        state: IdentityViewModel.SuggestHandleState?,
    ) {
        // ENABLED is visible and clickable, and DISABLED is visible but inert. A null or any other
        // state hides the button and disables it.
        when (state) {
            IdentityViewModel.SuggestHandleState.ENABLED -> {
                button.isEnabled = true
                button.visibility = View.VISIBLE
            }
            IdentityViewModel.SuggestHandleState.DISABLED -> {
                button.isEnabled = false
                button.visibility = View.VISIBLE
            }
            else -> {
                button.isEnabled = false
                button.visibility = View.GONE
            }
        }
    }

    private fun onSuggestHandleClicked(view: View) {
        viewModel.suggestHandle(true, isCreatingHandle)
    }

    /**
     * Packs padding and margins in top, bottom, left, right order. Margins fall back to 0 when the
     * layout params are not MarginLayoutParams.
     */
    private fun getSpacing(view: NestedScrollView): LayoutSpacing {
        val childParams = view.layoutParams as? ViewGroup.MarginLayoutParams
        return LayoutSpacing(
            view.paddingTop,
            view.paddingBottom,
            view.paddingLeft,
            view.paddingRight,
            childParams?.topMargin ?: 0,
            childParams?.bottomMargin ?: 0,
            childParams?.leftMargin ?: 0,
            childParams?.rightMargin ?: 0,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The render session is closed as a success once the view exists, and only if the fragment
        // still has a context.
        context?.apply {
            RenderCompletionReporter.endRenderSession(this, RenderCompletionReason.Success)
        }
    }

    /**
     * Light-themed tooltip above the anchor, with 4dp corners and no padding, margin, offset or
     * elevation. Its content lambda is empty.
     */
    private fun showTooltip(anchor: View) {
        overlayManager.showTooltip(
            anchor = anchor,
            style = HawkinsTooltip.Style(
                hawkinsTheme = Theme.Light,
                shape = 4.dp,
                padding = 0.dp,
                margin = 0.dp,
                position = HawkinsTooltip.Position.Top,
                offset = 0.dp,
                elevation = 0.dp,
            ),
            onClickOutside = { visible -> onTooltipVisibilityChanged(visible) },
            content = {},
        )
    }

    /**
     * The visibility flag is not read; any outside-click callback tells the view model the tooltip
     * has been shown.
     */
    private fun onTooltipVisibilityChanged(isVisible: Boolean) {
        viewModel.suggestHandleTooltipShown()
    }

    /**
     * The submit button, spinner and label are restored before branching, so they recover even for
     * a null result.
     */
    private fun handleSetHandleResult(status: SetHandleRequest.Result?) {
        binding.submitButton.isEnabled = true
        binding.submitSpinner.visibility = View.GONE
        binding.submitButton.textScaleX = 1F
        when (status?.status) {
            null -> Unit
            // Success returns RESULT_OK with an empty Intent and closes the host activity.
            PlayerIdentityStatus.Ok -> {
                val intent = Intent()
                activity?.apply {
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
            PlayerIdentityStatus.NetworkError -> {
                showErrorDialog(getString(R.string.error_no_network_title), getString(R.string.error_no_network_message))
                logger.reportError(ErrorType.network, "error_set_handle_no_network", CommonStatus.statusNetworkError, true)
            }
            PlayerIdentityStatus.ServerInternalError,
            PlayerIdentityStatus.ServerUnavailableError,
            -> {
                showErrorDialog(
                    getString(R.string.error_login_failure_unknown_title),
                    getString(R.string.error_login_failure_unknown_message),
                )
                logger.reportError(ErrorType.network, "error_set_handle_server_unavailable", CommonStatus.statusServerError, true)
            }
            else -> {
                // The server's alert fields override each default string. The error code is
                // appended only when it equals one of the three handle codes. For example, a code
                // equal to PUBLIC_HANDLE_UNAVAILABLE_ERROR.value gives message + SEPARATOR + the
                // formatted code, while any other code shows the message alone.
                val alertFields = status?.alert
                activity.let {
                    // The dialog is shown only when the host is a NetflixActivity. The error is
                    // reported either way.
                    if (it is NetflixActivity) {
                        val title = alertFields?.title?.localizedStringFields?.value ?: getString(R.string.handle_error_dialog_title)
                        val message = alertFields?.message?.localizedStringFields?.value ?: getString(R.string.handle_error_dialog_message_generic)
                        val errorCodeInt = alertFields?.errorCode?.toInt()
                        val errorCodeType = when (errorCodeInt) {
                            StatusCode.PUBLIC_HANDLE_MODERATION_ERROR.value -> StatusCode.PUBLIC_HANDLE_MODERATION_ERROR
                            StatusCode.PUBLIC_HANDLE_UNAVAILABLE_ERROR.value -> StatusCode.PUBLIC_HANDLE_UNAVAILABLE_ERROR
                            StatusCode.PUBLIC_HANDLE_REGEX_VALIDATION_ERROR.value -> StatusCode.PUBLIC_HANDLE_REGEX_VALIDATION_ERROR
                            else -> null
                        }
                        val fullMessage = errorCodeType?.let { type ->
                            message + TextConstants.SEPARATOR + getString(R.string.error_code, StatusCodeFormatter.format(type))
                        } ?: message
                        it.displayServiceAgentDialog(
                            title,
                            fullMessage,
                            alertFields?.dismissAction?.label?.localizedStringFields?.value ?: getString(R.string.label_ok),
                            ::onDialogPositive,
                            true,
                        )
                    }
                }
                // A missing alert error code is logged as UNKNOWN's numeric value in string form.
                logger.reportError(
                    ErrorType.network,
                    "error_set_handle_server_other",
                    status?.alert?.errorCode ?: StatusCode.UNKNOWN.value.toString(),
                )
            }
        }
    }

    /**
     * A null title falls back to the generic handle error title. Dismissing the dialog does
     * nothing further.
     */
    private fun showErrorDialog(title: String?, message: String) {
        (activity as NetflixActivity).displayServiceAgentDialog(
            title ?: getString(R.string.handle_error_dialog_title),
            message,
            ::onDialogDismissed,
            true,
        )
    }

    /**
     * Left empty so the dialog only closes; the screen stays as it was for another attempt.
     */
    private fun onDialogDismissed() {
        // Nothing
    }

    private fun onDialogPositive() {
        // Nothing
    }

    /**
     * Logs the learn-more selection under the create or edit view, then opens the interstitial
     * with the profile values captured when the profile was bound.
     */
    private fun onLearnMoreClicked(avatarUrl: String?, profileName: String?) {
        Logger.logEvent(
            Selected(
                AppView.learnMoreButton,
                if (isCreatingHandle) AppView.createPublicHandle else AppView.editPublicHandle,
                CommandValue.LearnMoreCommand,
                null,
            ),
        )
        activity?.let { activity ->
            InterstitialDialogFragment.newInstance(avatarUrl, profileName).show(activity.supportFragmentManager, "nf_InterstitialDialogFragment_TAG")
        }
    }

    /**
     * A null text counts as non-empty here, so it gets the focused padding.
     */
    private fun onHandleFocusChanged(hasFocus: Boolean) {
        updateInputPadding(binding.handleInput.text?.isEmpty() == true, hasFocus)
    }

    /**
     * Empty and unfocused gets top 2dp and bottom 8dp; every other case swaps them, with 16dp on
     * both sides. applyDimension multiplies dp by density, so at density 2.0, 8dp becomes 16px and
     * 2dp becomes 4px. The system display metrics are used, not the context's.
     */
    private fun updateInputPadding(isEmpty: Boolean, isFocused: Boolean) {
        val metrics = Resources.getSystem().displayMetrics
        if (isEmpty && !isFocused) {
            binding.handleInputLayout.setPadding(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16F, metrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2F, metrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16F, metrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8F, metrics).toInt(),
            )
        } else {
            binding.handleInputLayout.setPadding(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16F, metrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8F, metrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16F, metrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2F, metrics).toInt(),
            )
        }
    }

    /**
     * Updates the counter, then cancels any pending suggestion, availability check and delayed
     * indicator so stale results cannot land. The first matching branch wins. For example, if
     * minLength were 3 and maxLength 16, "ab" shows too-short, a 17-character handle shows
     * max-exceeded, and "abc!" shows invalid-character if the pattern rejects it.
     */
    private fun onHandleTextChanged(handle: String) {
        binding.counterText.text = getString(R.string.handle_character_counter, handle.length.toString())
        viewModel.cancelSuggestHandleJob()
        viewModel.cancelHandleAvailabilityCheck()
        handleCheckJob?.cancel()

        when {
            // An empty field clears all styling, and submit stays disabled through
            // resetHandleInput.
            handle.isEmpty() -> run { viewModel.cancelHandleAvailabilityCheck(); resetHandleInput() }
            handle.isNotEmpty() && handle.length < viewModel.minLength -> {
                // Each local failure is wrapped in a validation session with a synthetic
                // ValidationError carrying the regex error code, so it is logged like a server
                // result.
                viewModel.startValidateInputCLSession()
                val maxInputReachedValidationErrors = viewModel.createAlertFieldsWithErrorCodeForCL(StatusCode.PUBLIC_HANDLE_REGEX_VALIDATION_ERROR.value.toString())
                val invalidStatus = CheckHandleAvailabilityRequest.Result(PlayerIdentityStatus.ValidationError, maxInputReachedValidationErrors)
                showHandleError(invalidStatus, IdentityViewModel.HandleCheckError.TOO_SHORT_COUNT)
                viewModel.endValidateInputCLSession(invalidStatus)
                textChangedByUser = false
            }
            // This range is simply length greater than maxLength, and it is only reached once the
            // length is at least minLength.
            handle.length in (viewModel.maxLength + 1)..Int.MAX_VALUE -> {
                val maxInputReachedValidationErrors = viewModel.createAlertFieldsWithErrorCodeForCL(StatusCode.PUBLIC_HANDLE_REGEX_VALIDATION_ERROR.value.toString())
                val invalidStatus = CheckHandleAvailabilityRequest.Result(PlayerIdentityStatus.ValidationError, maxInputReachedValidationErrors)
                viewModel.startValidateInputCLSession()
                showHandleError(invalidStatus, IdentityViewModel.HandleCheckError.MAX_COUNT_EXCEEDED)
                viewModel.endValidateInputCLSession(invalidStatus)
                textChangedByUser = false
            }
            // Regex.matches requires the whole handle to fit the pattern, not just a substring.
            !viewModel.regex.matches(handle) -> {
                val maxInputReachedValidationErrors = viewModel.createAlertFieldsWithErrorCodeForCL(StatusCode.PUBLIC_HANDLE_REGEX_VALIDATION_ERROR.value.toString())
                val invalidStatus = CheckHandleAvailabilityRequest.Result(PlayerIdentityStatus.ValidationError, maxInputReachedValidationErrors)
                viewModel.startValidateInputCLSession()
                showHandleError(invalidStatus, IdentityViewModel.HandleCheckError.INVALID_CHAR)
                viewModel.endValidateInputCLSession(invalidStatus)
                textChangedByUser = false
            }
            // A case-insensitive match with the current handle is shown as available without
            // asking the server.
            profile?.fullHandle?.equals(handle, true) == true -> showHandleAvailable()
            else -> {
                resetHandleInput()
                // The request starts immediately below. The checking text, neutral styling and
                // progress indicator appear only if no result cancels this job within
                // suggestDelay, and submit is disabled while they show.
                handleCheckJob = viewLifecycleOwner.lifecycleScope.launch {
                    delay(suggestDelay.inWholeMilliseconds)
                    setHelperText(getString(R.string.handle_checking_text), false)
                    binding.errorText.setTextColor(resources.getColor(R.color.primary_text_color, null))
                    binding.inputContainer.setBackgroundResource(R.drawable.handle_input_text_background)

                    binding.checkProgress?.visibility = View.VISIBLE
                    binding.submitButton.isEnabled = false
                }
                viewModel.checkHandleAvailability(handle)
            }
        }
    }

    /**
     * A server-supplied alert message wins over the local text. "Not available" has no case of its
     * own and falls to the else branch.
     */
    private fun showHandleError(status: CheckHandleAvailabilityRequest.Result?, type: IdentityViewModel.HandleCheckError) {
        val errorMessage = status?.alert?.message?.localizedStringFields?.value ?: when (type) {
            IdentityViewModel.HandleCheckError.INVALID_CHAR -> getString(R.string.handle_error_invalid_character)
            IdentityViewModel.HandleCheckError.MAX_COUNT_EXCEEDED -> getString(R.string.handle_error_dialog_message_long, viewModel.maxLength)
            IdentityViewModel.HandleCheckError.TOO_SHORT_COUNT -> getString(R.string.handle_error_dialog_message_short, viewModel.minLength)
            // HIDE_ERROR sets an empty error and, below, keeps submit enabled with no error
            // styling, so transient failures do not block saving.
            IdentityViewModel.HandleCheckError.HIDE_ERROR -> ""
            else -> getString(R.string.handle_error_not_available)
        }
        setHelperText(errorMessage, true)

        if (type != IdentityViewModel.HandleCheckError.HIDE_ERROR) {
            binding.inputContainer.setBackgroundResource(R.drawable.handle_input_error_background)
            binding.errorText.setTextColor(resources.getColor(R.color.handle_input_text_border_error, null))
            binding.submitButton.isEnabled = false
        } else {
            binding.submitButton.isEnabled = true
        }
        // The progress indicator is hidden in every case, because an error ends any check in
        // flight.
        binding.checkProgress?.visibility = View.GONE
    }

    /**
     * The only state set by a check that enables submit with success styling.
     */
    private fun showHandleAvailable() {
        setHelperText(getString(R.string.handle_available_text), false)
        binding.inputContainer.setBackgroundResource(R.drawable.handle_input_available_background)
        binding.errorText.setTextColor(resources.getColor(R.color.handle_input_text_border_available, null))
        binding.checkProgress?.visibility = View.GONE
        binding.submitButton.isEnabled = true
    }

    /**
     * Submit is disabled here, so an empty or still-unchecked handle cannot be submitted.
     */
    private fun resetHandleInput() {
        setHelperText("", false)
        binding.errorText.setTextColor(resources.getColor(R.color.primary_text_color, null))
        binding.inputContainer.setBackgroundResource(R.drawable.handle_input_text_background)
        binding.checkProgress?.visibility = View.GONE
        binding.submitButton.isEnabled = false
    }

    /**
     * errorText always mirrors the message. On the input layout, helper text and error are kept
     * mutually exclusive: setting one clears the other.
     */
    private fun setHelperText(message: String, isError: Boolean) {
        binding.errorText.text = message
        if (isError) {
            binding.handleInputLayout.helperText = null
            binding.handleInputLayout.setError(message)
        } else {
            binding.handleInputLayout.helperText = message
            binding.handleInputLayout.error = null
        }
    }

    /**
     * Hands the current text to the view model before the state is saved, so the view model holds
     * it across recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        viewModel.updateEditTextFieldForStateRestore(binding.handleInput.text.toString())
        super.onSaveInstanceState(outState)
    }

    /**
     * Re-runs validation and the availability check for the current text. It skips this when there
     * has been no change since setup, or when the last change already failed local validation.
     */
    fun onNetworkChange() {
        if (textChangedByUser) {
            onHandleTextChanged(binding.handleInput.text.toString())
        }
    }

    /**
     * TAG provides a fixed string name for this fragment, and newInstance takes no arguments.
     */
    companion object {
        const val TAG: String = "nf_IdentityFragment"

        fun newInstance(): IdentityFragment = IdentityFragment()
    }
}
