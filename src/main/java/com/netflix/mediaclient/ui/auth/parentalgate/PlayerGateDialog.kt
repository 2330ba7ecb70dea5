package com.netflix.mediaclient.ui.auth.parentalgate

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.nfgsdk.R

/**
 * The parental gate: asks for the birth year on a number pad and closes with the answer. A wrong
 * year counts as a failed attempt; the gate closes as failed when no attempts are left or it is
 * canceled; [onResult] hears whether it was passed.
 */
class PlayerGateDialog : DialogFragment() {
    /** Not kept over a recreation: the host sets it again on the restored dialog. */
    internal var onResult: ((Boolean) -> Unit)? = null

    private val viewModel: PlayerGateViewModel by lazy {
        ViewModelProvider(
            this,
            PlayerGateViewModel.Factory(
                cl = PlayerGateClImpl(),
                bundle = arguments,
                config = requireNotNull(PlayerGateConfigProvider.playerGateConfigProvider.ngpPlayerGateConfig),
            ),
        )[PlayerGateViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                val state by viewModel.viewState.collectAsState()
                val errorText = stringResource(R.string.player_gate_wrong_birth_year)
                Column(modifier = Modifier.padding(24.dp)) {
                    Text(stringResource(R.string.player_gate_title))
                    NumberPadDisplay(
                        onValueChange = { viewModel.updateBirthYear(it, errorText) },
                        value = state.birthYear,
                        validation = state.validation,
                    )
                    TextButton(onClick = { viewModel.onDismiss() }) {
                        Text(stringResource(R.string.player_gate_cancel))
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            viewModel.startNavigationLevel(requireActivity())
        }
        viewModel.uiEvent.observe(viewLifecycleOwner) { event ->
            if (event is PlayerGateViewModel.Event.OnDismiss) {
                onResult?.invoke(event.isSuccess)
                onResult = null
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.onDismiss()
    }

    override fun onDestroy() {
        // A recreated dialog goes on with the same view model, so only a real close ends the level.
        activity?.takeUnless { it.isChangingConfigurations }?.let {
            viewModel.endNavigationLevel(it)
        }
        super.onDestroy()
    }

    companion object {
        const val TAG = "PlayerGateDialog"

        /**
         * Shows the gate when the config supports it and enables [location]; otherwise [onResult]
         * runs at once with true, as there is no gate to pass there.
         */
        fun showIfConfigured(
            fragmentManager: FragmentManager,
            location: PlayerGateLocation,
            appView: AppView? = null,
            onResult: (Boolean) -> Unit,
        ) {
            val provider = PlayerGateConfigProvider.playerGateConfigProvider
            if (!provider.isFeatureSupported() || !provider.isLocationEnabled(location)) {
                onResult(true)
                return
            }
            PlayerGateDialog().apply {
                arguments = bundleOf(
                    "PlayerGateDialog_player_gate_location" to location,
                    "PlayerGateDialog_app_view" to appView,
                )
                this.onResult = onResult
            }.show(fragmentManager, TAG)
        }
    }
}
