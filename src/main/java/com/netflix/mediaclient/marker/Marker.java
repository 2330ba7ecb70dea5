/*
 * Declares an empty marker interface that types implement without gaining any methods.
 */
package com.netflix.mediaclient.marker;

public interface Marker {}
