/*
 * Declares the one method that Hilt_FiltersActivity calls to fill a FiltersActivity's injected
 * fields.
 */
package me.daldelia.telnovel.modules.dashboard.bookings.filters;

public interface FiltersActivity_GeneratedInjector {
  void injectFiltersActivity(FiltersActivity filtersActivity);
}
