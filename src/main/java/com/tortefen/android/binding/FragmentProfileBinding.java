/*
 * Binds the seven views of the fragment_profile layout, rooted in a ConstraintLayout, into final
 * typed fields. inflate creates the layout and passes its root to bind, and bind may also be
 * called on an existing root. Lookups run in a fixed order, and the first one that finds nothing
 * stops construction with a NullPointerException carrying that view's resource name.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.tortefen.android.R;
import com.tortefen.ui.widgets.FollowButton;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Private, with getRoot as its only reader, while the six child views are public fields for
   * direct access.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  @NonNull
  public final FollowButton followButton;

  @NonNull
  public final AppCompatImageView moreActionButton;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView unblockButton;

  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView epoxyRecyclerView, @NonNull FollowButton followButton,
      @NonNull AppCompatImageView moreActionButton, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView unblockButton) {
    this.rootView = rootView;
    this.epoxyRecyclerView = epoxyRecyclerView;
    this.followButton = followButton;
    this.moreActionButton = moreActionButton;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.unblockButton = unblockButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the caller asks, so the root joins parent only through the
    // explicit addView below, and only once.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // A true flag with a null parent reaches addView on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each lookup assigns id before searching, so whenever a break leaves this block, id is the
    // one that came back null.
    missingId: {
      id = R.id.epoxyRecyclerView;
      EpoxyRecyclerView epoxyRecyclerView = rootView.findViewById(id);
      if (epoxyRecyclerView == null) {
        break missingId;
      }

      id = R.id.followButton;
      FollowButton followButton = rootView.findViewById(id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.moreActionButton;
      AppCompatImageView moreActionButton = rootView.findViewById(id);
      if (moreActionButton == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unblockButton;
      AppCompatTextView unblockButton = rootView.findViewById(id);
      if (unblockButton == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must also be a ConstraintLayout, or
      // the cast throws.
      return new FragmentProfileBinding((ConstraintLayout) rootView, epoxyRecyclerView, followButton,
          moreActionButton, refreshLayout, toolbar, unblockButton);
    }
    // For example, a layout with the other five views but no unblockButton passes five checks and
    // ends here with unblockButton's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
