/*
 * Binds an already inflated comment reply view, exposing its like check box and reply text. Only
 * bind is offered, so the caller must inflate the layout elsewhere and pass its root in.
 */
package com.tortefen.android.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.shared.components.CommentLikeCheckBox;

public final class CommentReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommentLikeCheckBox commentLikeCheckButton;

  @NonNull
  public final AppCompatTextView reply;

  private CommentReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommentLikeCheckBox commentLikeCheckButton, @NonNull AppCompatTextView reply) {
    this.rootView = rootView;
    this.commentLikeCheckButton = commentLikeCheckButton;
    this.reply = reply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentReplyBinding bind(@NonNull View rootView) {
    int id;
    // Looks up commentLikeCheckButton first, then reply; each lookup searches the root and its
    // descendants, and id keeps the one that failed for the error message below.
    missingId: {
      id = R.id.commentLikeCheckButton;
      CommentLikeCheckBox commentLikeCheckButton = rootView.findViewById(id);
      if (commentLikeCheckButton == null) {
        break missingId;
      }

      id = R.id.reply;
      AppCompatTextView reply = rootView.findViewById(id);
      if (reply == null) {
        break missingId;
      }

      // Built only when both views exist; the root must be a ConstraintLayout or the cast throws.
      return new CommentReplyBinding((ConstraintLayout) rootView, commentLikeCheckButton, reply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
