/*
 * Builds and holds the app's object graph. A root component is created once through Builder and
 * keeps its five modules. It creates each data source, network API, downloader and repository on
 * first request, then hands back that same instance on every later request. Each root binding is
 * reached through a SwitchingProvider, whose integer id picks one construction method, wrapped in
 * DoubleCheck so the first get() builds and caches the object. Construction methods pull their
 * inputs from the other cached providers, so one request can build a whole chain. Child components
 * for retained activity scope, activities, fragments, views, view models and services keep
 * references to their parents and read the root's providers directly.
 */
package me.daldelia.telnovel;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import io.realm.RealmConfiguration;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.channels.Channel;

import me.daldelia.telnovel.data.datasource.ApiDataSource;
import me.daldelia.telnovel.data.datasource.BookingsRealmDataSource;
import me.daldelia.telnovel.data.datasource.CheckInsRealmDataSource;
import me.daldelia.telnovel.data.datasource.EncryptedPreferencesDataSource;
import me.daldelia.telnovel.data.datasource.EventsRealmDataSource;
import me.daldelia.telnovel.data.datasource.PreferencesDataSource;
import me.daldelia.telnovel.data.di.DataModule;
import me.daldelia.telnovel.data.di.DataModule_BookingConfigFactory;
import me.daldelia.telnovel.data.di.DataModule_EncryptedPreferencesDataSourceFactory;
import me.daldelia.telnovel.data.di.DataModule_EventsConfigFactory;
import me.daldelia.telnovel.data.di.DataModule_RealmManagerProviderFactory;
import me.daldelia.telnovel.data.di.DataModule_SharedPreferencesFactory;
import me.daldelia.telnovel.data.di.NetworkModule;
import me.daldelia.telnovel.data.di.NetworkModule_NetworkEventChannelFactory;
import me.daldelia.telnovel.data.di.NetworkModule_ProvideAuthApiFactory;
import me.daldelia.telnovel.data.di.NetworkModule_ProvideCoreApiFactory;
import me.daldelia.telnovel.data.di.NetworkModule_ProvideCoreRetrofitInterfaceFactory;
import me.daldelia.telnovel.data.di.NetworkModule_ProvideErrorHelperFactory;
import me.daldelia.telnovel.data.di.NetworkModule_ProvideMonolithApiFactory;
import me.daldelia.telnovel.data.di.NetworkModule_ProvideUsersApiFactory;
import me.daldelia.telnovel.data.di.RxJavaModule;
import me.daldelia.telnovel.data.di.RxJavaModule_ObserverOnFactory;
import me.daldelia.telnovel.data.di.RxJavaModule_SuscriberOnFactory;
import me.daldelia.telnovel.data.model.entities.Booking;
import me.daldelia.telnovel.data.model.entities.Event;
import me.daldelia.telnovel.data.network.ErrorHelper;
import me.daldelia.telnovel.data.network.MetadataProvider;
import me.daldelia.telnovel.data.network.RetrofitBuilder;
import me.daldelia.telnovel.data.network.api.AuthAPI;
import me.daldelia.telnovel.data.network.api.CoreAPI;
import me.daldelia.telnovel.data.network.api.MonolithAPI;
import me.daldelia.telnovel.data.network.api.UsersAPI;
import me.daldelia.telnovel.data.network.realm.RealmManager;
import me.daldelia.telnovel.data.repository.BoardingRepo;
import me.daldelia.telnovel.data.repository.BookingsCheckInRepo;
import me.daldelia.telnovel.data.repository.BookingsDownloader;
import me.daldelia.telnovel.data.repository.BookingsRepo;
import me.daldelia.telnovel.data.repository.ChannelsCheckInRepo;
import me.daldelia.telnovel.data.repository.ChannelsDownloader;
import me.daldelia.telnovel.data.repository.ChannelsRepo;
import me.daldelia.telnovel.data.repository.EventsDownloader;
import me.daldelia.telnovel.data.repository.EventsRepo;
import me.daldelia.telnovel.data.repository.FiltersRepo;
import me.daldelia.telnovel.data.repository.PickerRepo;
import me.daldelia.telnovel.data.repository.RefundRepo;
import me.daldelia.telnovel.data.repository.ScanRepo;
import me.daldelia.telnovel.data.repository.SessionRepo;
import me.daldelia.telnovel.data.repository.SettingsRepo;
import me.daldelia.telnovel.data.repository.WelleVoCheckInRepo;
import me.daldelia.telnovel.data.repository.UnauthorizedRepository;
import me.daldelia.telnovel.di.AppModule;
import me.daldelia.telnovel.di.AppModule_MetadataProviderFactory;
import me.daldelia.telnovel.modules.base.BaseActivity;
import me.daldelia.telnovel.modules.base.BaseActivity_MembersInjector;
import me.daldelia.telnovel.modules.base.BaseFragment;
import me.daldelia.telnovel.modules.base.BaseFragment_MembersInjector;
import me.daldelia.telnovel.modules.base.BaseUnauthorizedViewModel;
import me.daldelia.telnovel.modules.base.BaseUnauthorizedViewModel_HiltModules_KeyModule_ProvideFactory;
import me.daldelia.telnovel.modules.boarding.BoardingActivity;
import me.daldelia.telnovel.modules.boarding.BoardingViewModel;
import me.daldelia.telnovel.modules.boarding.BoardingViewModel_HiltModules_KeyModule_ProvideFactory;
import me.daldelia.telnovel.modules.dashboard.bookings.BookingsActivity;
import me.daldelia.telnovel.modules.dashboard.bookings.BookingsActivity_MembersInjector;
import me.daldelia.telnovel.modules.dashboard.bookings.BookingsViewModel;
import me.daldelia.telnovel.modules.dashboard.bookings.checkin.BookingsCheckInActivity;
import me.daldelia.telnovel.modules.dashboard.bookings.checkin.BookingsCheckInActivity_MembersInjector;
import me.daldelia.telnovel.modules.dashboard.bookings.checkin.BookingsCheckInViewModel;
import me.daldelia.telnovel.modules.dashboard.bookings.filters.FiltersActivity;
import me.daldelia.telnovel.modules.dashboard.bookings.filters.FiltersActivity_MembersInjector;
import me.daldelia.telnovel.modules.dashboard.bookings.filters.FiltersViewModel;
import me.daldelia.telnovel.modules.dashboard.bookings.refund.RefundActivity;
import me.daldelia.telnovel.modules.dashboard.bookings.refund.RefundActivity_MembersInjector;
import me.daldelia.telnovel.modules.dashboard.bookings.refund.RefundViewModel;
import me.daldelia.telnovel.modules.dashboard.channels.ChannelsActivity;
import me.daldelia.telnovel.modules.dashboard.channels.ChannelsActivity_MembersInjector;
import me.daldelia.telnovel.modules.dashboard.channels.ChannelsViewModel;
import me.daldelia.telnovel.modules.dashboard.channels.checkin.ChannelsCheckInActivity;
import me.daldelia.telnovel.modules.dashboard.channels.checkin.ChannelsCheckInActivity_MembersInjector;
import me.daldelia.telnovel.modules.dashboard.channels.checkin.ChannelsCheckInViewModel;
import me.daldelia.telnovel.modules.dashboard.channels.checkin.CheckInStringPackage;
import me.daldelia.telnovel.modules.dashboard.events.EventsActivity;
import me.daldelia.telnovel.modules.dashboard.events.EventsViewModel;
import me.daldelia.telnovel.modules.dashboard.events.EventsViewModel_HiltModules_KeyModule_ProvideFactory;
import me.daldelia.telnovel.modules.dashboard.pickers.PickerActivity;
import me.daldelia.telnovel.modules.dashboard.pickers.PickerViewModel;
import me.daldelia.telnovel.modules.dashboard.pickers.PickerViewModel_HiltModules_KeyModule_ProvideFactory;
import me.daldelia.telnovel.modules.dashboard.scans.ScanActivity;
import me.daldelia.telnovel.modules.dashboard.scans.ScanActivity_MembersInjector;
import me.daldelia.telnovel.modules.dashboard.scans.ScanViewModel;
import me.daldelia.telnovel.modules.dashboard.settings.SettingsActivity;
import me.daldelia.telnovel.modules.dashboard.settings.SettingsViewModel;
import me.daldelia.telnovel.modules.dashboard.settings.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import me.daldelia.telnovel.modules.dashboard.wellevo.WelleVoCheckInActivity;
import me.daldelia.telnovel.modules.dashboard.wellevo.WelleVoCheckInActivity_MembersInjector;
import me.daldelia.telnovel.modules.dashboard.wellevo.WelleVoCheckInViewModel;
import me.daldelia.telnovel.modules.session.SessionActivity;
import me.daldelia.telnovel.modules.session.SessionViewModel;
import me.daldelia.telnovel.modules.session.SessionViewModel_HiltModules_KeyModule_ProvideFactory;

