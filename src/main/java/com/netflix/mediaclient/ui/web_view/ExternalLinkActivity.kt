package com.netflix.mediaclient.ui.web_view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebViewClient
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.util.reset
import com.netflix.nfgsdk.databinding.ExternalWebBinding

/**
 * Shows a web page (help, community guidelines, account) inside the SDK, in the external web
 * layout's web view.
 */
open class ExternalLinkActivity : NetflixActivity() {
    protected lateinit var binding: ExternalWebBinding

    override val uiScreen: AppView?
        get() = intent.getStringExtra(EXTRA_APP_VIEW)?.let { name -> AppView.entries.firstOrNull { it.name == name } }
    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName
        get() = NetflixActivityStateManager.NetflixActivityName.ExternalLinkActivity
    override val netflixActivityResult: NetflixActivityResult?
        get() = NetflixActivityResult.EndUiFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExternalWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        reset.enableDebugging(this)
        reset.configureWebSettings(binding.externalWebView.settings)
        binding.externalWebView.webViewClient = WebViewClient()
        intent.getStringExtra(EXTRA_URL)?.let { binding.externalWebView.loadUrl(it) } ?: finish()
    }

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_APP_VIEW = "app_view"

        /**
         * Opens [url]; a [playerId] goes to the page as its `playerid` parameter, and [appView]
         * names the screen in the client logs.
         */
        fun startActivity(activity: Activity, url: String, playerId: String?, appView: AppView, key: String) {
            val pageUrl = playerId?.let { Uri.parse(url).buildUpon().appendQueryParameter("playerid", it).build().toString() } ?: url
            Intent(activity, ExternalLinkActivity::class.java).apply {
                putExtra(EXTRA_URL, pageUrl)
                putExtra(EXTRA_APP_VIEW, appView.name)
                NetflixActivity.addNetflixActivitySessionKey(this, key)
            }.let { activity.startActivity(it) }
        }
    }
}
