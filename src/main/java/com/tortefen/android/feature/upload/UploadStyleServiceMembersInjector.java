/*
 * Static setters that write each dependency straight into one field of an UploadStyleService
 * instance. They share no state and need no particular call order, but all must run before the
 * service reads those fields. Match them by parameter type, not by method name: for example,
 * injectLogger stores a FeatureChecker and injectImageLoader stores a UserStore.
 */
package com.tortefen.android.feature.upload;


import app.config.FeatureChecker;
import app.event.EventTracker;
import app.user.store.UserStore;
import com.tortefen.android.config.RemoteConfigManager;
import com.tortefen.android.repository.ImageShareRepository;
import com.tortefen.android.repository.MeRepository;
import com.tortefen.android.repository.ReviewRepository;
import com.tortefen.android.repository.UploadRepository;
import com.tortefen.android.repository.VideoUploadRepository;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UploadStyleServiceMembersInjector {
  /**
   * Only assigns the dispatcher field; no coroutine is started or switched here.
   */
  public static void injectScope(UploadStyleService instance,
      CoroutineDispatcher coroutineDispatcher) {
    instance.coroutineDispatcher = coroutineDispatcher;
  }

  public static void injectEventBus(UploadStyleService instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  /**
   * Stores the FeatureChecker in the field named logger.
   */
  public static void injectLogger(UploadStyleService instance, FeatureChecker logger) {
    instance.logger = logger;
  }

  public static void injectAnalytics(UploadStyleService instance,
      ImageShareRepository imageShareRepository) {
    instance.imageShareRepository = imageShareRepository;
  }

  public static void injectStorage(UploadStyleService instance, MeRepository meRepository) {
    instance.meRepository = meRepository;
  }

  public static void injectTracker(UploadStyleService instance,
      RemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }

  public static void injectPreferences(UploadStyleService instance,
      ReviewRepository reviewRepository) {
    instance.reviewRepository = reviewRepository;
  }

  public static void injectRepository(UploadStyleService instance,
      UploadDraftStorage uploadDraftStore) {
    instance.uploadDraftStore = uploadDraftStore;
  }

  public static void injectClient(UploadStyleService instance, UploadRepository uploadRepository) {
    instance.uploadRepository = uploadRepository;
  }

  /**
   * Stores the UserStore in userStore.
   */
  public static void injectImageLoader(UploadStyleService instance, UserStore userStore) {
    instance.userStore = userStore;
  }

  public static void injectUploader(UploadStyleService instance,
      VideoUploadRepository videoRepository) {
    instance.videoRepository = videoRepository;
  }
}
