package com.netflix.mediaclient.service.webclient.volley;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.netflix.mediaclient.service.deviceauth.DeviceAuthManager;
import com.netflix.mediaclient.service.logging.LoggingAgent;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.service.webclient.WebClient;
import com.netflix.mediaclient.servicemgr.NetflixDataRequest;

/**
 * A request sent straight over HTTPS, without MSL. Before it is queued the network agent gives it
 * its retry policy, the device auth, logging and user agents and the web client; its subclasses
 * read them from here. getResourcePath names the resource path it fetches.
 */
public abstract class HttpsVolleyRequest extends Request<String> implements NetflixDataRequest {
    protected DeviceAuthManager deviceAuthAgent;
    protected LoggingAgent loggingAgent;
    protected UserAgent userAgent;
    protected WebClient webClient;

    protected HttpsVolleyRequest(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }

    public void setDeviceAuthAgent(DeviceAuthManager deviceAuthAgent) {
        this.deviceAuthAgent = deviceAuthAgent;
    }

    public void setLoggingAgent(LoggingAgent loggingAgent) {
        this.loggingAgent = loggingAgent;
    }

    public void setUserAgent(UserAgent userAgent) {
        this.userAgent = userAgent;
    }

    public void setWebClient(WebClient webClient) {
        this.webClient = webClient;
    }

    /** The resource path of the request's URL. */
    public String getResourcePath() {
        final String url = getUrl();
        return url == null ? null : Uri.parse(url).getPath();
    }
}
