/*
 * Builds a new VenuesDataSource each time the paging library asks for one, for example after the
 * previous source is invalidated. Each source is posted to venuesDataSourceLiveData, so observers
 * can reach the current source's state and its retry(). All sources share the same repo,
 * schedulers and CompositeDisposable.
 */
package me.daldelia.telnovel.modules.dashboard.pickers.venue

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import me.daldelia.telnovel.data.datasource.PreferencesDataSource
import me.daldelia.telnovel.data.model.entities.Venue
import me.daldelia.telnovel.data.repository.PickerRepo

class VenuesDataSourceFactory(
    val repo: PickerRepo,
    val preferencesDataSource: PreferencesDataSource,
    val disposable: CompositeDisposable,
    val subscriberOn: Scheduler,
    val observerOn: Scheduler
) : DataSource.Factory<Int, Venue>() {
    val venuesDataSourceLiveData = MutableLiveData<VenuesDataSource>()

    override fun create(): DataSource<Int, Venue> {
        val venuesDataSource = VenuesDataSource(
            repo,
            preferencesDataSource,
            disposable,
            subscriberOn,
            observerOn
        )
        // postValue is used because create() may run off the main thread.
        venuesDataSourceLiveData.postValue(venuesDataSource)

        return venuesDataSource
    }
}
