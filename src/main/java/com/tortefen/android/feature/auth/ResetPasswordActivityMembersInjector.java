/*
 * A single static setter that stores the given ApiServiceManager in a ResetPasswordActivity's
 * apiServiceManager field.
 */
package com.tortefen.android.feature.auth;

import com.tortefen.android.api.ApiServiceManager;

import dagger.MembersInjector;

public final class ResetPasswordActivityMembersInjector {
  public static void injectTracker(ResetPasswordActivity instance, ApiServiceManager apiService) {
    instance.apiServiceManager = apiService;
  }
}
