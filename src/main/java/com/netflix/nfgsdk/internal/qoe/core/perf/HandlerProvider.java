/*
 * Single-method source of an Android Handler for posting work.
 */
package com.netflix.nfgsdk.internal.qoe.core.perf;

import android.os.Handler;

public interface HandlerProvider {
    Handler getHandler();
}
