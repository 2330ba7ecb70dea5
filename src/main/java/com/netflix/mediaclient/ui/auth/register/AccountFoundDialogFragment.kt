/*
 * Shows a dialog that either offers a choice after a server error or asks the user to confirm a
 * returning account. If newInstance passed a parcelled event in the arguments, the dialog text
 * comes from that event. Otherwise the text comes from the activity-scoped SdkAuthViewModel, so
 * viewModel must be assigned in onCreateView before the lazy uiModel is first read in
 * onViewCreated. Building uiModel also assigns the button actions. Each click handler dismisses
 * the dialog only when its action returns true.
 */
package com.netflix.mediaclient.ui.auth.register

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.auth.LoginBackPressFlow
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.AccountFoundLayoutBinding
import com.netflix.nfgsdk.internal.qoe.api.QoeManager

internal class AccountFoundDialogFragment : NetflixDialogFragment() {
    private lateinit var viewModel: SdkAuthViewModel

    /**
     * Read only from onViewCreated on the main thread, so no locking is used; its first read runs
     * createUiModel, which also fills primaryAction and secondaryAction.
     */
    private val uiModel: UiModel by lazy(LazyThreadSafetyMode.NONE) { createUiModel(this) }
    /**
     * Assigned only as a side effect of building uiModel; returning true makes handlePrimaryClick
     * dismiss the dialog.
     */
    private lateinit var primaryAction: () -> Boolean
    /**
     * Stays null on the returning-account path, where the secondary button is hidden and a click
     * would do nothing.
     */
    private var secondaryAction: (() -> Boolean)? = null

    /**
     * Holds the views only between onCreateView and onDestroyView.
     */
    private var binding: AccountFoundLayoutBinding? = null

