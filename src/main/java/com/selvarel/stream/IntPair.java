/*
 * Mutable holder for two public int values, with no behavior.
 */
package com.selvarel.stream;

public final class IntPair {
	
	public int first;
	public int second;

}
