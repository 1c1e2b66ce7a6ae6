/*
 * Binds one style comment item: a ConstraintLayout root with comment, createdAt and userName
 * texts, a menu button, a GlideImageView for the user image, and an included like-comment area.
 * inflate builds the item detached and optionally attaches it, then bind resolves the children by
 * id. The included area is not stored as a raw view. bind wraps it in its own CommentReplyBinding,
 * so callers reach it through likeCommentLayout.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.widget.imageview.GlideImageView;

public final class StyleCommentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView comment;

  @NonNull
  public final AppCompatTextView createdAt;

  /**
   * A nested binding rather than a view, built in bind from the view with id likeCommentLayout.
   */
  @NonNull
  public final CommentReplyBinding likeCommentLayout;

  @NonNull
  public final AppCompatImageView menuButton;

  @NonNull
  public final GlideImageView userImage;

  @NonNull
  public final AppCompatTextView userName;

  private StyleCommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView comment, @NonNull AppCompatTextView createdAt,
      @NonNull CommentReplyBinding likeCommentLayout, @NonNull AppCompatImageView menuButton,
      @NonNull GlideImageView userImage, @NonNull AppCompatTextView userName) {
    this.rootView = rootView;
    this.comment = comment;
    this.createdAt = createdAt;
    this.likeCommentLayout = likeCommentLayout;
    this.menuButton = menuButton;
    this.userImage = userImage;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyleCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets the caller decide when to attach; parent only provides layout params
    // here, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.style_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyleCommentItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.comment;
      AppCompatTextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.createdAt;
      AppCompatTextView createdAt = rootView.findViewById(id);
      if (createdAt == null) {
        break missingId;
      }

      id = R.id.likeCommentLayout;
      // Typed as View because only the included layout's root is found here; it is handed to
      // CommentReplyBinding.bind next, and that result is what the field keeps.
      View likeCommentLayout = rootView.findViewById(id);
      if (likeCommentLayout == null) {
        break missingId;
      }
      // This runs before menuButton, userImage and userName are looked up, so if the nested bind
      // throws, those later ids are never checked.
      CommentReplyBinding binding_likeCommentLayout = CommentReplyBinding.bind(likeCommentLayout);

      id = R.id.menuButton;
      AppCompatImageView menuButton = rootView.findViewById(id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.userImage;
      GlideImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userName;
      AppCompatTextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout, matching the return type of getRoot().
      return new StyleCommentItemBinding((ConstraintLayout) rootView, comment, createdAt,
          binding_likeCommentLayout, menuButton, userImage, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
