package com.netflix.msl.client.e;

import android.content.Context;

/**
 * The Android system metrics context.
 */
public final class AndroidMetricsContext implements com.netflix.msl.b.CompositeMetrics {
	/** Android context. */
	private final Context context;
	
	/**
	 * Create a new Android system metrics context.
	 * 
	 * @param context Android context.
	 */
	public AndroidMetricsContext(final Context context) {
		// Stored as given; null is not rejected.
		this.context = context;
	}
}
