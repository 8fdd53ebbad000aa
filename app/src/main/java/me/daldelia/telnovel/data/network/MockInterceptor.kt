/*
 * Answers OkHttp requests on the device with canned JSON instead of contacting a server. intercept
 * reads the request URL and splits its query string on "=". It then routes on the second path
 * segment, "users" or "events", and loops over the path segments looking for keywords. Each
 * keyword match assigns one of the constant bodies to a single local variable, so a later match
 * overwrites an earlier one. After a one-second sleep it builds an HTTP 200 response around that
 * body. The only fields are the log tag and immutable strings, so separate calls share no changing
 * state.
 */
package me.daldelia.telnovel.data.network

import android.util.Log
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * A [Interceptor] that emulates webservice calls by returning canned JSON responses
 * chosen from the requested path segments and query parameters.
 */
class MockInterceptor : Interceptor {
    // Tag used for logcat output
    private val TAG = MockInterceptor::class.java.simpleName

    // Mock responses
    private val FINDUSER_RESPONSE_SUCCESS = "{\n" +
            "  \"isUser\": true\n" +
            "}"
    /**
     * Negative answer for the is-user lookup. It is returned whenever the first query value lacks
     * the checked substring, and also when the URL has no query string.
     */
    private val FINDUSER_RESPONSE_FAIL = "{\n" +
            "  \"isUser\": false\n" +
            "}"

    /**
     * Fixed signin result. Its user id, 442652, is the same value the users branch accepts as a
     * path segment, so a later fetch of this user's profile resolves to GET_USER_RESPONSE_SUCCESS.
     */
    private val LOGINUSER_RESPONSE_SUCCESS = "{\n" +
            "  \"user\": {\n" +
            "    \"id\": 442652,\n" +
            "    \"firstName\": \"Venuo\",\n" +
            "    \"lastName\": \"Testing\",\n" +
            "    \"email\": \"testing@venuo.example\",\n" +
            "   \"profileImageUrl\": \"https://media.venuo.example/image/upload/c_fill,w_750/v1538663221/users/442652.jpg\"\n" +
            "  },\n" +
            "  \"token\": \"MOCK_TOKEN_PLACEHOLDER\"\n" +
            "}"

    /**
     * Social-login error body with code 1013, an English error message and a Spanish
     * localizedError. Its top-level keys are code, error and localizedError, and it shares none of
     * them with LOGINUSER_RESPONSE_SUCCESS, which has user and token. Code that parses login
     * answers must therefore tell the two shapes apart by which keys are present.
     */
    private val LOGIN_FACEBOOK_USER_MISSING_EMAIL_FAIL = "{\n" +
            "  \"code\": 1013,\n" +
            "  \"error\": \"Missing Email over social login\",\n" +
            "  \"localizedError\": \"Correo electrónico ausente en login social\"\n" +
            "}"

    /**
     * Social-login error body with code 1014. It is the only login error here that also carries an
     * info object, and that object holds the email of the account that already exists. A parser
     * that reads info must handle its absence in the other error bodies, which have only code,
     * error and a localized message.
     */
    private val LOGIN_FACEBOOK_EXISTING_ACCOUNT_FAIL = "{\n" +
            "  \"code\": 1014,\n" +
            "  \"error\": \"Existing email account over social login\",\n" +
            "  \"loczalizedError\": \"Cuanta de correo existente en login social\",\n" +
            "  \"info\": {\n" +
            "    \"email\": \"testing@venuo.example\"\n" +
            "  }\n" +
            "}"

    /**
     * Error body with code 1000 for a user that does not exist. It has the same three keys as the
     * other error bodies: a numeric code, an English message under error and a Spanish message
     * under localizedError. It has no info object.
     */
    private val LOGIN_FACEBOOK_NEW_USER_FAIL = "{\n" +
            "  \"code\": 1000,\n" +
            "  \"error\": \"Non existing user\",\n" +
            "  \"localizedError\": \"Usuario no existente\"\n" +
            "}"

    /**
     * Error body with code 1001 for a wrong password. It has the same three-key shape as the code
     * 1000 body. Only the numeric code separates the two cases, so code that reacts to a
     * particular failure should branch on code rather than on the message text.
     */
    private val LOGIN_INVALID_PASSWORD_FAIL = "{\n" +
            "  \"code\": 1001,\n" +
            "  \"error\": \"Invalid password\",\n" +
            "  \"localizedError\": \"Contraseña incorrecta\"\n" +
            "}"

    /**
     * Profile body returned when a path segment equals exactly "442652". It has the same id, names
     * and email as the signin user.
     */
    private val GET_USER_RESPONSE_SUCCESS = "{\n" +
            "    \"id\": 442652,\n" +
            "    \"firstName\": \"Venuo\",\n" +
            "    \"lastName\": \"Testing\",\n" +
            "    \"email\": \"testing@venuo.example\"\n" +
            "}"

    /**
     * Profile body with the same id 442652, names and email as GET_USER_RESPONSE_SUCCESS, plus a
     * nested social object. That object holds two integer counts, 14 and 2, and a free-text
     * privacy string. A model that parses both profile bodies must treat social as optional,
     * because the plain profile body has no such key.
     */
    private val GET_USER_RESPONSE_WITH_SOCIAL_SUCCESS = "{\n" +
            "    \"id\": 442652,\n" +
            "    \"firstName\": \"Venuo\",\n" +
            "    \"lastName\": \"Testing\",\n" +
            "    \"email\": \"testing@venuo.example\",\n" +
            "    \"social\": {\n" +
            "        \"follwingCount\": 14,\n" +
            "        \"followersCount\": 2,\n" +
            "        \"privacy\": \"visible to all\"\n" +
            "    }\n" +
            "}"

    /**
     * Positive reset-password answer.
     */
    private val RESET_PASSWORD_RESPONSE_SUCCESS = "{\n" +
            "  \"success\": true\n" +
            "}"
    /**
     * Negative reset-password answer. It is still delivered with HTTP status 200.
     */
    private val RESET_PASSWORD_RESPONSE_FAIL = "{\n" +
            "  \"success\": false\n" +
            "}"

    /**
     * One-city list whose totalCount is 1, so the count and the array length agree. Its only entry
     * is the same Alicante record, id 26, that opens GET_CITIES_1. As in every city entry here,
     * currency sits directly on the city object beside country, not inside country.
     */
    private val GET_CITIES_ONLY_1 = "{\n" +
            "    \"totalCount\": 1,\n" +
            "    \"data\": [\n" +
            "        {\n" +
            "            \"id\": 26,\n" +
            "            \"name\": \"Alicante\",\n" +
            "            \"coverUrl\": \"https://media.venuo.example/image/upload/c_fill,w_110,h_110/v1499251609/cities/normal/alicante.jpg.jpg\",\n" +
            "            \"timezone\": \"Europe/Madrid\",\n" +
            "            \"coordinate\": {\n" +
            "                \"lat\": 38.357840800000000,\n" +
            "                \"lng\": -0.472524099999990\n" +
            "            },\n" +
            "            \"country\": {\n" +
            "                \"id\": 380,\n" +
            "                \"name\": \"Spain\",\n" +
            "                \"ISOCode\": \"ESP\"\n" +
            "            },\n" +
            "                \"currency\": \"EUR\"\n" +
            "        }\n" +
            "    ]\n" +
            "}"

    /**
     * Served for cities at offset 0. It holds five entries but reports totalCount 125, and so do
     * the pages at offsets 5 and 10 and the empty page. The count never changes from page to page;
     * only the data array of the empty page differs.
     */
    private val GET_CITIES_1 = "{\n" +
            "    \"totalCount\": 125,\n" +
            "    \"data\": [\n" +
            "        {\n" +
            "            \"id\": 26,\n" +
            "            \"name\": \"Alicante\",\n" +
            "            \"coverUrl\": \"https://media.venuo.example/image/upload/c_fill,w_110,h_110/v1499251609/cities/normal/alicante.jpg.jpg\",\n" +
            "            \"timezone\": \"Europe/Madrid\",\n" +
            "            \"coordinate\": {\n" +
            "                \"lat\": 38.357840800000000,\n" +
            "                \"lng\": -0.472524099999990\n" +
            "            },\n" +
            "            \"country\": {\n" +
            "                \"id\": 380,\n" +
            "                \"name\": \"Spain\",\n" +
            "                \"ISOCode\": \"ESP\"\n" +
            "            },\n" +
            "                \"currency\": \"EUR\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 194,\n" +
            "            \"name\": \"Andorra\",\n" +
            "            \"coverUrl\": \"https://media.venuo.example/image/upload/c_fill,w_110,h_110/v1518452488/cities/normal/andorra.png.jpg\",\n" +
            "            \"timezone\": \"Europe/Andorra\",\n" +
            "            \"coordinate\": {\n" +
            "                \"lat\": 42.506285000000000,\n" +
            "                \"lng\": 1.521801000000000\n" +
            "            },\n" +
            "            \"country\": {\n" +
            "                \"id\": 380,\n" +
            "                \"name\": \"Andorra\",\n" +
            "                \"ISOCode\": \"ESP\"\n" +
            "            },\n" +
            "                \"currency\": \"EUR\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 896,\n" +
            "            \"name\": \"Arma di Taggia\",\n" +
            "            \"coverUrl\": \"https://media.venuo.example/image/upload/c_fill,w_110,h_110/v1547121651/cities/normal/arma-di-taggia.png.jpg\",\n" +
            "            \"timezone\": \"Europe/Rome\",\n" +
            "            \"coordinate\": {\n" +
            "                \"lat\": 43.838148700000000,\n" +
            "                \"lng\": 7.853115300000000\n" +
            "            },\n" +
            "            \"country\": {\n" +
            "                \"id\": 380,\n" +
            "                \"name\": \"Italy\",\n" +
            "                \"ISOCode\": \"ITA\"\n" +
            "            },\n" +
            "                \"currency\": \"EUR\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 903,\n" +
            "            \"name\": \"Avellino\",\n" +
            "            \"coverUrl\": \"https://media.venuo.example/image/upload/c_fill,w_110,h_110/v1548692516/cities/normal/avellino.png.jpg\",\n" +
            "            \"timezone\": \"Europe/Rome\",\n" +
            "            \"coordinate\": {\n" +
            "                \"lat\": 40.914388000000000,\n" +
            "                \"lng\": 14.790612100000000\n" +
            "            },\n" +
            "            \"country\": {\n" +
            "                \"id\": 380,\n" +
            "                \"name\": \"Italy\",\n" +
            "                \"ISOCode\": \"ITA\"\n" +
            "            },\n" +
            "                \"currency\": \"EUR\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 44,\n" +
            "            \"name\": \"Barcelona\",\n" +
            "            \"coverUrl\": \"https://media.venuo.example/image/upload/c_fill,w_110,h_110/v1499251609/cities/normal/alicante.jpg.jpg\",\n" +
            "            \"timezone\": \"Europe/Madrid\",\n" +
            "            \"coordinate\": {\n" +
            "                \"lat\": 41.383300000000000,\n" +
            "                \"lng\": 2.183300000000000\n" +
            "            },\n" +
            "            \"country\": {\n" +
            "                \"id\": 380,\n" +
            "                \"name\": \"Spain\",\n" +
            "                \"ISOCode\": \"ESP\"\n" +
            "            },\n" +
            "                \"currency\": \"EUR\"\n" +
            "        }\n" +
            "    ]\n" +
            "}"

    /**
     * Served for cities at offset 5. Its five ids (286, 302, 78, 257, 18) do not appear on the
     * other pages, so appending pages gives no duplicates.
     */
    private val GET_CITIES_2 = "{\n" +
            "    \"totalCount\": 125,\n" +
            "    \"data\": [\n" +
            "           {\n" +
            "            \"id\": 286,\n" +
            "            \"name\": \"Bergamo\",\n" +
            "            \"coverUrl\": \"https://media.venuo.example/image/upload/c_fill,w_110,h_110/v1504530555/cities/normal/bergamo.jpg.jpg\",\n" +
            "            \"timezone\": \"Europe/Rome\",\n" +
            "            \"coordinate\": {\n" +
            "                \"lat\": 45.69826420000000,\n" +
            "                \"lng\": 9.677269800000000\n" +
            "            },\n" +
            "            \"country\": {\n" +
            "                \"id\": 3800,\n" +
            "                \"name\": \"Italy\",\n" +
            "                \"ISOCode\": \"ITA\"\n" +
            "            },\n" +
            "                \"currency\": \"EUR\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 302,\n" +
            "            \"name\": \"Bilbao\",\n" +
            "            \"coverUrl\": \"https://media.venuo.example/image/upload/c_fill,w_110,h_110/v1505720762/cities/normal/bilbao.jpg.jpg\",\n" +
            "            \"timezone\": \"Europe/Madrid\",\n" +
            "            \"coordinate\": {\n" +
            "                \"lat\": 43.263012600000000,\n" +
            "                \"lng\": -2.934985200000000\n" +
            "            },\n" +
            "            \"country\": {\n" +
            "                \"id\": 0,\n" +
            "                \"name\": \"Spain\",\n" +
            "                \"ISOCode\": \"ESP\"\n" +
            "            },\n" +
            "                \"currency\": \"EUR\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 78,\n" +
            "            \"name\": \"Bologna\",\n" +
            "            \"coverUrl\": \"https://media.venuo.example/image/upload/c_fill,w_110,h_110/v1506627991/cities/normal/bologna.jpg.jpg\",\n" +
            "            \"timezone\": \"Europe/Rome\",\n" +
            "            \"coordinate\": {\n" +
            "                \"lat\": 43.838148700000000,\n" +
            "                \"lng\": 7.853115300000000\n" +
            "            },\n" +
            "            \"country\": {\n" +
            "                \"id\": 0,\n" +
            "                \"name\": \"Italy\",\n" +
            "                \"ISOCode\": \"ITA\"\n" +
            "            },\n" +
            "                \"currency\": \"EUR\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 257,\n" +
            "            \"name\": \"Brussels\",\n" +
            "            \"coverUrl\": \"https://media.venuo.example/image/upload/c_fill,w_110,h_110/v1506414089/cities/normal/brussels.jpg.jpg\",\n" +
            "            \"timezone\": \"Europe/Brussels\",\n" +
            "            \"coordinate\": {\n" +
            "                \"lat\": 40.914388000000000,\n" +
            "                \"lng\": 14.790612100000000\n" +
            "            },\n" +
            "            \"country\": {\n" +
            "                \"id\": 0,\n" +
            "                \"name\": \"Belgium\",\n" +
            "                \"ISOCode\": \"BEL\"\n" +
            "            },\n" +
            "                \"currency\": \"EUR\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 18,\n" +
            "            \"name\": \"Castellón\",\n" +
            "            \"coverUrl\": \"https://media.venuo.example/image/upload/c_fill,w_110,h_110/v1499251719/cities/normal/castellon.jpg.jpg\",\n" +
            "            \"timezone\": \"Europe/Madrid\",\n" +
            "            \"coordinate\": {\n" +
            "                \"lat\": 39.987398000000000,\n" +
            "                \"lng\": 39.987398000000000\n" +
            "            },\n" +
            "            \"country\": {\n" +
            "                \"id\": 0,\n" +
            "                \"name\": \"Spain\",\n" +
            "                \"ISOCode\": \"ESP\"\n" +
            "            },\n" +
            "                \"currency\": \"EUR\"\n" +
            "        }" +
            "    ]\n" +
            "}"

