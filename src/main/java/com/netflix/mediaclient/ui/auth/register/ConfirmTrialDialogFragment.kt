/*
 * Shows the trial confirmation dialog, filled from the order-confirm data held by the
 * activity-scoped SdkAuthViewModel. onCreateView starts QoE navigation tracking, ends any pending
 * Next-button logging session, inflates the layout and gets the view model. onViewCreated then
 * sets texts and hides missing sections, adds one checkbox per consent to the consents container
 * and records each box's state in consentStates. enableDisableCnnButton runs after each checkbox
 * change to enable or disable the confirm button. Clicking confirm sends every recorded consent to
 * the view model and closes the dialog, and onDestroyView releases the binding and ends the
 * navigation tracking.
 */
package com.netflix.mediaclient.ui.auth.register

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import com.apollographql.apollo.api.Optional
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.mediaclient.util.TextConstants
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.ConfirmTrialLayoutBinding
import com.netflix.nfgsdk.databinding.OptionalConsentViewBinding
import com.netflix.nfgsdk.databinding.PrimaryConsentViewBinding
import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionConsentAcceptance
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.qoe.api.QoeManager

class ConfirmTrialDialogFragment : NetflixDialogFragment() {
    companion object {
        val TAG = "ConfirmTrialDialogFragment_TAG"
    }

    private lateinit var viewModel: SdkAuthViewModel
    private var binding: ConfirmTrialLayoutBinding? = null
    private var primaryConsent: ModeFields.PrimaryConsent? = null
    /**
     * Lists the consents that must all be checked before confirm is enabled: the required entries
     * of the consent groups, or only the primary consent when the group list is empty.
     */
    private var optionalConsents: List<ModeFields.Consent1>? = null
    /**
     * Consent key to checked state. Each rendered checkbox writes here, and the whole map is sent
     * on confirm, the primary consent's key included.
     */
    private val consentStates = mutableMapOf<String, Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so it applies when the dialog is built.
        setStyle(STYLE_NO_TITLE, 0)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        QoeManager.instance?.navigation()?.let {
            it.startNavigation(activity as NetflixActivity, AppView.agreeTrialTermsOfUse, null)
        }

        // Ends the session started for the Next button, then clears the holder so it is not ended
        // twice.
        Logger.endSession(NextButtonSessionIdHolder.sessionId)
        NextButtonSessionIdHolder.sessionId = null

        binding = ConfirmTrialLayoutBinding.bind(inflater.inflate(R.layout.confirm_trial_layout, container, false))

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Scoped to the activity, so this dialog shares state such as the order-confirm data and
        // flow key with the activity's other screens.
        val viewModelFactory = SdkAuthViewModelFactory(requireActivity() as SavedStateRegistryOwner)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(SdkAuthViewModel::class.java)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val orderConfirm = viewModel.getOrderConfirm()
        setWidthPercent(90, 740)

        binding!!.primaryButton.setOnClickListener {
            // With no flow key, nothing is submitted, but the dialog still closes.
            viewModel.getFlowKey()?.let { flowKey ->
                val sessionId = Logger.startSession(Navigate(AppView.acceptButton, AppView.agreeTrialTermsOfUse, null, null))
                Logger.endSession(sessionId)
                // Each map entry becomes one acceptance, e.g. {"a"=true, "b"=false} gives two
                // entries. An empty map still yields an empty list, which counts as present.
                val consentInputs = consentStates.map { AcquisitionConsentAcceptance(it.key, it.value) }
                viewModel.handleConfirmTrial(flowKey, NGPSignupAccountConfirmInputFields(Optional.presentIfNotNull(consentInputs)))
            }
            dismiss()
        }

        // 1 ####- 1st paragraph
        val confirmTrialParagraph1 = orderConfirm?.title?.locValue?.value
            ?.takeIf { it.isNotBlank() }
        // Only the title treats a blank string as missing. The other texts below are hidden only
        // when null, so an empty string shows an empty view.
        if (confirmTrialParagraph1 != null) {
            binding!!.header.text = confirmTrialParagraph1
            binding!!.header.visibility = View.VISIBLE
        } else {
            binding!!.header.visibility = View.GONE
        }


        // 2 ####- 2nd paragraph, HTML formatted
        val confirmTrialParagraph2Exists = orderConfirm?.description?.locFormattedValue?.value != null

        binding!!.subHeader.visibility = if (confirmTrialParagraph2Exists) View.VISIBLE else View.GONE

