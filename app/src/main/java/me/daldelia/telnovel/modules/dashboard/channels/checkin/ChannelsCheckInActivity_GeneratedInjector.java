/*
 * Contract a component implements to fill a ChannelsCheckInActivity's injected fields.
 */
package me.daldelia.telnovel.modules.dashboard.channels.checkin;

public interface ChannelsCheckInActivity_GeneratedInjector {
  void injectChannelsCheckInActivity(ChannelsCheckInActivity channelsCheckInActivity);
}
