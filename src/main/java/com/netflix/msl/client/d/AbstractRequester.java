package com.netflix.msl.client.d;

import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.b.ErrorHeader;
import com.netflix.msl.b.MessageInputStream;
import com.netflix.msl.b.MslControl;
import com.netflix.msl.client.ClientContext;
import com.netflix.msl.client.error.ErrorAction;
import com.netflix.msl.client.error.ErrorActionFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

abstract class AbstractRequester {
    /**
     * @param clientContext the client context.
     */
    AbstractRequester(final ClientContext clientContext) {
        this.clientContext = clientContext;
    }
    
    /**
     * Wait for the response of the given request and read it.
     * 
     * @param result the pending request.
     * @return the response body and headers.
     * @throws MslException if there is an error with the MSL data.
     * @throws IOException if there is an I/O error.
     * @throws MslErrorException if an MSL error is returned by the remote entity.
     */
    protected final RawResponse awaitResponse(final ClientContext.PendingRequest result) throws MslException, IOException, MslErrorException {
        // Grab the response.
        final Future<MslControl.MslChannel> f = result.channel;
        final MessageInputStream response;
        // Blocks until the request completes; an interrupt is wrapped in RuntimeException.
        try {
            final MslControl.MslChannel channel = f.get();
            if (channel == null)
                throw new IllegalStateException("No MslChannel");
            
            response = channel.input;
        } catch (final ExecutionException e) {
            final Throwable cause = e.getCause();
            if (cause instanceof MslException)
                throw (MslException)cause;
            if (cause instanceof RuntimeException)
                throw (RuntimeException)cause;
            throw new RuntimeException(cause);
        } catch (final InterruptedException e) {
            throw new RuntimeException(e);
        }

        final byte[] body;
        // Check for an error.
        try {
        {
            final ErrorHeader exception = response.getErrorHeader();
            // An error response always ends in MslErrorException. errorContext only decides
            // whether its own handler or exception.getInternalCode() runs first.
            if (exception != null) {
                exception.getErrorMessage();
                final ErrorAction errorContext = ErrorActionFactory.create(exception, this.clientContext);
                if (errorContext == null)
                    exception.getInternalCode();
                else
                    errorContext.run();
                
                throw new MslErrorException(exception);
            }
        }
        
        // Return the response.
        {
            final ByteArrayOutputStream baos = new ByteArrayOutputStream();
            final byte[] buffer = new byte[16384];
            int length;
            // Reads until end of stream in 16 KB chunks. The body may be empty but is never null.
            while ((length = response.read(buffer)) != -1)
                baos.write(buffer, 0, length);
            body = baos.toByteArray();
        }
        
        } finally {
            response.close();
        }
        // Headers are taken only after the whole body has been read.
        final Map<String, List<String>> headers = result.url.headersFor(response.getSource().hashCode());
        
        return new RawResponse(body, headers);
    }
    
    /** Client context. */
    protected final ClientContext clientContext;
}
