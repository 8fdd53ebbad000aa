/*
 * Declares the single method Hilt_ChannelsActivity calls to fill a ChannelsActivity's fields.
 */
package me.daldelia.telnovel.modules.dashboard.channels;

public interface ChannelsActivity_GeneratedInjector {
  void injectChannelsActivity(ChannelsActivity channelsActivity);
}
