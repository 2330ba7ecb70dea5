/*
 * Empty marker interface with no methods to implement.
 */
package com.netflix.msl.client.d;

public interface Listener {
}
