/*
 * Adapts a DirectChannel_Factory to the DirectChannel.Factory interface by forwarding create to
 * the delegate's get.
 */
package com.tortefen.chat.dm.model;

import dagger.internal.InstanceFactory;

import com.tortefen.chat.dm.network.DirectChannelInfo;

import javax.inject.Provider;

public final class DirectChannel_Factory_Impl implements DirectChannel.Factory {
  private final DirectChannel_Factory delegateFactory;

  DirectChannel_Factory_Impl(DirectChannel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DirectChannel create(String channelId, DirectChannelInfo info) {
    return delegateFactory.get(channelId, info);
  }

  public static Provider<DirectChannel.Factory> create(DirectChannel_Factory delegateFactory) {
    // InstanceFactory wraps one adapter, so every get() on the returned provider yields that same
    // adapter object.
    return InstanceFactory.create(new DirectChannel_Factory_Impl(delegateFactory));
  }
}
