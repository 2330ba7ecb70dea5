package com.netflix.mediaclient.ui

import androidx.fragment.app.Fragment

/**
 * Base of the SDK's fragments, hosted by a [NetflixActivity].
 */
abstract class NetflixFragment : Fragment()
