/*
 * Empty interface; it declares no callbacks for implementers to provide.
 */
package com.netflix.nfgsdk.internal.qoe.core.perf.histogram;

public interface HistogramListener {
}
