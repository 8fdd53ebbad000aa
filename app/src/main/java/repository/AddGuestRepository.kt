package repository

import app.settings2.ApiContainer

/**
 * Written from its callers: AddGuestViewModel holds one, and its add-guest call
 * (CallAddGuest.kt) posts v1/add-guest through [apis] (MonolithAPI.addGuest with the platform,
 * version and language the container gives).
 */
class AddGuestRepository(val apis: ApiContainer)
