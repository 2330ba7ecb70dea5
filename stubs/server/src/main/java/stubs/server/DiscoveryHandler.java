package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The games catalogue of the stand-in (see README "Stand-ins"), read from discovery.json: games with
 * ids, titles, genres, box shots and detail data. It answers the in-game menu's discovery page from it:
 * <ul>
 * <li>pinotGamesSdkMenuPageNew: the page's sections, {@code rows} at a time after {@code rowCursor}:
 * the current game (a single item), a carousel of every game, then one carousel per genre; each
 * carousel's first {@code cols} games, each game an app icon that opens its detail page (or, for a game
 * whose catalogue entry {@code opens} "appStore", its app store page);</li>
 * <li>PinotSectionEdgeById: one section's next {@code cols} games after {@code entityCursor};</li>
 * <li>pinotGameDetailPage: a game's details, with the other games of its genre as similar games;</li>
 * <li>NgpCurrentPlatformGame: the current game; GrowthPlayerSupportUrl: the menu's help page for it.</li>
 * </ul>
 * Cursors are the index of the last item given; art paths are served under this server's address.
 */
public final class DiscoveryHandler {
    private final StandInServer server;
    private final JsonObject catalogue;
    private final Map<Integer, JsonObject> games = new LinkedHashMap<>();

    DiscoveryHandler(StandInServer server) {
        this.server = server;
        catalogue = Json.resource("discovery.json");
        for (JsonElement game : catalogue.getAsJsonArray("games")) {
            games.put(game.getAsJsonObject().get("gameId").getAsInt(), game.getAsJsonObject());
        }
    }

    /** Each section: {id, type, title, game ids}. */
    private List<JsonObject> sections() {
        List<JsonObject> sections = new ArrayList<>();
        JsonArray current = new JsonArray();
        current.add(catalogue.get("currentGameId"));
        sections.add(section("current", "PinotSingleItemSection", null, current));
        JsonArray all = new JsonArray();
        Map<String, JsonArray> genres = new LinkedHashMap<>();
        for (JsonObject game : games.values()) {
            all.add(game.get("gameId"));
            genres.computeIfAbsent(game.get("genre").getAsString(), g -> new JsonArray()).add(game.get("gameId"));
        }
        sections.add(section("popular", "PinotCarouselSection", "Popular games", all));
        genres.forEach((genre, ids) -> sections.add(section("genre-" + genre.toLowerCase(), "PinotCarouselSection", genre + " games", ids)));
        return sections;
    }

    private static JsonObject section(String id, String type, String title, JsonArray gameIds) {
        JsonObject section = new JsonObject();
        section.addProperty("id", id);
        section.addProperty("type", type);
        section.addProperty("title", title);
        section.add("games", gameIds);
        return section;
    }

    JsonElement menuPage(JsonObject variables) {
        List<JsonObject> sections = sections();
        int from = after(variables.get("rowCursor"));
        int to = Math.min(sections.size(), from + variables.get("rows").getAsInt());
        int cols = variables.get("cols").getAsInt();
        JsonArray edges = new JsonArray();
        for (int i = from; i < to; i++) {
            JsonObject edge = sectionEdge(sections.get(i), i, -1, cols);
            edge.addProperty("__typename", "PinotSectionEdge");
            edges.add(edge);
        }
        JsonObject connection = new JsonObject();
        connection.addProperty("totalCount", sections.size());
        connection.add("edges", edges);
        connection.add("pageInfo", pageInfo(from, to, sections.size()));
        JsonObject options = variables.has("options") && variables.get("options").isJsonObject() ? variables.getAsJsonObject("options") : new JsonObject();
        int currentGame = catalogue.get("currentGameId").getAsInt();
        JsonObject tracking = new JsonObject();
        tracking.addProperty("__typename", "PinotGamesSdkPageTrackingInfo");
        tracking.addProperty("requestId", UUID.randomUUID().toString());
        tracking.addProperty("gameId", currentGame);
        tracking.addProperty("gameUnifiedEntityId", "Game:" + currentGame);
        JsonObject page = new JsonObject();
        page.addProperty("__typename", "PinotDefaultGamesSdkHomePage");
        page.add("expiresTime", JsonNull.INSTANCE);
        page.addProperty("id", options.has("path") ? options.get("path").getAsString() : "games-home");
        page.add("version", JsonNull.INSTANCE);
        page.addProperty("sessionId", UUID.randomUUID().toString());
        page.add("displayString", JsonNull.INSTANCE);
        page.add("trackingInfo", tracking);
        page.add("sections", connection);
        JsonObject artwork = new JsonObject();
        artwork.addProperty("url", server.url(catalogue.get("logo").getAsString()));
        JsonObject logo = new JsonObject();
        logo.addProperty("unifiedEntityId", "Video:80148069");
        logo.add("artwork", artwork);
        JsonArray globalAssets = new JsonArray();
        globalAssets.add(logo);
        JsonObject data = new JsonObject();
        data.add("pinotGamesSdkHomePage", page);
        data.add("globalAssets", globalAssets);
        return data;
    }

