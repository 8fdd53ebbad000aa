package dashboard

import me.daldelia.telnovel.data.datasource.PreferencesDataSource
import me.daldelia.telnovel.data.network.MetadataProvider
import me.daldelia.telnovel.data.network.api.MonolithAPI
import me.daldelia.telnovel.modules.dashboard.data.NavigationViewButtonType

/** What the dashboard reads: the saved venue (preferences) and the backend (repository). */
class DashboardRepositoryHolder(
    val preferences: PreferencesDataSource,
    val repository: DashboardRepository,
)

/**
 * The backend calls of the dashboard: the API, the platform token its calls carry (the platform
 * query, RestMetadata.PLATFORM) and the app's metadata (version code, language).
 */
class DashboardRepository(
    val api: MonolithAPI,
    val token: String,
    val metadataProvider: MetadataProvider,
)

/** The source of one option's data: the option and the venue it shows. */
data class DashboardOptionRepository(
    val option: NavigationViewButtonType,
    val venueId: Int,
)
