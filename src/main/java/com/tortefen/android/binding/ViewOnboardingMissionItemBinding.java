/*
 * Binds seven views of the view_onboarding_mission_item layout: three image views and four text
 * views. inflate puts the layout's contents into the given parent and binds from that parent. bind
 * checks the ids in field order, builds the binding only when all seven are present, and otherwise
 * throws with the name of the first missing one.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class ViewOnboardingMissionItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Image fields are AppCompatImageView and text fields AppCompatTextView. A layout view at one of
   * these ids whose class is not assignable to the field type makes bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView instruction;

  @NonNull
  public final AppCompatTextView rewardAmount;

  @NonNull
  public final AppCompatImageView rewardIcon;

  @NonNull
  public final AppCompatImageView rewardedIndicator;

  @NonNull
  public final AppCompatTextView shortcutButton;

  @NonNull
  public final AppCompatTextView title;

  private ViewOnboardingMissionItemBinding(@NonNull View rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView instruction,
      @NonNull AppCompatTextView rewardAmount, @NonNull AppCompatImageView rewardIcon,
      @NonNull AppCompatImageView rewardedIndicator, @NonNull AppCompatTextView shortcutButton,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.instruction = instruction;
    this.rewardAmount = rewardAmount;
    this.rewardIcon = rewardIcon;
    this.rewardedIndicator = rewardedIndicator;
    this.shortcutButton = shortcutButton;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnboardingMissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the contents are inflated into it. A null parent fails here with
    // message parent rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attached inflation returns parent, which then becomes the root passed to bind.
    inflater.inflate(R.layout.view_onboarding_mission_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOnboardingMissionItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error
    int id;
    // findViewById returns the first match in rootView's subtree. An id such as title that also
    // appears deeper in the hierarchy binds whichever view the search reaches first.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.instruction;
      AppCompatTextView instruction = rootView.findViewById(id);
      if (instruction == null) {
        break missingId;
      }

      id = R.id.rewardAmount;
      AppCompatTextView rewardAmount = rootView.findViewById(id);
      if (rewardAmount == null) {
        break missingId;
      }

      id = R.id.rewardIcon;
      AppCompatImageView rewardIcon = rootView.findViewById(id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = R.id.rewardedIndicator;
      AppCompatImageView rewardedIndicator = rootView.findViewById(id);
      if (rewardedIndicator == null) {
        break missingId;
      }

      id = R.id.shortcutButton;
      AppCompatTextView shortcutButton = rootView.findViewById(id);
      if (shortcutButton == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null, so every field of the new binding
      // is set.
      return new ViewOnboardingMissionItemBinding(rootView, icon, instruction, rewardAmount,
          rewardIcon, rewardedIndicator, shortcutButton, title);
    }
    // Turns the numeric id into its resource name for the message, in the form
    // "com.tortefen.android:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
