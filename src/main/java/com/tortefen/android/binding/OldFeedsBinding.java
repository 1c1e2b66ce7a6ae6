/*
 * Binds the old feeds layout: a ConstraintLayout root with a tab layout, a tab divider view and a
 * tab view pager. inflate creates the layout and hands its root to bind, which resolves the three
 * child views by id. The container field is the root itself rather than a looked-up child. A
 * missing child makes bind throw NullPointerException naming its id.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.feed.OldFeedTabLayout;
import com.tortefen.android.feature.shared.components.TabViewPager;

public final class OldFeedsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns the root to it directly.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final OldFeedTabLayout oldFeedTabLayout;

  @NonNull
  public final View tabLine;

  @NonNull
  public final TabViewPager viewPager;

  private OldFeedsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull OldFeedTabLayout oldFeedTabLayout, @NonNull View tabLine,
      @NonNull TabViewPager viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.oldFeedTabLayout = oldFeedTabLayout;
    this.tabLine = tabLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation time. The addView below attaches the
    // root and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_old_feeds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldFeedsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.oldFeedTabLayout;
      OldFeedTabLayout oldFeedTabLayout = rootView.findViewById(id);
      if (oldFeedTabLayout == null) {
        break missingId;
      }

      // The container is the root view itself, so no lookup or null check is made for it. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tabLine;
      View tabLine = rootView.findViewById(id);
      if (tabLine == null) {
        break missingId;
      }

      id = R.id.viewPager;
      TabViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container, so both fields refer to
      // one view.
      return new OldFeedsBinding((ConstraintLayout) rootView, container, oldFeedTabLayout, tabLine,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
