/*
 * Provides typed references to a close button image and a failure message text. inflate attaches
 * the layout's views to the required parent and binds that parent, so the caller's view group
 * becomes the root. bind alone serves callers that already hold a view containing both ids.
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

/**
 * Binding for view_shoppablelive_load_failed.
 */
public final class LoadFailedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivCloseButton;

  @NonNull
  public final AppCompatTextView loadFailedMessage;

  private LoadFailedBinding(@NonNull View rootView, @NonNull AppCompatImageView ivCloseButton,
      @NonNull AppCompatTextView loadFailedMessage) {
    this.rootView = rootView;
    this.ivCloseButton = ivCloseButton;
    this.loadFailedMessage = loadFailedMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadFailedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_shoppablelive_load_failed, parent);
    return bind(parent);
  }

  @NonNull
  public static LoadFailedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Field names differ from the resource ids here: ivCloseButton comes from iv_close_button
      // and loadFailedMessage from tv_load_failed_message. A renamed id must be changed in this
      // lookup, since it is not derived from the field.
      id = R.id.iv_close_button;
      AppCompatImageView ivCloseButton = rootView.findViewById(id);
      if (ivCloseButton == null) {
        break missingId;
      }

      id = R.id.tv_load_failed_message;
      AppCompatTextView loadFailedMessage = rootView.findViewById(id);
      if (loadFailedMessage == null) {
        break missingId;
      }

      return new LoadFailedBinding(rootView, ivCloseButton, loadFailedMessage);
    }
    // This is reached only via break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
