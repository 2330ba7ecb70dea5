/*
 * Builds a UserProfile either from a GraphQL profile fragment or from a JSON object, and toString
 * writes the JSON form back out with the same keys the JSON constructor reads, so a profile can be
 * stored as a string and rebuilt. Identity, name, flags, primary language and avatar have private
 * setters and are fixed after construction, while ucid, handle data, gamer fields, game languages
 * and membership status stay writable. Only the JSON path or outside setters fill gamerProfileId
 * and gamerAccessToken; the fragment path leaves them null.
 */
package com.netflix.mediaclient.service.webclient.model.leafs

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.servicemgr.interface_.user.HandleConfiguration
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.StringUtils as StringUtil
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileFields as ProfileFragment
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

import org.json.JSONException
import org.json.JSONObject

class UserProfileImpl : UserProfile {
    /**
     * Reads the private guid, which the fragment constructor copies from the fragment and the JSON
     * constructor takes from the "guid" key.
     */
    override val profileGuid: String get() = guid!!
    /**
     * The fragment path copies userId; the JSON path falls back to the literal "BADUCID" when
     * "ucid" is missing or null.
     */
    override lateinit var ucid: String

    override var profileName: String? = null
        private set

    override var avatarUrl: String? = null
        private set

    override var isPrimaryProfile : Boolean = false
        private set

    override var isKidsProfile : Boolean = false
        private set

    override var isProfilePinLocked : Boolean = false
        private set

    override var primaryLanguage : String? = null
        private set
    override var handleConfiguration : HandleConfiguration? = null
    override var fullHandle: String? = null

    override var gamerProfileId: String? = null
    override var gamerAccessToken: String? = null
    override var gamePreferredLanguage: String? = null
    override var gameDefaultLanguage: String? = null
    override var membershipStatus: MembershipStatus? = null
    private var guid: String? = null


    /**
     * Missing fragment flags become false, and status stays null unless it is passed in; toString
     * later writes a null status as UNKNOWN__.
     */
    constructor(profile: ProfileFragment, status: MembershipStatus? = null) {
        guid = profile.guid
        ucid = profile.userId
        profileName = profile.name
        isKidsProfile = profile.isKids ?: false
        isProfilePinLocked = profile.isPinLocked ?: false
        isPrimaryProfile = profile.isAccountOwner ?: false
        primaryLanguage = profile.primaryLanguage
        avatarUrl = profile.icon?.image?.url
        fullHandle = profile.publicIdentity?.handle?.fullHandle
        gamePreferredLanguage = profile.ngpPlayer?.preferredLanguageForGame
        gameDefaultLanguage = profile.ngpPlayer?.defaultLanguageForGame
        membershipStatus = status
        // The handle configuration is kept only when min length, max length and pattern are all
        // present; any null one exits the let through return@let and leaves handleConfiguration
        // null, whatever isHandleRequired says.
        profile.publicIdentityConfiguration
            ?.onUPIConfiguration
            ?.handleConfiguration
            ?.onUPIHandleConfiguration
            ?.let { handleConfig ->
                val minHandleLength = handleConfig.handleMinLength ?: return@let
                val maxHandleLength = handleConfig.handleMaxLength ?: return@let
                val handlePattern = handleConfig.handlePattern ?: return@let
                val isHandleRequired = handleConfig.isHandleRequired
                handleConfiguration = HandleConfiguration(
                    minHandleLength,
                    maxHandleLength,
                    handlePattern,
                    isHandleRequired
                )
            }
    }

