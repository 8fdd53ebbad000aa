/*
 * Supplies ChannelsRepo.Factory, a type nested in ChannelsRepo, built from the check-ins Realm
 * data source and a ChannelsDownloader. get resolves both providers and passes them to
 * newInstance, which constructs a new ChannelsRepo.Factory on each call. Resolving the downloader
 * also pulls in its API source, bookings Realm source, ErrorHelper and Schedulers.
 */
package me.daldelia.telnovel.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.daldelia.telnovel.data.datasource.CheckInsRealmDataSource;

public final class ChannelsRepo_Factory_Factory implements Factory<ChannelsRepo.Factory> {
  private final Provider<CheckInsRealmDataSource> checkInsRealmDataSourceProvider;

  private final Provider<ChannelsDownloader> channelsDownloaderProvider;

  public ChannelsRepo_Factory_Factory(
      Provider<CheckInsRealmDataSource> checkInsRealmDataSourceProvider,
      Provider<ChannelsDownloader> channelsDownloaderProvider) {
    this.checkInsRealmDataSourceProvider = checkInsRealmDataSourceProvider;
    this.channelsDownloaderProvider = channelsDownloaderProvider;
  }

  @Override
  public ChannelsRepo.Factory get() {
    // The check-ins source is resolved before the downloader; if the first provider throws, the
    // downloader is never built.
    return newInstance(checkInsRealmDataSourceProvider.get(), channelsDownloaderProvider.get());
  }

  public static ChannelsRepo_Factory_Factory create(
      Provider<CheckInsRealmDataSource> checkInsRealmDataSourceProvider,
      Provider<ChannelsDownloader> channelsDownloaderProvider) {
    return new ChannelsRepo_Factory_Factory(checkInsRealmDataSourceProvider, channelsDownloaderProvider);
  }

  /**
   * Lets callers that already hold both dependencies skip the providers.
   */
  public static ChannelsRepo.Factory newInstance(
      CheckInsRealmDataSource checkInsRealmDataSource,
      ChannelsDownloader channelsDownloader) {
    return new ChannelsRepo.Factory(checkInsRealmDataSource, channelsDownloader);
  }
}
