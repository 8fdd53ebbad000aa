// Stand-in for the app's REST backend (not the real service): builds the JSON the app's Gson
// models expect. Names are the Kotlin property names; times are epoch seconds; time zones are
// zone IDs and currencies ISO codes.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Wire {
    private static final String[] OFFER_TYPE_TEXT = {
        "", "GUEST LIST", "TICKET", "BOTTLE SERVICE", "SPECIAL DEAL", "STAFF", "VIP"
    };

    private Wire() {
    }

    /** CallResponse / SignInResponse envelope: {success: true, data}. */
    static JsonObject success(JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("success", true);
        result.add("data", data);
        return result;
    }

    /** MonolithErrorResponse, which also reads as CallResponse and ErrorResponse. */
    static JsonObject monolithError(ApiError error) {
        JsonObject data = new JsonObject();
        data.addProperty("code", error.code);
        data.addProperty("message", error.getMessage());
        data.addProperty("localError", error.getMessage());
        JsonObject result = new JsonObject();
        result.addProperty("success", false);
        result.add("error", data);
        return result;
    }

    /** CoreErrorResponse, with success false so SignInResponse readers see a failure too. */
    static JsonObject coreError(ApiError error) {
        JsonObject result = new JsonObject();
        result.addProperty("success", false);
        result.addProperty("code", error.code);
        result.addProperty("error", error.getMessage());
        result.addProperty("localizedError", error.getMessage());
        return result;
    }

    static JsonObject refund(String message) {
        JsonObject result = new JsonObject();
        result.addProperty("success", true);
        result.addProperty("message", message);
        return result;
    }

    static JsonObject user(Model.User user) {
        JsonObject data = new JsonObject();
        data.addProperty("id", user.id);
        data.addProperty("legacyId", user.legacyId);
        data.addProperty("firstName", user.firstName);
        data.addProperty("lastName", user.lastName);
        data.addProperty("email", user.email);
        data.addProperty("profileImageUrl", user.profileImageUrl);
        JsonObject result = new JsonObject();
        result.add("data", data);
        return result;
    }

    static JsonObject city(Model.City city) {
        JsonObject result = new JsonObject();
        result.addProperty("id", city.id);
        result.addProperty("name", city.name);
        result.addProperty("timezone", city.timezone);
        result.addProperty("coverUrl", city.coverUrl);
        result.add("coordinate", coordinate(city.coordinate));
        JsonObject country = new JsonObject();
        country.addProperty("id", city.country.id);
        country.addProperty("name", city.country.name);
        country.addProperty("ISOCode", city.country.ISOCode);
        result.add("country", country);
        result.addProperty("currency", city.currency);
        return result;
    }

    static JsonObject venue(Model.Venue venue, Model.City city) {
        JsonObject result = new JsonObject();
        result.addProperty("id", venue.id);
        result.addProperty("name", venue.name);
        result.addProperty("address", venue.address);
        result.addProperty("coverUrl", venue.coverUrl);
        result.addProperty("logoUrl", venue.logoUrl);
        result.addProperty("about", venue.about);
        result.addProperty("phone", venue.phone);
        result.add("coordinate", coordinate(venue.coordinate));
        result.add("city", city == null ? null : city(city));
        return result;
    }

    static JsonObject event(Model.Event event, JsonObject venue, double revenue, String currency,
                            int bookingsCount) {
        JsonObject result = new JsonObject();
        result.addProperty("id", event.id);
        result.addProperty("uuid", event.uuid);
        result.addProperty("name", event.name);
        result.addProperty("about", event.about);
        result.addProperty("startingTime", event.startingTime);
        result.addProperty("endingTime", event.endingTime);
        result.addProperty("coverUrl", event.coverUrl);
        JsonObject revenueJson = new JsonObject();
        revenueJson.addProperty("amount", revenue);
        revenueJson.addProperty("currency", currency);
        JsonObject stats = new JsonObject();
        stats.add("revenue", revenueJson);
        stats.addProperty("impressionsCount", event.impressionsCount);
        stats.addProperty("bookingsCount", bookingsCount);
        result.add("stats", stats);
        result.add("venue", venue);
        result.addProperty("timeZone", event.timeZone);
        JsonObject settings = new JsonObject();
        settings.addProperty("isSiae", event.isSiae);
        result.add("settings", settings);
        return result;
    }

    static JsonObject channel(Model.Channel channel, int checkIns) {
        JsonObject result = new JsonObject();
        result.addProperty("id", channel.id);
        result.addProperty("uuid", channel.uuid);
        result.addProperty("name", channel.name);
        result.addProperty("profileImageUrl", channel.profileImageUrl);
        result.addProperty("checkIns", checkIns);
        return result;
    }

    static JsonObject booking(Model.Booking booking, Model.Offer offer, boolean siaeEvent, JsonObject channel,
                              double amount) {
        JsonObject result = new JsonObject();
        result.addProperty("id", booking.id);
        result.addProperty("quantity", booking.quantity);
        result.add("attendee", person(booking.attendee));
        if (booking.buyer != null) {
            JsonObject buyer = new JsonObject();
            buyer.addProperty("firstName", booking.buyer.firstName);
            buyer.addProperty("lastName", booking.buyer.lastName);
            buyer.addProperty("id", booking.buyer.id);
            buyer.addProperty("email", booking.buyer.email);
            buyer.addProperty("profileImageUrl", booking.buyer.profileImageUrl);
            result.add("buyer", buyer);
        }
        result.add("rsvp", offer == null ? null : rsvp(offer, siaeEvent));
        result.add("channel", channel);
        JsonArray passes = new JsonArray();
        for (Model.Pass pass : booking.passes) {
            JsonObject passJson = new JsonObject();
            passJson.addProperty("id", pass.id == null ? "pass-" + pass.code : pass.id);
            passJson.addProperty("code", pass.code);
            passJson.addProperty("checkInsAllowedPerPass", pass.checkInsAllowedPerPass);
            passJson.addProperty("firstName", pass.firstName);
            passJson.addProperty("lastName", pass.lastName);
            passJson.addProperty("isCheckinDone", pass.isCheckinDone);
            passJson.addProperty("isRefunded", pass.isRefunded);
            passes.add(passJson);
        }
        result.add("passes", passes);
        result.addProperty("checkIns", booking.checkIns);
        result.addProperty("isNominative", booking.isNominative);
        if (booking.addOns != null) {
            JsonArray addOns = new JsonArray();
            for (Model.AddOn addOn : booking.addOns) {
                JsonObject addOnJson = new JsonObject();
                addOnJson.addProperty("addOnId", addOn.addOnId);
                addOnJson.addProperty("quantity", addOn.quantity);
                addOns.add(addOnJson);
            }
            result.add("addOns", addOns);
        }
        JsonObject price = new JsonObject();
        price.addProperty("amount", amount);
        boolean paidAtDoor = offer != null && offer.settings.isPayAtDoor;
        price.addProperty(paidAtDoor ? "offlinePrice" : "onlinePrice", offer == null ? 0 : offer.price);
        price.addProperty("currency", offer == null ? "EUR" : offer.currency);
        result.add("price", price);
        result.addProperty("isOfflinePaid", booking.isOfflinePaid);
        result.addProperty("isCancelled", booking.isCancelled);
        result.addProperty("updatedAt", booking.updatedAt);
        return result;
    }

    /** The booking's rsvp, derived from the offer it was made on. */
    static JsonObject rsvp(Model.Offer offer, boolean siaeEvent) {
        JsonObject result = new JsonObject();
        result.addProperty("id", offer.legacyId);
        result.addProperty("type", offer.type);
        result.addProperty("typeText", typeText(offer.type));
        result.addProperty("name", offer.name);
        result.addProperty("displayName", offer.name);
        result.addProperty("about", offer.description);
        JsonObject price = new JsonObject();
        price.addProperty("amount", offer.price);
        price.addProperty("currency", offer.currency);
        JsonObject payment = new JsonObject();
        payment.addProperty("isPrepaid", !offer.settings.isPayAtDoor);
        payment.add("price", price);
        result.add("payment", payment);
        JsonObject limits = new JsonObject();
        limits.addProperty("isOverbookingAllowed", offer.overbookingAllowed);
        limits.addProperty("isSiae", siaeEvent || offer.settings.isSiae);
        result.add("limits", limits);
        if (offer.checkInFrom != null || offer.checkInUntil != null) {
            JsonObject checkInTime = new JsonObject();
            checkInTime.addProperty("validFrom", offer.checkInFrom);
            checkInTime.addProperty("validUntil", offer.checkInUntil);
            result.add("checkInTime", checkInTime);
        }
        return result;
    }

    /** RsvpOffer; its uuid property travels under the name "id". */
    static JsonObject offer(Model.Offer offer) {
        JsonObject result = new JsonObject();
        result.addProperty("id", offer.id);
        result.addProperty("legacyId", offer.legacyId);
        result.addProperty("name", offer.name);
        result.addProperty("description", offer.description);
        result.addProperty("type", String.valueOf(offer.type));
        result.addProperty("price", offer.price);
        result.addProperty("fee", offer.fee);
        result.addProperty("currency", offer.currency);
        result.addProperty("startingTime", offer.startingTime);
        result.addProperty("closingTime", offer.closingTime);
        result.addProperty("guestCapacity", offer.guestCapacity);
        result.addProperty("availableTickets", offer.availableTickets);
        result.addProperty("maxTicketsPerTransaction", offer.maxTicketsPerTransaction);
        Model.OfferSettings flags = offer.settings;
        JsonObject settings = new JsonObject();
        settings.addProperty("isSoldOut", isSoldOut(offer));
        settings.addProperty("isPayAtDoor", flags.isPayAtDoor);
        settings.addProperty("isSalesClosed", flags.isSalesClosed);
        settings.addProperty("needsCaptcha", flags.needsCaptcha);
        settings.addProperty("needsVerifiedUser", flags.needsVerifiedUser);
        settings.addProperty("allowsApp18", flags.allowsApp18);
        settings.addProperty("isTableManagement", flags.isTableManagement);
        settings.addProperty("isSiae", flags.isSiae);
        settings.addProperty("isNominative", flags.isNominative);
        result.add("settings", settings);
        return result;
    }

    static boolean isSoldOut(Model.Offer offer) {
        return offer.settings.isSoldOut || (offer.availableTickets != null && offer.availableTickets <= 0);
    }

    static JsonObject addGuestResult(Model.Booking booking, Model.Offer offer) {
        JsonObject buyer = new JsonObject();
        buyer.addProperty("firstName", booking.buyer.firstName);
        buyer.addProperty("lastName", booking.buyer.lastName);
        buyer.addProperty("email", booking.buyer.email);
        JsonObject rsvp = new JsonObject();
        rsvp.addProperty("id", offer.id);
        rsvp.addProperty("legacyId", offer.legacyId);
        rsvp.addProperty("description", offer.description);
        rsvp.addProperty("price", offer.price);
        rsvp.addProperty("currency", offer.currency);
        JsonObject result = new JsonObject();
        result.addProperty("id", booking.uuid);
        result.addProperty("legacyId", booking.id);
        result.add("buyer", buyer);
        result.addProperty("quantity", booking.quantity);
        result.add("rsvp", rsvp);
        return result;
    }

    static String typeText(int type) {
        return type >= 1 && type < OFFER_TYPE_TEXT.length ? OFFER_TYPE_TEXT[type] : "OTHER";
    }

    private static JsonObject person(Model.Person person) {
        if (person == null) {
            return null;
        }
        JsonObject result = new JsonObject();
        result.addProperty("firstName", person.firstName);
        result.addProperty("lastName", person.lastName);
        result.addProperty("email", person.email);
        return result;
    }

    private static JsonObject coordinate(Model.Coordinate coordinate) {
        if (coordinate == null) {
            return null;
        }
        JsonObject result = new JsonObject();
        result.addProperty("lat", coordinate.lat);
        result.addProperty("lng", coordinate.lng);
        return result;
    }
}
