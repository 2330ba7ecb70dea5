/*
 * Minimal user abstraction that exposes only a name.
 */
package com.netflix.msl.g;

public interface User {

	String getName();
}
