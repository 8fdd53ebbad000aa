/*
 * Builds a new CitiesDataSource each time the paging library asks for one, passing on the
 * factory's repo, preferences, disposable container and schedulers. Each new source is published
 * through citiesDataSourceLiveData, so observers can reach the networkState and retry of the
 * current source.
 */
package me.daldelia.telnovel.modules.dashboard.pickers.city

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import me.daldelia.telnovel.data.datasource.PreferencesDataSource
import me.daldelia.telnovel.data.model.entities.City
import me.daldelia.telnovel.data.repository.PickerRepo

class CityDataSourceFactory (
        val repo: PickerRepo,
        val preferencesDataSource: PreferencesDataSource,
        val disposable: CompositeDisposable,
        val subscriberOn: Scheduler,
        val observerOn: Scheduler
) : DataSource.Factory<Int, City>() {

    val citiesDataSourceLiveData = MutableLiveData<CitiesDataSource>()

    override fun create(): DataSource<Int, City> {
        val dataSource = CitiesDataSource(repo, preferencesDataSource, disposable, subscriberOn, observerOn)
        // postValue lets create() run off the main thread. Each new source replaces the previous
        // one as the LiveData value.
        citiesDataSourceLiveData.postValue(dataSource)
        return dataSource
    }

}
