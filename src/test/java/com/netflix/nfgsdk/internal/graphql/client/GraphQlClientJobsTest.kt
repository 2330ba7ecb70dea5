package com.netflix.nfgsdk.internal.graphql.client

import com.apollographql.apollo.api.Optional
import com.netflix.games.internal.GameHost
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.type.ShowShareModalStart
import com.netflix.nfgsdk.internal.graphql.data.type.TraceEventFormatTypeX
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A GraphQL operation through the SDK's own client, as the started platform hands it out: Apollo's
 * request over MSL and Volley to the stand-in, and the typed answer back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GameHost.DeviceMediaDrm::class])
class GraphQlClientJobsTest {
    @Before
    fun freshAppStart() {
        GameHost.freshAppStart()
    }

    @Test
    fun anOperationGoesToTheServerAndItsTypedAnswerComesBack() {
        GameHost.startSdk()
        val client = NetflixPlatformProvider.getNetflixPlatform()!!.serviceManager.getAgent(UserAgent::class.java)!!.graphQLClient()

        // the server computes whether the request's web view package may run OAuth
        val answers = listOf("com.android.webview", "org.example.browser").map { webView ->
            val params = ShowShareModalStart(Optional.present(TraceEventFormatTypeX(webViewPackageName = Optional.present(webView))))
            runBlocking { client.execute(NgpSdkConfigQuery(params)) }.data!!.ngpSdkConfig.androidSdkConfig!!.oauthWebviewPackageSupported
        }

        assertEquals(listOf(true, false), answers)
    }
}
