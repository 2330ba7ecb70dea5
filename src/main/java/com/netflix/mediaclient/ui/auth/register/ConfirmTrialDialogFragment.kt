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
import com.netflix.mediaclient.util.StringUtil
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.ConfirmTrialLayoutBinding
import com.netflix.nfgsdk.databinding.OptionalConsentViewBinding
import com.netflix.nfgsdk.databinding.PrimaryConsentViewBinding
import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.OnNGPSignupAccountConfirmConsentVal
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmConsentInput
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.qoe.api.AppViewManager
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationTracker

class ConfirmTrialDialogFragment : NetflixDialogFragment() {
    companion object {
        val TAG = "ConfirmTrialDialogFragment_TAG"
    }

    private lateinit var viewModel: SdkAuthViewModel
    private var binding: ConfirmTrialLayoutBinding? = null
    private var primaryConsent: ModeFields.PrimaryConsent? = null
    private var optionalConsents: List<ModeFields.Consent>? = null
    private val consentStates = mutableMapOf<String, Boolean>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        AppViewManager.getAppViewSafely()?.navigationTracker()?.let {
            NavigationTracker.startView(it, activity as NetflixActivity, AppView.agreeTrialTermsOfUse)
        }

        // Closes the session opened by the Next button and clears the holder so the same session
        // is never ended twice.
        Logger.endSession(NextButtonSessionIdHolder.sessionId)
        NextButtonSessionIdHolder.sessionId = null

        binding = ConfirmTrialLayoutBinding.bind(inflater.inflate(R.layout.confirm_trial_layout, container, false))

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setStyle(STYLE_NO_TITLE, 0)

        val viewModelFactory = SdkAuthViewModelFactory(requireActivity() as SavedStateRegistryOwner)
        // Scoped to the activity, so this dialog shares the same view model instance as the
        // activity and its other screens.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(SdkAuthViewModel::class.java)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val orderConfirm = viewModel.orderConfirm
        setWidthPercent(this, 90, 740)

        binding!!.confirmButton.setOnClickListener {
            viewModel.flowKey?.let { flowKey ->
                val sessionId = Logger.startSession(Navigate(AppView.acceptButton, AppView.agreeTrialTermsOfUse, null, null))
                Logger.endSession(sessionId)
                // Sends every consent shown, with its current state, not only the ones the user
                // changed.
                val consentInputs = consentStates.map { NGPSignupAccountConfirmConsentInput(it.key, it.value) }
                viewModel.handleConfirmTrial(flowKey, NGPSignupAccountConfirmInputFields(Optional.presentIfNotNull(consentInputs)))
            }
            // Dismisses even when there is no flowKey, in which case no confirm request is sent.
            dismiss()
        }

        // 1 ####- 1st paragraph
        val confirmTrialParagraph1 = orderConfirm?.firstParagraph()?.textFields()?.text()
            ?.takeIf { it.isNotBlank() }
        if (confirmTrialParagraph1 != null) {
            binding!!.firstParagraph.text = confirmTrialParagraph1
            binding!!.firstParagraph.visibility = View.VISIBLE
        } else {
            binding!!.firstParagraph.visibility = View.GONE
        }


        // 2 ####- 2nd paragraph, HTML formatted
        val confirmTrialParagraph2Exists = orderConfirm?.secondParagraph()?.htmlFields()?.html() != null

        // Unlike the first paragraph, the second and third are shown whenever text is present,
        // even if it is blank.
        binding!!.secondParagraph.visibility = if (confirmTrialParagraph2Exists) View.VISIBLE else View.GONE

