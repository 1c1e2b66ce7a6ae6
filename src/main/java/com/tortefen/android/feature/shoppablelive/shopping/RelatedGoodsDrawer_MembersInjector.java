/*
 * Assigns an ActionViewModel.ViewModelFactory directly to a RelatedGoodsDrawer's koreFactory
 * field, replacing any value already there.
 */
package com.tortefen.android.feature.shoppablelive.shopping;

import com.tortefen.android.feature.shared.ActionViewModel;

import dagger.MembersInjector;

public final class RelatedGoodsDrawer_MembersInjector
    {
  public static void injectKoreFactory(
      RelatedGoodsDrawer instance, ActionViewModel.ViewModelFactory koreFactory) {
    instance.koreFactory = koreFactory;
  }
}
