package repository

import app.settings2.ApiContainer

/**
 * Written from its callers, AddGuestViewModelFactory and the offers screen
 * (AddGuestOffersActivity, OffersRefreshListener), which ask MonolithAPI.offersForEventAndChannel
 * through [remoteDataSource] for the offers of an event and a channel.
 */
class OffersRepository(val remoteDataSource: ApiContainer)
