package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import static stubs.server.Json.data;
import static stubs.server.Json.string;

/**
 * The stand-in's accounts (see README "Stand-ins"): the accounts, their profiles and the profiles'
 * PINs, held in memory from accounts.json and from what sign-up and guest mode create. It answers
 * the sign-in operations from them: NgpLoginConfiguration gives the sign-in page's configuration
 * (reCAPTCHA site key, phone countries), NgpLogin checks the login id (email, or phone number with
 * its country's calling code) and password (and notes whether a reCAPTCHA token for the site key came;
 * a former member goes on to the sign-up's returning-account step),
 * ProfileSwitch checks a locked profile's PIN and hands out a gamer access token, RefreshAccount
 * returns the signed-in account, NgpLogout ends the session, NgpSignupCreateGuestAccount creates a
 * guest account, NgpSignupAccountConfirm turns it into a registered one, NgpSignupRegisteredGuest2Member
 * sends a registered one on to the copy-link step, and NgpPlayerClaimGuest
 * gives a guest's progress to a member. NgpCheckAccess answers
 * "no access" unless a test granted it ({@link #grantAccess()}); a granted access carries the
 * offline permission's expiry; a profile under a moderation action ({@link #moderate}) is denied
 * with its enforcement. The profile the request comes from (its MSL user) is the player of
 * the player operations:
 * its authorization code, auto-login token, preferred language for the game and handle (suggested,
 * checked against the handles the profiles hold, set), and NgpPublicUsers answers the profiles by
 * player id.
 */
public final class AccountsHandler {
    /** The site key the login configuration names for reCAPTCHA. */
    static final String RECAPTCHA_SITE_KEY = "stand-in-site-key";
    private final List<JsonObject> accounts = new ArrayList<>();
    private final Map<String, JsonObject> signupFlows = new ConcurrentHashMap<>();
    private final AtomicInteger sequence = new AtomicInteger();
    private final StandInServer server;
    private volatile JsonObject signedIn;
    private volatile boolean accessGranted;
    private volatile long offlineSeconds = 3600;
    private volatile boolean recaptchaVerified;
    /** The moderation actions against profiles, by profile guid (see {@link #moderate}). */
    private final Map<String, JsonObject> moderations = new ConcurrentHashMap<>();

    AccountsHandler(StandInServer server) {
        this.server = server;
        Json.resource("accounts.json").getAsJsonArray("accounts").forEach(a -> accounts.add(a.getAsJsonObject()));
    }

    /** The accounts held, as accounts.json describes them; changes apply to the next request. */
    public synchronized List<JsonObject> accounts() {
        return accounts;
    }

    /** From now on NgpCheckAccess grants access to the game. */
    public void grantAccess() {
        grantAccess(3600);
    }

    /** Grants access with an offline permission that lasts this many seconds from each check. */
    public void grantAccess(long offlineSeconds) {
        this.offlineSeconds = offlineSeconds;
        accessGranted = true;
    }

    /** NgpCheckAccess refuses access again. */
    public void revokeAccess() {
        accessGranted = false;
    }

    /**
     * From now on NgpCheckAccess denies the profile for a moderation action, with the player's active
     * enforcement, as the server would: "PROFILE_BANNED", "PROFILE_SUSPENDED" until {@code detail} (an
     * ISO-8601 instant) or "PROFILE_WARNED" with {@code detail} as its message. A null action lifts it.
     */
    public void moderate(String profileGuid, String action, String detail) {
        JsonObject moderation = new JsonObject();
        moderation.addProperty("action", action);
        moderation.addProperty("detail", detail);
        moderation.addProperty("enforcementId", "enforcement-" + sequence.incrementAndGet());
        if (action == null) moderations.remove(profileGuid); else moderations.put(profileGuid, moderation);
    }

