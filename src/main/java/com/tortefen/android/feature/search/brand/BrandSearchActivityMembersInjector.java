/*
 * Stores the injected view model factory into the koreFactory field of a BrandSearchActivity by
 * plain assignment.
 */
package com.tortefen.android.feature.search.brand;

import com.tortefen.android.feature.shared.ActionViewModel;

import dagger.MembersInjector;

public final class BrandSearchActivityMembersInjector {
  public static void injectPresenter(BrandSearchActivity instance, ActionViewModel.ViewModelFactory viewModelFactory) {
    instance.koreFactory = viewModelFactory;
  }
}