    /**
     * Every key is checked with isNull first, which in org.json is true for both absent keys and
     * JSON null, so missing data yields null, false or a fallback instead of an exception. A
     * JSONException, such as "isKids":"maybe" making getBoolean throw, is caught and logged;
     * fields set before it keep their values and later ones keep their defaults. Example:
     * {"guid":"g1","isKids":true} gives name null, isPrimary false, ucid "BADUCID" and status
     * UNKNOWN__.
     */
    constructor(profileJo: JSONObject) {
        try {
            guid = if (profileJo.isNull("guid")) null else profileJo.getString("guid")
            profileName = if (profileJo.isNull("name")) null else profileJo.getString("name")
            isPrimaryProfile = if (profileJo.isNull("isPrimary")) false else profileJo.getBoolean("isPrimary")
            isProfilePinLocked =  if (profileJo.isNull("isPinLocked")) false else profileJo.getBoolean("isPinLocked")
            isKidsProfile = if (profileJo.isNull("isKids")) false else profileJo.getBoolean("isKids")
            // url is read only inside a present avatar object, matching the nested shape toString
            // writes.
            val avatarJo = if (profileJo.isNull("avatar")) null else profileJo.getJSONObject("avatar")
            if (avatarJo != null) {
                avatarUrl = if (avatarJo.isNull("url")) null else avatarJo.getString("url")
            }
            gamerProfileId = if (profileJo.isNull("profileGamingId")) null else profileJo.getString("profileGamingId")
            gamerAccessToken = if (profileJo.isNull("gamerAccessToken")) null else profileJo.getString("gamerAccessToken")
            primaryLanguage = if (profileJo.isNull("primaryLanguage")) null else profileJo.getString("primaryLanguage")
            fullHandle = if (profileJo.isNull("fullHandle")) null else profileJo.getString("fullHandle")
            ucid = if (profileJo.isNull("ucid")) "BADUCID" else profileJo.getString("ucid")
            val handleConfigJson = if (profileJo.isNull("handleConfiguration")) null else profileJo.getJSONObject("handleConfiguration")
            if (handleConfigJson != null) {
                // Unlike the fragment path, missing lengths here become -1 and the configuration
                // is still built.
                val minHandleLength = if (handleConfigJson.isNull("minHandleLength")) -1 else handleConfigJson.getInt("minHandleLength")
                val maxHandleLength = if (handleConfigJson.isNull("maxHandleLength")) -1 else handleConfigJson.getInt("maxHandleLength")
                val pattern = if (handleConfigJson.isNull("handlePattern")) null else handleConfigJson.getString("handlePattern")
                val isHandleRequired = if (handleConfigJson.isNull("isHandleRequired")) false else handleConfigJson.getBoolean("isHandleRequired")
                handleConfiguration = HandleConfiguration(minHandleLength,
                    maxHandleLength,
                    pattern!!,
                    isHandleRequired)
            }
            gamePreferredLanguage = if (profileJo.isNull("gamePreferredLanguage")) null else profileJo.getString("gamePreferredLanguage")
            gameDefaultLanguage = if (profileJo.isNull("gameDefaultLanguage")) null else profileJo.getString("gameDefaultLanguage")
            // A missing status is turned into the UNKNOWN__ raw value before fromRawValue, so the
            // lookup gets a string in either case.
            val statusString = if (profileJo.isNull("membershipStatus")) MembershipStatus.UNKNOWN__.rawValue else profileJo.getString("membershipStatus")
            membershipStatus = MembershipStatus.fromRawValue(statusString)
        } catch (e: JSONException) {
            Log.error("UserProfile", e, "Failed to extract data")
        }
    }

    /**
     * Builds the JSON shape the JSON constructor parses and returns it as a string. Optional
     * strings are written only when StringUtil.hasContent accepts them, and game languages only
     * when they are not null or blank; the three boolean flags and ucid are written without a
     * check.
     */
    override fun toString(): String {
        val profileJo = JSONObject()
        try {
            profileJo.put("guid", profileGuid)
            if (StringUtil.hasContent(gamerProfileId)) {
                profileJo.put("profileGamingId", gamerProfileId)
            }
            if (StringUtil.hasContent(gamerAccessToken)) {
                profileJo.put("gamerAccessToken", gamerAccessToken)
            }
            // org.json drops the key when put gets null, so a null name is simply absent and reads
            // back as null.
            profileJo.put("name", profileName)
            profileJo.put("isPrimary", isPrimaryProfile)
            profileJo.put("isPinLocked", isProfilePinLocked)
            profileJo.put("isKids", isKidsProfile)
            if (StringUtil.hasContent(primaryLanguage)) {
                profileJo.put("primaryLanguage", primaryLanguage)
            }
            if (StringUtil.hasContent(avatarUrl)) {
                val avatarJo = JSONObject()
                profileJo.put("avatar", avatarJo)
                avatarJo.put("url", avatarUrl)
            }
            if (StringUtil.hasContent(fullHandle)) {
                profileJo.put("fullHandle", fullHandle)
            }
            if (!gamePreferredLanguage.isNullOrBlank()) {
                profileJo.put("gamePreferredLanguage", gamePreferredLanguage)
            }
            if (!gameDefaultLanguage.isNullOrBlank()) {
                profileJo.put("gameDefaultLanguage", gameDefaultLanguage)
            }
            profileJo.put("ucid", ucid)

            val cfg = handleConfiguration
            if (cfg != null) {
                val confJo = JSONObject()
                confJo.put("minHandleLength", cfg.minLength)
                confJo.put("maxHandleLength", cfg.maxLength)
                confJo.put("handlePattern", cfg.pattern)
                confJo.put("isHandleRequired", cfg.isHandleRequired)
                profileJo.put("handleConfiguration", confJo)
            }
            // A null status is written as UNKNOWN__, so a round trip through this string turns
            // null into UNKNOWN__.
            val status = membershipStatus?.rawValue ?: MembershipStatus.UNKNOWN__.rawValue
            profileJo.put("membershipStatus", status)
        } catch (e: JSONException) {
            // On failure, whatever was put before the exception is still logged and returned.
            Log.warn("UserProfile", e, "failed in json string")
        }

        // The access token is left out of the logged copy.
        val loggedJo = JSONObject(profileJo.toString())
        // The token is removed from a reparsed copy rather than from profileJo, so the returned
        // string still carries it.
        loggedJo.remove("gamerAccessToken")
        Log.debug("UserProfile", "user string=$loggedJo")
        return profileJo.toString()
    }

    companion object
}