    /**
     * Served for cities at offset 10. It is the last populated city page. Any larger offset
     * returns GET_CITIES_EMPTY.
     */
    private val GET_CITIES_3 = "{\n" +
            "    \"totalCount\": 125,\n" +
            "    \"data\": [\n" +
            "           {\n" +
            "            \"id\": 267,\n" +
            "            \"name\": \"Denia\",\n" +
            "            \"coverUrl\": \"https://media.venuo.example/image/upload/c_fill,w_110,h_110/v1504693099/cities/normal/denia.jpg.jpg\",\n" +
            "            \"timezone\": \"Europe/Madrid\",\n" +
            "            \"coordinate\": {\n" +
            "                \"lat\": 38.838799200000000,\n" +
            "                \"lng\": 0.105055699999980\n" +
            "            },\n" +
            "            \"country\": {\n" +
            "                \"id\": 0,\n" +
            "                \"name\": \"Spain\",\n" +
            "                \"ISOCode\": \"ESP\"\n" +
            "            },\n" +
            "                \"currency\": \"EUR\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 280,\n" +
            "            \"name\": \"Desenzano Del Garda\",\n" +
            "            \"coverUrl\": \"https://media.venuo.example/image/upload/c_fill,w_110,h_110/v1542621623/cities/normal/desenzano-del-garda.png.jpg\",\n" +
            "            \"timezone\": \"Europe/Rome\",\n" +
            "            \"coordinate\": {\n" +
            "                \"lat\": 45.471453100000000,\n" +
            "                \"lng\": 10.533335100000000\n" +
            "            },\n" +
            "            \"country\": {\n" +
            "                \"id\": 0,\n" +
            "                \"name\": \"Italy\",\n" +
            "                \"ISOCode\": \"ITA\"\n" +
            "            },\n" +
            "                \"currency\": \"EUR\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 403,\n" +
            "            \"name\": \"Estepona\",\n" +
            "            \"coverUrl\": \"https://media.venuo.example/image/upload/c_fill,w_750/v1519812316/cities/normal/estepona.png.jpg\",\n" +
            "            \"timezone\": \"Europe/Madrid\",\n" +
            "            \"coordinate\": {\n" +
            "                \"lat\": 36.425634500000000,\n" +
            "                \"lng\": -5.151026100000000\n" +
            "            },\n" +
            "            \"country\": {\n" +
            "                \"id\": 0,\n" +
            "                \"name\": \"Spain\",\n" +
            "                \"ISOCode\": \"ESP\"\n" +
            "            },\n" +
            "                \"currency\": \"EUR\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 413,\n" +
            "            \"name\": \"Ferrara\",\n" +
            "            \"coverUrl\": \"https://media.venuo.example/image/upload/c_fill,w_750/v1516815205/cities/normal/ferrara.jpg.jpg\",\n" +
            "            \"timezone\": \"Europe/Rome\",\n" +
            "            \"coordinate\": {\n" +
            "                \"lat\": 44.83812370000000,\n" +
            "                \"lng\": 11.619787000000000\n" +
            "            },\n" +
            "            \"country\": {\n" +
            "                \"id\": 0,\n" +
            "                \"name\": \"Italy\",\n" +
            "                \"ISOCode\": \"ITA\"\n" +
            "            },\n" +
            "                \"currency\": \"EUR\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 897,\n" +
            "            \"name\": \"Figueira da Foz\",\n" +
            "            \"coverUrl\": \"https://media.venuo.example/image/upload/c_fill,w_750/v1547465622/cities/normal/figueira-da-foz.png.jpg\",\n" +
            "            \"timezone\": \"Europe/Lisbon\",\n" +
            "            \"coordinate\": {\n" +
            "                \"lat\": 40.152139800000000,\n" +
            "                \"lng\": -8.857583000000000\n" +
            "            },\n" +
            "            \"country\": {\n" +
            "                \"id\": 0,\n" +
            "                \"name\": \"Portugal\",\n" +
            "                \"ISOCode\": \"POR\"\n" +
            "            },\n" +
            "                \"currency\": \"EUR\"\n" +
            "        }\n" +
            "    ]\n" +
            "}"

    /**
     * Keeps totalCount at 125 with an empty data array. It is returned for every cities request
     * that is not offset 0, 5 or 10, including requests with no query string.
     */
    private val GET_CITIES_EMPTY = "{\n" +
            "    \"totalCount\": 125,\n" +
            "    \"data\": []\n" +
            "}"

    /**
     * One-venue list whose totalCount is 1. Its single entry is the same id 539 record that opens
     * GET_VENUES_1, with phone present. The about text uses the Kotlin sequence "\\r\\n", which
     * puts a literal backslash-r backslash-n into the JSON source. A JSON parser turns that escape
     * into a real carriage return and line feed, so parsed text contains line breaks.
     */
    private val GET_VENUES_ONLY_1 = "{\n" +
            "    \"totalCount\": 1,\n" +
            "    \"data\": [\n" +
            "        {\n" +
            "            \"id\": 539,\n" +
            "            \"name\": \"Bikini\",\n" +
            "            \"coverUrl\": \"https://media.venuo.example/image/upload/c_fill,w_750/v1/venues/cover/bikini.png.jpg\",\n" +
            "            \"logoUrl\": \"https://media.venuo.example/image/upload/c_fill,w_750/v1/venues/logo/bikini.png.png\",\n" +
            "            \"about\": \"Since its inception in 1953 Bikini has been an integral component of Barcelona nightlife scene. " +
            "Continuously evolving, constantly changing but always keeping the same spirit, Bikini is located between Sans and Sant-Gervasi neighborhoods (close to the city’s fancy street Diagonal)." +
            "\\r\\n\\r\\nThe venue hosts a very wide range of events: fashion shows, screenings, conventions and private and corporate parties. " +
            "Its top notch sound system, its two rooms, together with an experienced team; make it a perfect spot to enjoy Barcelona nightlife and loosen up yourself a little bit. " +
            "From live concerts of local and international music, to reggaeton, latin, hits and hip-hop at Bikini you will certainly find what you are looking for.\",\n" +
            "            \"phone\": \"000000001\",\n" +
            "            \"address\": \"Avda. Diagonal, 547\",\n" +
            "            \"coordinate\": {\n" +
            "                \"lat\": 41.3899199,\n" +
            "                \"lng\": 2.1367765\n" +
            "            }\n" +
            "        }\n" +
            "    ]\n" +
            "}"

    /**
     * The only populated venue page, five entries with totalCount 5. In one entry (id 2398) the
     * phone key is absent altogether, so phone must be treated as optional when parsing.
     */
    private val GET_VENUES_1 = "{\n" +
            "    \"totalCount\": 5,\n" +
            "    \"data\": [\n" +
            "        {\n" +
            "            \"id\": 539,\n" +
            "            \"name\": \"Bikini\",\n" +
            "            \"coverUrl\": \"https://media.venuo.example/image/upload/c_fill,w_750/v1/venues/cover/bikini.png.jpg\",\n" +
            "            \"logoUrl\": \"https://media.venuo.example/image/upload/c_fill,w_750/v1/venues/logo/bikini.png.png\",\n" +
            "            \"about\": \"Since its inception in 1953 Bikini has been an integral component of Barcelona nightlife scene. " +
            "Continuously evolving, constantly changing but always keeping the same spirit, Bikini is located between Sans and Sant-Gervasi neighborhoods (close to the city’s fancy street Diagonal)." +
            "\\r\\n\\r\\nThe venue hosts a very wide range of events: fashion shows, screenings, conventions and private and corporate parties. " +
            "Its top notch sound system, its two rooms, together with an experienced team; make it a perfect spot to enjoy Barcelona nightlife and loosen up yourself a little bit. " +
            "From live concerts of local and international music, to reggaeton, latin, hits and hip-hop at Bikini you will certainly find what you are looking for.\",\n" +
            "            \"phone\": \"000000001\",\n" +
            "            \"address\": \"Avda. Diagonal, 547\",\n" +
            "            \"coordinate\": {\n" +
            "                \"lat\": 41.3899199,\n" +
            "                \"lng\": 2.1367765\n" +
            "            }\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 331,\n" +
            "            \"name\": \"Bling Bling\",\n" +
            "            \"coverUrl\": \"https://media.venuo.example/image/upload/c_fill,w_750/v1/venues/cover/bling-bling.png.jpg\",\n" +
            "            \"logoUrl\": \"https://media.venuo.example/image/upload/c_fill,w_750/v1/venues/logo/55c3aa39ab54f.jpg.jpg\",\n" +
            "            \"about\": \"Bling Bling can be defined in one word: elegance. The club is found in Barcelona's Sarrià-Sant Gervasi district and has quickly become the hot spot and certainly one " +
            "of the trendiest and most exclusive clubs in town with a plethora of beautiful clientele. " +
            "\\r\\n\\r\\nIt has a principal dance area and hosts both a posh VIP Room and Privee Room. On any given night you can hear the greatest hits in electronic, dance and hip-hop music " +
            "to suit all taste buds. \\r\\n\\r\\nThe exclusivity of Barcelona's nightlife is clearly defined under the icon of Bling Bling and its fierce door selection stands as a " +
            "clear sign for the privileged clientele: so dress to impress & enjoy a varied range of seduction to all eyes, ears and minds!\\r\\n\\r\\n" +
            "The club reserves the right of admission.\",\n" +
            "            \"phone\": \"000000002\",\n" +
            "            \"address\": \"Carrer de Tuset, 10\",\n" +
            "            \"coordinate\": {\n" +
            "                \"lat\": 41.395605,\n" +
            "                \"lng\": 2.1526739\n" +
            "            }\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 326,\n" +
            "            \"name\": \"City Hall\",\n" +
            "            \"coverUrl\": \"https://media.venuo.example/image/upload/c_fill,w_750/v1/venues/cover/city-hall.png.jpg\",\n" +
            "            \"logoUrl\": \"https://media.venuo.example/image/upload/c_fill,w_750/v1/venues/logo/city-hall.png.png\",\n" +
            "            \"about\": \"City Hall está situado en el corazón de Barcelona, justo al lado de Plaza Cataluña. " +
            "Se ha conservado su diseño interior de teatro clásico, con cortinas de terciopelo rojo, techos altos, decoraciones de aparejos, y todo esto ahora se combina con un excepcional sistema de iluminación y sonido." +
            "\\r\\n\\r\\n\\r\\nAquí encontrarás las mejores sesiones de música con DJ's locales e internacionales que pinchan el mejor deep/tech House, dance, electro, techno y minimal. " +
            "Es el lugar perfecto si quieres disfrutar de la noche sin salir del centro y escuchar buena música con DJ's profesionales y artistas." +
            "\\r\\n\\r\\n\\r\\nEl club se reserva el derecho de admisión." +"\",\n" +
            "            \"phone\": \"000000003\",\n" +
            "            \"address\": \"Rambla de Catalunya, 4\",\n" +
            "            \"coordinate\": {\n" +
            "                \"lat\": 41.387721,\n" +
            "                \"lng\": 2.168269\n" +
            "            }\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 2398,\n" +
            "            \"name\": \"Blue Spot\",\n" +
            "            \"coverUrl\": \"https://media.venuo.example/image/upload/c_fill,w_750/v1/venues/cover/blue-spot.png.jpg\",\n" +
            "            \"logoUrl\": \"https://media.venuo.example/image/upload/c_fill,w_750/v1/venues/logo/blue-spot.png.png\",\n" +
            "            \"about\": \"Cocina basada en producto. Brasa, pescados y arroces." +
            "\\r\\n\\r\\nPor la noche, Blue Spot se convierte en Blue Monkey.\",\n" +
            "            \"address\": \"Passeig de Joan de Borbó, 93\",\n" +
            "            \"coordinate\": {\n" +
            "                \"lat\": 41.370575565116,\n" +
            "                \"lng\": 2.1876156349722\n" +
            "            }\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": 665,\n" +
            "            \"name\": \"Cafe del Mar Lounge Barcelona\",\n" +
            "            \"coverUrl\": \"https://media.venuo.example/image/upload/c_fill,w_750/v1/venues/cover/cafe-del-mar-barcelona.png.jpg\",\n" +
            "            \"logoUrl\": \"https://media.venuo.example/image/upload/c_fill,w_750/v1/venues/logo/cafe-del-mar-barcelona.png.png\",\n" +
            "            \"about\": \"Located in the Port Forum of Sant Adrià del Besòs, Café del Mar was the last to join the long list of clubs in Barcelona’s beach club empire. " +
            "Café del Mar was founded in 1980 in a cove on the island of Ibiza, where it became famous for its spectacular views and its great house music. " +
            "Now it is one of the best and biggest beach clubs in the world with more than 4,000m2. It is popular not only because of the incredible sunsets that can be enjoyed from the terrace but " +
            "also for its great house and chill out music. " +
            " " +
            "\\r\\n\\r\\nCafé del Mar Barcelona has 4 different areas to enjoy:\\r\\n" +
            " " +
            "\\r\\nPool Zone: the outside area with the freshwater pool, hammocks, sofas and tables so that you can enjoy a long cocktail and relax to the max.\\r\\n" +
            "\\r\\nClub: Half indoors, half outdoors; this is where the parties take place. An incredible space where you can dance to the best house music in Barcelona " +
            "whilst watching the sunset and sunrise during the same night!\\r\\n" + "\\r\\nRestaurant: you can have lunch, dinner, snacks or just drinks; all of this at an unparalleled location.\\r\\n" +
            "\\r\\nSky Terrace: The best place to take in breathtaking views of beautiful Barcelona; here you can experience the sky line like never before. " +
            " " +
            "\\r\\n\\r\\nAdditionally there is the Café del Mar Boat; here you can enjoy the sun set behind the horizon, from a great viewpoint along " +
            "Barcelona’s beautiful coastline.\\r\\n\\r\\nIn terms of music, house and tech-house are played in the Club area. Chill out can be found " +
            "in the Pool Area and Sky Terrace. Artists like Purple Disco Machine, Darius Syrossian, Lexlay, The Groove Society, Federico Scavo, Wally Lopez " +
            "and Mark Knight are just a few who have passed through here. \\r\\n\\r\\nWhen you come to Café del Mar you can dress up because there is more of a formal ambience.\\r\\n\\r\\n" +
            "Café del Mar is a place we guarantee that you will always enjoy, whatever time you go, day or night. In summer, it opens every day with special " +
            "events at the weekend and before most national holidays. In winter time, it’s the perfect place to enjoy a good vermouth or lunch at noon and perhaps " +
            "after work drinks on a Friday. Apart from the possibility of organizing private events.\\r\\n\\r\\n" +
            "With Venuo you can buy your ticket in advance or you can buy it at the door. If you do not get on Venuo’s guestlist, the average cost of early entry " +
            "usually ranges between € 15 and € 25. To book a VIP table with bottle service, the price varies.\",\n" +
            "            \"phone\": \"000000004\",\n" +
            "            \"address\": \"Moll d'Espanya 5\",\n" +
            "            \"coordinate\": {\n" +
            "                \"lat\": 41.3752665,\n" +
            "                \"lng\": 2.1836585\n" +
            "            }\n" +
            "        }\n" +
            "    ]\n" +
            "}"