    JsonElement sectionEdgeById(JsonObject variables) {
        String id = variables.get("sectionEdgeId").getAsString();
        List<JsonObject> sections = sections();
        for (int i = 0; i < sections.size(); i++) {
            if (sections.get(i).get("id").getAsString().equals(id)) {
                JsonObject edge = sectionEdge(sections.get(i), i, after(variables.get("entityCursor")) - 1, variables.get("cols").getAsInt());
                edge.addProperty("__typename", "PinotSectionEdge");
                JsonObject data = new JsonObject();
                data.add("pinotSectionEdgeById", edge);
                return data;
            }
        }
        throw new IllegalArgumentException("no section " + id);
    }

    JsonElement gameDetailPage(JsonObject variables) {
        JsonObject game = games.get(variables.get("gameId").getAsInt());
        JsonArray list = new JsonArray();
        if (game != null) {
            JsonObject detail = summary(game);
            JsonObject synopsis = new JsonObject();
            synopsis.add("text", game.get("synopsis"));
            synopsis.add("evidenceKey", JsonNull.INSTANCE);
            detail.add("contextualSynopsis", synopsis);
            detail.add("orientation", game.get("orientation"));
            detail.add("deviceCompatibility", JsonNull.INSTANCE);
            JsonArray languages = new JsonArray();
            languages.add("en");
            detail.add("supportedLanguages", languages);
            detail.add("version", JsonNull.INSTANCE);
            detail.add("releaseYear", game.get("releaseYear"));
            detail.add("taglineMessage", JsonNull.INSTANCE);
            JsonObject developer = new JsonObject();
            developer.add("name", game.get("developer"));
            detail.add("developer", developer);
            JsonObject features = new JsonObject();
            features.add("modes", game.get("modes"));
            features.add("maximumPlayers", JsonNull.INSTANCE);
            features.add("minimumPlayers", JsonNull.INSTANCE);
            features.add("requiresConnectivity", JsonNull.INSTANCE);
            features.add("hasControllerSupport", JsonNull.INSTANCE);
            detail.add("features", features);
            detail.add("horizontalArtworks", new JsonArray());
            detail.add("verticalArtworks", new JsonArray());
            JsonArray similar = new JsonArray();
            for (JsonObject other : games.values()) {
                if (other != game && other.get("genre").equals(game.get("genre"))) {
                    similar.add(summary(other));
                }
            }
            detail.add("similarGames", similar);
            JsonObject billboard = image(game);
            detail.add("promoVideo", JsonNull.INSTANCE);
            detail.add("recommendedTrailer", JsonNull.INSTANCE);
            detail.add("heroImageAsset", billboard);
            detail.add("landscapeHeroImageAsset", billboard);
            JsonObject installation = new JsonObject();
            for (String field : new String[]{"minMemoryGb", "minSdkVersion", "numProcessors", "appStoreUrl"}) {
                installation.add(field, JsonNull.INSTANCE);
            }
            installation.add("packageSizeInMb", game.get("packageSizeInMb"));
            installation.add("packageName", game.get("packageName"));
            detail.add("androidInstallation", installation);
            list.add(detail);
        }
        JsonObject data = new JsonObject();
        data.add("games", list);
        return data;
    }

    /** NgpCurrentPlatformGame: the catalogue's current game, the one the SDK runs in (so it is being played). */
    JsonElement currentPlatformGame(JsonObject variables) {
        JsonObject game = games.get(catalogue.get("currentGameId").getAsInt());
        JsonObject current = new JsonObject();
        current.add("gameId", game.get("gameId"));
        current.add("title", game.get("title"));
        current.add("artwork", image(game));
        current.addProperty("hasBeenPlayed", true);
        JsonObject platformGame = new JsonObject();
        platformGame.add("ngpReleaseStatus", JsonNull.INSTANCE);
        platformGame.add("ngpGameSunset", JsonNull.INSTANCE);
        platformGame.add("ngpSignupConfig", JsonNull.INSTANCE);
        platformGame.add("game", current);
        JsonObject data = new JsonObject();
        data.add("ngpCurrentPlatformGame", platformGame);
        return data;
    }

    /** GrowthPlayerSupportUrl: the help page of the game and app version the request names, on this server. */
    JsonElement helpUrl(JsonObject variables) {
        JsonObject input = variables.getAsJsonObject("input");
        String appVersion = input.has("appVersion") && !input.get("appVersion").isJsonNull() ? "&appVersion=" + input.get("appVersion").getAsString() : "";
        JsonObject help = new JsonObject();
        help.addProperty("url", server.url("/help?gameId=" + input.get("gameId").getAsInt() + appVersion));
        JsonObject data = new JsonObject();
        data.add("growthPlayerSupportUrl", help);
        return data;
    }

