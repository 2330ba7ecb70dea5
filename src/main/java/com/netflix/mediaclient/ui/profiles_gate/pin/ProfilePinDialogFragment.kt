/*
 * Shows a dialog that collects a PIN for one profile and passes it, with that profile's id, to a
 * view model shared with the host activity so the profile can be selected. The caller builds the
 * dialog through newInstance, which puts the profile id into the arguments, and onCreateView reads
 * it back, binds the views and attaches the listeners. A PIN of four or more characters is
 * submitted as soon as it is typed, or when the keyboard's Done action is pressed. The public
 * showProgress and handlePinError methods switch between the spinner and the input field and reset
 * the field after a rejected PIN. Dismissing the dialog hides the keyboard and cancels the pending
 * selection on the view model.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.cl.ErrorReporter
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.PinDialogBinding

class ProfilePinDialogFragment : AppCompatDialogFragment() {

    /**
     * Used only by handlePinError, to report the failing status as an identity error.
     */
    private val logger: ErrorReporter = ErrorReporter(DefaultClLogger())

    /**
     * Non-null from onCreateView until onDestroyView, which is what the non-null assertions in
     * onCreateView rely on.
     */
    private var binding: PinDialogBinding? = null

    var pinEditText: EditText? = null

    private var progressBar: ProgressBar? = null
    var errorIcon: ImageView? = null
    private var errorText: NetflixTextView? = null

    /**
     * Null when the fragment was not created through newInstance, and then submitting does
     * nothing.
     */
    var profileId: String? = null
    /**
     * While this is true, afterTextChanged ignores edits, so a PIN cannot be submitted twice while
     * a request is running.
     */
    var isProgressShowing = false
    var hasPinError = false
    /**
     * Obtained from the activity's ViewModelProvider, so the host activity sees the same instance.
     * It stays null if no activity is attached.
     */
    var viewModel: ProfilePinViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PinDialogBinding.bind(
            inflater.inflate(
                R.layout.pin_dialog,
                container,
                false
            )
        )

        profileId = arguments?.getString("profileId")
        activity?.let {
            viewModel = ViewModelProvider(
                it,
                ProfilePinViewModelFactory()
            )[ProfilePinViewModel::class.java]
        }
        pinEditText = binding!!.pinInput
        progressBar = binding!!.dialogPinProgressSpinner
        errorIcon = binding!!.pinIcInputError
        errorText = binding!!.pinMessage

        binding!!.pinForgot.setOnClickListener { view ->
            openPinHelpLink(this, view)
        }

        // Returning false for other actions, or for PINs shorter than four characters, leaves the
        // event to the default editor handling.
        pinEditText?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                val pin = v?.text?.toString().orEmpty()
                if (actionId == EditorInfo.IME_ACTION_DONE && longEnoughToManuallySubmit(pin.length)) {
                    processUserInputPin(pin)
                    return true
                }
                return false
            }
        })
        pinEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // For example, typing the fourth digit gives a length of 4, which disables the field
            // and submits it. Clearing the field gives a length of 0, which re-enables it and
            // hides the error icon.
            override fun afterTextChanged(s: Editable?) {
                val pin = s.toString()
                if (isProgressShowing) return
                if (pin.length >= 4) {
                    pinEditText?.isEnabled = false
                    if (activity != null) {
                        processUserInputPin(pin)
                    }
                } else {
                    pinEditText?.isEnabled = true
                    pinEditText?.error = null
                    showErrorIcon(false)
                }
            }
        })
        focusPinEntry()
        return binding!!.root
    }

    /**
     * Does nothing when either profileId or viewModel is null.
     */
    private fun processUserInputPin(pin: String) {
        profileId?.let { viewModel?.selectProfile(it, pin) }
    }

    private fun showErrorIcon(show: Boolean) {
        hasPinError = show
        errorIcon?.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun longEnoughToManuallySubmit(length: Int): Boolean = length >= 4

    /**
     * The field is cleared first, which may run afterTextChanged and hide the icon, so it is
     * re-enabled explicitly and the icon is shown afterwards. This order keeps the error visible.
     */
    fun handlePinError(status: Status) {
        pinEditText?.text?.clear()
        pinEditText?.isEnabled = true
        errorText?.setText(R.string.label_pin_error)
        hasPinError = true
        errorIcon?.visibility = View.VISIBLE
        showProgress(false)
        focusPinEntry()
        logger.reportError(ErrorType.identity, status)
    }

    fun showProgress(showProgress: Boolean) {
        isProgressShowing = showProgress
        progressBar?.visibility = if (showProgress) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the field's space, so the dialog layout does not jump.
        pinEditText?.visibility = if (showProgress) View.INVISIBLE else View.VISIBLE
    }

    /**
     * If the field already has focus, requestFocus would fire no focus callback, so the keyboard
     * is shown directly.
     */
    private fun focusPinEntry() {
        val pinEditText = pinEditText ?: return
        if (pinEditText.isFocused) {
            showSoftInputIfNeeded(true, this, pinEditText)
        } else {
            pinEditText.setOnFocusChangeListener { view, hasFocus ->
                onPinFieldFocusChanged(pinEditText, this, view, hasFocus)
            }
            pinEditText.requestFocus() // If field is already focused, we won't get this callback
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        pinEditText?.let {
            val inputMethodManager = getActivity()?.let { activity ->
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            }
            // The window token comes from the PIN field, so the keyboard it opened is the one
            // closed.
            inputMethodManager?.hideSoftInputFromWindow(it.windowToken, 2)
        }
        viewModel?.cancelPinSelection()
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val TAG: String = "ProfilePinDialogFragment_TAG"
        private const val PROFILE_LOCK_URL = "http://www.netflix.com/profiles/lock/"

        private fun openPinHelpLink(fragment: ProfilePinDialogFragment, view: View) {
            val intent =
                Intent("android.intent.action.VIEW", Uri.parse(PROFILE_LOCK_URL + fragment.profileId))
            val packageManager = fragment.activity?.packageManager
            // Starts the browser only when some activity can handle the intent, so a missing
            // handler does not throw.
            if (packageManager?.let { intent.resolveActivity(it) } != null) {
                fragment.startActivity(intent)
            }
        }

        private fun onPinFieldFocusChanged(
            pinEditText: EditText,
            fragment: ProfilePinDialogFragment,
            view: View,
            hasFocus: Boolean
        ) {
            // Waits 100 ms before asking for the keyboard, after the focus change has settled.
            pinEditText.postDelayed(
                { showSoftInputIfNeeded(hasFocus, fragment, pinEditText) }, 100L
            )
        }

        private fun showSoftInputIfNeeded(
            hasFocus: Boolean,
            fragment: ProfilePinDialogFragment,
            pinEditText: EditText
        ) {
            // Losing focus does nothing here, so the keyboard is only ever shown and never hidden
            // by this path.
            if (hasFocus) {
                val inputMethodManager = fragment.activity?.let { activity ->
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                }
                inputMethodManager?.showSoftInput(pinEditText, 1)
            }
        }

        /**
         * Stores the id under the same "profileId" key that onCreateView reads.
         */
        fun newInstance(profileId: String): ProfilePinDialogFragment {
            val args = Bundle()
            args.putString("profileId", profileId)
            val fragment = ProfilePinDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
