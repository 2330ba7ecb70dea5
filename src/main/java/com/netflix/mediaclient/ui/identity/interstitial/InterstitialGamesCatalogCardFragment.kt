/*
 * Shows a games catalog card. onCreateView inflates its layout and keeps a view binding, onResume
 * moves accessibility focus to its title, and onDestroyView drops the binding. The binding is
 * non-null only between onCreateView and onDestroyView, so onResume depends on running inside that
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
import com.netflix.nfgsdk.databinding.GameCardBinding as InterstitialGamesCatalogCardBinding

class InterstitialGamesCatalogCardFragment : Fragment() {
  /**
   * This is nullable so the view tree is released while the fragment instance outlives its view.
   */
  private var binding: InterstitialGamesCatalogCardBinding? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    val root = inflater.inflate(R.layout.interstitial_games_catalog_card, container, false)

    binding = InterstitialGamesCatalogCardBinding.bind(root)

    return binding!!.root
  }

  override fun onResume() {
    super.onResume()
    // Move accessibility focus to the card when it is shown.
    binding!!.gamesCatalogCardTitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  companion object {
    val TAG = "nf_InterstitialGamesCatalogCardFragment_TAG"
  }
}
