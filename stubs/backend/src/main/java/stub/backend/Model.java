// Stand-in for the app's REST backend (not the real service): the in-memory data classes. Gson
// fills them from the seed file; fields marked transient are worked out when the seed is loaded
// (absolute times from the seed's relative hours) or change while the server runs.
package stub.backend;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Model {
    private Model() {
    }

    static final class Seed {
        List<User> users = new ArrayList<>();
        List<City> cities = new ArrayList<>();
        List<Venue> venues = new ArrayList<>();
        List<Event> events = new ArrayList<>();
        List<Channel> channels = new ArrayList<>();
        List<Offer> offers = new ArrayList<>();
        List<Booking> bookings = new ArrayList<>();
        List<JsonObject> addons = new ArrayList<>();
    }

    static final class User {
        String id;
        int legacyId;
        String email;
        String password;
        String firstName;
        String lastName;
        String profileImageUrl = "";
        boolean business;
        List<String> facebookTokens = new ArrayList<>();
        /** The user's venues, each with the rights held there ("create_checkin", "add_guest"). */
        Map<Integer, List<String>> venueRights = new LinkedHashMap<>();
    }

    static final class City {
        int id;
        String name;
        String timezone;
        String coverUrl;
        Coordinate coordinate;
        Country country;
        String currency;
    }

    static final class Coordinate {
        double lat;
        double lng;
    }

    static final class Country {
        int id;
        String name;
        String ISOCode;
    }

    static final class Venue {
        int id;
        int cityId;
        String name;
        String address;
        String coverUrl;
        String logoUrl;
        String about;
        String phone;
        Coordinate coordinate;
    }

    static final class Event {
        int id;
        String uuid;
        int venueId;
        String name;
        String about;
        String coverUrl = "";
        double startsInHours;
        double durationHours;
        String timeZone;
        boolean isSiae;
        int impressionsCount;
        transient long startingTime;
        transient long endingTime;
    }

    static final class Channel {
        int id;
        String uuid;
        int eventId;
        String name;
        String profileImageUrl;
    }

    static final class Offer {
        String id;
        int legacyId;
        int eventId;
        List<Integer> channelIds = new ArrayList<>();
        String name;
        String description = "";
        int type;
        double price;
        double fee;
        String currency = "EUR";
        Integer guestCapacity;
        Integer availableTickets;
        int maxTicketsPerTransaction = 10;
        boolean overbookingAllowed;
        double salesOpenedHoursAgo = 168;
        Double checkInFromInHours;
        Double checkInUntilInHours;
        OfferSettings settings = new OfferSettings();
        transient long startingTime;
        transient long closingTime;
        transient Long checkInFrom;
        transient Long checkInUntil;
    }

    static final class OfferSettings {
        boolean isSoldOut;
        boolean isPayAtDoor;
        boolean isSalesClosed;
        boolean needsCaptcha;
        boolean needsVerifiedUser;
        boolean allowsApp18;
        boolean isTableManagement;
        boolean isSiae;
        boolean isNominative;
    }

    static final class Booking {
        int id;
        String uuid;
        int eventId;
        int channelId;
        /** legacyId of the offer this booking was made on. */
        int offerId;
        int quantity = 1;
        Person attendee;
        Buyer buyer;
        List<Pass> passes = new ArrayList<>();
        int checkIns;
        boolean isNominative;
        boolean isOfflinePaid;
        boolean isCancelled;
        List<AddOn> addOns;
        double updatedHoursAgo = 24;
        transient long updatedAt;
    }

    static final class Person {
        String firstName;
        String lastName;
        String email;
    }

    static final class Buyer {
        int id;
        String firstName;
        String lastName;
        String email = "";
        String profileImageUrl;
    }

    static final class Pass {
        /** Null unless the seed gives one; the booking JSON then sends "pass-" + code. */
        String id;
        String code;
        int checkInsAllowedPerPass = 1;
        String firstName;
        String lastName;
        boolean isCheckinDone;
        boolean isRefunded;
    }

    static final class AddOn {
        String addOnId;
        String quantity;
    }
}
