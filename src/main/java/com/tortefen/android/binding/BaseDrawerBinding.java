/*
 * Gives typed access to the views of the base drawer dialog layout: a FrameLayout root with a
 * header, close and reset icons, a content container, a loading indicator, a title and a subtitle.
 * inflate creates the layout and hands its root to bind; bind can also be called on an existing
 * root. bind resolves all seven views by id. It either returns a fully populated instance or
 * throws NullPointerException naming the first id it could not find.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class BaseDrawerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final FrameLayout drawerContentContainer;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final AppCompatImageView resetIcon;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  private BaseDrawerBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout headerContainer, @NonNull AppCompatImageView closeIcon,
      @NonNull FrameLayout drawerContentContainer, @NonNull ProgressBar loadingIndicator,
      @NonNull AppCompatImageView resetIcon, @NonNull AppCompatTextView subTitle,
      @NonNull AppCompatTextView title) {
    // Each argument has already passed a null check in bind, so every public field is non-null.
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.closeIcon = closeIcon;
    this.drawerContentContainer = drawerContentContainer;
    this.loadingIndicator = loadingIndicator;
    this.resetIcon = resetIcon;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent provide layout params without adding the
    // view yet. The explicit addView below does the attaching, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_base_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDrawerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookup order here differs from the field order, and it decides which id is reported.
    // fl_drawer_content_container is checked first, so if it and iv_close are both missing, the
    // message names fl_drawer_content_container.
    missingId: {
      id = R.id.fl_drawer_content_container;
      FrameLayout drawerContentContainer = rootView.findViewById(id);
      if (drawerContentContainer == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      ConstraintLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_reset;
      AppCompatImageView resetIcon = rootView.findViewById(id);
      if (resetIcon == null) {
        break missingId;
      }

      id = R.id.pb_loading_indicator;
      ProgressBar loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Constructor arguments follow the constructor's parameter order, not the lookup order
      // above. The root must be a FrameLayout or the cast throws ClassCastException.
      return new BaseDrawerBinding((FrameLayout) rootView, headerContainer, closeIcon,
          drawerContentContainer, loadingIndicator, resetIcon, subTitle, title);
    }
    // Here id still holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
