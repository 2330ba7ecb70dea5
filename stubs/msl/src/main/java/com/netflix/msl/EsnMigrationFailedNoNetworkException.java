package com.netflix.msl;

/**
 * Stand-in for the MSL client's ESN migration failure for want of a network (outside code; see
 * README "Stand-ins"). MslAgent maps it to NO_CONNECTIVITY, ahead of other failures.
 */
public class EsnMigrationFailedNoNetworkException extends EsnMigrationFailedException {
}