    synchronized JsonElement login(JsonObject variables) {
        JsonObject credentials = variables.getAsJsonObject("credentials");
        String loginId = credentials.get("userLoginId").getAsString();
        String password = credentials.get("password").getAsString();
        // a phone number counts in its digits, with the calling code of the country picked for it
        String countryCode = string(credentials, "countryCode");
        JsonObject account = null;
        for (JsonObject candidate : accounts) {
            String phone = string(candidate, "phone");
            if (loginId.equalsIgnoreCase(string(candidate, "loginId")) || phone != null && !loginId.contains("@")
                    && loginId.replaceAll("\\D", "").equals(phone.replaceAll("\\D", ""))
                    && countryCode != null && countryCode.equals(string(candidate, "phoneCountryCode"))) {
                account = candidate;
            }
        }
        // a reCAPTCHA token counts when it was given for this server's site key and the login action
        JsonElement recaptcha = variables.get("recaptchaResult");
        String token = recaptcha == null || !recaptcha.isJsonObject() ? null : string(recaptcha.getAsJsonObject(), "token");
        recaptchaVerified = token != null && token.startsWith(RECAPTCHA_SITE_KEY + ":login:");
        JsonObject result = new JsonObject();
        if (account == null || !password.equals(string(account, "password"))) {
            result.addProperty("__typename", "LoginFailure");
            result.addProperty("cause", account == null
                    ? (loginId.contains("@") ? "INCORRECT_USER_LOGIN_ID" : "INCORRECT_PHONE_NUMBER")
                    : "INCORRECT_PASSWORD");
            result.add("message", localized(account == null ? "No account for " + loginId : "Incorrect password"));
        } else if ("FORMER_MEMBER".equals(string(account, "membershipStatus"))) {
            // a former member signs up again: the flow offers to go on with the account found
            String flowKey = "flow-" + sequence.incrementAndGet();
            signupFlows.put(flowKey, account);
            JsonObject flowState = signupFlowState(flowKey, "NGPSignupReturningAccountMode");
            JsonObject mode = flowState.getAsJsonObject("mode");
            mode.add("title", typed("LocalizedString", localized("Welcome back")));
            mode.add("description", typed("LocalizedFormattedString", localized("Restart your membership as " + loginId)));
            JsonObject next = new JsonObject();
            next.add("label", typed("LocalizedString", localized("Continue")));
            mode.add("continue", next);
            flowState.addProperty("__typename", "NGPSignupFlowState");
            result.addProperty("__typename", "NGPSignupRequired");
            result.add("flowState", flowState);
        } else {
            signedIn = account;
            result.addProperty("__typename", "LoginSuccess");
            result.add("account", accountFields(account));
        }
        return data("ngpLogin", result);
    }

    /** Whether the last login carried a reCAPTCHA token given for this server's site key and the login action. */
    public boolean recaptchaVerified() {
        return recaptchaVerified;
    }

    /**
     * The sign-in page's configuration: a fresh flow key, the reCAPTCHA site key, the login id and
     * password limits, and the countries a phone number may be from, named in English by their ISO code.
     */
    JsonElement loginConfiguration(JsonObject variables) {
        JsonObject configuration = new JsonObject();
        configuration.addProperty("flowKey", "login-" + sequence.incrementAndGet());
        JsonObject recaptchaConfiguration = new JsonObject();
        recaptchaConfiguration.addProperty("siteKey", RECAPTCHA_SITE_KEY);
        recaptchaConfiguration.addProperty("timeoutMs", 3000);
        configuration.add("recaptchaConfiguration", recaptchaConfiguration);
        configuration.add("userLoginId", limits(2, 100));
        configuration.add("password", limits(4, 60));
        configuration.addProperty("supportsSignup", true);
        JsonArray countries = new JsonArray();
        for (JsonElement c : Json.resource("accounts.json").getAsJsonArray("countries")) {
            JsonObject country = c.getAsJsonObject();
            country.add("name", localized(new Locale("", string(country, "code")).getDisplayCountry(Locale.ENGLISH)));
            countries.add(country);
        }
        JsonObject data = data("ngpLoginConfiguration", configuration);
        data.add("countries", countries);
        return data;
    }

    private static JsonObject limits(int minLength, int maxLength) {
        JsonObject limits = new JsonObject();
        limits.addProperty("minLength", minLength);
        limits.addProperty("maxLength", maxLength);
        limits.add("validationPattern", JsonNull.INSTANCE);
        return limits;
    }

    /** Signs the account in, as a login with its credentials does; its account fields. */
    synchronized JsonObject signIn(JsonObject account) {
        signedIn = account;
        return accountFields(account);
    }

