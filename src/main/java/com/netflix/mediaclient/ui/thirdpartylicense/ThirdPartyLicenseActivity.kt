/*
 * Shows a full-screen list of open-source licenses and closes when the back arrow is tapped. The
 * companion's startActivity builds the launch intent, attaches a session key and starts the
 * activity. onCreate sets Compose content as a chain of wrappers: an ActivityHost provider, then
 * the app theme, then a scaffold that pairs a top bar (title and back button) with the license
 * list. LicenseItem and LicenseLink draw one license entry, each as a name header followed by two
 * tappable rows that open their URL through the platform URI handler.
 */
package com.netflix.mediaclient.ui.thirdpartylicense

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import com.netflix.cl.model.AppView
import com.netflix.hawkins.consumer.component.scaffold.AppScaffold
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.host.ActivityHost
import com.netflix.host.ProvideActivityHost
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.ui.theme.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.ColorTokens
import com.netflix.hawkins.consumer.tokens.color.composeColor

class ThirdPartyLicenseActivity : SdkBaseActivity() {
    override val uiScreen: AppView = AppView.signupPrompt

    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName = NetflixActivityStateManager.NetflixActivityName.SignUpInfoActivity


    override val netflixActivityResult: NetflixActivityResult = NetflixActivityResult.EndUiFlow

    /**
     * Built lazily on first read. That read happens inside composition, after super.onCreate has
     * already run.
     */
    private val activityHost: ActivityHost by lazy { host(activity = this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // The composables take the activity as an explicit parameter down the chain. This lets
            // the host provider and the back button reach it without capturing this.
            LicenseHostContent(activity = this)
        }
    }

    private fun host(activity: ThirdPartyLicenseActivity) : ActivityHost {
        return ActivityHost.from(activity)
    }

    @Composable
    private fun LicenseHostContent(activity: ThirdPartyLicenseActivity) {
        // Makes this activity's host available to every composable below it, including the theme,
        // the scaffold and the list.
        ProvideActivityHost(activity.activityHost) {
            LicenseThemeContent(activity = activity)
        }

    }

    @Composable
    private fun LicenseThemeContent(activity: ThirdPartyLicenseActivity) {
        AppTheme {theme: Theme ->
            LicenseScaffold(activity = activity, theme = theme)
        }
    }

    @Composable
    private fun LicenseScaffold(activity: ThirdPartyLicenseActivity, theme: Theme) {
        // The scaffold passes its inner padding to the content lambda. LicenseList applies it as
        // content padding so the first entries start below the top bar.
        AppScaffold(
            topBar = { LicenseTopBar(activity = activity) },
        ) { values -> LicenseList(values = values) }
    }

    /**
     * TopAppBar is an experimental Material 3 API, so this opt-in is required to call it.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun LicenseTopBar(activity: ThirdPartyLicenseActivity) {
        TopAppBar(
            title = { LicenseTitle() },
            navigationIcon = { LicenseBackButton(activity = activity) }
        )
    }

    @Composable
    private fun LicenseBackButton(activity: ThirdPartyLicenseActivity) {
        IconButton(
            onClick = {closeScreen(activity = activity)}
        ) {
            LicenseBackArrow()
        }
    }

    private fun closeScreen(activity: ThirdPartyLicenseActivity) {
        // Finishing the activity returns to the previous screen; no result is set here.
        activity.finish()
    }


    companion object {
        /**
         * Pass newTask as true when context is not an Activity, because Android requires
         * FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
         */
        fun startActivity(context: Context, newTask: Boolean = false, netflixActivitySessionKey: String) {
            val intent = Intent(context, ThirdPartyLicenseActivity::class.java)
            if (newTask) {
                // setFlags replaces any existing flags, so this is the only flag the intent
                // carries.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            // The caller's key goes through NetflixActivitySessionKeyGenerator.generate before it
            // is stored in the intent, so the launched activity gets the generated key rather than
            // the raw string.
            NetflixActivity.addNetflixActivitySessionKey(
                intent,
                NetflixActivitySessionKeyGenerator.generate(
                    netflixActivitySessionKey
                )
            )
            context.startActivity(intent)
        }
    }

}

/**
 * Draws a header with the license name, then two link rows: artifact to source URL, and license
 * name to license URL, spaced 8dp apart.
 */
@Composable
fun LicenseItem(license: License) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        HawkinsText(
            license.name,
            modifier = Modifier.padding(horizontal = 12.dp),
            typography = Token.Typography.HeaderStandard
        )
        LicenseLink(license.artifactId, license.sourceUrl)
        LicenseLink(license.licenseName, license.licenseUrl)
    }
}

// Clickable row showing a title and its URL; tapping opens the URL.
@Composable
private fun LicenseLink(text: String, url: String) {
    val uriHandler = LocalUriHandler.current
    // Modifier order matters. The first 12dp padding sits outside clickable and background, so
    // that margin is neither tappable nor tinted. The second padding is inside the background, so
    // the text starts 12 + 12 = 24dp from the row's edge.
    Row(
        modifier = Modifier.padding(horizontal = 12.dp)
            .clickable { uriHandler.openUri(url) }
            .background(ColorTokens.Color.Surface.composeColor())
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            HawkinsText(
                text = text,
                foreground = Token.Color.Foreground,
                typography = Token.Typography.BodyStandard
            )
            HawkinsText(
                text = url,
                foreground = Token.Color.ForegroundDim,
                typography = Token.Typography.Caption
            )
        }
        // The icon is decorative, hence the null description; the two texts carry the meaning.
        HawkinsIconImage(
            HawkinsIcon.LinkOut,
            contentDescription = null,
            colorSet = Token.Color.Foreground
        )
    }
}
