/*
 * Declares one call that hands a user status to a callback.
 */
package com.netflix.mediaclient.service.user.callback;

public interface UserRequester
{
  void requestUser(UserStatusCallback callback);
}
