/*
 * Read-only view of the account holder: the user guid, profile name, non-member flag and
 * membership status.
 */
package com.netflix.mediaclient.servicemgr.interface_.user;

import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus;

/**
 * The signed-in account's owner.
 */
public interface User {
    String getUserGuid();

    String getProfileName();

    boolean isNonMember();

    MembershipStatus getMembershipStatus();
}
