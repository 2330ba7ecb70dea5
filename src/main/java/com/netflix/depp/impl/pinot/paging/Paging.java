package com.netflix.depp.impl.pinot.paging;

import com.netflix.nfgsdk.internal.graphql.data.fragment.MetricsData;
import com.netflix.nfgsdk.internal.graphql.data.fragment.MetricsFragment;

import java.util.List;

public final class Paging {
    /**
     * Whether fewer items were loaded than the total count reports.
     */
    public static final boolean hasNext(MetricsData.Summary metric) {
        MetricsFragment fragment;
        List<MetricsFragment.Item> items;
        int size;
        // A null summary, fragment or item list counts as zero items loaded.
        if (metric != null && (fragment = metric.getFragment()) != null && (items = fragment.getItems()) != null) {
            size = items.size();
        } else {
            size = 0;
        }
        MetricsFragment fragment1;
        int totalCount;
        // A missing fragment gives a total of zero, so the result is false.
        if (metric != null && (fragment1 = metric.getFragment()) != null) {
            totalCount = fragment1.getTotalCount();
        } else {
            totalCount = 0;
        }
        // Strict comparison: equal counts mean no more pages, while 20 of 25 gives true.
        return size < totalCount;
    }
}