    synchronized JsonElement logout(JsonObject variables) {
        JsonObject result = new JsonObject();
        if (signedIn == null) {
            result.addProperty("__typename", "NGPLogoutFailure");
            result.addProperty("reason", "not signed in");
        } else {
            signedIn = null;
            result.addProperty("__typename", "NGPLogoutSuccess");
            result.addProperty("message", "signed out");
        }
        return data("ngpLogout", result);
    }

    synchronized JsonElement switchProfile(JsonObject variables) {
        String profileGuid = variables.get("profileGuid").getAsString();
        JsonElement pin = variables.get("profileAccessPin");
        JsonObject profile = null;
        JsonObject owner = null;
        for (JsonObject account : accounts) {
            for (JsonElement p : account.getAsJsonArray("profiles")) {
                if (profileGuid.equals(string(p.getAsJsonObject(), "guid"))) {
                    profile = p.getAsJsonObject();
                    owner = account;
                }
            }
        }
        JsonObject result = new JsonObject();
        String expectedPin = profile == null ? null : string(profile, "pin");
        String givenPin = pin == null || pin.isJsonNull() || pin.getAsString().isEmpty() ? null : pin.getAsString();
        if (profile == null || owner != signedIn) {
            failure(result, "CUSTOMER_NOT_FOUND", "Unknown profile");
        } else if (expectedPin != null && givenPin == null) {
            failure(result, "PROFILE_ACCESS_PIN_NOT_SUPPLIED", "Enter the profile's PIN");
        } else if (expectedPin != null && !expectedPin.equals(givenPin)) {
            failure(result, "PROFILE_ACCESS_PIN_INCORRECT", "Incorrect PIN");
        } else {
            result.addProperty("__typename", "NGPProfileSwitchSuccess");
            JsonObject token = new JsonObject();
            token.addProperty("token", "gat-" + profileGuid + "-" + sequence.incrementAndGet());
            result.add("accessToken", token);
            JsonObject ngpProfile = new JsonObject();
            ngpProfile.addProperty("id", "gamer-" + profileGuid);
            result.add("ngpProfile", ngpProfile);
            JsonObject user = new JsonObject();
            // the profile's player id, as the account's profile list gives it (userId)
            user.addProperty("id", "ucid-" + profileGuid);
            result.add("ngpAuthenticatedUser", user);
        }
        return data("ngpProfileSwitch", result);
    }

    synchronized JsonElement refreshAccount(JsonObject variables) {
        if (signedIn == null) {
            throw new IllegalStateException("not signed in");
        }
        return data("account", accountFields(signedIn));
    }

    synchronized JsonElement createGuestAccount(JsonObject variables) {
        int n = sequence.incrementAndGet();
        JsonObject account = new JsonObject();
        account.addProperty("ownerGuid", "GUEST-" + n);
        account.addProperty("membershipStatus", "NON_REGISTERED_MEMBER");
        JsonArray profiles = new JsonArray();
        JsonObject profile = new JsonObject();
        profile.addProperty("guid", "GUEST-" + n);
        profile.addProperty("name", "Guest");
        profile.addProperty("isKids", false);
        profile.add("pin", JsonNull.INSTANCE);
        profile.addProperty("language", "en");
        profiles.add(profile);
        account.add("profiles", profiles);
        accounts.add(account);
        signedIn = account;
        String flowKey = "flow-" + n;
        signupFlows.put(flowKey, account);
        JsonObject result = signupFlowState(flowKey, "NGPSignupMembershipActiveMode");
        // a guest plays at once: its flow is in the membership-active mode, which names the account
        JsonObject modeAccount = new JsonObject();
        modeAccount.addProperty("ownerGuid", string(account, "ownerGuid"));
        modeAccount.addProperty("isNonMember", true);
        result.getAsJsonObject("mode").add("account", modeAccount);
        result.addProperty("__typename", "NGPSignupGuestAccountCreated");
        result.add("account", accountFields(account));
        return data("ngpSignupGuestAccount", result);
    }

