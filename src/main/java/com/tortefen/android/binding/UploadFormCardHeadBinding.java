/*
 * Binds the head row of an upload form card: a count badge, a label, a left
 * UploadContentTransitionIcon and a right text button. inflate adds the layout's views into the
 * caller's parent and binds that parent. bind resolves the four IDs in order and throws naming the
 * first one that is absent.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.upload.UploadContentTransitionIcon;

import java.util.Objects;

public final class UploadFormCardHeadBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView countBadge;

  @NonNull
  public final AppCompatTextView headLabel;

  @NonNull
  public final UploadContentTransitionIcon leftButton;

  @NonNull
  public final AppCompatTextView rightButton;

  private UploadFormCardHeadBinding(@NonNull View rootView,
      @NonNull AppCompatTextView countBadge, @NonNull AppCompatTextView headLabel,
      @NonNull UploadContentTransitionIcon leftButton, @NonNull AppCompatTextView rightButton) {
    this.rootView = rootView;
    this.countBadge = countBadge;
    this.headLabel = headLabel;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadFormCardHeadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before any inflation, since bind runs on the
    // parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_upload_form_card_head, parent);
    // getRoot() on the returned binding is parent itself, including any children it had before
    // this call.
    return bind(parent);
  }

  @NonNull
  public static UploadFormCardHeadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run countBadge, headLabel, leftButton, then rightButton; id always holds the current
    // one, so the exception after the block names the first missing view.
    missingId: {
      id = R.id.countBadge;
      AppCompatTextView countBadge = rootView.findViewById(id);
      if (countBadge == null) {
        break missingId;
      }

      id = R.id.headLabel;
      AppCompatTextView headLabel = rootView.findViewById(id);
      if (headLabel == null) {
        break missingId;
      }

      id = R.id.leftButton;
      UploadContentTransitionIcon leftButton = rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.rightButton;
      AppCompatTextView rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      return new UploadFormCardHeadBinding(rootView, countBadge, headLabel, leftButton, rightButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
