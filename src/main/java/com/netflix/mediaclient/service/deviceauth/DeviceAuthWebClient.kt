package com.netflix.mediaclient.service.deviceauth

import com.netflix.mediaclient.service.webclient.WebClient
import com.netflix.mediaclient.util.EndpointUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.net.URL

/**
 * The web client of plain HTTPS requests: their URLs on the edge endpoint that the endpoint
 * settings name.
 */
class DeviceAuthWebClient(private val context: PlatformClientContext) : WebClient {
    private fun endpoints() = EndpointUtils.getEndpoints(context.getContext())

    override fun buildUrl(subUrl: String): URL = endpoints().getUrl(subUrl)

    override fun getUrl(subUrl: String): URL = endpoints().getUrl(subUrl)

    override fun getUrl(): URL = endpoints().getUrl("")

    override fun resolve(endpoint: String): String = endpoints().getUrlString(endpoint)
}