        orderConfirm?.description?.locFormattedValue?.value?.let {
            binding!!.subHeader.text = Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT)
        }

        // 3 ####- 3rd paragraph
        val confirmtrialParagraph3Exists = orderConfirm?.disclaimer?.locValue?.value != null

        binding!!.agree.visibility = if (confirmtrialParagraph3Exists) View.VISIBLE else View.GONE

        orderConfirm?.disclaimer?.locValue?.value?.let {
            binding!!.agree.text = it
        }

        // 4 ####- Confirm button label
        val confirmButtonLabelExists = orderConfirm?.accept?.label?.locValue?.value != null

        binding!!.primaryButton.visibility = if (confirmButtonLabelExists) View.VISIBLE else View.GONE

        orderConfirm?.accept?.label?.locValue?.value?.let {
            binding!!.primaryButton.text = it
        }

        // 5 ####- Inline Error View
        val inlineErrorExists = orderConfirm?.footerLines?.isEmpty() == false

        binding!!.footer.visibility = if (inlineErrorExists) View.VISIBLE else View.GONE

        // Lines ["x","y"] become "x", the separator, then "y", shown as one text.
        orderConfirm?.footerLines?.takeIf { it.isNotEmpty() }?.map { it.locValue.value }?.joinToString(TextConstants.SEPARATOR)?.let {
            binding!!.footer.visibility = View.VISIBLE
            binding!!.footer.text = it
        }

        // 6 ####- Privacy Policy
        binding!!.privacy.setOnClickListener {
            // The URL may be null here. The view model decides what to do with it.
            viewModel.handlePrivacy(orderConfirm?.privacyStatementURL)
        }

        // 7 ####- Terms of Use
        binding!!.terms.setOnClickListener {
            viewModel.handleTerms(orderConfirm?.termsOfUseURL)
        }

        // 8 ####- Sign out
        binding!!.signOut.setOnClickListener {
            viewModel.handleSignOut()
        }

        // 9 ####- Primary Consent
        orderConfirm?.primaryConsent?.let { cnn ->
            primaryConsent = cnn
            val directlyInflatedBinding = PrimaryConsentViewBinding.bind(layoutInflater.inflate(R.layout.primary_consent_view, null, false))
            val individualViewParentLayout: ConstraintLayout = directlyInflatedBinding.root
            // The key in the tag identifies which consent this box belongs to.
            directlyInflatedBinding.consentCheckbox.isChecked = cnn.consentFields.isPreChecked
            directlyInflatedBinding.consentCheckbox.tag = cnn.consentFields.consentKey
            directlyInflatedBinding.consentCheckbox.setOnCheckedChangeListener { _, v ->
                consentStates[(cnn.consentFields.consentKey)] = v == true
                enableDisableCnnButton()
            }

            // Seeds the state so pre-checked consents count for the button check and the
            // submission without any user tap.
            consentStates[cnn.consentFields.consentKey] = cnn.consentFields.isPreChecked

            directlyInflatedBinding.consentText.text = cnn.consentFields.label?.locValue?.value
            binding!!.consents.addView(individualViewParentLayout)

            // Only an empty list (not null) triggers this. The primary consent is then wrapped as
            // the sole gating entry, with an empty first field.
            if(orderConfirm.consents?.isEmpty() == true) {
                optionalConsents = listOf(ModeFields.Consent1("", cnn.consentFields))
            }

            // Sets the button state from the pre-checked value at once.
            enableDisableCnnButton()
        }

        // 10 ####- Consent Groups
        orderConfirm?.consents?.takeIf { it.isNotEmpty() }?.let {
            // All groups are rendered below, but only the required ones gate the button.
            optionalConsents = it.filter { it.consentFields.required }
            it.forEach {
                val directlyInflatedBinding = OptionalConsentViewBinding.inflate(layoutInflater)
                val individualViewParentLayout: ConstraintLayout = directlyInflatedBinding.root
                directlyInflatedBinding.consentCheckbox.isChecked = it.consentFields.isPreChecked
                directlyInflatedBinding.consentCheckbox.tag = it.consentFields.consentKey
                directlyInflatedBinding.consentCheckbox.setOnCheckedChangeListener { _, v ->
                    consentStates[(it.consentFields.consentKey)] = v == true
                    enableDisableCnnButton()
                }

                consentStates[it.consentFields.consentKey] = it.consentFields.isPreChecked

                directlyInflatedBinding.consentText.text = it.consentFields.label?.locValue?.value
                binding!!.consents.addView(individualViewParentLayout)

            }
            enableDisableCnnButton()
        }
    }

    /**
     * Reads consentStates and both consent fields, so it must run after they are filled. A primary
     * consent that is checked forces every other box and state to true before the button check
     * runs.
     */
    private fun enableDisableCnnButton() {
        // Accepting the primary consent checks every other consent as well
        primaryConsent?.let { cnn ->
            if (consentStates.containsKey(cnn.consentFields.consentKey)) {
                if (consentStates[cnn.consentFields.consentKey] == true) {
                    // Checking a box fires its listener only when its state actually changes, and
                    // that listener calls this method again. Boxes that are already checked fire
                    // nothing, so the nested calls stop.
                    binding!!.consents.children.forEach {
                        try {
                            // Children whose layout this binding cannot bind throw here, and the
                            // empty catch skips them.
                            val optionalCondentBinding = OptionalConsentViewBinding.bind(it)
                            optionalCondentBinding.consentCheckbox.isChecked = true
                        } catch (_: Exception) {}
                    }

                    // Only the values of existing keys are replaced, so the map's structure does
                    // not change during the iteration.
                    consentStates.forEach {
                        consentStates[it.key] = true
                    }
                }
            }
        }

        // Confirm stays disabled until every required consent is accepted
        if(optionalConsents?.isNotEmpty() == true && optionalConsents?.all { consentStates[it.consentFields.consentKey] == true } == false) {
            binding!!.primaryButton.isEnabled = false
            return
        }


        primaryConsent?.let { cnn ->
            if(cnn.consentFields.required) {
                // Only an explicit false disables. A key absent from the map gives null and does
                // not.
                if(consentStates[cnn.consentFields.consentKey] == false) {
                    binding!!.primaryButton.isEnabled = false
                    return
                }
            }
        }

        // Reached when no gating consent is unchecked, including when there are no consents at
        // all.
        binding!!.primaryButton.isEnabled = true
    }

    override fun onResume() {
        super.onResume()
        // The transparent background is applied again on each resume, as well as in onCreateView.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references. Later calls to binding!! would need a fresh onCreateView.
        binding = null

        // Matches startNavigation in onCreateView for the same AppView.
        QoeManager.instance?.navigation()?.let { tracker ->
            tracker.endNavigation(activity as NetflixActivity, AppView.agreeTrialTermsOfUse)
        }
    }
}