    /**
     * Empty venue list with the same totalCount of 5 as the populated page.
     */
    private val GET_VENUES_EMPTY = "{\n" +
            "    \"totalCount\": 5,\n" +
            "    \"data\": []\n" +
            "}"

    /**
     * Events page for offset 0, five entries out of a reported 25. In the first entry the stats
     * object has no revenue key, while the others carry revenue with an amount and a currency. The
     * last entry's amount, 34343.22, has a fractional part, so amounts must parse as decimals and
     * not only as integers.
     */
    private val GET_EVENTS_1 = "{\n" +
            "  \"totalCount\": 25,\n" +
            "  \"data\": [\n" +
            "    {\n" +
            "      \"id\": 51427,\n" +
            "      \"name\": \"Dinky | RRR Pure\",\n" +
            "      \"about\": \"DINKY \\r\\nCrosstown Rebels | Ostgut Ton \\r\\n\\r\\nDinky es el pseudónimo de la chilena Alejandra Iglesias. Una de las grandes artistas del panorama " +
            "electrónico internacional, con un sonido único y cuidado, Dinky ha sabido ir ganándose el respeto y haciéndose hueco entre los sellos más destacados. Con residencia en Berlín, Dinky " +
            "ha firmado producciones para sellos como Visionquest, Ostgut Ton, Cocoon, o su última puesta en largo, ‘Valor', el sexto álbum de su carrera, en el Crosstown Rebels de Damian Lazarus. " +
            "\\r\\n\\r\\nJADE ROLT \\r\\nNight&Day Ibiza Music\\r\\n\\r\\nJade Rolt es una de las promesas barcelonesas de la creciente ola ibicenca que revive el espíritu hippie a través de fiestas " +
            "como WooMoon o All Day I Dream. Sólo que para Jade, esto no es una moda. Ella ha sabido mantenerse fiel a ese sonido desde que la conocemos. Cuarto verano actuando en LaTerrrazza " +
            "llegada directamente desde la Isla Blanca. Jade ha realizado giras por ciudades como Londres o Génova. Un golpe fuerte de sonidos deep house que te inunda de ritmo, una apuesta " +
            "segura por la calidad y el buen gusto.\\r\\n\\r\\nSAULO PISA\\r\\nDisko Massaka \\r\\n\\r\\nSaulo es una de las caras imprescindibles en la noche barcelonesa estival, siendo uno " +
            "de los #rrresidentes de LaTerrrazza desde 2007 y componiendo música desde 1999. Es maño, inquieto e hiperactivo, y hacer bailar es lo suyo. Con un estilo ecléctico, que bebe de " +
            "géneros como el Funky-Disco de los 70’s, con fuertes líneas Deep House, pasando por el Techno Pop de los 80’s y el Progressive House. Forma parte de sellos como Disko Massaka o " +
            "Suerte Records. Sus cierres, y los incontables amaneceres que han visto a Saulo planchando sus tracks, son puro delirio musical.\\r\\n\\r\\n\\r\\nwww.venue.example\",\n" +
            "      \"startingTime\": 1527889500,\n" +
            "      \"endingTime\": 1527912000,\n" +
            "      \"coverUrl\": \"https://media.venuo.example/image/upload/c_fill,w_750/v1523626115/events/cover/dinky-rrr-pure-1523626114.jpeg.jpg\",\n" +
            "      \"stats\": {\n" +
            "        \"impressionsCount\": 2324,\n" +
            "        \"bookingsCount\": 34\n" +
            "      }\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": 49912,\n" +
            "      \"name\": \"BEBETTA | RRR Fun\",\n" +
            "      \"about\": \"Friday Unexpected Nigth at LaTerrrazza\\r\\n\\r\\nBebetta\\r\\nMonaberry | Berlín\\r\\n\\r\\nBebetta es una personalidad lúdica, colorida y encantadora a la que le gusta inyectar todo " +
            "lo que hace con un sentido de diversión. El objetivo de su música es alejar a la gente de los problemas de la vida cotidiana. Un espíritu libre con gran experiencia a los platos, en el mundo del sibaritismo " +
            "coleccionador de vinilos y pionera en sus transmisiones regulares 'Bebetta In Bed' alrededor el mundo, programa de video-radio a modo podcast donde puedes encontrar sus peleas de almohadas " +
            "con artistas como Super Flu.\\r\\n\\r\\nSu sonido se acerca mucho al house con un enfoque muy centrado en la melodía, las percusiones, la sensibilidad emocional de su música y su propia personalidad." +
            " Su música, ahora mismo es una de las artistas principales del sello Monaberry, muestra eso mismo: lanzamientos sobresalientes a menudo llenos de canciones ingeniosas y desordenadas con melodías que te " +
            "enganchan y atrapan, acordes exuberantes e ideas originales que se salen de la norma. Be Better, Bebetta.\\r\\n\\r\\nTURKO \\r\\nFake Øut Música | Somos Music\\r\\n\\r\\nTurko es una de las caras más influyentes " +
            "de la Barcelona electrónica, fundador de Fake Øut Bcn hace más de 13 años. Nacido en Buenos Aires, le ha sabido dar a la música electrónica la energía del Rock n’ Roll, su pasión. Su música es contagiosa, " +
            "groovy y cargada de paisajes inspiracionales, a veces techno, a veces house, con indudable entusiasmo por los sonidos orgánicos y la dualidad. Turko es uno de los #rrresidentes de LaTerrrazza desde hace tres temporadas." +
            "\\r\\n\\r\\nSPFZ\\r\\nFeline | LaTerrrazza\\r\\n\\r\\nFernan nació en Barcelona y a temprana edad se encontró con con los sonidos más variopintos de la escena ‘condal’ underground. " +
            "Un gusto exquisito e infeccioso por la música que mezcla con versatilidad, por el eclecticismo, siempre con contundentes líneas de bajo, ondas de sonido ácidas y un amor incondicional por las " +
            "variaciones de tempo. Realmente, SPFZ no es un dj para mirar de reojo, SPFZ te hace levantar los pies del suelo, te hipnotiza en un baile sin fin, sin tapujos, ni ningún remordimiento. " +
            "Quizá por ello Coyu cayó en su embrujo y hoy es uno de los principales gatos de Feline, subsello ‘vynil only’ de Suara. Además, es #rrresidente esta temporada 2018 en LaTerrrazza.\",\n" +
            "      \"startingTime\": 1527889500,\n" +
            "      \"endingTime\": 1527912000,\n" +
            "      \"coverUrl\": \"https://media.venuo.example/image/upload/c_fill,w_750/v1520442405/events/cover/bebetta-rrr-fun-1520442645.jpeg.jpg\",\n" +
            "      \"stats\": {\n" +
            "        \"revenue\": {\n" +
            "          \"amount\": 342,\n" +
            "          \"currency\": \"EUR\"\n" +
            "        },\n" +
            "        \"impressionsCount\": 543,\n" +
            "        \"bookingsCount\": 45\n" +
            "      }\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": 49009,\n" +
            "      \"name\": \"TORNADO WALLACE | RRR Pure\",\n" +
            "      \"about\": \"Saturdays are Pure at LaTerrrazza\\r\\n\\r\\nTORNADO WALLACE\\r\\nMusic From Memory | Running Back | Soft Rocks | Beats In Space |\\r\\n\\r\\nTornado Wallace es uno " +
            "de los precursores de la llamada ‘new wave’ de productores en Melbourne. Un artista que sin duda sabe imprimir en la pista una electrónica distintiva, cargada de percepciones y emociones, de detalles, " +
            "un house infeccioso y una pizca de ácido. Quizá por ello ahora mismo gira por todo el mundo, aunque pasa la mayor parte del año en Berlín." +
            "\\r\\n\\r\\nDesde sus inicios más cercanos al house con algunos tracks estelares en sellos como ESP Institute y Beats In Space, y en el gigante Soft Rocks, donde reclutó la voz de un entonces desconocido " +
            "Chet Faker, publicó su álbum debut en 2016 en el sello de culto Music From Memory, y su largamente esperado álbum Lonely Planet, en Running Back, el sello de Gerd Janson, a principios del pasado 2017. " +
            "Ahora mismo es uno de las principales apariciones en cada edición de Dekmantel por todo el mundo.\\r\\n\\r\\nSPFZ\\r\\nFeline\\r\\n\\r\\nFernan nació en Barcelona y a temprana edad se encontró con con los sonidos más variopintos " +
            "de la escena ‘condal’ underground. Un gusto exquisito e infeccioso por la música que mezcla con versatilidad, por el eclecticismo, siempre con contundentes líneas de bajo, ondas de sonido ácidas y un amor incondicional por las variaciones de tempo. " +
            "Realmente, SPFZ no es un dj para mirar de reojo, SPFZ te hace levantar los pies del suelo, te hipnotiza en un baile sin fin, sin tapujos, ni ningún remordimiento. Quizá por ello Coyu cayó en su embrujo y hoy es uno de los principales gatos de Feline, " +
            "subsello ‘vynil only’ de Suara. Además, es #rrresidente esta temporada 2018 en LaTerrrazza.\\r\\n\\r\\nTURKO\\r\\nFake Øut Musica | Somos Music\\r\\n\\r\\nTurko es una de las caras más influyentes de la Barcelona " +
            "electrónica, fundador de Fake Øut Bcn hace más de 13 años. Nacido en Buenos Aires, le ha sabido dar a la música electrónica la energía del Rock n’ Roll, su pasión. Su música es contagiosa, groovy y cargada de paisajes inspiracionales, a veces techno, a veces house, con indudable entusiasmo por los sonidos orgánicos y la dualidad. Turko es uno de los #rrresidentes de LaTerrrazza desde hace tres temporadas.\",\n" +
            "      \"startingTime\": 1527371100,\n" +
            "      \"endingTime\": 1527395400,\n" +
            "      \"coverUrl\": \"https://media.venuo.example/image/upload/c_fill,w_750/v1527335267/events/cover/tornado-wallace-rrr-pure-1527335266.png.jpg\",\n" +
            "      \"stats\": {\n" +
            "        \"revenue\": {\n" +
            "          \"amount\": 342,\n" +
            "          \"currency\": \"EUR\"\n" +
            "        },\n" +
            "        \"impressionsCount\": 433,\n" +
            "        \"bookingsCount\": 45\n" +
            "      }\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": 49008,\n" +
            "      \"name\": \"AUDIOFLY | RRR Fun\",\n" +
            "      \"about\": \"Friday Unexpected Nigth at LaTerrrazza\\r\\n\\r\\nAUDIOFLY\\r\\nFlying Circus | Supernature | Get Physical | Moodmusic | Crosstown Rebels | \\r\\n\\r\\nSu nombre es como un jeroglífico " +
            "que funciona como declaración de intenciones: su sonido te hará volar. El dúo formado por Luca Saporito y Anthony Middleton (italiano e inglés respectivamente) empieza su andadura conjunta en 2002. " +
            "Entonces surgió la magia: su creación musical ha sido de lo más prolífica y han grabado su nombre en la élite de la escena techno house a nivel mundial. Con un estilo melódico, experimental y canalla, " +
            "dotan a sus producciones de un gusto underground que los hace únicos en la escena. " +
            "\\r\\n\\r\\nHan trabajado con sellos como Get Physical, Moodmusic, Harthouse, Crosstown Rebels o SAW Recordings y en 2007 crearon el suyo propio, Supernature, además de su propia fiesta, " +
            "Flying Circus. Son habituales en los grandes festivales del género, Burning Man por poner un ejemplo, acuñando una enorme base de fans a nivel europeo. Después de casi 15 años de carrera, pueden presumir " +
            "de haberse mantenido al más alto nivel en todo momento. ¿El secreto? Poner a prueba sus límites y no ir a lo fácil. Seguramente por eso acaban haciendo volar a oídos de todas partes del mundo. \\r\\n\\r\\nSAULO PISA" +
            " \\r\\nDisko Massaka\\r\\n\\r\\nSaulo es una de las caras imprescindibles en la noche barcelonesa estival, siendo uno de los #rrresidentes de LaTerrrazza desde 2007 y creando música desde 1999. Es maño, inquieto e hiperactivo, y hacer bailar es lo suyo. Con un estilo ecléctico, que bebe de géneros como el Funky-Disco de los 70’s, con fuertes líneas Deep House, pasando por el Techno Pop de los 80’s y el Progressive House. Forma parte de sellos como Disko Massaka o Suerte Records. Sus cierres, y los incontables amaneceres que han visto a Saulo planchando sus tracks, son puro delirio musical." +
            "\\r\\n\\r\\nTURKO \\r\\nFake Øut Música | Somos Music\\r\\n\\r\\nTurko es una de las caras más influyentes de la Barcelona electrónica, fundador de Fake Øut Bcn hace más de " +
            "13 años. Nacido en Buenos Aires, le ha sabido dar a la música electrónica la energía del Rock n’ Roll, su pasión. Su música es contagiosa, groovy y cargada de paisajes inspiracionales, a veces techno, a veces house, con indudable entusiasmo por los sonidos orgánicos y la dualidad." +
            " Turko es uno de los #rrresidentes de LaTerrrazza desde hace tres temporadas.\",\n" +
            "      \"startingTime\": 1527284700,\n" +
            "      \"endingTime\": 1527307200,\n" +
            "      \"coverUrl\": \"https://media.venuo.example/image/upload/c_fill,w_750/v1519143466/events/cover/audiofly-rrr-fun-1519143678.png.jpg\",\n" +
            "      \"stats\": {\n" +
            "        \"revenue\": {\n" +
            "          \"amount\": 2323,\n" +
            "          \"currency\": \"EUR\"\n" +
            "        },\n" +
            "        \"impressionsCount\": 13223,\n" +
            "        \"bookingsCount\": 123\n" +
            "      }\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": 49007,\n" +
            "      \"name\": \"SIS | RRR Opening Party\",\n" +
            "      \"about\": \"El club Open Air de Poble Espanyol vuelve a abrir sus puertas el próximo viernes 18 de mayo. Una cita ineludible que cada temporada se enmarca como la vuelta al verano. \\r\\n\\r\\nSIS" +
            "\\r\\nCocolino Records | Get Physical | Cocoon | Mobilee | Crosstown Rebels | Sei Es Drum | Pour Vous |\\r\\n\\r\\nCada una de las caras de Burak Sar aka. SIS es tan emocionante como la siguiente. Con raíces turcas, y una vida entre Berlín, Frankfurt y Mannheim, SIS ha tenido una infancia moralmente gris, alejada de los djs de revistas, radios e influencers, una vida de genialidad underground con insinuaciones de criminalidad. Profunda y real. Solía acompañar a su padre, también músico, a sus conciertos de música turca, llenos de barbudos, sudores e instrumentos exóticos. Quizá por ello su música es todo un rito a lo desconocido, al holocausto y lo espiritual. A los pensamientos de desenfreno. Con alma house, para nada influenciada por modas, sino por la musicalidad en bruto, los destellos de su colorido pasado, ascendencia, y una personalidad intensamente musical." +
            "\\r\\n\\r\\nSIS empezó a aparecer en grandes carteles bajo el brazo de Nick Curly, pero lo que hizo estallar su nombre fue cuando Villalobos publicó el himno de house salvaje influenciado por música gitana “Trompeta”. Fue la primera canción que Ricardo publicó en Sei Es Drum que no era producción propia, y posiblemente la canción número 1 en 2008. Posicionando a SIS como ‘breakthrough dj’ en las revistas de medio mundo. Luego llegaron Get Physical, Crosstown Rebels, Cocoon y Cocolino, su propio sello." +
            "\\r\\n\\r\\nTURKO \\r\\nFake Øut Musica | Somos Music\\r\\n\\r\\nTurko es una de las caras más influyentes de la Barcelona electrónica, " +
            "fundador de Fake Øut Bcn hace más de 13 años. Nacido en Buenos Aires, le ha sabido dar a la música electrónica la energía del Rock n’ Roll, su pasión. Su música es contagiosa, " +
            "groovy y cargada de paisajes inspiracionales, a veces techno, a veces house, con indudable entusiasmo por los sonidos orgánicos y la dualidad. Turko es uno de los #rrresidentes de LaTerrrazza desde hace tres temporadas.\\r\\n\\r\\nSPFZ " +
            "\\r\\nFeline \\r\\n\\r\\nFernan nació en Barcelona y a temprana edad se encontró con con los sonidos más variopintos de la escena ‘condal’ underground. Un gusto exquisito e infeccioso por la música que mezcla con versatilidad, por el eclecticismo, siempre con contundentes líneas de bajo, ondas de sonido ácidas y un amor incondicional por las variaciones de tempo. Realmente, SPFZ no es un dj para mirar de reojo, SPFZ te hace levantar los pies del suelo, te hipnotiza en un baile sin fin, sin tapujos, ni ningún remordimiento. Quizá por ello Coyu cayó en su embrujo y hoy es uno de los principales gatos de Feline, subsello ‘vynil only’ de Suara. Además, es #rrresidente esta temporada 2018 en LaTerrrazza.\",\n" +
            "      \"startingTime\": 1526766300,\n" +
            "      \"endingTime\": 1526790600,\n" +
            "      \"coverUrl\": \"https://media.venuo.example/image/upload/c_fill,w_750/v1519231967/events/cover/sis-rrr-opening-party-1519232182.jpeg.jpg\",\n" +
            "      \"stats\": {\n" +
            "        \"revenue\": {\n" +
            "          \"amount\": 34343.22,\n" +
            "          \"currency\": \"EUR\"\n" +
            "        },\n" +
            "        \"impressionsCount\": 324324,\n" +
            "        \"bookingsCount\": 345\n" +
            "      }\n" +
            "    }\n" +
            "  ]\n" +
            "}"

