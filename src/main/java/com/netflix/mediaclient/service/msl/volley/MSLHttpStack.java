package com.netflix.mediaclient.service.msl.volley;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.netflix.android.volley.d.toString;
import com.netflix.mediaclient.net.ConnectionFactory;
import com.netflix.mediaclient.util.ListUtils;
import com.netflix.msl.client.d.hashCode;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

/**
 * HTTP stack that sends MSL Volley requests through the MSL stack and all other
 * requests through the regular HTTP stack.
 */
public final class MSLHttpStack extends toString {
    private final ConnectionFactory stack;
    private Context context;
    private int mode;

    /**
     * Create a new MSL HTTP stack.
     * @param context the context, must not be null.
     * @param stack the factory used to create connections.
     * @param mode the mode.
     */
    public MSLHttpStack(Context context, final ConnectionFactory stack, int mode) {
        this(context, stack, mode, (byte) 0);
    }

    /**
     * The byte parameter is unused; it only gives this constructor a distinct signature.
     */
    private MSLHttpStack(Context context, final ConnectionFactory stack, int mode, byte ms) {
        this(context, stack, null, mode);
    }

    /**
     * Create a new MSL HTTP stack.
     * @param context the context, must not be null.
     * @param stack the factory used to create connections.
     * @param urlRewriter not passed on; the super class always gets null.
     * @param mode the mode.
     */
    private MSLHttpStack(Context context, final ConnectionFactory stack, final toString.set urlRewriter, int mode) {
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
    public final HttpResponse p_(Request<?> request, final Map<String, String> map) throws IOException, AuthFailureError {
        // Only MSL Volley requests take this path; all others fall through to the super class.
        if (request instanceof MSLVolleyRequest) {
            final MSLVolleyRequest mslRequest = (MSLVolleyRequest) request;
            final hashCode httpResp = mslRequest.executeMslRequest(map);

            HttpResponse response = null;
            final ProtocolVersion protocolVersion = new ProtocolVersion("HTTP", 1, 1);
            // The status is always 200 OK. Errors surface only as exceptions from
            // executeMslRequest.
            final BasicStatusLine basicStatusLine = new BasicStatusLine(protocolVersion, 200, "OK");
            final BasicHttpResponse basicHttpResp = new BasicHttpResponse(basicStatusLine);
            final byte[] byteResponse = httpResp.putMetric;
            final ByteArrayEntity entity = new ByteArrayEntity(byteResponse);
            // Encoding and type are fixed, whatever the returned headers say.
            entity.setContentEncoding("identity");
            entity.setContentType("text/plain");
            basicHttpResp.setEntity(entity);

            final Map<String, List<String>> headerMap = httpResp.getMetric;
            // Sized from the map, so the loop fills every slot exactly once.
            final Header[] headers = new Header[headerMap.size()];
            int index = 0;
            for (final Map.Entry<String, List<String>> entry : headerMap.entrySet()) {
                headers[index] = new Header() {

                    @Override
                    public String getName() {
                        // String concatenation turns a null key into the text "null".
                        return "" + entry.getKey();
                    }

                    @Override
                    public String getValue() {
                        // All values of one header are collapsed into a single string.
                        return ListUtils.joinToString(entry.getValue());
                    }

                    @Override
                    public HeaderElement[] getElements() throws ParseException {
                        // An empty array, so element parsing never yields anything.
                        final HeaderElement[] headerElm = new HeaderElement[0];
                        return headerElm;
                    }
                };
                index++;
            }
            basicHttpResp.setHeaders(headers);
            response = basicHttpResp;

            return response;
        }
        return super.p_(request, map);
    }

    @Override
    public final HttpURLConnection putMetric(URL url, Request<?> request) throws IOException {
        HttpURLConnection connection = super.putMetric(url, request);
        request.CompositeMetrics(connection);

        return connection;
    }

    @Override
    public final HttpURLConnection diff(URL url) throws IOException {
        HttpURLConnection connection = null;
        // Every connection comes from the injected factory, not from the super class.
        connection = stack.openConnection(url);

        return connection;
    }
}