        orderConfirm?.secondParagraph()?.htmlFields()?.html()?.let {
            binding!!.secondParagraph.text = Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT)
        }

        // 3 ####- 3rd paragraph
        val confirmtrialParagraph3Exists = orderConfirm?.thirdParagraph()?.textFields()?.text() != null

        binding!!.thirdParagraph.visibility = if (confirmtrialParagraph3Exists) View.VISIBLE else View.GONE

        orderConfirm?.thirdParagraph()?.textFields()?.text()?.let {
            binding!!.thirdParagraph.text = it
        }

        // 4 ####- Confirm button label
        val confirmButtonLabelExists = orderConfirm?.confirmButton()?.label()?.textFields()?.text() != null

        binding!!.confirmButton.visibility = if (confirmButtonLabelExists) View.VISIBLE else View.GONE

        orderConfirm?.confirmButton()?.label()?.textFields()?.text()?.let {
            binding!!.confirmButton.text = it
        }

        // 5 ####- Inline Error View
        val inlineErrorExists = orderConfirm?.errors()?.isEmpty() == false

        binding!!.inlineError.visibility = if (inlineErrorExists) View.VISIBLE else View.GONE

        orderConfirm?.errors()?.map { it.message().text() }?.joinToString(StringUtil.SEPARATOR)?.let {
            binding!!.inlineError.visibility = View.VISIBLE
            binding!!.inlineError.text = it
        }

        // 6 ####- Privacy Policy
        binding!!.privacyPolicy.setOnClickListener {
            viewModel.handlePrivacy(orderConfirm?.privacyPolicy())
        }

        // 7 ####- Terms of Use
        binding!!.termsOfUse.setOnClickListener {
            viewModel.handleTerms(orderConfirm?.termsOfUse())
        }

        // 8 ####- Sign out
        binding!!.signOut.setOnClickListener {
            viewModel.handleSignOut()
        }

        // 9 ####- Primary Consent
        orderConfirm?.primaryConsent()?.let { cnn ->
            primaryConsent = cnn
            // With a null parent, the layout_* attributes on the inflated root are not applied.
            val directlyInflatedBinding = PrimaryConsentViewBinding.bind(layoutInflater.inflate(R.layout.primary_consent_view, null, false))
            val individualViewParentLayout: ConstraintLayout = directlyInflatedBinding.root
            // A null checked value is shown unchecked.
            directlyInflatedBinding.consentCheckBox.isChecked = cnn.consent().checked() == true
            directlyInflatedBinding.consentCheckBox.tag = cnn.consent().consentId()
            directlyInflatedBinding.consentCheckBox.setOnCheckedChangeListener { _, v ->
                consentStates[(cnn.consent().consentId())] = v == true
                enableDisableCnnButton()
            }

            // Seeded with the server's checked state, so consents the user never touches are still
            // submitted.
            consentStates[cnn.consent().consentId()] = cnn.consent().checked() ?: false

            directlyInflatedBinding.consentText.text = cnn.consent().label()?.textFields()?.text()
            binding!!.consentContainer.addView(individualViewParentLayout)

            if(orderConfirm.consents()?.isEmpty() == true) {
                // With a primary consent and an empty consent list, the primary consent becomes
                // the only entry that gates Confirm, whether or not it is marked required. A null
                // list does not take this branch.
                optionalConsents = listOf(ModeFields.Consent("", OnNGPSignupAccountConfirmConsentVal(cnn.consent().consentId(), cnn.consent().required(), cnn.consent().label(), cnn.consent().checked())))
            }

            enableDisableCnnButton()
        }

        // 10 ####- Consent Groups
        orderConfirm?.consents()?.takeIf { it.isNotEmpty() }?.let {
            // Only required consents gate the Confirm button, but every consent still gets a
            // checkbox and a state entry below.
            optionalConsents = it.filter { it.consent().required() == true }
            it.forEach {
                val directlyInflatedBinding = OptionalConsentViewBinding.inflate(layoutInflater)
                val individualViewParentLayout: ConstraintLayout = directlyInflatedBinding.root
                directlyInflatedBinding.consentCheckBox.isChecked = it.consent().checked() == true
                directlyInflatedBinding.consentCheckBox.tag = it.consent().consentId()
                directlyInflatedBinding.consentCheckBox.setOnCheckedChangeListener { _, v ->
                    consentStates[(it.consent().consentId())] = v == true
                    enableDisableCnnButton()
                }

                consentStates[it.consent().consentId()] = it.consent().checked() ?: false

                directlyInflatedBinding.consentText.text = it.consent().label()?.textFields()?.text()
                binding!!.consentContainer.addView(individualViewParentLayout)

            }
            enableDisableCnnButton()
        }
    }

    private fun enableDisableCnnButton() {
        // Accepting the primary consent checks every other consent as well
        primaryConsent?.let { cnn ->
            if (consentStates.containsKey(cnn.consent().consentId())) {
                if (consentStates[cnn.consent().consentId()] == true) {
                    binding!!.consentContainer.children.forEach {
                        try {
                            // Children that this binding cannot bind are skipped.
                            val optionalCondentBinding = OptionalConsentViewBinding.bind(it)
                            // Checking a box fires its listener, which calls this method again.
                            // Boxes that are already checked do not fire it again, so the
                            // recursion stops.
                            optionalCondentBinding.consentCheckBox.isChecked = true
                        } catch (_: Exception) {}
                    }

                    // Only values of existing keys change here, so the map's structure is not
                    // modified while it is being iterated.
                    consentStates.forEach {
                        consentStates[it.key] = true
                    }
                }
            }
        }

        // Confirm stays disabled until every required consent is accepted
        if(optionalConsents?.isNotEmpty() == true && optionalConsents?.all { consentStates[it.consent().consentId()] == true } == false) {
            binding!!.confirmButton.isEnabled = false
            return
        }


        primaryConsent?.let { cnn ->
            if(cnn.consent().required()) {
                // A missing key does not disable the button; the primary consent's key is always
                // set when it is shown.
                if(consentStates[cnn.consent().consentId()] == false) {
                    binding!!.confirmButton.isEnabled = false
                    return
                }
            }
        }

        binding!!.confirmButton.isEnabled = true
    }

    override fun onResume() {
        super.onResume()
        // The transparent window background is applied again each time the dialog resumes.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the destroyed view hierarchy is not held. Any later use of binding!! would
        // throw.
        binding = null

        // Ends the agreeTrialTermsOfUse view that onCreateView started.
        AppViewManager.getAppViewSafely()?.navigationTracker()?.let { tracker ->
            tracker.endView(activity as NetflixActivity, AppView.agreeTrialTermsOfUse)
        }
    }
}
