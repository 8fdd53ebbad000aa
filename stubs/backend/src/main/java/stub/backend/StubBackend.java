// Stand-in for the app's REST backend (not the real service): an HTTP server on 127.0.0.1 that
// serves the paths of all five API interfaces (AuthAPI, UsersAPI, CoreAPI, MonolithAPI, OfferAPI)
// on one port, from data loaded out of a JSON seed. Start it with start(port) or
// start(port, seedReader), point every Retrofit base URL at baseUrl(), and stop() it afterwards.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubBackend {
    /** Classpath location of the seed used when no other seed is given. */
    public static final String DEFAULT_SEED = "/stub/backend/seed.json";

    /** Which error body a route answers with: CoreErrorResponse or MonolithErrorResponse. */
    private enum Style { CORE, MONOLITH }

    private interface Handler {
        Reply handle(Request request);
    }

    private record Route(String method, String[] pattern, Style style, boolean needsUser, Handler handler) {
    }

    private record Reply(int status, JsonObject body) {
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<Route> routes = new ArrayList<>();
    private final Store store;
    private final HttpServer server;
    private final ExecutorService executor;

    private StubBackend(int port, Reader seed) throws IOException {
        store = new Store(seed);
        addRoutes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "stub-backend");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts on the given port (0 picks a free one) with the seed shipped in the jar. */
    public static StubBackend start(int port) {
        InputStream stream = StubBackend.class.getResourceAsStream(DEFAULT_SEED);
        if (stream == null) {
            throw new IllegalStateException("Seed resource " + DEFAULT_SEED + " is missing");
        }
        try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            return start(port, reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Starts on the given port (0 picks a free one) with a seed read from the given reader. */
    public static StubBackend start(int port, Reader seed) {
        try {
            return new StubBackend(port, seed);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Starts with a seed read from a file. */
    public static StubBackend start(int port, Path seedFile) {
        try (Reader reader = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            return start(port, reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** For example "http://127.0.0.1:8089/", usable as the base URL of every API interface. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Forgets every access token (refresh tokens stay valid), so the next call gets 401. */
    public void expireAccessTokens() {
        store.expireAccessTokens();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Usage: StubBackend [port [seed.json]]; port defaults to 8089. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StubBackend backend = args.length > 1 ? start(port, Path.of(args[1])) : start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.out.println("Stub backend listening on " + backend.baseUrl());
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            backend.stop();
        }
    }

    private void addRoutes() {
        // AuthAPI
        add("POST", "v1/signin", Style.CORE, false, r -> ok(store.signIn(r.body())));
        add("POST", "v1/social-signin", Style.CORE, false, r -> ok(store.socialSignIn(r.body())));
        add("POST", "v1/reset-password-request", Style.CORE, false, r -> ok(store.resetPassword(r.body())));
        add("POST", "v1/refresh-token", Style.CORE, false, r -> ok(store.refreshToken(r.body())));
        // UsersAPI
        add("GET", "v1/me", Style.CORE, true, r -> ok(store.me(r.user)));
        // CoreAPI
        add("GET", "v5/users/{id}/cities", Style.CORE, true, r -> ok(store.cities(r.user, r.intVar("id"),
                r.intQuery("offset", 0), r.intQuery("limit", 20))));
        add("GET", "v5/users/{id}/cities/{cityId}/venues", Style.CORE, true, r -> ok(store.venues(r.user,
                r.intVar("id"), r.intVar("cityId"), r.intQuery("offset", 0), r.intQuery("limit", 20))));
        add("GET", "v5/users/{id}/venues/{venueId}/events", Style.CORE, true, r -> ok(store.events(r.user,
                r.intVar("id"), r.intVar("venueId"), r.query("search"), r.longQuery("start"),
                r.intQuery("endingTimeOffset", 0), r.intQuery("offset", 0), r.intQuery("limit", 20))));
        add("GET", "v5/events/{eventId}/channels", Style.CORE, true, r -> ok(store.channels(r.user,
                r.intVar("eventId"), r.query("search"), r.intQuery("offset", 0), r.intQuery("limit", 20))));
        add("GET", "v5/events/{eventId}/bookings", Style.CORE, true, r -> ok(store.bookings(r.user,
                r.intVar("eventId"), r.longQuery("lastUpdate"), r.intQuery("offset", 0), r.intQuery("limit", 20))));
        // MonolithAPI
        add("GET", "v1/is-user", Style.MONOLITH, false, r -> ok(store.isUser(r.query("email"))));
        add("GET", "cms/nightgraph/events/{eventId}/channels/{channelUuid}/rsvps", Style.MONOLITH, true,
                r -> ok(store.offers(r.user, r.intVar("eventId"), r.var("channelUuid"))));
        add("POST", "cms/venues/{venueId}/check-user-access", Style.MONOLITH, true,
                r -> access(store.venueAccess(r.user, r.intVar("venueId"), r.query("action"))));
        add("POST", "cms/events/{eventId}/check-user-access", Style.MONOLITH, true,
                r -> access(store.eventAccess(r.user, r.intVar("eventId"), r.query("action"))));
        add("POST", "v1/add-guest", Style.MONOLITH, true, r -> ok(store.addGuest(r.user, r.body())));
        add("POST", "v1/alligator-checkin", Style.MONOLITH, true, r -> ok(store.siaeCheckIn(r.user, r.body())));
        add("POST", "b2c/v4/bookings/{id}/refund", Style.MONOLITH, true, r -> {
            int id = r.intVar("id");
            r.optionalBody(); // the message is not kept, but a malformed body still gets its 400
            return ok(store.refundBooking(r.user, id));
        });
        add("POST", "b2c/v4/bookings/{id}/ticket/{qrCode}/refund", Style.MONOLITH, true,
                r -> ok(store.refundPass(r.user, r.intVar("id"), r.var("qrCode"))));
        // OfferAPI
        add("GET", "v1/nightgraph/events/{eventUuid}/add-ons", Style.MONOLITH, true,
                r -> ok(store.addons(r.user, r.var("eventUuid"))));
    }

    private void add(String method, String path, Style style, boolean needsUser, Handler handler) {
        routes.add(new Route(method, path.split("/"), style, needsUser, handler));
    }

    private static Reply ok(JsonObject body) {
        return new Reply(200, body);
    }

    private static Reply access(boolean allowed) {
        if (!allowed) {
            throw new ApiError(403, "The user does not have this right");
        }
        return new Reply(204, null);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try (exchange) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String path = exchange.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            Request request = new Request(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(), body);
            Reply reply;
            Style style = Style.CORE;
            try {
                Route route = match(request);
                style = route.style();
                if (route.needsUser()) {
                    request.user = authenticate(exchange);
                }
                reply = route.handler().handle(request);
            } catch (RuntimeException e) {
                ApiError error = e instanceof ApiError a ? a : new ApiError(500, "Stub backend failure: " + e);
                reply = new Reply(error.status, style == Style.CORE ? Wire.coreError(error) : Wire.monolithError(error));
            }
            send(exchange, reply);
        }
    }

    /** Finds the route for the request and fills its path variables; 404 or 405 when there is none. */
    private Route match(Request request) {
        String[] segments = request.path.split("/");
        boolean pathKnown = false;
        for (Route route : routes) {
            if (route.pattern().length != segments.length) {
                continue;
            }
            boolean matches = true;
            for (int i = 0; i < segments.length && matches; i++) {
                String part = route.pattern()[i];
                matches = part.startsWith("{") || part.equals(segments[i]);
            }
            if (!matches) {
                continue;
            }
            pathKnown = true;
            if (route.method().equals(request.method)) {
                for (int i = 0; i < segments.length; i++) {
                    String part = route.pattern()[i];
                    if (part.startsWith("{")) {
                        request.vars.put(part.substring(1, part.length() - 1), Request.decode(segments[i]));
                    }
                }
                return route;
            }
        }
        if (pathKnown) {
            throw new ApiError(405, "Method " + request.method + " is not allowed on /" + request.path);
        }
        throw new ApiError(404, "No such endpoint: /" + request.path);
    }

    private Model.User authenticate(HttpExchange exchange) {
        List<String> headers = exchange.getRequestHeaders().get("Authorization");
        if (headers != null) {
            for (String header : headers) {
                if (header.startsWith("Bearer ")) {
                    Model.User user = store.userForAccessToken(header.substring(7).trim());
                    if (user != null) {
                        return user;
                    }
                }
            }
        }
        throw new ApiError(401, "A valid access token is required");
    }

    private void send(HttpExchange exchange, Reply reply) throws IOException {
        if (reply.body() == null) {
            exchange.sendResponseHeaders(reply.status(), -1);
            return;
        }
        byte[] bytes = gson.toJson(reply.body()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status(), bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
