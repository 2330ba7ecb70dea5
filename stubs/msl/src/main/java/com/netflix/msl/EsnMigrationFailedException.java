package com.netflix.msl;

/**
 * Stand-in for the MSL client's failure of the handshake that moves the device identity (ESN) to a
 * new key (outside code; see README "Stand-ins").
 */
public class EsnMigrationFailedException extends Exception {
    public EsnMigrationFailedException() {
        super("ESN migration failed");
    }
}
