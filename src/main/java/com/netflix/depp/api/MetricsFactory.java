/*
 * Builds a Metrics instance typed by a wrapped GraphQL fragment from a Wrapper source.
 */
package com.netflix.depp.api;

import com.apollographql.apollo.api.Fragment;

public interface MetricsFactory {
    <T extends Fragment.Data, U extends Wrapper<T>> Metrics<T, U> create(Wrapper<T> source);
}
