/*
 * A dialog that pages three cards with ViewPager2, taking the profile's avatar URL and name from
 * its arguments for the first card. onCreateView builds the pager and ties the tab layout to it.
 * It also keeps the back, next and done buttons in step with the selected page. The binding is
 * held only between onCreateView and onDestroyView.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.InterstitialBinding

/**
 * The "learn more" cards of the handle screen, paged: the profile the handle is for, what handles
 * are, and the games that show them. Back and next move between the cards; done or close leave.
 */
class InterstitialDialogFragment : DialogFragment() {
    /**
     * This is non-null only while the view exists, and onDestroyView clears it so the dialog keeps
     * no reference to a destroyed view.
     */
    private var binding: InterstitialBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = InterstitialBinding.bind(inflater.inflate(R.layout.interstitial, container, false))
        this.binding = binding
        val avatarUrl = arguments?.getString(ARG_AVATAR_URL)
        val profileName = arguments?.getString(ARG_PROFILE_NAME)
        // The list holds factories, not fragments, because FragmentStateAdapter asks for a new
        // fragment whenever it creates a page. The list order is the page order, and its size is
        // the page count.
        val cards = listOf<() -> Fragment>(
            { InterstitialProfileCardFragment.newInstance(avatarUrl, profileName) },
            { InterstitialHandlesCardFragment() },
            { InterstitialGamesCatalogCardFragment() },
        )
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = cards.size

            override fun createFragment(position: Int): Fragment = cards[position]()
        }
        // The tab layout mirrors the pager's pages, and the empty configure block leaves the tabs
        // without text or icons.
        TabLayoutMediator(binding.tabLayout, binding.pager) { _, _ -> }.attach()
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // With three cards, page 0 hides back while keeping its space (INVISIBLE). Pages 0 and
            // 1 show next, and page 2 swaps next for done.
            override fun onPageSelected(position: Int) {
                val last = position == cards.size - 1
                binding.backButton.visibility = if (position > 0) View.VISIBLE else View.INVISIBLE
                binding.primaryButton.visibility = if (last) View.GONE else View.VISIBLE
                binding.doneButton.visibility = if (last) View.VISIBLE else View.GONE
            }
        })
        // Back and next each move by one page. Back is hidden on the first page and next is gone
        // on the last, so these buttons keep the index within 0 to 2.
        binding.backButton.setOnClickListener { binding.pager.currentItem = binding.pager.currentItem - 1 }
        binding.primaryButton.setOnClickListener { binding.pager.currentItem = binding.pager.currentItem + 1 }
        binding.doneButton.setOnClickListener { dismiss() }
        binding.closeButton.setOnClickListener { dismiss() }
        return binding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val ARG_AVATAR_URL = "avatarUrl"
        private const val ARG_PROFILE_NAME = "profileName"

        /**
         * Either value may be null. Both go into the arguments bundle, which survives the
         * fragment's recreation, and onCreateView reads them back by the same keys.
         */
        fun newInstance(avatarUrl: String?, profileName: String?): InterstitialDialogFragment =
            InterstitialDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_AVATAR_URL, avatarUrl)
                    putString(ARG_PROFILE_NAME, profileName)
                }
            }
    }
}