    synchronized JsonElement confirmAccount(JsonObject variables) {
        String flowKey = variables.get("flowKey").getAsString();
        JsonObject account = signupFlows.get(flowKey);
        if (account == null) {
            throw new IllegalStateException("unknown sign-up flow " + flowKey);
        }
        account.addProperty("membershipStatus", "NEVER_MEMBER");
        JsonObject result = signupFlowState(flowKey, "NGPSignupCopyLinkMode");
        result.addProperty("__typename", "NGPSignupFlowState");
        result.add("account", accountFields(account));
        return data("ngpSignupAccountConfirm", result);
    }

    /**
     * A registered player who is no member yet upgrades to a membership: the flow goes on on the web,
     * through the link the copy-link step hands out; a member's membership is already active.
     */
    synchronized JsonElement registeredGuestToMember(JsonObject variables) {
        String status = signedIn == null ? null : string(signedIn, "membershipStatus");
        if (!"NEVER_MEMBER".equals(status) && !"FORMER_MEMBER".equals(status) && !"CURRENT_MEMBER".equals(status)) {
            throw new IllegalStateException("no registered player signed in");
        }
        String flowKey = "flow-" + sequence.incrementAndGet();
        signupFlows.put(flowKey, signedIn);
        JsonObject result = signupFlowState(flowKey, "CURRENT_MEMBER".equals(status) ? "NGPSignupMembershipActiveMode" : "NGPSignupCopyLinkMode");
        result.addProperty("__typename", "NGPSignupFlowState");
        return data("ngpRegisteredGuestToCurrentMember", result);
    }

    JsonElement checkAccess(JsonObject variables) {
        JsonObject result = new JsonObject();
        JsonObject profile = currentProfile();
        JsonObject moderation = signedIn == null || profile == null ? null : moderations.get(string(profile, "guid"));
        if (moderation != null) {
            // the player's active enforcement, of the kind the action names
            String action = string(moderation, "action");
            JsonObject enforcement = new JsonObject();
            enforcement.addProperty("__typename", action.equals("PROFILE_BANNED") ? "NGPEnforcement_Ban"
                    : action.equals("PROFILE_SUSPENDED") ? "NGPEnforcement_Suspension" : "NGPEnforcement_Warning");
            enforcement.addProperty("enforcementId", string(moderation, "enforcementId"));
            if (action.equals("PROFILE_SUSPENDED")) {
                enforcement.addProperty("restrictedUntil", string(moderation, "detail"));
            }
            JsonObject player = new JsonObject();
            player.add("activeEnforcement", enforcement);
            result.addProperty("__typename", "NGPAccessDeniedError");
            result.addProperty("action", action);
            result.add("localizedString", localized(action.equals("PROFILE_WARNED") ? string(moderation, "detail") : "No access to this game"));
            result.add("player", player);
        } else if (accessGranted && signedIn != null) {
            result.addProperty("__typename", "NGPAccess");
            result.addProperty("ngpTokenExpirationEpoch", System.currentTimeMillis() / 1000 + offlineSeconds);
            result.add("renewedAccessToken", JsonNull.INSTANCE);
            JsonObject limits = new JsonObject();
            limits.addProperty("__typename", "NGPLimits");
            limits.addProperty("ngpToken", "play-" + sequence.incrementAndGet());
            result.add("limits", limits);
        } else {
            result.addProperty("__typename", "NGPAccessDeniedError");
            result.addProperty("action", signedIn == null ? "NEEDS_SIGNUP" : "FORCE_LOGOUT");
            result.add("localizedString", localized("No access to this game"));
            result.add("player", JsonNull.INSTANCE);
        }
        return data("ngpCheckAccess", result);
    }

    /** The player acknowledges the profile's active warning, which clears it; any other enforcement id is an error. */
    JsonElement acknowledgeEnforcement(JsonObject variables) {
        String enforcementId = variables.get("enforcementId").getAsString();
        JsonObject profile = currentProfile();
        String guid = signedIn == null || profile == null ? null : string(profile, "guid");
        JsonObject moderation = guid == null ? null : moderations.get(guid);
        JsonObject result = new JsonObject();
        if (moderation != null && "PROFILE_WARNED".equals(string(moderation, "action"))
                && enforcementId.equals(string(moderation, "enforcementId")) && moderations.remove(guid, moderation)) {
            JsonObject acknowledged = new JsonObject();
            acknowledged.addProperty("enforcementId", enforcementId);
            result.addProperty("__typename", "NGPPlayer_AcknowledgeEnforcementSuccess");
            result.add("acknowledgedEnforcement", acknowledged);
        } else {
            result.addProperty("__typename", "NGPPlayer_AcknowledgeEnforcementError");
            result.addProperty("message", "No active warning " + enforcementId);
        }
        return data("ngpPlayer_acknowledgeEnforcement", result);
    }

