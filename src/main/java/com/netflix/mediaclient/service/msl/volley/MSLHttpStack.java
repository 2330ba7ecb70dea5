package com.netflix.mediaclient.service.msl.volley;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.HurlStack;
import com.netflix.mediaclient.net.NetworkFactory;
import com.netflix.mediaclient.util.ListUtils;
import com.netflix.msl.client.d.RawResponse;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * HTTP stack that sends MSL Volley requests through the MSL stack and all other
 * requests through the regular HTTP stack.
 */
public final class MSLHttpStack extends HurlStack {
    private final NetworkFactory stack;
    private Context context;
    private int mode;

    /**
     * Create a new MSL HTTP stack.
     * @param context the context, must not be null.
     * @param stack the factory used to create connections.
     * @param mode the mode.
     */
    public MSLHttpStack(Context context, final NetworkFactory stack, int mode) {
        this(context, stack, mode, (byte) 0);
    }

    /**
     * The byte parameter is unused; it only gives this constructor a distinct signature.
     */
    private MSLHttpStack(Context context, final NetworkFactory stack, int mode, byte ms) {
        this(context, stack, null, mode);
    }

    /**
     * Create a new MSL HTTP stack.
     * @param context the context, must not be null.
     * @param stack the factory used to create connections.
     * @param urlRewriter not passed on; the super class always gets null.
     * @param mode the mode.
     */
    private MSLHttpStack(Context context, final NetworkFactory stack, final HurlStack.UrlRewriter urlRewriter, int mode) {
        // The super class always gets null for both arguments, whatever the caller passes.
        super(null, null);
        this.stack = stack;
        // A null context throws only after the super constructor has run and the stack field is
        // set.
        if(context == null) {
            throw new IllegalStateException("If context is null!");
        }
        this.context=context;
        this.mode=mode;
    }

    @Override
    public final HttpResponse executeRequest(Request<?> request, final Map<String, String> map) throws IOException, AuthFailureError {
        // Only MSL Volley requests take this path; all others fall through to the super class.
        if (request instanceof MSLVolleyRequest) {
            final MSLVolleyRequest mslRequest = (MSLVolleyRequest) request;
            final RawResponse httpResp = mslRequest.executeMslRequest(map);

            final byte[] byteResponse = httpResp.body;

            final Map<String, List<String>> headerMap = httpResp.headers;
            // Sized from the map, so the loop adds every entry exactly once.
            final List<Header> headers = new ArrayList<>(headerMap.size());
            for (final Map.Entry<String, List<String>> entry : headerMap.entrySet()) {
                // String concatenation turns a null key into the text "null", and all values of
                // one header are collapsed into a single string.
                headers.add(new Header("" + entry.getKey(), ListUtils.joinToString(entry.getValue())));
            }

            // The status is always 200 OK. Errors surface only as exceptions from
            // executeMslRequest.
            return new HttpResponse(HttpURLConnection.HTTP_OK, headers, byteResponse);
        }
        return super.executeRequest(request, map);
    }

    @Override
    protected final HttpURLConnection createConnection(URL url) throws IOException {
        HttpURLConnection connection = null;
        // Every connection comes from the injected factory, not from the super class.
        connection = stack.openHttpConnection(url);

        return connection;
    }
}