    /**
     * Events page for offset 5. Its ids, 51427, 49912, 49009, 49008 and 49007, are the same as on
     * the offset-0 page. Here the 49912 entry also has no revenue key, unlike the same event on
     * the first page.
     */
    private val GET_EVENTS_2 = "{\n" +
            "  \"totalCount\": 25,\n" +
            "  \"data\": [\n" +
            "    {\n" +
            "      \"id\": 51427,\n" +
            "      \"name\": \"Dinky | RRR Pure\",\n" +
            "      \"about\": \"DINKY \\r\\nCrosstown Rebels | Ostgut Ton \\r\\n\\r\\nDinky es el pseudónimo de la chilena Alejandra Iglesias. Una de las grandes artistas del panorama " +
            "electrónico internacional, con un sonido único y cuidado, Dinky ha sabido ir ganándose el respeto y haciéndose hueco entre los sellos más destacados. Con residencia en Berlín, Dinky " +
            "ha firmado producciones para sellos como Visionquest, Ostgut Ton, Cocoon, o su última puesta en largo, ‘Valor', el sexto álbum de su carrera, en el Crosstown Rebels de Damian Lazarus. \\r\\n\\r\\n" +
            "JADE ROLT \\r\\nNight&Day Ibiza Music\\r\\n\\r\\nJade Rolt es una de las promesas barcelonesas de la creciente ola ibicenca que revive el espíritu hippie a través " +
            "de fiestas como WooMoon o All Day I Dream. Sólo que para Jade, esto no es una moda. Ella ha sabido mantenerse fiel a ese sonido desde que la conocemos. Cuarto verano actuando en LaTerrrazza " +
            "llegada directamente desde la Isla Blanca. Jade ha realizado giras por ciudades como Londres o Génova. Un golpe fuerte de sonidos deep house que te inunda de ritmo, una apuesta " +
            "segura por la calidad y el buen gusto.\\r\\n\\r\\nSAULO PISA\\r\\nDisko Massaka \\r\\n\\r\\nSaulo es una de las caras imprescindibles en la noche barcelonesa estival, siendo uno " +
            "de los #rrresidentes de LaTerrrazza desde 2007 y componiendo música desde 1999. Es maño, inquieto e hiperactivo, y hacer bailar es lo suyo. Con un estilo ecléctico, que bebe de " +
            "géneros como el Funky-Disco de los 70’s, con fuertes líneas Deep House, pasando por el Techno Pop de los 80’s y el Progressive House. Forma parte de sellos como Disko Massaka o " +
            "Suerte Records. Sus cierres, y los incontables amaneceres que han visto a Saulo planchando sus tracks, son puro delirio musical.\\r\\n\\r\\n\\r\\n" +
            "www.venue.example\",\n" +
            "      \"startingTime\": 1527889500,\n" +
            "      \"endingTime\": 1527912000,\n" +
            "      \"coverUrl\": \"https://media.venuo.example/image/upload/c_fill,w_750/v1523626115/events/cover/dinky-rrr-pure-1523626114.jpeg.jpg\",\n" +
            "      \"stats\": {\n" +
            "        \"impressionsCount\": 2324,\n" +
            "        \"bookingsCount\": 34\n" +
            "      }\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": 49912,\n" +
            "      \"name\": \"BEBETTA | RRR Fun\",\n" +
            "      \"about\": \"Friday Unexpected Nigth at LaTerrrazza\\r\\n\\r\\nBebetta\\r\\nMonaberry | Berlín\\r\\n\\r\\nBebetta es una personalidad lúdica, colorida y encantadora a la que le gusta inyectar todo " +
            "lo que hace con un sentido de diversión. El objetivo de su música es alejar a la gente de los problemas de la vida cotidiana. Un espíritu libre con gran experiencia a los platos, en el mundo del sibaritismo " +
            "coleccionador de vinilos y pionera en sus transmisiones regulares 'Bebetta In Bed' alrededor el mundo, programa de video-radio a modo podcast donde puedes encontrar sus peleas de almohadas con artistas como Super Flu.\\r\\n\\r\\n" +
            "Su sonido se acerca mucho al house con un enfoque muy centrado en la melodía, las percusiones, la sensibilidad emocional de su música y su propia personalidad. Su música, ahora mismo es una de las artistas principales del sello Monaberry, muestra eso mismo: lanzamientos sobresalientes a menudo llenos " +
            "de canciones ingeniosas y desordenadas con melodías que te enganchan y atrapan, acordes exuberantes e ideas originales que se salen de la norma. Be Better, Bebetta.\\r\\n\\r\\nTURKO \\r\\nFake Øut Música | Somos Music\\r\\n\\r\\nTurko es una de las caras más influyentes de la Barcelona " +
            "electrónica, fundador de Fake Øut Bcn hace más de 13 años. Nacido en Buenos Aires, le ha sabido dar a la música electrónica la energía del Rock n’ Roll, su pasión. " +
            "Su música es contagiosa, groovy y cargada de paisajes inspiracionales, a veces techno, a veces house, con indudable entusiasmo por los sonidos orgánicos y la dualidad. Turko es uno de los #rrresidentes de LaTerrrazza desde hace tres temporadas.\\r\\n\\r\\n" +
            "SPFZ\\r\\nFeline | LaTerrrazza\\r\\n\\r\\nFernan nació en Barcelona y a temprana edad se encontró con con los sonidos más variopintos de la escena ‘condal’ underground. Un gusto exquisito e " +
            "infeccioso por la música que mezcla con versatilidad, por el eclecticismo, siempre con contundentes líneas de bajo, ondas de sonido ácidas y un amor incondicional por las variaciones " +
            "de tempo. Realmente, SPFZ no es un dj para mirar de reojo, SPFZ te hace levantar los pies del suelo, te hipnotiza en un baile sin fin, sin tapujos, ni ningún remordimiento. Quizá por ello Coyu " +
            "cayó en su embrujo y hoy es uno de los principales gatos de Feline, subsello ‘vynil only’ de Suara. Además, es #rrresidente esta temporada 2018 en LaTerrrazza.\",\n" +
            "      \"startingTime\": 1527889500,\n" +
            "      \"endingTime\": 1527912000,\n" +
            "      \"coverUrl\": \"https://media.venuo.example/image/upload/c_fill,w_750/v1520442405/events/cover/bebetta-rrr-fun-1520442645.jpeg.jpg\",\n" +
            "      \"stats\": {\n" +
            "        \"impressionsCount\": 543,\n" +
            "        \"bookingsCount\": 45\n" +
            "      }\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": 49009,\n" +
            "      \"name\": \"TORNADO WALLACE | RRR Pure\",\n" +
            "      \"about\": \"Saturdays are Pure at LaTerrrazza\\r\\n\\r\\nTORNADO WALLACE\\r\\nMusic From Memory | Running Back | Soft Rocks | Beats In Space |\\r\\n\\r\\n" +
            "Tornado Wallace es uno de los precursores de la llamada ‘new wave’ de productores en Melbourne. Un artista que sin duda sabe imprimir en la pista una electrónica distintiva, " +
            "cargada de percepciones y emociones, de detalles, un house infeccioso y una pizca de ácido. Quizá por ello ahora mismo gira por todo el mundo, aunque pasa la mayor parte del año en Berlín." +
            "\\r\\n\\r\\nDesde sus inicios más cercanos al house con algunos tracks estelares en sellos como ESP Institute y Beats In Space, y en el gigante Soft Rocks, donde reclutó la voz de un " +
            "entonces desconocido Chet Faker, publicó su álbum debut en 2016 en el sello de culto Music From Memory, y su largamente esperado álbum Lonely Planet, en Running Back, el sello de Gerd" +
            " Janson, a principios del pasado 2017. Ahora mismo es uno de las principales apariciones en cada edición de Dekmantel por todo el mundo.\\r\\n\\r\\nSPFZ\\r\\nFeline\\r\\n\\r\\n" +
            "Fernan nació en Barcelona y a temprana edad se encontró con con los sonidos más variopintos de la escena ‘condal’ underground. Un gusto exquisito e infeccioso por la música " +
            "que mezcla con versatilidad, por el eclecticismo, siempre con contundentes líneas de bajo, ondas de sonido ácidas y un amor incondicional por las variaciones de tempo. Realmente," +
            " SPFZ no es un dj para mirar de reojo, SPFZ te hace levantar los pies del suelo, te hipnotiza en un baile sin fin, sin tapujos, ni ningún remordimiento. " +
            "Quizá por ello Coyu cayó en su embrujo y hoy es uno de los principales gatos de Feline, subsello ‘vynil only’ de Suara. Además, es #rrresidente esta temporada 2018 en LaTerrrazza.\\r\\n\\r\\n" +
            "TURKO\\r\\nFake Øut Musica | Somos Music\\r\\n\\r\\nTurko es una de las caras más influyentes de la Barcelona electrónica, fundador de Fake Øut Bcn hace más de 13 años. " +
            "Nacido en Buenos Aires, le ha sabido dar a la música electrónica la energía del Rock n’ Roll, su pasión. Su música es contagiosa, groovy y cargada de paisajes inspiracionales," +
            " a veces techno, a veces house, con indudable entusiasmo por los sonidos orgánicos y la dualidad. Turko es uno de los #rrresidentes de LaTerrrazza desde hace tres temporadas.\",\n" +
            "      \"startingTime\": 1527371100,\n" +
            "      \"endingTime\": 1527395400,\n" +
            "      \"coverUrl\": \"https://media.venuo.example/image/upload/c_fill,w_750/v1527335267/events/cover/tornado-wallace-rrr-pure-1527335266.png.jpg\",\n" +
            "      \"stats\": {\n" +
            "        \"revenue\": {\n" +
            "          \"amount\": 342,\n" +
            "          \"currency\": \"EUR\"\n" +
            "        },\n" +
            "        \"impressionsCount\": 433,\n" +
            "        \"bookingsCount\": 45\n" +
            "      }\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": 49008,\n" +
            "      \"name\": \"AUDIOFLY | RRR Fun\",\n" +
            "      \"about\": \"Friday Unexpected Nigth at LaTerrrazza\\r\\n\\r\\nAUDIOFLY\\r\\nFlying Circus | Supernature | Get Physical | Moodmusic | Crosstown Rebels | \\r\\n\\r\\n" +
            "Su nombre es como un jeroglífico que funciona como declaración de intenciones: su sonido te hará volar. El dúo formado por Luca Saporito y Anthony Middleton (italiano e inglés respectivamente) empieza " +
            "su andadura conjunta en 2002. Entonces surgió la magia: su creación musical ha sido de lo más prolífica y han grabado su nombre en la élite de la escena techno house a nivel mundial. " +
            "Con un estilo melódico, experimental y canalla, dotan a sus producciones de un gusto underground que los hace únicos en la escena. \\r\\n\\r\\n" +
            "Han trabajado con sellos como Get Physical, Moodmusic, Harthouse, Crosstown Rebels o SAW Recordings y en 2007 crearon el suyo propio, Supernature, además de su propia fiesta, Flying Circus. " +
            "Son habituales en los grandes festivales del género, Burning Man por poner un ejemplo, acuñando una enorme base de fans a nivel europeo. Después de casi 15 años de carrera, pueden " +
            "presumir de haberse mantenido al más alto nivel en todo momento. ¿El secreto? Poner a prueba sus límites y no ir a lo fácil. Seguramente por eso acaban haciendo volar a oídos de todas partes del mundo." +
            " \\r\\n\\r\\nSAULO PISA \\r\\nDisko Massaka\\r\\n\\r\\nSaulo es una de las caras imprescindibles en la noche barcelonesa estival, siendo uno de los #rrresidentes de LaTerrrazza desde 2007 y creando " +
            "música desde 1999. Es maño, inquieto e hiperactivo, y hacer bailar es lo suyo. Con un estilo ecléctico, que bebe de géneros como el Funky-Disco de los 70’s, con fuertes líneas Deep House, pasando " +
            "por el Techno Pop de los 80’s y el Progressive House. Forma parte de sellos como Disko Massaka o Suerte Records. Sus cierres, y los incontables amaneceres que han visto a Saulo planchando sus " +
            "tracks, son puro delirio musical.\\r\\n\\r\\nTURKO \\r\\nFake Øut Música | Somos Music\\r\\n\\r\\nTurko es una de las caras más influyentes de la Barcelona electrónica, fundador de Fake Øut Bcn hace más de " +
            "13 años. Nacido en Buenos Aires, le ha sabido dar a la música electrónica la energía del Rock n’ Roll, su pasión. Su música es contagiosa, groovy y cargada de paisajes inspiracionales, a veces techno, a veces house, " +
            "con indudable entusiasmo por los sonidos orgánicos y la dualidad. Turko es uno de los #rrresidentes de LaTerrrazza desde hace tres temporadas.\",\n" +
            "      \"startingTime\": 1527284700,\n" +
            "      \"endingTime\": 1527307200,\n" +
            "      \"coverUrl\": \"https://media.venuo.example/image/upload/c_fill,w_750/v1519143466/events/cover/audiofly-rrr-fun-1519143678.png.jpg\",\n" +
            "      \"stats\": {\n" +
            "        \"revenue\": {\n" +
            "          \"amount\": 2323,\n" +
            "          \"currency\": \"EUR\"\n" +
            "        },\n" +
            "        \"impressionsCount\": 13223,\n" +
            "        \"bookingsCount\": 123\n" +
            "      }\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": 49007,\n" +
            "      \"name\": \"SIS | RRR Opening Party\",\n" +
            "      \"about\": \"El club Open Air de Poble Espanyol vuelve a abrir sus puertas el próximo viernes 18 de mayo. Una cita ineludible que cada temporada se enmarca como la vuelta al verano. \\r\\n\\r\\n" +
            "SIS\\r\\nCocolino Records | Get Physical | Cocoon | Mobilee | Crosstown Rebels | Sei Es Drum | Pour Vous |\\r\\n\\r\\nCada una de las caras de Burak Sar aka. SIS es tan emocionante como la siguiente. " +
            "Con raíces turcas, y una vida entre Berlín, Frankfurt y Mannheim, SIS ha tenido una infancia moralmente gris, alejada de los djs de revistas, radios e influencers, una vida de genialidad underground con insinuaciones " +
            "de criminalidad. Profunda y real. Solía acompañar a su padre, también músico, a sus conciertos de música turca, llenos de barbudos, sudores e instrumentos exóticos. Quizá por ello su música es todo un rito a lo desconocido, " +
            "al holocausto y lo espiritual. A los pensamientos de desenfreno. Con alma house, para nada influenciada por modas, sino por la musicalidad en bruto, los destellos de su colorido pasado, ascendencia, y una " +
            "personalidad intensamente musical.\\r\\n\\r\\nSIS empezó a aparecer en grandes carteles bajo el brazo de Nick Curly, pero lo que hizo estallar su nombre fue cuando Villalobos publicó el himno de house salvaje " +
            "influenciado por música gitana “Trompeta”. Fue la primera canción que Ricardo publicó en Sei Es Drum que no era producción propia, y posiblemente la canción número 1 en 2008. Posicionando a SIS como ‘breakthrough dj’" +
            " en las revistas de medio mundo. Luego llegaron Get Physical, Crosstown Rebels, Cocoon y Cocolino, su propio sello.\\r\\n\\r\\nTURKO \\r\\nFake Øut Musica | Somos Music\\r\\n\\r\\nTurko es una de las caras más " +
            "influyentes de la Barcelona electrónica, fundador de Fake Øut Bcn hace más de 13 años. Nacido en Buenos Aires, le ha sabido dar a la música electrónica la energía del Rock n’ Roll, su pasión. " +
            "Su música es contagiosa, groovy y cargada de paisajes inspiracionales, a veces techno, a veces house, con indudable entusiasmo por los sonidos orgánicos y la dualidad. Turko es uno de los #rrresidentes de LaTerrrazza desde hace tres temporadas." +
            "\\r\\n\\r\\nSPFZ \\r\\nFeline \\r\\n\\r\\nFernan nació en Barcelona y a temprana edad se encontró con con los sonidos más variopintos de la escena ‘condal’ underground. Un gusto exquisito e infeccioso por la música " +
            "que mezcla con versatilidad, por el eclecticismo, siempre con contundentes líneas de bajo, ondas de sonido ácidas y un amor incondicional por las variaciones de tempo. Realmente, SPFZ no es un dj para mirar de reojo, " +
            "SPFZ te hace levantar los pies del suelo, te hipnotiza en un baile sin fin, sin tapujos, ni ningún remordimiento. Quizá por ello Coyu cayó en su embrujo y hoy es uno de los principales gatos de Feline, subsello ‘vynil only’ " +
            "de Suara. Además, es #rrresidente esta temporada 2018 en LaTerrrazza.\",\n" +
            "      \"startingTime\": 1526766300,\n" +
            "      \"endingTime\": 1526790600,\n" +
            "      \"coverUrl\": \"https://media.venuo.example/image/upload/c_fill,w_750/v1519231967/events/cover/sis-rrr-opening-party-1519232182.jpeg.jpg\",\n" +
            "      \"stats\": {\n" +
            "        \"revenue\": {\n" +
            "          \"amount\": 34343.22,\n" +
            "          \"currency\": \"EUR\"\n" +
            "        },\n" +
            "        \"impressionsCount\": 324324,\n" +
            "        \"bookingsCount\": 345\n" +
            "      }\n" +
            "    }\n" +
            "  ]\n" +
            "}"


