/*
 * Inflates view_shoppablelive_not_exists into the caller's parent and binds the close-button image
 * and message text found under it. The parent is kept as the root, and a missing child makes bind
 * throw a NullPointerException naming its id.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

/**
 * Binds view_shoppablelive_not_exists.
 */
public final class ShoppableLiveNotExistsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivCloseButton;

  /**
   * Field name differs from its id: it is found through R.id.tv_not_exists_message.
   */
  @NonNull
  public final AppCompatTextView notExistsMessage;

  private ShoppableLiveNotExistsBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivCloseButton, @NonNull AppCompatTextView notExistsMessage) {
    this.rootView = rootView;
    this.ivCloseButton = ivCloseButton;
    this.notExistsMessage = notExistsMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppableLiveNotExistsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating, so a null parent fails at once with the message parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_shoppablelive_not_exists, parent);
    return bind(parent);
  }

  @NonNull
  public static ShoppableLiveNotExistsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.iv_close_button;
      AppCompatImageView ivCloseButton = rootView.findViewById(id);
      if (ivCloseButton == null) {
        break missingId;
      }

      // Renaming this id in the layout requires changing it here too, since the field name does
      // not follow it.
      id = R.id.tv_not_exists_message;
      AppCompatTextView notExistsMessage = rootView.findViewById(id);
      if (notExistsMessage == null) {
        break missingId;
      }

      // The root is whatever view was passed to bind; coming from inflate, that is parent.
      return new ShoppableLiveNotExistsBinding(rootView, ivCloseButton, notExistsMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
