/*
 * Binds the activity_comment_detail layout, whose root is a ConstraintLayout, to typed fields: a
 * comment input field, a pager with its tab layout, a reply info view and a toolbar. The
 * one-argument inflate passes no parent and no attaching to the three-argument form, which
 * inflates the layout and hands its root to bind. bind resolves the five views in a fixed order
 * and is the only caller of the private constructor. As a result, no binding is built while a view
 * is missing; a NullPointerException naming the first absent id is thrown instead.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tortefen.android.R;
import com.tortefen.android.feature.feed.comment.CommentFieldView;
import com.tortefen.android.feature.shared.components.CommentDetailTabLayout;
import com.tortefen.ui.designsystem.list.etc.ListCommentInfo;

public final class CommentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Some field names differ from the ids used to find them. commentField is looked up by
   * commentFieldView, and replyInfo by replyInfoView.
   */
  @NonNull
  public final CommentFieldView commentField;

  @NonNull
  public final ViewPager commentTabPager;

  @NonNull
  public final ListCommentInfo replyInfo;

  @NonNull
  public final CommentDetailTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  private CommentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommentFieldView commentField, @NonNull ViewPager commentTabPager,
      @NonNull ListCommentInfo replyInfo, @NonNull CommentDetailTabLayout tabLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.commentField = commentField;
    this.commentTabPager = commentTabPager;
    this.replyInfo = replyInfo;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent. Because
    // attachToParent is false, addView is never called on that null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow the order of the fields, and the first null ends the search. If both
      // commentFieldView and toolbar were absent, only commentFieldView would be reported.
      id = R.id.commentFieldView;
      CommentFieldView commentField = rootView.findViewById(id);
      if (commentField == null) {
        break missingId;
      }

      id = R.id.commentTabPager;
      ViewPager commentTabPager = rootView.findViewById(id);
      if (commentTabPager == null) {
        break missingId;
      }

      id = R.id.replyInfoView;
      ListCommentInfo replyInfo = rootView.findViewById(id);
      if (replyInfo == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CommentDetailTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other type fails this cast with
      // ClassCastException instead of the missing-view error below.
      return new CommentDetailBinding((ConstraintLayout) rootView, commentField, commentTabPager,
          replyInfo, tabLayout, toolbar);
    }
    // id still holds the value set just before the failed lookup, so the message names the exact
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
