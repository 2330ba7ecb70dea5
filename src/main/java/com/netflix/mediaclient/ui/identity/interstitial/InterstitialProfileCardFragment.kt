/*
 * Shows a profile card built from fragment arguments. newInstance packs the avatar URL and profile
 * name into a Bundle, and onCreateView reads them back by the same keys to fill the avatar and the
 * name. The binding lives from onCreateView to onDestroyView, and onResume uses it to focus the
 * title.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.ProfileBinding as InterstitialProfileCardBinding

/** Interstitial card showing the profile's avatar and name. */
class InterstitialProfileCardFragment : Fragment() {
  private var binding: InterstitialProfileCardBinding? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = InterstitialProfileCardBinding.bind(
      inflater.inflate(R.layout.interstitial_profile_card, container, false)
    )
    // arguments is null when the fragment was made without newInstance, so both values then become
    // null.
    val args = arguments
    val avatarUrl = args?.getString("avatarUrl")
    val profileName = args?.getString("profileName")
    // The drawable passed with the URL is resolved through the activity. Without an activity, the
    // avatar is left untouched.
    activity?.let {
      binding!!.content.avatar.showImage(
        avatarUrl,
        AppCompatResources.getDrawable(
          it,
          R.drawable.super_gal
        )
      )
    }
    // A missing name shows as empty text.
    binding!!.content.profileName.text = profileName ?: ""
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
    const val TAG = "nf_InterstitialProfileCardFragment_TAG"

    /**
     * These keys must match the ones read in onCreateView. A null value is stored and read back as
     * null.
     */
    fun newInstance(avatarUrl: String?, profileName: String?): InterstitialProfileCardFragment {
      val fragment = InterstitialProfileCardFragment()
      val args = Bundle()
      args.putString("avatarUrl", avatarUrl)
      args.putString("profileName", profileName)
      fragment.setArguments(args)
      return fragment
    }
  }
}