import retrofit2.Retrofit;

/**
 * Root component: child builders and components below receive this instance and read its provider
 * fields and construction methods, so every activity, fragment and view model built from one root
 * shares the same cached singletons.
 */
public final class DaggerApp_HiltComponents_SingletonC extends App_HiltComponents.SingletonC {
  /**
   * The modules are kept so construction methods and SwitchingProvider cases can call module
   * provider methods long after construction; Builder.build guarantees all five are non-null.
   */
  private final ApplicationContextModule applicationContextModule;

  private final NetworkModule networkModule;

  private final DataModule dataModule;

  private final AppModule appModule;

  private final RxJavaModule rxJavaModule;

  /**
   * Self-reference handed to every SwitchingProvider and child builder; the nested classes are
   * static, so this is how they reach the root's fields.
   */
  private final DaggerApp_HiltComponents_SingletonC singletonC = this;

  /**
   * Every Provider field from here down is assigned once in initialize() to a DoubleCheck-wrapped
   * SwitchingProvider. The first get() builds the value and caches it, and later calls from any
   * thread return that same instance.
   */
  private Provider<Channel<RetrofitBuilder.NetworkEvent>> networkEventChannelProvider;

  private Provider<EncryptedPreferencesDataSource> encryptedPreferencesDataSourceProvider;

  private Provider<MetadataProvider> metadataProvider;

  /**
   * The four API providers are cached separately, so ApiDataSource and anything else asking for
   * one API receive the same object.
   */
  private Provider<CoreAPI> provideCoreApiProvider;

  private Provider<MonolithAPI> provideMonolithApiProvider;

  private Provider<UsersAPI> provideUsersApiProvider;

  private Provider<AuthAPI> provideAuthApiProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<PreferencesDataSource> preferencesDataSourceProvider;

  private Provider<ApiDataSource> apiDataSourceProvider;

  /**
   * One of two RealmConfiguration bindings. This one (case 13) is read by the bookings and
   * check-ins data sources, and eventsConfigProvider (case 30) by the events data source. The two
   * are told apart only by which field a construction method reads, so swapping them would point a
   * data source at the other configuration.
   */
  private Provider<RealmConfiguration> bookingConfigProvider;

  private Provider<RealmManager> realmManagerProvider;

  private Provider<BookingsRealmDataSource> bookingsRealmDataSourceProvider;

  /**
   * Cached ErrorHelper shared by downloaders, repository factories and view models; it is built
   * from its own Retrofit instance via namedRetrofit().
   */
  private Provider<ErrorHelper> provideErrorHelperProvider;

  private Provider<BookingsDownloader> bookingsDownloaderProvider;

  private Provider<ChannelsDownloader> channelsDownloaderProvider;

  private Provider<CheckInsRealmDataSource> checkInsRealmDataSourceProvider;

  /**
   * The nested Factory types are cached like the repositories, so each activity-level view model
   * receives the same Factory instance from this root.
   */
  private Provider<BookingsRepo.Factory> bookingsRepoFactoryProvider;

  private Provider<BookingsCheckInRepo.Factory> bookingsCheckInRepoFactoryProvider;

  private Provider<FiltersRepo.Factory> filtersRepoFactoryProvider;

  private Provider<RefundRepo.Factory> refundRepoFactoryProvider;

  private Provider<ChannelsRepo.Factory> channelsRepoFactoryProvider;

  private Provider<ChannelsCheckInRepo.Factory> channelsCheckInRepoFactoryProvider;

  private Provider<ScanRepo.Factory> scanRepoFactoryProvider;

  private Provider<WelleVoCheckInRepo.Factory> welleVoCheckInRepoFactoryProvider;

  private Provider<UnauthorizedRepository> unauthorizedRepositoryProvider;

  private Provider<BoardingRepo> boardingRepoProvider;

  private Provider<RealmConfiguration> eventsConfigProvider;

  private Provider<EventsRealmDataSource> eventsRealmDataSourceProvider;

  private Provider<EventsDownloader> eventsDownloaderProvider;

  private Provider<EventsRepo> eventsRepoProvider;

  private Provider<PickerRepo> pickerRepoProvider;

  private Provider<SessionRepo> sessionRepoProvider;

  private Provider<SettingsRepo> settingsRepoProvider;

  /**
   * Modules are stored before initialize() runs. SwitchingProvider cases read these fields only
   * when get() is called, so constructing the component builds none of the bound objects.
   */
  private DaggerApp_HiltComponents_SingletonC(AppModule appModuleParam,
      ApplicationContextModule applicationContextModuleParam,
      DataModule dataModuleParam, NetworkModule networkModuleParam, RxJavaModule rxJavaModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    this.networkModule = networkModuleParam;
    this.dataModule = dataModuleParam;
    this.appModule = appModuleParam;
    this.rxJavaModule = rxJavaModuleParam;
    initialize(appModuleParam, applicationContextModuleParam, dataModuleParam, networkModuleParam, rxJavaModuleParam);

  }

  /**
   * Entry point for creating the root; the returned Builder must at least receive an
   * ApplicationContextModule before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects modules before building. Fields stay null until set, and build() fills the gaps.
   */
  public static final class Builder {
    private AppModule appModule;

    private ApplicationContextModule applicationContextModule;

    private DataModule dataModule;

    private NetworkModule networkModule;

    private RxJavaModule rxJavaModule;

    private Builder() {
    }

