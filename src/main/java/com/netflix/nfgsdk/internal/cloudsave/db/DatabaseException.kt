package com.netflix.nfgsdk.internal.cloudsave.db

/**
 * A slot database read or write that failed; the cause is the exception the database threw.
 */
class DatabaseException(message: String, cause: Throwable? = null) : Exception(message, cause)
