package com.netflix.mediaclient.net;

/**
 * What a data request is for; the MSL layer annotates the request's connection with it.
 */
public enum RequestType {
    BROWSE
}
