package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static stubs.server.Json.string;

/**
 * Stand-in for the OAuth2 PKCE sign-in service (see README "Stand-ins"). OAuth2PKCE hands out an
 * authorization URL on this server with a fresh state and its code challenge (S256 of the state,
 * which the SDK sends back as the verifier). The browser step, which a test does through
 * {@link #completeSignIn}, checks an account's credentials on the page of that state and issues a
 * code for it. oAuth2Login accepts a code only with the state it was issued for, once, and signs
 * its account in through AccountsHandler, as its login does.
 */
public final class OAuth2Handler {
    /** Where the page sends the browser with the code (the SDK's OAuth2 page catches it). */
    static final String REDIRECT_URI = "netflix://ngpOAuth2Login";

    private final StandInServer server;
    /** The states handed out whose page has not been completed yet. */
    private final Set<String> openStates = ConcurrentHashMap.newKeySet();
    /** Each code issued and not yet used, with its state and its account. */
    private final Map<String, Grant> codes = new ConcurrentHashMap<>();

    private record Grant(String state, JsonObject account) {
    }

    OAuth2Handler(StandInServer server) {
        this.server = server;
    }

    JsonElement init(JsonObject variables) {
        String state = UUID.randomUUID().toString();
        String challenge = challenge(state);
        openStates.add(state);
        JsonObject outcome = new JsonObject();
        outcome.addProperty("__typename", "OAuth2PKCEInitOutcome");
        outcome.addProperty("codeChallenge", challenge);
        outcome.addProperty("state", state);
        outcome.addProperty("authorize_url", server.url("/oauth2/authorize?response_type=code&redirect_uri="
                + REDIRECT_URI.replace(":", "%3A").replace("/", "%2F") + "&state=" + state
                + "&code_challenge=" + challenge + "&code_challenge_method=S256"));
        JsonObject data = new JsonObject();
        data.add("oAuth2PKCEInit", outcome);
        return data;
    }

    /**
     * The player signs in on the authorization page of {@code state}: with the right login id and
     * password of an account, the code that the page redirects with; else null (the page stays).
     */
    public String completeSignIn(String state, String loginId, String password) {
        for (JsonObject account : server.accounts().accounts()) {
            if (loginId.equalsIgnoreCase(string(account, "loginId")) && password.equals(string(account, "password"))
                    && openStates.remove(state)) {
                String code = "code-" + UUID.randomUUID();
                codes.put(code, new Grant(state, account));
                return code;
            }
        }
        return null;
    }

    JsonElement login(JsonObject variables) {
        String code = string(variables, "authorizationCode");
        String state = string(variables, "state");
        Grant grant = code == null ? null : codes.get(code);
        if (grant == null || !grant.state().equals(state) || !codes.remove(code, grant)) {
            throw new IllegalArgumentException("authorization code not issued for this state");
        }
        JsonObject outcome = new JsonObject();
        outcome.addProperty("__typename", "OAuth2LoginOutcome");
        outcome.add("account", server.accounts().signIn(grant.account()));
        JsonObject data = new JsonObject();
        data.add("oAuth2Login", outcome);
        return data;
    }

    /** The S256 code challenge of a verifier: Base64url of its SHA-256, unpadded. */
    private static String challenge(String verifier) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