    synchronized JsonElement authorizationCode(JsonObject variables) {
        JsonObject currentProfile = currentProfile();
        JsonObject result = new JsonObject();
        if (currentProfile == null) {
            result.addProperty("__typename", "NGPVendPlayerAuthorizationCodeError");
            result.addProperty("description", "No player selected");
        } else {
            result.addProperty("__typename", "NGPVendPlayerAuthorizationCodeSuccess");
            result.addProperty("code", "code-" + string(currentProfile, "guid") + "-" + sequence.incrementAndGet());
        }
        return data("ngpVendPlayerAuthorizationCode", result);
    }

    /** A token that signs the player's profile in on the web, for the scope asked. */
    synchronized JsonElement autoLoginToken(JsonObject variables) {
        JsonObject currentProfile = currentProfile();
        if (currentProfile == null) {
            throw new IllegalStateException("no player selected");
        }
        JsonObject data = new JsonObject();
        data.addProperty("createAutoLoginToken", "alt-" + string(currentProfile, "guid") + "-" + sequence.incrementAndGet());
        return data;
    }

    /** A member claims a guest's progress: the guest account is then the member's. */
    synchronized JsonElement claimGuest(JsonObject variables) {
        String guestPlayerId = variables.getAsJsonObject("input").get("guestPlayerId").getAsString();
        JsonObject guest = null;
        for (JsonObject account : accounts) {
            for (JsonElement p : account.getAsJsonArray("profiles")) {
                if (guestPlayerId.equals("ucid-" + string(p.getAsJsonObject(), "guid"))) {
                    guest = account;
                }
            }
        }
        JsonObject result = new JsonObject();
        if (signedIn == null || "NON_REGISTERED_MEMBER".equals(string(signedIn, "membershipStatus"))) {
            result.addProperty("__typename", "NGPPlayer_CurrentPlayerIsAGuestError");
            result.addProperty("message", "Only a member can claim a guest");
        } else if (guest == null) {
            result.addProperty("__typename", "NGPPlayer_GuestPlayerNotFound");
            result.addProperty("message", "No guest " + guestPlayerId);
        } else if (!"NON_REGISTERED_MEMBER".equals(string(guest, "membershipStatus"))) {
            result.addProperty("__typename", "NGPPlayer_GuestPlayerIsRegisteredMember");
            result.addProperty("message", guestPlayerId + " is no guest");
        } else {
            guest.addProperty("membershipStatus", "CLAIMED");
            guest.addProperty("claimedBy", string(signedIn, "ownerGuid"));
            result.addProperty("__typename", "NGPPlayer_ClaimGuestSuccess");
            result.addProperty("message", "claimed");
        }
        return data("ngpplayer_claimGuest", result);
    }

    synchronized JsonElement publicUsers(JsonObject variables) {
        JsonArray users = new JsonArray();
        for (JsonElement id : variables.getAsJsonArray("userIds")) {
            JsonObject profile = profileOfPlayer(id.getAsString());
            JsonObject user = new JsonObject();
            if (profile == null) {
                user.addProperty("__typename", "NGPPublicUserNotFoundError");
                user.addProperty("userId", id.getAsString());
                user.add("localizedDescription", localized("No player " + id.getAsString()));
            } else {
                user.addProperty("__typename", "NGPPublicUser");
                user.addProperty("id", id.getAsString());
                JsonElement identity = publicIdentity(profile);
                if (identity.isJsonObject()) {
                    identity.getAsJsonObject().addProperty("__typename", "UPIPublicIdentity");
                }
                user.add("publicIdentity", identity);
            }
            users.add(user);
        }
        return data("ngpPublicUsers", users);
    }

