/*
 * Shows the sign-in dialog, which takes an email address or phone number and a password, checks
 * them locally and passes them to the activity-scoped SdkAuthViewModel. onCreateView reads the
 * launch arguments, gets the view model and subscribes to its error events and selected country.
 * onViewCreated then binds the views and wires every listener, so the view fields stay null until
 * it runs. The sign-in button or the keyboard's done action calls submitLogin, which validates the
 * fields, passes the player gate, shows the progress state and asks for a reCAPTCHA token; the
 * callback for that token then calls onLoginWithId. Failures come back as ShowError events, which
 * handleInlineErrors turns into inline field errors through setStatusError, while typing switches
 * the identifier field between email and phone mode.
 */
package com.netflix.mediaclient.ui.auth.login

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.textfield.TextInputEditText
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.LoginStatuses
import com.netflix.mediaclient.input.KeyboardUtils
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.auth.LoginBackPressFlow
import com.netflix.mediaclient.ui.auth.RecaptchaManager
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.auth.login.phone.CountryFlagPicker
import com.netflix.mediaclient.ui.auth.login.phone.CountrySelectorTakeoverDialogFragment
import com.netflix.mediaclient.ui.auth.login.phone.PhoneCode
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialog
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.mediaclient.ui.widget.NetflixTextButton
import com.netflix.mediaclient.util.StringUtils
import com.netflix.mediaclient.util.TouchTargetUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.LoginContainerBinding
import com.netflix.nfgsdk.internal.qoe.api.QoeManager
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationTracker
import kotlinx.coroutines.launch

/**
 * Create it only through newInstance, because onCreateView dereferences arguments with !! and a
 * fragment without arguments crashes there.
 */
class LoginDialogFragment : NetflixDialogFragment() {

