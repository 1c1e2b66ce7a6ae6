/*
 * Gives typed access to the comment tabs layout, whose root is a ConstraintLayout. That layout
 * holds a TabLayout and ViewPager pair, a toolbar, a divider view and a comment input inside its
 * container. inflate parses the layout and passes the root to bind, which resolves the six
 * children in field order. Any missing child stops binding with an exception that names it.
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

public final class FragmentArticleCommentTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InputCommentWritingMode commentComponent;

  @NonNull
  public final LinearLayoutCompat commentInputContainer;

  /**
   * Held as a plain View because only the base type is needed for a divider line; any view class
   * under this id satisfies the lookup.
   */
  @NonNull
  public final View tabLine;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private FragmentArticleCommentTabsBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentArticleCommentTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // There is no single-argument inflate here, so callers always choose a parent and whether to
    // attach; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_article_comment_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleCommentTabsBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the code after the labeled block can name the view
    // that was missing.
    int id;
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

      // Reached only after all six lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentArticleCommentTabsBinding((ConstraintLayout) rootView, commentComponent,
          commentInputContainer, tabLine, tabs, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
