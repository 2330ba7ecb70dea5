/*
 * Shows the handles card with the same life cycle as the other interstitial cards. The layout is
 * inflated and bound in onCreateView, and the title gets accessibility focus each time the
 * fragment resumes. The binding is cleared in onDestroyView, so it must not be read outside that
 * span.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.Fragment
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.LeaderboardBinding as InterstitialHandlesCardBinding

/** The handles education card. */
class InterstitialHandlesCardFragment : Fragment() {
  /**
   * This is set in onCreateView and reset to null in onDestroyView.
   */
  private var binding: InterstitialHandlesCardBinding? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = InterstitialHandlesCardBinding.bind(
      inflater.inflate(R.layout.interstitial_handles_card, container, false)
    )
    return binding!!.root
  }

  override fun onResume() {
    super.onResume()
    // Move accessibility focus to the card when it is shown.
    binding!!.title.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  companion object {
    val TAG = "nf_InterstitialHandleEducationCardFragment_TAG"
  }
}
