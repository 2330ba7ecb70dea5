package com.netflix.msl.client.d;

import com.netflix.msl.client.c.ClientConfig;
import com.netflix.msl.io.Url;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 
 * An instance of Url, useful for finding out the headers of a URL connection.
 * 
 * This class keeps every connection it opens in a list.
 * It also maintains a map from the hash code of each connection's input
 * stream to the connection.
 */
public final class UrlLogger implements Url {
    /** the list of connections */
    private final List<HttpConnection> connections = new ArrayList<HttpConnection>();

    /** a map keyed by a stream's hash code of the connections */
    private final Map<Integer,HttpConnection> connectionsById = new HashMap<Integer,HttpConnection>();
    
    /** connection factory */
    private final ClientConfig factory;
    
    /** the URL of the connection and the optional extra HTTP headers. */
    private final URL url;
    /**
     * May be null; the four-argument constructor passes null, and the value is handed to the
     * factory unchanged.
     */
    private final Map<String, String> headers;
    
    /** the optional client tag information */
    private final Object tag;
    
    /** client annotations */
    private final List<Object> annotations;
    
    /** client HTTP header listener */
    private final HeaderListener listener;
    
    /**
     * Create a new UrlLogger instance for the given URL. 
     * 
     * @param factory            connection factory
     * @param listener           client HTTP header listener
     * @param url                the URL to connect to.
     * @param headers            the extra headers for the URL connection to have.
     * @param tag                the client tag
     * @param annotations        the client annotations
     */
    public UrlLogger(final ClientConfig factory, final HeaderListener listener, final URL url,
            final Map<String, String> headers, final Object tag, final List<Object> annotations) {
        // sanity tests
        if (url == null)
            throw new IllegalArgumentException("URL is null!");

        // Only url is checked. Factory, listener, headers, tag and annotations are stored as given
        // and may be null.
        this.factory = factory;
        this.url = url;
        this.headers = headers;
        this.tag = tag;
        this.annotations = annotations;
        this.listener = listener;
    }
    
    /**
     * Create a new UrlLogger instance for the given URL. 
     * 
     * @param factory            connection factory
     * @param listener           client HTTP header listener
     * @param url                the URL to connect to.
     * @param annotations        the client annotations
     */
    public UrlLogger(final ClientConfig factory, final HeaderListener listener, final URL url,
            final List<Object> annotations) {
        // Leaves both headers and tag null.
        this(factory, listener, url, null, annotations);
    }
    
    /**
     * Create a new UrlLogger instance for the given URL. 
     * 
     * @param factory            connection factory
     * @param listener           client HTTP header listener
     * @param url                the URL to connect to.
     * @param headers            the extra headers for the URL connection to have.
     * @param annotations        the client annotations
     */
    public UrlLogger(final ClientConfig factory, final HeaderListener listener, final URL url,
            final Map<String, String> headers, final List<Object> annotations) {
        // Leaves tag null.
        this(factory, listener, url, headers, null, annotations);
    }

    @Override
    public void setTimeout(int timeout) {
    	return;
    }
    
    /**
     * Returns the headers of the connection whose input stream has the given
     * hash code, or an empty map if there is no such connection. The client
     * listener is notified of the headers.
     * @param hashcode the hash code of the connection's input stream
     * @return the headers 
     */
    public Map<String,List<String>> headersFor(int hashcode) {
    	// The key is the hash code of the BufferedInputStream that getInputStream returned, not of
    	// the raw stream from connection.getInputStream(). Callers must pass that wrapper's hash code or they
    	// get the empty map.
    	HttpConnection connection;
    	synchronized (connectionsById) {
    		connection = connectionsById.get(hashcode);
    	}
    	if(connection == null) {
    		// Returns a new mutable map on every miss, and the listener is not notified in this
    		// case.
    		return new HashMap<String,List<String>>();
    	}
    	// This may be null. The listener is still called with it, so a listener must accept a null
    	// map.
    	final Map<String,List<String>> headers = connection.getHeaders();
    	
    	// Notify client listener
    	if(listener != null) listener.onHeaders(headers);
    	
    	// Walks the response headers without using them.
    	if (headers != null) {
            headers.size();
            for (final Map.Entry<String, List<String>> entry : headers.entrySet()) {
                final String key = entry.getKey();
                final List<String> values = entry.getValue();
                for (int vi = 0; vi < values.size(); ++vi) {
                    String value = values.get(vi);
                }
            }
        }

    	// This is the same map the listener saw, and it may be null. Callers must handle both null
    	// and empty results.
    	return headers;
    }
    
    /**
     * Flushes every connection opened by this instance.
     */
    public void flush() {
        // This is the same lock openConnection takes when adding. Iterating without it could meet
        // a concurrent add and throw ConcurrentModificationException.
        synchronized (connections) {
            for (HttpConnection connection : connections)
                connection.disconnect();
        }
    }

    /**
     * Opens a new connection to the URL, remembers it and returns it.
     * @return the newly created connection
     * @throws IOException if there is an error opening the connection.
     */
    @Override
    public Url.Connection openConnection() throws IOException {
        // The connection is created before it is recorded. If the factory call throws, nothing is
        // added to connections.
        final HttpConnection connection = factory.getEndpointProvider().openConnection(url.toString(), headers, tag, annotations);
        
        synchronized (connections) {
            connections.add(connection);
        }

        // Each call returns a separate Connection wrapper around its own recorded connection.
        return new Url.Connection() {
            
            //one stream per connection.
            //The user can get the stream multiple times but we will always return the same one.
            InputStream stream = null;
            
            @Override
            public InputStream getInputStream() throws IOException {
                // The first call wraps and registers the stream. Later calls return that same
                // wrapper, so its hash code stays the key in connectionsById.
                if (stream == null) {
                    stream = new BufferedInputStream(connection.getInputStream());
                    synchronized (connectionsById) {
                        // Streams with equal hash codes share one key, and the later put replaces
                        // the earlier connection.
                        connectionsById.put(stream.hashCode(), connection);
                    }
                }
                return stream;
            }
            
            @Override
            public OutputStream getOutputStream() throws IOException {
                // Not cached; every call returns whatever connection.getOutputStream() yields.
                return connection.getOutputStream();
            }
        };
    }

    @Override
    public String toString() {
        // Headers, factory and listener are left out of this text.
        return "MslUrlHttpURLConnectionImpl{"
                + "mUrl=" + url
                + ", mTag=" + tag
                + ", mAnnotations=" + annotations
                + '}';
    }
}
