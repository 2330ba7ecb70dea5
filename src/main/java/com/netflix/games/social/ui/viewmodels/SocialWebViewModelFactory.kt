/*
 * Builds SocialWebViewModel instances for a ViewModelProvider, each wrapping the one host given to
 * the factory; a request for any other class throws IllegalArgumentException.
 */
package com.netflix.games.social.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.social.ui.e.SocialWebViewModel
import com.netflix.games.social.ui.webview.SocialWebViewHost

/**
 * Creates [SocialWebViewModel] instances for the given [SocialWebViewHost].
 */
class SocialWebViewModelFactory(private val host: SocialWebViewHost) : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
    // isAssignableFrom also accepts a supertype such as ViewModel itself, which then receives a
    // SocialWebViewModel.
    modelClass.isAssignableFrom(SocialWebViewModel::class.java) -> SocialWebViewModel(host)
    else -> throw IllegalArgumentException("Unknown ViewModel class")
  } as T
}