    companion object {
        const val TAG = "AccountFoundDialogFragment_TAG"
        private const val EXTRA_MODEL = "fragment:key:model"

        /**
         * The event is stored as a Parcelable in the arguments, so it is still there when the
         * fragment is recreated from saved state.
         */
        fun newInstance(event: SdkAuthViewModel.Event.ShowServerErrorWithChoice) =
            AccountFoundDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_MODEL, event)
                }
            }

        // Builds the dialog content from the passed server error, or else from the returning account data.
        private fun createUiModel(fragment: AccountFoundDialogFragment): UiModel {
            // The null check on arguments comes first because requireArguments throws when the
            // fragment was built without arguments.
            return if (fragment.arguments != null && fragment.requireArguments()
                .getParcelable<SdkAuthViewModel.Event.ShowServerErrorWithChoice>(EXTRA_MODEL) != null
            ) {
                val event =
                    fragment.requireArguments()
                        .getParcelable<SdkAuthViewModel.Event.ShowServerErrorWithChoice>(
                            EXTRA_MODEL
                        )!!
                // On the server-error path, primary opens the login screen and secondary only
                // closes the dialog.
                fragment.primaryAction = { launchLogin(fragment, event) }
                fragment.secondaryAction = { true }
                // The event's secondaryAction labels the primary button, and its dismissAction
                // labels the secondary button.
                UiModel(
                    event.title,
                    event.message,
                    event.secondaryAction,
                    event.dismissAction
                )
            } else {
                // Reads through viewModel, so this branch depends on onCreateView having run; any
                // missing field gives a null text.
                val sessionData = fragment.viewModel.getReturningAccount()
                fragment.primaryAction = { confirmAccountFound(fragment) }
                UiModel(
                    sessionData?.title?.locValue?.value,
                    sessionData?.description?.locFormattedValue?.value,
                    sessionData?.`continue`?.label?.locValue?.value,
                    null
                )
            }
        }

        private fun handlePrimaryClick(
            fragment: AccountFoundDialogFragment,
            @Suppress("UNUSED_PARAMETER") view: View
        ) {
            if (fragment.primaryAction()) {
                fragment.dismiss()
            }
        }

        private fun handleSecondaryClick(
            fragment: AccountFoundDialogFragment,
            @Suppress("UNUSED_PARAMETER") view: View
        ) {
            // A null action counts as false, so the dialog stays open.
            if (fragment.secondaryAction?.invoke() == true) {
                fragment.dismiss()
            }
        }

        private fun handleSignOutClick(
            fragment: AccountFoundDialogFragment,
            @Suppress("UNUSED_PARAMETER") view: View
        ) {
            // Sign-out is passed to the view model, and the dialog is not dismissed here.
            fragment.viewModel.handleSignOut()
        }

        /**
         * Back from the login screen is set to dismiss it, and true is always returned so this
         * dialog closes.
         */
        private fun launchLogin(
            fragment: AccountFoundDialogFragment,
            event: SdkAuthViewModel.Event.ShowServerErrorWithChoice
        ): Boolean {
            (fragment.requireActivity() as SdkAuthActivity).launchLoginScreen(
                event.emailToPass,
                event.pwdToPass,
                backPressFlow = LoginBackPressFlow.BACK_TO_DISMISS
            )
            return true
        }

        private fun confirmAccountFound(fragment: AccountFoundDialogFragment): Boolean {
            // Starting and at once ending a session logs a single Navigate event from the continue
            // button of the returning-account view.
            Logger.endSession(
                Logger.startSession(
                    Navigate(AppView.continueButton, AppView.returningAccount, null, null)
                )
            )
            // Without a flow key nothing is confirmed, yet the dialog still closes because true is
            // returned.
            fragment.viewModel.getFlowKey()?.let { fragment.viewModel.handleConfirmAccountFound(it) }
            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before the dialog is created so it has no title bar.
        setStyle(STYLE_NO_TITLE, 0)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Starts QoE navigation tracking for the returning-account view; onDestroyView ends it.
        QoeManager.instance?.navigation()?.let { navigation ->
            navigation.startNavigation(
                activity as NetflixActivity,
                AppView.returningAccount,
                null
            )
        }
        binding = AccountFoundLayoutBinding.bind(
            inflater.inflate(
                R.layout.account_found_layout,
                container,
                false
            )
        )

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Scoped to the activity, so this dialog shares one SdkAuthViewModel instance with
        // anything else in that activity that requests it.
        viewModel =
            ViewModelProvider(
                requireActivity(),
                SdkAuthViewModelFactory(requireActivity() as SavedStateRegistryOwner)
            ).get(
                SdkAuthViewModel::class.java
            )
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.apply {
            primaryButton.setOnClickListener { handlePrimaryClick(this@AccountFoundDialogFragment, it) }
            secondaryButton.setOnClickListener { handleSecondaryClick(this@AccountFoundDialogFragment, it) }
            signOut.setOnClickListener { handleSignOutClick(this@AccountFoundDialogFragment, it) }
            header.text = uiModel.title
            // The description may hold HTML markup; compact mode separates block elements with
            // single line breaks.
            subHeader.text = Html.fromHtml(
                uiModel.description,
                Html.FROM_HTML_MODE_COMPACT or Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE
            )
            // A null label keeps the text the layout already gives the button.
            uiModel.primaryAction?.let { primaryButton.text = it }
            secondaryButton.text = uiModel.secondaryAction
            // For example, the returning-account path passes null here, so the button is GONE; a
            // server error with a dismissAction text shows it.
            secondaryButton.visibility = if (uiModel.secondaryAction != null) View.VISIBLE else View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on each resume so the window background stays transparent.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep destroyed views.
        binding = null
        QoeManager.instance?.navigation()?.let { navigation ->
            navigation.endNavigation(
                activity as NetflixActivity,
                AppView.returningAccount
            )
        }
    }

    /**
     * Texts for the header, the description and the two button labels; any of them may be null.
     */
    private data class UiModel(
        val title: String?,
        val description: String?,
        val primaryAction: String?,
        val secondaryAction: String?
    )
}
