/*
 * Holds the views of activity_user_profile, a ConstraintLayout-rooted screen with a
 * SwipeRefreshLayout, a toolbar, a share button and a UserProfileRecyclerView. The one-argument
 * inflate delegates to the three-argument form with no parent, which inflates, optionally
 * attaches, and hands the tree to bind. bind resolves four children by ID and fails naming the
 * first missing one.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.profile.components.UserProfileRecyclerView;

public final class UserProfileActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Set to the root view itself rather than looked up, so it is the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final UserProfileRecyclerView uploadStylesList;

  private UserProfileActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView shareButton, @NonNull Toolbar toolbar,
      @NonNull UserProfileRecyclerView uploadStylesList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
    this.shareButton = shareButton;
    this.toolbar = toolbar;
    this.uploadStylesList = uploadStylesList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root view comes back unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets it supply layout params; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileActivityBinding bind(@NonNull View rootView) {
    int id;
    // If refreshLayout is found but shareButton is not, id holds R.id.shareButton when the block
    // is left, and the error names that resource.
    missingId: {
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Casting before the remaining lookups means a root that is not a ConstraintLayout throws
      // ClassCastException even if shareButton or later views are also missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.shareButton;
      AppCompatImageView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.uploadStylesList;
      UserProfileRecyclerView uploadStylesList = rootView.findViewById(id);
      if (uploadStylesList == null) {
        break missingId;
      }

      return new UserProfileActivityBinding((ConstraintLayout) rootView, refreshLayout, rootLayout,
          shareButton, toolbar, uploadStylesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
