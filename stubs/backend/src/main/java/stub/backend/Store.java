// Stand-in for the app's REST backend (not the real service): the in-memory state loaded from the
// seed, and every operation the routes perform on it (sign-in and tokens, the per-user lists,
// add-guest, SIAE check-in, refunds). All changes live only as long as the process.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.Reader;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

final class Store {
    static final int NON_EXISTING_USER = 1000;
    static final int INVALID_PASSWORD = 1001;
    static final int MISSING_EMAIL_OVER_SOCIAL = 1013;

    private final Map<Integer, Model.City> cities = new LinkedHashMap<>();
    private final Map<Integer, Model.Venue> venues = new LinkedHashMap<>();
    private final Map<Integer, Model.Event> events = new LinkedHashMap<>();
    private final Map<Integer, Model.Channel> channels = new LinkedHashMap<>();
    /** Keyed by legacyId, the id bookings refer to them by. */
    private final Map<Integer, Model.Offer> offers = new LinkedHashMap<>();
    private final Map<Integer, Model.Booking> bookings = new LinkedHashMap<>();
    private final List<Model.User> users;
    private final List<JsonObject> addons;

    private final Map<String, Model.User> usersByAccessToken = new HashMap<>();
    private final Map<String, Model.User> usersByRefreshToken = new HashMap<>();
    private final Map<String, String> accessTokenByRefreshToken = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextBookingId;
    private int nextPassNumber = 5001;

    Store(Reader seedReader) {
        Model.Seed seed = new Gson().fromJson(seedReader, Model.Seed.class);
        if (seed == null) {
            throw new IllegalArgumentException("Seed is empty");
        }
        long now = nowSeconds();
        users = seed.users;
        addons = seed.addons;
        seed.cities.forEach(city -> cities.put(city.id, city));
        seed.venues.forEach(venue -> venues.put(venue.id, venue));
        seed.channels.forEach(channel -> channels.put(channel.id, channel));
        for (Model.Event event : seed.events) {
            event.startingTime = now + hours(event.startsInHours);
            event.endingTime = event.startingTime + hours(event.durationHours);
            events.put(event.id, event);
        }
        for (Model.Offer offer : seed.offers) {
            Model.Event event = events.get(offer.eventId);
            offer.startingTime = now - hours(offer.salesOpenedHoursAgo);
            offer.closingTime = event == null ? now : event.endingTime;
            offer.checkInFrom = offer.checkInFromInHours == null ? null : now + hours(offer.checkInFromInHours);
            offer.checkInUntil = offer.checkInUntilInHours == null ? null : now + hours(offer.checkInUntilInHours);
            offers.put(offer.legacyId, offer);
        }
        for (Model.Booking booking : seed.bookings) {
            booking.updatedAt = now - hours(booking.updatedHoursAgo);
            bookings.put(booking.id, booking);
            nextBookingId = Math.max(nextBookingId, booking.id + 1);
        }
    }

    static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    private static long hours(double hours) {
        return Math.round(hours * 3600);
    }

    // ---- Tokens and accounts (AuthAPI, UsersAPI, is-user) ----

    synchronized JsonObject signIn(JsonObject body) {
        String email = Request.text(body, "email");
        String password = Request.text(body, "password");
        if (email == null || password == null) {
            throw new ApiError(400, "email and password are required");
        }
        Model.User user = userByEmail(email);
        if (user == null) {
            throw new ApiError(400, NON_EXISTING_USER, "No account exists for this email");
        }
        if (!user.password.equals(password)) {
            throw new ApiError(400, INVALID_PASSWORD, "The password is not correct");
        }
        return issueTokens(user);
    }

    synchronized JsonObject socialSignIn(JsonObject body) {
        String token = Request.text(body, "facebookToken");
        for (Model.User user : users) {
            if (token != null && user.facebookTokens.contains(token)) {
                return issueTokens(user);
            }
        }
        throw new ApiError(400, MISSING_EMAIL_OVER_SOCIAL, "No account is linked to this Facebook login");
    }

    synchronized JsonObject refreshToken(JsonObject body) {
        String refreshToken = Request.text(body, "refreshToken");
        Model.User user = refreshToken == null ? null : usersByRefreshToken.remove(refreshToken);
        if (user == null) {
            throw new ApiError(400, "Unknown refresh token");
        }
        usersByAccessToken.remove(accessTokenByRefreshToken.remove(refreshToken));
        return issueTokens(user);
    }

