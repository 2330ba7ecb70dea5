/*
 * Shows a dialog with a single continue button, logged under the limitedAccessEnd view. Pressing
 * it logs a navigation event, passes the step with a context to the activity-scoped
 * SdkAuthViewModel, and then closes the dialog. The view model is fetched in onCreateView, before
 * any click can reach the handler. The binding is kept only until onDestroyView.
 */
package com.netflix.mediaclient.ui.auth.register

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.TrialOverLayoutBinding

internal class TrialOverDialogFragment : NetflixDialogFragment() {
    /**
     * Assigned in onCreateView; onContinueClick relies on it being set by then.
     */
    private lateinit var viewModel: SdkAuthViewModel

    private var binding: TrialOverLayoutBinding? = null

    companion object {
        val TAG = "AccountFoundDialogFragment_TAG"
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
        binding = TrialOverLayoutBinding.bind(
            inflater.inflate(
                R.layout.trial_over_layout,
                container,
                false
            )
        )

        // Transparent window background, reapplied in onResume.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Scoped to the activity, so this is the same instance other screens of that activity get.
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
            // Only the primary button is wired; nothing else in the layout reacts to clicks here.
            primaryButton.setOnClickListener { onContinueClick(this@TrialOverDialogFragment, it) }
        }
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep destroyed views.
        binding = null
    }

    /**
     * Always dismisses after handing the step to the view model, whatever the view model does with
     * it.
     */
    private fun onContinueClick(
        fragment: TrialOverDialogFragment,
        @Suppress("UNUSED_PARAMETER") view: View
    ) {
        // Starting and at once ending a session logs one Navigate event from the confirm button of
        // the limitedAccessEnd view.
        Logger.endSession(
            Logger.startSession(
                Navigate(AppView.confirmButton, AppView.limitedAccessEnd, null, null)
            )
        )
        fragment.viewModel.handleTrialOverContinue(fragment.requireContext())
        fragment.dismiss()
    }
}
