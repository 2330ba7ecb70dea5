/*
 * Empty marker interface; it declares no methods for implementers.
 */
package com.netflix.nfgsdk.internal.qoe.api.tracking;

public interface QoeMetrics {
}