    synchronized JsonElement savePreferredLanguage(JsonObject variables) {
        JsonObject currentProfile = currentProfile();
        String language = variables.get("preferredLanguage").getAsString();
        JsonObject result = new JsonObject();
        if (currentProfile == null) {
            result.addProperty("__typename", "NGPPlayer_SavePreferredLanguageError");
            result.addProperty("description", "No player selected");
        } else if (!language.matches("[a-z]{2,3}(-[A-Z]{2})?")) {
            result.addProperty("__typename", "NGPPlayer_PreferredLanguageInvalidError");
            result.addProperty("description", "Not a language: " + language);
        } else {
            currentProfile.addProperty("gameLanguage", language);
            result.addProperty("__typename", "NGPPlayer_SavePreferredLanguageSuccess");
            result.addProperty("preferredLanguageForGame", language);
        }
        return data("ngpPlayer_savePreferredLanguage", result);
    }

    synchronized JsonElement resetPreferredLanguage(JsonObject variables) {
        JsonObject currentProfile = currentProfile();
        JsonObject result = new JsonObject();
        if (currentProfile == null) {
            result.addProperty("__typename", "NGPPlayer_ResetPreferredLanguageError");
            result.addProperty("description", "No player selected");
        } else {
            currentProfile.remove("gameLanguage");
            result.addProperty("__typename", "NGPPlayer_ResetPreferredLanguageSuccess");
            result.addProperty("preferredLanguageForGame", gameLanguage(currentProfile));
        }
        return data("ngpPlayer_resetPreferredLanguage", result);
    }

    /** A free handle made from the player's profile name and a number. */
    synchronized JsonElement suggestHandle(JsonObject variables) {
        JsonObject currentProfile = currentProfile();
        JsonObject result = new JsonObject();
        String base = currentProfile == null ? "Player" : string(currentProfile, "name");
        String handle;
        do {
            handle = base + sequence.incrementAndGet();
        } while (profileOfHandle(handle) != null);
        result.addProperty("__typename", "NGPPlayer_SuggestedHandle");
        result.addProperty("handle", handle);
        result.addProperty("nextAvailableAfterMillis", 0);
        return data("ngpPlayer_suggestHandle", result);
    }

    synchronized JsonElement handleAvailability(JsonObject variables) {
        String handle = variables.get("handle").getAsString();
        JsonObject result = new JsonObject();
        if (profileOfHandle(handle) != null) {
            result.addProperty("__typename", "UPIHandleUnavailableError");
            result.add("alert", alert("HANDLE_UNAVAILABLE", handle + " is taken"));
        } else {
            result.addProperty("__typename", "UPIHandleAvailable");
            JsonObject description = localized(handle + " is available");
            description.addProperty("__typename", "LocalizedString");
            result.add("localizedDescription", description);
        }
        return data("upiHandleAvailability", result);
    }

    /** Handles are 3 to 16 letters, digits or underscores, one per player. */
    synchronized JsonElement setHandle(JsonObject variables) {
        JsonObject currentProfile = currentProfile();
        String handle = variables.get("handle").getAsString();
        JsonObject result = new JsonObject();
        if (currentProfile == null) {
            throw new IllegalStateException("no player selected");
        } else if (!handle.matches("[A-Za-z0-9_]{3,16}")) {
            result.addProperty("__typename", "UPIHandleValidationError");
            result.add("alert", alert("HANDLE_INVALID", "A handle is 3 to 16 letters, digits or _"));
        } else if (profileOfHandle(handle) != null && profileOfHandle(handle) != currentProfile) {
            result.addProperty("__typename", "UPIHandleUnavailableError");
            result.add("alert", alert("HANDLE_UNAVAILABLE", handle + " is taken"));
        } else {
            currentProfile.addProperty("handle", handle);
            result.addProperty("__typename", "UPISetHandleSuccess");
            JsonObject set = new JsonObject();
            set.addProperty("__typename", "UPIHandle");
            set.addProperty("fullHandle", handle);
            result.add("handle", set);
        }
        return data("upiSetHandle", result);
    }

    /** The profile the request comes from (its MSL user), or null. */
    private JsonObject currentProfile() {
        String guid = server.requestProfile();
        return guid == null ? null : profileOfPlayer("ucid-" + guid);
    }

