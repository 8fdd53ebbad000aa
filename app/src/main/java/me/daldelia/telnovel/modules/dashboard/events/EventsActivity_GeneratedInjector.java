/*
 * Contract a component implements to fill an EventsActivity's injected fields.
 */
package me.daldelia.telnovel.modules.dashboard.events;

public interface EventsActivity_GeneratedInjector {
  void injectEventsActivity(EventsActivity eventsActivity);
}