    /**
     * Empty event list used as the paging and search fallback. Its totalCount is 5, not the 25
     * reported by the populated event pages.
     */
    private val GET_EVENTS_EMPTY = "{\n" +
            "    \"totalCount\": 5,\n" +
            "    \"data\": []\n" +
            "}"


    /**
     * Search result of two events, ids 51427 and 49912, both copied from the first events page.
     * The first has no revenue in stats and the second has revenue 342 EUR.
     */
    private val GET_SEARCH_EVENTS_1 = "{\n" +
            "  \"totalCount\": 25,\n" +
            "  \"data\": [\n" +
            "    {\n" +
            "      \"id\": 51427,\n" +
            "      \"name\": \"Dinky | RRR Pure\",\n" +
            "      \"about\": \"DINKY \\r\\nCrosstown Rebels | Ostgut Ton \\r\\n\\r\\nDinky es el pseudónimo de la chilena Alejandra Iglesias. Una de las grandes artistas del panorama " +
            "electrónico internacional, con un sonido único y cuidado, Dinky ha sabido ir ganándose el respeto y haciéndose hueco entre los sellos más destacados. Con residencia en Berlín, Dinky " +
            "ha firmado producciones para sellos como Visionquest, Ostgut Ton, Cocoon, o su última puesta en largo, ‘Valor', el sexto álbum de su carrera, en el Crosstown Rebels de Damian Lazarus. \\r\\n\\r\\n" +
            "JADE ROLT \\r\\nNight&Day Ibiza Music\\r\\n\\r\\nJade Rolt es una de las promesas barcelonesas de la creciente ola ibicenca que revive el espíritu hippie a través " +
            "de fiestas como WooMoon o All Day I Dream. Sólo que para Jade, esto no es una moda. Ella ha sabido mantenerse fiel a ese sonido desde que la conocemos. Cuarto verano actuando en LaTerrrazza " +
            "llegada directamente desde la Isla Blanca. Jade ha realizado giras por ciudades como Londres o Génova. Un golpe fuerte de sonidos deep house que te inunda de ritmo, una apuesta " +
            "segura por la calidad y el buen gusto.\\r\\n\\r\\nSAULO PISA\\r\\nDisko Massaka \\r\\n\\r\\nSaulo es una de las caras imprescindibles en la noche barcelonesa estival, siendo uno " +
            "de los #rrresidentes de LaTerrrazza desde 2007 y componiendo música desde 1999. Es maño, inquieto e hiperactivo, y hacer bailar es lo suyo. Con un estilo ecléctico, que bebe de " +
            "géneros como el Funky-Disco de los 70’s, con fuertes líneas Deep House, pasando por el Techno Pop de los 80’s y el Progressive House. Forma parte de sellos como Disko Massaka o " +
            "Suerte Records. Sus cierres, y los incontables amaneceres que han visto a Saulo planchando sus tracks, son puro delirio musical.\\r\\n\\r\\n\\r\\n" +
            "www.venue.example\",\n" +
            "      \"startingTime\": 1527889500,\n" +
            "      \"endingTime\": 1527912000,\n" +
            "      \"coverUrl\": \"https://media.venuo.example/image/upload/c_fill,w_750/v1523626115/events/cover/dinky-rrr-pure-1523626114.jpeg.jpg\",\n" +
            "      \"stats\": {\n" +
            "        \"impressionsCount\": 2324,\n" +
            "        \"bookingsCount\": 34\n" +
            "      }\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": 49912,\n" +
            "      \"name\": \"BEBETTA | RRR Fun\",\n" +
            "      \"about\": \"Friday Unexpected Nigth at LaTerrrazza\\r\\n\\r\\nBebetta\\r\\nMonaberry | Berlín\\r\\n\\r\\nBebetta es una personalidad lúdica, colorida y encantadora a la que le gusta inyectar todo " +
            "lo que hace con un sentido de diversión. El objetivo de su música es alejar a la gente de los problemas de la vida cotidiana. Un espíritu libre con gran experiencia a los platos, en el mundo del sibaritismo " +
            "coleccionador de vinilos y pionera en sus transmisiones regulares 'Bebetta In Bed' alrededor el mundo, programa de video-radio a modo podcast donde puedes encontrar sus peleas de almohadas " +
            "con artistas como Super Flu.\\r\\n\\r\\nSu sonido se acerca mucho al house con un enfoque muy centrado en la melodía, las percusiones, la sensibilidad emocional de su música y su propia personalidad." +
            " Su música, ahora mismo es una de las artistas principales del sello Monaberry, muestra eso mismo: lanzamientos sobresalientes a menudo llenos de canciones ingeniosas y desordenadas con melodías que te " +
            "enganchan y atrapan, acordes exuberantes e ideas originales que se salen de la norma. Be Better, Bebetta.\\r\\n\\r\\nTURKO \\r\\nFake Øut Música | Somos Music\\r\\n\\r\\nTurko es una de las caras más influyentes " +
            "de la Barcelona electrónica, fundador de Fake Øut Bcn hace más de 13 años. Nacido en Buenos Aires, le ha sabido dar a la música electrónica la energía del Rock n’ Roll, su pasión. Su música es contagiosa, " +
            "groovy y cargada de paisajes inspiracionales, a veces techno, a veces house, con indudable entusiasmo por los sonidos orgánicos y la dualidad. Turko es uno de los #rrresidentes de LaTerrrazza desde hace tres temporadas." +
            "\\r\\n\\r\\nSPFZ\\r\\nFeline | LaTerrrazza\\r\\n\\r\\nFernan nació en Barcelona y a temprana edad se encontró con con los sonidos más variopintos de la escena ‘condal’ underground. " +
            "Un gusto exquisito e infeccioso por la música que mezcla con versatilidad, por el eclecticismo, siempre con contundentes líneas de bajo, ondas de sonido ácidas y un amor incondicional por las " +
            "variaciones de tempo. Realmente, SPFZ no es un dj para mirar de reojo, SPFZ te hace levantar los pies del suelo, te hipnotiza en un baile sin fin, sin tapujos, ni ningún remordimiento. " +
            "Quizá por ello Coyu cayó en su embrujo y hoy es uno de los principales gatos de Feline, subsello ‘vynil only’ de Suara. Además, es #rrresidente esta temporada 2018 en LaTerrrazza.\",\n" +
            "      \"startingTime\": 1527889500,\n" +
            "      \"endingTime\": 1527912000,\n" +
            "      \"coverUrl\": \"https://media.venuo.example/image/upload/c_fill,w_750/v1520442405/events/cover/bebetta-rrr-fun-1520442645.jpeg.jpg\",\n" +
            "      \"stats\": {\n" +
            "        \"revenue\": {\n" +
            "          \"amount\": 342,\n" +
            "          \"currency\": \"EUR\"\n" +
            "        },\n" +
            "        \"impressionsCount\": 543,\n" +
            "        \"bookingsCount\": 45\n" +
            "      }\n" +
            "    } \n" +
            "  ]\n" +
            "}"


