/*
 * Declares a callback that receives an uncaught exception, its thread and the system handler.
 */
package com.netflix.mediaclient.service.logging.error;

public interface UncaughtErrorReporter {
  void reportUncaughtException(Thread thread, Throwable error, Thread.UncaughtExceptionHandler systemHandler);
}
