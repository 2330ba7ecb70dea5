/*
 * Decides whether a Pinot carousel section has more entities to page in by comparing the loaded
 * edge count with the connection's total count. A null section, connection or edge list counts as
 * zero edges, and a missing connection counts as a zero total, so a null section yields false. For
 * example, 10 edges of 25 gives true.
 */
package com.netflix.depp.impl.pinot.paging;

import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotCarouselSection;
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotEntityConnection;

import java.util.List;

public final class Paging {
    /**
     * Whether fewer items were loaded than the total count reports.
     */
    public static final boolean hasNext(PinotCarouselSection.Entities metric) {
        PinotEntityConnection fragment;
        List<PinotEntityConnection.Edge> items;
        int size;
        if (metric != null && (fragment = metric.getPinotEntityConnection()) != null && (items = fragment.getEdges()) != null) {
            size = items.size();
        } else {
            size = 0;
        }
        PinotEntityConnection fragment1;
        int totalCount;
        if (metric != null && (fragment1 = metric.getPinotEntityConnection()) != null) {
            totalCount = fragment1.getTotalCount();
        } else {
            totalCount = 0;
        }
        return size < totalCount;
    }
}
