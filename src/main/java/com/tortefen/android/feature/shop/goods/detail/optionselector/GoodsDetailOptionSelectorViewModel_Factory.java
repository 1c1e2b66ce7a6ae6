/*
 * Builds GoodsOptionSelectorViewModel instances from an initial state plus an EventTracker. On
 * each get call, the tracker is read from the held provider, so every view model receives whatever
 * instance the provider returns at that moment. newInstance is the static path that takes both
 * values directly.
 */
package com.tortefen.android.feature.shop.goods.detail.optionselector;

import javax.inject.Provider;

import app.event.EventTracker;

public final class GoodsDetailOptionSelectorViewModel_Factory {
  private final Provider<EventTracker> repositoryProvider;

  public GoodsDetailOptionSelectorViewModel_Factory(Provider<EventTracker> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GoodsDetailOptionSelectorViewModel_Factory create(Provider<EventTracker> repositoryProvider) {
    return new GoodsDetailOptionSelectorViewModel_Factory(repositoryProvider);
  }

  public static GoodsOptionSelectorViewModel newInstance(GoodsDetailOptionSelectorState initialState, EventTracker repository) {
    return new GoodsOptionSelectorViewModel(initialState, repository);
  }

  public GoodsOptionSelectorViewModel get(GoodsDetailOptionSelectorState initialState) {
    return newInstance(initialState, repositoryProvider.get());
  }
}
