/*
 * Copies a given ActionViewModel.ViewModelFactory straight into an EditQuestionActivity's
 * koreFactory field, so that field must be visible within this package.
 */
package com.tortefen.android.feature.upload;

import com.tortefen.android.feature.shared.ActionViewModel;


public final class EditQuestionActivityMembersInjector {
  public static void injectPresenter(EditQuestionActivity instance,
      ActionViewModel.ViewModelFactory presenter) {
    instance.koreFactory = presenter;
  }
}
