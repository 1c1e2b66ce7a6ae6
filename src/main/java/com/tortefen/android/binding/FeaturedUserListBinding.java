/*
 * Holds typed references to the views of the featured-user-list screen, rooted at a
 * ConstraintLayout. inflate creates the layout detached, optionally adds it to a parent, and hands
 * the root to bind. bind walks thirteen IDs in a fixed order inside a labeled block, stops at the
 * first one findViewById cannot resolve, and only after all are found constructs the binding. A
 * missing ID becomes a NullPointerException carrying that ID's resource name, and since every
 * public field is final the binding describes one inflated tree for its whole life.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.onboarding.MissionProgressBar;

public final class FeaturedUserListBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root it receives, so getRoot can return it
   * without a further cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView featuredUsers;

  @NonNull
  public final CardView followingFeedNavigationCard;

  @NonNull
  public final AppCompatTextView followingFeedShortcutButton;

  @NonNull
  public final AppCompatTextView instruction;

  /**
   * A ConstraintLayout Group, found through findViewById like the other views; it is a helper that
   * acts on the views it references rather than drawing content of its own.
   */
  @NonNull
  public final Group instructionGlitters;

  @NonNull
  public final AppCompatImageView leftSideGlitter;

  @NonNull
  public final MissionProgressBar missionProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView rewardButton;

  @NonNull
  public final AppCompatImageView rightSideGlitter;

  @NonNull
  public final Space rightSideGlitterSpace;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  private FeaturedUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView featuredUsers, @NonNull CardView followingFeedNavigationCard,
      @NonNull AppCompatTextView followingFeedShortcutButton, @NonNull AppCompatTextView instruction,
      @NonNull Group instructionGlitters, @NonNull AppCompatImageView leftSideGlitter,
      @NonNull MissionProgressBar missionProgress, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView rewardButton, @NonNull AppCompatImageView rightSideGlitter,
      @NonNull Space rightSideGlitterSpace, @NonNull AppCompatTextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.featuredUsers = featuredUsers;
    this.followingFeedNavigationCard = followingFeedNavigationCard;
    this.followingFeedShortcutButton = followingFeedShortcutButton;
    this.instruction = instruction;
    this.instructionGlitters = instructionGlitters;
    this.leftSideGlitter = leftSideGlitter;
    this.missionProgress = missionProgress;
    this.progressBar = progressBar;
    this.rewardButton = rewardButton;
    this.rightSideGlitter = rightSideGlitter;
    this.rightSideGlitterSpace = rightSideGlitterSpace;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout is inflated standalone and the root's layout_ attributes get
    // no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that a non-null parent only supplies
    // LayoutParams; attaching is then done by hand, which keeps the returned view the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_featured_user_list, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException from addView,
    // so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedUserListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before the lookup, so a break carries the failing ID out of
    // the block; views are checked in declaration order and only the first missing one is
    // reported.
    missingId: {
      id = R.id.featuredUsers;
      RecyclerView featuredUsers = rootView.findViewById(id);
      if (featuredUsers == null) {
        break missingId;
      }

      id = R.id.followingFeedNavigationCard;
      CardView followingFeedNavigationCard = rootView.findViewById(id);
      if (followingFeedNavigationCard == null) {
        break missingId;
      }

      id = R.id.followingFeedShortcutButton;
      AppCompatTextView followingFeedShortcutButton = rootView.findViewById(id);
      if (followingFeedShortcutButton == null) {
        break missingId;
      }

      id = R.id.instruction;
      AppCompatTextView instruction = rootView.findViewById(id);
      if (instruction == null) {
        break missingId;
      }

      id = R.id.instructionGlitters;
      Group instructionGlitters = rootView.findViewById(id);
      if (instructionGlitters == null) {
        break missingId;
      }

      id = R.id.leftSideGlitter;
      AppCompatImageView leftSideGlitter = rootView.findViewById(id);
      if (leftSideGlitter == null) {
        break missingId;
      }

      id = R.id.missionProgress;
      MissionProgressBar missionProgress = rootView.findViewById(id);
      if (missionProgress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rewardButton;
      AppCompatTextView rewardButton = rootView.findViewById(id);
      if (rewardButton == null) {
        break missingId;
      }

      id = R.id.rightSideGlitter;
      AppCompatImageView rightSideGlitter = rootView.findViewById(id);
      if (rightSideGlitter == null) {
        break missingId;
      }

      id = R.id.rightSideGlitterSpace;
      Space rightSideGlitterSpace = rootView.findViewById(id);
      if (rightSideGlitterSpace == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that holds every ID but is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      return new FeaturedUserListBinding((ConstraintLayout) rootView, featuredUsers,
          followingFeedNavigationCard, followingFeedShortcutButton, instruction, instructionGlitters,
          leftSideGlitter, missionProgress, progressBar, rewardButton, rightSideGlitter,
          rightSideGlitterSpace, title, toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so for example a
    // missing toolbar is reported by the name of R.id.toolbar rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