    /**
     * First bookings page, five bookings with ids 1001 to 1005. The optional parts vary from entry
     * to entry: buyer is null in 1001, and pass firstName and lastName are null in most passes.
     * checkInsAllowedPerPass and rsvp.displayName appear only in some entries. Across these
     * payloads, rsvp type 1 pairs with GUESTLIST, 2 with TICKET, 3 with BOTTLE SERVICE and 4 with
     * SPECIAL DEAL.
     */
    private val GET_BOOKINGS_1 = "{\n" +
            "  \"totalCount\": 4,\n" +
            "  \"data\": [\n" +
            "    {\n" +
            "      \"id\": 1001,\n" +
            "      \n" +
            "      \"attendee\": {\n" +
            "        \"firstName\": \"Pedro\",\n" +
            "        \"lastName\": \"Sanz\",\n" +
            "        \"email\": \"pedro.sanz@mail.example\"\n" +
            "      },\n" +
            "\n" +
            "      \"buyer\": null,\n" +
            "\n" +
            "      \"rsvp\": {\n" +
            "        \"id\": 176002,\n" +
            "        \"type\": 1,\n" +
            "        \"typeText\": \"GUESTLIST\",\n" +
            "        \"displayName\": \"Early Bird Tickets\",\n" +
            "        \"about\": \"Entrada + una consumición gratis hasta la 1:30am! Después 10€ con consumición hasta las 2:00am y 15€ con consumición hasta las 2:30am.\",\n" +
            "        \"payment\": {\n" +
            "          \"isPrepaid\": false,\n" +
            "          \"price\": {\n" +
            "            \"amount\": 0,\n" +
            "            \"currency\": \"EUR\"\n" +
            "          }\n" +
            "        },\n" +
            "        \"limits\": {\n" +
            "          \"isOverbookingAllowed\": true\n" +
            "        }\n" +
            "      },\n" +
            "      \"channel\": {\n" +
            "        \"id\": 1,\n" +
            "        \"name\": \"Venuo\"\n" +
            "      },\n" +
            "      \"passes\": [\n" +
            "        {\n" +
            "          \"code\": \"1bed20b92612e20d6c7874ebda6413\",\n" +
            "          \"checkInsAllowedPerPass\": 1,\n" +
            "          \"firstName\": null,\n" +
            "          \"lastName\": null\n" +
            "        }\n" +
            "      ]\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": 1002,\n" +
            "\n" +
            "      \"attendee\": {\n" +
            "        \"firstName\": \"Jordi\",\n" +
            "        \"lastName\": \"Puig\",\n" +
            "        \"email\": \"jordi.puig@mail.example\"\n" +
            "      },\n" +
            "      \n" +
            "      \"buyer\": {\n" +
            "        \"firstName\": \"Jordi\",\n" +
            "        \"lastName\": \"Puig\",\n" +
            "        \"email\": \"jordi.puig@mail.example\",\n" +
            "        \"profileImageUrl\": \"https://media.venuo.example/image/upload/c_fill,w_350/v1485873300/users/165976.jpg\"\n" +
            "      },\n" +
            "\n" +
            "      \"rsvp\": {\n" +
            "        \"id\": 116399,\n" +
            "        \"type\": 4,\n" +
            "        \"typeText\": \"SPECIAL DEAL\",\n" +
            "        \"about\": \"Special Deal\",\n" +
            "\n" +
            "        \"payment\": {\n" +
            "          \"isPrepaid\": true,\n" +
            "          \"price\": {\n" +
            "            \"amount\": 35,\n" +
            "            \"currency\": \"EUR\"\n" +
            "          }\n" +
            "        },\n" +
            "        \"limits\": {\n" +
            "          \"isOverbookingAllowed\": false\n" +
            "        }\n" +
            "      },\n" +
            "\n" +
            "      \"channel\": {\n" +
            "        \"id\": 1,\n" +
            "        \"name\": \"Venuo\"\n" +
            "      },\n" +
            "\n" +
            "      \"passes\": [\n" +
            "        {\n" +
            "          \"code\": \"1bed20b92612e20d6c7874ebda6414\",\n" +
            "          \"firstName\": null,\n" +
            "          \"lastName\": null\n" +
            "        },\n" +
            "        {\n" +
            "          \"code\": \"1bed20b92612e20d6c7874ebda3424\",\n" +
            "          \"firstName\": null,\n" +
            "          \"lastName\": null\n" +
            "        }\n" +
            "      ]\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": 1003,\n" +
            "\n" +
            "      \"attendee\": {\n" +
            "        \"firstName\": \"Luis\",\n" +
            "        \"lastName\": \"Moreno\",\n" +
            "        \"email\": \"luis@venuo.example\"\n" +
            "      },\n" +
            "\n" +
            "      \"buyer\": {\n" +
            "        \"firstName\": \"Luis\",\n" +
            "        \"lastName\": \"Moreno\",\n" +
            "        \"email\": \"luis@venuo.example\",\n" +
            "        \"profileImageUrl\": \"https://media.venuo.example/image/upload/c_fill,w_350/v1/users/luis-venuo.jpg.jpg\"\n" +
            "      },\n" +
            "\n" +
            "      \"rsvp\": {\n" +
            "        \"id\": 116394,\n" +
            "        \"type\": 2,\n" +
            "        \"typeText\": \"TICKET\",\n" +
            "        \"displayName\": \"Early Bird Tickets\",\n" +
            "        \"about\": \"Valid all night with dedicated fast access. Tickets Non refundable.\",\n" +
            "\n" +
            "        \"payment\": {\n" +
            "          \"isPrepaid\": true,\n" +
            "          \"price\": {\n" +
            "            \"amount\": 20,\n" +
            "            \"currency\": \"EUR\"\n" +
            "          }\n" +
            "        },\n" +
            "        \"limits\": {\n" +
            "          \"isOverbookingAllowed\": false\n" +
            "        }\n" +
            "      },\n" +
            "\n" +
            "      \"channel\": {\n" +
            "        \"id\": 1,\n" +
            "        \"name\": \"Venuo\"\n" +
            "      },\n" +
            "\n" +
            "      \"passes\": [\n" +
            "        {\n" +
            "          \"code\": \"1bed20b92612e20d6c7874ebda6433\",\n" +
            "          \"firstName\": \"Luis\",\n" +
            "          \"lastName\": \"Moreno\"\n" +
            "        },\n" +
            "        {\n" +
            "          \"code\": \"1bed20b92612e20d6c7874ebda3444\",\n" +
            "          \"firstName\": \"Elena\",\n" +
            "          \"lastName\": \"Vidal\"\n" +
            "        }\n" +
            "      ]\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": 1004,\n" +
            "      \n" +
            "      \"attendee\": {\n" +
            "        \"firstName\": \"Raul\",\n" +
            "        \"lastName\": \"Navarro\",\n" +
            "        \"email\": \"raul.navarro@venuo.example\"\n" +
            "      },\n" +
            "      \n" +
            "      \"buyer\": {\n" +
            "        \"firstName\": \"Raul\",\n" +
            "        \"lastName\": \"Navarro\",\n" +
            "        \"email\": \"raul.navarro@venuo.example\",\n" +
            "        \"profileImageUrl\": \"https://media.venuo.example/image/upload/c_fill,w_66/v1525782107/users/178352.jpg\"\n" +
            "      },\n" +
            "\n" +
            "      \"rsvp\": {\n" +
            "        \"id\": 116395,\n" +
            "        \"type\": 3,\n" +
            "        \"typeText\": \"BOTTLE SERVICE\",\n" +
            "        \"about\": \"Bottle service\",\n" +
            "\n" +
            "        \"payment\": {\n" +
            "          \"isPrepaid\": true,\n" +
            "          \"price\": {\n" +
            "            \"amount\": 300,\n" +
            "            \"currency\": \"EUR\"\n" +
            "          }\n" +
            "        },\n" +
            "        \"limits\": {\n" +
            "          \"isOverbookingAllowed\": false\n" +
            "        }\n" +
            "      },\n" +
            "\n" +
            "      \"channel\": {\n" +
            "        \"id\": 1,\n" +
            "        \"name\": \"Venuo\"\n" +
            "      },\n" +
            "\n" +
            "      \"passes\": [\n" +
            "        {\n" +
            "          \"code\": \"1bed20b92612e20d6c7874ebda2323\",\n" +
            "          \"firstName\": null,\n" +
            "          \"lastName\": null\n" +
            "        }\n" +
            "      ]\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": 1005,\n" +
            "      \n" +
            "      \"attendee\": {\n" +
            "        \"firstName\": \"John\",\n" +
            "        \"lastName\": \"Appleseed\",\n" +
            "        \"email\": \"john.appleseed@mail.example\"\n" +
            "      },\n" +
            "\n" +
            "      \"buyer\": {\n" +
            "        \"firstName\": \"John\",\n" +
            "        \"lastName\": \"Appleseed\",\n" +
            "        \"email\": \"john.appleseed@mail.example\",\n" +
            "        \"profileImageUrl\": \"https://media.venuo.example/image/upload/c_fill,w_66/v1525782107/users/178352.jpg\"\n" +
            "      },\n" +
            "\n" +
            "      \"rsvp\": {\n" +
            "        \"id\": 116394,\n" +
            "        \"type\": 2,\n" +
            "        \"typeText\": \"TICKET\",\n" +
            "        \"about\": \"Valid all night with dedicated fast access. Tickets Non refundable.\",\n" +
            "\n" +
            "        \"payment\": {\n" +
            "          \"isPrepaid\": true,\n" +
            "          \"price\": {\n" +
            "            \"amount\": 20,\n" +
            "            \"currency\": \"EUR\"\n" +
            "          }\n" +
            "        },\n" +
            "        \"limits\": {\n" +
            "          \"isOverbookingAllowed\": false\n" +
            "        }\n" +
            "      },\n" +
            "\n" +
            "      \"channel\": {\n" +
            "        \"id\": 1,\n" +
            "        \"name\": \"Venuo\"\n" +
            "      },\n" +
            "\n" +
            "      \"passes\": [\n" +
            "        {\n" +
            "          \"code\": \"1bed20b92612e20d6c7874ebda2324\",\n" +
            "          \"firstName\": null,\n" +
            "          \"lastName\": null\n" +
            "        }\n" +
            "      ]\n" +
            "    }\n" +
            "  ]\n" +
            "}\n"

    /**
     * Update list with two new bookings, ids 1013 and 1014, neither present on the first page. In
     * 1014 the buyer email differs from the attendee email, so the two objects must not be treated
     * as the same person by email. Each pass here carries checkInsAllowedPerPass 1.
     */
    private val GET_BOOKINGS_UPDATE = "{\n" +
            "  \"totalCount\": 2,\n" +
            "  \"data\": [\n" +
            "    {\n" +
            "      \"id\": 1013,\n" +
            "\n" +
            "      \"attendee\": {\n" +
            "        \"firstName\": \"Marta\",\n" +
            "        \"lastName\": \"Soler\",\n" +
            "        \"email\": \"marta@mail.example\"\n" +
            "      },\n" +
            "\n" +
            "      \"buyer\": null,\n" +
            "\n" +
            "      \"rsvp\": {\n" +
            "        \"id\": 929292,\n" +
            "        \"type\": 1,\n" +
            "        \"typeText\": \"GUESTLIST\",\n" +
            "        \"displayName\": \"Early Bird Tickets\",\n" +
            "        \"about\": \"Entrada + una consumición gratis hasta la 1:30am! Después 10€ con consumición hasta las 2:00am y 15€ con consumición hasta las 2:30am.\",\n" +
            "        \"payment\": {\n" +
            "          \"isPrepaid\": false,\n" +
            "          \"price\": {\n" +
            "            \"amount\": 0,\n" +
            "            \"currency\": \"EUR\"\n" +
            "          }\n" +
            "        },\n" +
            "        \"limits\": {\n" +
            "          \"isOverbookingAllowed\": true\n" +
            "        }\n" +
            "      },\n" +
            "      \"channel\": {\n" +
            "        \"id\": 1,\n" +
            "        \"name\": \"Venuo\"\n" +
            "      },\n" +
            "      \"passes\": [\n" +
            "        {\n" +
            "          \"code\": \"1bed20b92612e20d6c7874ebdff736\",\n" +
            "          \"checkInsAllowedPerPass\": 1,\n" +
            "          \"firstName\": null,\n" +
            "          \"lastName\": null\n" +
            "        }\n" +
            "      ]\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": 1014,\n" +
            "\n" +
            "      \"attendee\": {\n" +
            "        \"firstName\": \"Oriol\",\n" +
            "        \"lastName\": \"Serra\",\n" +
            "        \"email\": \"oriol.serra@mail.example\"\n" +
            "      },\n" +
            "      \n" +
            "      \"buyer\": {\n" +
            "        \"firstName\": \"Oriol\",\n" +
            "        \"lastName\": \"Serra\",\n" +
            "        \"email\": \"oriol123@mail.example\",\n" +
            "        \"profileImageUrl\": \"https://media.venuo.example/image/upload/c_fill,w_350/v1485873300/users/165976.jpg\"\n" +
            "      },\n" +
            "\n" +
            "      \"rsvp\": {\n" +
            "        \"id\": 116451,\n" +
            "        \"type\": 4,\n" +
            "        \"typeText\": \"SPECIAL DEAL\",\n" +
            "        \"about\": \"Special Deal\",\n" +
            "\n" +
            "        \"payment\": {\n" +
            "          \"isPrepaid\": true,\n" +
            "          \"price\": {\n" +
            "            \"amount\": 35,\n" +
            "            \"currency\": \"EUR\"\n" +
            "          }\n" +
            "        },\n" +
            "        \"limits\": {\n" +
            "          \"isOverbookingAllowed\": false\n" +
            "        }\n" +
            "      },\n" +
            "\n" +
            "      \"channel\": {\n" +
            "        \"id\": 1,\n" +
            "        \"name\": \"Venuo\"\n" +
            "      },\n" +
            "\n" +
            "      \"passes\": [\n" +
            "        {\n" +
            "          \"code\": \"1bed20b92612e208987874ebda6414\",\n" +
            "          \"checkInsAllowedPerPass\": 1,\n" +
            "          \"firstName\": \"Nuria\",\n" +
            "          \"lastName\": \"Ferrer\"\n" +
            "        },\n" +
            "        {\n" +
            "          \"code\": \"1bed20b92612e20d6c78457bda3424\",\n" +
            "          \"checkInsAllowedPerPass\": 1,\n" +
            "          \"firstName\": \"Oriol\",\n" +
            "          \"lastName\": \"Serra\"\n" +
            "        }\n" +
            "      ]\n" +
            "    }\n" +
            "  ]\n" +
            "}\n"

