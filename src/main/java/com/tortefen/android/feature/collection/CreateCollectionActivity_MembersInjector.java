/*
 * Static setters that write a MeRepository and a UserStore into the matching
 * CreateCollectionActivity fields, one field per call, with no null check.
 */
package com.tortefen.android.feature.collection;

import com.tortefen.android.repository.MeRepository;

import app.user.store.UserStore;

public final class CreateCollectionActivity_MembersInjector {

  public static void injectMeRepository(CreateCollectionActivity instance, MeRepository meRepository) {
    instance.meRepository = meRepository;
  }

  public static void injectUserStore(CreateCollectionActivity instance, UserStore userStore) {
    instance.userStore = userStore;
  }
}
