package com.netflix.mediaclient.ui

import androidx.lifecycle.ViewModel

/**
 * Outlives configuration changes, so work launched in its scope by an SDK activity is not cut off
 * by a recreation.
 */
class VisibilityCounterViewModel : ViewModel()