    private JsonObject profileOfPlayer(String playerId) {
        for (JsonObject account : accounts) {
            for (JsonElement p : account.getAsJsonArray("profiles")) {
                if (playerId.equals("ucid-" + string(p.getAsJsonObject(), "guid"))) {
                    return p.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject profileOfHandle(String handle) {
        for (JsonObject account : accounts) {
            for (JsonElement p : account.getAsJsonArray("profiles")) {
                if (handle.equalsIgnoreCase(string(p.getAsJsonObject(), "handle"))) {
                    return p.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonElement publicIdentity(JsonObject profile) {
        String handle = string(profile, "handle");
        if (handle == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject fullHandle = new JsonObject();
        fullHandle.addProperty("fullHandle", handle);
        JsonObject identity = new JsonObject();
        identity.add("handle", fullHandle);
        return identity;
    }

    private static String gameLanguage(JsonObject profile) {
        String chosen = string(profile, "gameLanguage");
        return chosen == null ? string(profile, "language") : chosen;
    }

    private static JsonObject alert(String errorCode, String message) {
        JsonObject title = localized("Handle");
        title.addProperty("__typename", "LocalizedString");
        JsonObject text = localized(message);
        text.addProperty("__typename", "LocalizedString");
        JsonObject alert = new JsonObject();
        alert.addProperty("__typename", "AlertDialog");
        alert.add("title", title);
        alert.add("message", text);
        alert.addProperty("errorCode", errorCode);
        alert.add("dismissAction", JsonNull.INSTANCE);
        alert.add("secondaryAction", JsonNull.INSTANCE);
        return alert;
    }

    private JsonObject accountFields(JsonObject account) {
        JsonObject fields = new JsonObject();
        fields.addProperty("__typename", "Account");
        fields.addProperty("ownerGuid", string(account, "ownerGuid"));
        String status = string(account, "membershipStatus");
        fields.addProperty("isNonMember", !"CURRENT_MEMBER".equals(status));
        fields.addProperty("membershipStatus", status);
        JsonArray profiles = new JsonArray();
        for (JsonElement p : account.getAsJsonArray("profiles")) {
            JsonObject source = p.getAsJsonObject();
            JsonObject profile = new JsonObject();
            profile.addProperty("__typename", "Profile");
            profile.addProperty("guid", string(source, "guid"));
            profile.addProperty("userId", "ucid-" + string(source, "guid"));
            profile.addProperty("name", string(source, "name"));
            profile.addProperty("isAccountOwner", string(source, "guid").equals(string(account, "ownerGuid")));
            profile.addProperty("isKids", source.get("isKids").getAsBoolean());
            profile.addProperty("isPinLocked", string(source, "pin") != null);
            profile.addProperty("primaryLanguage", string(source, "language"));
            // the profile's avatar: the art placeholder
            JsonObject image = new JsonObject();
            image.addProperty("url", server.url("/art/profiles/" + string(source, "guid")));
            JsonObject icon = new JsonObject();
            icon.add("image", image);
            profile.add("icon", icon);
            profile.add("publicIdentity", publicIdentity(source));
            profile.add("publicIdentityConfiguration", JsonNull.INSTANCE);
            JsonObject player = new JsonObject();
            player.addProperty("preferredLanguageForGame", gameLanguage(source));
            player.addProperty("defaultLanguageForGame", string(source, "language"));
            profile.add("ngpPlayer", player);
            profiles.add(profile);
        }
        fields.add("profiles", profiles);
        return fields;
    }

    private static JsonObject signupFlowState(String flowKey, String modeType) {
        JsonObject state = new JsonObject();
        state.addProperty("flowKey", flowKey);
        JsonObject mode = new JsonObject();
        mode.addProperty("__typename", modeType);
        state.add("mode", mode);
        state.add("error", JsonNull.INSTANCE);
        return state;
    }

    private static void failure(JsonObject result, String reason, String message) {
        result.addProperty("__typename", "NGPProfileSwitchFailure");
        result.addProperty("reason", reason);
        result.add("localizedString", localized(message));
    }

    private static JsonObject typed(String typename, JsonObject object) {
        object.addProperty("__typename", typename);
        return object;
    }

    private static JsonObject localized(String value) {
        JsonObject text = new JsonObject();
        text.addProperty("value", value);
        return text;
    }
}
