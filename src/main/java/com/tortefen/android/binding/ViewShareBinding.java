/*
 * Binds the view_share layout, a ConstraintLayout holding six share buttons, each a LinearLayout.
 * inflate builds the tree, optionally adds it to parent, and calls bind. bind finds the buttons by
 * id in field order and throws on the first missing one. The binding sets no listeners or state;
 * it only exposes the views.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class ViewShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout facebookMessengerShareButton;

  @NonNull
  public final LinearLayout facebookShareButton;

  @NonNull
  public final LinearLayout instagramShareButton;

  @NonNull
  public final LinearLayout kakaoShareButton;

  @NonNull
  public final LinearLayout messageShareButton;

  @NonNull
  public final LinearLayout moreShareButton;

  private ViewShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout facebookMessengerShareButton,
      @NonNull LinearLayout facebookShareButton, @NonNull LinearLayout instagramShareButton,
      @NonNull LinearLayout kakaoShareButton, @NonNull LinearLayout messageShareButton,
      @NonNull LinearLayout moreShareButton) {
    this.rootView = rootView;
    this.facebookMessengerShareButton = facebookMessengerShareButton;
    this.facebookShareButton = facebookShareButton;
    this.instagramShareButton = instagramShareButton;
    this.kakaoShareButton = kakaoShareButton;
    this.messageShareButton = messageShareButton;
    this.moreShareButton = moreShareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static ViewShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only supplies layout params. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Six lookups run in a row. For example, if instagramShareButton and moreShareButton are both
    // absent, the first two pass, id stops at R.id.instagramShareButton, and moreShareButton is
    // never checked.
    missingId: {
      id = R.id.facebookMessengerShareButton;
      LinearLayout facebookMessengerShareButton = rootView.findViewById(id);
      if (facebookMessengerShareButton == null) {
        break missingId;
      }

      id = R.id.facebookShareButton;
      LinearLayout facebookShareButton = rootView.findViewById(id);
      if (facebookShareButton == null) {
        break missingId;
      }

      id = R.id.instagramShareButton;
      LinearLayout instagramShareButton = rootView.findViewById(id);
      if (instagramShareButton == null) {
        break missingId;
      }

      id = R.id.kakaoShareButton;
      LinearLayout kakaoShareButton = rootView.findViewById(id);
      if (kakaoShareButton == null) {
        break missingId;
      }

      id = R.id.messageShareButton;
      LinearLayout messageShareButton = rootView.findViewById(id);
      if (messageShareButton == null) {
        break missingId;
      }

      id = R.id.moreShareButton;
      LinearLayout moreShareButton = rootView.findViewById(id);
      if (moreShareButton == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all six buttons are found, so a missing
      // button is reported before a wrong root type.
      return new ViewShareBinding((ConstraintLayout) rootView, facebookMessengerShareButton,
          facebookShareButton, instagramShareButton, kakaoShareButton, messageShareButton,
          moreShareButton);
    }
    // The id is turned into its resource name, giving a message of Missing required view with ID:
    // followed by package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
