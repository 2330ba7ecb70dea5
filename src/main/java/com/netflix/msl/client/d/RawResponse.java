package com.netflix.msl.client.d;

import java.util.List;
import java.util.Map;

/**
 * <p>The raw response body and headers.</p>
 */
public final class RawResponse {
    /**
     * <p>Create a new raw response.</p>
     * 
     * @param body the response body.
     * @param headers the response headers.
     */
    public RawResponse(final byte[] body, final Map<String,List<String>> headers) {
        // Stores the given array and map references without copying. The fields are public and
        // mutable, so callers share them.
        this.body = body;
        this.headers = headers;
    }
    
    /** The response headers. */
    public Map<String,List<String>> headers;
    
    /** The response body. */
    public byte[] body;
    
    
   
}
