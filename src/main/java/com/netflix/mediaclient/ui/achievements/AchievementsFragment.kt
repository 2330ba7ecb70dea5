/*
 * Shows the player's achievements in up to three lists (all, recently unlocked and locked), with a
 * count label and an offline notice, all fed from LiveData on an activity-scoped view model.
 * onCreateView reads optional recent ids from the arguments, inflates the layout and gets the view
 * model before any observer is registered, since every later step reads that lateinit field.
 * Loading and loaded events dim and disable the lists while a progress bar shows. Achievements are
 * fetched only on first creation, and the current connectivity is pushed to the view model at the
 * end of onCreateView and on each onNetworkChange call.
 */
package com.netflix.mediaclient.ui.achievements

import android.icu.text.MessageFormat
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netflix.games.progression.achievements.uiInfra.impl.AchievementsRepoProvider
import com.netflix.mediaclient.LogTag as FragmentCompanion
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.util.BaseBounds as Paddings
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.mediaclient.util.ViewInsets
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.AchievementsBinding as AchievementsFragmentBinding

class AchievementsFragment : NetflixFragment() {

    /**
     * The companion passes TAG to its supertype's constructor and also builds instances of the
     * fragment.
     */
    companion object : FragmentCompanion(AchievementsFragment.TAG) {
        const val TAG = "AchievementsFragment"

        /**
         * Built from TAG, so the key is "AchievementsFragment_ARG_KEY_RECENT_ACHIEVEMENT_IDS".
         */
        const val RECENT_IDS_KEY = "${TAG}_ARG_KEY_RECENT_ACHIEVEMENT_IDS"

        /**
         * A null list is stored as null, so reading it back in onCreateView leaves recentIds null.
         */
        fun newInstance(recentAchievementIds: ArrayList<String>? = null): AchievementsFragment {
            return AchievementsFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList(RECENT_IDS_KEY, recentAchievementIds)
                }
            }
        }
    }

    /**
     * Reads the integer resource's raw value, resolving references, and returns it read as a
     * float.
     */
    private val readOpacity = { view: AchievementsFragment ->
        val opacity = TypedValue()
        view.resources.getValue(R.integer.achievement_card_offline_opacity, opacity, true)
        opacity.float
    }

    /**
     * Lazy, so resources are first read when an offline header is styled, after the fragment is
     * attached.
     */
    private val offlineOpacity: Float by lazy { readOpacity(this) }

    /**
     * Taken when the fragment is constructed and handed to the view model factory.
     */
    private val repo = AchievementsRepoProvider.getRepo()

    private lateinit var binding: AchievementsFragmentBinding
    private lateinit var viewModel: AchievementsViewModel
    /**
     * Kept as a set for lookups and passed only to the "all" and "unlocked" list controllers.
     */
    private var recentIds: Set<String>? = null
    private var loadingView: ProgressBar? = null

    private val readRecentIds = { bundle: Bundle ->
        bundle.getStringArrayList(RECENT_IDS_KEY)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Throws if the fragment has no arguments bundle, which newInstance always supplies.
        val recentIds: ArrayList<String>? = readRecentIds(arguments!!)
        this.recentIds = recentIds?.toHashSet()

        binding = AchievementsFragmentBinding.bind(inflater.inflate(R.layout.achievements, container, false))
        loadingView = binding.root.findViewById(R.id.loading_view)

        // Scoped to the activity, so the same view model and its data outlive recreation of this
        // fragment. If the activity is null, viewModel stays unset and the next access throws.
        activity?.let { activity ->
            viewModel = ViewModelProvider(activity, AchievementsViewModelFactory(repo)).get(AchievementsViewModel::class.java)
        }

        // Sends back clicks through the dispatcher, so they get the same handling as the system
        // back action.
        val goBack: (View) -> Unit = { requireActivity().onBackPressedDispatcher.onBackPressed() }

        binding.backButton.setOnClickListener(goBack)

        // Event types other than Loading and Loaded leave the UI unchanged.
        viewModel.navigateTo.observe(viewLifecycleOwner) { event ->
            val applyAll = { enabled: Boolean ->
                binding.allAchievementsRecyclerView?.alpha = if (enabled) 1.0f else 0.4f
                binding.allAchievementsRecyclerView?.isEnabled = enabled
                binding.unlockedAchievementsRecyclerView?.alpha = if (enabled) 1.0f else 0.4f
                binding.unlockedAchievementsRecyclerView?.isEnabled = enabled
                binding.lockedAchievementsRecyclerView?.alpha = if (enabled) 1.0f else 0.4f
                binding.lockedAchievementsRecyclerView?.isEnabled = enabled
                binding.sublistTitlesContainer?.alpha = if (enabled) 1.0f else 0.4f
                binding.sublistTitlesContainer?.isEnabled = enabled
            }

            when (event) {
                AchievementsViewModel.Event.Loading -> {
                    applyAll(false)
                    loadingView?.visibility = View.VISIBLE
                }

                AchievementsViewModel.Event.Loaded -> {
                    applyAll(true)
                    loadingView?.visibility = View.GONE
                }

                else -> {}
            }
        }

        // For example, 3 unlocked of 10 total fills the named "unlocked" and "total" arguments of
        // both the visible and the accessibility patterns. A total of 0 hides the label.
        viewModel.achievementCount.observe(viewLifecycleOwner) { count ->
            binding.achievementCount
            .apply {
                when {
                    count.total > 0 -> {
                        visibility = View.VISIBLE
                        this.text = MessageFormat.format(
                            getString(R.string.achievement_count_unlock_over_total),
                            mapOf("unlocked" to count.unlocked, "total" to count.total)
                        )
                        this.contentDescription = MessageFormat.format(
                            getString(R.string.achievement_count_unlock_over_total_a11y),
                            mapOf("unlocked" to count.unlocked, "total" to count.total)
                        )
                    }
                    else -> {
                        visibility = View.GONE
                    }
                }
            }
        }

        // A local extension that captures binding, so each list applies its state and then updates
        // its own visibility.
        fun AchievementsEpoxyController.bindAllAchievements(achievement: AchievementsState) {
            setData(achievement)
            updateVisibility(achievement, binding.allAchievementsRecyclerView, binding.sublistTitlesContainer)
        }
        // Only this list gets the true flag and the sublist titles controller. It observes the
        // same stream as the offline group below.
        binding.allAchievementsRecyclerView
        ?.let { list ->
            val controller = AchievementsEpoxyController(requireContext(), this.recentIds, true)
            list.setAdapter(controller.adapter)
            list.addItemDecoration(GlowShadowItemDecoration(requireContext()))

            binding.sublistTitlesContainer
            ?.let { titles -> SublistTitlesController(titles, controller).attach(list) }

            viewModel.allAchievements.observe(viewLifecycleOwner) { state ->
                controller.bindAllAchievements(state)
            }
            return@let
        }

        // A second observer on the same stream shows the offline notice only while the state is
        // offline.
        binding.offlineGroup
        ?.run {
            viewModel.allAchievements.observe(viewLifecycleOwner) { state ->
                this.visibility = if (state.offline) View.VISIBLE else View.GONE
            }
        }

        // Fills the unlocked header with its display text and a separate accessibility
        // description.
        binding.listTitleUnlocked
        ?.text
        ?.apply {
            text = getString(R.string.achievement_list_title_unlocked)
            contentDescription = getString(R.string.achievement_list_title_unlocked_a11y)
        }

        binding.listTitleLocked
        ?.text
        ?.apply {
            text = getString(R.string.achievement_list_title_locked)
            contentDescription = getString(R.string.achievement_list_title_locked_a11y)
        }

        fun AchievementsEpoxyController.bindRecent(achievement: AchievementsState) {
            setData(achievement)
            updateVisibility(achievement, binding.unlockedAchievementsRecyclerView, binding.listTitleUnlocked?.text)
        }
        // A horizontal row whose header visibility and dimming follow the unlocked state.
        binding.unlockedAchievementsRecyclerView
        ?.let { list ->
            list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val controller = AchievementsEpoxyController(requireContext(), this.recentIds)
            list.setAdapter(controller.adapter)
            list.addItemDecoration(GlowShadowItemDecoration(requireContext()))

            viewModel.unlockedAchievements.observe(viewLifecycleOwner) { state ->
                controller.bindRecent(state)
            }
            return@let
        }


        fun AchievementsEpoxyController.bindLocked(achievement: AchievementsState) {
            setData(achievement)
            updateVisibility(achievement, binding.lockedAchievementsRecyclerView, binding.listTitleLocked?.text)
        }
        // The locked row gets no recent ids and no glow decoration.
        binding.lockedAchievementsRecyclerView
        ?.let { list ->
            list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val controller = AchievementsEpoxyController(requireContext())
            list.setAdapter(controller.adapter)

            viewModel.lockedAchievements.observe(viewLifecycleOwner) { state ->
                controller.bindLocked(state)
            }
            return@let
        }

        // After recreation the activity-scoped view model already holds data, and LiveData
        // redelivers it to the new observers, so no new fetch is needed.
        if (savedInstanceState == null) {
            viewModel.fetchAchievements()
        }

        // Sets the offline state right away. This must follow the viewModel assignment.
        onNetworkChange()

        // Paddings and margins are read from the view each time the insets are applied
        binding.root.apply {
            // The lambda recomputes paddings on each call, so later changes to padding or margins
            // are picked up.
            ViewInsets.applyInsets(
                view = this,
                applyLeft = true,
                applyRight = true,
                applyBottom = true,
                applyTop = true,
                includeNotch = false,
                includeExtraLeft = false,
                includeExtraRight = false
            ) { paddings }
        }

        return binding.root
    }

    /**
     * For example, offline with two achievements: the header is shown at offlineOpacity and the
     * list is visible. With none, both are gone.
     */
    private fun updateVisibility(
        state: AchievementsState,
        list: RecyclerView?,
        header: View?
    ) {
        header?.apply {
            visibility = if (state.achievements.isNotEmpty()) View.VISIBLE else View.GONE
            alpha = if (state.offline) offlineOpacity else 1f
        }
        list?.visibility = if (state.achievements.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Margins fall back to 0 when the layout params are not MarginLayoutParams. requireNotNull
     * throws when the view has no layout params.
     */
    private val NestedScrollView.paddings : Paddings
        get() {
            val params = requireNotNull(layoutParams)
            return Paddings(
                paddingTop = paddingTop,
                paddingBottom = paddingBottom,
                paddingLeft = paddingLeft,
                paddingRight = paddingRight,
                marginTop = (params as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                marginBottom = (params as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
                marginLeft = (params as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                marginRight = (params as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
            )
        }

    /**
     * Public so callers can report changes. It passes true to the view model when disconnected,
     * and requireActivity throws if the fragment is detached.
     */
    fun onNetworkChange() {
        val isConnected = NetworkUtils.isConnected(requireActivity())
        viewModel.handleNetworkChange(!isConnected)
    }
}
