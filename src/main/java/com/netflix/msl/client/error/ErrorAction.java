/*
 * Contract for handling one error, carried out by calling run().
 */
package com.netflix.msl.client.error;

public interface ErrorAction {
    void run();
}
