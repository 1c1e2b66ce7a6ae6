package com.tortefen.android.feature.upload;

import com.tortefen.android.feature.shared.ActionViewModel;

import dagger.MembersInjector;

public final class EditQuestionActivityMembersInjector implements MembersInjector<EditQuestionActivity> {
  /**
   * Writes the factory straight into the activity field, so that field cannot be private.
   */
  public static void injectPresenter(EditQuestionActivity instance,
      ActionViewModel.ViewModelFactory presenter) {
    instance.viewModelFactory = presenter;
  }
}