    /**
     * Three bookings, ids 1006 to 1008, with totalCount 300. Unlike GET_BOOKINGS_1, none of these
     * entries has an attendee key, and each pass holds only a code, with no names and no
     * checkInsAllowedPerPass. The rsvp types follow the same pairing as elsewhere: 2 TICKET at 20
     * EUR, 3 BOTTLE SERVICE at 300 EUR, and 1 GUESTLIST at 0 EUR with overbooking allowed.
     */
    private val GET_BOOKINGS_2 = "{\n" +
            "  \"totalCount\": 300,\n" +
            "  \"data\": [\n" +
            "    {\n" +
            "      \"id\": 1006,\n" +
            "\n" +
            "      \"buyer\": {\n" +
            "        \"firstName\": \"Hugo\",\n" +
            "        \"lastName\": \"Keller\",\n" +
            "        \"email\": \"hugo@venuo.example\",\n" +
            "        \"profileImageUrl\": \"https://media.venuo.example/image/upload/c_fill,w_66/v1/users/hugo-venuo.jpg.jpg\"\n" +
            "      },\n" +
            "\n" +
            "      \"rsvp\": {\n" +
            "        \"id\": 116394,\n" +
            "        \"type\": 2,\n" +
            "        \"typeText\": \"TICKET\",\n" +
            "        \"about\": \"Valid all night with dedicated fast access. Tickets Non refundable.\",\n" +
            "\n" +
            "        \"payment\": {\n" +
            "          \"isPrepaid\": true,\n" +
            "          \"price\": {\n" +
            "            \"amount\": 20,\n" +
            "            \"currency\": \"EUR\"\n" +
            "          }\n" +
            "        },\n" +
            "        \"limits\": {\n" +
            "          \"isOverbookingAllowed\": false\n" +
            "        }\n" +
            "      },\n" +
            "\n" +
            "      \"channel\": {\n" +
            "        \"id\": 1,\n" +
            "        \"name\": \"Venuo\"\n" +
            "      },\n" +
            "\n" +
            "      \"passes\": [\n" +
            "        {\n" +
            "          \"code\": \"1bed20b92612e20d6c7874ebda2378\"\n" +
            "        }\n" +
            "      ]\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": 1007,\n" +
            "\n" +
            "      \"buyer\": {\n" +
            "        \"firstName\": \"Paolo\",\n" +
            "        \"lastName\": \"Rinaldi\",\n" +
            "        \"email\": \"paolo@venuo.example\",\n" +
            "        \"profileImageUrl\": \"https://media.venuo.example/image/upload/c_fill,w_66/v1536138187/users/1.jpg\"\n" +
            "      },\n" +
            "\n" +
            "      \"rsvp\": {\n" +
            "        \"id\": 116395,\n" +
            "        \"type\": 3,\n" +
            "        \"typeText\": \"BOTTLE SERVICE\",\n" +
            "        \"about\": \"Bottle service\",\n" +
            "\n" +
            "        \"payment\": {\n" +
            "          \"isPrepaid\": true,\n" +
            "          \"price\": {\n" +
            "            \"amount\": 300,\n" +
            "            \"currency\": \"EUR\"\n" +
            "          }\n" +
            "        },\n" +
            "        \"limits\": {\n" +
            "          \"isOverbookingAllowed\": false\n" +
            "        }\n" +
            "      },\n" +
            "\n" +
            "      \"channel\": {\n" +
            "        \"id\": 1,\n" +
            "        \"name\": \"Venuo\"\n" +
            "      },\n" +
            "\n" +
            "      \"passes\": [\n" +
            "        {\n" +
            "          \"code\": \"1bed20b92612e20d6c7874ebda2379\"\n" +
            "        }\n" +
            "      ]\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": 1008,\n" +
            "\n" +
            "      \"buyer\": {\n" +
            "        \"firstName\": \"Marco\",\n" +
            "        \"lastName\": \"Bianchi\",\n" +
            "        \"email\": \"marco@venuo.example\",\n" +
            "        \"profileImageUrl\": \"https://media.venuo.example/image/upload/c_fill,w_66/v1507063230/users/9.jpg\"\n" +
            "      },\n" +
            "\n" +
            "      \"rsvp\": {\n" +
            "        \"id\": 176002,\n" +
            "        \"type\": 1,\n" +
            "        \"typeText\": \"GUESTLIST\",\n" +
            "        \"displayName\": \"Early Bird Tickets\",\n" +
            "        \"about\": \"Entrada + una consumición gratis hasta la 1:30am! Después 10€ con consumición hasta las 2:00am y 15€ con consumición hasta las 2:30am.\",\n" +
            "        \"payment\": {\n" +
            "          \"isPrepaid\": false,\n" +
            "          \"price\": {\n" +
            "            \"amount\": 0,\n" +
            "            \"currency\": \"EUR\"\n" +
            "          }\n" +
            "        },\n" +
            "        \"limits\": {\n" +
            "          \"isOverbookingAllowed\": true\n" +
            "        }\n" +
            "      },\n" +
            "\n" +
            "      \"channel\": {\n" +
            "        \"id\": 1,\n" +
            "        \"name\": \"Venuo\"\n" +
            "      },\n" +
            "\n" +
            "      \"passes\": [\n" +
            "        {\n" +
            "          \"code\": \"1bed20b92612e20d6c7874ebda2380\"\n" +
            "        }\n" +
            "      ]\n" +
            "    }\n" +
            "  ]\n" +
            "}\n"

    /**
     * Four bookings, ids 1009 to 1012, with totalCount 300. All four share rsvp id 116394 of type
     * 2 TICKET, prepaid at 20 EUR, with overbooking not allowed. As in GET_BOOKINGS_2, there is no
     * attendee key, and each pass holds only its code. The ids continue from 1008, so combining
     * this list with the pages before it gives no duplicate booking ids.
     */
    private val GET_BOOKINGS_3 = "{\n" +
            "  \"totalCount\": 300,\n" +
            "  \"data\": [\n" +
            "    {\n" +
            "      \"id\": 1009,\n" +
            "\n" +
            "      \"buyer\": {\n" +
            "        \"firstName\": \"Ivan\",\n" +
            "        \"lastName\": \"Pastor\",\n" +
            "        \"email\": \"ivan@venuo.example\",\n" +
            "        \"profileImageUrl\": \"https://media.venuo.example/image/upload/c_fill,w_66/v1549539134/users/465992.jpg\"\n" +
            "      },\n" +
            "\n" +
            "      \"rsvp\": {\n" +
            "        \"id\": 116394,\n" +
            "        \"type\": 2,\n" +
            "        \"typeText\": \"TICKET\",\n" +
            "        \"about\": \"Valid all night with dedicated fast access. Tickets Non refundable.\",\n" +
            "\n" +
            "        \"payment\": {\n" +
            "          \"isPrepaid\": true,\n" +
            "          \"price\": {\n" +
            "            \"amount\": 20,\n" +
            "            \"currency\": \"EUR\"\n" +
            "          }\n" +
            "        },\n" +
            "        \"limits\": {\n" +
            "          \"isOverbookingAllowed\": false\n" +
            "        }\n" +
            "      },\n" +
            "\n" +
            "      \"channel\": {\n" +
            "        \"id\": 1,\n" +
            "        \"name\": \"Venuo\"\n" +
            "      },\n" +
            "\n" +
            "      \"passes\": [\n" +
            "        {\n" +
            "          \"code\": \"1bed20b92612e20d6c7874ebda2348\"\n" +
            "        }\n" +
            "      ]\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": 1010,\n" +
            "\n" +
            "      \"buyer\": {\n" +
            "        \"firstName\": \"Nuria\",\n" +
            "        \"lastName\": \"Ferrer\",\n" +
            "        \"email\": \"nuria@venuo.example\",\n" +
            "        \"profileImageUrl\": \"https://media.venuo.example/image/upload/c_fill,w_66/v1543049446/users/468667.jpg\"\n" +
            "      },\n" +
            "\n" +
            "      \"rsvp\": {\n" +
            "        \"id\": 116394,\n" +
            "        \"type\": 2,\n" +
            "        \"typeText\": \"TICKET\",\n" +
            "        \"about\": \"Valid all night with dedicated fast access. Tickets Non refundable.\",\n" +
            "\n" +
            "        \"payment\": {\n" +
            "          \"isPrepaid\": true,\n" +
            "          \"price\": {\n" +
            "            \"amount\": 20,\n" +
            "            \"currency\": \"EUR\"\n" +
            "          }\n" +
            "        },\n" +
            "        \"limits\": {\n" +
            "          \"isOverbookingAllowed\": false\n" +
            "        }\n" +
            "      },\n" +
            "\n" +
            "      \"channel\": {\n" +
            "        \"id\": 1,\n" +
            "        \"name\": \"Venuo\"\n" +
            "      },\n" +
            "\n" +
            "      \"passes\": [\n" +
            "        {\n" +
            "          \"code\": \"1bed20b92612e20d6c7874ebda2347\"\n" +
            "        }\n" +
            "      ]\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": 1011,\n" +
            "\n" +
            "      \"buyer\": {\n" +
            "        \"firstName\": \"Enzo\",\n" +
            "        \"lastName\": \"Ferri\",\n" +
            "        \"email\": \"enzo@venuo.example\",\n" +
            "        \"profileImageUrl\": \"https://media.venuo.example/image/upload/c_fill,w_66/v1504788390/users/135894.jpg\"\n" +
            "      },\n" +
            "\n" +
            "      \"rsvp\": {\n" +
            "        \"id\": 116394,\n" +
            "        \"type\": 2,\n" +
            "        \"typeText\": \"TICKET\",\n" +
            "        \"about\": \"Valid all night with dedicated fast access. Tickets Non refundable.\",\n" +
            "\n" +
            "        \"payment\": {\n" +
            "          \"isPrepaid\": true,\n" +
            "          \"price\": {\n" +
            "            \"amount\": 20,\n" +
            "            \"currency\": \"EUR\"\n" +
            "          }\n" +
            "        },\n" +
            "        \"limits\": {\n" +
            "          \"isOverbookingAllowed\": false\n" +
            "        }\n" +
            "      },\n" +
            "\n" +
            "      \"channel\": {\n" +
            "        \"id\": 1,\n" +
            "        \"name\": \"Venuo\"\n" +
            "      },\n" +
            "\n" +
            "      \"passes\": [\n" +
            "        {\n" +
            "          \"code\": \"1bed20b92612e20d6c7874ebda2346\"\n" +
            "        }\n" +
            "      ]\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": 1012,\n" +
            "\n" +
            "      \"buyer\": {\n" +
            "        \"firstName\": \"Pau\",\n" +
            "        \"lastName\": \"Roig\",\n" +
            "        \"email\": \"pau@venuo.example\",\n" +
            "        \"profileImageUrl\": \"https://media.venuo.example/image/upload/c_fill,w_66/v1/users/pau-venuo.PNG.jpg\"\n" +
            "      },\n" +
            "\n" +
            "      \"rsvp\": {\n" +
            "        \"id\": 116394,\n" +
            "        \"type\": 2,\n" +
            "        \"typeText\": \"TICKET\",\n" +
            "        \"about\": \"Valid all night with dedicated fast access. Tickets Non refundable.\",\n" +
            "\n" +
            "        \"payment\": {\n" +
            "          \"isPrepaid\": true,\n" +
            "          \"price\": {\n" +
            "            \"amount\": 20,\n" +
            "            \"currency\": \"EUR\"\n" +
            "          }\n" +
            "        },\n" +
            "        \"limits\": {\n" +
            "          \"isOverbookingAllowed\": false\n" +
            "        }\n" +
            "      },\n" +
            "\n" +
            "      \"channel\": {\n" +
            "        \"id\": 1,\n" +
            "        \"name\": \"Venuo\"\n" +
            "      },\n" +
            "\n" +
            "      \"passes\": [\n" +
            "        {\n" +
            "          \"code\": \"1bed20b92612e20d6c7874ebda2345\"\n" +
            "        }\n" +
            "      ]\n" +
            "    }\n" +
            "  ]\n" +
            "}"

    /**
     * Empty bookings list that still reports a totalCount of 300.
     */
    private val GET_BOOKINGS_EMPTY = "{\n" +
            "  \"totalCount\": 300,\n" +
            "  \"data\": [\n" +
            "  ]\n" +
            "}"

    /**
     * Channels page for offset 0, twelve entries with totalCount 125.
     */
    private val GET_CHANNELS_1 = "{\n" +
            "  \"totalCount\": 125,\n" +
            "  \"data\": [\n" +
            "    {\n" +
            "      \"id\": 3,\n" +
            "      \"name\": \"Clara VLC\",\n" +
            "      \"profileImageUrl\": \"https://media.venuo.example/image/upload/c_fill,w_110,h_110/v1499251609/cities/normal/alicante.jpg.jpg\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": 194,\n" +
            "      \"name\": \"American School of Economics\",\n" +
            "      \"profileImageUrl\": \"https://media.venuo.example/image/upload/c_fill,w_110,h_110/v1518452488/cities/normal/andorra.png.jpg\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": 896,\n" +
            "      \"name\": \"Azahara\",\n" +
            "      \"profileImageUrl\": \"https://media.venuo.example/image/upload/c_fill,w_110,h_110/v1547121651/cities/normal/arma-di-taggia.png.jpg\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": 903,\n" +
            "      \"name\": \"Tomas Ortega\",\n" +
            "      \"profileImageUrl\": \"https://media.venuo.example/image/upload/c_fill,w_110,h_110/v1548692516/cities/normal/avellino.png.jpg\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": 44,\n" +
            "      \"name\": \"DJ Mag\",\n" +
            "      \"profileImageUrl\": \"https://media.venuo.example/image/upload/c_fill,w_110,h_110/v1499251609/cities/normal/alicante.jpg.jpg\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": 286,\n" +
            "      \"name\": \"Facebook\",\n" +
            "      \"profileImageUrl\": \"https://media.venuo.example/image/upload/c_fill,w_110,h_110/v1504530555/cities/normal/bergamo.jpg.jpg\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": 302,\n" +
            "      \"name\": \"Pablo Eventos\",\n" +
            "      \"profileImageUrl\": \"https://media.venuo.example/image/upload/c_fill,w_110,h_110/v1505720762/cities/normal/bilbao.jpg.jpg\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": 78,\n" +
            "      \"name\": \"Hostel Generator\",\n" +
            "      \"profileImageUrl\": \"https://media.venuo.example/image/upload/c_fill,w_110,h_110/v1506627991/cities/normal/bologna.jpg.jpg\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": 257,\n" +
            "      \"name\": \"Hotel Diagonal\",\n" +
            "      \"profileImageUrl\": \"https://media.venuo.example/image/upload/c_fill,w_110,h_110/v1506414089/cities/normal/brussels.jpg.jpg\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": 18,\n" +
            "      \"name\": \"Castellón\",\n" +
            "      \"profileImageUrl\": \"https://media.venuo.example/image/upload/c_fill,w_110,h_110/v1499251719/cities/normal/castellon.jpg.jpg\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": 267,\n" +
            "      \"name\": \"Denia\",\n" +
            "      \"profileImageUrl\": \"https://media.venuo.example/image/upload/c_fill,w_110,h_110/v1504693099/cities/normal/denia.jpg.jpg\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": 280,\n" +
            "      \"name\": \"Desenzano Del Garda\",\n" +
            "      \"profileImageUrl\": \"https://media.venuo.example/image/upload/c_fill,w_110,h_110/v1542621623/cities/normal/desenzano-del-garda.png.jpg\"\n" +
            "    }\n" +
            "  ]\n" +
            "}"