    synchronized JsonObject resetPassword(JsonObject body) {
        String email = Request.text(body, "email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiError(400, "A valid email is required");
        }
        if (userByEmail(email) == null) {
            throw new ApiError(400, NON_EXISTING_USER, "No account exists for this email");
        }
        JsonObject result = new JsonObject();
        result.addProperty("success", true);
        return result;
    }

    synchronized Model.User userForAccessToken(String token) {
        return usersByAccessToken.get(token);
    }

    synchronized void expireAccessTokens() {
        usersByAccessToken.clear();
        accessTokenByRefreshToken.clear();
    }

    synchronized JsonObject isUser(String email) {
        if (email == null || email.isBlank()) {
            throw new ApiError(400, "email is required");
        }
        Model.User user = userByEmail(email);
        JsonObject data = new JsonObject();
        data.addProperty("isUser", user != null && user.business);
        data.addProperty("isNightgraphUser", user != null);
        return Wire.success(data);
    }

    synchronized JsonObject me(Model.User user) {
        return Wire.user(user);
    }

    private JsonObject issueTokens(Model.User user) {
        String accessToken = newToken("at");
        String refreshToken = newToken("rt");
        usersByAccessToken.put(accessToken, user);
        usersByRefreshToken.put(refreshToken, user);
        accessTokenByRefreshToken.put(refreshToken, accessToken);
        JsonObject data = new JsonObject();
        data.addProperty("accessToken", accessToken);
        data.addProperty("refreshToken", refreshToken);
        return Wire.success(data);
    }

