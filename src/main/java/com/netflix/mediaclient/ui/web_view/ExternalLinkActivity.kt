/*
 * Hosts one web page in a WebView. startActivity packs the url, player id, logging screen and
 * session key into an intent. onCreate reads the url back and loads it, finishing at once when
 * none was passed. The screen it reports as uiScreen comes from the same intent, and it hands no
 * result back to the caller.
 */
package com.netflix.mediaclient.ui.web_view

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.webkit.WebViewClient
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.databinding.ExternalWebBinding

/**
 * Shows a web page of the service (help, legal, account) inside the SDK, under the screen it was
 * opened for.
 */
open class ExternalLinkActivity : SdkBaseActivity() {
    override val netflixActivityName
        get() = NetflixActivityStateManager.NetflixActivityName.ExternalLinkActivity
    /**
     * From API 33 the typed getSerializableExtra is used. Older versions cast the untyped value
     * with as?, so a missing or mismatched extra gives null rather than throwing.
     */
    override val uiScreen: AppView?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_APP_VIEW, AppView::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(EXTRA_APP_VIEW) as? AppView
        }
    override val netflixActivityResult: NetflixActivityResult?
        get() = null

    /**
     * Assigned first thing in onCreate, so subclasses may use it only after calling
     * super.onCreate.
     */
    protected lateinit var binding: ExternalWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExternalWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.webToolbar.setNavigationOnClickListener { finish() }
        // With a client set, link taps load inside this WebView instead of being handed off to a
        // browser.
        binding.externalWebView.webViewClient = WebViewClient()
        binding.externalWebView.settings.javaScriptEnabled = true
        // loadUrl returns Unit, never null, so the elvis branch runs only when the url extra is
        // absent.
        intent.getStringExtra(EXTRA_URL)?.let { binding.externalWebView.loadUrl(it) } ?: finish()
    }

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_APP_VIEW = "appView"
        private const val EXTRA_PLAYER_ID = "playerId"

        /**
         * Opens [url] for the player [playerId] (null when no profile is chosen), logged as
         * [appView].
         */
        fun startActivity(
            activity: Activity,
            url: String,
            playerId: String?,
            appView: AppView,
            netflixActivitySessionKey: String,
        ) {
            Intent(activity, ExternalLinkActivity::class.java).apply {
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_PLAYER_ID, playerId)
                putExtra(EXTRA_APP_VIEW, appView)
                NetflixActivity.addNetflixActivitySessionKey(this, netflixActivitySessionKey)
            }.let { activity.startActivity(it) }
        }
    }
}
