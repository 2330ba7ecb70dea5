package com.netflix.mediaclient.service.logging.error

/**
 * Stands for the system's low-memory warning in a saved termination.
 */
class LowMemoryException : Exception("Low memory")
