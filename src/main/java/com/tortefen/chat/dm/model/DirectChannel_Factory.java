/*
 * Builds DirectChannel objects from a caller-supplied channel id and info, plus a ChatApi and a
 * FirebaseDatabase fetched from providers at each call.
 */
package com.tortefen.chat.dm.model;

import com.google.firebase.database.FirebaseDatabase;
import com.tortefen.chat.dm.network.ChatApi;
import com.tortefen.chat.dm.network.DirectChannelInfo;

import javax.inject.Provider;

public final class DirectChannel_Factory {
  private final Provider<ChatApi> serviceProvider;

  private final Provider<FirebaseDatabase> databaseProvider;

  public DirectChannel_Factory(Provider<ChatApi> serviceProvider,
      Provider<FirebaseDatabase> databaseProvider) {
    this.serviceProvider = serviceProvider;
    this.databaseProvider = databaseProvider;
  }

  public DirectChannel get(String channelId, DirectChannelInfo info) {
    // Both providers are asked on every call, so whether channels share a service or database
    // depends on how those providers scope their instances.
    return newInstance(channelId, info, serviceProvider.get(), databaseProvider.get());
  }

  public static DirectChannel_Factory create(Provider<ChatApi> serviceProvider,
      Provider<FirebaseDatabase> databaseProvider) {
    return new DirectChannel_Factory(serviceProvider, databaseProvider);
  }

  public static DirectChannel newInstance(String channelId, DirectChannelInfo info,
      ChatApi service, FirebaseDatabase database) {
    // Arguments go to the constructor in the same order.
    return new DirectChannel(channelId, info, service, database);
  }
}
