package com.netflix.msl.client;

import com.netflix.msl.client.accumulator.Accumulators.CompositeMetricsAccumulator;

/**
 * Holds two accumulators fixed at construction and an optional Result that can be set, replaced or
 * cleared later.
 */
public final class AccumulatorPair {
	
	/**
	 * Result stored on the pair: a failure cause and a flag.
	 */
	public static class Result {
		/**
		 * Creates a new result from the given cause and flag.
		 *
		 * @param cause the failure cause.
		 * @param pendingProblems whether problems are pending.
		 */
		public Result(final Throwable cause, final boolean pendingProblems) {
			this.cause = cause;
			this.pendingProblems = pendingProblems;
		}
		/** the failure cause */
		private final Throwable cause;
		/** whether problems are pending */
		private boolean pendingProblems;
	}

	/**
	 * Create a new pair holding the two given accumulators.
	 * @param masterToken the first accumulator.
	 * @param keyxData the second accumulator.
	 */
	public AccumulatorPair(final CompositeMetricsAccumulator masterToken, final CompositeMetricsAccumulator keyxData) {
		this.primary = masterToken;
		this.secondary = keyxData;
	}
	
	/**
	 * @return true if a result has been set.
	 */
	public final boolean hasResult() {
		// Calling setResult with null clears the result, after which this returns false again.
		return result != null;
	}
	
	/**
	 * @param result the result.
	 */
	public final void setResult(final Result result) {
		// Replaces any earlier result; there is no check that one was already set.
		this.result = result;
	}
	
	/** first accumulator */
	private final CompositeMetricsAccumulator primary;
	/** second accumulator */
	private final CompositeMetricsAccumulator secondary;
	/** the result, if set */
	private Result result;
	
}
