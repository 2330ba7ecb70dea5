package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class StandInServerTest {
    private final OkHttpClient client = new OkHttpClient();
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = new StandInServer().start();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void answersGraphQlInEdgeArrayByOperationName() throws Exception {
        String graphQl = "{\"operationName\":\"NgpSdkConfig\",\"variables\":{\"params\":{\"androidParams\":"
                + "{\"webViewPackageName\":\"com.android.webview\"}}},\"query\":\"query NgpSdkConfig { ngpSdkConfig { androidSdkConfig { oauthWebviewPackageSupported } } }\"}";
        JsonObject payload = new JsonObject();
        payload.addProperty("data", graphQl);
        JsonObject request = new JsonObject();
        request.addProperty("path", "/android/7.64/api");
        request.addProperty("method", "POST");
        request.add("payload", payload);
        JsonArray edge = new JsonArray();
        edge.add(new JsonObject());
        edge.add(request);

        try (Response response = client.newCall(new Request.Builder().url(server.url("/msl/android/7.64/api"))
                .post(RequestBody.create(edge.toString(), MediaType.get("application/json"))).build()).execute()) {
            JsonArray reply = JsonParser.parseString(response.body().string()).getAsJsonArray();
            JsonObject answer = reply.get(1).getAsJsonObject();
            assertEquals("200", answer.get("status").getAsString());
            JsonObject android = answer.getAsJsonObject("payload").getAsJsonObject("json").getAsJsonObject("data")
                    .getAsJsonObject("ngpSdkConfig").getAsJsonObject("androidSdkConfig");
            assertTrue(android.get("oauthWebviewPackageSupported").getAsBoolean());
        }
    }

    @Test
    public void websocketAnswersPing() throws Exception {
        BlockingQueue<String> received = new ArrayBlockingQueue<>(4);
        WebSocket socket = client.newWebSocket(new Request.Builder().url(server.webSocketUrl()).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                received.add(text);
            }
        });
        socket.send("ping");
        assertEquals("ECHO ping", received.poll(10, TimeUnit.SECONDS));
        socket.close(1000, null);
    }
}
