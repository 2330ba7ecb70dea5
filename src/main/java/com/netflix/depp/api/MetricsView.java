/*
 * Defines Compose rendering entry points for wrapped GraphQL fragment data, each taking a
 * MetricsContext and a Wrapper. The items, content and View methods take a Composer and an int
 * changed value, as composable calls do. addItems instead adds entries to a LazyListScope and
 * returns a ListContent.
 */
package com.netflix.depp.api;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.apollographql.apollo.api.Fragment;

public interface MetricsView {
    <T extends Fragment.Data> void items(MetricsContext context, Wrapper<T> wrapper, LazyListState state, Composer composer, int changed);

    <T extends Fragment.Data> void content(MetricsContext context, Wrapper<T> wrapper, Composer composer, int changed);

    <T extends Fragment.Data> ListContent addItems(MetricsContext context, LazyListScope scope, Wrapper<T> wrapper);

    <T extends Fragment.Data> void View(MetricsContext context, Wrapper<T> wrapper, Modifier modifier, Composer composer, int changed);
}
