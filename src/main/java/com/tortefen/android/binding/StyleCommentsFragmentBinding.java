/*
 * Binds a comments screen whose ConstraintLayout root holds a comment input component and its
 * container, a tab strip with its divider line, a Toolbar and a ViewPager. inflate builds the
 * layout unattached, optionally adds it to parent, and passes the root to bind. bind looks up the
 * six children by ID in a fixed order, commentComponent through viewPager, and throws a
 * NullPointerException naming the first ID absent. Only when all six are found is the root cast
 * and the binding built. Fields are public and final, so callers reach the views directly.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tortefen.android.R;
import com.tortefen.ui.designsystem.comment.InputCommentWritingMode;

/**
 * A view binding class for fragment_style_comments.xml
 */
public final class StyleCommentsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InputCommentWritingMode commentComponent;

  @NonNull
  public final LinearLayoutCompat commentInputContainer;

  @NonNull
  public final View tabLine;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private StyleCommentsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputCommentWritingMode commentComponent,
      @NonNull LinearLayoutCompat commentInputContainer, @NonNull View tabLine,
      @NonNull TabLayout tabs, @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.commentComponent = commentComponent;
    this.commentInputContainer = commentInputContainer;
    this.tabLine = tabLine;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyleCommentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps parent's layout parameters on the root without
    // adding it. addView below then attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_style_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyleCommentsFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The order of lookups decides which ID is reported when several are missing. For instance,
    // with both tabs and toolbar absent, the block breaks at tabs and the message names tabs.
    missingId: {
      id = R.id.commentComponent;
      InputCommentWritingMode commentComponent = rootView.findViewById(id);
      if (commentComponent == null) {
        break missingId;
      }

      id = R.id.commentInputContainer;
      LinearLayoutCompat commentInputContainer = rootView.findViewById(id);
      if (commentInputContainer == null) {
        break missingId;
      }

      id = R.id.tabLine;
      View tabLine = rootView.findViewById(id);
      if (tabLine == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new StyleCommentsFragmentBinding((ConstraintLayout) rootView, commentComponent,
          commentInputContainer, tabLine, tabs, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
