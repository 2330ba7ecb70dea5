/*
 * Declares a predicate that decides whether a NetflixDataRequest is accepted.
 */
package com.netflix.mediaclient.service.network;

import com.netflix.mediaclient.servicemgr.NetflixDataRequest;

public interface RequestFilter {
    boolean accepts(NetflixDataRequest request);
}