    /**
     * Found by id on the root rather than through the form binding, and shown or hidden only by
     * setLoading.
     */
    private var loadingView: ProgressBar? = null
    private var signUpButton: NetflixTextButton? = null
    /**
     * NONE hides the back button and leaves system back to the dialog's default handling; any
     * other value sends both the button and system back to handleBack, which passes this value to
     * the view model.
     */
    private var backPressFlow: LoginBackPressFlow = LoginBackPressFlow.NONE
    /**
     * Set in onCreateView and cleared in onDestroyView, so any binding!! access that runs after
     * the view is destroyed throws; the separate view fields below are not cleared.
     */
    private var binding: LoginContainerBinding? = null
    internal var emailField: EditText? = null
    private var passwordField: EditText? = null
    /**
     * The last ISO code given to updateSelectedCountry; switchToPhoneNumberUI prefers it to the
     * locale's country, so a country the user picked survives later edits.
     */
    internal var selectedCountryIso: String? = null
    private var passwordToggleButton: NetflixTextButton? = null
    private var passwordErrorText: TextView? = null
    internal var emailErrorText: TextView? = null
    private var progressContainer: View? = null
    internal var emailInputContainer: View? = null
    private var passwordInputContainer: View? = null
    internal var continueButton: NetflixTextButton? = null
    private var progressText: TextView? = null
    /**
     * Starts false to match the masked field, and is flipped only by the show/hide toggle.
     */
    private var passwordVisible: Boolean = false
    /**
     * Set in onPause and cleared in onResume; within this class it is read only by the pause log
     * line.
     */
    private var isPaused = false
    private var recaptchaManager: RecaptchaManager? = null
    private var recaptchaDisclaimer: RecaptchaDisclaimer? = null
    /**
     * Snapshot of the identifier field taken in submitLogin; the reCAPTCHA callback reads it
     * later, so it sends the text as it was at submit time even if the field was edited while
     * waiting.
     */
    internal var email: String? = null
    /**
     * Null until the selected ISO code matches an entry in viewModel.countries. It is passed to
     * onLoginWithId as it stands, so it can also go with an email login once a country has been
     * set.
     */
    internal var formattedCountryCode: String? = null
    /**
     * Prefill values read from the arguments in onCreateView and written into the fields once in
     * onViewCreated.
     */
    private var fillInEmail: String? = null
    private var fillInPwd: String? = null
    private var countryFlagPicker: CountryFlagPicker? = null
    /**
     * Assigned only when an activity is attached during onCreateView; if none is, every later
     * access throws UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: SdkAuthViewModel
    private var registerPrompt: View? = null

    /**
     * Holds the fragment and reaches its fields directly, so it must not fire after those fields
     * are torn down.
     */
    private class EmailTextWatcher(private val fragment: LoginDialogFragment) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        /**
         * Any edit hides the inline email error text; the error background on the email container
         * stays until the password watcher resets it.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            fragment.emailErrorText?.visibility = View.GONE
        }

        override fun afterTextChanged(s: Editable?) {
            // Re-evaluated on every edit, so the flag picker is visible only while the text looks
            // like a phone number. In phone mode the selected country is kept, and the app locale
            // is used only while none is selected.
            if (fragment.isValidPhoneInput(s.toString())) {
                fragment.switchToPhoneNumberUI()
            } else {
                fragment.switchToEmailUI()
            }
        }
    }

    /**
     * The keyboard's done action submits the same way the sign-in button does, but it skips the
     * button's navigation log and its early password styling.
     */
    private class PasswordEditorActionListener(private val fragment: LoginDialogFragment) :
        TextView.OnEditorActionListener {

        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                fragment.submitLogin()
                // Returning true consumes the action, so the keyboard does not also run its
                // default done behaviour.
                return true
            }
            return false
        }
    }

    /**
     * Clears every visible error effect as soon as the password changes, so a stale server error
     * does not stay on screen while the user retypes.
     */
    private class PasswordTextWatcher(private val fragment: LoginDialogFragment) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            fragment.passwordErrorText?.visibility = View.GONE
            // Resets the email container too, because setStatusError may have given it the error
            // background for an unknown email or phone number; the email watcher only hides the
            // text.
            fragment.emailInputContainer?.background =
                ResourcesCompat.getDrawable(
                    fragment.requireContext().resources,
                    R.drawable.login_input_rounded_background,
                    null
                )
            fragment.passwordInputContainer?.background =
                ResourcesCompat.getDrawable(
                    fragment.requireContext().resources,
                    R.drawable.login_input_rounded_background,
                    null
                )
            // Drops the error accessibility delegate, so screen readers go back to reading the
            // field's real content and hint.
            fragment.passwordField?.setAccessibilityDelegate(null)
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    /**
     * Reads passwordErrorText each time a node is built, so it reports whatever error text is
     * shown at that moment rather than a value fixed at creation.
     */
    private class PasswordErrorAccessibilityDelegate(private val fragment: LoginDialogFragment) :
        View.AccessibilityDelegate() {

        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.text = fragment.passwordErrorText?.text
            info.hintText = fragment.getString(R.string.login_password_label)
        }
    }

    /**
     * Unlike the password delegate, the error and hint strings are fixed when it is constructed;
     * setStatusError builds a new one for each error.
     */
    class LoginErrorAccessibilityDelegate(
        private val errorText: String,
        private val hintText: String
    ) : View.AccessibilityDelegate() {

        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfo,
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.text = errorText
            info.hintText = hintText
        }
    }

    /**
     * The password is captured at submit time, while the email and country code are read from the
     * fragment when the callback fires.
     */
    private class RecaptchaResponseHandler(
        private val fragment: LoginDialogFragment, private val password: String
    ) : RecaptchaManager.RecaptchaResponseCallback {
        override fun onRecaptchaSuccess(recaptchaToken: String?) {
            // The token may be null; it is passed through as it stands.
            fragment.viewModel.onLoginWithId(
                fragment.email.toString(), password, fragment.formattedCountryCode, recaptchaToken
            )
        }

        /**
         * A reCAPTCHA failure still signs in, only without a token; the status code is not used.
         */
        override fun onRecaptchaFail(statusCode: StatusCode) {
            val email = fragment.email.toString()
            fragment.viewModel.onLoginWithId(email, password, fragment.formattedCountryCode, null)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Starts navigation tracking for the login view; the cast of the activity throws if the
        // host is not of that type. It is paired with endNavigation in onDestroyView.
        QoeManager.instance?.navigation()?.let {
            it.startNavigation(activity as NetflixActivity, AppView.login, null)
        }
        endNavigateSession()
        binding = LoginContainerBinding.bind(
            inflater.inflate(R.layout.login_container, container, false)
        )

        // Arguments are read before the views exist, so onViewCreated can apply the prefill and
        // choose the back button's visibility.
        fillInEmail = readFillInEmail(arguments!!)
        fillInPwd = readFillInPwd(arguments!!)
        backPressFlow = readBackPressFlow(arguments!!)
        // A ColorDrawable of color 0 is fully transparent, so only the layout's own background
        // shows behind the dialog.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        // The view model is keyed to the activity, so this dialog shares its state and events with
        // other fragments of the same activity.
        activity?.let { act ->
            viewModel = ViewModelProvider(
                act, SdkAuthViewModelFactory(act)
            )[SdkAuthViewModel::class.java]
            // Collection runs only while the fragment is at least STARTED and is cancelled when it
            // stops. Events other than ShowError are ignored here.
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.navigateTo.collect { event ->
                        if (event is SdkAuthViewModel.Event.ShowError) {
                            handleInlineErrors(event)
                        }
                    }
                }
            }
            // Observed with the fragment as owner; each non-null country id updates the flag and
            // formattedCountryCode, whatever mode the field is in.
            viewModel.currentCountryCode.observe(this) { countryDetails ->
                countryDetails?.id?.let(::updateSelectedCountry)
            }
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setWidthPercent(this, 90, 740)
        binding!!.loginForm.backButton.apply {
            // Whether the back button shows depends only on the flow read from the arguments.
            if (backPressFlow == LoginBackPressFlow.NONE) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                setOnClickListener {
                    handleBack()
                }
            }
        }
        emailField = binding!!.loginForm.loginEmail
        passwordField = binding!!.loginForm.loginPassword
        // The prefill runs before the text watchers are attached below, so it does not hide errors
        // or switch to phone mode; a prefilled phone number leaves the flag picker as the layout
        // sets it.
        fillInEmail?.let { (emailField as TextInputEditText).setText(it) }
        fillInPwd?.let { (passwordField as TextInputEditText).setText(it) }
        emailInputContainer = binding!!.loginForm.emailHolder
        passwordInputContainer = binding!!.loginForm.passwordHolder
        val accessibilityButtonMinSize = resources.getDimensionPixelSize(R.dimen.accessibility_button_min_size)
        // Give the input fields a touch target of at least the accessibility minimum size
        TouchTargetUtils.expandTouchArea(binding!!.loginForm.usernameTextInputLayout, binding!!.loginForm.loginEmail, accessibilityButtonMinSize)
        TouchTargetUtils.expandTouchArea(binding!!.loginForm.passwordTextInputLayout, binding!!.loginForm.loginPassword, accessibilityButtonMinSize)
        // continueButton is the forgot-password button, so setLoading and showStartScreen act on
        // that view through this field.
        continueButton = binding!!.loginForm.loginActionForgotPass
        progressContainer = binding!!.loginStatusGroup
        loadingView = binding!!.root.findViewById(R.id.loading_view)
        progressText = binding!!.loginStatusMessage
        passwordToggleButton = binding!!.loginForm.showPassword
        passwordErrorText = binding!!.loginForm.passwordInlineError
        emailErrorText = binding!!.loginForm.emailInlineError
        recaptchaDisclaimer = binding!!.loginForm.recaptchaDisclaimer
        signUpButton = binding!!.loginForm.signUpButton
        countryFlagPicker = binding!!.loginForm.countryPicker
        // Opens the country selector, starting from the view model's current country or, if there
        // is none, the locale's country.
        countryFlagPicker?.setOnClickListener {
            val act = activity ?: return@setOnClickListener
            // The tag lookup keeps a fast double tap from stacking a second selector dialog.
            if (act.supportFragmentManager.findFragmentByTag("CountrySelectorTakeoverDialogFragment") != null) {
                return@setOnClickListener
            }
            val selectedCode =
                viewModel.currentCountryCode.value?.id
                    ?: viewModel.getCurrentAppLocale(act).getCountryCode()
            CountrySelectorTakeoverDialogFragment.newInstance(selectedCode)
                .show(act.supportFragmentManager, "CountrySelectorTakeoverDialogFragment")
        }
        // Focus starts on the identifier field, and the container's selected state mirrors the
        // field's focus for styling.
        emailField?.requestFocus()
        emailInputContainer?.isSelected = emailField?.hasFocus() == true
        emailField?.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                emailInputContainer?.isSelected = hasFocus
            }
        passwordInputContainer?.isSelected = passwordField?.hasFocus() == true
        // Reads hasFocus() from the field rather than the callback argument; both give the same
        // value here.
        passwordField?.onFocusChangeListener =
            View.OnFocusChangeListener { _, _ ->
                passwordInputContainer?.isSelected =
                    passwordField?.hasFocus() == true
            }
        emailField?.addTextChangedListener(EmailTextWatcher(this))
        passwordField?.setOnEditorActionListener(PasswordEditorActionListener(this))
        passwordField?.addTextChangedListener(PasswordTextWatcher(this))
        // Toggles between plain and masked text by swapping the transformation method; a null
        // method shows the password.
        passwordToggleButton?.setOnClickListener {
            if (!passwordVisible) {
                passwordField?.transformationMethod = null
                // Moves the cursor back to the end of the text after the display mode changes.
                passwordField?.text?.let { passwordField?.setSelection(it.length) }
                passwordToggleButton?.setText(R.string.login_password_hide_label)
                passwordVisible = true
            } else {
                passwordField?.transformationMethod = PasswordTransformationMethod()
                passwordField?.text?.let { passwordField?.setSelection(it.length) }
                passwordToggleButton?.setText(R.string.login_password_show_label)
                passwordVisible = false
            }
        }
        // Logs a one-off navigation event by ending the session in the same call that starts it.
        binding!!.loginForm.loginActionBtn.setOnClickListener {
            Logger.endSession(
                Logger.startSession(
                    Navigate(
                        AppView.signInButton,
                        AppView.login,
                        null,
                        null
                    )
                )
            )
            // Marks a short password before submitting, for example "abc" with 3 characters
            // against a minimum of 4. submitLogin still runs and repeats the check, so the dialog
            // for a missing password follows.
            if (passwordField?.text.toString().length < MIN_PASSWORD_CHARS) {
                passwordErrorText?.visibility = View.VISIBLE
                passwordInputContainer?.setBackgroundResource(R.drawable.login_input_error_background)
                passwordInputContainer?.requestFocus()
                passwordField?.accessibilityDelegate = PasswordErrorAccessibilityDelegate(this)
            }
            submitLogin()
        }
        binding!!.loginForm.loginActionForgotPass.setOnClickListener {
            // Help links open only if the player gate for that place passes; a failed gate drops
            // the click silently.
            PlayerGateDialog.showIfConfigured(parentFragmentManager, PlayerGateLocation.RESET_PASSWORD) { passed ->
                if (!passed) return@showIfConfigured
                ExternalLinkActivity.startActivity(
                    requireActivity(),
                    LOGIN_HELP_URL,
                    null,
                    AppView.help,
                    NetflixActivitySessionKeyGenerator.generate("openLoginHelp")
                )
            }
        }
        binding!!.loginForm.loginActionHelp.setOnClickListener {
            PlayerGateDialog.showIfConfigured(parentFragmentManager, PlayerGateLocation.SDK_HELP_PAGE) { passed ->
                if (!passed) return@showIfConfigured
                ExternalLinkActivity.startActivity(
                    requireActivity(),
                    "https://www.streaming.example/help?appsource=android",
                    null,
                    AppView.help,
                    NetflixActivitySessionKeyGenerator.generate("openHelp")
                )
            }
        }
        // Null when no activity is attached; the disclaimer is then hidden, and submitLogin cannot
        // request a token.
        recaptchaManager =
            (activity?.let { RecaptchaManager(it) })
        recaptchaDisclaimer?.apply {
            recaptchaManager?.let { r ->
                visibility = if (r.canDoRecaptcha()) View.VISIBLE else View.GONE
            } ?: run {
                visibility = View.GONE
            }
            // The disclaimer's listener gets showStartScreen as its callback, so its action
            // collapses the form to the sign-up state.
            setupRecaptchaListener(parentFragmentManager, ::showStartScreen)
        }
        // Undoes showStartScreen by showing the full form again, with the registration parts shown
        // only when the view model enables them.
        signUpButton?.setOnClickListener {
            emailInputContainer?.visibility = View.VISIBLE
            passwordInputContainer?.visibility = View.VISIBLE
            binding!!.loginForm.loginActionBtn.visibility = View.VISIBLE
            binding!!.loginForm.loginTrialDivider.visibility =
                if (viewModel.enableRegistrationInLoginFlow) View.VISIBLE else View.GONE
            binding!!.loginForm.loginTrialDescription.visibility =
                if (viewModel.enableRegistrationInLoginFlow) View.VISIBLE else View.GONE
            binding!!.loginForm.registerActionButton.visibility =
                if (viewModel.enableRegistrationInLoginFlow) View.VISIBLE else View.GONE
            continueButton?.visibility = View.VISIBLE
            binding!!.loginForm.krakenLoginTrialSidebar?.visibility = View.VISIBLE
            // The guideline moves only when registration is enabled; otherwise it stays at the 1.0
            // that showStartScreen set.
            if (viewModel.enableRegistrationInLoginFlow) binding!!.loginForm.guideline?.setGuidelinePercent(0.54f)
            signUpButton?.visibility = View.GONE
            recaptchaDisclaimer?.setupLearnMore(
                parentFragmentManager,
                ::showStartScreen
            )
        }
        // The initial layout: with registration on, the trial sidebar and divider show and the
        // guideline moves to 0.54 of the parent; with it off, those views hide and the guideline
        // sits at 1.0.
        if (viewModel.enableRegistrationInLoginFlow) {
            binding!!.loginForm.loginTrialDivider.visibility = View.VISIBLE
            binding!!.loginForm.loginTrialDescription.visibility = View.VISIBLE
            binding!!.loginForm.registerActionButton.visibility = View.VISIBLE
            binding!!.loginForm.krakenLoginTrialSidebar?.visibility = View.VISIBLE
            binding!!.loginForm.loginTrialDivider.visibility = View.VISIBLE
            binding!!.loginForm.guideline?.setGuidelinePercent(0.54f)
        } else {
            binding!!.loginForm.loginTrialDivider.visibility = View.GONE
            binding!!.loginForm.loginTrialDescription.visibility = View.GONE
            binding!!.loginForm.registerActionButton.visibility = View.GONE
            binding!!.loginForm.krakenLoginTrialSidebar?.visibility = View.GONE
            binding!!.loginForm.guideline?.setGuidelinePercent(1.0f)
        }
        // Registering logs the navigation, closes this dialog and passes the current identifier
        // text, which may be empty, to the view model's trial flow.
        binding!!.loginForm.registerActionButton.setOnClickListener {
            Logger.endSession(
                Logger.startSession(
                    Navigate(
                        AppView.getStartedButton,
                        AppView.login,
                        null,
                        null
                    )
                )
            )
            dismiss()
            viewModel.handleTrial(binding!!.loginForm.loginEmail.text?.toString())
        }
        (requireDialog() as? ComponentDialog)?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // With a back flow set, back goes to handleBack. Otherwise this callback disables
                // itself and dispatches back again, so the dialog's default handling runs; it
                // stays disabled afterwards.
                override fun handleOnBackPressed() {
                    if (backPressFlow != LoginBackPressFlow.NONE) {
                        handleBack()
                    } else {
                        isEnabled = false
                        (requireDialog() as ComponentDialog).onBackPressedDispatcher.onBackPressed()
                    }
                }
            })
    }

    /**
     * Matches the ISO code to the loaded countries ignoring case, so "us" matches "US". If the
     * list is not loaded or has no match, formattedCountryCode becomes null while the flag still
     * updates.
     */
    private fun updateSelectedCountry(isoCode: String) {
        selectedCountryIso = isoCode
        val countryDetails =
            viewModel.countries.value?.firstOrNull { isoCode.equals(it.code, true) }
        formattedCountryCode = countryDetails?.let {
            PhoneCode(
                it.code,
                it.name?.value.orEmpty(),
                it.phoneCodePrefix.orEmpty()
            ).formattedCountryCode
        }
        countryFlagPicker?.updateFlag(isoCode)
    }

    /**
     * Logs the back navigation, tells the view model which flow to return to, then closes the
     * dialog.
     */
    private fun handleBack() {
        Logger.endSession(
            Logger.startSession(
                Navigate(
                    AppView.backButton,
                    AppView.login,
                    null,
                    null
                )
            )
        )
        viewModel.handleLoginBack(backPressFlow)
        dismiss()
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        Log.d(TAG, "Login is paused$isPaused")
    }

    /**
     * Focus returns to the identifier field each time the dialog resumes, whichever field had it
     * before.
     */
    override fun onResume() {
        super.onResume()
        isPaused = false
        emailField?.requestFocus()
    }

    /**
     * After this, the callbacks that use binding!!, such as setLoading through reset or
     * showStartScreen, throw if they run.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        QoeManager.instance?.navigation()?.let {
            it.endNavigation(activity as NetflixActivity, AppView.login)
        }
    }

    /**
     * Clears the loading state started by submitLogin; nothing else in this class turns it off, so
     * a caller must invoke this after a failed attempt to enable the buttons again.
     */
    fun reset() {
        setLoading(false)
    }

    /**
     * Collapses the form so only the sign-up button and static content remain, then hides the
     * keyboard.
     */
    private fun showStartScreen() {
        emailInputContainer?.visibility = View.GONE
        passwordInputContainer?.visibility = View.GONE
        binding!!.loginForm.loginActionBtn.visibility = View.GONE
        binding!!.loginForm.loginTrialDivider.visibility = View.GONE
        binding!!.loginForm.loginTrialDescription.visibility = View.GONE
        binding!!.loginForm.registerActionButton.visibility = View.GONE
        emailErrorText?.visibility = View.GONE
        passwordErrorText?.visibility = View.GONE
        continueButton?.visibility = View.GONE
        signUpButton?.visibility = View.VISIBLE
        binding!!.loginForm.krakenLoginTrialSidebar?.visibility = View.GONE
        binding!!.loginForm.guideline?.setGuidelinePercent(1.0f)
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // When nothing has focus, a new detached view supplies the window token.
        imm.hideSoftInputFromWindow((activity?.currentFocus ?: View(context)).windowToken, 0)
    }

    /**
     * Disables the sign-in, register and forgot-password buttons while loading, so a second submit
     * cannot start, and shows the progress views.
     */
    private fun setLoading(on: Boolean) {
        binding!!.loginForm.loginActionBtn.setEnabled(!on)
        binding!!.loginForm.registerActionButton.setEnabled(!on)
        continueButton?.isEnabled = !on
        progressContainer?.visibility = if (on) View.VISIBLE else View.GONE
        loadingView?.visibility = if (on) View.VISIBLE else View.GONE
    }

    /**
     * Argument keys carry the TAG prefix, so they do not clash with other keys in the same bundle.
     */
    companion object {
        const val LOGIN_HELP_URL = "https://www.streaming.example/loginhelp?appsource=android"
        const val MIN_PASSWORD_CHARS = 4
        const val TAG = "LoginFragment_TAG"
        private const val ARG_KEY_BACK_PRESS_FLOW = "${TAG}ARG_KEY_BACK_PRESS_FLOW"
        private const val ARG_KEY_FILL_IN_PWD = "${TAG}ARG_KEY_FILL_IN_PWD"
        private const val ARG_KEY_FILL_IN_EMAIL = "${TAG}ARG_KEY_FILL_IN_EMAIL"
        /**
         * Null prefill values are stored as null, and the back flow is stored by its enum name.
         */
        fun newInstance(
            fillInEmail: String? = null,
            fillInPwd: String? = null,
            backPressFlow: LoginBackPressFlow = LoginBackPressFlow.NONE,
        ): LoginDialogFragment {
            val fragment = LoginDialogFragment()
            val args = Bundle()
            args.putString(ARG_KEY_FILL_IN_EMAIL, fillInEmail)
            args.putString(ARG_KEY_FILL_IN_PWD, fillInPwd)
            args.putString(ARG_KEY_BACK_PRESS_FLOW, backPressFlow.name)
            fragment.arguments = args
            return fragment
        }

        private fun readFillInEmail(args: Bundle): String? = args.getString(ARG_KEY_FILL_IN_EMAIL)
        private fun readFillInPwd(args: Bundle): String? = args.getString(ARG_KEY_FILL_IN_PWD)
        /**
         * A missing key falls back to NONE; a stored name that no longer matches an enum constant
         * makes valueOf throw IllegalArgumentException.
         */
        private fun readBackPressFlow(
            args: Bundle,
        ): LoginBackPressFlow =
            LoginBackPressFlow.valueOf(
                args.getString(ARG_KEY_BACK_PRESS_FLOW, LoginBackPressFlow.NONE.name)
            )
    }

    /**
     * Only three statuses map to inline errors; any other status shows nothing here. Every status
     * is still logged as a failed password sign-in, phone logins included.
     */
    internal fun handleInlineErrors(e: SdkAuthViewModel.Event.ShowError) {
        val status = e.status
        if (LoginStatuses.UNRECOGNIZED_EMAIL == status) {
            setStatusError(StatusCode.ERROR_UNRECOGNIZED_EMAIL)
        } else if (LoginStatuses.INCORRECT_PASSWORD == status) {
            setStatusError(StatusCode.ERROR_INCORRECT_PASSWORD)
        } else if (LoginStatuses.INCORRECT_PHONE_NUMBER == status) {
            setStatusError(StatusCode.NGP_LOGIN_INCORRECT_PHONE_NUMBER)
        }
        Logger.logEvent(
            SignedInFailedWithErrors(
                ErrorDetails(
                    status.getStatusCode().name,
                    status.getStatusCode().getValue().toString(),
                    true,
                    null,
                    null
                ),
                AuthType.password
            )
        )
    }

    // Digits and common phone number punctuation only, at least two characters
    internal fun isValidPhoneInput(input: String): Boolean =
        Regex("^[\\d+().\\- ]+$").matches(input) && input.length > 1

    /**
     * Runs on each edit while in phone mode, so the country lookup repeats on every keystroke; if
     * neither a selected nor a locale country exists, only the picker is shown.
     */
    internal fun switchToPhoneNumberUI() {
        context?.let { ctx ->
            (selectedCountryIso ?: viewModel.getCurrentAppLocale(ctx).getCountryCode())?.let { updateSelectedCountry(it) }
        }
        countryFlagPicker?.visibility = View.VISIBLE
    }

    internal fun switchToEmailUI() {
        countryFlagPicker?.visibility = View.GONE
    }

    /**
     * Validates locally first and reaches the network path only when both fields pass.
     */
    internal fun submitLogin() {
        emailField?.error = null
        passwordField?.error = null
        val emailText = emailField?.text.toString()
        email = emailText
        val password = passwordField?.text.toString()
        val invalidEmail = StringUtils.isEmpty(emailText)
        // A password is invalid when it is empty or shorter than MIN_PASSWORD_CHARS: "" and "abc"
        // fail, "abcd" passes.
        val invalidPwd = StringUtils.isEmpty(password) || password.length < MIN_PASSWORD_CHARS
        // For a bad password this sets the inline text, hides the keyboard and opens a dialog
        // whose main action opens login help; the value is the field to focus.
        val view: View? = run {
            if (invalidPwd) {
                passwordErrorText?.setText(R.string.label_password_inline_error)
                val password = passwordField
                password?.let { KeyboardUtils.hideKeyboard(it) }
                (requireActivity() as SdkBaseActivity).displayServiceAgentDialog(
                    getString(R.string.label_password_required),
                    getString(R.string.description_password_required_to_play),
                    getString(R.string.error_cta_create_password),
                    {
                        ExternalLinkActivity.startActivity(
                            requireActivity(),
                            LOGIN_HELP_URL,
                            null,
                            AppView.help,
                            NetflixActivitySessionKeyGenerator.generate("openLoginHelp")
                        )
                    },
                    getString(R.string.error_cta_try_again),
                    null,
                    false
                )
                passwordField
            } else null
        }
        // The email field takes focus over the password field when both are invalid, although the
        // password dialog still opens.
        val viewError = run {
            if (invalidEmail) {
                emailErrorText?.setText(R.string.invalid_email)
                emailErrorText?.visibility = View.VISIBLE
                emailField
            } else view
        }
        // Returning here skips the player gate, the loading state and the reCAPTCHA request.
        if (invalidEmail || invalidPwd) {
            Log.i(TAG, "There was an error - skipping login and showing error msg")
            viewError?.requestFocus()
            return
        }

        // Sign-in continues only if the player gate passes. The loading state is set before the
        // token request, and the actual login call happens in RecaptchaResponseHandler.
        PlayerGateDialog.showIfConfigured(parentFragmentManager, PlayerGateLocation.SIGN_IN) { passed ->
            if (!passed) return@showIfConfigured
            progressText?.setText(R.string.login_progress_signing_in)
            passwordField?.let { KeyboardUtils.hideKeyboard(it) }
            setLoading(true)
            Log.i(TAG, "can we do recaptcha:" + recaptchaManager?.canDoRecaptcha())
            recaptchaManager?.getRecaptcha(
                RecaptchaResponseHandler(
                    fragment = this,
                    password = password
                )
            )
        }
    }

    /**
     * Each handled code shows the error text, gives the container the error background, installs
     * an accessibility delegate that announces the error, and moves focus to the field. Email and
     * phone errors both mark the single identifier field; any other code is only logged.
     */
    fun setStatusError(statusCode: StatusCode) {
        when (statusCode) {
            StatusCode.ERROR_UNRECOGNIZED_EMAIL,
            StatusCode.ERROR_UNRECOGNIZED_CONSUMPTION,
            StatusCode.ERROR_UNRECOGNIZED_REDIRECT -> {
                emailErrorText?.visibility = View.VISIBLE
                emailInputContainer?.setBackgroundResource(R.drawable.login_input_error_background)
                emailErrorText?.setText(R.string.error_account_not_found_email_inline)
                emailField?.let {
                    it.accessibilityDelegate = LoginErrorAccessibilityDelegate(
                        resources.getString(R.string.error_account_not_found_email_inline),
                        resources.getString(R.string.login_email_or_phone_label)
                    )
                }
                emailField?.requestFocus()
            }
            StatusCode.ERROR_UNRECOGNIZED_PHONE,
            StatusCode.NGP_LOGIN_INCORRECT_PHONE_NUMBER -> {
                emailErrorText?.visibility = View.VISIBLE
                emailInputContainer?.setBackgroundResource(R.drawable.login_input_error_background)
                emailErrorText?.setText(R.string.error_account_not_found_phone_inline)
                emailField?.let {
                    it.accessibilityDelegate = LoginErrorAccessibilityDelegate(
                        resources.getString(R.string.error_account_not_found_phone_inline),
                        resources.getString(R.string.login_email_or_phone_label)
                    )
                }
                emailField?.requestFocus()
            }
            StatusCode.ERROR_INCORRECT_PASSWORD -> {
                passwordErrorText?.visibility = View.VISIBLE
                passwordInputContainer?.setBackgroundResource(R.drawable.login_input_error_background)
                passwordErrorText?.setText(R.string.error_incorrect_password_inline)
                passwordField?.let {
                    it.accessibilityDelegate = LoginErrorAccessibilityDelegate(
                        resources.getString(R.string.error_incorrect_password_inline),
                        resources.getString(R.string.login_password_label)
                    )
                }
                passwordField?.requestFocus()
            }
            StatusCode.ERROR_ACCOUNT_PASSWORD_NOT_SET -> {
                passwordErrorText?.visibility = View.VISIBLE
                passwordInputContainer?.setBackgroundResource(R.drawable.login_input_error_background)
                passwordErrorText?.setText(R.string.label_no_password_inline_error)
                passwordField?.let {
                    it.accessibilityDelegate = LoginErrorAccessibilityDelegate(
                        resources.getString(R.string.label_no_password_inline_error),
                        resources.getString(R.string.login_password_label)
                    )
                }
                passwordField?.requestFocus()
            }
            else -> Log.d(TAG, "Unhandled Status code: ${statusCode.name}")
        }
    }
}
