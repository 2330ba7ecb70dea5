package com.netflix.depp.api;

import com.apollographql.apollo.api.Fragment;

/**
 * Wraps a GraphQL fragment payload.
 */
public interface Wrapper<T extends Fragment.Data> {
    /**
     * Returns the wrapped fragment payload; T fixes which fragment type.
     */
    T getData();
}
