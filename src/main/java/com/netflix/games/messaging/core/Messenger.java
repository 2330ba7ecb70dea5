/*
 * Sends a string value and exposes a string target.
 */
package com.netflix.games.messaging.core;

public interface Messenger {
    String getTarget();

    void send(String value);
}