    /**
     * Each setter rejects null through checkNotNull, which throws NullPointerException, and
     * returns the same builder for chaining. Setting a module twice keeps the last one.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * The argument is null-checked and then dropped: no field stores it and nothing in this
     * component reads it.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder rxJavaModule(RxJavaModule rxJavaModule) {
      this.rxJavaModule = Preconditions.checkNotNull(rxJavaModule);
      return this;
    }

    /**
     * For example, builder().applicationContextModule(m).build() gives a component whose
     * AppModule, DataModule, NetworkModule and RxJavaModule are fresh default instances. Each
     * build() call makes an independent component with its own caches, so two roots would hold two
     * copies of every singleton.
     */
    public App_HiltComponents.SingletonC build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Unlike the other four modules, this one has no default here. If it was never set,
      // checkBuilderRequirement throws IllegalStateException and no component is built.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (rxJavaModule == null) {
        this.rxJavaModule = new RxJavaModule();
      }
      return new DaggerApp_HiltComponents_SingletonC(appModule, applicationContextModule, dataModule, networkModule, rxJavaModule);
    }
  }

  /**
   * Builds from the application Context on every call. It is reached only through case 5, so the
   * DoubleCheck wrapper around that case keeps it to one instance per root.
   */
  private EncryptedPreferencesDataSource encryptedPreferencesDataSource() {
    return DataModule_EncryptedPreferencesDataSourceFactory.encryptedPreferencesDataSource(dataModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Not cached: each call asks the module for a new Retrofit. It is called from coreAPI() and
   * errorHelper(), and both results are cached by their own providers, so at most two Retrofit
   * objects are built per root. Its three inputs come from the cached channel, encrypted
   * preferences and metadata providers, which must already be assigned by initialize().
   */
  private Retrofit namedRetrofit() {
    return NetworkModule_ProvideCoreRetrofitInterfaceFactory.provideCoreRetrofitInterface(networkModule, networkEventChannelProvider.get(), encryptedPreferencesDataSourceProvider.get(), metadataProvider.get());
  }

  /**
   * CoreAPI is derived from namedRetrofit(), while the other three APIs below are built straight
   * from the channel, encrypted preferences and metadata.
   */
  private CoreAPI coreAPI() {
    return NetworkModule_ProvideCoreApiFactory.provideCoreApi(networkModule, namedRetrofit());
  }

  /**
   * Receives the same three inputs as namedRetrofit(). Because those providers are cached, every
   * API shares one network event channel with the activities and fragments that inject it.
   */
  private MonolithAPI monolithAPI() {
    return NetworkModule_ProvideMonolithApiFactory.provideMonolithApi(networkModule, networkEventChannelProvider.get(), encryptedPreferencesDataSourceProvider.get(), metadataProvider.get());
  }

  private UsersAPI usersAPI() {
    return NetworkModule_ProvideUsersApiFactory.provideUsersApi(networkModule, networkEventChannelProvider.get(), encryptedPreferencesDataSourceProvider.get(), metadataProvider.get());
  }

  private AuthAPI authAPI() {
    return NetworkModule_ProvideAuthApiFactory.provideAuthApi(networkModule, networkEventChannelProvider.get(), encryptedPreferencesDataSourceProvider.get(), metadataProvider.get());
  }

  /**
   * SharedPreferences comes from the module using the application Context; case 11 caches it so
   * PreferencesDataSource wraps a single instance.
   */
  private SharedPreferences sharedPreferences() {
    return DataModule_SharedPreferencesFactory.sharedPreferences(dataModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private PreferencesDataSource preferencesDataSource() {
    return new PreferencesDataSource(sharedPreferencesProvider.get());
  }

  /**
   * The first call triggers building any of the four APIs, preferences and metadata not yet
   * cached, for example CoreAPI (case 4) and through it a Retrofit.
   */
  private ApiDataSource apiDataSource() {
    return new ApiDataSource(provideCoreApiProvider.get(), provideMonolithApiProvider.get(), provideUsersApiProvider.get(), provideAuthApiProvider.get(), preferencesDataSourceProvider.get(), metadataProvider.get());
  }

  /**
   * RealmManager is built from the application Context and cached by case 14; both Realm-backed
   * data sources for bookings and check-ins share it.
   */
  private RealmManager realmManager() {
    return DataModule_RealmManagerProviderFactory.realmManagerProvider(dataModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Pairs the bookings RealmConfiguration (case 13) with the shared RealmManager.
   */
  private BookingsRealmDataSource bookingsRealmDataSource() {
    return new BookingsRealmDataSource(bookingConfigProvider.get(), realmManagerProvider.get());
  }

  /**
   * Calls namedRetrofit() again instead of reusing CoreAPI's Retrofit, so ErrorHelper gets its own
   * Retrofit instance.
   */
  private ErrorHelper errorHelper() {
    return NetworkModule_ProvideErrorHelperFactory.provideErrorHelper(networkModule, namedRetrofit());
  }

  /**
   * The last two arguments are the scheduler pair: suscriberOn first, observerOn second, both
   * taken from rxJavaModule on every call. The component does not cache them; only the downloader
   * itself is cached by case 2.
   */
  private BookingsDownloader bookingsDownloader() {
    return new BookingsDownloader(apiDataSourceProvider.get(), bookingsRealmDataSourceProvider.get(), provideErrorHelperProvider.get(), RxJavaModule_SuscriberOnFactory.suscriberOn(rxJavaModule), RxJavaModule_ObserverOnFactory.observerOn(rxJavaModule));
  }

  /**
   * Same inputs as BookingsDownloader, including the same cached BookingsRealmDataSource, so both
   * downloaders write through one data source object.
   */
  private ChannelsDownloader channelsDownloader() {
    return new ChannelsDownloader(apiDataSourceProvider.get(), bookingsRealmDataSourceProvider.get(), provideErrorHelperProvider.get(), RxJavaModule_SuscriberOnFactory.suscriberOn(rxJavaModule), RxJavaModule_ObserverOnFactory.observerOn(rxJavaModule));
  }

  /**
   * Uses the bookings RealmConfiguration, not the events one, so check-ins share configuration
   * with bookings.
   */
  private CheckInsRealmDataSource checkInsRealmDataSource() {
    return new CheckInsRealmDataSource(realmManagerProvider.get(), preferencesDataSourceProvider.get(), bookingConfigProvider.get());
  }

  /**
   * Worked trace of a first request: bookingsRepoFactoryProvider.get() runs case 1. That calls
   * bookingsDownloaderProvider (case 2), then apiDataSourceProvider (case 3), then
   * provideCoreApiProvider (case 4). CoreAPI's namedRetrofit() pulls cases 0, 5 and 6.
   * ApiDataSource then pulls 7, 8, 9 and 10, and 10 pulls 11. BookingsDownloader goes on to 12,
   * which pulls 13 and 14, and then 15. The factory finally adds 16 and 17. Later requests reuse
   * every cached object.
   */
  private BookingsRepo.Factory bookingsRepoFactory() {
    return new BookingsRepo.Factory(bookingsDownloaderProvider.get(), channelsDownloaderProvider.get(), preferencesDataSourceProvider.get(), checkInsRealmDataSourceProvider.get(), bookingsRealmDataSourceProvider.get());
  }

  /**
   * This and the repository factories below only combine already-cached singletons; their own
   * providers cache each Factory, so each is one object per root.
   */
  private BookingsCheckInRepo.Factory bookingsCheckInRepoFactory() {
    return new BookingsCheckInRepo.Factory(checkInsRealmDataSourceProvider.get(), bookingsRealmDataSourceProvider.get());
  }

  private FiltersRepo.Factory filtersRepoFactory() {
    return new FiltersRepo.Factory(bookingsRealmDataSourceProvider.get(), checkInsRealmDataSourceProvider.get());
  }

  /**
   * Like the downloaders, RefundRepo.Factory receives the subscribe-then-observe scheduler pair in
   * that order, freshly taken from rxJavaModule.
   */
  private RefundRepo.Factory refundRepoFactory() {
    return new RefundRepo.Factory(apiDataSourceProvider.get(), checkInsRealmDataSourceProvider.get(), provideErrorHelperProvider.get(), RxJavaModule_SuscriberOnFactory.suscriberOn(rxJavaModule), RxJavaModule_ObserverOnFactory.observerOn(rxJavaModule));
  }

  private ChannelsRepo.Factory channelsRepoFactory() {
    return new ChannelsRepo.Factory(checkInsRealmDataSourceProvider.get(), channelsDownloaderProvider.get());
  }

  private ChannelsCheckInRepo.Factory channelsCheckInRepoFactory() {
    return new ChannelsCheckInRepo.Factory(checkInsRealmDataSourceProvider.get(), bookingsRealmDataSourceProvider.get());
  }

  /**
   * ScanRepo.Factory has the widest input list here. It reuses the cached BookingsDownloader, so a
   * scan-side download and the bookings screen act through the same downloader instance.
   */
  private ScanRepo.Factory scanRepoFactory() {
    return new ScanRepo.Factory(bookingsRealmDataSourceProvider.get(), checkInsRealmDataSourceProvider.get(), apiDataSourceProvider.get(), bookingsDownloaderProvider.get(), preferencesDataSourceProvider.get(), provideErrorHelperProvider.get(), RxJavaModule_SuscriberOnFactory.suscriberOn(rxJavaModule), RxJavaModule_ObserverOnFactory.observerOn(rxJavaModule));
  }

  private WelleVoCheckInRepo.Factory welleVoCheckInRepoFactory() {
    return new WelleVoCheckInRepo.Factory(bookingsRealmDataSourceProvider.get(), checkInsRealmDataSourceProvider.get());
  }

  /**
   * Used by BaseUnauthorizedViewModel. It combines the check-ins store with both plain and
   * encrypted preferences.
   */
  private UnauthorizedRepository unauthorizedRepository() {
    return new UnauthorizedRepository(checkInsRealmDataSourceProvider.get(), preferencesDataSourceProvider.get(), encryptedPreferencesDataSourceProvider.get());
  }

  /**
   * BoardingRepo adds ApiDataSource to the same three stores, so requesting it may build the full
   * network chain traced above.
   */
  private BoardingRepo boardingRepo() {
    return new BoardingRepo(apiDataSourceProvider.get(), checkInsRealmDataSourceProvider.get(), preferencesDataSourceProvider.get(), encryptedPreferencesDataSourceProvider.get());
  }

  /**
   * Pairs the events RealmConfiguration (case 30) with PreferencesDataSource. Unlike the bookings
   * store, it takes no RealmManager.
   */
  private EventsRealmDataSource eventsRealmDataSource() {
    return new EventsRealmDataSource(eventsConfigProvider.get(), preferencesDataSourceProvider.get());
  }

  private EventsDownloader eventsDownloader() {
    return new EventsDownloader(apiDataSourceProvider.get(), eventsRealmDataSourceProvider.get(), provideErrorHelperProvider.get(), RxJavaModule_SuscriberOnFactory.suscriberOn(rxJavaModule), RxJavaModule_ObserverOnFactory.observerOn(rxJavaModule));
  }

  /**
   * Takes only observerOn; the subscribe scheduler reaches EventsDownloader through its own
   * constructor.
   */
  private EventsRepo eventsRepo() {
    return new EventsRepo(eventsDownloaderProvider.get(), eventsRealmDataSourceProvider.get(), RxJavaModule_ObserverOnFactory.observerOn(rxJavaModule));
  }

  private PickerRepo pickerRepo() {
    return new PickerRepo(apiDataSourceProvider.get());
  }

  /**
   * SessionRepo reaches both Realm-backed stores, bookings and events, so the first request for it
   * builds both configurations.
   */
  private SessionRepo sessionRepo() {
    return new SessionRepo(apiDataSourceProvider.get(), encryptedPreferencesDataSourceProvider.get(), preferencesDataSourceProvider.get(), bookingsRealmDataSourceProvider.get(), eventsRealmDataSourceProvider.get());
  }

  private SettingsRepo settingsRepo() {
    return new SettingsRepo(checkInsRealmDataSourceProvider.get(), preferencesDataSourceProvider.get(), encryptedPreferencesDataSourceProvider.get());
  }

  /**
   * Assignment order here does not affect correctness. No get() runs until the constructor
   * returns, and each SwitchingProvider reads the root's fields only inside get(). What must hold
   * is that every id matches the case in SwitchingProvider.get() that builds the field's type.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam,
      final ApplicationContextModule applicationContextModuleParam,
      final DataModule dataModuleParam, final NetworkModule networkModuleParam,
      final RxJavaModule rxJavaModuleParam) {
    // The id numbers carry no meaning beyond selecting a case. An id pointing at the wrong case
    // would hand back an object of another type, failing with ClassCastException where it is used.
    this.networkEventChannelProvider = DoubleCheck.provider(new SwitchingProvider<Channel<RetrofitBuilder.NetworkEvent>>(singletonC, 0));
    this.encryptedPreferencesDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<EncryptedPreferencesDataSource>(singletonC, 5));
    this.metadataProvider = DoubleCheck.provider(new SwitchingProvider<MetadataProvider>(singletonC, 6));
    this.provideCoreApiProvider = DoubleCheck.provider(new SwitchingProvider<CoreAPI>(singletonC, 4));
    this.provideMonolithApiProvider = DoubleCheck.provider(new SwitchingProvider<MonolithAPI>(singletonC, 7));
    this.provideUsersApiProvider = DoubleCheck.provider(new SwitchingProvider<UsersAPI>(singletonC, 8));
    this.provideAuthApiProvider = DoubleCheck.provider(new SwitchingProvider<AuthAPI>(singletonC, 9));
    this.sharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonC, 11));
    this.preferencesDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<PreferencesDataSource>(singletonC, 10));
    this.apiDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ApiDataSource>(singletonC, 3));
    this.bookingConfigProvider = DoubleCheck.provider(new SwitchingProvider<RealmConfiguration>(singletonC, 13));
    this.realmManagerProvider = DoubleCheck.provider(new SwitchingProvider<RealmManager>(singletonC, 14));
    this.bookingsRealmDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<BookingsRealmDataSource>(singletonC, 12));
    this.provideErrorHelperProvider = DoubleCheck.provider(new SwitchingProvider<ErrorHelper>(singletonC, 15));
    this.bookingsDownloaderProvider = DoubleCheck.provider(new SwitchingProvider<BookingsDownloader>(singletonC, 2));
    this.channelsDownloaderProvider = DoubleCheck.provider(new SwitchingProvider<ChannelsDownloader>(singletonC, 16));
    this.checkInsRealmDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<CheckInsRealmDataSource>(singletonC, 17));
    this.bookingsRepoFactoryProvider = DoubleCheck.provider(new SwitchingProvider<BookingsRepo.Factory>(singletonC, 1));
    this.bookingsCheckInRepoFactoryProvider = DoubleCheck.provider(new SwitchingProvider<BookingsCheckInRepo.Factory>(singletonC, 18));
    this.filtersRepoFactoryProvider = DoubleCheck.provider(new SwitchingProvider<FiltersRepo.Factory>(singletonC, 19));
    this.refundRepoFactoryProvider = DoubleCheck.provider(new SwitchingProvider<RefundRepo.Factory>(singletonC, 20));
    this.channelsRepoFactoryProvider = DoubleCheck.provider(new SwitchingProvider<ChannelsRepo.Factory>(singletonC, 21));
    this.channelsCheckInRepoFactoryProvider = DoubleCheck.provider(new SwitchingProvider<ChannelsCheckInRepo.Factory>(singletonC, 22));
    this.scanRepoFactoryProvider = DoubleCheck.provider(new SwitchingProvider<ScanRepo.Factory>(singletonC, 23));
    this.welleVoCheckInRepoFactoryProvider = DoubleCheck.provider(new SwitchingProvider<WelleVoCheckInRepo.Factory>(singletonC, 24));
    this.unauthorizedRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UnauthorizedRepository>(singletonC, 25));
    this.boardingRepoProvider = DoubleCheck.provider(new SwitchingProvider<BoardingRepo>(singletonC, 26));
    // Second RealmConfiguration binding, kept apart from bookingConfigProvider by its id (30
    // versus 13).
    this.eventsConfigProvider = DoubleCheck.provider(new SwitchingProvider<RealmConfiguration>(singletonC, 30));
    this.eventsRealmDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<EventsRealmDataSource>(singletonC, 29));
    this.eventsDownloaderProvider = DoubleCheck.provider(new SwitchingProvider<EventsDownloader>(singletonC, 28));
    this.eventsRepoProvider = DoubleCheck.provider(new SwitchingProvider<EventsRepo>(singletonC, 27));
    this.pickerRepoProvider = DoubleCheck.provider(new SwitchingProvider<PickerRepo>(singletonC, 31));
    this.sessionRepoProvider = DoubleCheck.provider(new SwitchingProvider<SessionRepo>(singletonC, 32));
    this.settingsRepoProvider = DoubleCheck.provider(new SwitchingProvider<SettingsRepo>(singletonC, 33));
  }

  /**
   * Does nothing to the App instance; no members are set on it.
   */
  @Override
  public void injectApp(App app) {
  }

  /**
   * Returns an empty set, so this component contributes no value for this flag.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.<Boolean>emptySet();
  }

  /**
   * Each call returns a new builder bound to this root; the builder holds no other state, so every
   * build() yields a separate retained component.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  /**
   * Each call returns a new builder, which must receive a Service before build().
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  /**
   * Dispatch provider for the root: one class serves every root binding by switching on id, and
   * each instance is wrapped in DoubleCheck by initialize(), so get() here runs at most once per
   * id per root.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final int id;

    SwitchingProvider(DaggerApp_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // For example, a provider created with id 13 returns the bookings RealmConfiguration and one
      // with id 30 the events configuration, though both are typed RealmConfiguration. The
      // unchecked cast trusts initialize() to pair each id with the matching field type.
      switch (id) {
        case 0: // Channel<NetworkEvent> 
        return (T) NetworkModule_NetworkEventChannelFactory.networkEventChannel(singletonC.networkModule);

        case 1: // me.daldelia.telnovel.data.repository.BookingsRepo.Factory 
        return (T) singletonC.bookingsRepoFactory();

        case 2: // me.daldelia.telnovel.data.repository.BookingsDownloader 
        return (T) singletonC.bookingsDownloader();

        case 3: // me.daldelia.telnovel.data.datasource.ApiDataSource 
        return (T) singletonC.apiDataSource();

        case 4: // me.daldelia.telnovel.data.network.api.CoreAPI 
        return (T) singletonC.coreAPI();

        case 5: // me.daldelia.telnovel.data.datasource.EncryptedPreferencesDataSource 
        return (T) singletonC.encryptedPreferencesDataSource();

        case 6: // me.daldelia.telnovel.data.network.MetadataProvider 
        return (T) AppModule_MetadataProviderFactory.metadataProvider(singletonC.appModule);

        case 7: // me.daldelia.telnovel.data.network.api.MonolithAPI 
        return (T) singletonC.monolithAPI();

        case 8: // me.daldelia.telnovel.data.network.api.UsersAPI 
        return (T) singletonC.usersAPI();

        case 9: // me.daldelia.telnovel.data.network.api.AuthAPI 
        return (T) singletonC.authAPI();

        case 10: // me.daldelia.telnovel.data.datasource.PreferencesDataSource 
        return (T) singletonC.preferencesDataSource();

        case 11: // android.content.SharedPreferences 
        return (T) singletonC.sharedPreferences();

        case 12: // me.daldelia.telnovel.data.datasource.BookingsRealmDataSource 
        return (T) singletonC.bookingsRealmDataSource();

        case 13: // io.realm.RealmConfiguration 
        return (T) DataModule_BookingConfigFactory.bookingConfig(singletonC.dataModule);

        case 14: // me.daldelia.telnovel.data.network.realm.RealmManager 
        return (T) singletonC.realmManager();

        case 15: // me.daldelia.telnovel.data.network.ErrorHelper 
        return (T) singletonC.errorHelper();

        case 16: // me.daldelia.telnovel.data.repository.ChannelsDownloader 
        return (T) singletonC.channelsDownloader();

        case 17: // me.daldelia.telnovel.data.datasource.CheckInsRealmDataSource 
        return (T) singletonC.checkInsRealmDataSource();

        case 18: // me.daldelia.telnovel.data.repository.BookingsCheckInRepo.Factory 
        return (T) singletonC.bookingsCheckInRepoFactory();

        case 19: // me.daldelia.telnovel.data.repository.FiltersRepo.Factory 
        return (T) singletonC.filtersRepoFactory();

        case 20: // me.daldelia.telnovel.data.repository.RefundRepo.Factory 
        return (T) singletonC.refundRepoFactory();

        case 21: // me.daldelia.telnovel.data.repository.ChannelsRepo.Factory 
        return (T) singletonC.channelsRepoFactory();

        case 22: // me.daldelia.telnovel.data.repository.ChannelsCheckInRepo.Factory 
        return (T) singletonC.channelsCheckInRepoFactory();

        case 23: // me.daldelia.telnovel.data.repository.ScanRepo.Factory 
        return (T) singletonC.scanRepoFactory();

        case 24: // me.daldelia.telnovel.data.repository.WelleVoCheckInRepo.Factory 
        return (T) singletonC.welleVoCheckInRepoFactory();

        case 25: // me.daldelia.telnovel.data.repository.UnauthorizedRepository 
        return (T) singletonC.unauthorizedRepository();

        case 26: // me.daldelia.telnovel.data.repository.BoardingRepo 
        return (T) singletonC.boardingRepo();

        case 27: // me.daldelia.telnovel.data.repository.EventsRepo 
        return (T) singletonC.eventsRepo();

        case 28: // me.daldelia.telnovel.data.repository.EventsDownloader 
        return (T) singletonC.eventsDownloader();

        case 29: // me.daldelia.telnovel.data.datasource.EventsRealmDataSource 
        return (T) singletonC.eventsRealmDataSource();

        case 30: // io.realm.RealmConfiguration 
        return (T) DataModule_EventsConfigFactory.eventsConfig(singletonC.dataModule);

        case 31: // me.daldelia.telnovel.data.repository.PickerRepo 
        return (T) singletonC.pickerRepo();

        case 32: // me.daldelia.telnovel.data.repository.SessionRepo 
        return (T) singletonC.sessionRepo();

        case 33: // me.daldelia.telnovel.data.repository.SettingsRepo 
        return (T) singletonC.settingsRepo();

        // Any id without a case fails immediately with the id as the error message, instead of
        // returning null.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Builds the retained component; it needs nothing beyond the root.
   */
  private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  /**
   * Collects the Service for a service component; the value is null until service() is called.
   */
  private static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service() was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  /**
   * Retained-activity component: holds the root and a cached lifecycle, and hands out activity
   * component builders carrying both references.
   */
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(DaggerApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck keeps one ActivityRetainedLifecycle per retained component, so every caller of
      // getActivityRetainedLifecycle() on it gets the same object.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonC, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Fresh builder per call; each activity component built from it shares this retained
      // component's lifecycle and the root's singletons.
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    /**
     * Dispatch provider for the retained component; only id 0 exists.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(DaggerApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Makes a new lifecycle object; the caching happens in the DoubleCheck wrapper set up in
          // initialize().
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * The Service argument is accepted but not stored, and this component exposes no bindings of its
   * own.
   */
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerApp_HiltComponents_SingletonC singletonC, Service serviceParam) {
      this.singletonC = singletonC;


    }
  }

  /**
   * Builder for a view component nested under a fragment; it carries all three ancestors so the
   * built component can reach them.
   */
  private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException when view() was not called before build().
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builder for a view component directly under an activity, without a fragment ancestor.
   */
  private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Keeps references to its ancestors. The View passed in is not stored, and the component adds no
   * bindings.
   */
  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Builder for a fragment component; the fragment must be supplied before build().
   */
  private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      // Throws IllegalStateException if fragment() was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Deepest component: root, retained, activity and fragment references are kept, and the view
   * argument is not stored.
   */
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment component: injects BaseFragment and forwards ViewModel factory requests to its
   * activity component.
   */
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the owning activity component, so fragments use the same ViewModel keys and
     * application as their activity. ActivityCImpl builds a new factory object on each call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Public entry forwards to the private helper, which returns the instance it filled in.
     */
    @Override
    public void injectBaseFragment(BaseFragment baseFragment) {
      injectBaseFragment2(baseFragment);
    }

    /**
     * Sets the root's cached network event channel, the same instance activities and the network
     * APIs receive, so events flow through one channel.
     */
    private BaseFragment injectBaseFragment2(BaseFragment instance) {
      BaseFragment_MembersInjector.injectNetworkEventChannel(instance, singletonC.networkEventChannelProvider.get());
      return instance;
    }
  }

  /**
   * Builder for a view-model component; requires a SavedStateHandle and keeps the root and
   * retained references.
   */
  private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      // Throws IllegalStateException if savedStateHandle() was never called.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Builder for an activity component; requires the Activity and carries the retained component so
   * view-model builders can be made later.
   */
  private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity() was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  /**
   * View-model component: serves the six view models looked up by class name through
   * getHiltViewModelMap().
   */
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Unlike the root's fields, these providers are not wrapped in DoubleCheck. Each get()
     * constructs a new view model, so keeping one instance per screen is left to whoever stores
     * the result.
     */
    private Provider<BaseUnauthorizedViewModel> baseUnauthorizedViewModelProvider;

    private Provider<BoardingViewModel> boardingViewModelProvider;

    private Provider<EventsViewModel> eventsViewModelProvider;

    private Provider<PickerViewModel> pickerViewModelProvider;

    private Provider<SessionViewModel> sessionViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private ViewModelCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam);

    }

    /**
     * Each view-model constructor below mixes the Application, taken from the application context
     * module on each call, with cached root singletons and, for some, a freshly taken scheduler
     * pair.
     */
    private BaseUnauthorizedViewModel baseUnauthorizedViewModel() {
      return new BaseUnauthorizedViewModel(singletonC.unauthorizedRepositoryProvider.get());
    }

    /**
     * Argument order matters: scheduler arguments are subscribe first, observe second, matching
     * the downloaders.
     */
    private BoardingViewModel boardingViewModel() {
      return new BoardingViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.boardingRepoProvider.get(), singletonC.provideErrorHelperProvider.get(), RxJavaModule_SuscriberOnFactory.suscriberOn(singletonC.rxJavaModule), RxJavaModule_ObserverOnFactory.observerOn(singletonC.rxJavaModule));
    }

    private EventsViewModel eventsViewModel() {
      return new EventsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.eventsRepoProvider.get(), singletonC.preferencesDataSourceProvider.get(), singletonC.provideErrorHelperProvider.get());
    }

    private PickerViewModel pickerViewModel() {
      return new PickerViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.pickerRepoProvider.get(), singletonC.preferencesDataSourceProvider.get(), singletonC.provideErrorHelperProvider.get(), RxJavaModule_SuscriberOnFactory.suscriberOn(singletonC.rxJavaModule), RxJavaModule_ObserverOnFactory.observerOn(singletonC.rxJavaModule));
    }

    private SessionViewModel sessionViewModel() {
      return new SessionViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.sessionRepoProvider.get(), singletonC.preferencesDataSourceProvider.get(), singletonC.provideErrorHelperProvider.get(), RxJavaModule_SuscriberOnFactory.suscriberOn(singletonC.rxJavaModule), RxJavaModule_ObserverOnFactory.observerOn(singletonC.rxJavaModule));
    }

    private SettingsViewModel settingsViewModel() {
      return new SettingsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.settingsRepoProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // Ids 0 to 5 must match the cases in the nested SwitchingProvider; the diamond lets each
      // field's type fix T.
      this.baseUnauthorizedViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      this.boardingViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
      this.eventsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
      this.pickerViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
      this.sessionViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
    }

    /**
     * Keys are fully qualified class names, six in all. Each provider is cast to raw Provider
     * because, for example, Provider<BoardingViewModel> is not a Provider<ViewModel> under Java
     * generics. The map is rebuilt on every call, but the providers put in it are the fields set
     * once in initialize().
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(6).put("me.daldelia.telnovel.modules.base.BaseUnauthorizedViewModel", ((Provider) baseUnauthorizedViewModelProvider)).put("me.daldelia.telnovel.modules.boarding.BoardingViewModel", ((Provider) boardingViewModelProvider)).put("me.daldelia.telnovel.modules.dashboard.events.EventsViewModel", ((Provider) eventsViewModelProvider)).put("me.daldelia.telnovel.modules.dashboard.pickers.PickerViewModel", ((Provider) pickerViewModelProvider)).put("me.daldelia.telnovel.modules.session.SessionViewModel", ((Provider) sessionViewModelProvider)).put("me.daldelia.telnovel.modules.dashboard.settings.SettingsViewModel", ((Provider) settingsViewModelProvider)).build();
    }

    /**
     * Dispatch provider for view models: same id-switch scheme as the root's, plus a reference to
     * this component so cases call its construction methods.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(DaggerApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // For example, id 4 calls sessionViewModel(), which reads sessionRepoProvider from the
        // root and may build SessionRepo and its Realm and network inputs on first use.
        switch (id) {
          case 0: // me.daldelia.telnovel.modules.base.BaseUnauthorizedViewModel 
          return (T) viewModelCImpl.baseUnauthorizedViewModel();

          case 1: // me.daldelia.telnovel.modules.boarding.BoardingViewModel 
          return (T) viewModelCImpl.boardingViewModel();

          case 2: // me.daldelia.telnovel.modules.dashboard.events.EventsViewModel 
          return (T) viewModelCImpl.eventsViewModel();

          case 3: // me.daldelia.telnovel.modules.dashboard.pickers.PickerViewModel 
          return (T) viewModelCImpl.pickerViewModel();

          case 4: // me.daldelia.telnovel.modules.session.SessionViewModel 
          return (T) viewModelCImpl.sessionViewModel();

          case 5: // me.daldelia.telnovel.modules.dashboard.settings.SettingsViewModel 
          return (T) viewModelCImpl.settingsViewModel();

          // Unknown ids fail with an AssertionError carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity component: fills injected members of each screen activity, exposes ViewModel keys and
   * factories, and builds fragment, view and view-model builders that keep this component as
   * parent.
   */
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Every public inject method forwards to a private helper of the same name plus "2"; the
     * helpers return the instance they filled in.
     */
    @Override
    public void injectBaseActivity(BaseActivity baseActivity) {
      injectBaseActivity2(baseActivity);
    }

    @Override
    public void injectBoardingActivity(BoardingActivity boardingActivity) {
      injectBoardingActivity2(boardingActivity);
    }

    @Override
    public void injectBookingsActivity(BookingsActivity bookingsActivity) {
      injectBookingsActivity2(bookingsActivity);
    }

    @Override
    public void injectBookingsCheckInActivity(BookingsCheckInActivity bookingsCheckInActivity) {
      injectBookingsCheckInActivity2(bookingsCheckInActivity);
    }

    @Override
    public void injectFiltersActivity(FiltersActivity filtersActivity) {
      injectFiltersActivity2(filtersActivity);
    }

    @Override
    public void injectRefundActivity(RefundActivity refundActivity) {
      injectRefundActivity2(refundActivity);
    }

    @Override
    public void injectChannelsActivity(ChannelsActivity channelsActivity) {
      injectChannelsActivity2(channelsActivity);
    }

    @Override
    public void injectChannelsCheckInActivity(ChannelsCheckInActivity channelsCheckInActivity) {
      injectChannelsCheckInActivity2(channelsCheckInActivity);
    }

    @Override
    public void injectEventsActivity(EventsActivity eventsActivity) {
      injectEventsActivity2(eventsActivity);
    }

    @Override
    public void injectPickerActivity(PickerActivity pickerActivity) {
      injectPickerActivity2(pickerActivity);
    }

    @Override
    public void injectScanActivity(ScanActivity scanActivity) {
      injectScanActivity2(scanActivity);
    }

    @Override
    public void injectSettingsActivity(SettingsActivity settingsActivity) {
      injectSettingsActivity2(settingsActivity);
    }

    @Override
    public void injectWelleVoCheckInActivity(WelleVoCheckInActivity welleVoCheckInActivity) {
      injectWelleVoCheckInActivity2(welleVoCheckInActivity);
    }

    @Override
    public void injectSessionActivity(SessionActivity sessionActivity) {
      injectSessionActivity2(sessionActivity);
    }

    /**
     * Builds a new six-element set on each call from the key factories of the same six view models
     * served by ViewModelCImpl.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return SetBuilder.<String>newSetBuilder(6).add(BaseUnauthorizedViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(BoardingViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(EventsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PickerViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SessionViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    /**
     * New builder per call, so each view-model component is separate, but all share this retained
     * component and the root.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    /**
     * Fragment builders get this activity component as parent, which is how FragmentCImpl reaches
     * getHiltInternalFactoryFactory().
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Combines runtime input, the Event, with root singletons: the cached BookingsRepo.Factory and
     * ErrorHelper, plus a freshly taken scheduler pair.
     */
    private BookingsViewModel bookingsViewModel(Event event) {
      return new BookingsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.bookingsRepoFactoryProvider.get(), singletonC.provideErrorHelperProvider.get(), RxJavaModule_SuscriberOnFactory.suscriberOn(singletonC.rxJavaModule), RxJavaModule_ObserverOnFactory.observerOn(singletonC.rxJavaModule), event);
    }

    /**
     * Returns a new anonymous factory each time. Its create() builds a fresh BookingsViewModel for
     * the given Event, so two calls with the same Event give two view models.
     */
    private BookingsViewModel.BookingsViewModelFactory bookingsViewModelFactory() {
      return new BookingsViewModel.BookingsViewModelFactory() {
        @Override
        public BookingsViewModel create(Event event) {
          return activityCImpl.bookingsViewModel(event);
        }
      };
    }

    /**
     * Three runtime arguments pass straight through in order (event, booking, string package)
     * after the Application, repository factory and preferences.
     */
    private BookingsCheckInViewModel bookingsCheckInViewModel(Event event, Booking booking,
        CheckInStringPackage checkInStringPackage) {
      return new BookingsCheckInViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.bookingsCheckInRepoFactoryProvider.get(), singletonC.preferencesDataSourceProvider.get(), event, booking, checkInStringPackage);
    }

    /**
     * Fresh factory object per call; create() forwards its three arguments unchanged to
     * bookingsCheckInViewModel.
     */
    private BookingsCheckInViewModel.BookingsCheckInViewModelFactory bookingsCheckInViewModelFactory(
        ) {
      return new BookingsCheckInViewModel.BookingsCheckInViewModelFactory() {
        @Override
        public BookingsCheckInViewModel create(Event event, Booking booking, CheckInStringPackage stringPackage) {
          return activityCImpl.bookingsCheckInViewModel(event, booking, stringPackage);
        }
      };
    }

    /**
     * FiltersViewModel needs only the Application, the cached FiltersRepo.Factory and the Event.
     */
    private FiltersViewModel filtersViewModel(Event event) {
      return new FiltersViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.filtersRepoFactoryProvider.get(), event);
    }

    /**
     * Same pattern: a new factory per injection whose create() builds a new view model per call.
     */
    private FiltersViewModel.FiltersViewModelFactory filtersViewModelFactory() {
      return new FiltersViewModel.FiltersViewModelFactory() {
        @Override
        public FiltersViewModel create(Event event) {
          return activityCImpl.filtersViewModel(event);
        }
      };
    }

    /**
     * The two ints go through in order: for create(b, 12, 7), RefundViewModel receives b, then 12
     * as the id, then 7 as the venue id. Swapping parameters here would silently swap event and
     * venue, since both are int.
     */
    private RefundViewModel refundViewModel(Booking booking, int id, int venueId) {
      return new RefundViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.refundRepoFactoryProvider.get(), booking, id, venueId);
    }

    private RefundViewModel.RefundViewModelFactory refundViewModelFactory() {
      return new RefundViewModel.RefundViewModelFactory() {
        @Override
        public RefundViewModel create(Booking booking, int eventId, int venueId) {
          return activityCImpl.refundViewModel(booking, eventId, venueId);
        }
      };
    }

    /**
     * Along with the Event, ChannelsViewModel gets the cached ChannelsRepo.Factory and
     * ErrorHelper, but no schedulers.
     */
    private ChannelsViewModel channelsViewModel(Event event) {
      return new ChannelsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.channelsRepoFactoryProvider.get(), singletonC.provideErrorHelperProvider.get(), event);
    }

    private ChannelsViewModel.ChannelsViewModelFactory channelsViewModelFactory() {
      return new ChannelsViewModel.ChannelsViewModelFactory() {
        @Override
        public ChannelsViewModel create(Event event) {
          return activityCImpl.channelsViewModel(event);
        }
      };
    }

    /**
     * The channel entity is written with its full package because Channel alone already names the
     * kotlinx coroutine channel imported for network events.
     */
    private ChannelsCheckInViewModel channelsCheckInViewModel(Event event,
        me.daldelia.telnovel.data.model.entities.Channel channel,
        CheckInStringPackage checkInStringPackage) {
      return new ChannelsCheckInViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.channelsCheckInRepoFactoryProvider.get(), singletonC.preferencesDataSourceProvider.get(), event, channel, checkInStringPackage);
    }

    /**
     * New factory per call; create() forwards event, entity channel and string package in the same
     * order.
     */
    private ChannelsCheckInViewModel.ChannelsCheckInViewModelFactory channelsCheckInViewModelFactory(
        ) {
      return new ChannelsCheckInViewModel.ChannelsCheckInViewModelFactory() {
        @Override
        public ChannelsCheckInViewModel create(Event event,
            me.daldelia.telnovel.data.model.entities.Channel channel,
            CheckInStringPackage stringPackage) {
          return activityCImpl.channelsCheckInViewModel(event, channel, stringPackage);
        }
      };
    }

    /**
     * ScanViewModel gets the cached ScanRepo.Factory, which already holds its scheduler pair.
     */
    private ScanViewModel scanViewModel(Event event) {
      return new ScanViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.scanRepoFactoryProvider.get(), event);
    }

    private ScanViewModel.ScanViewModelFactory scanViewModelFactory() {
      return new ScanViewModel.ScanViewModelFactory() {
        @Override
        public ScanViewModel create(Event event) {
          return activityCImpl.scanViewModel(event);
        }
      };
    }

    /**
     * Two runtime arguments, event then string package, follow the Application, the cached
     * repository factory and preferences.
     */
    private WelleVoCheckInViewModel welleVoCheckInViewModel(Event event,
        CheckInStringPackage checkInStringPackage) {
      return new WelleVoCheckInViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), singletonC.welleVoCheckInRepoFactoryProvider.get(), singletonC.preferencesDataSourceProvider.get(), event, checkInStringPackage);
    }

    /**
     * Same pattern as the other assisted factories: a fresh object per injection and a fresh view
     * model per create() call.
     */
    private WelleVoCheckInViewModel.WelleVoCheckInViewModelFactory welleVoCheckInViewModelFactory(
        ) {
      return new WelleVoCheckInViewModel.WelleVoCheckInViewModelFactory() {
        @Override
        public WelleVoCheckInViewModel create(Event event, CheckInStringPackage stringPackage) {
          return activityCImpl.welleVoCheckInViewModel(event, stringPackage);
        }
      };
    }

    /**
     * Each call creates a new factory-factory from the Application, a freshly built key set and a
     * new ViewModelCBuilder, so view-model components made through it are separate but share this
     * retained component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    /**
     * Every helper below starts by setting the root's cached network event channel, so all screens
     * observe the same channel instance.
     */
    private BaseActivity injectBaseActivity2(BaseActivity instance) {
      BaseActivity_MembersInjector.injectNetworkEventChannel(instance, singletonC.networkEventChannelProvider.get());
      return instance;
    }

    /**
     * BoardingActivity gets only the channel; no factory is set for it here.
     */
    private BoardingActivity injectBoardingActivity2(BoardingActivity instance) {
      BaseActivity_MembersInjector.injectNetworkEventChannel(instance, singletonC.networkEventChannelProvider.get());
      return instance;
    }

    /**
     * Two steps: the shared channel, then a new BookingsViewModelFactory created for this
     * injection. The channel step uses BaseActivity's injector because the field is declared
     * there.
     */
    private BookingsActivity injectBookingsActivity2(BookingsActivity instance) {
      BaseActivity_MembersInjector.injectNetworkEventChannel(instance, singletonC.networkEventChannelProvider.get());
      BookingsActivity_MembersInjector.injectBookingsViewModelFactory(instance, bookingsViewModelFactory());
      return instance;
    }

    /**
     * Channel, then a new factory whose create() takes event, booking and string package.
     */
    private BookingsCheckInActivity injectBookingsCheckInActivity2(BookingsCheckInActivity instance) {
      BaseActivity_MembersInjector.injectNetworkEventChannel(instance, singletonC.networkEventChannelProvider.get());
      BookingsCheckInActivity_MembersInjector.injectBookingsCheckInViewModelFactory(instance, bookingsCheckInViewModelFactory());
      return instance;
    }

    /**
     * Channel, then a new FiltersViewModelFactory.
     */
    private FiltersActivity injectFiltersActivity2(FiltersActivity instance) {
      BaseActivity_MembersInjector.injectNetworkEventChannel(instance, singletonC.networkEventChannelProvider.get());
      FiltersActivity_MembersInjector.injectFiltersViewModelFactory(instance, filtersViewModelFactory());
      return instance;
    }

    /**
     * Channel, then a new RefundViewModelFactory whose int arguments must stay in event-then-venue
     * order.
     */
    private RefundActivity injectRefundActivity2(RefundActivity instance) {
      BaseActivity_MembersInjector.injectNetworkEventChannel(instance, singletonC.networkEventChannelProvider.get());
      RefundActivity_MembersInjector.injectRefundViewModelFactory(instance, refundViewModelFactory());
      return instance;
    }

    /**
     * Channel, then a new ChannelsViewModelFactory.
     */
    private ChannelsActivity injectChannelsActivity2(ChannelsActivity instance) {
      BaseActivity_MembersInjector.injectNetworkEventChannel(instance, singletonC.networkEventChannelProvider.get());
      ChannelsActivity_MembersInjector.injectChannelsViewModelFactory(instance, channelsViewModelFactory());
      return instance;
    }

    /**
     * Channel, then a new ChannelsCheckInViewModelFactory.
     */
    private ChannelsCheckInActivity injectChannelsCheckInActivity2(ChannelsCheckInActivity instance) {
      BaseActivity_MembersInjector.injectNetworkEventChannel(instance, singletonC.networkEventChannelProvider.get());
      ChannelsCheckInActivity_MembersInjector.injectChannelsCheckInViewModelFactory(instance, channelsCheckInViewModelFactory());
      return instance;
    }

    /**
     * EventsActivity receives only the channel; no factory is set for it here.
     */
    private EventsActivity injectEventsActivity2(EventsActivity instance) {
      BaseActivity_MembersInjector.injectNetworkEventChannel(instance, singletonC.networkEventChannelProvider.get());
      return instance;
    }

    /**
     * PickerActivity receives only the channel.
     */
    private PickerActivity injectPickerActivity2(PickerActivity instance) {
      BaseActivity_MembersInjector.injectNetworkEventChannel(instance, singletonC.networkEventChannelProvider.get());
      return instance;
    }

    /**
     * Channel, then a new ScanViewModelFactory.
     */
    private ScanActivity injectScanActivity2(ScanActivity instance) {
      BaseActivity_MembersInjector.injectNetworkEventChannel(instance, singletonC.networkEventChannelProvider.get());
      ScanActivity_MembersInjector.injectScanViewModelFactory(instance, scanViewModelFactory());
      return instance;
    }

    /**
     * SettingsActivity receives only the channel.
     */
    private SettingsActivity injectSettingsActivity2(SettingsActivity instance) {
      BaseActivity_MembersInjector.injectNetworkEventChannel(instance, singletonC.networkEventChannelProvider.get());
      return instance;
    }

    /**
     * Channel, then a new WelleVoCheckInViewModelFactory.
     */
    private WelleVoCheckInActivity injectWelleVoCheckInActivity2(WelleVoCheckInActivity instance) {
      BaseActivity_MembersInjector.injectNetworkEventChannel(instance, singletonC.networkEventChannelProvider.get());
      WelleVoCheckInActivity_MembersInjector.injectWelleVoCheckInViewModelFactory(instance, welleVoCheckInViewModelFactory());
      return instance;
    }

    /**
     * SessionActivity receives only the shared channel, like the other screens with no factory set
     * here.
     */
    private SessionActivity injectSessionActivity2(SessionActivity instance) {
      BaseActivity_MembersInjector.injectNetworkEventChannel(instance, singletonC.networkEventChannelProvider.get());
      return instance;
    }
  }
}
