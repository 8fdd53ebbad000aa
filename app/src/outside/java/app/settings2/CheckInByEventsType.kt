/*
 * Gson type token carrying the full generic type List<CheckInByEvent>.
 */
package app.settings2

import checkin.CheckInByEvent
import com.google.gson.reflect.TypeToken

class CheckInByEventsType : TypeToken<List<CheckInByEvent>>()
