package com.netflix.mediaclient.service.msl.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.net.RequestType;
import com.netflix.mediaclient.net.WrappedVolleyIOException;
import com.netflix.mediaclient.service.msl.MSLRequest;
import com.netflix.mediaclient.servicemgr.NetflixDataRequest;
import com.netflix.mediaclient.util.NetworkErrorStatus;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.client.MslClient;
import com.netflix.msl.client.d.RawResponse;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A Volley request whose body the MSL client carries: MSLHttpStack hands it to executeMslRequest
 * instead of opening a connection. The MSL agent gives it its client before it is queued. The
 * reply's body goes to handleResponse and its result to onSuccess; a failure reaches onFailure as
 * the Status it maps to.
 */
public abstract class MSLVolleyRequest<T> extends Request<T> implements MSLRequest, NetflixDataRequest {
    private final Map<String, String> requestHeaders = new HashMap<>();
    private MslClient mslClient;

    protected MSLVolleyRequest() {
        super(Method.POST, null, null);
    }

    public final void setMslClient(MslClient mslClient) {
        this.mslClient = mslClient;
    }

    /** The headers sent with this request; subclasses add theirs. */
    public final Map<String, String> requestHeaders() {
        return requestHeaders;
    }

    protected abstract String logTag();

    protected abstract RequestType requestType();

    protected abstract boolean usesUserTokens();

    /** The request's payload. */
    protected abstract String requestJson();

    protected abstract T handleResponse(Map<String, String> headers, String body);

    protected abstract void onSuccess(T result);

    protected abstract void onFailure(Status status);

    /** Sends the payload through the MSL client on the network thread and returns the reply. */
    public final RawResponse executeMslRequest(Map<String, String> additionalHeaders) throws IOException {
        if (mslClient == null) {
            throw new IOException("No MSL client for " + logTag());
        }
        final Map<String, String> headers = new HashMap<>(requestHeaders);
        headers.putAll(additionalHeaders);
        try {
            return mslClient.execute(requestJson().getBytes(StandardCharsets.UTF_8), headers, null, null,
                    Collections.<Object>singletonList(requestType()));
        } catch (MslException | MslErrorException e) {
            throw new IOException(e);
        }
    }

    @Override
    protected final Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            return Response.success(handleResponse(response.headers, new String(response.data, StandardCharsets.UTF_8)), null);
        } catch (RuntimeException e) {
            return Response.error(new ParseError(e));
        }
    }

    /** A failure that the MSL layer could only carry inside an IOException is taken back out. */
    @Override
    protected final VolleyError parseNetworkError(VolleyError error) {
        if (error.getCause() instanceof WrappedVolleyIOException) {
            return ((WrappedVolleyIOException) error.getCause()).getVolleyError();
        }
        return error;
    }

    @Override
    protected final void deliverResponse(T result) {
        onSuccess(result);
    }

    @Override
    public final void deliverError(VolleyError error) {
        onFailure(NetworkErrorStatus.getStatus(error, StatusCode.NET_GENERAL_NETWORK_ERROR));
    }
}