    private String newToken(String prefix) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return prefix + "-" + HexFormat.of().formatHex(bytes);
    }

    private Model.User userByEmail(String email) {
        for (Model.User user : users) {
            if (user.email.equalsIgnoreCase(email.trim())) {
                return user;
            }
        }
        return null;
    }

    // ---- Per-user lists (CoreAPI) ----

    synchronized JsonObject cities(Model.User user, int userId, int offset, int limit) {
        checkSelf(user, userId);
        List<Model.City> result = new ArrayList<>();
        for (Model.Venue venue : userVenues(user, v -> true)) {
            Model.City city = cities.get(venue.cityId);
            if (city != null && !result.contains(city)) {
                result.add(city);
            }
        }
        result.sort(Comparator.comparing(city -> city.name));
        return page(result, offset, limit, Wire::city);
    }

    synchronized JsonObject venues(Model.User user, int userId, int cityId, int offset, int limit) {
        checkSelf(user, userId);
        List<Model.Venue> result = userVenues(user, venue -> venue.cityId == cityId);
        if (result.isEmpty() && !cities.containsKey(cityId)) {
            throw new ApiError(404, "Unknown city " + cityId);
        }
        result.sort(Comparator.comparing(venue -> venue.name));
        return page(result, offset, limit, venue -> Wire.venue(venue, cities.get(venue.cityId)));
    }

    synchronized JsonObject events(Model.User user, int userId, int venueId, String search, Long start,
                                   long endingTimeOffset, int offset, int limit) {
        checkSelf(user, userId);
        checkVenue(user, venueId);
        long from = start == null ? nowSeconds() : start;
        List<Model.Event> result = new ArrayList<>();
        for (Model.Event event : events.values()) {
            if (event.venueId == venueId
                    && event.endingTime + endingTimeOffset >= from
                    && containsIgnoreCase(event.name, search)) {
                result.add(event);
            }
        }
        result.sort(Comparator.comparingLong((Model.Event event) -> event.startingTime)
                .thenComparingInt(event -> event.id));
        return page(result, offset, limit, this::eventJson);
    }

    synchronized JsonObject channels(Model.User user, int eventId, String search, int offset, int limit) {
        Model.Event event = accessibleEvent(user, eventId);
        List<Model.Channel> result = new ArrayList<>();
        for (Model.Channel channel : channels.values()) {
            if (channel.eventId == event.id && containsIgnoreCase(channel.name, search)) {
                result.add(channel);
            }
        }
        return page(result, offset, limit, channel -> Wire.channel(channel, channelCheckIns(channel)));
    }

    synchronized JsonObject bookings(Model.User user, int eventId, Long lastUpdate, int offset, int limit) {
        Model.Event event = accessibleEvent(user, eventId);
        List<Model.Booking> result = new ArrayList<>();
        for (Model.Booking booking : bookings.values()) {
            if (booking.eventId == event.id && (lastUpdate == null || booking.updatedAt >= lastUpdate)) {
                result.add(booking);
            }
        }
        return page(result, offset, limit, this::bookingJson);
    }

    // ---- Offers, add-ons, access checks (MonolithAPI, OfferAPI) ----

    synchronized JsonObject offers(Model.User user, int eventId, String channelUuid) {
        Model.Event event = accessibleEvent(user, eventId);
        Model.Channel channel = channelByUuid(channelUuid);
        if (channel == null || channel.eventId != event.id) {
            throw new ApiError(404, "Unknown channel " + channelUuid + " for event " + eventId);
        }
        JsonArray list = new JsonArray();
        for (Model.Offer offer : offers.values()) {
            if (offer.eventId == event.id && offer.channelIds.contains(channel.id)) {
                list.add(Wire.offer(offer));
            }
        }
        return Wire.success(list);
    }

    synchronized JsonObject addons(Model.User user, String eventUuid) {
        Model.Event event = eventByUuid(eventUuid);
        checkVenue(user, event.venueId);
        JsonArray list = new JsonArray();
        for (JsonObject addon : addons) {
            if (eventUuid.equals(Request.text(addon, "eventId"))) {
                list.add(addon);
            }
        }
        return Wire.success(list);
    }

    synchronized boolean venueAccess(Model.User user, int venueId, String action) {
        List<String> rights = user.venueRights.get(venueId);
        return rights != null && action != null && rights.contains(action);
    }

    synchronized boolean eventAccess(Model.User user, int eventId, String action) {
        return venueAccess(user, eventById(eventId).venueId, action);
    }

    // ---- Changes: add-guest, SIAE check-in, refunds ----

    synchronized JsonObject addGuest(Model.User user, JsonObject body) {
        String offerUuid = Request.text(body, "offerId");
        String channelUuid = Request.text(body, "channelId");
        Integer tickets = Request.number(body, "numTickets");
        Model.Offer offer = offerByUuid(offerUuid);
        if (offer == null) {
            throw new ApiError(404, "Unknown offer " + offerUuid);
        }
        Model.Event event = events.get(offer.eventId);
        if (!venueAccess(user, event.venueId, "add_guest")) {
            throw new ApiError(403, "No right to add guests at this venue");
        }
        Model.Channel channel = channelByUuid(channelUuid);
        if (channel == null || !offer.channelIds.contains(channel.id)) {
            throw new ApiError(400, "The offer is not sold on channel " + channelUuid);
        }
        if (tickets == null || tickets < 1 || tickets > offer.maxTicketsPerTransaction) {
            throw new ApiError(400, "numTickets must be between 1 and " + offer.maxTicketsPerTransaction);
        }
        if (Wire.isSoldOut(offer) || (offer.availableTickets != null && offer.availableTickets < tickets)) {
            throw new ApiError(409, "The offer is sold out");
        }
        if (offer.settings.isSalesClosed) {
            throw new ApiError(409, "Sales for this offer are closed");
        }
        Model.Person guest = guestFromForm(body);

        Model.Booking booking = new Model.Booking();
        booking.id = nextBookingId++;
        booking.uuid = UUID.randomUUID().toString();
        booking.eventId = event.id;
        booking.channelId = channel.id;
        booking.offerId = offer.legacyId;
        booking.quantity = tickets;
        booking.attendee = guest;
        booking.buyer = new Model.Buyer();
        booking.buyer.id = booking.id;
        booking.buyer.firstName = guest.firstName;
        booking.buyer.lastName = guest.lastName;
        booking.buyer.email = guest.email == null ? "" : guest.email;
        booking.isNominative = offer.settings.isNominative;
        booking.updatedAt = nowSeconds();
        for (int i = 0; i < tickets; i++) {
            Model.Pass pass = new Model.Pass();
            pass.code = newPassCode();
            pass.firstName = guest.firstName;
            pass.lastName = guest.lastName;
            booking.passes.add(pass);
        }
        bookings.put(booking.id, booking);
        if (offer.availableTickets != null) {
            offer.availableTickets -= tickets;
        }
        return Wire.success(Wire.addGuestResult(booking, offer));
    }

    synchronized JsonObject siaeCheckIn(Model.User user, JsonObject body) {
        Integer eventId = Request.number(body, "eventId");
        String code = Request.text(body, "qrCode");
        Integer bookingId = Request.number(body, "bookingId");
        if (eventId == null || code == null) {
            throw new ApiError(400, "eventId and qrCode are required");
        }
        Model.Event event = accessibleEvent(user, eventId);
        if (!event.isSiae) {
            throw new ApiError(400, "Event " + eventId + " is not a SIAE event");
        }
        for (Model.Booking booking : bookings.values()) {
            Model.Pass pass = passByCode(booking, code);
            if (booking.eventId != event.id || pass == null || (bookingId != null && bookingId != booking.id)) {
                continue;
            }
            if (booking.isCancelled || pass.isRefunded) {
                throw new ApiError(403, "Ticket " + code + " was refunded");
            }
            if (pass.isCheckinDone) {
                throw new ApiError(403, "Ticket " + code + " was already used");
            }
            pass.isCheckinDone = true;
            booking.checkIns++;
            booking.updatedAt = nowSeconds();
            JsonObject data = new JsonObject();
            data.addProperty("message", "Check-in done for ticket " + code);
            data.addProperty("holder", holderName(booking, pass));
            return Wire.success(data);
        }
        throw new ApiError(404, "Ticket " + code + " not found for event " + eventId);
    }

    synchronized JsonObject refundBooking(Model.User user, int bookingId) {
        Model.Booking booking = accessibleBooking(user, bookingId);
        if (booking.isCancelled) {
            throw new ApiError(409, "Booking " + bookingId + " is already refunded");
        }
        int returned = 0;
        for (Model.Pass pass : booking.passes) {
            if (!pass.isRefunded) {
                pass.isRefunded = true;
                returned++;
            }
        }
        booking.isCancelled = true;
        booking.updatedAt = nowSeconds();
        returnTickets(booking, booking.passes.isEmpty() ? booking.quantity : returned);
        return Wire.refund("Booking " + bookingId + " refunded");
    }

    synchronized JsonObject refundPass(Model.User user, int bookingId, String code) {
        Model.Booking booking = accessibleBooking(user, bookingId);
        Model.Pass pass = passByCode(booking, code);
        if (pass == null) {
            throw new ApiError(404, "Ticket " + code + " is not part of booking " + bookingId);
        }
        if (booking.isCancelled || pass.isRefunded) {
            throw new ApiError(409, "Ticket " + code + " is already refunded");
        }
        pass.isRefunded = true;
        booking.updatedAt = nowSeconds();
        booking.isCancelled = booking.passes.stream().allMatch(each -> each.isRefunded);
        returnTickets(booking, 1);
        return Wire.refund("Ticket " + code + " of booking " + bookingId + " refunded");
    }

    // ---- Helpers ----

    private JsonObject eventJson(Model.Event event) {
        Model.Venue venue = venues.get(event.venueId);
        Model.City city = venue == null ? null : cities.get(venue.cityId);
        double revenue = 0;
        int count = 0;
        for (Model.Booking booking : bookings.values()) {
            if (booking.eventId == event.id && !booking.isCancelled) {
                revenue += bookingAmount(booking, offers.get(booking.offerId));
                count++;
            }
        }
        String currency = city == null ? "EUR" : city.currency;
        return Wire.event(event, venue == null ? null : Wire.venue(venue, city), revenue, currency, count);
    }

    private JsonObject bookingJson(Model.Booking booking) {
        Model.Offer offer = offers.get(booking.offerId);
        Model.Event event = events.get(booking.eventId);
        Model.Channel channel = channels.get(booking.channelId);
        JsonObject channelJson = channel == null ? null : Wire.channel(channel, channelCheckIns(channel));
        return Wire.booking(booking, offer, event != null && event.isSiae, channelJson, bookingAmount(booking, offer));
    }

    private static double bookingAmount(Model.Booking booking, Model.Offer offer) {
        return offer == null ? 0 : offer.price * booking.quantity;
    }

    private int channelCheckIns(Model.Channel channel) {
        int total = 0;
        for (Model.Booking booking : bookings.values()) {
            if (booking.channelId == channel.id && booking.eventId == channel.eventId) {
                total += booking.checkIns;
            }
        }
        return total;
    }

    private void returnTickets(Model.Booking booking, int count) {
        Model.Offer offer = offers.get(booking.offerId);
        if (offer != null && offer.availableTickets != null) {
            offer.availableTickets += count;
        }
    }

    private Model.Person guestFromForm(JsonObject body) {
        Model.Person guest = new Model.Person();
        JsonElement fields = Request.member(body, "bookingFormFields");
        if (fields != null && fields.isJsonArray()) {
            for (JsonElement element : fields.getAsJsonArray()) {
                if (!element.isJsonObject()) {
                    continue;
                }
                String name = Request.text(element.getAsJsonObject(), "name");
                String value = Request.text(element.getAsJsonObject(), "value");
                if ("firstName".equals(name)) {
                    guest.firstName = value;
                } else if ("lastName".equals(name)) {
                    guest.lastName = value;
                } else if ("email".equals(name)) {
                    guest.email = value;
                }
            }
        }
        if (isBlank(guest.firstName) || isBlank(guest.lastName)) {
            throw new ApiError(400, "firstName and lastName form fields are required");
        }
        return guest;
    }

    private String newPassCode() {
        while (true) {
            String code = "QR-" + nextPassNumber++;
            boolean taken = bookings.values().stream().anyMatch(booking -> passByCode(booking, code) != null);
            if (!taken) {
                return code;
            }
        }
    }

    private static String holderName(Model.Booking booking, Model.Pass pass) {
        if (pass.firstName != null) {
            return (pass.firstName + " " + (pass.lastName == null ? "" : pass.lastName)).trim();
        }
        return booking.attendee == null ? null : booking.attendee.firstName + " " + booking.attendee.lastName;
    }

    private static Model.Pass passByCode(Model.Booking booking, String code) {
        for (Model.Pass pass : booking.passes) {
            if (pass.code.equals(code)) {
                return pass;
            }
        }
        return null;
    }

    private void checkSelf(Model.User user, int userId) {
        if (user.legacyId != userId) {
            throw new ApiError(403, "User " + userId + " is not the signed-in user");
        }
    }

    private void checkVenue(Model.User user, int venueId) {
        if (!venues.containsKey(venueId)) {
            throw new ApiError(404, "Unknown venue " + venueId);
        }
        if (!user.venueRights.containsKey(venueId)) {
            throw new ApiError(403, "Venue " + venueId + " is not one of the user's venues");
        }
    }

    private Model.Event accessibleEvent(Model.User user, int eventId) {
        Model.Event event = eventById(eventId);
        checkVenue(user, event.venueId);
        return event;
    }

    private Model.Booking accessibleBooking(Model.User user, int bookingId) {
        Model.Booking booking = bookings.get(bookingId);
        if (booking == null) {
            throw new ApiError(404, "Unknown booking " + bookingId);
        }
        accessibleEvent(user, booking.eventId);
        return booking;
    }

    private List<Model.Venue> userVenues(Model.User user, Predicate<Model.Venue> filter) {
        List<Model.Venue> result = new ArrayList<>();
        for (Integer venueId : user.venueRights.keySet()) {
            Model.Venue venue = venues.get(venueId);
            if (venue != null && filter.test(venue)) {
                result.add(venue);
            }
        }
        return result;
    }

    private Model.Event eventById(int id) {
        Model.Event event = events.get(id);
        if (event == null) {
            throw new ApiError(404, "Unknown event " + id);
        }
        return event;
    }

    private Model.Event eventByUuid(String uuid) {
        for (Model.Event event : events.values()) {
            if (event.uuid.equals(uuid)) {
                return event;
            }
        }
        throw new ApiError(404, "Unknown event " + uuid);
    }

    private Model.Channel channelByUuid(String uuid) {
        for (Model.Channel channel : channels.values()) {
            if (channel.uuid.equals(uuid)) {
                return channel;
            }
        }
        return null;
    }

    private Model.Offer offerByUuid(String uuid) {
        for (Model.Offer offer : offers.values()) {
            if (offer.id.equals(uuid)) {
                return offer;
            }
        }
        return null;
    }

    private static <T> JsonObject page(List<T> items, int offset, int limit, Function<T, JsonElement> toJson) {
        if (offset < 0 || limit < 0) {
            throw new ApiError(400, "offset and limit must not be negative");
        }
        JsonArray data = new JsonArray();
        for (int i = offset; i < items.size() && i < (long) offset + limit; i++) {
            data.add(toJson.apply(items.get(i)));
        }
        JsonObject result = new JsonObject();
        result.addProperty("totalCount", items.size());
        result.add("data", data);
        return result;
    }

    private static boolean containsIgnoreCase(String text, String search) {
        return search == null || search.isBlank()
                || text.toLowerCase(Locale.ROOT).contains(search.trim().toLowerCase(Locale.ROOT));
    }

    private static boolean isBlank(String text) {
        return text == null || text.isBlank();
    }
}
