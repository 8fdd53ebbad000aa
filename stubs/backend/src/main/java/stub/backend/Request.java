// Stand-in for the app's REST backend (not the real service): one parsed HTTP request as a route
// sees it, with path variables, query parameters, the JSON body and the signed-in user.
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class Request {
    final String method;
    final String path;
    final Map<String, String> query;
    final Map<String, String> vars = new HashMap<>();
    final String rawBody;
    Model.User user;

    Request(String method, String path, String rawQuery, String rawBody) {
        this.method = method;
        this.path = path;
        this.query = parseQuery(rawQuery);
        this.rawBody = rawBody;
    }

    static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> result = new HashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return result;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            result.putIfAbsent(decode(name), decode(value));
        }
        return result;
    }

    static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    String var(String name) {
        return vars.get(name);
    }

    int intVar(String name) {
        try {
            return Integer.parseInt(vars.get(name));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "Path part " + name + " must be a number");
        }
    }

    String query(String name) {
        return query.get(name);
    }

    int intQuery(String name, int fallback) {
        Long value = longQuery(name);
        return value == null ? fallback : value.intValue();
    }

    Long longQuery(String name) {
        String value = query.get(name);
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "Query parameter " + name + " must be a number");
        }
    }

    /** The body as a JSON object, or null when the request has no body. */
    JsonObject optionalBody() {
        if (rawBody == null || rawBody.isBlank()) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(rawBody);
            if (!element.isJsonObject()) {
                throw new ApiError(400, "Body must be a JSON object");
            }
            return element.getAsJsonObject();
        } catch (JsonSyntaxException e) {
            throw new ApiError(400, "Body is not valid JSON");
        }
    }

    JsonObject body() {
        JsonObject body = optionalBody();
        if (body == null) {
            throw new ApiError(400, "A JSON body is required");
        }
        return body;
    }

    /** A string member of a JSON object; null when it is not present. */
    static String text(JsonObject object, String name) {
        JsonElement element = member(object, name);
        return element == null ? null : element.getAsString();
    }

    static Integer number(JsonObject object, String name) {
        JsonElement element = member(object, name);
        if (element == null) {
            return null;
        }
        try {
            return element.getAsInt();
        } catch (NumberFormatException | UnsupportedOperationException e) {
            throw new ApiError(400, name + " must be a number");
        }
    }

    static JsonElement member(JsonObject object, String name) {
        JsonElement element = object == null ? null : object.get(name);
        return element == null || element.isJsonNull() ? null : element;
    }
}
