package com.netflix.mediaclient.ui.widget

import androidx.fragment.app.DialogFragment

/**
 * Base of the SDK's dialog fragments, hosted by an SDK activity.
 */
abstract class NetflixDialogFragment : DialogFragment()
