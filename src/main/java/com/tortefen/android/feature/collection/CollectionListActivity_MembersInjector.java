/*
 * Static setters that each write one dependency into a CollectionListActivity field, with no null
 * check and no required order between them; each field holds whatever value was passed to it last.
 */
package com.tortefen.android.feature.collection;

import com.tortefen.android.feature.shared.ActionViewModel;
import com.tortefen.android.repository.MeRepository;

import app.event.EventTracker;
import app.user.store.UserStore;

import dagger.android.DispatchingAndroidInjector;

public final class CollectionListActivity_MembersInjector {

  public static void injectAndroidInjector(CollectionListActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectEventTracker(CollectionListActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectActionViewModelFactory(CollectionListActivity instance, ActionViewModel.ViewModelFactory actionViewModelFactory) {
    // The ActionViewModel factory goes into the field koreFactory, not into a field named after
    // the parameter.
    instance.koreFactory = actionViewModelFactory;
  }

  public static void injectMeRepository(CollectionListActivity instance, MeRepository meRepository) {
    instance.meRepository = meRepository;
  }

  public static void injectUserStore(CollectionListActivity instance, UserStore userStore) {
    instance.userStore = userStore;
  }
}
