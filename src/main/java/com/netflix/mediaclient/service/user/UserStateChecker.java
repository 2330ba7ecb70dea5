package com.netflix.mediaclient.service.user;

/**
 * Reports whether the user is authenticated or ready, and supports a reset.
 */
public interface UserStateChecker {
  boolean isAuthenticated();

  boolean isReady();

  void reset();
}