    /**
     * Channels page served only for offset exactly 100, three entries with totalCount 125.
     */
    private val GET_CHANNELS_2 = "{\n" +
            "  \"totalCount\": 125,\n" +
            "  \"data\": [\n" +
            "    {\n" +
            "      \"id\": 403,\n" +
            "      \"name\": \"Estepona\",\n" +
            "      \"profileImageUrl\": \"https://media.venuo.example/image/upload/c_fill,w_750/v1519812316/cities/normal/estepona.png.jpg\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": 413,\n" +
            "      \"name\": \"Ferrara\",\n" +
            "      \"profileImageUrl\": \"https://media.venuo.example/image/upload/c_fill,w_750/v1516815205/cities/normal/ferrara.jpg.jpg\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"id\": 897,\n" +
            "      \"name\": \"Figueira da Foz\",\n" +
            "      \"profileImageUrl\": \"https://media.venuo.example/image/upload/c_fill,w_750/v1547465622/cities/normal/figueira-da-foz.png.jpg\"\n" +
            "    }\n" +
            "  ]\n" +
            "}"

    /**
     * Empty channel list, returned for every channel offset other than 0 and 100.
     */
    private val GET_CHANNELS_EMPTY = "{\n" +
            "  \"totalCount\": 3245,\n" +
            "  \"data\": [\n" +
            "  ]\n" +
            "}"


    /**
     * Answers every request locally and never calls chain.proceed, so no later interceptor and no
     * network call ever sees the request. The response is always HTTP 200 with a JSON content
     * type, even when the canned body describes a failure. Callers can tell success from failure
     * only by parsing the body. The steps run in a fixed order: read the URL, route on the second
     * path segment, then let each matching segment overwrite responseText in turn. Then the thread
     * sleeps and the response is built. When nothing matches, the body is the empty string and the
     * status is still 200.
     */
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        // Starts empty on purpose. Every route below either assigns a canned body or leaves this
        // value, so an unmatched URL yields a 200 response with an empty body.
        var responseText = ""
        // The response built below attaches chain.request() again, which is this same request
        // object. OkHttp requires a request on every built Response.
        val originRequest = chain.request()

        // OkHttp exposes the request URL as an HttpUrl. Its query is the decoded query string, or
        // null when the URL has none. Its pathSegments are the decoded segments between slashes.
        val requestedUrl = originRequest.url
        // Logs the banner and the full request URL, query included, for every intercepted call,
        // and the block is closed after the response is built. Since no real server is contacted,
        // these lines are the only record of what was asked for.
        Log.d(TAG, "---- DEBUG --- DEBUG -- DEBUG - DEBUG -- DEBUG --- DEBUG ----")
        // Marks in logcat that the following lines come from canned data, not from a live server.
        Log.d(TAG, "----                FAKE SERVER RESPONSES                ----")
        // Printing the full URL shows the exact query string that the "=" split below will
        // receive. That string is what decides which canned page is chosen.
        Log.d(TAG, "---- Request URL: $requestedUrl")

        // Get raw params, split on '=' with trailing empty parts removed
        val query = requestedUrl.query
        // Splits the whole decoded query on every "=", so each piece after the first is the value
        // of one parameter joined by "&" to the name of the next. For "offset=0&limit=20" this
        // gives ["offset", "0&limit", "20"]. The branches below depend on that shape: index 1 is
        // "<first value>&<second name>" and index 2 is "<second value>&<third name>". Because the
        // split is on "=" only, parameter order matters. "limit=20&offset=0" gives "20&offset" at
        // index 1 and no branch below matches it. Trailing empty pieces are dropped, so
        // "offset=0&limit=" becomes ["offset", "0&limit"] and not ["offset", "0&limit", ""]. The
        // array is null only when the URL has no query at all, and every branch that reads it
        // checks for null first.
        val paramsInURL = query?.split(Regex("="))
            ?.reversed()
            ?.dropWhile(String::isEmpty)
            ?.reversed()
            ?.toTypedArray()

        // Get raw segments
        val pathElements = requestedUrl.pathSegments

        // Find something to respond
        if (pathElements[1].contentEquals("users")) {

            // Check whether we're asking to FindUser
            for (isUser in pathElements.filter { it -> it == "is-user" }) {
                // Checks whether the value of the first query parameter contains the substring
                // "nuria", ignoring case. With more than one parameter, index 1 also carries "&"
                // and the next parameter's name, and the substring test still applies to that
                // whole piece. For example, "email=Nuria.F@x&foo=1" gives "Nuria.F@x&foo" and
                // matches. Every other value gets the negative answer, even when it looks like a
                // valid address.
                responseText = if (paramsInURL != null && paramsInURL.getOrNull(1)?.contains("nuria", ignoreCase = true) == true) {
                    // Positive lookup result, a single boolean "isUser": true.
                    FINDUSER_RESPONSE_SUCCESS
                } else {
                    // Returned when the URL has no query string, or when the first value lacks the
                    // checked substring.
                    FINDUSER_RESPONSE_FAIL
                }
            }

            // Check whether we're asking to SignIn
            for (signin in pathElements.filter { it -> it == "signin" }) {
                // Always returns the same user and token, whatever the query string is. The
                // request body is never read, so any credentials sent with the request have no
                // effect on the answer.
                responseText = LOGINUSER_RESPONSE_SUCCESS
            }

            // Check whether we're asking for a specific user
            for (userId in pathElements.filter { it -> it == "442652" }) {
                // Matches only a path segment that is exactly "442652". That is the id of the user
                // returned by signin, so a profile fetch for the signed-in user resolves here. Any
                // other numeric id matches nothing in this branch and leaves responseText
                // unchanged, which is empty unless an earlier or later loop set it.
                responseText = GET_USER_RESPONSE_SUCCESS
            }

            // Check whether we're asking to reset the password
            for (resetPassword in pathElements.filter { it -> it == "reset-password" }) {
                // Uses the same first-value substring rule as the is-user check. A reset request
                // succeeds only when that piece contains "nuria", ignoring case, and every other
                // value gets the "success": false body. Both outcomes still arrive with HTTP
                // status 200.
                responseText = if (paramsInURL != null && paramsInURL.getOrNull(1)?.contains("nuria", ignoreCase = true) == true) {
                    // Positive reset result, a single boolean "success": true.
                    RESET_PASSWORD_RESPONSE_SUCCESS
                } else {
                    // Returned when there is no query, or when the first value does not contain
                    // the checked substring.
                    RESET_PASSWORD_RESPONSE_FAIL
                }
            }

            // Check whether we're asking for cities
            for (cities in pathElements.filter { it -> it == "cities" }) {
                // Pages are picked only by an exact, case-insensitive match on the text between
                // the first and second "=". So offset must be the first parameter, limit must
                // follow it, and the offset value must be exactly 0, 5 or 10. For example,
                // "offset=5&limit=5" gives index 1 = "5&limit" and returns GET_CITIES_2.
                // "offset=15&limit=5", or any other order or value, returns GET_CITIES_EMPTY.
                responseText = if (paramsInURL != null && paramsInURL[1].equals("0&limit", ignoreCase = true)) {
                    // First page of five cities, for offset 0.
                    GET_CITIES_1

                } else if (paramsInURL != null && paramsInURL[1].equals("5&limit", ignoreCase = true)) {
                    // Second page of five cities, for offset 5.
                    GET_CITIES_2

                } else if (paramsInURL != null && paramsInURL[1].equals("10&limit", ignoreCase = true)) {
                    // Third page of five cities, for offset 10. Any later offset returns the empty
                    // list.
                    GET_CITIES_3

                } else {
                    // Also returned when the query is null. In that case every condition above is
                    // false because of its null check, so this branch is the fallback for any
                    // cities request that is not one of the three known pages.
                    GET_CITIES_EMPTY
                }
            }

            // Check whether we're asking for venues
            for (venues in pathElements.filter { it -> it == "venues" }) {
                // Venues have a single populated page, served only when the text between the first
                // and second "=" is exactly "0&limit". Every other offset or ordering returns
                // GET_VENUES_EMPTY, whose totalCount of 5 matches the populated page.
                responseText = if (paramsInURL != null && paramsInURL[1].equals("0&limit", ignoreCase = true)) {
                    // The only populated venue page, holding all five venues that its totalCount
                    // announces.
                    GET_VENUES_1

                } else {
                    // Also the answer when the URL has no query string, because both conditions
                    // require a non-null array.
                    GET_VENUES_EMPTY
                }
            }

            // Check whether we're asking for events
            for (events in pathElements.filter { it -> it == "events" }) {
                // The search branch is chosen when the first parameter name is "search",
                // case-insensitive. It is tested before the plain paging branches, so a search
                // query never reaches GET_EVENTS_1 or GET_EVENTS_2 even if its second piece
                // happens to read "0&limit".
                responseText = if (paramsInURL != null && paramsInURL[0].equals("search", ignoreCase = true)) {
                    // Uses contains, not equals, on the third piece. For
                    // "search=x&offset=0&limit=10" the pieces are ["search", "x&offset",
                    // "0&limit", "10"], so index 2 is "0&limit". Because the test is a substring
                    // test, offsets of 10, 20 or 100 also give "10&limit", "20&limit" or
                    // "100&limit", and all of them contain "0&limit". Each of those returns the
                    // same two search results. The search term itself, at index 1, is never
                    // inspected, so every search term gets the same answer.
                    if (paramsInURL.getOrNull(2)?.contains("0&limit") == true) {
                        // Two events, and the same two are returned for any matching offset.
                        GET_SEARCH_EVENTS_1

                    } else {
                        // Returned for a search whose third piece does not contain "0&limit". For
                        // example, "search=x&page=2" splits into only two pieces once the value is
                        // taken, so index 2 is never compared there.
                        GET_EVENTS_EMPTY
                    }

                } else if (paramsInURL != null && paramsInURL[1].equals("0&limit", ignoreCase = true)) {
                    // Plain event paging, reached only when the first parameter name is not
                    // "search". The page is chosen by an exact match on index 1. "0&limit" returns
                    // GET_EVENTS_1, "5&limit" returns GET_EVENTS_2, and anything else returns
                    // GET_EVENTS_EMPTY.
                    GET_EVENTS_1

                } else if (paramsInURL != null && paramsInURL[1].equals("5&limit", ignoreCase = true)) {
                    // GET_EVENTS_2 holds the same five event ids as GET_EVENTS_1. A client that
                    // appends pages will therefore see each of these ids twice, unless it removes
                    // duplicates by id.
                    GET_EVENTS_2

                } else {
                    // The fallback for event paging, covering any offset other than 0 or 5, any
                    // other parameter order, and a missing query.
                    GET_EVENTS_EMPTY
                }
            }

        } else if (pathElements[1].contentEquals("events")) {

            // Check whether we're asking for bookings
            for (bookings in pathElements.filter { it -> it == "bookings" }) {
                // Bookings are routed under a second path segment of "events", not "users". The
                // first page is served when the offset is the first parameter and equals 0.
                responseText = if (paramsInURL != null && paramsInURL[1].equals("0&limit", ignoreCase = true)) {
                    // The first bookings page. It includes a booking with a null buyer and passes
                    // with null names.
                    GET_BOOKINGS_1

                } else if (paramsInURL != null && paramsInURL[0].equals("lastUpdate", ignoreCase = true) && paramsInURL.getOrNull(2)?.contains("0&limit") == true) {
                    // The incremental list, holding only bookings whose ids do not appear in
                    // GET_BOOKINGS_1.
                    GET_BOOKINGS_UPDATE

                } else {
                    // The fallback for bookings, covering any offset other than 0 and any
                    // lastUpdate query whose third piece lacks "0&limit". Its totalCount stays at
                    // 300 even though the list is empty.
                    GET_BOOKINGS_EMPTY
                }
            }

            // Check whether we're asking for channels
            for (channels in pathElements.filter { it -> it == "channels" }) {
                // Channels have two populated pages, at offset 0 and at offset exactly 100.
                // Offsets between them, such as 5 or 12, fall through to GET_CHANNELS_EMPTY.
                responseText = if (paramsInURL != null && paramsInURL[1].equals("0&limit", ignoreCase = true)) {
                    // The first channel page, with twelve entries.
                    GET_CHANNELS_1

                } else if (paramsInURL != null && paramsInURL[1].equals("100&limit", ignoreCase = true)) {
                    // Reached only when index 1 is exactly "100&limit". Because this is an equals
                    // test, not a substring test, "1100&limit" does not match.
                    GET_CHANNELS_2

                } else {
                    // GET_CHANNELS_EMPTY reports a totalCount of 3245, which differs from the 125
                    // on the populated pages. Code that reads totalCount from the last page it
                    // received will see a different number at the end of the list.
                    GET_CHANNELS_EMPTY
                }
            }
        }

        // Simulate a delay
        Thread.sleep(1000)

        // Build response
        val responseOK = Response.Builder()
            .code(200)
            .message(responseText)
            .request(chain.request())
            .protocol(Protocol.HTTP_1_0)
            .body(responseText.toByteArray()
                .toResponseBody("application/json".toMediaTypeOrNull()))
            .addHeader("content-type", "application/json")
            .build()

        // Closes the log block opened before routing. It is written after the one-second sleep, so
        // the time between the two banners in logcat includes that simulated delay.
        Log.d(TAG, "---- DEBUG --- DEBUG -- DEBUG - DEBUG -- DEBUG --- DEBUG ----")
        // The body is the UTF-8 bytes of responseText with media type application/json, and the
        // same type is repeated as a header. The status message is set to the body text itself.
        return responseOK
    }
}
