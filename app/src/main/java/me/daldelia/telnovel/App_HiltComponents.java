package me.daldelia.telnovel;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import me.daldelia.telnovel.data.di.DataModule;
import me.daldelia.telnovel.data.di.NetworkModule;
import me.daldelia.telnovel.data.di.RxJavaModule;
import me.daldelia.telnovel.di.AppModule;
import me.daldelia.telnovel.modules.base.BaseActivity_GeneratedInjector;
import me.daldelia.telnovel.modules.base.BaseFragment_GeneratedInjector;
import me.daldelia.telnovel.modules.base.BaseUnauthorizedViewModel_HiltModules;
import me.daldelia.telnovel.modules.boarding.BoardingActivity_GeneratedInjector;
import me.daldelia.telnovel.modules.boarding.BoardingViewModel_HiltModules;
import me.daldelia.telnovel.modules.dashboard.bookings.BookingsActivity_GeneratedInjector;
import me.daldelia.telnovel.modules.dashboard.bookings.checkin.BookingsCheckInActivity_GeneratedInjector;
import me.daldelia.telnovel.modules.dashboard.bookings.filters.FiltersActivity_GeneratedInjector;
import me.daldelia.telnovel.modules.dashboard.bookings.refund.RefundActivity_GeneratedInjector;
import me.daldelia.telnovel.modules.dashboard.channels.ChannelsActivity_GeneratedInjector;
import me.daldelia.telnovel.modules.dashboard.channels.checkin.ChannelsCheckInActivity_GeneratedInjector;
import me.daldelia.telnovel.modules.dashboard.events.EventsActivity_GeneratedInjector;
import me.daldelia.telnovel.modules.dashboard.events.EventsViewModel_HiltModules;
import me.daldelia.telnovel.modules.dashboard.pickers.PickerActivity_GeneratedInjector;
import me.daldelia.telnovel.modules.dashboard.pickers.PickerViewModel_HiltModules;
import me.daldelia.telnovel.modules.dashboard.scans.ScanActivity_GeneratedInjector;
import me.daldelia.telnovel.modules.dashboard.settings.SettingsActivity_GeneratedInjector;
import me.daldelia.telnovel.modules.dashboard.settings.SettingsViewModel_HiltModules;
import me.daldelia.telnovel.modules.dashboard.wellevo.WelleVoCheckInActivity_GeneratedInjector;
import me.daldelia.telnovel.modules.session.SessionActivity_GeneratedInjector;
import me.daldelia.telnovel.modules.session.SessionViewModel_HiltModules;

/**
 * Written by hand in the shape Hilt gives its generated component holder (no annotation processor
 * runs in this build). Each nested abstract class is one component of the tree rooted at App:
 * SingletonC -> ActivityRetainedC -> (ActivityC -> (FragmentC -> ViewWithFragmentC, ViewC),
 * ViewModelC), plus ServiceC under SingletonC. DaggerApp_HiltComponents_SingletonC and its nested
 * *CImpl classes extend these, and their *CBuilder classes implement the Builder interfaces.
 *
 * The supertypes are exactly the entry points and injectors the checked-in implementations
 * override: the Hilt_* classes and Hilt's own managers cast a component to one of these interfaces
 * (for example Hilt_App casts to App_GeneratedInjector, ActivityComponentManager casts the retained
 * component to ActivityComponentBuilderEntryPoint). Adding an interface here means adding its
 * methods to the matching *CImpl. The Dagger annotations only describe the graph; nothing reads
 * them at build time.
 */
public final class App_HiltComponents {
  private App_HiltComponents() {
  }

  /** Binds the retained component's builder so the singleton component can create it. */
  @Module(subcomponents = ActivityRetainedC.class)
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @Module(subcomponents = ActivityC.class)
  abstract interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @Module(subcomponents = FragmentC.class)
  abstract interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @Module(subcomponents = ServiceC.class)
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Module(subcomponents = ViewC.class)
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  @Module(subcomponents = ViewModelC.class)
  abstract interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @Module(subcomponents = ViewWithFragmentC.class)
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * The root. Its modules are the ones DaggerApp_HiltComponents_SingletonC.Builder accepts.
   * Overridden by the graph: injectApp, getDisableFragmentGetContextFix, retainedComponentBuilder,
   * serviceComponentBuilder.
   */
  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          DataModule.class,
          NetworkModule.class,
          RxJavaModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Lives as long as one activity across configuration changes. The view model keys are
   * contributed here (KeyModule), the bindings themselves in ViewModelC (BindsModule).
   * Overridden by the graph: activityComponentBuilder, getActivityRetainedLifecycle.
   */
  @Subcomponent(
      modules = {
          BaseUnauthorizedViewModel_HiltModules.KeyModule.class,
          BoardingViewModel_HiltModules.KeyModule.class,
          EventsViewModel_HiltModules.KeyModule.class,
          PickerViewModel_HiltModules.KeyModule.class,
          SessionViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      ActivityRetainedComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One per activity. Implements the injector of BaseActivity and of each of the 13 activities
   * with a Hilt_* base, plus the view model entry points that DefaultViewModelFactories and
   * HiltViewModelFactory look up. Overridden by the graph: the 14 inject* methods,
   * getHiltInternalFactoryFactory, getViewModelKeys, getViewModelComponentBuilder,
   * fragmentComponentBuilder, viewComponentBuilder.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements BaseActivity_GeneratedInjector,
      BoardingActivity_GeneratedInjector,
      BookingsActivity_GeneratedInjector,
      BookingsCheckInActivity_GeneratedInjector,
      FiltersActivity_GeneratedInjector,
      RefundActivity_GeneratedInjector,
      ChannelsActivity_GeneratedInjector,
      ChannelsCheckInActivity_GeneratedInjector,
      EventsActivity_GeneratedInjector,
      PickerActivity_GeneratedInjector,
      ScanActivity_GeneratedInjector,
      SettingsActivity_GeneratedInjector,
      WelleVoCheckInActivity_GeneratedInjector,
      SessionActivity_GeneratedInjector,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      ActivityComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * One per ViewModel creation; holds the map of the six view models that take no runtime
   * arguments. Overridden by the graph: getHiltViewModelMap.
   */
  @Subcomponent(
      modules = {
          BaseUnauthorizedViewModel_HiltModules.BindsModule.class,
          BoardingViewModel_HiltModules.BindsModule.class,
          EventsViewModel_HiltModules.BindsModule.class,
          PickerViewModel_HiltModules.BindsModule.class,
          SessionViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      ViewModelComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /** No view-scoped bindings: nothing is overridden. */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * One per fragment; BaseFragment is its only injection target. Overridden by the graph:
   * injectBaseFragment, getHiltInternalFactoryFactory, viewWithFragmentComponentBuilder.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements BaseFragment_GeneratedInjector,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      FragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /** No bindings of its own: nothing is overridden. */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /** The app declares no Service; the component exists because Hilt always builds it. */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }
}
