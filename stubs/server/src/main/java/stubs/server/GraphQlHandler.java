package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Answers one GraphQL operation of the stand-in server: computes the "data" of the reply from the
 * request's variables and what the server keeps. A RuntimeException becomes the reply's "errors".
 */
public interface GraphQlHandler {
    JsonElement handle(JsonObject variables);
}
