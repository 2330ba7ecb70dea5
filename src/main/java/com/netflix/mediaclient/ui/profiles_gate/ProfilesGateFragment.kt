/*
 * Shows a loading indicator while an activity-scoped view model fetches the profile list. When the
 * observed list arrives, it replaces the previously added profile views with one ProfileView per
 * profile and records their generated ids in the layout barrier. Each profile view gets its
 * avatar, an optional game handle row, a pin-lock icon, a click handler that passes the choice
 * back to the view model, and a spoken description. The binding exists only between onCreateView
 * and onDestroyView, and every method that dereferences it with !! relies on being called inside
 * that window.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import java.util.Locale
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.event.session.command.SelectProfileCommand
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.logging.CommandLogger.logCommand
import com.netflix.mediaclient.service.user.AppLocaleManager
import com.netflix.mediaclient.service.user.UserAgentHelper as ProfileUtils
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.AccessibilityUtils
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.util.BaseBounds as PaddingAndMargins
import com.netflix.mediaclient.util.ViewInsets
import com.netflix.mediaclient.util.strings.StringFormatter
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.ProfilesBinding as ProfilesGateBinding
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderSessions
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

/**
 * Used to present the list of profiles to select.
 */
class ProfilesGateFragment : NetflixFragment() {
    /**
     * Stays null if the fragment has no activity when its view is created, and every later call
     * through it is then skipped.
     */
    private var viewModel: ProfilesGateViewModel? = null
    private var binding: ProfilesGateBinding? = null
    private var loadingView: ProgressBar? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfilesGateBinding.bind(
            inflater.inflate(
                R.layout.profiles_gate_layout, container, false
            )
        )
        loadingView = binding!!.root.findViewById(R.id.loading_view)

        // Keying the provider on the activity lets fragments of that activity share one view model
        // and its profiles data.
        activity?.let { activity ->
            viewModel = ViewModelProvider(
                activity,
                ProfilesGateViewModelFactory()
            ).get(ProfilesGateViewModel::class.java)
        }

