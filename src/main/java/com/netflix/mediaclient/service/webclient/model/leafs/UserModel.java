/*
 * Holds one user's guid, profile name, non-member flag and membership status. It is built either
 * from explicit values or by parsing a JSON string. toString writes the same four keys back as
 * JSON, so its output can be fed to the string constructor.
 */
package com.netflix.mediaclient.service.webclient.model.leafs;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.servicemgr.interface_.user.User;
import com.netflix.mediaclient.util.StringUtils;
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserModel implements User {

    private String userGuid;
    private String profileName;
    private boolean nonMember;
    private MembershipStatus membershipStatus;
    
    @Override
    public final String getProfileName() {
        return profileName;
    }

    @Override
    public final boolean isNonMember() {
        return nonMember;
    }

    @Override
    public final MembershipStatus getMembershipStatus() {
        return membershipStatus;
    }

    @Override
    public final String getUserGuid() {
        return userGuid;
    }

   public UserModel(String userGuid, String profileName, boolean nonMember,
                    MembershipStatus membershipStatus) {
        this.userGuid = userGuid;
        this.profileName = profileName;
        this.nonMember = nonMember;
        this.membershipStatus = membershipStatus;
    }

    /**
     * A string that StringUtils reports empty is parsed as an empty object, so every key counts as
     * missing.
     */
    public UserModel(String str) {
        try {
            JSONObject json = null;

            if (StringUtils.isEmpty(str)) {
                // create an empty object
                json = new JSONObject();
            } else {
                json = new JSONObject(str);
            }

            // If a JSONException is thrown, fields set before it keep their values and the rest
            // keep Java defaults. For example, a bad isNonMember leaves nonMember false and
            // membershipStatus null.
            userGuid = json.isNull("userGuid") ? null : json
                    .getString("userGuid");
            profileName = json.isNull("profileName") ? null : json
                    .getString("profileName");
            // A missing or null isNonMember counts as a non-member, so "{}" gives nonMember true.
            nonMember = json.isNull("isNonMember") ? true : json
                    .getBoolean("isNonMember");

            String ms = json.isNull("membershipStatus") ? null : json
                    .getString("membershipStatus");
            // A missing status becomes UNKNOWN__, while a present string goes to fromRawValue
            // unchanged.
            membershipStatus = ms != null ? MembershipStatus.Companion
                    .fromRawValue(ms) : MembershipStatus.UNKNOWN__;

        } catch (JSONException e) {
            Log.error("User",
                    "failed to create json string=" + str + " exception ="
                            + e);
        }
    }

	@Override
	public final String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("userGuid", getUserGuid());
            json.put("profileName", getProfileName());
            json.put("isNonMember", isNonMember());
            // A null status, from a failed parse or a null argument, omits the key, and re-parsing
            // that JSON yields UNKNOWN__.
            if (membershipStatus != null) {
                json.put("membershipStatus", membershipStatus.getRawValue());
            }
        } catch (JSONException e) {
            Log.error("User", "failed in json string " + e);
        }
        Log.logFormat("User", "user string= %s", json);
        // After a failed put, the returned JSON holds only the keys written before it.
        return json.toString();
    }
}
