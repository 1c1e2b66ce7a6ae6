/*
 * Binds a screen layout with a ConstraintLayout root and thirteen children: three text views, two
 * LottieAnimationView instances, three OnboardingMissionItem views, a ProgressBar, a Group, a
 * Space, an image view and a Toolbar. The one-argument inflate delegates with no parent and no
 * attachment. The three-argument inflate adds the new root to parent only when asked, and both
 * forms end in bind. bind looks up the thirteen ids in a fixed order and builds the binding only
 * when every lookup succeeds; the first failure ends the search and throws with that id's resource
 * name.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tortefen.android.R;
import com.tortefen.android.feature.onboarding.OnboardingMissionItem;

public final class OnboardingMissionBinding implements ViewBinding {
  /**
   * Held as ConstraintLayout because bind casts the root to that type; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bonusRewardButton;

  /**
   * A Group is a ConstraintLayout helper that applies visibility to the views it references; here
   * it is found by id like any other child.
   */
  @NonNull
  public final Group contentsGroup;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final LottieAnimationView giftBox;

  @NonNull
  public final LottieAnimationView giftBoxGlitter;

  /**
   * The three mission item fields share one type and differ only by id; bind looks them up in the
   * order 1, 2, 3.
   */
  @NonNull
  public final OnboardingMissionItem missionItem1;

  @NonNull
  public final OnboardingMissionItem missionItem2;

  @NonNull
  public final OnboardingMissionItem missionItem3;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView rewardAmount;

  @NonNull
  public final Space rewardContentsBottomSpace;

  @NonNull
  public final AppCompatImageView rewardIcon;

  @NonNull
  public final Toolbar toolbar;

  private OnboardingMissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bonusRewardButton, @NonNull Group contentsGroup,
      @NonNull AppCompatTextView description, @NonNull LottieAnimationView giftBox,
      @NonNull LottieAnimationView giftBoxGlitter, @NonNull OnboardingMissionItem missionItem1,
      @NonNull OnboardingMissionItem missionItem2, @NonNull OnboardingMissionItem missionItem3,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView rewardAmount,
      @NonNull Space rewardContentsBottomSpace, @NonNull AppCompatImageView rewardIcon,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bonusRewardButton = bonusRewardButton;
    this.contentsGroup = contentsGroup;
    this.description = description;
    this.giftBox = giftBox;
    this.giftBoxGlitter = giftBoxGlitter;
    this.missionItem1 = missionItem1;
    this.missionItem2 = missionItem2;
    this.missionItem3 = missionItem3;
    this.progressBar = progressBar;
    this.rewardAmount = rewardAmount;
    this.rewardContentsBottomSpace = rewardContentsBottomSpace;
    this.rewardIcon = rewardIcon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingMissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned unattached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; parent, when given, only supplies layout parameters here.
    View root = inflater.inflate(R.layout.activity_onboarding_mission, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException after the view is
      // inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingMissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if the first five views resolve but missionItem1 does not, id is R.id.missionItem1
    // and the seven later lookups, missionItem2 through toolbar, are skipped.
    missingId: {
      id = R.id.bonusRewardButton;
      AppCompatTextView bonusRewardButton = rootView.findViewById(id);
      if (bonusRewardButton == null) {
        break missingId;
      }

      id = R.id.contentsGroup;
      Group contentsGroup = rootView.findViewById(id);
      if (contentsGroup == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.giftBox;
      LottieAnimationView giftBox = rootView.findViewById(id);
      if (giftBox == null) {
        break missingId;
      }

      id = R.id.giftBoxGlitter;
      LottieAnimationView giftBoxGlitter = rootView.findViewById(id);
      if (giftBoxGlitter == null) {
        break missingId;
      }

      // findViewById is generic, so the cast to OnboardingMissionItem happens at this assignment,
      // and a view of another type with this id throws ClassCastException here.
      id = R.id.missionItem1;
      OnboardingMissionItem missionItem1 = rootView.findViewById(id);
      if (missionItem1 == null) {
        break missingId;
      }

      id = R.id.missionItem2;
      OnboardingMissionItem missionItem2 = rootView.findViewById(id);
      if (missionItem2 == null) {
        break missingId;
      }

      id = R.id.missionItem3;
      OnboardingMissionItem missionItem3 = rootView.findViewById(id);
      if (missionItem3 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rewardAmount;
      AppCompatTextView rewardAmount = rootView.findViewById(id);
      if (rewardAmount == null) {
        break missingId;
      }

      id = R.id.rewardContentsBottomSpace;
      Space rewardContentsBottomSpace = rootView.findViewById(id);
      if (rewardContentsBottomSpace == null) {
        break missingId;
      }

      id = R.id.rewardIcon;
      AppCompatImageView rewardIcon = rootView.findViewById(id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast still needs a ConstraintLayout
      // root.
      return new OnboardingMissionBinding((ConstraintLayout) rootView, bonusRewardButton,
          contentsGroup, description, giftBox, giftBoxGlitter, missionItem1, missionItem2,
          missionItem3, progressBar, rewardAmount, rewardContentsBottomSpace, rewardIcon, toolbar);
    }
    // The name comes from the id left by the last lookup tried, so it identifies the first absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