        // LiveData holds delivery until the view lifecycle is at least started, so
        // showProgress(true) below runs before any list is handled.
        viewModel?.profiles?.observe(viewLifecycleOwner) { handleResponse(it) }
        viewModel?.fetchProfilesList()
        showProgress(true)
        val root = binding!!.root
        // The lambda reports the root's paddings and margins as computed by paddingAndMargins.
        ViewInsets.applyInsets(root, true, true, true, true, false, false, false) {
            root.paddingAndMargins()
        }
        return binding!!.root
    }

    /**
     * Hides the progress bar even for a null list, in which case the views already shown are left
     * in place.
     */
    private fun handleResponse(profiles: List<UserProfile>?) {
        showProgress(false)
        profiles?.let {
            binding!!.apply {
                // Remove the profiles and load with the new ones.
                val profilesContainer = binding!!.profilesContainer
                // referencedIds holds the ids stored by the previous call, so each new list
                // replaces the earlier profile views instead of appending to them.
                barrier.referencedIds.forEach { id ->
                    profilesContainer.removeView(profilesContainer.findViewById<ProfileView>(id))
                }
                val ids = IntArray(profiles.size)
                val localeProvider = AppLocaleManager.from(binding!!.root.context).currentLocale()
                // Builds a context for the app's chosen locale, using an empty string for a
                // missing language or country, so that the action phrase below is read in that
                // locale.
                val context = binding!!.root.context.createConfigurationContext(
                    Configuration(resources.configuration)
                        .apply {
                            setLocale(Locale(localeProvider.language().orEmpty(), localeProvider.getCountryCode().orEmpty()))
                        }
                )
                val resources = context.resources
                profiles.forEachIndexed { i, profile ->
                    val profileView = ProfileView(binding!!.root.context).apply {
                        // Each view needs its own id so the barrier can reference it and the next
                        // call can find and remove it.
                        id = View.generateViewId()
                        avatar.showImage(
                            profile.avatarUrl,
                            listener = object : RenderCompletionListener {
                                // Ends the render session once the avatar finishes, but only while
                                // the fragment is still attached to an activity.
                                override fun onRenderEnded(reason: RenderCompletionReason) {
                                    activity?.let {
                                        RenderSessions.endRenderSession(it, reason)
                                    }
                                }
                            }
                        )
                        // A null or empty handle hides the whole handle row. Otherwise the row
                        // shows the handle text with the controller icon.
                        if (profile.fullHandle.isNullOrEmpty()) {
                            profileHandleContainer.visibility = View.GONE
                        } else {
                            profileHandle.text = profile.fullHandle
                            profileHandleIcon.setImageDrawable(
                                ResourcesCompat.getDrawable(
                                    this.resources,
                                    R.drawable.ic_icon_game_controller,
                                    null
                                )
                            )
                            profileHandleContainer.visibility = View.VISIBLE
                        }
                        profileName.text = profile.profileName
                        // The name is left out of accessibility because the content description
                        // set below already speaks it.
                        profileName.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                        // INVISIBLE keeps the lock's space reserved, so locked and unlocked items
                        // lay out alike.
                        pinLock.visibility =
                            if (profile.isProfilePinLocked) View.VISIBLE else View.INVISIBLE
                    }
                    ids[i] = profileView.id

                    profilesContainer.addView(profileView)
                    profileView.setOnClickListener {
                        onProfileSelected(profile, it)
                    }

                    with(AccessibilityUtils) {
                        profileView.modifyAccessibilityPhrases(
                            activatePhrase = resources.getString(R.string.accessibility_profile_item_selection_action_phrase)
                        )
                    }
                    // A handle takes precedence over the incomplete-profile check. For example,
                    // the second of three profiles, pin-locked and with a handle, uses the
                    // handle-and-pinlock string with current "2" and total "3".
                    profileView.contentDescription = StringFormatter.formatter.format(
                        when {
                            !profile.fullHandle.isNullOrEmpty() ->
                                if (profile.isProfilePinLocked)
                                    R.string.accessibility_unselected_profile_item_with_handle_and_pinlock
                                else R.string.accessibility_unselected_profile_item_with_handle

                            ProfileUtils.isProfileIncomplete(profile) ->
                                if (profile.isProfilePinLocked)
                                    R.string.accessibility_unselected_profile_item_with_create_handle_and_pinlock
                                else R.string.accessibility_unselected_profile_item_with_create_handle

                            profile.isProfilePinLocked ->
                                R.string.accessibility_unselected_profile_item_with_pinlock

                            else -> R.string.accessibility_unselected_profile_item
                        },
                        requireContext(),
                        "current" to (i + 1).toString(),
                        "total" to profiles.size.toString(),
                        "profileName" to profile.profileName,
                        "gameHandle" to profile.fullHandle
                    )
                }
                // Saving the ids lets the next call remove exactly these views.
                barrier.referencedIds = ids
            }
        }
    }

    private fun onProfileSelected(profile: UserProfile, view: View?) {
        Log.d(TAG, "selectProfile: ${profile.profileName}:${profile.isProfilePinLocked}")
        // The command is logged even when the view model is null and the selection goes nowhere.
        logCommand(SelectProfileCommand())
        viewModel?.selectProfile(profile)
    }

    // Current paddings of the view plus its margins, or 0 for margins it doesn't support.
    private fun View.paddingAndMargins(): PaddingAndMargins {
        // Throws if the view has no layout params when the inset callback runs.
        val params = layoutParams!!
        return PaddingAndMargins(
            paddingTop,
            paddingBottom,
            paddingLeft,
            paddingRight,
            (params as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
            (params as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
            (params as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
            (params as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
        )
    }

    /**
     * Shows exactly one of the container and the loading view. It must be called only while the
     * binding is set.
     */
    fun showProgress(showProgress: Boolean) {
        binding!!.profilesContainer.visibility = if (showProgress) View.GONE else View.VISIBLE
        loadingView?.visibility = if (showProgress) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references. A list delivered after this would hit the !! on binding, but
        // the view-lifecycle observer stops delivering once the view is destroyed.
        binding = null
    }

    companion object {
        const val TAG = "ProfilesGateFragment_TAG"
        /**
         * Creates the fragment with no arguments, since it reads everything from the view model.
         */
        fun newInstance() = ProfilesGateFragment()
    }
}
