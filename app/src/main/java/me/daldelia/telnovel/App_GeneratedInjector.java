package me.daldelia.telnovel;

/**
 * The singleton component implements this; Hilt_App.onCreate casts the component to it to inject
 * the Application.
 */
public interface App_GeneratedInjector {
  void injectApp(App app);
}
