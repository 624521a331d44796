package app.data.repository

import app.network.api.NetworkService
import master.feed.news.video.data.local.db.DatabaseService

/**
 * dbService is a plain constructor parameter, not a property, so it is not kept after
 * construction.
 */
class OnboardingRepository(
    dbService: DatabaseService,
    val networkService: NetworkService
){

}