    /** The GameSummary and GameArtwork fields of a game. */
    private JsonObject summary(JsonObject game) {
        JsonObject summary = new JsonObject();
        summary.addProperty("__typename", "Game");
        summary.add("gameId", game.get("gameId"));
        summary.addProperty("unifiedEntityId", "Game:" + game.get("gameId").getAsInt());
        summary.add("title", game.get("title"));
        JsonObject tag = new JsonObject();
        tag.add("displayName", game.get("genre"));
        JsonArray tags = new JsonArray();
        tags.add(tag);
        summary.add("tags", tags);
        summary.add("contentAdvisory", JsonNull.INSTANCE);
        summary.add("subGame", JsonNull.INSTANCE);
        summary.add("artwork", image(game));
        return summary;
    }

    private JsonObject image(JsonObject game) {
        JsonObject image = new JsonObject();
        image.addProperty("__typename", "Image");
        image.addProperty("key", "boxshot-" + game.get("gameId").getAsInt());
        image.addProperty("url", server.url(game.get("boxShot").getAsString()));
        return image;
    }

    /** The section edge at [row], with the games after index [last], [cols] of them. */
    private JsonObject sectionEdge(JsonObject section, int row, int last, int cols) {
        String id = section.get("id").getAsString();
        String type = section.get("type").getAsString();
        JsonArray ids = section.getAsJsonArray("games");
        JsonObject treatment = new JsonObject();
        treatment.addProperty("__typename", "PinotStandardSectionTreatment");
        treatment.addProperty("id", id + "-treatment");
        JsonObject logging = new JsonObject();
        logging.addProperty("trackId", 1000 + row);
        logging.add("feature", JsonNull.INSTANCE);
        JsonObject node = new JsonObject();
        node.addProperty("__typename", type);
        node.addProperty("id", id);
        node.addProperty("sectionId", id);
        node.add("version", JsonNull.INSTANCE);
        node.add("loggingData", logging);
        node.add("displayString", section.get("title"));
        node.add("sectionTreatment", treatment);
        if ("PinotSingleItemSection".equals(type)) {
            node.add("entity", appIcon(games.get(ids.get(0).getAsInt())));
        } else {
            int from = last + 1;
            int to = Math.min(ids.size(), from + cols);
            JsonArray edges = new JsonArray();
            for (int i = from; i < to; i++) {
                JsonObject edge = new JsonObject();
                edge.addProperty("cursor", String.valueOf(i));
                edge.add("node", appIcon(games.get(ids.get(i).getAsInt())));
                edges.add(edge);
            }
            JsonObject entities = new JsonObject();
            entities.addProperty("__typename", "PinotEntityConnection");
            entities.addProperty("totalCount", ids.size());
            entities.add("edges", edges);
            JsonObject pageInfo = pageInfo(from, to, ids.size());
            pageInfo.remove("startCursor");
            entities.add("pageInfo", pageInfo);
            node.add("entities", entities);
        }
        JsonObject edge = new JsonObject();
        edge.addProperty("id", id);
        edge.addProperty("cursor", String.valueOf(row));
        edge.add("node", node);
        return edge;
    }

    /** A game as an app icon whose press opens its detail page, or its app store page where the catalogue says so. */
    private JsonObject appIcon(JsonObject game) {
        int gameId = game.get("gameId").getAsInt();
        JsonObject tag = new JsonObject();
        tag.add("id", JsonNull.INSTANCE);
        tag.add("displayName", game.get("genre"));
        tag.addProperty("isDisplayable", true);
        JsonArray tags = new JsonArray();
        tags.add(tag);
        JsonObject entity = new JsonObject();
        entity.addProperty("__typename", "Game");
        entity.addProperty("gameId", gameId);
        entity.addProperty("detailsPageType", "GameDetailsPage");
        entity.addProperty("unifiedEntityId", "Game:" + gameId);
        entity.add("title", game.get("title"));
        entity.add("tags", tags);
        entity.add("subGame", JsonNull.INSTANCE);
        JsonObject onPress = new JsonObject();
        if (game.has("opens") && "appStore".equals(game.get("opens").getAsString())) {
            onPress.addProperty("__typename", "PinotNavigateToAppStoreAction");
            onPress.addProperty("id", "app-store-" + gameId);
            onPress.add("packageName", game.get("packageName"));
        } else {
            onPress.addProperty("__typename", "PinotNavigateToDisplayPageAction");
            onPress.addProperty("id", "display-page-" + gameId);
        }
        JsonObject artwork = new JsonObject();
        artwork.add("icon", image(game));
        JsonObject treatment = new JsonObject();
        treatment.addProperty("__typename", "PinotAppIconEntityTreatment");
        treatment.add("unifiedEntity", entity);
        treatment.add("onPress", onPress);
        treatment.add("contextualArtwork", artwork);
        return treatment;
    }

    private static JsonObject pageInfo(int from, int to, int total) {
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("startCursor", from < to ? String.valueOf(from) : null);
        pageInfo.addProperty("endCursor", from < to ? String.valueOf(to - 1) : null);
        pageInfo.addProperty("hasNextPage", to < total);
        pageInfo.addProperty("hasPreviousPage", from > 0);
        return pageInfo;
    }

    /** The index after a cursor (the index of the last item given); 0 without one. */
    private static int after(JsonElement cursor) {
        return cursor == null || cursor.isJsonNull() ? 0 : Integer.parseInt(cursor.getAsString()) + 1;
    }
}
